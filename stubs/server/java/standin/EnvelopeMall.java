package standin;

import static standin.EnvelopeApi.byId;
import static standin.EnvelopeApi.cond;
import static standin.EnvelopeApi.fail;
import static standin.EnvelopeApi.newestFirst;
import static standin.EnvelopeApi.num;
import static standin.EnvelopeApi.obj;
import static standin.EnvelopeApi.ok;
import static standin.EnvelopeApi.page;
import static standin.EnvelopeApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the app's backend: the mall and order types of milato's envelope API (see EnvelopeApi).
 * QuerySales, RegistrySales (salers and their points), QueryScoreDetail, GetGoods, GetGoodsSingle, ScoreGoodsOrder
 * (pays with points, refused when they don't cover the price), GoodsOrder (a new order waiting for payment: only the
 * pay stand-in marks it TRADE_SUCCESS), freeGoodsOrder (a free pack once per card, "999" after), GetOrders,
 * BindDeviceOrder, GetCardInfo (the card's pack and end date, from its paid orders), QueryDealer.
 * State: "goods", "salers", "points" (score records), "dealers", "mall" (wxAppId), and the orders in "orders"
 * (HZOrderInfoEntity fields plus orderTrader, goodsBagType, addressId, payTs; the pay stand-in marks them paid);
 * a box's card is the iccid of its IoT property boxState in "boxes".
 */
final class EnvelopeMall {
    private final Store store;

    EnvelopeMall(Store store) {
        this.store = store;
    }

    JsonObject handle(String type, JsonObject req) {
        JsonObject c = cond(req);
        JsonObject data = req.has("Data") && req.get("Data").isJsonObject() ? req.getAsJsonObject("Data") : new JsonObject();
        JsonObject goods;
        JsonObject order;
        switch (type) {
            case "QuerySales":
                JsonObject saler = saler(str(req, "Condition"));
                return saler == null ? fail("not a saler") : ok(salerView(saler));
            case "RegistrySales":
                return registrySales(data);
            case "QueryScoreDetail":
                JsonArray records = new JsonArray();
                for (JsonElement e : store.list("points")) {
                    if (str(e.getAsJsonObject(), "userId").equals(str(req, "Condition"))) {
                        records.add(e);
                    }
                }
                return page(newestFirst(records), req);
            case "GetGoods":
                List<String> bags = Arrays.asList(str(c, "goodsBagTypeStr").split(","));
                JsonArray found = new JsonArray();
                for (JsonElement e : store.list("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (num(g, "isDeleted") == 0 && num(g, "goodsCategory") == num(c, "goodsCategory")
                            && (str(c, "goodsBagTypeStr").isEmpty() || bags.contains(str(g, "goodsBagType")))) {
                        found.add(g);
                    }
                }
                return page(found, req);
            case "GetGoodsSingle":
                goods = byId(store.list("goods"), str(req, "Condition"));
                return goods == null ? fail("no such goods") : ok(goods);
            case "ScoreGoodsOrder":
                goods = byId(store.list("goods"), str(data, "goodsId"));
                if (goods == null) {
                    return fail("no such goods");
                }
                String uid = str(data, "orderTrader");
                if (score(uid) < num(goods, "goodsPrice")) {
                    return fail("not enough points");
                }
                order = newOrder(data, goods, "TRADE_SUCCESS");
                order.addProperty("orderLogisticsStatus", "WAIT_SELLER_SEND_GOODS");
                JsonObject spent = obj("userId", uid, "businessType", "exchange", "description", str(goods, "goodsName"));
                spent.addProperty("score", -(int) num(goods, "goodsPrice"));
                spent.addProperty("createTs", System.currentTimeMillis());
                spent.addProperty("updateTs", System.currentTimeMillis());
                store.list("points").add(spent);
                return ok(order);
            case "GoodsOrder":
                goods = byId(store.list("goods"), str(data, "goodsId"));
                if (goods == null) {
                    return fail("no such goods");
                }
                order = newOrder(data, goods, "WAIT_BUYER_PAY");
                JsonObject pay = obj("orderId", str(order, "orderId"), "orderSubject", str(order, "orderSubject"));
                pay.addProperty("orderTotalAmount", num(order, "orderTotalAmount"));
                JsonObject answer = ok(pay);
                answer.addProperty("msg", payString(order));
                return answer;
            case "freeGoodsOrder":
                goods = byId(store.list("goods"), str(data, "goodsId"));
                if (goods == null || num(goods, "goodsPrice") > 0) {
                    return fail("not a free pack");
                }
                for (JsonElement e : store.list("orders")) {
                    JsonObject o = e.getAsJsonObject();
                    if (str(o, "goodsId").equals(str(goods, "id")) && str(o, "cardIccid").equals(str(data, "cardIccid"))) {
                        return fail("999");
                    }
                }
                return ok(newOrder(data, goods, "TRADE_SUCCESS"));
            case "GetOrders":
                return page(orders(c), req);
            case "BindDeviceOrder":
                order = byId(store.list("orders"), str(data, "id"));
                if (order == null || !"TRADE_SUCCESS".equals(str(order, "orderTradeStatus")) || !str(order, "cardIccid").isEmpty()) {
                    return fail("order can't be bound");
                }
                order.addProperty("cardIccid", str(data, "cardIccid"));
                return ok(order);
            case "GetCardInfo":
                return ok(cardInfo(str(req, "Condition")));
            case "QueryDealer":
                for (JsonElement e : store.list("dealers")) {
                    if (str(e.getAsJsonObject(), "boxImei").equals(str(req, "Condition"))) {
                        return ok(e);
                    }
                }
                return fail("");
            default:
                return null;
        }
    }

    private JsonObject saler(String userId) {
        for (JsonElement e : store.list("salers")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject salerView(JsonObject saler) {
        JsonObject v = saler.deepCopy();
        v.addProperty("usableScore", score(str(saler, "userId")));
        return v;
    }

    private int score(String userId) {
        int sum = 0;
        for (JsonElement e : store.list("points")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId)) {
                sum += (int) num(e.getAsJsonObject(), "score");
            }
        }
        return sum;
    }

    /** a new saler with its own promotion code, or the saler's details changed */
    private JsonObject registrySales(JsonObject data) {
        JsonObject saler = saler(str(data, "userId"));
        if (saler == null) {
            saler = new JsonObject();
            long id = store.nextId();
            saler.addProperty("id", String.valueOf(id));
            saler.addProperty("promotionCode", "HZ" + id);
            store.list("salers").add(saler);
        }
        for (String key : new String[]{"userId", "realName", "mobile", "company"}) {
            if (data.has(key)) {
                saler.addProperty(key, str(data, key));
            }
        }
        return ok(salerView(saler));
    }

    private JsonObject newOrder(JsonObject data, JsonObject goods, String status) {
        JsonObject o = data.deepCopy();
        long id = store.nextId();
        o.addProperty("id", id);
        o.addProperty("orderId", "HZ" + id);
        o.addProperty("goodsCategory", (int) num(goods, "goodsCategory"));
        o.addProperty("goodsBagType", (int) num(goods, "goodsBagType"));
        o.addProperty("orderTotalAmount", num(goods, "goodsPrice"));
        o.addProperty("orderTradeStatus", status);
        o.addProperty("createTs", System.currentTimeMillis());
        if ("TRADE_SUCCESS".equals(status)) {
            o.addProperty("payTs", System.currentTimeMillis());
        }
        if (str(o, "orderSubject").isEmpty()) {
            o.addProperty("orderSubject", str(goods, "goodsName"));
        }
        store.list("orders").add(o);
        return o;
    }

    /** what the app hands to the pay SDK: WeChat's PayReq fields as JSON, or Alipay's order string */
    private String payString(JsonObject order) {
        String orderId = str(order, "orderId");
        if ("wx".equals(str(order, "orderPaymentWay"))) {
            JsonObject wx = obj("appid", str(store.object("mall"), "wxAppId"), "partnerid", "standin", "prepayid", orderId,
                    "package", "Sign=WXPay", "noncestr", orderId, "sign", orderId);
            wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
            return wx.toString();
        }
        return "out_trade_no=" + orderId + "&total_amount=" + num(order, "orderTotalAmount") + "&subject=" + str(order, "orderSubject");
    }

    /** orders of a user or card, or the paid ones of a box (its card from "boxes") */
    private JsonArray orders(JsonObject c) {
        String iccid = str(c, "cardIccid");
        boolean box = !str(c, "boxImei").isEmpty();
        if (box) {
            iccid = EnvelopeApi.boxIccid(store, str(c, "boxImei"));
            if (iccid.isEmpty()) {
                return new JsonArray();
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : newestFirst(store.list("orders"))) {
            JsonObject o = e.getAsJsonObject();
            if ((str(c, "orderTrader").isEmpty() || box || str(c, "orderTrader").equals(str(o, "orderTrader")))
                    && (!c.has("goodsCategory") || num(c, "goodsCategory") == num(o, "goodsCategory"))
                    && (str(c, "goodsBagType").isEmpty() || num(c, "goodsBagType") == num(o, "goodsBagType"))
                    && (iccid.isEmpty() || iccid.equals(str(o, "cardIccid")))
                    && (!box || "TRADE_SUCCESS".equals(str(o, "orderTradeStatus")))) {
                out.add(o);
            }
        }
        return out;
    }

    /** UserPackageBean of a card: each paid pack extends it from its payment, or "null" when it never had one */
    private JsonElement cardInfo(String iccid) {
        JsonArray paid = new JsonArray();
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (iccid.equals(str(o, "cardIccid")) && "TRADE_SUCCESS".equals(str(o, "orderTradeStatus"))) {
                paid.add(o);
            }
        }
        if (paid.size() == 0) {
            return JsonNull.INSTANCE;
        }
        long end = 0;
        String current = "";
        for (JsonElement e : paid) {
            JsonObject o = e.getAsJsonObject();
            JsonObject goods = byId(store.list("goods"), str(o, "goodsId"));
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Math.max(end, (long) num(o, o.has("payTs") ? "payTs" : "createTs")));
            int unit = goods == null ? 0 : (int) num(goods, "goodsValidPeriodUnit");
            int field = unit == 3 ? Calendar.YEAR : unit == 2 ? Calendar.MONTH : Calendar.DAY_OF_MONTH;
            cal.add(field, goods == null ? 0 : (int) num(goods, "goodsValidPeriod"));
            end = cal.getTimeInMillis();
            current = goods == null ? str(o, "orderSubject") : str(goods, "goodsName");
        }
        JsonObject bean = obj("currentGoods", current);
        bean.addProperty("endUseTime", end);
        bean.addProperty("status", end > System.currentTimeMillis() ? 1 : 0);
        return bean;
    }
}
