// Stand-in for the app's server: share paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;

/**
 * /novel/share-novel: the link a shared passage points at, {link}, made from data "share"
 * ("novel_link", a pattern taking the novel id and the chapter id, 0 when none) for a novel of
 * data "novels" ({novel_id, name, author}); an unknown novel is refused.
 *
 * /user/share-reward: the reward of a finished share for the user of param "token": the gold of
 * data "share" ("reward_gold") is added to the user's gold (kept in "welfare_users", as the
 * welfare centre shows it) at most "rewards_per_day" times a day, and the welfare task "share"
 * is marked done; answers {tip, gold} with tip "reward_tip" (or "no_reward_tip" once the day's
 * rewards are used up, gold 0). Without a token it is refused.
 */
final class ShareRoutes {

    private ShareRoutes() {
    }

    static void register(StubServer server) {
        server.route("/novel/share-novel", ShareRoutes::shareNovel);
        server.route("/user/share-reward", ShareRoutes::shareReward);
    }

    private static JsonObject shareNovel(JsonObject params, JsonObject data) {
        long novelId = params.has("novel_id") ? params.get("novel_id").getAsLong() : 0;
        long chapterId = params.has("chapter_id") ? params.get("chapter_id").getAsLong() : 0;
        boolean known = false;
        for (JsonElement novel : StubServer.list(data, "novels")) {
            known |= novel.getAsJsonObject().get("novel_id").getAsLong() == novelId;
        }
        if (!known) {
            throw new RouteError("no such novel");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("link", String.format(data.getAsJsonObject("share").get("novel_link").getAsString(), novelId, chapterId));
        return answer;
    }

    private static JsonObject shareReward(JsonObject params, JsonObject data) {
        JsonElement token = params.get("token");
        if (token == null || token.isJsonNull() || token.getAsString().isEmpty()) {
            throw new RouteError(401, "Please sign in first");
        }
        JsonObject share = data.getAsJsonObject("share");
        JsonObject user = WelfareRoutes.user(data, token.getAsString());
        if (!user.has("share_dates")) {
            user.add("share_dates", new JsonArray());
        }
        JsonArray dates = user.getAsJsonArray("share_dates");
        JsonPrimitive today = new JsonPrimitive(LocalDate.now().toString());
        int sharedToday = 0;
        for (JsonElement date : dates) {
            if (date.equals(today)) {
                sharedToday++;
            }
        }
        JsonObject answer = new JsonObject();
        if (sharedToday >= share.get("rewards_per_day").getAsInt()) {
            answer.addProperty("tip", share.get("no_reward_tip").getAsString());
            answer.addProperty("gold", 0);
            return answer;
        }
        int gold = share.get("reward_gold").getAsInt();
        dates.add(today);
        user.addProperty("gold", user.get("gold").getAsInt() + gold);
        JsonPrimitive task = new JsonPrimitive("share");
        if (!user.getAsJsonArray("done_tasks").contains(task)) {
            user.getAsJsonArray("done_tasks").add(task);
        }
        answer.addProperty("tip", String.format(share.get("reward_tip").getAsString(), gold));
        answer.addProperty("gold", gold);
        return answer;
    }
}
