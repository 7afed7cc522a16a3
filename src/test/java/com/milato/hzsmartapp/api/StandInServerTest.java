/*
 * Runs a local JDK HttpServer that hands each request to the routes built over a Store, which is
 * seeded from a JSON data file plus two users. Every OkHttp call goes through that server as an
 * HTTP proxy, so any host name reaches the same routes. One long test then drives the app's
 * Retrofit interfaces, plain OkHttp posts and a Socket.IO client in a fixed order. Each step reads
 * or changes state that later assertions depend on, such as ids returned earlier or store lists
 * edited directly. Private helpers build the JSON envelopes, unwrap the double-encoded data field
 * and compute request signatures.
 */
package com.milato.hzsmartapp.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import standin.Parts;
import standin.Reply;
import standin.Request;
import standin.Route;
import standin.Store;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * One request of each kind the milato and rescue-call stand-ins serve, sent through the app's Retrofit APIs (as
 * RetrofitUtil builds them: base http://iov.example, scalars) to the stand-in routes, each answer checked against
 * the state the earlier requests made.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandInServerTest {
    /**
     * Media type given to every request body built by json().
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private HttpServer mServer;
    /**
     * Shared with the routes, so the test can read or edit lists directly, for example to seed
     * points or to mark an order paid.
     */
    private Store mStore;
    /**
     * Proxies every call to the local server; Retrofit uses it, and form() and the OCR request
     * call it directly.
     */
    private OkHttpClient mClient;
    private Retrofit mRetrofit;
    private DefaultHttpApi mApi;

    @Before
    public void setUp() throws Exception {
        // Read relative to the process working directory and handed to the Store as its initial
        // state.
        JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        mStore = new Store(data);
        // Users are added before the routes are built, and their nicknames are what later lookups
        // expect, such as Ann for u1.
        mStore.list("users").add(new JsonParser().parse("{\"id\":\"u1\",\"nickName\":\"Ann\"}"));
        mStore.list("users").add(new JsonParser().parse("{\"id\":\"u2\",\"nickName\":\"Bo\"}"));
        final List<Route> routes = Parts.routes(mStore);
        // Port 0 picks a free ephemeral port, which getAddress reads back later for the proxy.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
                // Header names are lower-cased and only the first value of each is kept, so routes
                // look names such as host up in lower case.
                headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[8192];
                // Reads to the end of the stream, where read returns -1 and ends the loop.
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            // Strips the port from the Host header, so a Host of name:8099 becomes name; routes
            // see this name with port 80 whatever port the client used.
            String host = headers.getOrDefault("host", "").replaceAll(":\\d+$", "");
            // Path and query are passed raw and undecoded, so routes see percent escapes such as
            // %20 exactly as they were sent.
            Request request = new Request(exchange.getRequestMethod(), host, 80, exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), headers, body.toByteArray());
            Reply reply = Reply.notFound();
            try {
                // Routes are tried in order and the first non-null reply wins; if none answers,
                // the notFound reply set above is sent.
                for (Route route : routes) {
                    Reply r = route.handle(request);
                    if (r != null) {
                        reply = r;
                        break;
                    }
                }
            } catch (Exception e) {
                // A route exception becomes a 500 reply whose body is the exception text, so the
                // client still gets an answer that carries the cause.
                reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            // The body length is sent before the body, so the reply body must be fully built
            // before this call.
            exchange.sendResponseHeaders(reply.status, reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        });
        mServer.start();
        // Every request, whatever its URL host, is sent to the local server as a proxied request,
        // so the example and vendor host names never need to resolve.
        mClient = new OkHttpClient.Builder().proxy(new Proxy(Proxy.Type.HTTP, mServer.getAddress())).build();
        // With the scalars converter, request parameters and response bodies stay raw strings,
        // which the helpers below parse.
        mRetrofit = new Retrofit.Builder().baseUrl("http://iov.example").client(mClient)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
        mApi = mRetrofit.create(DefaultHttpApi.class);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        mServer.stop(0);
    }

    @Test
    public void everyKindOfRequestIsAnsweredFromTheState() throws Exception {
        // home and community
        assertEquals("ad1", data(mRetrofit.create(BannerApi.class).getBannerInfo(
                "{\"DetailApiType\":\"AdQue\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":{\"businessType\":\"AdHome\",\"supportType\":\"ALL\"}}")
                .execute().body()).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString());
        // Reads only seeded data, as the banner query above does; n1 and ad1 come from the data
        // file.
        assertEquals("n1", first(mRetrofit.create(TopicListApi.class).getRecommendList(
                "{\"DetailApiType\":\"NewsQue\",\"pageIndex\":1,\"pageSize\":10}").execute().body(), "id"));
        // The part map is keyed so that the part carries a filename; the three bytes are checked
        // again after they are downloaded through the returned URL.
        Map<String, RequestBody> files = new HashMap<>();
        files.put("files\"; filename=\"cover.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{1, 2, 3}));
        JsonObject uploaded = parse(mRetrofit.create(UploadFileApi.class).uploadFileList(files, "u1", "CarBlogSubject").execute().body());
        // The upload answer lists file URLs in listData; the first URL is reused as the image list
        // for both the subject and the share.
        String url = uploaded.getAsJsonArray("listData").get(0).getAsString();
        assertEquals(3, mRetrofit.create(DownloadFileApi.class).download(url).execute().body().bytes().length);
        // Creates a subject as u1; data is JSON text holding the new id, which later steps pass as
        // Condition or subjectId.
        String community = data(post("{\"DetailApiType\":\"SubjectAdd\",\"ListData\":[\"" + url + "\"],"
                + "\"Data\":{\"subject\":\"Dash cams\",\"content\":\"c\",\"labels\":\"dash cam\",\"createUserId\":\"u1\",\"isRecomend\":0}}")).getAsString();
        // u2 subscribes to the new subject; Result is inserted unquoted, as JSON true.
        assertTrue(result(post(envelope("SubjectSubscribe", community, "u2", "true"))));
        JsonObject listed = data(get("{\"DetailApiType\":\"SubjectQue\",\"pageIndex\":1,\"pageSize\":15,\"Condition\":{\"userId\":\"u2\"}}"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals(community, listed.get("id").getAsString());
        // Expects 2 although the test subscribes only u2, so the count includes one subscription
        // the subject already had after SubjectAdd.
        assertEquals(2, listed.get("subscribeCount").getAsInt());
        // The Share label list must include trip, the label that ShareAdd uses below.
        assertTrue(data(mRetrofit.create(TagsApi.class).getServiceTags("{\"DetailApiType\":\"LabelQue\",\"Condition\":{\"type\":\"Share\"}}")
                .execute().body()).toString().contains("trip"));
        // Posts a share under the subject with the label trip; its id drives the read, support,
        // follow and comment steps that follow.
        String topic = data(post("{\"DetailApiType\":\"ShareAdd\",\"ListData\":[\"" + url + "\"],\"Data\":{\"subjectId\":\"" + community
                + "\",\"title\":\"t\",\"labels\":\"trip\",\"content\":\"first\",\"provie\":\"p\",\"city\":\"c\",\"createUserId\":\"u1\"}}")).getAsString();
        TopicListApi topics = mRetrofit.create(TopicListApi.class);
        // The share just added must lead the isNew listing.
        assertEquals(topic, first(topics.getTopicList("{\"DetailApiType\":\"ShareQue\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":{\"isNew\":1}}")
                .execute().body(), "id"));
        // ShareRead takes the share id as Condition and the reader as Data; it raises the
        // readCount checked below.
        assertTrue(result(post("{\"DetailApiType\":\"ShareRead\",\"Condition\":\"" + topic + "\",\"Data\":\"u2\"}")));
        // The first support by u2 succeeds through the app's API; the identical post right after
        // must report false, so each user can support a share only once.
        assertTrue(result(topics.postTopicAboutNum(json(envelope("ShareSupport", topic, "u2", "1"))).execute().body()));
        assertFalse(result(post(envelope("ShareSupport", topic, "u2", "1"))));
        // The jpshare listing also returns the new share first.
        assertEquals(topic, first(mRetrofit.create(FollowApi.class).getBoutiqueList(
                "{\"DetailApiType\":\"ShareQue\",\"Data\":\"jpshare\",\"pageIndex\":1,\"pageSize\":15,\"Condition\":{}}").execute().body(), "id"));
        // u2 follows through the share, and the subscribed-trend query and the MySubsribed list
        // then reflect that follow.
        assertTrue(result(post(envelope("FriendSubscribe", topic, "u2", "1"))));
        JsonObject seen = data(mRetrofit.create(TrendApi.class).getTrendList("{\"DetailApiType\":\"ShareQue\",\"pageIndex\":1,\"pageSize\":10,"
                + "\"Condition\":{\"subscribeStatus\":1,\"subscribeUserId\":\"u2\"}}").execute().body()).getAsJsonArray().get(0).getAsJsonObject();
        // Each count is 1: one follow, one support and one read, all by u2.
        assertEquals(1, seen.get("subscribeStatus").getAsInt());
        assertEquals(1, seen.get("supplyCount").getAsInt());
        assertEquals(1, seen.get("readCount").getAsInt());
        // u2's followed list shows the share's author by nickname, and on the next line u1's
        // follower list shows u2 by id.
        assertEquals("Ann", first(get("{\"DetailApiType\":\"MySubsribed\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":{\"subscribeUserId\":\"u2\"}}"), "nickName"));
        assertEquals("u2", first(get("{\"DetailApiType\":\"SubscribedMe\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":{\"userId\":\"u1\"}}"), "id"));
        // A top-level comment, with an empty commentId, from u2 to u1; CommentQue then returns it
        // by its content.
        assertTrue(result(post("{\"DetailApiType\":\"CommentAdd\",\"Data\":{\"shareId\":\"" + topic
                + "\",\"commentId\":\"\",\"commentToUserId\":\"u1\",\"content\":\"nice\",\"createUserId\":\"u2\"}}")));
        assertEquals("nice", first(get("{\"DetailApiType\":\"CommentQue\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":{\"shareId\":\"" + topic + "\"}}"), "content"));
        // The complaint is checked straight in the complaints list rather than through a query.
        assertTrue(result(post("{\"DetailApiType\":\"ComplainAdd\",\"Data\":{\"userId\":\"u2\",\"subjectId\":\"" + community
                + "\",\"shareId\":\"" + topic + "\",\"optionContent\":\"spam\",\"content\":\"\"}}")));
        assertEquals(1, mStore.list("complaints").size());
        // u1's totals after the steps above: one follower, u2, and one share.
        JsonObject stats = data(mRetrofit.create(StatisticsApi.class).getUserStatistics("{\"DetailApiType\":\"UserStatics\",\"Condition\":\"u1\"}")
                .execute().body()).getAsJsonObject();
        assertEquals(1, stats.get("friendCount").getAsInt());
        assertEquals(1, stats.get("shareCount").getAsInt());
        // Delete takes the share id as Condition and its subject as Data; afterwards the subject
        // lists no shares.
        assertTrue(result(topics.deleteSelfTopic(json("{\"DetailApiType\":\"ShareDel\",\"Condition\":\"" + topic + "\",\"Data\":\"" + community + "\"}"))
                .execute().body()));
        assertEquals(0, data(get("{\"DetailApiType\":\"ShareQue\",\"Condition\":{\"subjectId\":\"" + community + "\"}}")).getAsJsonArray().size());

        // points mall, orders and cards
        String promotion = data(post("{\"DetailApiType\":\"RegistrySales\",\"Condition\":\"\",\"Data\":{\"userId\":\"u1\",\"realName\":\"Ann\",\"mobile\":\"13800000000\",\"company\":\"\"}}"))
                .getAsJsonObject().get("promotionCode").getAsString();
        // Registering u1 as a seller must hand back a non-empty promotion code.
        assertFalse(promotion.isEmpty());
        // Grants 600 points straight into the store, which QuerySales then reports as usableScore.
        mStore.list("points").add(new JsonParser().parse("{\"userId\":\"u1\",\"businessType\":\"promotion\",\"score\":600,\"createTs\":1}"));
        assertEquals(600, data(get("{\"DetailApiType\":\"QuerySales\",\"Condition\":\"u1\"}")).getAsJsonObject().get("usableScore").getAsInt());
        assertEquals("g4", first(get("{\"DetailApiType\":\"GetGoods\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":{\"goodsCategory\":1,\"goodsBagTypeStr\":\"\",\"isDeleted\":0}}"), "id"));
        // g4 costs 500 points, the amount the exchange below deducts.
        assertEquals(500, data(get("{\"DetailApiType\":\"GetGoodsSingle\",\"Condition\":\"g4\"}")).getAsJsonObject().get("goodsPrice").getAsInt());
        String exchange = "{\"DetailApiType\":\"ScoreGoodsOrder\",\"Data\":{\"goodsId\":\"g4\",\"orderTrader\":\"u1\",\"orderPaymentWay\":\"score\",\"orderCount\":1,\"addressId\":\"a1\"}}";
        // The first exchange spends 500 of the 600 points; the identical second one fails and
        // spends nothing, so 100 remain.
        assertTrue(result(post(exchange)));
        assertFalse(result(post(exchange)));
        assertEquals(100, data(get("{\"DetailApiType\":\"QuerySales\",\"Condition\":\"u1\"}")).getAsJsonObject().get("usableScore").getAsInt());
        // The newest score detail is the exchange itself.
        assertEquals("ScoreGoodsOrder", data(get("{\"DetailApiType\":\"QueryScoreDetail\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":\"u1\"}"))
                .getAsJsonArray().get(0).getAsJsonObject().get("businessType").getAsString());
        // The score order keeps addressId a1 from the exchange request.
        assertEquals("a1", first(get("{\"DetailApiType\":\"GetOrders\",\"pageIndex\":1,\"pageSize\":10,\"Condition\":{\"orderTrader\":\"u1\",\"goodsCategory\":1}}"), "addressId"));
        // A paid order for g3 with pack type 3; its data and msg fields each hold JSON text, so
        // each needs a second parse, and msg's prepayid must equal the orderId in data.
        JsonObject order = parse(post("{\"DetailApiType\":\"GoodsOrder\",\"Data\":{\"goodsId\":\"g3\",\"orderTrader\":\"u1\",\"cardIccid\":\"\",\"orderPaymentWay\":\"wx\",\"orderCount\":1,\"goodsBagType\":3}}"));
        String orderId = new JsonParser().parse(order.get("data").getAsString()).getAsJsonObject().get("orderId").getAsString();
        assertEquals(orderId, new JsonParser().parse(order.get("msg").getAsString()).getAsJsonObject().get("prepayid").getAsString());
        JsonObject stored = data(get("{\"DetailApiType\":\"GetOrders\",\"Condition\":{\"orderTrader\":\"u1\",\"goodsCategory\":0,\"goodsBagType\":\"3\"}}"))
                .getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("WAIT_BUYER_PAY", stored.get("orderTradeStatus").getAsString());
        String bind = "{\"DetailApiType\":\"BindDeviceOrder\",\"Data\":{\"id\":" + stored.get("id").getAsInt() + ",\"cardIccid\":\"C1\"}}";
        // Binding card C1 is refused while the order is WAIT_BUYER_PAY; the loop below marks it
        // TRADE_SUCCESS directly in the store, and the same bind then succeeds.
        assertFalse(result(post(bind)));
        for (JsonElement e : mStore.list("orders")) {
            if (e.getAsJsonObject().get("orderId").getAsString().equals(orderId)) {
                e.getAsJsonObject().addProperty("orderTradeStatus", "TRADE_SUCCESS");
            }
        }
        assertTrue(result(post(bind)));
        // The bound card now shows the service pack, status 1 and an end time one year ahead.
        JsonObject card = data(get("{\"DetailApiType\":\"GetCardInfo\",\"Condition\":\"C1\"}")).getAsJsonObject();
        assertEquals("Service pack", card.get("currentGoods").getAsString());
        assertEquals(1, card.get("status").getAsInt());
        Calendar year = Calendar.getInstance();
        year.add(Calendar.YEAR, 1);
        // Allows up to one minute between the server's clock and this year-ahead Calendar.
        assertTrue(Math.abs(card.get("endUseTime").getAsLong() - year.getTimeInMillis()) < 60000);
        // The unknown card C9 yields the literal text null in data.
        assertEquals("null", parse(get("{\"DetailApiType\":\"GetCardInfo\",\"Condition\":\"C9\"}")).get("data").getAsString());
        String free = "{\"DetailApiType\":\"freeGoodsOrder\",\"Data\":{\"goodsId\":\"g1\",\"orderTrader\":\"u1\",\"cardIccid\":\"C1\"}}";
        assertTrue(result(post(free)));
        // Claiming the free g1 for C1 a second time is rejected with msg 999.
        assertEquals("999", parse(post(free)).get("msg").getAsString());
        for (int i = 1; i <= 2; i++) {
            // Boxes b1 and b2 carry device names IMEI1 and IMEI2, with iccid C1 and C2 held as
            // JSON text inside boxState, so b1 carries the card bound above.
            mStore.list("boxes").add(new JsonParser().parse("{\"id\":\"b" + i + "\",\"deviceName\":\"IMEI" + i + "\",\"iotId\":\"iot" + i
                    + "\",\"users\":[],\"properties\":{\"boxState\":{\"value\":\"{\\\"iccid\\\":\\\"C" + i + "\\\"}\"}}}"));
        }
        // Looking orders up by box IMEI1 and b1 returns the order bound to C1, the iccid that box
        // b1 carries.
        assertEquals(orderId, first(get("{\"DetailApiType\":\"GetOrders\",\"Condition\":{\"boxImei\":\"IMEI1\",\"boxKeyid\":\"b1\",\"goodsCategory\":0,\"goodsBagType\":3}}"), "orderId"));
        mStore.list("dealers").add(new JsonParser().parse("{\"boxImei\":\"IMEI1\",\"checkRealname\":1}"));
        assertEquals(1, data(get("{\"DetailApiType\":\"QueryDealer\",\"Condition\":\"IMEI1\"}")).getAsJsonObject().get("checkRealname").getAsInt());

        // OBD
        mStore.list("obd").add(new JsonParser().parse("{\"obdKey\":\"IMEI1\",\"carId\":\"VIN1\",\"userId\":\"u1\",\"staticYear\":2024,\"staticMonth\":1,"
                + "\"totalKm\":100,\"totalOilWear\":8,\"mileageLately\":12,\"updateTs\":1}"));
        // IMEI1 has two monthly records, 100 km and then 300 km, the second with the later
        // updateTs.
        mStore.list("obd").add(new JsonParser().parse("{\"obdKey\":\"IMEI1\",\"carId\":\"VIN1\",\"userId\":\"u1\",\"staticYear\":2024,\"staticMonth\":2,"
                + "\"totalKm\":300,\"totalOilWear\":18,\"mileageLately\":30,\"updateTs\":2}"));
        // A second car belonging to u2, kept out of IMEI1's figures but present in the rankings.
        mStore.list("obd").add(new JsonParser().parse("{\"obdKey\":\"IMEI2\",\"carId\":\"VIN2\",\"userId\":\"u2\",\"staticYear\":2024,\"staticMonth\":2,"
                + "\"totalKm\":50,\"totalOilWear\":5,\"updateTs\":3}"));
        JsonObject latest = data(mRetrofit.create(CarAssistantAPI.class).requestOBDInfo(
                "{\"DetailApiType\":\"ObdLatestRecordQue\",\"Condition\":{\"obdKey\":\"IMEI1\"}}").execute().body()).getAsJsonObject();
        // The total adds IMEI1's months, 100 + 300 = 400, while mileageLately comes from the
        // latest record, 30 rather than 12.
        assertEquals(400, latest.get("totalKm").getAsInt());
        assertEquals(30, latest.get("mileageLately").getAsInt());
        JsonArray months = data(mRetrofit.create(MileageHistoryApi.class).requestMileageHistoryWithYear(
                "{\"DetailApiType\":\"ObdKMListQue\",\"Condition\":{\"carId\":\"VIN1\",\"obdKey\":\"IMEI1\",\"staticYear\":2024}}").execute().body()).getAsJsonArray();
        // Of the month entries, the first carries the 400 km total and the second its own record's
        // 300 km.
        assertEquals(400, months.get(0).getAsJsonObject().get("totalKm").getAsInt());
        assertEquals(300, months.get(1).getAsJsonObject().get("currentRecordTotalKm").getAsInt());
        // Month 2 burns 18 over 300 km, and 18 / 300 * 100 gives 6.0 per 100 km, compared within
        // 0.001.
        assertEquals(6.0, data(mRetrofit.create(AvgOilApi.class).requestAvgOilWithYear("{\"DetailApiType\":\"ObdOilWearListQue\","
                + "\"Condition\":{\"obdKey\":\"IMEI1\",\"staticYear\":2024,\"staticMonth\":2}}").execute().body()).getAsJsonArray().get(0)
                .getAsJsonObject().get("oilWearHundredKm").getAsDouble(), 0.001);
        // u1's 400 km beats u2's 50 km, so Ann leads the mileage ranking; on the next line IMEI1
        // must lead the oil ranking.
        assertEquals("Ann", first(mRetrofit.create(MileageHistoryApi.class).mileageRank("{\"DetailApiType\":\"ObdKMSortQue\"}").execute().body(), "nickName"));
        assertEquals("IMEI1", first(mRetrofit.create(AvgOilApi.class).avgOilRank("{\"DetailApiType\":\"ObdOilWearSortQue\"}").execute().body(), "obdKey"));

        // milato's absolute hosts
        UserAddressApi addresses = mRetrofit.create(UserAddressApi.class);
        // The add, list and delete calls use different host names yet share one address list, so
        // these routes answer by path whatever the host.
        assertEquals(0, parse(addresses.editUserAddress("http://iov.vendor.example/anon/businessuser/add_user_address.hz", json(
                "{\"userId\":\"u1\",\"name\":\"Ann\",\"mobile\":\"1\",\"province\":\"P\",\"city\":\"C\",\"distincts\":\"D\",\"address\":\"Road 1\",\"isDefault\":1}"))
                .execute().body()).get("status").getAsInt());
        // The id of the address just created, used to update it and then delete it.
        String address = parse(addresses.getUserAddressList("http://iov.example/anon/businessuser/select_user_address.hz", "u1").execute().body())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Sending an id updates that address instead of adding a new one.
        addresses.editUserAddress("http://iov.vendor.example/anon/businessuser/add_user_address.hz", json("{\"id\":\"" + address + "\",\"userId\":\"u1\",\"address\":\"Road 2\"}")).execute();
        assertEquals("Road 2", parse(addresses.getUserAddressList("http://api.example/anon/businessuser/select_user_address.hz", "u1", address).execute().body())
                .getAsJsonArray("data").get(0).getAsJsonObject().get("address").getAsString());
        addresses.deleteUserAddress("http://iov.example/anon/businessuser/delete_user_address.hz", json("{\"id\":\"" + address + "\"}")).execute();
        // The delete removes the only address, which is checked in the store.
        assertEquals(0, mStore.list("addresses").size());
        // An unused coupon k1 for u1, added directly to the store.
        mStore.list("coupons").add(new JsonParser().parse("{\"id\":\"k1\",\"userId\":\"u1\",\"faceValue\":10,\"usedState\":0,\"validDateEnd\":\"\"}"));
        MyCardBagApi bag = mRetrofit.create(MyCardBagApi.class);
        assertEquals("k1", parse(bag.getMyCardList("http://iov.example/anon/businessuser/queryCoupon.hz", "u1", 1, 10).execute().body())
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString());
        String use = "{\"userId\":\"u1\",\"couponId\":\"k1\"}";
        // The first use gives status 0 and the repeat gives status 1, so a used coupon cannot be
        // used again.
        assertEquals(0, parse(bag.useBagCoupon("http://iov.example/anon/businessuser/userCoupon.hz", json(use)).execute().body()).get("status").getAsInt());
        assertEquals(1, parse(bag.useBagCoupon("http://iov.example/anon/businessuser/userCoupon.hz", json(use)).execute().body()).get("status").getAsInt());
        InsuranceApi insurance = mRetrofit.create(InsuranceApi.class);
        String apply = "{\"boxKeyid\":\"b%s\",\"boxImei\":\"IMEI%s\",\"carVin\":\"VIN\",\"createUserId\":\"u1\","
                + "\"carServiceList\":[{\"serviceType\":\"保险\",\"serviceName\":\"盗抢险\",\"serviceCompany\":\"中国人保\"}]}";
        String applyUrl = "http://iov.vehicle-cloud.example/anon/carboxvin/applyCarInsuranceService.dev";
        // The format fills the box and IMEI suffixes; box 2 gets status 1 and box 1 gets status 0,
        // b1 being the box whose iccid C1 carries the paid card.
        assertEquals(1, parse(insurance.applyforLostInsurance(applyUrl, json(String.format(apply, "2", "2"))).execute().body()).get("status").getAsInt());
        assertEquals(0, parse(insurance.applyforLostInsurance(applyUrl, json(String.format(apply, "1", "1"))).execute().body()).get("status").getAsInt());
        // The accepted application for IMEI1 and b1 is then reported as 审核中.
        assertEquals("审核中", parse(insurance.queryLostInsurance("http://iov.vehicle-cloud.example/anon/carboxvin/queryCarInsuranceService.dev",
                "{\"boxImei\":\"IMEI1\",\"boxKeyid\":\"b1\",\"serviceType\":\"保险\",\"serviceName\":\"盗抢险\",\"serviceCompany\":\"中国人保\"}").execute().body())
                .getAsJsonObject("data").get("serviceStatus").getAsString());
        // TreeMap keeps keys in ascending order, and sign() relies on that order for its
        // concatenation.
        Map<String, String> dj = new TreeMap<>();
        dj.put("method", "dj.api.get.car.TypeList");
        dj.put("format", "json");
        dj.put("appKey", "YOUR_APP_KEY");
        dj.put("v", "1.0.0");
        dj.put("timestamp", "2024-01-01 00:00:00");
        dj.put("source", "YOUR_SOURCE_ID");
        dj.put("carSeriesId", "11");
        // SHA-1 over the secret, then the sorted key/value pairs, then the secret again; the same
        // signature is reused for the brand list call below.
        String djSign = sign("SHA-1", "YOUR_APP_SECRET", dj, "YOUR_APP_SECRET");
        // https is turned into http so that OkHttp sends a plain proxied request instead of
        // opening a CONNECT tunnel through the proxy.
        assertEquals("A1 1.6L", parse(insurance.getCarAllType("https://dj.glsx.com.cn/rop-dj/router".replace("https", "http"), dj.get("method"), "json",
                "YOUR_APP_KEY", "1.0.0", djSign, dj.get("timestamp"), dj.get("source"), 11).execute().body()).getAsJsonArray("data").get(0)
                .getAsJsonObject().get("name").getAsString());
        // Sends the signature computed for the type-list parameters along with a different method,
        // timestamp and source; the reply code must be 9.
        assertEquals("9", parse(insurance.getCarAllBrand("http://dj.glsx.com.cn/rop-dj/router", "dj.api.get.car.brandList", "json",
                "YOUR_APP_KEY", "1.0.0", djSign, "t", "s", "true").execute().body()).get("code").getAsString());
        // App key 24 and its secret are registered in the store so that the HMAC below can be
        // checked.
        JsonObject taobao = mStore.object("tmall").getAsJsonObject("apps");
        taobao.addProperty("24", "tsecret");
        Map<String, String> top = new TreeMap<>();
        top.put("method", "alibaba.ai.user.quick.register");
        top.put("format", "json");
        top.put("v", "2.0");
        top.put("sign_method", "hmac");
        top.put("app_key", "24");
        top.put("timestamp", "2024-01-01 00:00:00");
        top.put("merchant_user_id", "dev1");
        top.put("schema_key", "schema");
        top.put("serial_no", "bind1");
        top.put("req_time", "2024-01-01");
        TmallIotApi tmall = mRetrofit.create(TmallIotApi.class);
        // Signed with hmac() over all sorted parameters using the app's secret; registration must
        // answer status_code 200.
        assertEquals(200, new JSONObject(tmall.registeredDevice("http://eco.taobao.com/router/rest", top.get("method"), "json", "2.0", "hmac", "24",
                top.get("timestamp"), hmac(top, "tsecret"), "bind1", "dev1", "schema", "2024-01-01").execute().body())
                .getJSONObject("alibaba_ai_user_quick_register_response").getInt("status_code"));
        // The query call sends neither serial_no nor req_time, and its method differs, so the map
        // is edited to match what is signed.
        top.remove("serial_no");
        top.remove("req_time");
        top.put("method", "alibaba.ailab.user.authorized.query");
        assertTrue(new JSONObject(tmall.queryDeviceInfo("http://eco.taobao.com/router/rest", top.get("method"), "json", "2.0", "hmac", "24",
                top.get("timestamp"), hmac(top, "tsecret"), "dev1", "schema").execute().body())
                .getJSONObject("alibaba_ailab_user_authorized_query_response").getBoolean("result"));
        // A wrong signature must give an error_response instead of the query result.
        assertTrue(tmall.queryDeviceInfo("http://eco.taobao.com/router/rest", top.get("method"), "json", "2.0", "hmac", "24",
                top.get("timestamp"), "BAD", "dev1", "schema").execute().body().contains("error_response"));
        JsonObject jdCodes = new JsonObject();
        jdCodes.addProperty("jdc1", "YOUR_JD_APP_KEY");
        // Maps the authorization code jdc1 to the app key used below.
        mStore.object("iot").add("jdCodes", jdCodes);
        String code = "jdc1";
        // Exchanges code jdc1 for an access token; data holds JSON text containing access_token.
        String token = new JSONObject(parse(mApi.getSimpleApi("http://iov.vendor.example/anon/jdApi/authToken.hz?code=" + code + "&state=&device_id=IMEI1")
                .execute().body()).get("data").getAsString()).getString("access_token");
        Map<String, String> jd = new TreeMap<>();
        // The parameter JSON is sent as the body but is still signed, together with the token,
        // key, method, timestamp and version.
        jd.put("360buy_param_json", "{\"client_ip\":\"192.168.43.1\",\"device_id\":\"IMEI1\"}");
        jd.put("access_token", token);
        jd.put("app_key", "YOUR_JD_APP_KEY");
        jd.put("method", "jingdong.smart.api.device.active");
        jd.put("timestamp", "2024-01-01 00:00:00");
        jd.put("v", "4.0");
        // MD5 over the secret, then the sorted pairs, then the secret again, as uppercase hex; the
        // query repeats the signed values, with the space in the timestamp written as %20.
        String query = "?sign=" + sign("MD5", "YOUR_JD_APP_SECRET", jd, "YOUR_JD_APP_SECRET") + "&access_token=" + token
                + "&app_key=YOUR_JD_APP_KEY&method=" + jd.get("method") + "&timestamp=2024-01-01%2000:00:00&v=4.0";
        String active = mRetrofit.create(JDBoxApi.class).postJDInfoApi("http://smartopen.jd.com/routerjson" + query, jd.get("360buy_param_json")).execute().body();
        // result is JSON text nested inside the response object, so it is parsed again to reach
        // data.feedId.
        String feed = new JSONObject(new JSONObject(active).getJSONObject("jingdong_smart_api_device_active_response").getString("result"))
                .getJSONObject("data").getString("feedId");
        // The stored token for IMEI1 carries the feed id that activation returned.
        assertEquals(feed, new JSONObject(parse(mApi.getSimpleApi("http://iov.vendor.example/anon/jdApi/getAuthToken.hz?isRefreshToken=false&device_id=IMEI1")
                .execute().body()).get("data").getAsString()).getString("feed_id"));
        assertEquals(0, parse(mApi.getSimpleApi("http://iov.vendor.example/anon/jdApi/releaseAuth.hz?device_id=IMEI1").execute().body()).get("status").getAsInt());
        // After releaseAuth, asking for the token again gives status 1.
        assertEquals(1, parse(mApi.getSimpleApi("http://iov.vendor.example/anon/jdApi/getAuthToken.hz?device_id=IMEI1").execute().body()).get("status").getAsInt());
        BindGaodeBoxApi gaode = mRetrofit.create(BindGaodeBoxApi.class);
        // Binds box b2 by its iotId, and on the next call unbinds it by its device name IMEI2.
        assertEquals(0, parse(gaode.requestBindGaodeBox("http://iov.carbox.example/anon/carboxuser/bindGaodeCarbox.dev", "u1", "iot2").execute().body())
                .get("status").getAsInt());
        assertEquals(0, parse(gaode.unbindGaodeBox("http://iov.carbox.example/anon/carboxuser/unbindGaodeCarbox.dev", "u1", "IMEI2").execute().body())
                .get("status").getAsInt());
        StatisticsApi statistics = mRetrofit.create(StatisticsApi.class);
        String ticket = parse(statistics.getWxPublicCode("http://iov.vendor.example/wechart_callback/getTicketPath.hz", "u1").execute().body()).get("data").getAsString();
        // A second request for u1 returns the same ticket.
        assertEquals(ticket, parse(statistics.getWxPublicCode("http://iov.vendor.example/wechart_callback/getTicketPath.hz", "u1").execute().body()).get("data").getAsString());
        // Registers an ID card under the uppercase SHA-1 hex of the text front-image, the image
        // value posted below.
        mStore.object("ocr").getAsJsonArray("cards").add(new JsonParser().parse("{\"sha1\":\"" + hex(MessageDigest.getInstance("SHA-1")
                .digest("front-image".getBytes(StandardCharsets.UTF_8))) + "\",\"name\":\"Ann\",\"num\":\"110\"}"));
        // Sent with mClient directly, so it still goes through the proxy; it expects the card
        // number from the record above.
        okhttp3.Response ocr = mClient.newCall(new okhttp3.Request.Builder().url("http://dm-51.data.aliyun.com/rest/160601/ocr/ocr_idcard.json")
                .header("Authorization", "APPCODE YOUR_APPCODE").post(json("{\"image\":\"front-image\",\"configure\":{\"side\":\"face\"}}")).build()).execute();
        assertEquals("110", new JSONObject(ocr.body().string()).getString("num"));

        // the rescue call: HTTP forms, then the agent side over Socket.IO
        String video = "http://skxb.vendor.example:8099";
        // Before the srCollisionLogin call below, carGuardLogin for IMEI1 answers errorCode
        // 151107; afterwards it returns service data.
        assertEquals("151107", form(video + "/skxb_gw/service/junjieDevice/carGuardLogin?", "imei", "IMEI1", "curIp", "", "whiteCheck", "false").getString("errorCode"));
        assertEquals("true", form(video + "/skxb_gw/service/junjieDevice/srCollisionLogin?", "imei", "IMEI1", "mobile", "139", "carCode", "9",
                "deviceType", "94", "spCode", "2510", "businessCode", "776", "productId", "p", "noSign", "true").getString("success"));
        // A second srCollisionLogin for IMEI1 with another mobile, 138, answers errorCode 151106.
        assertEquals("151106", form(video + "/skxb_gw/service/junjieDevice/srCollisionLogin?", "imei", "IMEI1", "mobile", "138").getString("errorCode"));
        JSONObject login = form(video + "/skxb_gw/service/junjieDevice/carGuardLogin?", "imei", "IMEI1", "curIp", "", "whiteCheck", "false");
        assertEquals("2030-12-31 23:59:59", login.getJSONObject("data").getString("serviceValidity"));
        assertEquals("LifeRescue", login.getJSONObject("data").getJSONObject("serviceItem").getJSONArray("proItemList").getJSONObject(0).getString("itemCode"));
        // The cid from login keys the emergency, rescue info, location and renewal calls.
        String cid = login.getJSONObject("data").getJSONObject("terminal").getString("cid");
        // The sosType 2 sent here comes back from getRescueInfo.
        assertEquals("true", form(video + "/skxb_gw/service/navigation/emergency?", "mobile", "139", "imei", "IMEI1", "cid", cid, "sosType", "2").getString("success"));
        assertEquals("2", form(video + "/skxb_gw/service/common-open/getRescueInfo?", "cid", cid).getJSONArray("data").getJSONObject(0).getString("sosType"));
        assertEquals("true", form(video + "/skxb_gw/service/navigation/uploadLocation?", "cid", cid, "lat", "30", "lng", "120").getString("success"));
        assertEquals("true", form(video + "/skxb_gw/service/common-open/renewProductInfo?", "cid", cid, "iccid", "C1").getString("success"));
        assertEquals(0, form(video + "/skxb_gw/service/common-open/queryViolation?", "imei", "IMEI1", "carCode", "A1").getJSONArray("data").length());
        assertEquals("true", form(video + "/skxb_gw/service/junjieDevice/addCar?", "imei", "IMEI1", "carNo", "A1").getString("success"));
        // IMEI3 is registered and then untied, apart from IMEI1's state.
        assertEquals("true", form(video + "/skxb_gw/service/device/regist?", "imei", "IMEI3", "mobile", "137").getString("success"));
        assertEquals("true", form(video + "/skxb_gw/service/junjieDevice/untie?", "imei", "IMEI3").getString("success"));
        // The Socket.IO host and port come from this config rather than from a fixed address.
        JSONObject config = form(video + "/skxbState/service/tcp/outer/v1.0/getTcpConfig?", "type", "1", "idCode", "IMEI1").getJSONObject("data");

        IO.Options options = new IO.Options();
        // forceNew gives this test its own Manager instead of a cached one for the same host.
        options.forceNew = true;
        // Identifies the car side by mobile and idCode in the handshake query.
        options.query = "mobile=139&idCode=IMEI1&appName=ShangRui&osType=Android&version=1.0.1";
        Socket socket = IO.socket("http://" + config.getString("ip") + ":" + config.getString("port") + "/iPhoneSpace", options);
        // Collects both acknowledgement payloads, as JSONObject, and trigger events, as String;
        // each poll below expects one kind, so the order of emits and waits must stay as written.
        final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
        socket.on("trigger", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // Records the trigger payload as text and acknowledges it by sending the same
                // payload back.
                events.add(args[0].toString());
                ((Ack) args[1]).call(args[0]);
            }
        });
        socket.connect();
        try {
            socket.emit("checkClient", new JSONObject().put("idCode", "IMEI1"), new Ack() {
                @Override
                public void call(Object... args) {
                    events.add(args[0]);
                }
            });
            // poll waits up to 10 s and returns null on timeout, which then fails here with a
            // NullPointerException.
            assertEquals("0", ((JSONObject) events.poll(10, TimeUnit.SECONDS)).getString("scene"));
            // Joins the LifeRescue queue with room and stream ids; the ack's data is JSON text
            // holding freeSeatNum and IOSessionId.
            socket.emit("joinClient", new JSONObject().put("idCode", "IMEI1").put("skill", "LifeRescue").put("sosType", 2)
                    .put("roomId", "room1").put("streamId", "car-stream"), new Ack() {
                @Override
                public void call(Object... args) {
                    events.add(args[0]);
                }
            });
            JSONObject joined = new JSONObject(((JSONObject) events.poll(10, TimeUnit.SECONDS)).getString("data"));
            assertEquals("1", joined.getString("freeSeatNum"));
            // This HTTP call makes the server answer the call, pushing a ReplyEvent trigger that
            // carries the seat's stream and the same IOSessionId.
            mApi.getSimpleApi("http://skxb.vendor.example:8099/standin/call/answer?idCode=IMEI1").execute();
            JSONObject reply = new JSONObject((String) events.poll(10, TimeUnit.SECONDS));
            assertEquals("ReplyEvent", reply.getString("event"));
            assertEquals("video", reply.getString("type"));
            assertEquals("seat1-stream", reply.getString("streamId"));
            assertEquals(joined.getString("IOSessionId"), reply.getString("IOSessionId"));
            // Hanging up pushes a HangOnEvent trigger.
            mApi.getSimpleApi("http://skxb.vendor.example:8099/standin/call/hangup").execute();
            assertEquals("HangOnEvent", new JSONObject((String) events.poll(10, TimeUnit.SECONDS)).getString("event"));
        } finally {
            // Closes the socket even when an assertion fails, so the connection does not outlive
            // the test.
            socket.close();
        }
    }

    private String get(String strData) throws Exception {
        // Query-style call: the JSON envelope goes as the strData parameter, and the raw body text
        // comes back.
        return mApi.getServiceApi(strData).execute().body();
    }

    private String post(String body) throws Exception {
        // The same envelope, sent as a JSON body through json().
        return mApi.postServiceApi(json(body)).execute().body();
    }

    /**
     * pairs alternate name and value, so an odd count throws ArrayIndexOutOfBoundsException; the
     * reply is returned parsed as an org.json object.
     */
    private JSONObject form(String url, String... pairs) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return new JSONObject(mClient.newCall(new okhttp3.Request.Builder().url(url).post(form.build()).build()).execute().body().string());
    }

    private static String envelope(String type, String condition, String data, String result) {
        // Condition and Data are quoted strings and Result is inserted raw:
        // envelope("ShareSupport", "t1", "u2", "1") gives
        // {"DetailApiType":"ShareSupport","Condition":"t1","Data":"u2","Result":1}.
        return "{\"DetailApiType\":\"" + type + "\",\"Condition\":\"" + condition + "\",\"Data\":\"" + data + "\",\"Result\":" + result + "}";
    }

    private static RequestBody json(String body) {
        return RequestBody.create(JSON, body);
    }

    private static JsonObject parse(String body) {
        return new JsonParser().parse(body).getAsJsonObject();
    }

    /**
     * Throws NullPointerException if the reply has no result field, because get returns null.
     */
    private static boolean result(String body) {
        return parse(body).get("result").getAsBoolean();
    }

    /** the envelope's data, parsed from its JSON text */
    private static JsonElement data(String body) {
        // Parses twice, first the envelope and then its data text; data that is an object rather
        // than a string throws from getAsString.
        return new JsonParser().parse(parse(body).get("data").getAsString());
    }

    private static String first(String body, String key) {
        // Accepts either a bare JSON array or an envelope whose data text is an array, and reads
        // key from the first element.
        JsonElement d = body.trim().startsWith("[") ? new JsonParser().parse(body) : data(body);
        return d.getAsJsonArray().get(0).getAsJsonObject().get(key).getAsString();
    }

    /**
     * Builds before + key1value1 + key2value2 ... + after in the map's iteration order, hashes the
     * UTF-8 bytes with the named algorithm and returns uppercase hex; callers pass a TreeMap so
     * that the keys are sorted.
     */
    private static String sign(String algorithm, String before, Map<String, String> sorted, String after) throws Exception {
        StringBuilder text = new StringBuilder(before);
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(e.getKey()).append(e.getValue());
        }
        text.append(after);
        return hex(MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Like sign() but without wrapping the text in the secret: the secret is the HmacMD5 key over
     * the concatenated sorted pairs.
     */
    private static String hmac(Map<String, String> sorted, String secret) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            text.append(e.getKey()).append(e.getValue());
        }
        Mac mac = Mac.getInstance("HmacMD5");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
        return hex(mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension, so byte -1 becomes FF rather than a negative
            // number; each byte gives exactly two uppercase digits.
            hex.append(String.format("%02X", b & 0xFF));
        }
        return hex.toString();
    }
}
