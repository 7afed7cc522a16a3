/*
 * Starts, one at a time, milato screens that no other screen opens, and checks where each leads or
 * what it shows. The splash screens are run on the main looper and are expected to start
 * LoginActivity and finish. The file chooser test first clears and fills Config.File_Root. The
 * Wi-Fi test points CameraCommand at a DVR taken from AppRun.store and reads that DVR's entry back
 * after the click. The services start once per class, and the app is ended after each test.
 */
package com.milato.hzsmartapp.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.VideoView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milato.hzsmartapp.adapter.ChooseFileAdapter;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.common.Type;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.net.CameraCommand;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * G: the milato screens that nothing in the app starts, each started directly: the three older splash screens
 * route a user with no saved login to the login screen, the mileage page shows its two tabs, the file chooser lists
 * the app folder's pictures and videos, and the Wi-Fi change page switches the DVR's mode over its CGI.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreenJobsTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    @After
    public void endTheApp() {
        AppRun.finish();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    @Test
    public void g_indexFadesOutToLogin() {
        // The app's clock is read before the screen starts, so the fade and the wait can be
        // measured on it.
        long start = SystemClock.uptimeMillis();
        Activity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Idling runs the posted animation and delay, which moves the uptime clock forward.
        AppRun.idle();
        // the 2 s fade and the 1 s wait have passed on the app's clock
        assertTrue(SystemClock.uptimeMillis() - start >= 3000);
        assertEquals(LoginActivity.class.getName(), next(index));
        assertTrue(index.isFinishing());
    }

    @Test
    public void g_welcomeVideoThatCannotOpenLeavesForLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        VideoView video = welcome.findViewById(R.id.vv_welcome_video);
        assertEquals("android.resource://", shadowOf(video).getVideoURIString());
        // Before playing, the screen asks for transient audio focus.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf((AudioManager) welcome.getSystemService(
                Context.AUDIO_SERVICE)).getLastAudioFocusRequest().durationHint);
        // the platform's player can't open that address and reports it
        shadowOf(video).getOnErrorListener().onError(null, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        // The error listener leads to login and finishes the welcome screen.
        assertEquals(LoginActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void g_welcomeSecondVlcErrorLeavesForLogin() {
        Activity welcome = Robolectric.buildActivity(WelcomeSecondActivity.class).setup().get();
        // Only idling the main looper is needed here, since the test calls no listener itself.
        AppRun.idle();
        assertEquals(LoginActivity.class.getName(), next(welcome));
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void g_distanceTotalShowsHistoryAndRankTabs() {
        Activity distance = Robolectric.buildActivity(DistanceTotalActivity.class).setup().get();
        TabLayout tabs = distance.findViewById(R.id.tl_distance_total);
        // There are two tabs, history first and rank second.
        assertEquals(2, tabs.getTabCount());
        assertEquals(distance.getString(R.string.distance_history), tabs.getTabAt(0).getText().toString());
        assertEquals(distance.getString(R.string.distance_rank), tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void g_chooseFileListsTheAppFoldersPicturesAndVideos() throws Exception {
        File root = new File(Config.File_Root);
        // mkdirs creates the folder if needed, and files already there are removed, folders aside,
        // so leftovers from earlier runs cannot appear in the list.
        root.mkdirs();
        for (File old : root.listFiles(File::isFile)) {
            old.delete();
        }
        // Of these three files, only the picture and the video are expected in the list; notes.txt
        // is left out.
        for (String name : new String[]{"trip.jpg", "drive.mp4", "notes.txt"}) {
            new File(root, name).createNewFile();
        }
        // a download folder of the app, whose name is shorter than ".jpeg"
        new File(root, "lock").mkdirs();
        Activity choose = Robolectric.buildActivity(ChooseFileActivity.class).setup().get();
        RecyclerView list = choose.findViewById(R.id.rv_choose_file_list);
        Set<String> shown = new HashSet<>();
        // Entries are collected as name-and-type strings in a set, so list order does not matter;
        // for example, trip.jpg pairs with Img.
        for (FileEntity file : ((ChooseFileAdapter) list.getAdapter()).getDataSource()) {
            shown.add(file.getName() + " " + file.getType());
        }
        // The lock folder is not expected in the list either.
        assertEquals(new HashSet<>(Arrays.asList("trip.jpg " + Type.FileType.Img, "drive.mp4 " + Type.FileType.Video)),
                shown);
    }

    @Test
    public void g_wifiChangeSwitchesTheDvrToAndroidMode() {
        JsonObject dvr = null;
        for (JsonElement e : AppRun.store.list("dvrs")) {
            // The dvr == null check keeps the first DVR without an sta key, even when later
            // entries also lack one.
            if (dvr == null && !e.getAsJsonObject().has("sta")) {
                dvr = e.getAsJsonObject();
            }
        }
        // the phone is on this DVR's hotspot
        CameraCommand.setCameraIp(dvr.get("ip").getAsString());
        Activity wifi = Robolectric.buildActivity(WifiChangeActivity.class).setup().get();
        AppRun.click(wifi, R.id.btn_android_mode);
        // The toast appears after the DVR's reply, so the test waits for one before reading it.
        AppRun.until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(wifi.getString(R.string.change_android_mode_success), ShadowToast.getTextOfLatestToast());
        // The entry read here is the object taken from the store before the click, so the
        // assertion expects that same entry to hold android under Net.Dev.1.Mode afterwards.
        assertEquals("android", dvr.get("Net.Dev.1.Mode").getAsString());
    }

    private static String next(Activity from) {
        // Takes and removes the next started intent and returns its target class name.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }
}
