package server;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

/** The update check: /PhoneIndex.ashx type 25 answers the newest app version of the seed data. */
public class UpdateOps {
    private final StandInServer server;
    private volatile Integer versionCode;

    UpdateOps(StandInServer server) {
        this.server = server;
        server.on("PhoneIndex", "25", this::newestVersion);
    }

    /** Offers this version code instead of the seed's (tests publish a newer version with it). */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    private Object newestVersion(Map<String, String> params) {
        JsonObject version = server.data("version.json").getAsJsonObject();
        if (versionCode != null) {
            version.addProperty("v_code", versionCode);
        }
        return Collections.singletonMap("List", Collections.singletonList(version));
    }
}
