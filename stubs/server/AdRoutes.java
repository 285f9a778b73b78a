// Stand-in for the app's server: ad paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * /advert/info: the ad of a slot, the first of data "adverts" whose "type" and "position" equal
 * the params of those names (AdHttp.getWebViewAD); no ad answers null.
 *
 * /advert/video-check (TTAdShow.getReward, param "position"): the reward video of that position
 * from data "reward_videos" ({advert_id, position, ad_type, ad_android_key, limit}). A signed-in
 * user (param "token") is granted it while the rewards recorded for that user and position in
 * data "video_rewards" are fewer than its "limit"; the grant is recorded there and the video
 * answered. Otherwise the check is refused.
 */
final class AdRoutes {

    private AdRoutes() {
    }

    static void register(StubServer server) {
        server.route("/advert/info", (params, data) -> {
            int type = StubServer.intParam(params, "type", 0);
            int position = StubServer.intParam(params, "position", 0);
            for (JsonElement ad : StubServer.list(data, "adverts")) {
                JsonObject advert = ad.getAsJsonObject();
                if (advert.get("type").getAsInt() == type && advert.get("position").getAsInt() == position) {
                    return advert.deepCopy();
                }
            }
            return null;
        });
        server.route("/advert/video-check", (params, data) -> {
            int position = StubServer.intParam(params, "position", 0);
            if (!params.has("token") || params.get("token").getAsString().isEmpty()) {
                throw new RouteError("Please sign in first");
            }
            String token = params.get("token").getAsString();
            JsonObject video = null;
            for (JsonElement element : StubServer.list(data, "reward_videos")) {
                if (element.getAsJsonObject().get("position").getAsInt() == position) {
                    video = element.getAsJsonObject();
                }
            }
            if (video == null) {
                throw new RouteError("No video for this position");
            }
            JsonArray rewards = StubServer.list(data, "video_rewards");
            int granted = 0;
            for (JsonElement element : rewards) {
                JsonObject reward = element.getAsJsonObject();
                if (reward.get("token").getAsString().equals(token) && reward.get("position").getAsInt() == position) {
                    granted++;
                }
            }
            if (granted >= video.get("limit").getAsInt()) {
                throw new RouteError("No more reward videos here");
            }
            JsonObject reward = new JsonObject();
            reward.addProperty("token", token);
            reward.addProperty("position", position);
            reward.addProperty("advert_id", video.get("advert_id").getAsString());
            rewards.add(reward);
            return video.deepCopy();
        });
    }
}
