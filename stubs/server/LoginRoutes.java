// Stand-in for the app's server: sign-in and the signed-in user.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * /user/login: signs in the user of param "uid" from data "users" ({uid, nickname, avatar, ...}):
 * a new token is kept in data "tokens" (token -> uid) and {"token", "uid"} answered; an unknown
 * uid is refused. Other routes find the signed-in user with {@link #user}.
 */
final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(StubServer server) {
        server.route("/user/login", (params, data) -> {
            JsonObject user = find(data, params.has("uid") ? params.get("uid").getAsString() : "");
            if (user == null) {
                throw new RouteError("no such user");
            }
            String token = UUID.randomUUID().toString();
            tokens(data).addProperty(token, user.get("uid").getAsString());
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.add("uid", user.get("uid"));
            return answer;
        });
    }

    /** The stored user of the request's token (code 401 when nobody is signed in). */
    static JsonObject user(JsonObject params, JsonObject data) {
        JsonObject user = signedIn(params, data);
        if (user == null) {
            throw new RouteError(401, "please sign in");
        }
        return user;
    }

    /** The stored user of the request's token, null when nobody is signed in. */
    static JsonObject signedIn(JsonObject params, JsonObject data) {
        JsonElement token = params.get("token");
        JsonElement uid = token == null || token.isJsonNull() ? null : tokens(data).get(token.getAsString());
        return uid == null ? null : find(data, uid.getAsString());
    }

    private static JsonObject find(JsonObject data, String uid) {
        for (JsonElement user : StubServer.list(data, "users")) {
            if (user.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject tokens(JsonObject data) {
        if (!data.has("tokens")) {
            data.add("tokens", new JsonObject());
        }
        return data.getAsJsonObject("tokens");
    }
}
