/*
 * Serves the app's backend endpoints and several imitated outside services from the shared store,
 * always holding the store's lock while answering. It dispatches by exact path first and then by
 * the last path segment. A null answer leaves the request to the next route. Every change is
 * written into the store's JSON objects, so later requests see it.
 */
package standin;

import static standin.EnvelopeApi.byId;
import static standin.EnvelopeApi.list;
import static standin.EnvelopeApi.num;
import static standin.EnvelopeApi.obj;
import static standin.EnvelopeApi.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's backend and the outside services that milato's models call by absolute URL:
 * - /anon/businessuser/select_user_address.hz (userId[, addressId]), add_user_address.hz (adds, or changes the one
 *   with "id"; one default a user), delete_user_address.hz: state "addresses";
 * - /anon/businessuser/queryCoupon.hz (userId, index from 1, size), userCoupon.hz (redeems once, while valid):
 *   "coupons" (validDateEnd as the app reads it, UTC with a fraction: 2097-12-31T23:59:59.000+0000);
 * - /anon/carboxvin/queryCarInsuranceService.dev, applyCarInsuranceService.dev (only for a box whose card has a paid
 *   service pack, goodsBagType 3, in "orders"; a box's card is the iccid of its IoT property boxState in "boxes"):
 *   "insurance"."applications";
 * - dj.glsx.com.cn /rop-dj/router (dj.api.get.car.brandList, dj.api.get.car.TypeList; SHA-1 sign checked with the
 *   secret of "insurance"."djApps"): "insurance"."brands", "insurance"."types";
 * - eco.taobao.com /router/rest (alibaba.ai.user.quick.register, alibaba.ailab.user.authorized.query/cancel,
 *   alibaba.ailab.user.token.get; HMAC-MD5 or MD5 sign checked like TOP, with "tmall"."apps"): "tmall"."authorized";
 * - /anon/jdApi/authToken.hz (a code the JD OAuth stand-in gave, "iot"."jdCodes", to a token for a device),
 *   getAuthToken.hz, releaseAuth.hz, smartopen.jd.com /routerjson (jingdong.smart.api.userinfo.get, device.active;
 *   MD5 sign and token checked): "jd";
 * - /anon/carboxuser/bindGaodeCarbox.dev (userKeyid, iotId = the box's SN), unbindGaodeCarbox.dev (userKeyid,
 *   boxImei): the user's binding on that box of "boxes";
 * - /wechart_callback/getTicketPath.hz (the user's official-account QR ticket), showqrcode (that ticket's image, a
 *   plain placeholder: no QR encoder here): "wechat";
 * - dm-51.data.aliyun.com /rest/160601/ocr/ocr_idcard.json (APPCODE of "ocr"."appCodes"; a front side is read when
 *   its image is one of "ocr"."cards", by SHA-1 of the image text).
 */
public final class MilatoHosts implements Route {
    private final Store store;

    public MilatoHosts(Store store) {
        this.store = store;
    }

    @Override
    public Reply handle(Request r) throws Exception {
        if (r.host.startsWith("192.168.")) {
            return null;
        }
        JsonElement out;
        synchronized (store) {
            if (r.path.equals("/wechart_callback/showqrcode")) {
                JsonObject tickets = store.object("wechat").getAsJsonObject("tickets");
                return tickets != null && tickets.toString().contains("\"" + r.form().get("ticket") + "\"")
                        ? new Reply(200, "image/png", placeholder()) : Reply.notFound();
            }
            out = answer(r);
        }
        return out == null ? null : Reply.json(out.toString());
    }

    private JsonElement answer(Request r) throws Exception {
        Map<String, String> q = r.form();
        String p = r.path;
        if (p.equals("/rop-dj/router")) {
            return dj(q);
        }
        if (p.equals("/router/rest")) {
            return top(q);
        }
        if (p.equals("/routerjson")) {
            return jdRouter(q);
        }
        if (p.equals("/rest/160601/ocr/ocr_idcard.json")) {
            return ocr(r);
        }
        int slash = p.lastIndexOf('/');
        switch (p.substring(slash + 1)) {
            case "select_user_address.hz":
                JsonArray mine = new JsonArray();
                for (JsonElement e : store.list("addresses")) {
                    JsonObject a = e.getAsJsonObject();
                    if (str(a, "userId").equals(q.get("userId")) && (q.get("addressId") == null || str(a, "id").equals(q.get("addressId")))) {
                        mine.add(a);
                    }
                }
                return xl(mine);
            case "add_user_address.hz":
                return saveAddress(json(r));
            case "delete_user_address.hz":
                JsonObject del = json(r);
                JsonObject address = byId(store.list("addresses"), del.has("id") ? str(del, "id") : str(del, "addressId"));
                if (address == null) {
                    return xlFail(1, "no such address");
                }
                store.list("addresses").remove(address);
                return xl(JsonNull.INSTANCE);
            case "queryCoupon.hz":
                return coupons(q);
            case "userCoupon.hz":
                JsonObject use = json(r);
                JsonObject coupon = byId(store.list("coupons"), str(use, "couponId"));
                if (coupon == null || !str(coupon, "userId").equals(str(use, "userId")) || num(coupon, "usedState") != 0
                        || expired(str(coupon, "validDateEnd"))) {
                    return xlFail(1, "coupon can't be used");
                }
                coupon.addProperty("usedState", 1);
                return xl(coupon);
            case "queryCarInsuranceService.dev":
                JsonObject asked = new JsonParser().parse(q.get("strData")).getAsJsonObject();
                for (JsonElement e : list(store.object("insurance"), "applications")) {
                    JsonObject a = e.getAsJsonObject();
                    if (str(a, "boxImei").equals(str(asked, "boxImei")) && str(a, "serviceName").equals(str(asked, "serviceName"))) {
                        return xl(a);
                    }
                }
                return xl(JsonNull.INSTANCE);
            case "applyCarInsuranceService.dev":
                return applyInsurance(json(r));
            case "bindGaodeCarbox.dev":
                return bindGaode(q);
            case "unbindGaodeCarbox.dev":
                for (JsonElement e : store.list("boxes")) {
                    JsonObject box = e.getAsJsonObject();
                    JsonObject bound = binding(list(box, "users"), q.get("userKeyid"));
                    if ((str(box, "boxImei").equals(q.get("boxImei")) || str(box, "deviceName").equals(q.get("boxImei"))) && bound != null) {
                        list(box, "users").remove(bound);
                        return xl(box.get("id"));
                    }
                }
                return xlFail(1, "not bound");
            case "getTicketPath.hz":
                JsonObject tickets = store.object("wechat").getAsJsonObject("tickets");
                if (tickets == null) {
                    tickets = new JsonObject();
                    store.object("wechat").add("tickets", tickets);
                }
                if (!tickets.has(q.get("userId"))) {
                    tickets.addProperty(q.get("userId"), "gQ" + store.nextId());
                }
                return xl(new com.google.gson.JsonPrimitive("http://" + r.host + "/wechart_callback/showqrcode?ticket="
                        + str(tickets, q.get("userId"))));
            case "getAuthToken.hz":
                JsonObject auth = jdAuth(q.get("device_id"));
                return auth == null ? xlFail(1, "not authorized") : xl(new com.google.gson.JsonPrimitive(auth.toString()));
            case "authToken.hz":
                return jdToken(q);
            case "releaseAuth.hz":
                JsonObject gone = jdAuth(q.get("device_id"));
                if (gone == null) {
                    return xlFail(1, "not authorized");
                }
                list(store.object("jd"), "auths").remove(gone);
                return xl(JsonNull.INSTANCE);
            default:
                return null;
        }
    }

    /** A black square on white, as PNG. */
    private static byte[] placeholder() throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(43, 43, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 43; x++) {
            for (int y = 0; y < 43; y++) {
                image.setRGB(x, y, x > 4 && x < 38 && y > 4 && y < 38 ? 0 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private JsonElement saveAddress(JsonObject data) {
        JsonObject address = data.has("id") ? byId(store.list("addresses"), str(data, "id")) : null;
        if (data.has("id") && address == null) {
            return xlFail(1, "no such address");
        }
        if (address == null) {
            address = new JsonObject();
            address.addProperty("id", String.valueOf(store.nextId()));
            store.list("addresses").add(address);
        }
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getKey().equals("id")) {
                address.add(e.getKey(), e.getValue());
            }
        }
        if (num(address, "isDefault") == 1) {
            for (JsonElement e : store.list("addresses")) {
                if (e != address && str(e.getAsJsonObject(), "userId").equals(str(address, "userId"))) {
                    e.getAsJsonObject().addProperty("isDefault", 0);
                }
            }
        }
        return xl(address);
    }

    private JsonElement coupons(Map<String, String> q) {
        JsonArray mine = new JsonArray();
        for (JsonElement e : store.list("coupons")) {
            if (str(e.getAsJsonObject(), "userId").equals(q.get("userId"))) {
                mine.add(e);
            }
        }
        int size = Integer.parseInt(q.get("size"));
        int from = (Math.max(1, Integer.parseInt(q.get("index"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(mine.size(), from + size); i++) {
            page.add(mine.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("records", page);
        data.addProperty("total", mine.size());
        return xl(data);
    }

    private JsonElement applyInsurance(JsonObject car) {
        String imei = str(car, "boxImei");
        if (!hasServicePack(imei)) {
            return xlFail(1, "the box has no service pack");
        }
        JsonArray applications = list(store.object("insurance"), "applications");
        JsonArray services = list(car, "carServiceList");
        JsonObject service = services.size() > 0 ? services.get(0).getAsJsonObject() : new JsonObject();
        for (JsonElement e : applications) {
            if (str(e.getAsJsonObject(), "boxImei").equals(imei) && str(e.getAsJsonObject(), "serviceName").equals(str(service, "serviceName"))) {
                return xlFail(2, "already applied");
            }
        }
        JsonObject a = car.deepCopy();
        a.remove("carServiceList");
        for (Map.Entry<String, JsonElement> e : service.entrySet()) {
            a.add(e.getKey(), e.getValue());
        }
        a.addProperty("serviceStatus", "审核中");
        a.addProperty("serviceUrl", "");
        a.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        a.addProperty("isDeleted", 0);
        applications.add(a);
        return xl(a);
    }

    /** a paid service pack (bag 3) on the card of the box with this IMEI */
    private boolean hasServicePack(String imei) {
        String iccid = EnvelopeApi.boxIccid(store, imei);
        for (JsonElement e : store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!iccid.isEmpty() && str(o, "cardIccid").equals(iccid) && num(o, "goodsBagType") == 3
                    && "TRADE_SUCCESS".equals(str(o, "orderTradeStatus"))) {
                return true;
            }
        }
        return false;
    }

    /** the Gaode box with this SN gets the user's binding (Backend's {userKeyid, identityId, isAdmin}), as gaode-box */
    private JsonElement bindGaode(Map<String, String> q) {
        String sn = q.get("iotId");
        for (JsonElement e : store.list("boxes")) {
            JsonObject box = e.getAsJsonObject();
            if (sn.equals(str(box, "iotId")) || sn.equals(str(box, "deviceName")) || sn.equals(str(box, "boxImei"))) {
                JsonArray users = list(box, "users");
                if (binding(users, q.get("userKeyid")) != null) {
                    return xlFail(1, "already bound");
                }
                JsonObject binding = obj("userKeyid", q.get("userKeyid"), "identityId", "gaode-box");
                binding.addProperty("isAdmin", users.size() == 0 ? 1 : 0);
                users.add(binding);
                return xl(box.get("id"));
            }
        }
        return xlFail(1, "no such box");
    }

    private static JsonObject binding(JsonArray users, String userKeyid) {
        for (JsonElement b : users) {
            if (str(b.getAsJsonObject(), "userKeyid").equals(userKeyid)) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }
    // ---- WeChat ----

    // ---- DJ car router ----

    /** The text the DJ and JD routers sign: the secret, each parameter but sign as name and value in name order, the secret. */
    private static StringBuilder secretWrapped(String secret, Map<String, String> q) {
        TreeMap<String, String> signed = new TreeMap<>(q);
        signed.remove("sign");
        StringBuilder text = new StringBuilder(secret);
        for (Map.Entry<String, String> e : signed.entrySet()) {
            text.append(e.getKey()).append(e.getValue());
        }
        return text.append(secret);
    }

    private JsonElement dj(Map<String, String> q) throws Exception {
        JsonObject ins = store.object("insurance");
        String secret = str(ins.getAsJsonObject("djApps") == null ? new JsonObject() : ins.getAsJsonObject("djApps"), q.get("appKey"));
        StringBuilder text = secretWrapped(secret, q);
        if (secret.isEmpty() || !hex(MessageDigest.getInstance("SHA-1").digest(bytes(text))).equals(q.get("sign"))) {
            return obj("code", "9", "message", "invalid sign");
        }
        JsonElement data;
        if ("dj.api.get.car.brandList".equals(q.get("method"))) {
            data = list(ins, "brands");
        } else if ("dj.api.get.car.TypeList".equals(q.get("method"))) {
            JsonObject types = ins.getAsJsonObject("types");
            data = types == null || !types.has(q.get("carSeriesId")) ? new JsonArray() : types.get(q.get("carSeriesId"));
        } else {
            return obj("code", "3", "message", "no such method");
        }
        JsonObject out = obj("code", "0");
        out.add("data", data);
        return out;
    }

    // ---- Taobao TOP ----

    private JsonElement top(Map<String, String> q) throws Exception {
        JsonObject tb = store.object("tmall");
        String secret = str(tb.getAsJsonObject("apps") == null ? new JsonObject() : tb.getAsJsonObject("apps"), q.get("app_key"));
        TreeMap<String, String> signed = new TreeMap<>(q);
        signed.remove("sign");
        // Only the signature is checked here. The real TOP gateway also validates system
        // parameters such as timestamp, which this stub accepts as given.
        StringBuilder text = new StringBuilder("md5".equals(q.get("sign_method")) ? secret : "");
        for (Map.Entry<String, String> e : signed.entrySet()) {
            if (!e.getValue().isEmpty()) {
                text.append(e.getKey()).append(e.getValue());
            }
        }
        byte[] digest;
        if ("hmac".equals(q.get("sign_method"))) {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(bytes(new StringBuilder(secret)), "HmacMD5"));
            digest = mac.doFinal(bytes(text));
        } else {
            digest = MessageDigest.getInstance("MD5").digest(bytes(text.append(secret)));
        }
        if (secret.isEmpty() || !hex(digest).equals(q.get("sign"))) {
            JsonObject error = obj("code", "25", "msg", "Invalid signature");
            JsonObject out = new JsonObject();
            out.add("error_response", error);
            return out;
        }
        JsonArray authorized = list(tb, "authorized");
        JsonObject mine = null;
        for (JsonElement e : authorized) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "app_key").equals(q.get("app_key")) && str(a, "merchant_user_id").equals(q.get("merchant_user_id"))
                    && str(a, "schema_key").equals(q.get("schema_key"))) {
                mine = a;
            }
        }
        String method = q.get("method");
        JsonObject body = new JsonObject();
        body.addProperty("status_code", 200);
        if ("alibaba.ai.user.quick.register".equals(method)) {
            if (mine == null) {
                mine = obj("app_key", q.get("app_key"), "merchant_user_id", q.get("merchant_user_id"),
                        "schema_key", q.get("schema_key"), "serial_no", q.get("serial_no"), "token", "tg" + store.nextId());
                authorized.add(mine);
            }
        } else if ("alibaba.ailab.user.authorized.query".equals(method)) {
            body.addProperty("result", mine != null);
        } else if ("alibaba.ailab.user.authorized.cancel".equals(method)) {
            if (mine == null) {
                body.addProperty("status_code", 404);
            } else {
                authorized.remove(mine);
            }
        } else if ("alibaba.ailab.user.token.get".equals(method)) {
            if (mine == null) {
                body.addProperty("status_code", 404);
            } else {
                body.addProperty("token", str(mine, "token"));
            }
        } else {
            JsonObject out = new JsonObject();
            out.add("error_response", obj("code", "22", "msg", "Invalid method"));
            return out;
        }
        JsonObject out = new JsonObject();
        out.add(method.replace('.', '_') + "_response", body);
        return out;
    }

    // ---- JD ----

    private JsonElement jdToken(Map<String, String> q) {
        JsonObject jd = store.object("jd");
        JsonObject codes = store.object("iot").getAsJsonObject("jdCodes");
        if (codes == null || q.get("code") == null || codes.remove(q.get("code")) == null) {
            return xlFail(1, "invalid code");
        }
        JsonObject old = jdAuth(q.get("device_id"));
        if (old != null) {
            list(jd, "auths").remove(old);
        }
        JsonObject account = jd.getAsJsonObject("account") == null ? new JsonObject() : jd.getAsJsonObject("account");
        JsonObject auth = obj("device_id", q.get("device_id"), "access_token", "jdt" + store.nextId(),
                "user_nick", str(account, "nick"), "avatar", str(account, "avatar"), "feed_id", "");
        list(jd, "auths").add(auth);
        return xl(new com.google.gson.JsonPrimitive(auth.toString()));
    }

    private JsonObject jdAuth(String deviceId) {
        for (JsonElement e : list(store.object("jd"), "auths")) {
            if (str(e.getAsJsonObject(), "device_id").equals(deviceId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement jdRouter(Map<String, String> q) throws Exception {
        JsonObject jd = store.object("jd");
        String secret = str(jd.getAsJsonObject("apps") == null ? new JsonObject() : jd.getAsJsonObject("apps"), q.get("app_key"));
        StringBuilder text = secretWrapped(secret, q);
        JsonObject auth = null;
        for (JsonElement e : list(jd, "auths")) {
            auth = str(e.getAsJsonObject(), "access_token").equals(q.get("access_token")) ? e.getAsJsonObject() : auth;
        }
        if (secret.isEmpty() || !hex(MessageDigest.getInstance("MD5").digest(bytes(text))).equals(q.get("sign")) || auth == null) {
            JsonObject out = new JsonObject();
            out.add("error_response", obj("code", "19", "zh_desc", "invalid sign or token"));
            return out;
        }
        JsonObject body = obj("code", "0");
        String method = q.get("method");
        if ("jingdong.smart.api.device.active".equals(method)) {
            JsonObject device = new JsonParser().parse(q.get("360buy_param_json")).getAsJsonObject();
            auth.addProperty("feed_id", "F" + store.nextId());
            auth.addProperty("device_id", str(device, "device_id"));
            JsonObject data = new JsonObject();
            data.add("data", obj("feedId", str(auth, "feed_id")));
            body.addProperty("result", data.toString());
        } else if ("jingdong.smart.api.userinfo.get".equals(method)) {
            body.addProperty("result", obj("nick", str(auth, "user_nick"), "avatar", str(auth, "avatar"), "feed_id", str(auth, "feed_id")).toString());
        } else {
            JsonObject out = new JsonObject();
            out.add("error_response", obj("code", "22", "zh_desc", "no such method"));
            return out;
        }
        JsonObject out = new JsonObject();
        out.add(method.replace('.', '_') + "_response", body);
        return out;
    }

    // ---- ID-card OCR ----

    private JsonElement ocr(Request r) throws Exception {
        JsonObject ocr = store.object("ocr");
        String key = r.headers.getOrDefault("authorization", "");
        if (!key.startsWith("APPCODE ") || !list(ocr, "appCodes").contains(new com.google.gson.JsonPrimitive(key.substring(8)))) {
            return obj("success", "false", "error", "Unauthorized");
        }
        JsonObject body = json(r);
        String side = str(body.getAsJsonObject("configure"), "side");
        JsonObject config = obj("side", side);
        JsonObject out = new JsonObject();
        out.addProperty("config_str", config.toString());
        String sha = hex(MessageDigest.getInstance("SHA-1").digest(bytes(new StringBuilder(str(body, "image")))));
        // A back side succeeds for any non-empty image without reading it, and no back-side fields
        // are returned. The real OCR service reads the card's back and returns its issuing and
        // validity fields.
        if ("back".equals(side)) {
            out.addProperty("success", !str(body, "image").isEmpty());
            return out;
        }
        // A front side is recognised only when the image's SHA-1 matches a listed card, and only
        // name and num come back. The real service reads any ID-card image and returns further
        // fields such as address and birth date.
        for (JsonElement e : list(ocr, "cards")) {
            if (str(e.getAsJsonObject(), "sha1").equalsIgnoreCase(sha)) {
                out.addProperty("success", true);
                out.addProperty("name", str(e.getAsJsonObject(), "name"));
                out.addProperty("num", str(e.getAsJsonObject(), "num"));
                return out;
            }
        }
        out.addProperty("success", false);
        return out;
    }

    // ---- helpers ----

    /** the {status, msg, data} answer these hosts give (status 0 is success) */
    private static JsonObject xl(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("status", 0);
        out.addProperty("msg", "");
        out.add("data", data);
        return out;
    }

    private static JsonObject xlFail(int status, String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("msg", msg);
        return out;
    }

    private static JsonObject json(Request r) {
        return new JsonParser().parse(r.bodyText()).getAsJsonObject();
    }

    private static boolean expired(String end) {
        try {
            // the app's form: yyyy-MM-dd'T'HH:mm:ss in UTC, a fraction after the '.'
            return !end.isEmpty()
                    && new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z").parse(end.split("\\.")[0] + " +0000").before(new Date());
        } catch (java.text.ParseException e) {
            return false;
        }
    }

    private static byte[] bytes(StringBuilder text) {
        return text.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
