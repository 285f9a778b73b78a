// Stand-in for the app's server: topic paths and the comic details path.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Topics are stored in data "topics" ({topic_id, title, time, image, banner, sections}), newest
 * first; a section is {label, style (its columns), recommend_id, comic_ids}, its comics are those
 * of data "comics" ({comic_id, name, vertical_cover, cover, author, description, finished, flag,
 * sorts_name, total_chapters}).
 *
 * /topic/index: the topic of param "topic_id" (the newest when absent): its banner, the other
 * topics as history_list (the newest HISTORY of them, can_more when there are more) and its
 * sections as label, each with the first two rows of its comics (can_more when there are more).
 * /topic/label: the section of param "recommend_id" with all its comics.
 * /topic/topic-list: the topics {topic_id, title, time, image}, 10 a page by param "page".
 * /comic/info: the comic of param "comic_id".
 */
final class TopicRoutes {

    static final int HISTORY = 4;

    private TopicRoutes() {
    }

    static void register(StubServer server) {
        server.route("/topic/index", (params, data) -> {
            JsonArray topics = StubServer.list(data, "topics");
            JsonObject topic = topic(topics, params.has("topic_id") ? params.get("topic_id").getAsString() : null);

            JsonArray history = new JsonArray();
            int others = 0;
            for (JsonElement other : topics) {
                if (other != topic) {
                    others++;
                    if (history.size() < HISTORY) {
                        history.add(summary(other.getAsJsonObject()));
                    }
                }
            }
            JsonObject historyList = new JsonObject();
            historyList.addProperty("label", "More topics");
            historyList.addProperty("total", String.valueOf(others));
            historyList.addProperty("can_more", others > HISTORY);
            historyList.addProperty("can_refresh", false);
            historyList.add("list", history);

            JsonArray labels = new JsonArray();
            for (JsonElement section : topic.getAsJsonArray("sections")) {
                labels.add(label(data, section.getAsJsonObject(), true));
            }

            JsonObject answer = new JsonObject();
            answer.add("banner", topic.get("banner").deepCopy());
            answer.add("history_list", historyList);
            answer.add("label", labels);
            return answer;
        });
        server.route("/topic/topic-list", (params, data) -> {
            JsonArray summaries = new JsonArray();
            for (JsonElement topic : StubServer.list(data, "topics")) {
                summaries.add(summary(topic.getAsJsonObject()));
            }
            return StubServer.page(summaries, StubServer.intParam(params, "page", 1), 10);
        });
        server.route("/topic/label", (params, data) -> {
            String recommendId = params.has("recommend_id") ? params.get("recommend_id").getAsString() : "";
            for (JsonElement topic : StubServer.list(data, "topics")) {
                for (JsonElement section : topic.getAsJsonObject().getAsJsonArray("sections")) {
                    if (recommendId.equals(section.getAsJsonObject().get("recommend_id").getAsString())) {
                        return label(data, section.getAsJsonObject(), false);
                    }
                }
            }
            throw new RouteError(404, "No such section");
        });
        server.route("/comic/info", (params, data) -> {
            if (!params.has("comic_id")) {
                throw new RouteError(400, "comic_id is missing");
            }
            return comic(data, params.get("comic_id").getAsLong()).deepCopy();
        });
    }

    /**
     * A section as the app shows it; on the topic page (first) only its first two rows of comics,
     * can_more telling whether there are more.
     */
    private static JsonObject label(JsonObject data, JsonObject section, boolean first) {
        JsonArray ids = section.getAsJsonArray("comic_ids");
        int shown = first ? Math.min(ids.size(), 2 * section.get("style").getAsInt()) : ids.size();
        JsonObject label = new JsonObject();
        label.add("label", section.get("label"));
        label.add("style", section.get("style"));
        label.add("recommend_id", section.get("recommend_id"));
        label.addProperty("can_more", shown < ids.size());
        JsonArray comics = new JsonArray();
        for (int i = 0; i < shown; i++) {
            comics.add(comic(data, ids.get(i).getAsLong()).deepCopy());
        }
        label.add("list", comics);
        return label;
    }

    private static JsonObject topic(JsonArray topics, String topicId) {
        for (JsonElement topic : topics) {
            if (topicId == null || topicId.equals(topic.getAsJsonObject().get("topic_id").getAsString())) {
                return topic.getAsJsonObject();
            }
        }
        throw new RouteError(404, "No such topic");
    }

    private static JsonObject summary(JsonObject topic) {
        JsonObject summary = new JsonObject();
        summary.add("topic_id", topic.get("topic_id"));
        summary.add("title", topic.get("title"));
        summary.add("time", topic.get("time"));
        summary.add("image", topic.get("image"));
        return summary;
    }

    private static JsonObject comic(JsonObject data, long comicId) {
        for (JsonElement comic : StubServer.list(data, "comics")) {
            if (comic.getAsJsonObject().get("comic_id").getAsLong() == comicId) {
                return comic.getAsJsonObject();
            }
        }
        throw new RouteError(404, "No such comic");
    }
}
