// Stand-in for the app's server: user paths.
package server;

/**
 * /user/comic-comments: the comic comments of "my comments", from data "comic_comments"
 * ({comment_id, comic_id, comic_name, content, time}), newest first, 10 a page by param
 * "page_num" (MyCommentActivity sends page_num, not page).
 *
 * /user/center: the tiles of the "mine" page, data "user_center" ({title, icon, desc, skip_type,
 * skip_content}).
 */
final class UserRoutes {

    private UserRoutes() {
    }

    static void register(StubServer server) {
        server.route("/user/comic-comments", (params, data) ->
                StubServer.page(StubServer.list(data, "comic_comments"), StubServer.intParam(params, "page_num", 1), 10));
        server.route("/user/center", (params, data) -> StubServer.list(data, "user_center"));
    }
}
