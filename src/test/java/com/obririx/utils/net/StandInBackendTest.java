package com.obririx.utils.net;

import android.app.Application;

import com.aliyun.alink.business.devicecenter.api.discovery.IOnDeviceTokenGetListener;
import com.aliyun.alink.business.devicecenter.api.discovery.LocalDeviceMgr;
import com.aliyun.alink.linksdk.channel.mobile.api.IMobileDownstreamListener;
import com.aliyun.alink.linksdk.channel.mobile.api.MobileChannel;
import com.aliyun.iot.aep.sdk.EnvConfigure;
import com.aliyun.iot.aep.sdk.apiclient.IoTAPIClientImpl;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequestBuilder;
import com.aliyun.iot.aep.sdk.credential.IotCredentialManager.IoTCredentialManageImpl;
import com.aliyun.iot.aep.sdk.credential.data.IoTCredentialData;
import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.aliyun.iot.aep.sdk.login.ILoginCallback;
import com.aliyun.iot.aep.sdk.login.LoginBusiness;
import com.aliyun.iot.ilop.demo.page.device.adddevice.AddBleDeviceBusiness;
import com.aliyun.iot.ilop.demo.page.device.adddevice.DeviceAddBusiness;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obririx.entity.CarInfoEntity;
import com.obririx.entity.LoginEntity;
import com.obririx.entity.UserEntity;
import com.obririx.utils.MyOALoginAdapter;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.service.CarInfoManagerService;
import com.obririx.utils.net.service.CarMonitorService;
import com.obririx.utils.net.service.LoginService;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.ProxySelector;
import java.net.URL;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import standin.Gateway;
import standin.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * A2, A5, A6, A7, A9, A10, B2, B8, C1, C3: the backend, IoT and sign-in stand-ins answer the app's own clients
 * (RetrofitClient and its services, the login adapter, the IoT SDK stand-ins) once StandInSetting, run by the
 * application at start, points the code's hosts at the gateway; plain http and https alike.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AApplication.class)
public class StandInBackendTest {

    /**
     * A single store holds every test's users, devices and records for the whole class.
     */
    private static Store sStore;
    private static ProxySelector sProxySelector;
    private Application mApp;
    private LoginService mLogin;

    @BeforeClass
    public static void startStandIns() throws Exception {
        sProxySelector = ProxySelector.getDefault();
        sStore = new Store(new JsonObject());
        // Port 0 lets the gateway pick a free port, and the same address serves both the backend
        // and the device hosts.
        Gateway gateway = Gateway.start(sStore, 0);
        System.setProperty("hzbox.server", "127.0.0.1:" + gateway.port());
        System.setProperty("hzbox.devices", "127.0.0.1:" + gateway.port());
    }

    @AfterClass
    public static void turnTheSettingOff() {
        System.clearProperty("hzbox.server");
        System.clearProperty("hzbox.devices");
        ProxySelector.setDefault(sProxySelector);
    }

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        // as MyApplication sets it
        EnvConfigure.putEnvArg("KEY_API_CLIENT_DEFAULT_HOST", "api.link.aliyun.com");
        // A new LoginService is built before each test against the user host.
        mLogin = RetrofitClient.getInstance(mApp, Urls.HOST_USER).create(LoginService.class);
    }

    @Test
    public void registerLogInAndKeepTheProfile() throws Exception {
        String phone = "13900000001";
        BaseResponse<String> code = mLogin.getAuthCode(phone, "1").blockingFirst();
        JSONObject sms = new JSONObject(read("http://api.carbox.example/standin/sms?phone=" + phone));
        assertEquals(sms.getString("code"), code.getData());
        assertEquals(phone, mLogin.register(phone, "pw-md5", "10").blockingFirst().getData().getPhone());
        // A second sign-up with the same phone must return a non-zero status.
        assertNotEquals(0, mLogin.register(phone, "pw-md5", "10").blockingFirst().getStatus());

        BaseResponse<LoginEntity> wrong = mLogin.login("phone", phone, "other-md5", "10").blockingFirst();
        assertEquals(1, wrong.getStatus());
        assertTrue(wrong.getMsg().contains("password"));
        UserEntity user = signIn(phone, "pw-md5");
        assertEquals(phone, user.getPhone());

        // A6: a new password replaces the old one
        assertEquals(0, mLogin.getAuthCode(phone, "2").blockingFirst().getStatus());
        mLogin.changePassword(phone, "new-md5").blockingFirst();
        assertEquals(1, mLogin.login("phone", phone, "pw-md5", "10").blockingFirst().getStatus());
        assertEquals(0, mLogin.login("phone", phone, "new-md5", "10").blockingFirst().getStatus());

        // A7: nickname and avatar; the avatar's file URL serves the uploaded bytes
        mLogin.changeUserInfo(json("{\"id\":\"" + user.getIdentityId() + "\",\"nickName\":\"Lin\"}")).blockingFirst();
        assertEquals("Lin", mLogin.getUserInfoByUserId(user.getId()).blockingFirst().getData().getNickName());
        byte[] photo = {1, 2, 3, 4};
        // The upload returns a key, and the warning-message URL service on a separate base address
        // turns that key into a file URL.
        String key = mLogin.updateUserPhoto(RequestBody.create(MediaType.parse("text/plain"), user.getIdentityId()),
                MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("image/png"), photo)))
                .blockingFirst().getData();
        String url = RetrofitClient.getInstance(mApp, "http://api.fleet.example").create(CarMonitorService.class)
                .getWarningMessageUrl(key).blockingFirst().getData();
        assertArrayEquals(photo, readBytes(url));

        // A9
        assertEquals(0, mLogin.sendUserFeedBack(json("{\"content\":\"hi\",\"phone\":\"" + phone + "\"}"))
                .blockingFirst().getStatus());
        assertEquals("hi", sStore.list("feedback").get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void bindABoxAndKeepItsCar() throws Exception {
        UserEntity user = register("13900000002");
        // B2: the box's bind token, the IoT bind, then the backend's bind check
        final AtomicReference<String> token = new AtomicReference<>();
        // A failure is also stored, as text starting with "failed", so await returns right away
        // and the bind below goes ahead with that text.
        LocalDeviceMgr.getInstance().getDeviceToken(mApp, "pkBox", "box01", 2000, new IOnDeviceTokenGetListener() {
            @Override
            public void onSuccess(String t) {
                token.set(t);
            }

            @Override
            public void onFail(String reason) {
                token.set("failed " + reason);
            }
        });
        Map<String, Object> bind = new HashMap<>();
        bind.put("productKey", "pkBox");
        bind.put("deviceName", "box01");
        bind.put("token", await(token));
        // The IoT bind answers with the new device's iotId as its data.
        String iotId = (String) iot("/awss/enrollee/user/bind", bind).getData();
        assertEquals(0, mLogin.checkBindBox(iotId, user.getIdentityId(), user.getId()).blockingFirst().getStatus());

        CarInfoManagerService cars = RetrofitClient.getInstance(mApp, Urls.HOST_CAR).create(CarInfoManagerService.class);
        // Page 1 of the user's boxes must show the bound device first, with this user as admin.
        List<CarInfoEntity> boxes = cars.getBoxListByUser(user.getId(), 1).blockingFirst().getData().getRecords();
        assertEquals(iotId, boxes.get(0).getIotId());
        assertEquals(1, boxes.get(0).getIsAdmin());
        // The car number is changed by box key id, and the box is then refreshed from the car info
        // that is read back.
        cars.changeCarInfo(json("{\"boxKeyid\":\"" + boxes.get(0).getBoxId() + "\",\"carNumber\":\"A12345\"}"))
                .blockingFirst();
        CarInfoEntity box = boxes.get(0);
        box.setDataInfo(cars.getCarInfoByBox(box.getBoxId()).blockingFirst().getData());
        assertEquals("A12345", box.getCarNumber());

        // C1: the account's devices, a property set reaching the downstream listener, then the unbind
        final AtomicReference<IoTResponse> list = new AtomicReference<>();
        AddBleDeviceBusiness.queryListByAccount(callback(list));
        assertEquals(iotId, ((JSONObject) await(list).getData()).getJSONArray("data").getJSONObject(0).getString("iotId"));
        final AtomicReference<String> pushed = new AtomicReference<>();
        // shouldHandle only lets the "/thing/properties" method reach onCommand, so pushed only
        // receives property pushes.
        MobileChannel.getInstance().registerDownstreamListener(true, new IMobileDownstreamListener() {
            @Override
            public void onCommand(String method, String data) {
                pushed.set(data);
            }

            @Override
            public boolean shouldHandle(String method) {
                return "/thing/properties".equals(method);
            }
        });
        Map<String, Object> items = new HashMap<>();
        items.put("boxState", "{\"wake\":1}");
        Map<String, Object> set = new HashMap<>();
        set.put("iotId", iotId);
        set.put("items", items);
        // A code of 200 means the set was accepted; the push to the listener is then awaited
        // separately.
        assertEquals(200, iot("/thing/properties/set", set).getCode());
        assertTrue(await(pushed).contains("wake"));
        final AtomicReference<IoTResponse> properties = new AtomicReference<>();
        DeviceAddBusiness.getProperties(iotId, callback(properties));
        // getProperties returns each item under its name, with the set value in its "value" field.
        assertEquals("{\"wake\":1}",
                ((JSONObject) await(properties).getData()).getJSONObject("boxState").getString("value"));
        assertEquals(0, cars.unbindBox(user.getIdentityId(), iotId).blockingFirst().getStatus());
        // After unbinding, the user's box list must be empty.
        assertEquals(0, cars.getBoxListByUser(user.getId(), 1).blockingFirst().getData().getRecords().size());
    }

    @Test
    public void firmwareAndAlarms() throws Exception {
        UserEntity user = register("13900000003");
        // Two versions are published for the same type and model, with 1.2 added last.
        sStore.list("firmware").add(new JsonParser().parse("{\"otaType\":\"2\",\"otaTypeModel\":\"A60\",\"versionNo\":\"1.1\"}"));
        sStore.list("firmware").add(new JsonParser().parse("{\"otaType\":\"2\",\"otaTypeModel\":\"A60\",\"versionNo\":\"1.2\"}"));
        // The alarm is an unread record for this user with batch id b1, which is the key used to
        // mark it read.
        sStore.list("alarms").add(new JsonParser().parse("{\"userKeyid\":\"" + user.getId()
                + "\",\"deviceName\":\"box01\",\"batchId\":\"b1\",\"read\":false,"
                + "\"event\":{\"batchId\":\"b1\",\"data\":{\"time\":1700000000000}}}"));
        CarMonitorService monitor = RetrofitClient.getInstance(mApp, Urls.HOST_CAR).create(CarMonitorService.class);
        // B8: the last firmware published for the model
        assertEquals("1.2", monitor.getDvrVersion("2", "A60").blockingFirst().getData().getVersionNo());
        // C3: unread alarms, then read
        List<String> unread = monitor.getUnReadMsgList(user.getId()).blockingFirst().getData();
        // Each unread entry is a JSON text, so it is parsed to reach its batch id.
        assertEquals("b1", new JSONObject(unread.get(0)).getString("batchId"));
        monitor.setMsgRead(user.getId(), "b1", "box01").blockingFirst();
        assertEquals(0, monitor.getUnReadMsgList(user.getId()).blockingFirst().getData().size());
    }

    /**
     * Asks for a code first, registers with a fixed password and then runs the full sign-in chain,
     * so each test gets a signed-in user of its own.
     */
    private UserEntity register(String phone) throws Exception {
        mLogin.getAuthCode(phone, "1").blockingFirst();
        mLogin.register(phone, "pw-md5", "10").blockingFirst();
        return signIn(phone, "pw-md5");
    }

    /** LoginActivity's chain: auth code, the OpenAccount session, the IoT credential, identity id, user info. */
    private UserEntity signIn(String phone, String password) throws Exception {
        // The backend login's auth code is handed to the adapter after LoginBusiness.init and
        // before LoginBusiness.login, which uses it.
        LoginEntity login = mLogin.login("phone", phone, password, "10").blockingFirst().getData();
        MyOALoginAdapter adapter = new MyOALoginAdapter(mApp);
        LoginBusiness.init(adapter);
        adapter.setAuthCode(login.getAuthCode());
        final AtomicReference<String> result = new AtomicReference<>();
        LoginBusiness.login(new ILoginCallback() {
            @Override
            public void onLoginSuccess() {
                result.set("ok");
            }

            @Override
            public void onLoginFailed(int code, String message) {
                result.set(code + " " + message);
            }
        });
        // await returns null if neither callback fired, which fails this check.
        assertEquals("ok", await(result));
        IoTCredentialData credential = IoTCredentialManageImpl.getInstance(mApp).getIoTCredential();
        // The IoT credential's identity is saved with the session's openId before the user info is
        // looked up by that identity.
        mLogin.updateIdentityId(credential.identity, "phone", LoginBusiness.getUserInfo().openId).blockingFirst();
        return mLogin.getUserInfo(credential.identity).blockingFirst().getData();
    }

    private IoTResponse iot(String path, Map<String, Object> params) throws Exception {
        AtomicReference<IoTResponse> response = new AtomicReference<>();
        // Every IoT call goes out with API version 1.0.2 and iotAuth, and the call then waits for
        // the callback.
        IoTAPIClientImpl.getInstance().send(new IoTRequestBuilder().setPath(path).setApiVersion("1.0.2")
                .setAuthType("iotAuth").setParams(params).build(), callback(response));
        return await(response);
    }

    private static IoTCallback callback(final AtomicReference<IoTResponse> response) {
        return new IoTCallback() {
            // A failure is thrown rather than stored, so the reference stays empty and await
            // returns null once its wait runs out.
            @Override
            public void onFailure(IoTRequest request, Exception e) {
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(IoTRequest request, IoTResponse r) {
                response.set(r);
            }
        };
    }

    private static <T> T await(AtomicReference<T> value) throws InterruptedException {
        // Runs up to 500 rounds that each advance the main looper by 20 ms and sleep 20 ms, about
        // 10 s in all; the result is the value, or null if none arrived.
        for (int i = 0; i < 500 && value.get() == null; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        return value.get();
    }

    private static RequestBody json(String json) {
        return RequestBody.create(Urls.MediaType.JSON_TYPE, json);
    }

    private static String read(String url) throws Exception {
        return new String(readBytes(url), "UTF-8");
    }

    private static byte[] readBytes(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1; the try-with-resources closes the
            // stream even when reading throws.
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
