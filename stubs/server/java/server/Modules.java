package server;

/** The server's areas; each registers its operations on the server. */
final class Modules {
    private Modules() {
    }

    static void install(StandInServer server) {
        server.addModule(new Accounts());
        server.addModule(new AccountOps(server));
        server.addModule(new UpdateOps(server));
        server.addModule(new Orders());
        server.addModule(new OrderOps(server));
        server.addModule(new AirOps(server));
        server.addModule(new HotelOps(server));
        server.addModule(new AirHotelOps(server));
        server.addModule(new HomeOps(server));
        server.addModule(new Cart());
        server.addModule(new ShoppingOps(server));
        server.addModule(new ReservationOps(server));
        server.addModule(new PayOps(server));
        server.addModule(new IndentOps(server));
    }
}
