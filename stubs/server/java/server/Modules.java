package server;

/** The server's areas; each registers its operations on the server. */
final class Modules {
    private Modules() {
    }

    static void install(StandInServer server) {
        server.addModule(new UpdateOps(server));
    }
}
