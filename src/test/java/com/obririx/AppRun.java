package com.obririx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milato.hzsmartapp.observer.BoxObservable;
import com.milato.hzsmartapp.observer.BoxUpdateObservable;
import com.milato.hzsmartapp.observer.FFMediaObservable;
import com.milato.hzsmartapp.observer.OBDObservable;
import com.milato.hzsmartapp.observer.OBDStatusObservable;
import com.milato.hzsmartapp.observer.ServiceHttpObservable;
import com.obririx.page.widget.MultiFunctionEditText;
import com.obririx.utils.ConstantsUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.simple.eventbus.EventBus;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import standin.Gateway;
import standin.Store;

/**
 * Test support: runs the app as a user does, from its launcher, with the stand-ins of stubs/server started in this
 * JVM and the one setting (hzbox.server, hzbox.devices) pointing the app at them.
 */
public final class AppRun {
    public static Store store;
    private static Gateway sGateway;
    private static final List<ServiceController<?>> sServices = new ArrayList<>();
    private static final Map<Activity, ActivityController<?>> sActivities = new WeakHashMap<>();

    private AppRun() {
    }

    /** Starts the stand-ins from a fresh copy of stubs/server/data.json and turns the setting on (@BeforeClass), as for a new app process. */
    public static Store startStandIns() throws Exception {
        // a new app process: no HTTP client or box socket that an earlier run made (with its gateway) is left
        java.lang.reflect.Field retrofit = com.milato.hzsmartapp.util.RetrofitUtil.class.getDeclaredField("instance");
        retrofit.setAccessible(true);
        retrofit.set(null, null);
        com.obririx.socket.SocketUtil.releaseSocketClient();
        store = Store.load(Paths.get("stubs/server/data.json"));
        sGateway = Gateway.start(store, 0);
        String address = "127.0.0.1:" + sGateway.port();
        System.setProperty("hzbox.server", address);
        System.setProperty("hzbox.devices", address);
        return store;
    }

    /** Turns the setting off again (@AfterClass). */
    public static void stopStandIns() {
        System.clearProperty("hzbox.server");
        System.clearProperty("hzbox.devices");
    }

    /** A user of the backend stand-in, with the password as the app sends it. */
    public static JsonObject account(String phone, String password) {
        JsonObject user = new JsonObject();
        synchronized (store) {
            user.addProperty("id", String.valueOf(store.nextId()));
            user.addProperty("appType", "10");
            user.addProperty("phone", phone);
            user.addProperty("password", ConstantsUtils.md5Encrypt(password));
            store.list("users").add(user);
        }
        return user;
    }

    /** The launcher, as the system starts it; the app's services start when it starts or binds them (Services). */
    public static Activity launch() {
        top(com.milato.hzsmartapp.view.LoadingActivity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return shown(Robolectric.buildActivity(com.milato.hzsmartapp.view.LoadingActivity.class, intent));
    }

    /** Lets bindService reach a created instance of the service, as the system would. */
    public static <S extends Service> S bindable(Class<S> service) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, service);
        ServiceController<S> controller = Robolectric.buildService(service, intent);
        sServices.add(controller);
        controller.create();
        S instance = controller.get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, service),
                instance.onBind(intent));
        return instance;
    }

    /** The service that intent names as it runs now: the one created last, or a new one. */
    private static ServiceController<?> running(Intent intent) {
        for (int i = sServices.size() - 1; i >= 0; i--) {
            if (sServices.get(i).get().getClass().getName().equals(intent.getComponent().getClassName())) {
                return sServices.get(i);
            }
        }
        try {
            bindable(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class));
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return sServices.get(sServices.size() - 1);
    }

    /**
     * The system's side of startService and bindService while the stand-ins run (robolectric.properties): the app's
     * service is created when the app first starts or binds it, and each start reaches its onStartCommand.
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class Services extends ShadowContextImpl {
        private static int sStartId;

        @Implementation
        @Override
        protected ComponentName startService(Intent service) {
            if (System.getProperty("hzbox.server") != null && service.getComponent() != null) {
                running(service).withIntent(service).startCommand(0, ++sStartId);
            }
            return super.startService(service);
        }

        @Implementation
        @Override
        protected boolean bindService(Intent service, ServiceConnection conn, int flags) {
            if (System.getProperty("hzbox.server") != null && service.getComponent() != null) {
                running(service);
            }
            return super.bindService(service, conn, flags);
        }
    }

    /** The system's task list has the activity on top, as the app reads it (getRunningTasks). */
    private static void top(Class<? extends Activity> activity) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, activity);
        task.baseActivity = task.topActivity;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The activity that {@code from} started last, created and shown as the system would; it must be a T. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        top(expected);
        if (from.isFinishing() && sActivities.containsKey(from)) {
            sActivities.remove(from).pause().stop().destroy();
        }
        return shown(Robolectric.buildActivity(expected, intent));
    }

    private static <T extends Activity> T shown(ActivityController<T> controller) {
        T activity = controller.setup().get();
        sActivities.put(activity, controller);
        return activity;
    }

    /**
     * Ends the app's services that the run created, as the system does when the app's process ends (@After). The
     * answers still on their way are taken first, so that none reaches a later test, and no screen stays subscribed.
     */
    public static void finish() {
        answered();
        List<ServiceController<?>> services = new ArrayList<>(sServices);
        sServices.clear();
        sActivities.clear();
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        // the box link ends with the process (its singleton keeps the pool and handler of the service that made it)
        try {
            java.lang.reflect.Field link = com.milato.hzsmartapp.component.BoxSocketThread.class.getDeclaredField("instance");
            link.setAccessible(true);
            link.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // nothing of the ended process stays subscribed to the app's events (a box reply or an upload may still come)
        for (java.util.Observable observable : new java.util.Observable[]{ServiceHttpObservable.getInstace(),
                FFMediaObservable.getInstance(), OBDObservable.getInstance(), OBDStatusObservable.getInstance(),
                BoxObservable.getInstance(), BoxUpdateObservable.getInstance()}) {
            observable.deleteObservers();
        }
        EventBus bus = EventBus.getDefault();
        synchronized (bus) {
            try {
                java.lang.reflect.Field subscriptions = EventBus.class.getDeclaredField("mSubscriptions");
                subscriptions.setAccessible(true);
                ((List<?>) subscriptions.get(bus)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** From the launcher on first use through the guide and the welcome countdown to the login screen. */
    public static Activity toLogin() {
        Activity loading = launch();
        android.support.v4.view.ViewPager pager = loading.findViewById(com.obririx.hzboxbeta.R.id.vp_app_loading);
        pager.setCurrentItem(2);
        idle();
        click(loading, com.obririx.hzboxbeta.R.id.tv_index_welcome_button);
        Activity welcome = next(loading, com.milato.hzsmartapp.view.WelcomeThridActivity.class);
        until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity login = next(welcome, com.obririx.page.activity.user.LoginActivity.class);
        // as a user reads it before typing: what the screen asked (AppService's account check too) is answered on it
        answered();
        return login;
    }

    /**
     * Lets the app's HTTP calls in flight be answered (5 s at most) and runs what their answers posted, as a user reads
     * a screen before tapping it. A Retrofit call counts from its enqueue until its answer is posted.
     */
    public static void answered() {
        okhttp3.Dispatcher retrofit = ((okhttp3.OkHttpClient) com.milato.hzsmartapp.util.RetrofitUtil.getInstance()
                .getRetrofit().callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && (retrofit.runningCallsCount() > 0
                || Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")))) {
            sleep();
        }
        idle();
    }

    /** Logs in on the login screen with phone and password, and returns the main screen it opens. */
    public static Activity login(Activity loginActivity, String phone, String password) {
        ((MultiFunctionEditText) loginActivity.findViewById(com.obririx.hzboxbeta.R.id.edit_text_phone)).setText(phone);
        ((MultiFunctionEditText) loginActivity.findViewById(com.obririx.hzboxbeta.R.id.edit_text_password)).setText(password);
        click(loginActivity, com.obririx.hzboxbeta.R.id.tv_login);
        until(() -> shadowOf(loginActivity).peekNextStartedActivity() != null);
        return next(loginActivity, com.milato.hzsmartapp.view.MainActivity.class);
    }

    /** A click on the view with that id, as a user's tap, then the main looper runs. */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the stand-ins and the app's own threads work until the condition holds (30 s at most: CI machines may be loaded). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            sleep();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
