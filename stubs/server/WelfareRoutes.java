// Stand-in for the app's server: welfare paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

/**
 * /welfare/invite-reward-list: the rewards earned by inviting users, from data "invite_rewards"
 * ({title, date, desc, avatar}), newest first, 10 a page by param "page".
 *
 * /welfare/index: the welfare centre of the user of param "token": {user:{title, tips,
 * goldRemain}, sign:{sign_word, sign_tips, sign_status}, tasks:[{title, desc, button,
 * completed, skip_type, skip_content}]}, from data "welfare" (texts, start_gold, sign_awards: the
 * gold of day 1..n of a streak, then again from day 1) and "welfare_tasks" ({task_id, title, desc,
 * button, done_button, skip_type, skip_content}); the user's gold, sign-in dates and done tasks
 * are kept in data "welfare_users" under the user's uid or the token ({gold, sign_dates,
 * done_tasks}; made with start_gold on first sight, see user). The task "sign" is done once
 * signed in today. Without a token: start_gold, not signed.
 *
 * /welfare/sign: signs the user of "token" in for today: adds the day's gold once per day, and
 * refuses a second sign-in the same day and a missing token. Answers the reward pop-up
 * {need_pop:1, award, tips, sign_extra_award:{items:[{days, award, sign_tips,
 * receive_status}]}} (see signPop).
 */
final class WelfareRoutes {

    private WelfareRoutes() {
    }

    static void register(StubServer server) {
        server.route("/welfare/invite-reward-list", (params, data) ->
                StubServer.page(StubServer.list(data, "invite_rewards"), StubServer.intParam(params, "page", 1), 10));
        server.route("/welfare/index", WelfareRoutes::index);
        server.route("/welfare/sign", WelfareRoutes::sign);
    }

    private static JsonObject index(JsonObject params, JsonObject data) {
        JsonObject welfare = data.getAsJsonObject("welfare");
        String token = token(params);
        JsonObject user = token == null ? null : user(data, token);
        boolean signed = user != null && signedToday(user);
        int streak = user == null ? 0 : streak(user);

        JsonObject userAnswer = new JsonObject();
        userAnswer.addProperty("title", welfare.get("gold_title").getAsString());
        userAnswer.addProperty("tips", welfare.get("tips").getAsString());
        userAnswer.addProperty("goldRemain", String.valueOf(user == null ? welfare.get("start_gold").getAsInt() : user.get("gold").getAsInt()));

        JsonObject sign = new JsonObject();
        if (signed) {
            sign.addProperty("sign_word", String.format(welfare.get("sign_word_signed").getAsString(), streak));
            sign.addProperty("sign_tips", String.format(welfare.get("sign_tips_signed").getAsString(), award(welfare, streak + 1)));
        } else {
            sign.addProperty("sign_word", String.format(welfare.get("sign_word").getAsString(), award(welfare, streak + 1)));
            sign.addProperty("sign_tips", String.format(welfare.get("sign_tips").getAsString(), streak));
        }
        sign.addProperty("sign_status", signed ? 1 : 0);

        JsonArray tasks = new JsonArray();
        for (JsonElement element : StubServer.list(data, "welfare_tasks")) {
            JsonObject task = element.getAsJsonObject();
            String id = task.get("task_id").getAsString();
            boolean done = "sign".equals(id) ? signed : user != null && user.getAsJsonArray("done_tasks").contains(task.get("task_id"));
            JsonObject item = new JsonObject();
            item.addProperty("title", task.get("title").getAsString());
            item.addProperty("desc", task.get("desc").getAsString());
            item.addProperty("button", task.get(done ? "done_button" : "button").getAsString());
            item.addProperty("completed", done ? 1 : 0);
            item.add("skip_type", task.get("skip_type"));
            item.add("skip_content", task.get("skip_content"));
            tasks.add(item);
        }

        JsonObject answer = new JsonObject();
        answer.add("user", userAnswer);
        answer.add("sign", sign);
        answer.add("tasks", tasks);
        return answer;
    }

    static JsonObject sign(JsonObject params, JsonObject data) {
        String token = token(params);
        if (token == null) {
            throw new RouteError(401, "Please sign in first");
        }
        JsonObject user = user(data, token);
        if (signedToday(user)) {
            throw new RouteError("Already signed in today");
        }
        JsonObject welfare = data.getAsJsonObject("welfare");
        int award = award(welfare, streak(user) + 1);
        user.getAsJsonArray("sign_dates").add(LocalDate.now().toString());
        user.addProperty("gold", user.get("gold").getAsInt() + award);
        return signPop(data, user);
    }

    /**
     * The reward pop-up of a user who has signed in today: the day's gold, the streak, and the
     * days of the current round of sign_awards (received up to the streak's day).
     */
    static JsonObject signPop(JsonObject data, JsonObject user) {
        JsonObject welfare = data.getAsJsonObject("welfare");
        int streak = streak(user);
        int size = welfare.getAsJsonArray("sign_awards").size();
        int dayInRound = (streak - 1) % size + 1;
        JsonArray items = new JsonArray();
        for (int day = 1; day <= size; day++) {
            JsonObject item = new JsonObject();
            item.addProperty("days", String.format(welfare.get("sign_day").getAsString(), day));
            item.addProperty("award", "+" + welfare.getAsJsonArray("sign_awards").get(day - 1).getAsInt());
            item.addProperty("sign_tips", day == dayInRound ? welfare.get("sign_today").getAsString() : "");
            item.addProperty("receive_status", day <= dayInRound ? 1 : 0);
            items.add(item);
        }
        JsonObject extra = new JsonObject();
        extra.add("items", items);
        JsonObject pop = new JsonObject();
        pop.addProperty("need_pop", 1);
        pop.addProperty("award", String.format(welfare.get("sign_award").getAsString(), award(welfare, streak)));
        pop.addProperty("tips", String.format(welfare.get("sign_word_signed").getAsString().replace("###", ""), streak));
        pop.add("sign_extra_award", extra);
        return pop;
    }

    private static String token(JsonObject params) {
        JsonElement token = params.get("token");
        return token == null || token.isJsonNull() || token.getAsString().isEmpty() ? null : token.getAsString();
    }

    /**
     * The stored record of the token's user, made on first sight: kept under the uid of a user
     * signed in through /user/login (so every sign-in of that user finds it), else under the token.
     */
    static JsonObject user(JsonObject data, String token) {
        if (!data.has("welfare_users")) {
            data.add("welfare_users", new JsonObject());
        }
        JsonObject users = data.getAsJsonObject("welfare_users");
        JsonObject params = new JsonObject();
        params.addProperty("token", token);
        JsonObject signedIn = LoginRoutes.signedIn(params, data);
        if (signedIn != null) {
            token = signedIn.get("uid").getAsString();
        }
        if (!users.has(token)) {
            JsonObject user = new JsonObject();
            user.addProperty("gold", data.getAsJsonObject("welfare").get("start_gold").getAsInt());
            user.add("sign_dates", new JsonArray());
            user.add("done_tasks", new JsonArray());
            users.add(token, user);
        }
        return users.getAsJsonObject(token);
    }

    private static boolean signedToday(JsonObject user) {
        return signedOn(user, LocalDate.now());
    }

    private static boolean signedOn(JsonObject user, LocalDate day) {
        for (JsonElement date : user.getAsJsonArray("sign_dates")) {
            if (date.getAsString().equals(day.toString())) {
                return true;
            }
        }
        return false;
    }

    /** Days signed in a row, up to today (or up to yesterday while today is not signed yet). */
    private static int streak(JsonObject user) {
        LocalDate day = LocalDate.now();
        if (!signedOn(user, day)) {
            day = day.minusDays(1);
        }
        int streak = 0;
        while (signedOn(user, day)) {
            streak++;
            day = day.minusDays(1);
        }
        return streak;
    }

    /** The gold of the given day of a streak (1 = first day). */
    private static int award(JsonObject welfare, int day) {
        JsonArray awards = welfare.getAsJsonArray("sign_awards");
        return awards.get((day - 1) % awards.size()).getAsInt();
    }
}
