// Stand-in for the app's server: user level paths.
package server;

/**
 * /level/desc: the level rules, {"rules":[{title, type, desc, width, height}]} from data
 * "level_rules" (type 1: desc is text; other types: desc is an image address of width x height).
 */
final class LevelRoutes {

    private LevelRoutes() {
    }

    static void register(StubServer server) {
        server.route("/level/desc", (params, data) -> {
            com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
            answer.add("rules", StubServer.list(data, "level_rules"));
            return answer;
        });
    }
}
