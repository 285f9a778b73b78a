// Stand-in for the app's server: the cloud shelf of each user.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Each user's cloud shelf is kept in data "shelves" ({token: [book, ...]}), a user being known by
 * the param "token"; no token is refused with code 401.
 *
 * /shelf/backup: param "books" (the JSON text of the phone's books, each with "book_id") and
 * "keep_other" (1: the stored books not among them stay, 0: the shelf becomes these books);
 * answers {"total": books on the cloud shelf}.
 * /shelf/sync: answers {"list": the user's cloud shelf} (empty when never backed up).
 */
final class ShelfRoutes {

    private ShelfRoutes() {
    }

    static void register(StubServer server) {
        server.route("/shelf/backup", (params, data) -> {
            JsonObject shelves = shelves(data);
            String token = token(params);
            JsonArray books;
            try {
                books = JsonParser.parseString(params.get("books").getAsString()).getAsJsonArray();
            } catch (RuntimeException e) {
                throw new RouteError(400, "param books is not a list of books");
            }
            JsonArray shelf = new JsonArray();
            if (StubServer.intParam(params, "keep_other", 0) == 1 && shelves.has(token)) {
                for (JsonElement stored : shelves.getAsJsonArray(token)) {
                    if (!contains(books, stored.getAsJsonObject().get("book_id").getAsLong())) {
                        shelf.add(stored);
                    }
                }
            }
            for (JsonElement book : books) {
                if (!book.isJsonObject() || !book.getAsJsonObject().has("book_id")) {
                    throw new RouteError(400, "a book without book_id");
                }
                shelf.add(book);
            }
            shelves.add(token, shelf);
            JsonObject answer = new JsonObject();
            answer.addProperty("total", shelf.size());
            return answer;
        });
        server.route("/shelf/sync", (params, data) -> {
            JsonObject shelves = shelves(data);
            String token = token(params);
            JsonObject answer = new JsonObject();
            answer.add("list", shelves.has(token) ? shelves.getAsJsonArray(token).deepCopy() : new JsonArray());
            return answer;
        });
    }

    private static JsonObject shelves(JsonObject data) {
        if (!data.has("shelves") || !data.get("shelves").isJsonObject()) {
            data.add("shelves", new JsonObject());
        }
        return data.getAsJsonObject("shelves");
    }

    private static String token(JsonObject params) {
        JsonElement token = params.get("token");
        if (token == null || token.isJsonNull() || token.getAsString().isEmpty()) {
            throw new RouteError(401, "Please sign in first");
        }
        return token.getAsString();
    }

    private static boolean contains(JsonArray books, long book_id) {
        for (JsonElement book : books) {
            if (book.isJsonObject() && book.getAsJsonObject().has("book_id")
                    && book.getAsJsonObject().get("book_id").getAsLong() == book_id) {
                return true;
            }
        }
        return false;
    }
}
