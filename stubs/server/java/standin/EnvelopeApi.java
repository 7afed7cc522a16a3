package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the app's backend: milato's envelope API, on whatever host the app names it (RetrofitUtil's
 * http://iov.example and the absolute hosts of its models).
 * - GET /api/getdata?strData={DetailApiType,pageIndex,pageSize,Condition,Data} and POST /api/postdata with the same
 *   JSON body, dispatched on DetailApiType. This file answers the community part (AdQue, NewsQue, ShareQue, ShareAdd,
 *   ShareRead, ShareSupport, ShareDel, CommentQue, CommentAdd, ComplainAdd, FriendSubscribe, MySubsribed,
 *   SubscribedMe, SubjectQue, SubjectAdd, SubjectSubscribe, LabelQue, UserStatics); EnvelopeMall answers the mall
 *   and order types, EnvelopeObd the OBD ones.
 * - POST /api/appUpload?user=&fileBType= (multipart, parts named "files"): stores each file, answers their URLs in
 *   {result, listData}; GET /upload/&lt;name&gt; gives a stored file back.
 * Answers are {result, msg, data (JSON text), pageIndex, count}. State: keys "ads", "news", "community", "topics",
 * "comments", "complaints", "follows", "labels", "uploads"; user names and photos are read from "users".
 */
public final class EnvelopeApi implements Route {
    private final Store store;
    private final EnvelopeMall mall;
    private final EnvelopeObd obd;

    public EnvelopeApi(Store store) {
        this.store = store;
        this.mall = new EnvelopeMall(store);
        this.obd = new EnvelopeObd(store);
    }

    @Override
    public Reply handle(Request r) throws Exception {
        if (r.host.startsWith("192.168.")) {
            return null;
        }
        if (r.path.startsWith("/upload/")) {
            return download(r.path.substring("/upload/".length()));
        }
        JsonObject req;
        if (r.path.equals("/api/getdata")) {
            req = new JsonParser().parse(r.query.get("strData")).getAsJsonObject();
        } else if (r.path.equals("/api/postdata")) {
            req = new JsonParser().parse(r.bodyText()).getAsJsonObject();
        } else if (r.path.equals("/api/appUpload")) {
            return upload(r);
        } else {
            return null;
        }
        String type = str(req, "DetailApiType");
        JsonObject out;
        synchronized (store) {
            out = community(type, req);
            if (out == null) {
                out = mall.handle(type, req);
            }
            if (out == null) {
                out = obd.handle(type, req);
            }
        }
        return out == null ? Reply.notFound() : Reply.json(out.toString());
    }

    private JsonObject community(String type, JsonObject req) {
        String uid;
        JsonObject topic;
        switch (type) {
            case "AdQue":
                return page(filter(store.list("ads"), cond(req), "businessType"), req);
            case "NewsQue":
                return page(newestFirst(store.list("news")), req);
            case "ShareQue":
                return shareQue(req);
            case "ShareAdd":
                return shareAdd(req);
            case "ShareRead":
                topic = byId(store.list("topics"), str(req, "Condition"));
                if (topic == null) {
                    return fail("no such topic");
                }
                topic.addProperty("readCount", num(topic, "readCount") + 1);
                return ok(new JsonPrimitive(num(topic, "readCount")));
            case "ShareSupport":
                topic = byId(store.list("topics"), str(req, "Condition"));
                if (topic == null) {
                    return fail("no such topic");
                }
                return toggle(list(topic, "likes"), str(req, "Data"), flag(req));
            case "ShareDel":
                topic = byId(store.list("topics"), str(req, "Condition"));
                if (topic == null) {
                    return fail("no such topic");
                }
                store.list("topics").remove(topic);
                return ok(new JsonPrimitive(str(topic, "id")));
            case "CommentQue":
                return commentQue(req);
            case "CommentAdd":
                return add("comments", req.getAsJsonObject("Data"));
            case "ComplainAdd":
                return add("complaints", req.getAsJsonObject("Data"));
            case "FriendSubscribe":
                return follow(req);
            case "MySubsribed":
                uid = str(cond(req), "subscribeUserId");
                return page(relations(uid, true), req);
            case "SubscribedMe":
                uid = str(cond(req), "userId");
                return page(relations(uid, false), req);
            case "SubjectQue":
                return page(communities(str(cond(req), "userId")), req);
            case "SubjectAdd":
                return subjectAdd(req);
            case "SubjectSubscribe":
                JsonObject community = byId(store.list("community"), str(req, "Condition"));
                if (community == null) {
                    return fail("no such community");
                }
                return toggle(list(community, "followers"), str(req, "Data"), flag(req));
            case "LabelQue":
                JsonElement labels = store.object("labels").get(str(cond(req), "type"));
                return ok(labels == null ? new JsonArray() : labels);
            case "UserStatics":
                uid = str(req, "Condition");
                JsonObject stat = new JsonObject();
                stat.addProperty("userId", uid);
                stat.addProperty("subscribeCount", relations(uid, true).size());
                stat.addProperty("friendCount", relations(uid, false).size());
                stat.addProperty("shareCount", filter(store.list("topics"), obj("createUserId", uid), "createUserId").size());
                return ok(stat);
            default:
                return null;
        }
    }

    /** topics as TopicEntity, seen by Condition.subscribeUserId: by community, by author, of followed users, featured, or all */
    private JsonObject shareQue(JsonObject req) {
        JsonObject c = cond(req);
        String viewer = str(c, "subscribeUserId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("topics")) {
            JsonObject t = e.getAsJsonObject();
            if (c.has("subjectId") && !str(c, "subjectId").equals(str(t, "subjectId"))) {
                continue;
            }
            if (c.has("createUserId") && !str(c, "createUserId").equals(str(t, "createUserId"))) {
                continue;
            }
            if (num(c, "subscribeStatus") == 1 && !follows(viewer, str(t, "createUserId"))) {
                continue;
            }
            if ("jpshare".equals(str(req, "Data")) && list(t, "likes").size() == 0) {
                continue;
            }
            found.add(topicView(t, viewer));
        }
        found.sort(Comparator.comparingLong((JsonObject t) -> t.get("createTs").getAsLong()).reversed());
        if ("jpshare".equals(str(req, "Data"))) {
            found.sort(Comparator.comparingInt((JsonObject t) -> t.get("supplyCount").getAsInt()).reversed());
        }
        JsonArray all = new JsonArray();
        for (JsonObject t : found) {
            all.add(t);
        }
        return page(all, req);
    }

    private JsonObject topicView(JsonObject t, String viewer) {
        JsonObject v = t.deepCopy();
        v.remove("likes");
        JsonObject community = byId(store.list("community"), str(t, "subjectId"));
        v.addProperty("subject", community == null ? "" : str(community, "subject"));
        v.addProperty("supplyCount", list(t, "likes").size());
        v.addProperty("commentCount", filter(store.list("comments"), obj("shareId", str(t, "id")), "shareId").size());
        int followed = follows(viewer, str(t, "createUserId")) ? 1 : 0;
        v.addProperty("subscribeStatus", followed);
        v.addProperty("friendStatus", followed);
        v.addProperty("subscribeUserId", viewer);
        return v;
    }

    private JsonObject shareAdd(JsonObject req) {
        JsonObject t = req.getAsJsonObject("Data").deepCopy();
        if (byId(store.list("community"), str(t, "subjectId")) == null) {
            return fail("no such community");
        }
        String id = String.valueOf(store.nextId());
        t.addProperty("id", id);
        t.addProperty("createTs", System.currentTimeMillis());
        t.addProperty("readCount", 0);
        t.addProperty("isDeleted", 0);
        t.addProperty("isNew", 1);
        t.add("likes", new JsonArray());
        JsonArray files = new JsonArray();
        if (req.has("ListData")) {
            for (JsonElement url : req.getAsJsonArray("ListData")) {
                files.add(file(id, "CarBlog", url.getAsString()));
            }
        }
        t.add("uploadFiles", files);
        store.list("topics").add(t);
        return ok(new JsonPrimitive(id));
    }

    private JsonObject subjectAdd(JsonObject req) {
        JsonObject c = req.getAsJsonObject("Data").deepCopy();
        String id = String.valueOf(store.nextId());
        c.addProperty("id", id);
        c.addProperty("userId", str(c, "createUserId"));
        c.addProperty("isDeleted", 0);
        c.addProperty("createTs", System.currentTimeMillis());
        JsonArray followers = new JsonArray();
        followers.add(str(c, "createUserId"));
        c.add("followers", followers);
        if (req.has("ListData") && req.getAsJsonArray("ListData").size() > 0) {
            c.add("uploadFile", file(id, "CarBlogSubject", req.getAsJsonArray("ListData").get(0).getAsString()));
        }
        store.list("community").add(c);
        return ok(new JsonPrimitive(id));
    }

    /** every community as CommunityEntity for userId, the ones it follows first */
    private JsonArray communities(String userId) {
        List<JsonObject> found = new ArrayList<>();
        long dayAgo = System.currentTimeMillis() - 24L * 3600 * 1000;
        for (JsonElement e : store.list("community")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            JsonArray followers = list(c, "followers");
            c.remove("followers");
            c.addProperty("subscribeStatus", followers.contains(new JsonPrimitive(userId)) ? 1 : 0);
            c.addProperty("subscribeCount", followers.size());
            int published = 0;
            int fresh = 0;
            for (JsonElement t : store.list("topics")) {
                if (str(t.getAsJsonObject(), "subjectId").equals(str(c, "id"))) {
                    published++;
                    fresh += t.getAsJsonObject().get("createTs").getAsLong() > dayAgo ? 1 : 0;
                }
            }
            c.addProperty("publishCount", published);
            c.addProperty("newShareCount", fresh);
            found.add(c);
        }
        found.sort(Comparator.comparingInt((JsonObject c) -> c.get("subscribeStatus").getAsInt()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject c : found) {
            all.add(c);
        }
        return all;
    }

    private JsonObject commentQue(JsonObject req) {
        JsonArray found = newestFirst(filter(store.list("comments"), cond(req), "shareId"));
        return page(found, req);
    }

    /** Condition names a topic (its author is meant) or a user; Data is the follower */
    private JsonObject follow(JsonObject req) {
        String target = str(req, "Condition");
        JsonObject topic = byId(store.list("topics"), target);
        if (topic != null) {
            target = str(topic, "createUserId");
        }
        String me = str(req, "Data");
        JsonObject pair = null;
        for (JsonElement e : store.list("follows")) {
            if (str(e.getAsJsonObject(), "userId").equals(me) && str(e.getAsJsonObject(), "friendId").equals(target)) {
                pair = e.getAsJsonObject();
            }
        }
        if (flag(req) && pair == null && !target.equals(me)) {
            store.list("follows").add(obj("userId", me, "friendId", target));
        } else if (!flag(req) && pair != null) {
            store.list("follows").remove(pair);
        } else {
            return fail(flag(req) ? "already followed" : "not followed");
        }
        return ok(new JsonPrimitive(target));
    }

    private boolean follows(String userId, String friendId) {
        for (JsonElement e : store.list("follows")) {
            if (str(e.getAsJsonObject(), "userId").equals(userId) && str(e.getAsJsonObject(), "friendId").equals(friendId)) {
                return true;
            }
        }
        return false;
    }

    /** the users uid follows (mine) or its fans, as RelationEntity */
    private JsonArray relations(String uid, boolean mine) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list("follows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, mine ? "userId" : "friendId").equals(uid)) {
                String other = str(f, mine ? "friendId" : "userId");
                JsonObject user = user(store, other);
                JsonObject rel = obj("id", other, "nickName", user == null ? "" : str(user, "nickName"),
                        "avatarUrl", user == null ? "" : str(user, "avatarUrl"));
                rel.addProperty("crosssFriend", mine ? follows(other, uid) : follows(uid, other));
                out.add(rel);
            }
        }
        return out;
    }

    private JsonObject add(String key, JsonObject data) {
        JsonObject item = data.deepCopy();
        String id = String.valueOf(store.nextId());
        item.addProperty("id", id);
        item.addProperty("createTs", System.currentTimeMillis());
        item.addProperty("updateTs", System.currentTimeMillis());
        store.list(key).add(item);
        return ok(new JsonPrimitive(id));
    }

    /** Result 1/true adds who (once), 0/false takes it away */
    private static JsonObject toggle(JsonArray set, String who, boolean on) {
        JsonPrimitive p = new JsonPrimitive(who);
        if (on == set.contains(p)) {
            return fail(on ? "already done" : "not done");
        }
        if (on) {
            set.add(p);
        } else {
            set.remove(p);
        }
        return ok(new JsonPrimitive(set.size()));
    }

    /** fileType is the extension of the file's name (.mp4, .jpg, ...), by which the app tells a video */
    private JsonObject file(String businessId, String businessType, String url) {
        String name = url.substring(url.lastIndexOf('/') + 1).toLowerCase();
        JsonObject f = obj("id", String.valueOf(store.nextId()), "businessId", businessId, "businessType", businessType,
                "fileType", name.substring(Math.max(0, name.lastIndexOf('.'))));
        f.addProperty("fileUrl", url);
        return f;
    }

    private Reply upload(Request r) {
        String type = r.headers.getOrDefault("content-type", "");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] body = r.body;
        String text = new String(body, StandardCharsets.ISO_8859_1);
        JsonArray urls = new JsonArray();
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int next = text.indexOf(boundary, at + boundary.length());
            int head = text.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            String headers = text.substring(at, head);
            int fn = headers.indexOf("filename=\"");
            if (fn >= 0) {
                String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                byte[] data = new byte[next - 2 - (head + 4)];
                System.arraycopy(body, head + 4, data, 0, data.length);
                String stored;
                synchronized (store) {
                    stored = store.nextId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
                    store.object("uploads").addProperty(stored, Base64.getEncoder().encodeToString(data));
                }
                urls.add("http://" + r.host + "/upload/" + stored);
            }
            at = next;
        }
        JsonObject out = new JsonObject();
        out.addProperty("result", urls.size() > 0);
        out.add("listData", urls);
        return Reply.json(out.toString());
    }

    private Reply download(String name) {
        JsonElement data;
        synchronized (store) {
            data = store.object("uploads").get(name);
        }
        if (data == null) {
            return Reply.notFound();
        }
        return new Reply(200, "application/octet-stream", Base64.getDecoder().decode(data.getAsString()));
    }

    // ---- envelope helpers, shared with EnvelopeMall and EnvelopeObd ----

    static JsonObject ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("result", true);
        out.addProperty("msg", "");
        out.addProperty("data", data.toString());
        return out;
    }

    static JsonObject fail(String msg) {
        JsonObject out = new JsonObject();
        out.addProperty("result", false);
        out.addProperty("msg", msg);
        out.addProperty("data", "");
        return out;
    }

    /** one page of all (pageIndex from 1; a missing pageSize gives everything), with the total in count */
    static JsonObject page(JsonArray all, JsonObject req) {
        int index = Math.max(1, (int) num(req, "pageIndex"));
        int size = req.has("pageSize") ? (int) num(req, "pageSize") : Math.max(1, all.size());
        JsonArray slice = new JsonArray();
        for (int i = (index - 1) * size; i < Math.min(all.size(), index * size); i++) {
            slice.add(all.get(i));
        }
        JsonObject out = ok(slice);
        out.addProperty("pageIndex", index);
        out.addProperty("count", all.size());
        return out;
    }

    /** the items whose field key equals the condition's, those not deleted */
    static JsonArray filter(JsonArray items, JsonObject condition, String key) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "isDeleted") == 0 && (!condition.has(key) || str(condition, key).equals(str(o, key)))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonArray newestFirst(JsonArray items) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : items) {
            l.add(e.getAsJsonObject());
        }
        l.sort(Comparator.comparingLong((JsonObject o) -> (long) num(o, "createTs")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : l) {
            out.add(o);
        }
        return out;
    }

    static JsonObject cond(JsonObject req) {
        JsonElement c = req.get("Condition");
        return c != null && c.isJsonObject() ? c.getAsJsonObject() : new JsonObject();
    }

    /** Result as 1/0 or true/false */
    static boolean flag(JsonObject req) {
        JsonPrimitive p = req.getAsJsonPrimitive("Result");
        return p.isBoolean() ? p.getAsBoolean() : p.getAsInt() == 1;
    }

    static JsonObject byId(JsonArray items, String id) {
        for (JsonElement e : items) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** the card (ICCID) of the box with this IMEI or device name: the iccid in its IoT property boxState, or "" */
    static String boxIccid(Store store, String imei) {
        for (JsonElement e : store.list("boxes")) {
            JsonObject box = e.getAsJsonObject();
            JsonElement state = box.has("properties") ? box.getAsJsonObject("properties").get("boxState") : null;
            if ((str(box, "boxImei").equals(imei) || str(box, "deviceName").equals(imei)) && state != null) {
                JsonObject value = new JsonParser().parse(str(state.getAsJsonObject(), "value")).getAsJsonObject();
                return str(value, "iccid");
            }
        }
        return "";
    }

    /** a user of the sign-in part's "users", or null */
    static JsonObject user(Store store, String id) {
        return byId(store.list("users"), id);
    }

    static JsonArray list(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || str(o, key).isEmpty() ? 0 : e.getAsDouble();
    }

    static JsonObject obj(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }
}
