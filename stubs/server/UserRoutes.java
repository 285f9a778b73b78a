// Stand-in for the app's server: user paths.
package server;

import com.google.gson.JsonObject;

/**
 * /user/comic-comments: the comic comments of "my comments", from data "comic_comments"
 * ({comment_id, comic_id, comic_name, content, time}), newest first, 10 a page by param
 * "page_num" (MyCommentActivity sends page_num, not page).
 *
 * /user/center: the tiles of the "mine" page, data "user_center" ({title, icon, desc, skip_type,
 * skip_content}).
 *
 * /user/set-avatar-name: stores params "name" and/or "avatar" (a data URI) as the signed-in user's
 * nickname and avatar (an empty name is refused) and answers them.
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StubServer server) {
        server.route("/user/comic-comments", (params, data) ->
                StubServer.page(StubServer.list(data, "comic_comments"), StubServer.intParam(params, "page_num", 1), 10));
        server.route("/user/center", (params, data) -> StubServer.list(data, "user_center"));
        server.route("/user/set-avatar-name", (params, data) -> {
            JsonObject user = LoginRoutes.user(params, data);
            if (params.has("name")) {
                String name = params.get("name").getAsString().trim();
                if (name.isEmpty()) {
                    throw new RouteError("nickname is empty");
                }
                user.addProperty("nickname", name);
            }
            if (params.has("avatar")) {
                user.add("avatar", params.get("avatar"));
            }
            JsonObject answer = new JsonObject();
            answer.add("nickname", user.get("nickname"));
            answer.add("avatar", user.get("avatar"));
            return answer;
        });
    }
}
