// Stand-in for the app's server: welfare paths.
package server;

/**
 * /welfare/invite-reward-list: the rewards earned by inviting users, from data "invite_rewards"
 * ({title, date, desc, avatar}), newest first, 10 a page by param "page".
 */
final class WelfareRoutes {

    private WelfareRoutes() {
    }

    static void register(StubServer server) {
        server.route("/welfare/invite-reward-list", (params, data) ->
                StubServer.page(StubServer.list(data, "invite_rewards"), StubServer.intParam(params, "page", 1), 10));
    }
}
