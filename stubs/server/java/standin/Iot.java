/*
 * Answers the IoT, sign-in and WeChat calls from the shared store rather than a remote service, so
 * each code, token, session and device exists only as an entry in that store, with no expiry, and
 * is checked only as far as the lookups here go.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;

/**
 * Stand-in for the Aliyun IoT API (api.link.aliyun.com, api-iot.*.aliyuncs.com), its MobileChannel downstream poll,
 * and the sign-in hosts the SDK stand-ins call: OpenAccount authCodeLogin, Taobao member auth, JD OAuth
 * (contract: /work/tools/reports/sdk-iot-contract.md). Devices are the "boxes" of Backend: {"id","iotId",
 * "productKey","deviceName","nickName","status","properties":{name:{"value","time"}},"timeline":[...],
 * "bindings":[{"identityId","owned"}],"users":[backend bindings]}. Store key "iot" holds sessions, tokens, the
 * downstream queues and video plans; "taobao" is the Taobao account signed in on the phone, if any.
 */
final class Iot implements Route {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store mStore;

    Iot(Store store) {
        mStore = store;
    }

    @Override
    public Reply handle(Request r) throws Exception {
        boolean api = r.host.equals("api.link.aliyun.com") || r.host.startsWith("api-iot.");
        if (r.host.equals("api.weixin.qq.com")) {
            return weChat(r.path, r.query);
        }
        if (!api && !r.host.endsWith("openaccount.aliyun.com") && !r.host.equals("oauth.taobao.com")
                && !r.host.equals("oauth.jd.com")) {
            return null;
        }
        JsonObject body = r.body.length == 0 ? new JsonObject() : new JsonParser().parse(r.bodyText()).getAsJsonObject();
        synchronized (mStore) {
            JsonObject iot = mStore.object("iot");
            if (r.path.equals("/api/login/authCodeLogin")) {
                JsonElement userId = mStore.object("authCodes").remove(body.get("authCode").getAsString());
                if (userId == null) {
                    return answer(null, 401, "invalid auth code", null);
                }
                String sid = token();
                map(iot, "sids").add(sid, userId);
                JsonObject data = new JsonObject();
                data.addProperty("sid", sid);
                data.add("openId", userId);
                return answer(null, 200, "ok", data);
            }
            if (r.path.equals("/api/member/auth")) {
                JsonElement account = mStore.object("taobao").get("openId");
                return account == null ? answer(null, 401, "no Taobao account signed in", null)
                        : answer(null, 200, "ok", mStore.object("taobao"));
            }
            if (r.path.equals("/api/authorize")) {
                JsonObject data = new JsonObject();
                data.addProperty("code", token());
                data.add("state", body.get("state"));
                map(iot, "jdCodes").add(data.get("code").getAsString(), body.get("appKey"));
                return answer(null, 200, "ok", data);
            }
            if (!api) {
                return null;
            }
            String id = body.has("id") ? body.get("id").getAsString() : null;
            JsonObject p = body.get("params") instanceof JsonObject ? body.getAsJsonObject("params") : new JsonObject();
            if (r.path.equals("/account/createSessionByAuthCode")) {
                JsonElement userId = map(iot, "sids").get(p.get("authCode").getAsString());
                JsonObject user = userId == null ? null
                        : Backend.find(mStore.list("users"), "id", userId.getAsString());
                if (user == null) {
                    return answer(id, 401, "invalid session", null);
                }
                if (!user.has("identityId")) {
                    user.addProperty("identityId", "id-" + token());
                }
                String iotToken = token();
                map(iot, "tokens").add(iotToken, user.get("identityId"));
                JsonObject data = new JsonObject();
                data.add("identityId", user.get("identityId"));
                data.addProperty("iotToken", iotToken);
                return answer(id, 200, "ok", data);
            }
            if (r.path.equals("/app/usage/track")) {
                return answer(id, 200, "ok", null);
            }
            JsonObject request = body.getAsJsonObject("request");
            JsonElement identity = request == null || !request.has("iotToken") ? null
                    : map(iot, "tokens").get(request.get("iotToken").getAsString());
            if (identity == null) {
                return answer(id, 401, "iotToken invalid", null);
            }
            return call(id, r.path, p, identity.getAsString(), iot);
        }
    }

    private Reply call(String id, String path, JsonObject p, String identity, JsonObject iot) {
        JsonObject box = p.has("iotId") ? Backend.find(mStore.list("boxes"), "iotId", p.get("iotId").getAsString()) : null;
        JsonObject binding = box == null ? null : Backend.find(box.getAsJsonArray("bindings"), "identityId", identity);
        switch (path) {
            case "/app/down/poll":
                JsonArray queue = map(map(iot, "downstream"), identity).has("queue")
                        ? map(map(iot, "downstream"), identity).remove("queue").getAsJsonArray() : new JsonArray();
                return answer(id, 200, "ok", queue);
            case "/uc/listBindingByAccount":
                JsonArray devices = new JsonArray();
                for (JsonElement e : mStore.list("boxes")) {
                    JsonObject b = e.getAsJsonObject();
                    if (b.has("bindings") && Backend.find(b.getAsJsonArray("bindings"), "identityId", identity) != null) {
                        devices.add(device(b, identity));
                    }
                }
                JsonObject list = new JsonObject();
                list.add("data", devices);
                list.addProperty("total", devices.size());
                return answer(id, 200, "ok", list);
            case "/awss/token/get":
                return answer(id, 200, "ok", new JsonPrimitive(awssToken(p)));
            case "/awss/enrollee/user/bind":
            case "/awss/gprs/user/bind":
            case "/awss/subdevice/bind":
                return bind(id, p, identity);
            default:
                break;
        }
        if (binding == null) {
            return answer(id, 6205, "device not bound to this account", null);
        }
        switch (path) {
            case "/uc/getByAccountAndDev":
                return answer(id, 200, "ok", device(box, identity));
            case "/uc/setDeviceNickName":
                box.add("nickName", p.get("nickName"));
                return answer(id, 200, "ok", null);
            case "/uc/unbindAccountAndDev":
                box.getAsJsonArray("bindings").remove(binding);
                return answer(id, 200, "ok", null);
            case "/thing/properties/get":
                return answer(id, 200, "ok", map(box, "properties"));
            case "/thing/properties/set":
                return setProperties(id, box, p.getAsJsonObject("items"), iot);
            case "/thing/property/timeline/get":
                return timeline(id, box, p);
            case "/vision/customer/stream/get":
                if (!box.has("status") || box.get("status").getAsInt() != 1) {
                    return answer(id, 9201, "device offline", null);
                }
                JsonObject stream = new JsonObject();
                stream.add("iotId", box.get("iotId"));
                stream.add("streamType", p.get("streamType"));
                return answer(id, 200, "ok", stream);
            case "/vision/customer/eventrecord/plan/set":
                JsonObject plan = p.deepCopy();
                plan.addProperty("planId", token());
                map(iot, "plans").add(plan.get("planId").getAsString(), plan);
                JsonObject planId = new JsonObject();
                planId.add("planId", plan.get("planId"));
                return answer(id, 200, "ok", planId);
            case "/vision/customer/eventrecord/plan/bind":
                if (!map(iot, "plans").has(p.get("planId").getAsString())) {
                    return answer(id, 404, "no such plan", null);
                }
                box.add("planId", p.get("planId"));
                return answer(id, 200, "ok", null);
            case "/vision/customer/eventrecord/plan/getbyiotid":
                return answer(id, 200, "ok", box.has("planId") ? map(iot, "plans").get(box.get("planId").getAsString()) : null);
            case "/vision/customer/stream/stop":
            case "/vision/customer/cloudstorage/presented/consume":
            case "/vision/customer/cloudstorage/presented/query":
                return answer(id, 200, "ok", null);
            default:
                return answer(id, 404, "no such api: " + path, null);
        }
    }

    /**
     * WeChat OAuth (LoginService.getWXAccessToken, getWXUserInfo): a code from the WeChat app buys a token for the
     * WeChat account signed in on the phone (store key "wechat": {"openid","nickname","headimgurl"}).
     */
    private Reply weChat(String path, Map<String, String> q) {
        synchronized (mStore) {
            JsonObject account = mStore.object("wechat");
            JsonObject tokens = map(mStore.object("iot"), "wxTokens");
            JsonObject answer = new JsonObject();
            // The real WeChat endpoint checks the appid, the secret and that the code was one it
            // issued; this stub ignores appid and secret and accepts any non-empty code, answering
            // for whichever account is stored under "wechat". Its answer also has no
            // refresh_token, which the real one includes.
            if (path.equals("/sns/oauth2/access_token") && account.has("openid") && q.get("code") != null
                    && !q.get("code").isEmpty()) {
                answer.addProperty("access_token", token());
                // expires_in says 7200 seconds as WeChat does, but the stub never removes a token
                // from "wxTokens", so a token issued here keeps working for userinfo indefinitely.
                answer.addProperty("expires_in", 7200);
                answer.add("openid", account.get("openid"));
                answer.addProperty("scope", "snsapi_userinfo");
                tokens.add(answer.get("access_token").getAsString(), account.get("openid"));
            } else if (path.equals("/sns/userinfo") && q.get("access_token") != null
                    && tokens.has(q.get("access_token")) && tokens.get(q.get("access_token")).equals(account.get("openid"))) {
                answer = account;
            } else {
                // WeChat gives a bad or reused code its own errcode (40029), distinct from the one
                // for a bad access token; this stub answers every failed call, whatever the path,
                // with 40001.
                answer.addProperty("errcode", 40001);
                answer.addProperty("errmsg", "invalid code or access_token");
            }
            return Reply.json(answer.toString());
        }
    }

    /** The device's bind token, made when it first asks (the device has come onto the network). */
    private String awssToken(JsonObject p) {
        JsonObject box = deviceByName(p);
        if (box == null) {
            box = new JsonObject();
            box.addProperty("id", String.valueOf(mStore.nextId()));
            box.addProperty("iotId", token());
            box.add("productKey", p.get("productKey"));
            box.add("deviceName", p.get("deviceName"));
            box.addProperty("status", 1);
            box.add("bindings", new JsonArray());
            box.add("users", new JsonArray());
            mStore.list("boxes").add(box);
        }
        box.addProperty("bindToken", token());
        return box.get("bindToken").getAsString();
    }

    private Reply bind(String id, JsonObject p, String identity) {
        JsonObject box = deviceByName(p);
        if (box == null || !box.has("bindToken") || !box.get("bindToken").equals(p.get("token"))) {
            return answer(id, 6221, "bind token invalid", null);
        }
        box.remove("bindToken");
        JsonArray bindings = box.getAsJsonArray("bindings");
        if (Backend.find(bindings, "identityId", identity) == null) {
            JsonObject binding = new JsonObject();
            binding.addProperty("identityId", identity);
            binding.addProperty("owned", bindings.size() == 0 ? 1 : 0);
            bindings.add(binding);
        }
        return answer(id, 200, "ok", box.get("iotId"));
    }

    private JsonObject deviceByName(JsonObject p) {
        for (JsonElement e : mStore.list("boxes")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("productKey").equals(p.get("productKey")) && b.get("deviceName").equals(p.get("deviceName"))) {
                return b;
            }
        }
        return null;
    }

    private static JsonObject device(JsonObject box, String identity) {
        JsonObject device = new JsonObject();
        for (String field : new String[]{"iotId", "productKey", "deviceName", "nickName", "status", "avatarUrl"}) {
            if (box.has(field)) {
                device.add(field, box.get(field));
            }
        }
        device.addProperty("thingType", "DEVICE");
        device.addProperty("identityId", identity);
        device.addProperty("owned", Backend.find(box.getAsJsonArray("bindings"), "identityId", identity).get("owned").getAsInt());
        return device;
    }

    /** Sets each item, keeps it on the timeline and queues a /thing/properties message for every bound account. */
    private Reply setProperties(String id, JsonObject box, JsonObject items, JsonObject iot) {
        long now = System.currentTimeMillis();
        JsonObject changed = new JsonObject();
        for (Map.Entry<String, JsonElement> item : items.entrySet()) {
            JsonObject value = new JsonObject();
            value.add("value", item.getValue());
            value.addProperty("time", now);
            map(box, "properties").add(item.getKey(), value);
            changed.add(item.getKey(), value);
            JsonObject point = value.deepCopy();
            point.addProperty("identifier", item.getKey());
            if (!box.has("timeline")) {
                box.add("timeline", new JsonArray());
            }
            box.getAsJsonArray("timeline").add(point);
        }
        JsonObject data = new JsonObject();
        data.add("iotId", box.get("iotId"));
        data.add("items", changed);
        JsonObject message = new JsonObject();
        message.addProperty("method", "/thing/properties");
        message.add("data", data);
        for (JsonElement b : box.getAsJsonArray("bindings")) {
            JsonObject queue = map(map(iot, "downstream"), b.getAsJsonObject().get("identityId").getAsString());
            if (!queue.has("queue")) {
                queue.add("queue", new JsonArray());
            }
            queue.getAsJsonArray("queue").add(message);
        }
        return answer(id, 200, "ok", null);
    }

    private Reply timeline(String id, JsonObject box, JsonObject p) {
        long start = p.get("start").getAsLong();
        long end = p.get("end").getAsLong();
        int size = p.get("pageSize").getAsInt();
        JsonArray items = new JsonArray();
        JsonArray timeline = box.has("timeline") ? box.getAsJsonArray("timeline") : new JsonArray();
        boolean ascending = p.get("ordered").getAsBoolean();
        for (int i = 0; i < timeline.size() && items.size() < size; i++) {
            JsonObject point = timeline.get(ascending ? i : timeline.size() - 1 - i).getAsJsonObject();
            long t = point.get("time").getAsLong();
            if (point.get("identifier").equals(p.get("identifier")) && t >= start && t <= end) {
                JsonObject item = new JsonObject();
                item.add("data", point.get("value"));
                item.addProperty("timestamp", t);
                items.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return answer(id, 200, "ok", data);
    }

    private static JsonObject map(JsonObject parent, String key) {
        if (!parent.has(key)) {
            parent.add(key, new JsonObject());
        }
        return parent.getAsJsonObject(key);
    }

    private static String token() {
        return Long.toHexString(RANDOM.nextLong() & Long.MAX_VALUE);
    }

    private static Reply answer(String id, int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        answer.addProperty("localizedMsg", message);
        answer.add("data", data == null ? JsonNull.INSTANCE : data);
        return Reply.json(answer.toString());
    }
}
