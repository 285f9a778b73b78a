// Stand-in for the app's server: user level paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /level/desc: the level rules, {"rules":[{title, type, desc, width, height}]} from data
 * "level_rules" (type 1: desc is text; other types: desc is an image address of width x height).
 *
 * /level/index: the signed-in user's level page (signed out: the guest of data "level_guest") from
 * the user's stored "exp", "read_minutes" and "done_tasks": the level is the last of data
 * "levels" ({name, title, min, icon}, by rising min) whose min the exp reaches, the bar runs from
 * its min to the next level's; the VIP banner is data "level_vip"; the tasks are data
 * "level_tasks" ({id, title, desc, tip, button, skip_type, skip_content, marks?}): a task is
 * completed when its id is in done_tasks, or, for a task with reading marks ({title, award,
 * minutes}), when read_minutes reaches the last mark.
 */
final class LevelRoutes {

    private LevelRoutes() {
    }

    static void register(StubServer server) {
        server.route("/level/desc", (params, data) -> {
            JsonObject answer = new JsonObject();
            answer.add("rules", StubServer.list(data, "level_rules"));
            return answer;
        });
        server.route("/level/index", (params, data) -> {
            JsonObject user = LoginRoutes.signedIn(params, data);
            return index(user != null ? user : data.getAsJsonObject("level_guest"), data);
        });
    }

    private static JsonObject index(JsonObject user, JsonObject data) {
        int exp = user.get("exp").getAsInt();
        JsonArray levels = StubServer.list(data, "levels");
        int at = 0;
        while (at + 1 < levels.size() && exp >= levels.get(at + 1).getAsJsonObject().get("min").getAsInt()) {
            at++;
        }
        JsonObject level = levels.get(at).getAsJsonObject();
        JsonObject next = at + 1 < levels.size() ? levels.get(at + 1).getAsJsonObject() : null;

        JsonObject answerUser = new JsonObject();
        answerUser.add("avatar", user.get("avatar"));
        answerUser.add("nickname", user.get("nickname"));
        answerUser.add("level_icon", level.get("icon"));

        JsonObject answerExp = new JsonObject();
        answerExp.addProperty("title", level.get("name").getAsString() + " " + level.get("title").getAsString());
        answerExp.addProperty("min", level.get("name").getAsString());
        if (next == null) {
            answerExp.addProperty("desc", "Highest level reached, " + exp + " experience");
            answerExp.addProperty("max", level.get("name").getAsString());
            answerExp.addProperty("percent", 100);
        } else {
            int min = level.get("min").getAsInt();
            int max = next.get("min").getAsInt();
            answerExp.addProperty("desc", (max - exp) + " more experience to " + next.get("name").getAsString());
            answerExp.addProperty("max", next.get("name").getAsString());
            answerExp.addProperty("percent", (exp - min) * 100 / (max - min));
        }

        JsonArray done = user.getAsJsonArray("done_tasks");
        int readMinutes = user.get("read_minutes").getAsInt();
        JsonArray tasks = new JsonArray();
        for (JsonElement element : StubServer.list(data, "level_tasks")) {
            JsonObject task = element.getAsJsonObject();
            JsonObject answerTask = new JsonObject();
            for (String key : new String[]{"title", "desc", "tip", "skip_type", "skip_content"}) {
                answerTask.add(key, task.get(key));
            }
            boolean completed = done.contains(task.get("id"));
            if (task.has("marks")) {
                JsonArray marks = task.getAsJsonArray("marks");
                JsonArray detail = new JsonArray();
                for (JsonElement mark : marks) {
                    JsonObject readTask = new JsonObject();
                    readTask.add("title", mark.getAsJsonObject().get("title"));
                    readTask.add("award", mark.getAsJsonObject().get("award"));
                    readTask.addProperty("is_achieve", readMinutes >= mark.getAsJsonObject().get("minutes").getAsInt() ? 1 : 0);
                    detail.add(readTask);
                }
                int last = marks.get(marks.size() - 1).getAsJsonObject().get("minutes").getAsInt();
                completed = completed || readMinutes >= last;
                answerTask.add("detail", detail);
                answerTask.addProperty("percent", Math.min(100, readMinutes * 100 / last));
            }
            answerTask.addProperty("completed", completed ? 1 : 0);
            answerTask.addProperty("button", completed ? "Done" : task.get("button").getAsString());
            tasks.add(answerTask);
        }

        JsonObject answer = new JsonObject();
        answer.add("user", answerUser);
        answer.add("exp", answerExp);
        answer.add("vip", data.get("level_vip"));
        answer.add("tasks", tasks);
        return answer;
    }
}
