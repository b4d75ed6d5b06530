package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

/** The update check: /PhoneIndex.ashx type 25 answers the newest app version of the seed data. */
public class UpdateOps {
    private final StandInServer server;

    UpdateOps(StandInServer server) {
        this.server = server;
        server.on("PhoneIndex", "25", this::newestVersion);
    }

    private Object newestVersion(Map<String, String> params) {
        JsonObject version = server.data("version.json").getAsJsonObject();
        return Collections.singletonMap("List", Collections.singletonList(version));
    }
}
