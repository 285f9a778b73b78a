// Stand-in for the app's server: the comic reader's chapters, recommendations, purchases and error reports.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The chapters of a comic of data "comics" are numbered 1..total_chapters; chapter n of comic c
 * has the id c * 1000 + n. Chapter prices and offers come from data "comic_buy" ({unit, price,
 * free_chapters, auto_sub, options: [{num, label, rate}], down_rate, down_rules, earn_limit,
 * wall_comic_ids, wall_tips, wall_buttons}); a rate is the percent of the full price paid.
 * A chapter is locked unless it is among the first free_chapters or the user has bought it.
 * The balance is the signed-in user's "remain" (data "users", the one recharge adds to); the
 * bought chapters are kept in data "comic_bought" ({uid: [chapter ids]}).
 *
 * /comic-chapter/buy-index (comic_id, chapter_id): the options to buy the locked chapters from
 * that chapter on: each option of num n (when there are n such chapters) costs n chapters at
 * its rate. No options when the chapter is not locked. For a comic of wall_comic_ids the wall's
 * tips and buttons come along as tips and pop_option.
 * /comic-chapter/buy (comic_id, chapter_id, num or option "oneBuy" for one): buys the first num
 * locked chapters from that chapter on at the price of the option of that num (full price when
 * no option has it): refused when signed out, nothing is locked or the balance is too low; else
 * the price leaves the balance and {chapter_ids, remain} is answered.
 * /comic-chapter/down-index (comic_id, chapter_id, empty for the first chapter): the download of
 * the chapters from there to the end: its one option buys all of them still locked at down_rate;
 * base_info says what the button does when the balance is too low (no_enough_type 1 recharge,
 * 2 the task centre when no more than earn_limit is missing; 0 it buys).
 * /comic-chapter/down-buy (comic_id, chapter_id): buys that download, refused like buy.
 *
 * /comic/catalog (comic_id): the chapters of the comic in order, [{chapter_id}].
 * /comic/read-recommend (comic_id): the comics recommended on leaving its reader, one label
 * {label, list} of the comics of data "read_recommend" ({label, comic_ids}) other than this one.
 *
 * /novel/error-list: the kinds of errors, data "error_types" ({type, value}).
 * /novel/post-error (comic_id, chapter_id, type: kinds joined by commas, reason): keeps the
 * report in data "error_reports" and answers {tips} naming the kinds; unknown kinds are refused.
 */
final class ComicReaderRoutes {

    private ComicReaderRoutes() {
    }

    static void register(StubServer server) {
        server.route("/comic-chapter/buy-index", ComicReaderRoutes::buyIndex);
        server.route("/comic-chapter/buy", (params, data) -> {
            JsonObject user = LoginRoutes.user(params, data);
            List<Long> locked = lockedFrom(params, data, user, false);
            int num = "oneBuy".equals(string(params, "option")) ? 1 : Math.max(1, StubServer.intParam(params, "num", 1));
            if (locked.isEmpty()) {
                throw new RouteError("These chapters are yours already");
            }
            List<Long> chapters = locked.subList(0, Math.min(num, locked.size()));
            return buy(data, user, chapters, price(buy(data), chapters.size(), rateOf(buy(data), num)));
        });
        server.route("/comic-chapter/down-index", ComicReaderRoutes::downIndex);
        server.route("/comic-chapter/down-buy", (params, data) -> {
            JsonObject user = LoginRoutes.user(params, data);
            List<Long> locked = lockedFrom(params, data, user, true);
            return buy(data, user, locked, price(buy(data), locked.size(), buy(data).get("down_rate").getAsInt()));
        });
        server.route("/comic/catalog", (params, data) -> {
            long comicId = params.get("comic_id").getAsLong();
            JsonArray chapters = new JsonArray();
            for (int n = 1; n <= comic(data, comicId).get("total_chapters").getAsInt(); n++) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("chapter_id", comicId * 1000 + n);
                chapters.add(chapter);
            }
            return chapters;
        });
        server.route("/comic/read-recommend", (params, data) -> {
            long comicId = params.get("comic_id").getAsLong();
            JsonObject recommend = data.getAsJsonObject("read_recommend");
            JsonArray list = new JsonArray();
            for (JsonElement id : recommend.getAsJsonArray("comic_ids")) {
                if (id.getAsLong() != comicId) {
                    list.add(comic(data, id.getAsLong()).deepCopy());
                }
            }
            JsonObject label = new JsonObject();
            label.add("label", recommend.get("label"));
            label.add("list", list);
            JsonArray labels = new JsonArray();
            labels.add(label);
            JsonObject answer = new JsonObject();
            answer.add("label", labels);
            return answer;
        });
        server.route("/novel/error-list", (params, data) -> StubServer.list(data, "error_types").deepCopy());
        server.route("/novel/post-error", (params, data) -> {
            String types = string(params, "type");
            if (types == null || types.isEmpty()) {
                throw new RouteError(400, "Choose what is wrong");
            }
            List<String> names = new ArrayList<>();
            for (String type : types.split(",")) {
                String name = typeName(data, type);
                if (name == null) {
                    throw new RouteError(400, "No such kind of error: " + type);
                }
                names.add(name);
            }
            JsonObject user = LoginRoutes.signedIn(params, data);
            JsonObject report = new JsonObject();
            report.addProperty("uid", user == null ? "" : user.get("uid").getAsString());
            report.addProperty("comic_id", StubServer.intParam(params, "comic_id", 0));
            report.addProperty("chapter_id", string(params, "chapter_id"));
            report.addProperty("type", types);
            report.addProperty("reason", string(params, "reason"));
            StubServer.list(data, "error_reports").add(report);
            JsonObject answer = new JsonObject();
            answer.addProperty("tips", "Thanks, we will look into it: " + String.join(", ", names));
            return answer;
        });
    }

    private static JsonObject buyIndex(JsonObject params, JsonObject data) {
        JsonObject buy = buy(data);
        JsonObject user = LoginRoutes.signedIn(params, data);
        List<Long> locked = lockedFrom(params, data, user, false);
        if (!locked.isEmpty() && locked.get(0) != firstChapter(params, data, false)) {
            // the chapter itself can be read: nothing to buy for it
            locked.clear();
        }

        JsonArray options = new JsonArray();
        for (JsonElement element : buy.getAsJsonArray("options")) {
            JsonObject option = element.getAsJsonObject();
            int num = option.get("num").getAsInt();
            if (num <= locked.size()) {
                options.add(option(buy, option.get("label").getAsString(), num, option.get("rate").getAsInt()));
            }
        }

        JsonObject answer = new JsonObject();
        answer.add("base_info", baseInfo(buy, user));
        answer.add("buy_option", options);
        JsonArray wall = new JsonArray();
        if (options.size() > 0 && contains(buy.getAsJsonArray("wall_comic_ids"), params.get("comic_id").getAsLong())) {
            answer.add("tips", buy.get("wall_tips"));
            wall = buy.getAsJsonArray("wall_buttons").deepCopy();
        }
        answer.add("pop_option", wall);
        return answer;
    }

    private static JsonObject downIndex(JsonObject params, JsonObject data) {
        JsonObject buy = buy(data);
        JsonObject user = LoginRoutes.signedIn(params, data);
        List<Long> locked = lockedFrom(params, data, user, true);
        long first = firstChapter(params, data, true);
        long last = params.get("comic_id").getAsLong() * 1000 + comic(data, params.get("comic_id").getAsLong()).get("total_chapters").getAsInt();
        int rate = buy.get("down_rate").getAsInt();
        long price = price(buy, locked.size(), rate);
        long remain = remain(user);
        String unit = buy.get("unit").getAsString();

        JsonObject option = option(buy, "Chapters " + first % 1000 + " to " + last % 1000 + ": " + locked.size() + " to buy", locked.size(), rate);
        option.addProperty("price_label", price + " " + unit);
        if (rate < 100 && locked.size() > 0) {
            option.addProperty("original_price_label", option.get("original_price").getAsLong() + " " + unit);
        }
        JsonArray options = new JsonArray();
        options.add(option);

        int noEnoughType = remain >= price ? 0 : price - remain <= buy.get("earn_limit").getAsLong() ? 2 : 1;
        JsonObject baseInfo = baseInfo(buy, user);
        baseInfo.addProperty("remain_label", remain + " " + unit);
        baseInfo.addProperty("button", noEnoughType == 0 ? "Buy and download" : noEnoughType == 1 ? "Recharge" : "Earn " + unit);
        baseInfo.add("rules", buy.get("down_rules"));
        baseInfo.addProperty("no_enough_type", noEnoughType);

        JsonObject answer = new JsonObject();
        answer.add("base_info", baseInfo);
        answer.add("buy_option", options);
        return answer;
    }

    private static JsonObject baseInfo(JsonObject buy, JsonObject user) {
        JsonObject baseInfo = new JsonObject();
        baseInfo.addProperty("remain", remain(user));
        baseInfo.add("unit", buy.get("unit"));
        baseInfo.add("auto_sub", buy.get("auto_sub"));
        return baseInfo;
    }

    private static JsonObject option(JsonObject buy, String label, int num, int rate) {
        JsonObject item = new JsonObject();
        item.addProperty("label", label);
        item.addProperty("buy_num", num);
        item.addProperty("total_price", price(buy, num, rate));
        item.addProperty("original_price", price(buy, num, 100));
        item.addProperty("discount", rate < 100 ? (100 - rate) + "% off" : "");
        return item;
    }

    /** Takes the price from the user's balance and marks the chapters bought. */
    private static JsonObject buy(JsonObject data, JsonObject user, List<Long> chapters, long price) {
        long remain = remain(user);
        if (remain < price) {
            throw new RouteError(2, "Your balance is too low");
        }
        user.addProperty("remain", remain - price);
        JsonArray bought = bought(data, user);
        JsonArray ids = new JsonArray();
        for (long chapter : chapters) {
            bought.add(chapter);
            ids.add(chapter);
        }
        JsonObject answer = new JsonObject();
        answer.add("chapter_ids", ids);
        answer.addProperty("remain", remain - price);
        return answer;
    }

    /** The locked chapters of the user (none signed in: nothing bought) from param chapter_id to the end. */
    private static List<Long> lockedFrom(JsonObject params, JsonObject data, JsonObject user, boolean emptyIsFirst) {
        JsonObject buy = buy(data);
        long comicId = params.get("comic_id").getAsLong();
        long last = comicId * 1000 + comic(data, comicId).get("total_chapters").getAsInt();
        JsonArray bought = user == null ? new JsonArray() : bought(data, user);
        List<Long> locked = new ArrayList<>();
        for (long chapter = firstChapter(params, data, emptyIsFirst); chapter <= last; chapter++) {
            if (chapter % 1000 > buy.get("free_chapters").getAsInt() && !contains(bought, chapter)) {
                locked.add(chapter);
            }
        }
        return locked;
    }

    private static long firstChapter(JsonObject params, JsonObject data, boolean emptyIsFirst) {
        long comicId = params.get("comic_id").getAsLong();
        String chapter = string(params, "chapter_id");
        if (chapter == null || chapter.isEmpty()) {
            if (emptyIsFirst) {
                return comicId * 1000 + 1;
            }
            throw new RouteError(400, "chapter_id is missing");
        }
        long chapterId;
        try {
            chapterId = Long.parseLong(chapter);
        } catch (NumberFormatException e) {
            throw new RouteError(400, "chapter_id is not a number");
        }
        int total = comic(data, comicId).get("total_chapters").getAsInt();
        if (chapterId / 1000 != comicId || chapterId % 1000 < 1 || chapterId % 1000 > total) {
            throw new RouteError(404, "No such chapter");
        }
        return chapterId;
    }

    private static long price(JsonObject buy, int num, int rate) {
        return Math.round(num * buy.get("price").getAsLong() * rate / 100.0);
    }

    private static int rateOf(JsonObject buy, int num) {
        for (JsonElement option : buy.getAsJsonArray("options")) {
            if (option.getAsJsonObject().get("num").getAsInt() == num) {
                return option.getAsJsonObject().get("rate").getAsInt();
            }
        }
        return 100;
    }

    private static long remain(JsonObject user) {
        return user == null || !user.has("remain") ? 0 : user.get("remain").getAsLong();
    }

    private static JsonArray bought(JsonObject data, JsonObject user) {
        if (!data.has("comic_bought")) {
            data.add("comic_bought", new JsonObject());
        }
        JsonObject all = data.getAsJsonObject("comic_bought");
        String uid = user.get("uid").getAsString();
        if (!all.has(uid)) {
            all.add(uid, new JsonArray());
        }
        return all.getAsJsonArray(uid);
    }

    private static JsonObject buy(JsonObject data) {
        return data.getAsJsonObject("comic_buy");
    }

    private static JsonObject comic(JsonObject data, long comicId) {
        for (JsonElement comic : StubServer.list(data, "comics")) {
            if (comic.getAsJsonObject().get("comic_id").getAsLong() == comicId) {
                return comic.getAsJsonObject();
            }
        }
        throw new RouteError(404, "No such comic");
    }

    private static String typeName(JsonObject data, String type) {
        for (JsonElement element : StubServer.list(data, "error_types")) {
            if (element.getAsJsonObject().get("type").getAsString().equals(type.trim())) {
                return element.getAsJsonObject().get("value").getAsString();
            }
        }
        return null;
    }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement element : ids) {
            if (element.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static String string(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
