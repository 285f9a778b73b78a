// Stand-in for the app's server: recharge paths.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Recharge, from data "pay" ({currency_unit, channels, gold_items, vip_items, gold_about,
 * vip_about}; an item is {goods_id, title, note, fat_price, price, and gold or vip_days}) and
 * the orders kept in data "pay_orders":
 * - /pay/center and /pay/baoyue-center: the gold or VIP items, each with every channel, the
 *   signed-in user's balance ("remain" of the user) and the rules; a channel's gateway path is
 *   made an address on this server.
 * - /pay/wxpay and /pay/alipay (param goods_id, signed-in): an unpaid order, answered as the
 *   channel's SDK wants it; both carry out_trade_no and this server's /pay/notify address.
 * - /pay/notify (out_trade_no, trade_status): what the pay stand-ins call for an order that was
 *   paid; the first such call marks it paid and credits its gold (or VIP days) to the user.
 * - /pay/recharge-log (signed-in): the user's paid orders, newest first, {"list":[{title, time,
 *   fat_price}]}.
 */
final class PayRoutes {

    private PayRoutes() {
    }

    static void register(StubServer server) {
        server.route("/pay/center", (params, data) -> center(server, params, data, "gold_items", "gold_about"));
        server.route("/pay/baoyue-center", (params, data) -> center(server, params, data, "vip_items", "vip_about"));
        server.route("/pay/wxpay", (params, data) -> {
            JsonObject order = order(params, data, "wxpay");
            JsonObject answer = new JsonObject();
            // The appid, partnerid and sign fields are fixed texts in this stub, and prepayid and
            // noncestr come only from the order number, whereas a real app-payment answer carries
            // the merchant's own ids, a prepay id issued by the payment service and a signature
            // computed over the other fields, so a client that checks the signature or calls the
            // real payment SDK with these values will not get a real payment.
            answer.addProperty("appid", "wx-stand-in");
            answer.addProperty("partnerid", "1900000000");
            answer.addProperty("prepayid", "wx" + order.get("out_trade_no").getAsString());
            answer.addProperty("noncestr", order.get("out_trade_no").getAsString());
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            answer.addProperty("package", "out_trade_no=" + order.get("out_trade_no").getAsString() + "&notify_url=" + notifyUrl(server));
            answer.addProperty("sign", "stand-in");
            return answer;
        });
        server.route("/pay/alipay", (params, data) -> {
            JsonObject order = order(params, data, "alipay");
            return "out_trade_no=" + order.get("out_trade_no").getAsString() + "&total_amount=" + order.get("price").getAsString()
                    + "&notify_url=" + notifyUrl(server);
        });
        server.route("/pay/recharge-log", (params, data) -> {
            String uid = LoginRoutes.user(params, data).get("uid").getAsString();
            JsonArray list = new JsonArray();
            JsonArray orders = StubServer.list(data, "pay_orders");
            for (int i = orders.size() - 1; i >= 0; i--) {
                JsonObject order = orders.get(i).getAsJsonObject();
                if (order.get("uid").getAsString().equals(uid) && order.get("status").getAsString().equals("paid")) {
                    JsonObject row = new JsonObject();
                    row.add("title", order.get("title"));
                    row.add("time", order.get("time"));
                    row.add("fat_price", order.get("fat_price"));
                    list.add(row);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
        server.route("/pay/notify", (params, data) -> {
            String tradeNo = params.has("out_trade_no") ? params.get("out_trade_no").getAsString() : "";
            JsonObject order = null;
            for (JsonElement element : StubServer.list(data, "pay_orders")) {
                if (element.getAsJsonObject().get("out_trade_no").getAsString().equals(tradeNo)) {
                    order = element.getAsJsonObject();
                }
            }
            if (order == null) {
                throw new RouteError("no such order");
            }
            String status = params.has("trade_status") ? params.get("trade_status").getAsString() : "";
            if (order.get("status").getAsString().equals("unpaid") && (status.equals("SUCCESS") || status.equals("TRADE_SUCCESS"))) {
                order.addProperty("status", "paid");
                order.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
                for (JsonElement element : StubServer.list(data, "users")) {
                    JsonObject user = element.getAsJsonObject();
                    if (user.get("uid").getAsString().equals(order.get("uid").getAsString())) {
                        add(user, "remain", order.get("gold").getAsInt());
                        add(user, "vip_days", order.get("vip_days").getAsInt());
                    }
                }
            }
            return "success";
        });
    }

    private static JsonObject center(StubServer server, JsonObject params, JsonObject data, String items, String about) {
        JsonObject pay = data.getAsJsonObject("pay");
        JsonArray channels = pay.getAsJsonArray("channels").deepCopy();
        for (JsonElement channel : channels) {
            JsonObject c = channel.getAsJsonObject();
            if (c.has("gateway") && c.get("gateway").getAsString().startsWith("/")) {
                c.addProperty("gateway", "http://127.0.0.1:" + server.getPort() + c.get("gateway").getAsString());
            }
        }
        JsonArray list = pay.getAsJsonArray(items).deepCopy();
        for (JsonElement item : list) {
            item.getAsJsonObject().add("pal_channel", channels);
        }
        JsonObject unit = new JsonObject();
        unit.addProperty("currencyUnit", pay.get("currency_unit").getAsString());
        JsonObject answer = new JsonObject();
        answer.add("unit_tag", unit);
        JsonObject user = signedIn(params, data);
        answer.addProperty("totalRemain", user == null || !user.has("remain") ? 0 : user.get("remain").getAsInt());
        answer.add("items", list);
        answer.add("about", pay.getAsJsonArray(about));
        return answer;
    }

    private static JsonObject signedIn(JsonObject params, JsonObject data) {
        try {
            return LoginRoutes.user(params, data);
        } catch (RouteError e) {
            return null;
        }
    }

    private static JsonObject order(JsonObject params, JsonObject data, String channel) {
        JsonObject user = LoginRoutes.user(params, data);
        String goodsId = params.has("goods_id") ? params.get("goods_id").getAsString() : "";
        JsonObject pay = data.getAsJsonObject("pay");
        JsonObject item = null;
        for (String items : new String[]{"gold_items", "vip_items"}) {
            for (JsonElement element : pay.getAsJsonArray(items)) {
                if (element.getAsJsonObject().get("goods_id").getAsString().equals(goodsId)) {
                    item = element.getAsJsonObject();
                }
            }
        }
        if (item == null) {
            throw new RouteError("no such item");
        }
        JsonArray orders = StubServer.list(data, "pay_orders");
        JsonObject order = new JsonObject();
        order.addProperty("out_trade_no", "NO" + (10001 + orders.size()));
        order.add("uid", user.get("uid"));
        order.addProperty("goods_id", goodsId);
        order.addProperty("channel", channel);
        order.add("title", item.get("title"));
        order.add("fat_price", item.get("fat_price"));
        order.add("price", item.get("price"));
        order.addProperty("gold", item.has("gold") ? item.get("gold").getAsInt() : 0);
        order.addProperty("vip_days", item.has("vip_days") ? item.get("vip_days").getAsInt() : 0);
        order.addProperty("status", "unpaid");
        orders.add(order);
        return order;
    }

    private static String notifyUrl(StubServer server) {
        return URLEncoder.encode("http://127.0.0.1:" + server.getPort() + "/pay/notify", StandardCharsets.UTF_8);
    }

    private static void add(JsonObject user, String name, int amount) {
        user.addProperty(name, (user.has(name) ? user.get(name).getAsInt() : 0) + amount);
    }
}
