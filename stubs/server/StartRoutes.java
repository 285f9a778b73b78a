// Stand-in for the app's server: the settings and pop-ups asked for at start.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * /service/check-setting: the app's settings from data "settings" (system_setting with
 * check_status, ad_status_setting, switch_info, protocol_list, welfare, push_passageway,
 * version_update {status 0 none, 1 offered, 2 forced; msg; url}, sign_pop, pop_list,
 * start_page, red_packet). The first check of the day of a signed-in user (param "token") signs
 * them in (as /welfare/sign) and answers the reward as sign_pop.
 *
 * /task/pop-list: {"pop_list": data "task_pop"} (null when there is none), the activity
 * pop-up of the main screen.
 */
final class StartRoutes {

    private StartRoutes() {
    }

    static void register(StubServer server) {
        server.route("/service/check-setting", StartRoutes::checkSetting);
        server.route("/task/pop-list", (params, data) -> {
            JsonElement pop = data.has("task_pop") ? data.get("task_pop").deepCopy() : JsonNull.INSTANCE;
            JsonObject answer = new JsonObject();
            answer.add("pop_list", pop);
            return answer;
        });
    }

    private static JsonObject checkSetting(JsonObject params, JsonObject data) {
        JsonObject settings = data.has("settings") ? data.getAsJsonObject("settings").deepCopy() : new JsonObject();
        JsonElement token = params.get("token");
        if (token != null && !token.isJsonNull() && !token.getAsString().isEmpty()) {
            try {
                settings.add("sign_pop", WelfareRoutes.sign(params, data));
            } catch (RouteError alreadySigned) {
                // signed in today already: no pop-up
            }
        }
        return settings;
    }
}
