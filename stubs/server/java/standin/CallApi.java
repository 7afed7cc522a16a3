package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Stand-in for the app's backend: the rescue-call service's HTTP forms (HttpConfig's video and EOC servers; the
 * form fields of each request class of call/data/http/post, query and urlencoded body alike; sign is not checked).
 * - /skxbState/service/tcp/outer/v1.0/getTcpConfig: {success, data {ip, port}} of CallSocket on this machine;
 * - /skxb_gw/service/junjieDevice/srCollisionLogin, .../common-open/lisencesRegist, .../device/lisencesRegist,
 *   .../device/regist: register a device (imei, mobile, car...): valid until "call.validUntil", with the service items
 *   of "call.items"; another phone's device is refused (151106), a form without imei or mobile too (151105);
 * - .../junjieDevice/carGuardLogin (login), .../junjieDevice/existLogin, .../junjieDevice/findRegisterInfo,
 *   .../device/check: the registered device {terminal, serviceValidity, serviceItem {proItemList}}, or 151107;
 * - .../junjieDevice/updateUser (bind phone), .../junjieDevice/untie (unbind), .../junjieDevice/addCar;
 * - .../navigation/emergency (rescue upload), .../call/callBack, .../navigation/uploadLocation (position): kept;
 * - .../common-open/getRescueInfo (the device's rescues), .../common-open/renewProductInfo (its validity and the renew
 *   products of "call.products"), .../common-open/queryViolation (its car's "call.violations").
 * State: "call" ({devices, rescues, positions, validUntil, items, products, violations}).
 */
public final class CallApi implements Route {
    private final Store store;
    private final CallSocket socket;

    public CallApi(Store store, CallSocket socket) {
        this.store = store;
        this.socket = socket;
    }

    @Override
    public Reply handle(Request r) throws Exception {
        if (r.host.startsWith("192.168.")) {
            return null;
        }
        String path = r.path;
        Map<String, String> f = r.form();
        if (path.endsWith("/getTcpConfig")) {
            int port = socket.port();
            return Reply.json(ok(EnvelopeApi.obj("ip", "127.0.0.1", "port", String.valueOf(port))).toString());
        }
        if (!path.startsWith("/skxb_gw/service/")) {
            return null;
        }
        String op = path.substring("/skxb_gw/service/".length());
        JsonObject out;
        synchronized (store) {
            out = handle(op, f);
        }
        return out == null ? null : Reply.json(out.toString());
    }

    private JsonObject handle(String op, Map<String, String> f) {
        JsonObject call = store.object("call");
        JsonObject device = device(f.get("imei"));
        switch (op) {
            case "junjieDevice/srCollisionLogin":
            case "common-open/lisencesRegist":
            case "device/lisencesRegist":
            case "device/regist":
                if (isEmpty(f.get("imei")) || isEmpty(f.get("mobile"))) {
                    return fail("151105", "imei and mobile are needed");
                }
                if (device != null && !f.get("mobile").equals(EnvelopeApi.str(device, "mobile"))) {
                    return fail("151106", "the device is registered to another phone");
                }
                if (device == null) {
                    device = new JsonObject();
                    long id = store.nextId();
                    device.addProperty("terminalId", String.valueOf(id));
                    device.addProperty("platformsTerminalId", "T" + id);
                    device.addProperty("cid", String.valueOf(store.nextId()));
                    device.addProperty("serviceValidity", EnvelopeApi.str(call, "validUntil"));
                    JsonElement items = call.get("items");
                    device.add("proItemList", items == null ? new JsonArray() : items.deepCopy());
                    EnvelopeApi.list(call, "devices").add(device);
                }
                for (Map.Entry<String, String> e : f.entrySet()) {
                    if (!e.getKey().equals("sign") && !e.getKey().equals("nonce") && !e.getKey().equals("timestamp")) {
                        device.addProperty(e.getKey(), e.getValue());
                    }
                }
                return ok(view(device));
            case "junjieDevice/carGuardLogin":
            case "junjieDevice/existLogin":
            case "junjieDevice/findRegisterInfo":
            case "device/check":
                if (device == null) {
                    return fail("151107", "the device is not registered");
                }
                if (f.containsKey("curIp")) {
                    device.addProperty("curIp", f.get("curIp"));
                }
                return ok(view(device));
            default:
                break;
        }
        if (device == null && f.containsKey("cid")) {
            for (JsonElement e : EnvelopeApi.list(call, "devices")) {
                device = f.get("cid").equals(EnvelopeApi.str(e.getAsJsonObject(), "cid")) ? e.getAsJsonObject() : device;
            }
        }
        switch (op) {
            case "navigation/emergency":
            case "call/callBack":
                return ok(keep(call, "rescues", f));
            case "navigation/uploadLocation":
                return ok(keep(call, "positions", f));
            default:
                break;
        }
        if (device == null) {
            return op.startsWith("junjieDevice/") || op.startsWith("common-open/") ? fail("151107", "the device is not registered") : null;
        }
        switch (op) {
            case "junjieDevice/updateUser":
                device.addProperty("mobile", f.get("mobile"));
                return ok(view(device));
            case "junjieDevice/untie":
                EnvelopeApi.list(call, "devices").remove(device);
                return ok(new JsonObject());
            case "junjieDevice/addCar":
                device.add("car", keep(device, "cars", f));
                return ok(view(device));
            case "common-open/getRescueInfo":
                JsonArray mine = new JsonArray();
                for (JsonElement e : EnvelopeApi.list(call, "rescues")) {
                    if (EnvelopeApi.str(e.getAsJsonObject(), "imei").equals(EnvelopeApi.str(device, "imei"))) {
                        mine.add(e);
                    }
                }
                return ok(mine);
            case "common-open/renewProductInfo":
                JsonObject renew = EnvelopeApi.obj("serviceValidity", EnvelopeApi.str(device, "serviceValidity"));
                renew.add("products", EnvelopeApi.list(call, "products"));
                return ok(renew);
            case "common-open/queryViolation":
                JsonArray found = new JsonArray();
                for (JsonElement e : EnvelopeApi.list(call, "violations")) {
                    String car = EnvelopeApi.str(e.getAsJsonObject(), "carCode");
                    if (car.equals(f.get("carCode")) || car.equals(EnvelopeApi.str(device, "carCode"))) {
                        found.add(e);
                    }
                }
                return ok(found);
            default:
                return null;
        }
    }

    /** YiCheAnUserBean: the terminal, its validity and its service items */
    private static JsonObject view(JsonObject device) {
        JsonObject terminal = new JsonObject();
        for (String key : new String[]{"terminalId", "platformsTerminalId", "imei", "cid", "mobile", "curIp"}) {
            terminal.addProperty(key, EnvelopeApi.str(device, key));
        }
        JsonObject out = new JsonObject();
        out.add("terminal", terminal);
        out.addProperty("serviceValidity", EnvelopeApi.str(device, "serviceValidity"));
        JsonObject item = new JsonObject();
        item.add("proItemList", EnvelopeApi.list(device, "proItemList"));
        out.add("serviceItem", item);
        return out;
    }

    private JsonObject device(String imei) {
        for (JsonElement e : EnvelopeApi.list(store.object("call"), "devices")) {
            if (EnvelopeApi.str(e.getAsJsonObject(), "imei").equals(imei)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject keep(JsonObject owner, String key, Map<String, String> f) {
        JsonObject item = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            item.addProperty(e.getKey(), e.getValue());
        }
        item.addProperty("id", String.valueOf(store.nextId()));
        item.addProperty("createTs", System.currentTimeMillis());
        EnvelopeApi.list(owner, key).add(item);
        return item;
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("success", "true");
        out.add("data", data);
        return out;
    }

    private static JsonObject fail(String code, String error) {
        return EnvelopeApi.obj("success", "false", "errorCode", code, "error", error);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
