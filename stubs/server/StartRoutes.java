// Stand-in for the app's server: the settings and pop-ups asked for at start.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * /service/check-setting: the app's settings from data "settings" (system_setting with
 * check_status, ad_status_setting, switch_info, protocol_list, welfare, push_passageway,
 * version_update {status 0 none, 1 offered, 2 forced; msg; url}, sign_pop, pop_list,
 * start_page, red_packet).
 * /task/pop-list: {"pop_list": data "task_pop"} (null when there is none), the activity
 * pop-up of the main screen.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(StubServer server) {
        server.route("/service/check-setting", (params, data) ->
                data.has("settings") ? data.getAsJsonObject("settings").deepCopy() : new JsonObject());
        server.route("/task/pop-list", (params, data) -> {
            JsonElement pop = data.has("task_pop") ? data.get("task_pop").deepCopy() : JsonNull.INSTANCE;
            JsonObject answer = new JsonObject();
            answer.add("pop_list", pop);
            return answer;
        });
    }
}
