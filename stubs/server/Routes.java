// Stand-in for the app's server: the list of route groups.
package server;

/**
 * The one list of route groups. A group is a small class with a static register(StubServer)
 * that calls server.route(path, route) for its paths; add one line here per group.
 */
final class Routes {

    private Routes() {
    }

    static void registerAll(StubServer server) {
        LevelRoutes.register(server);
        LoginRoutes.register(server);
        WelfareRoutes.register(server);
        UserRoutes.register(server);
        AdRoutes.register(server);
        ShareRoutes.register(server);
        ShelfRoutes.register(server);
        ComicReaderRoutes.register(server);
        PayRoutes.register(server);
        TopicRoutes.register(server);
        StartRoutes.register(server);
    }
}
