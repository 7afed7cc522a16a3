package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the car-box backend (com.obririx.utils.net.Urls and its Retrofit services, on whatever host a caller
 * names: api.carbox.example, iov.example, api.fleet.example, iov.vendor.example, vehicle.example ...), the version
 * files of app.iov.* and the OSS side (STS token, object PUT and GET). Answers are {"status":0,"msg","data"}, 0 = ok.
 * Store keys: "users", "sms", "authCodes", "boxes" (each with its "users" bindings), "cars", "alarms", "trails",
 * "firmware", "versions", "feedback", "files" (object key to base64 bytes).
 * A test reads the SMS code it was "sent" with GET /standin/sms?phone=...
 */
final class Backend implements Route {

    private static final SecureRandom RANDOM = new SecureRandom();
    private final Store mStore;

    Backend(Store store) {
        mStore = store;
    }

    @Override
    public Reply handle(Request r) throws Exception {
        if (r.host.startsWith("192.168.")) {
            return null;
        }
        if (r.host.contains(".oss-")) {
            return oss(r);
        }
        if (r.path.endsWith("/version.json") && r.host.startsWith("app.")) {
            return version(r);
        }
        String name = r.path.substring(r.path.lastIndexOf('/', r.path.lastIndexOf('/') - 1) + 1);
        Map<String, String> q = r.form();
        synchronized (mStore) {
            switch (name) {
                case "standin/sms":
                    return Reply.json(String.valueOf(mStore.object("sms").get(q.get("phone"))));
                case "sms/send_code.hz":
                    return sendCode(q.get("phone"), q.get("type"));
                case "alibase/get_authcode.hz":
                    return login(q);
                case "businessuser/register_phone.hz":
                    return register(q);
                case "businessuser/forgetpassword.hz":
                    return forgetPassword(q.get("phone"), q.get("password"));
                case "businessuser/update_identityid.hz":
                    return updateIdentityId(q);
                case "businessuser/select_detail_by_identityid.hz":
                    return user(find(mStore.list("users"), "identityId", q.get("identityId")), false);
                case "businessuser/select_detail.hz":
                    return user(find(mStore.list("users"), "id", q.get("id")), false);
                case "businessuser/select_detail_include_photo.hz":
                    return user(find(mStore.list("users"), "id", q.get("id")), true);
                case "businessuser/save.hz":
                    return saveUser(json(r));
                case "businessuser/update_user_photo.hz":
                    return updatePhoto(r);
                case "userview/save.hz":
                    return feedback(json(r));
                case "osstoken/get.hz":
                    return ossToken();
                case "uploadfiledvr/get_fileurl.dev":
                    return fileUrl(q.get("key"));
                case "carboxuser/get_list.dev":
                    return boxUsers(q);
                case "carbox/select_detail.dev":
                    return boxDetail(find(mStore.list("boxes"), "id", q.get("id")));
                case "carbox/select_detail_by_iotId.dev":
                    return boxDetail(find(mStore.list("boxes"), "iotId", q.get("iotId")));
                case "carbox/select_detail_by_devicename.dev":
                    return boxDetail(find(mStore.list("boxes"), "deviceName", q.get("deviceName")));
                case "carboxuser/check_bindbox.dev":
                    return checkBindBox(q);
                case "carboxuser/unbind.dev":
                    return unbind(q.get("identityId"), q.get("iotId"));
                case "carboxvin/select_detail_by_boxKeyid.dev":
                    JsonObject car = find(mStore.list("cars"), "boxKeyid", q.get("boxKeyid"));
                    return car == null ? fail("no car for this box") : ok(car);
                case "carboxvin/save.dev":
                    return saveCar(json(r));
                case "version/select_last_one.hz":
                    return firmware(q.get("otaType"), q.get("otaTypeModel"));
                case "msg/get_alarmmsg_list_not_split.hz":
                    return alarms(q.get("userKeyid"));
                case "msg/read_alarmmsg.hz":
                    return readAlarm(q);
                case "gps/get_trail_gps_data.gps":
                    return trail(q);
                case "gps/get_devicename_gpstime_list.gps":
                    return sections(q);
                case "gps/get_city_visit_count.gps":
                    return cityCounts(q.get("deviceName"));
                case "gps/delete_trail_gpsdata.gps":
                case "gps/delete_all_trail_gpsdata.gps":
                    return deleteTrail(q.get("deviceName"), q.get("startTime"));
                default:
                    return null;
            }
        }
    }

    // ---- accounts ----

    private Reply sendCode(String phone, String type) {
        boolean known = find(mStore.list("users"), "phone", phone) != null;
        if ("1".equals(type) && known) {
            return fail("phone already registered");
        }
        if ("2".equals(type) && !known) {
            return fail("phone not registered");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("type", type);
        sms.addProperty("code", code);
        mStore.object("sms").add(phone, sms);
        // the app checks the code itself, so the backend hands it over
        return ok(new JsonPrimitive(code));
    }

    private Reply register(Map<String, String> q) {
        if (find(mStore.list("users"), "phone", q.get("phone")) != null) {
            return fail("phone already registered");
        }
        JsonObject user = newUser(q.get("appType"));
        user.addProperty("phone", q.get("phone"));
        user.addProperty("password", q.get("password"));
        return user(user, false);
    }

    private JsonObject newUser(String appType) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(mStore.nextId()));
        user.addProperty("appType", appType == null ? "10" : appType);
        mStore.list("users").add(user);
        return user;
    }

    /** get_authcode.hz: a phone login checks the password; a third-party login finds or makes its user. */
    private Reply login(Map<String, String> q) {
        String type = q.get("loginType");
        JsonObject user;
        boolean isNew = false;
        if ("phone".equals(type)) {
            user = find(mStore.list("users"), "phone", q.get("phone"));
            if (user == null) {
                return fail("phone not registered");
            }
            if (!user.get("password").getAsString().equals(q.get("password"))) {
                return fail("wrong password");
            }
        } else {
            user = find(mStore.list("users"), type + "OpenId", q.get("openId"));
            if (user == null) {
                isNew = true;
                user = newUser(q.get("appType"));
                user.addProperty(type + "OpenId", q.get("openId"));
                user.addProperty("nickName", q.get("nickName"));
                user.addProperty("avatarUrl", q.get("avatarUrl"));
            }
        }
        String authCode = Long.toHexString(RANDOM.nextLong());
        mStore.object("authCodes").addProperty(authCode, user.get("id").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("authCode", authCode);
        data.add("appType", user.get("appType"));
        data.addProperty("isNewUser", isNew ? "1" : "0");
        return ok(data);
    }

    private Reply forgetPassword(String phone, String password) {
        JsonObject user = find(mStore.list("users"), "phone", phone);
        if (user == null) {
            return fail("phone not registered");
        }
        user.addProperty("password", password);
        return ok(new JsonPrimitive("ok"));
    }

    /** The OpenAccount openId of a session is the user's id (see Iot). */
    private Reply updateIdentityId(Map<String, String> q) {
        JsonObject user = find(mStore.list("users"), "id", q.get("openId"));
        if (user == null) {
            return fail("no such user");
        }
        user.addProperty("identityId", q.get("identityId"));
        user.addProperty("loginType", q.get("loginType"));
        return ok(new JsonPrimitive(q.get("identityId")));
    }

    private Reply user(JsonObject user, boolean photo) {
        if (user == null) {
            return fail("no such user");
        }
        JsonObject data = user.deepCopy();
        if (photo && user.has("avatarUrl") && mStore.object("files").has(user.get("avatarUrl").getAsString())) {
            data.addProperty("avatarUrl", objectUrl(user.get("avatarUrl").getAsString()));
        }
        return ok(data);
    }

    /** businessuser/save.hz: the body's "id" is the user's id or identity id; its other fields are saved. */
    private Reply saveUser(JsonObject body) {
        String id = body.get("id").getAsString();
        JsonObject user = find(mStore.list("users"), "id", id);
        if (user == null) {
            user = find(mStore.list("users"), "identityId", id);
        }
        if (user == null) {
            return fail("no such user");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id")) {
                user.add(e.getKey(), e.getValue());
            }
        }
        return user(user, false);
    }

    private Reply updatePhoto(Request r) {
        Map<String, byte[]> parts = multipart(r);
        String identityId = new String(parts.get("identityId"), StandardCharsets.UTF_8);
        JsonObject user = find(mStore.list("users"), "identityId", identityId);
        if (user == null || !parts.containsKey("file")) {
            return fail("no such user");
        }
        String key = "avatar/" + user.get("id").getAsString() + "-" + mStore.nextId() + ".png";
        mStore.object("files").addProperty(key, Base64.getEncoder().encodeToString(parts.get("file")));
        user.addProperty("avatarUrl", key);
        return ok(new JsonPrimitive(key));
    }

    private Reply feedback(JsonObject body) {
        body.addProperty("id", String.valueOf(mStore.nextId()));
        mStore.list("feedback").add(body);
        return ok(body);
    }

    // ---- boxes and cars ----

    /** get_list.dev: the box bindings of a user (userKeyid) or the users of a box (boxKeyid). */
    private Reply boxUsers(Map<String, String> q) {
        JsonArray records = new JsonArray();
        for (JsonElement e : mStore.list("boxes")) {
            JsonObject box = e.getAsJsonObject();
            if (!box.has("users")) {
                continue;
            }
            for (JsonElement b : box.getAsJsonArray("users")) {
                JsonObject binding = b.getAsJsonObject();
                if (binding.get("userKeyid").getAsString().equals(q.get("userKeyid"))
                        || box.get("id").getAsString().equals(q.get("boxKeyid"))) {
                    JsonObject record = boxRecord(box);
                    record.add("userKeyid", binding.get("userKeyid"));
                    record.add("identityId", binding.get("identityId"));
                    record.add("isAdmin", binding.get("isAdmin"));
                    records.add(record);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("records", records);
        return ok(data);
    }

    private JsonObject boxRecord(JsonObject box) {
        JsonObject record = new JsonObject();
        record.add("boxKeyid", box.get("id"));
        for (String field : new String[]{"deviceName", "iotId", "productKey", "boxImei"}) {
            if (box.has(field)) {
                record.add(field, box.get(field));
            }
        }
        record.addProperty("isOnline", box.has("status") && box.get("status").getAsInt() == 1 ? "1" : "0");
        JsonObject car = find(mStore.list("cars"), "boxKeyid", box.get("id").getAsString());
        if (car != null) {
            record.add("dataInfo", car);
        }
        return record;
    }

    private Reply boxDetail(JsonObject box) {
        if (box == null) {
            return fail("no such box");
        }
        JsonObject record = boxRecord(box);
        record.addProperty("boxIccid", EnvelopeApi.boxIccid(mStore, record.has("boxImei") ? record.get("boxImei").getAsString() : ""));
        return ok(record);
    }

    /** check_bindbox.dev: after the IoT bind, the backend records the user on the box (the first one is admin). */
    private Reply checkBindBox(Map<String, String> q) {
        JsonObject box = find(mStore.list("boxes"), "iotId", q.get("iotId"));
        if (box == null) {
            return fail("box not bound in the cloud");
        }
        JsonArray users = box.getAsJsonArray("users");
        if (find(users, "userKeyid", q.get("userKeyid")) == null) {
            JsonObject binding = new JsonObject();
            binding.addProperty("userKeyid", q.get("userKeyid"));
            binding.addProperty("identityId", q.get("identityId"));
            binding.addProperty("isAdmin", users.size() == 0 ? 1 : 0);
            users.add(binding);
        }
        return ok(box.get("id"));
    }

    private Reply unbind(String identityId, String iotId) {
        JsonObject box = find(mStore.list("boxes"), "iotId", iotId);
        JsonObject binding = box == null ? null : find(box.getAsJsonArray("users"), "identityId", identityId);
        if (binding == null) {
            return fail("not bound");
        }
        box.getAsJsonArray("users").remove(binding);
        return ok(JsonNull.INSTANCE);
    }

    private Reply saveCar(JsonObject body) {
        String boxId = body.get("boxKeyid").getAsString();
        JsonObject box = find(mStore.list("boxes"), "id", boxId);
        if (box == null) {
            return fail("no such box");
        }
        JsonObject car = find(mStore.list("cars"), "boxKeyid", boxId);
        if (car == null) {
            car = new JsonObject();
            car.addProperty("id", String.valueOf(mStore.nextId()));
            mStore.list("cars").add(car);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id")) {
                car.add(e.getKey(), e.getValue());
            }
        }
        return ok(boxRecord(box));
    }

    // ---- versions, alarms, trails ----

    /** app.iov.*.example/{app,ciot,whale}/version.json: the stored "versions" entry of that kind. */
    private Reply version(Request r) {
        String kind = r.path.substring(1, r.path.indexOf('/', 1));
        synchronized (mStore) {
            JsonElement version = mStore.object("versions").get(kind);
            return version == null ? Reply.notFound() : Reply.json(version.toString());
        }
    }

    /** The last firmware of that type and model ("firmware" in the order it was published). */
    private Reply firmware(String otaType, String model) {
        JsonObject last = null;
        for (JsonElement e : mStore.list("firmware")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("otaType").getAsString().equals(otaType) && f.get("otaTypeModel").getAsString().equals(model)) {
                last = f;
            }
        }
        return last == null ? fail("no version") : ok(last);
    }

    /** Each alarm is {"userKeyid","deviceName","batchId","read","event":{...}}; the unread ones go out as JSON text. */
    private Reply alarms(String userId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : mStore.list("alarms")) {
            JsonObject alarm = e.getAsJsonObject();
            if (alarm.get("userKeyid").getAsString().equals(userId) && !alarm.get("read").getAsBoolean()) {
                list.add(alarm.get("event").toString());
            }
        }
        return ok(list);
    }

    private Reply readAlarm(Map<String, String> q) {
        int marked = 0;
        for (JsonElement e : mStore.list("alarms")) {
            JsonObject alarm = e.getAsJsonObject();
            if (alarm.get("userKeyid").getAsString().equals(q.get("userKeyid"))
                    && alarm.get("batchId").getAsString().equals(q.get("batchId"))
                    && alarm.get("deviceName").getAsString().equals(q.get("deviceName"))) {
                alarm.addProperty("read", true);
                marked++;
            }
        }
        return marked == 0 ? fail("no such message") : ok(new JsonPrimitive(String.valueOf(marked)));
    }

    /**
     * "trails" holds the points the boxes uploaded: {"deviceName","timePoint" (ms),"lat","lng","speed","bearing",
     * "altitude","city"}, in time order. get_trail_gps_data: the day startTime names, or with num only the num-th
     * drive of that day (the caller passes the section it picked).
     */
    private Reply trail(Map<String, String> q) throws Exception {
        long from = time(q.get("startTime"));
        java.util.List<JsonArray> drives = drives(q.get("deviceName"), from, from + 86400000L);
        JsonArray points = new JsonArray();
        if (q.containsKey("num")) {
            int n = Integer.parseInt(q.get("num"));
            return n >= 1 && n <= drives.size() ? ok(drives.get(n - 1)) : fail("no such section");
        }
        for (JsonArray drive : drives) {
            points.addAll(drive);
        }
        return ok(points);
    }

    /** get_devicename_gpstime_list: the drives between the days start and end, as local start and end times. */
    private Reply sections(Map<String, String> q) throws Exception {
        java.text.SimpleDateFormat local = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        JsonArray sections = new JsonArray();
        for (JsonArray drive : drives(q.get("deviceName"), time(q.get("start")), time(q.get("end")) + 86400000L)) {
            JsonObject section = new JsonObject();
            section.addProperty("startTime", local.format(drive.get(0).getAsJsonObject().get("timePoint").getAsLong()));
            section.addProperty("endTime",
                    local.format(drive.get(drive.size() - 1).getAsJsonObject().get("timePoint").getAsLong()));
            sections.add(section);
        }
        return ok(sections);
    }

    /** The device's points in [from, to), split into drives where they pause for more than 10 minutes. */
    private java.util.List<JsonArray> drives(String deviceName, long from, long to) {
        java.util.List<JsonArray> drives = new java.util.ArrayList<>();
        long last = Long.MIN_VALUE;
        for (JsonElement e : mStore.list("trails")) {
            JsonObject p = e.getAsJsonObject();
            long t = p.get("timePoint").getAsLong();
            if (!p.get("deviceName").getAsString().equals(deviceName) || t < from || t >= to) {
                continue;
            }
            if (drives.isEmpty() || t - last > 600000L) {
                drives.add(new JsonArray());
            }
            drives.get(drives.size() - 1).add(p);
            last = t;
        }
        return drives;
    }

    private Reply cityCounts(String deviceName) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : mStore.list("trails")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("deviceName").getAsString().equals(deviceName) && p.has("city")) {
                counts.merge(p.get("city").getAsString(), 1, Integer::sum);
            }
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) {
            JsonObject city = new JsonObject();
            city.addProperty("city", c.getKey());
            city.addProperty("count", c.getValue());
            list.add(city);
        }
        return ok(list);
    }

    /** Deletes the device's points of the day startTime names, or all of them without startTime. */
    private Reply deleteTrail(String deviceName, String day) throws Exception {
        long from = day == null ? Long.MIN_VALUE : time(day);
        long to = day == null ? Long.MAX_VALUE : from + 86400000L;
        JsonArray kept = new JsonArray();
        int deleted = 0;
        for (JsonElement e : mStore.list("trails")) {
            JsonObject p = e.getAsJsonObject();
            long t = p.get("timePoint").getAsLong();
            if (p.get("deviceName").getAsString().equals(deviceName) && t >= from && t < to) {
                deleted++;
            } else {
                kept.add(p);
            }
        }
        JsonArray trails = mStore.list("trails");
        while (trails.size() > 0) {
            trails.remove(0);
        }
        trails.addAll(kept);
        return ok(new JsonPrimitive(String.valueOf(deleted)));
    }

    /** The start of the day a "yyyy-M-d" text names, or a "yyyyMMd" one (LocusDetailActivity's). */
    private static long time(String day) throws Exception {
        return new java.text.SimpleDateFormat(day.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd").parse(day).getTime();
    }

    // ---- OSS ----

    /** The STS answer OSSAuthCredentialsProvider reads; the OSS stand-in takes any credentials. */
    private Reply ossToken() {
        JsonObject token = new JsonObject();
        token.addProperty("StatusCode", 200);
        token.addProperty("AccessKeyId", "STS." + Long.toHexString(RANDOM.nextLong()));
        token.addProperty("AccessKeySecret", Long.toHexString(RANDOM.nextLong()));
        token.addProperty("SecurityToken", Long.toHexString(RANDOM.nextLong()));
        token.addProperty("Expiration", java.time.Instant.now().plusSeconds(3600).toString());
        return Reply.json(token.toString());
    }

    private Reply fileUrl(String key) {
        return mStore.object("files").has(key) ? ok(new JsonPrimitive(objectUrl(key))) : fail("no such file");
    }

    private static String objectUrl(String key) {
        // Every object URL names one fixed bucket and region, whichever bucket the object was put
        // to, unlike OSS, where an object's URL names its own bucket. A GET of this URL still
        // finds the object only because oss() ignores the bucket.
        return "http://exampleoss.oss-cn-shenzhen.aliyuncs.com/" + key;
    }

    /** <bucket>.oss-*.aliyuncs.com: PUT stores an object under its key, GET gives it back. */
    private Reply oss(Request r) {
        // The bucket in the host name is not part of the key, so objects put to different buckets
        // under the same key share one entry, whereas Alibaba Cloud OSS keeps each bucket's
        // objects apart. The request's signature headers are not checked either, where OSS turns
        // away a request to a private bucket whose signature does not match.
        String key = r.path.substring(1);
        synchronized (mStore) {
            if ("PUT".equals(r.method)) {
                mStore.object("files").addProperty(key, Base64.getEncoder().encodeToString(r.body));
                return new Reply(200, "text/plain", new byte[0]);
            }
            JsonElement data = mStore.object("files").get(key);
            return data == null ? Reply.notFound()
                    : new Reply(200, "application/octet-stream", Base64.getDecoder().decode(data.getAsString()));
        }
    }

    // ---- helpers ----

    static JsonObject find(JsonArray list, String field, String value) {
        if (list == null) {
            return null;
        }
        for (JsonElement e : list) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject json(Request r) {
        return new JsonParser().parse(r.bodyText()).getAsJsonObject();
    }

    private static Reply ok(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return Reply.json(answer.toString());
    }

    private static Reply fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", msg);
        return Reply.json(answer.toString());
    }

    /** The parts of a multipart/form-data body by name. */
    static Map<String, byte[]> multipart(Request r) {
        String type = r.headers.get("content-type");
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = new String(boundary, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(delimiter))) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String content = part.substring(end + 4, part.length() - 2);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    content.getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }
}
