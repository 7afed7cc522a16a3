/*
 * Runs the app's start path under Robolectric from the launcher intent. On a first start, the
 * guide pages are paged to their button, which sets the firstusing flag and starts the welcome
 * screen; with a user saved in SpUtil, the loading screen starts the welcome screen at once. The
 * welcome countdown runs on a timer in real time, so afterCountdown sleeps and idles the main
 * looper until the next screen is started: login without a user, or the main tabs with one.
 */
package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;
import com.obririx.utils.sharepreference.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (job A1): launcher → guide pages on first use → welcome countdown → login screen, or
 * the main screen with its tabs when a user is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    /** Waits for the welcome countdown (about one second on its Timer) and returns what it starts. */
    private Intent afterCountdown(ShadowActivity welcome) throws InterruptedException {
        Intent next = null;
        // Polls at most 50 times, 100 ms apart, so it gives up after about 5 s and returns null.
        // The real sleep lets the timer thread fire, and idling the main looper runs what it
        // posted.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = welcome.getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void firstStartWithoutUserEndsOnLogin() throws Exception {
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcherIntent()).setup().get();
        ViewPager pager = loading.findViewById(R.id.vp_app_loading);
        // There are three guide pages, and index 2 is the last one, where the welcome button sits.
        assertEquals(3, pager.getAdapter().getCount());
        // Passing false skips the smooth scroll, so the page changes at once.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        loading.findViewById(R.id.tv_index_welcome_button).performClick();
        // The button stores firstusing as true before moving on.
        assertTrue(SpUtil.getBoolean("firstusing", false));

        Intent welcome = shadowOf(loading).getNextStartedActivity();
        assertEquals(WelcomeThridActivity.class.getName(), welcome.getComponent().getClassName());
        WelcomeThridActivity thrid = Robolectric.buildActivity(WelcomeThridActivity.class, welcome).setup().get();
        Intent next = afterCountdown(shadowOf(thrid));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void savedUserEndsOnMainTabs() throws Exception {
        // A saved user_info with an id is enough for the countdown to lead to MainActivity instead
        // of login.
        SpUtil.putString("user_info", "{\"id\":\"1001\",\"nickName\":\"tester\"}");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class, launcherIntent()).setup().get();
        Intent welcome = shadowOf(loading).getNextStartedActivity();
        assertEquals(WelcomeThridActivity.class.getName(), welcome.getComponent().getClassName());
        WelcomeThridActivity thrid = Robolectric.buildActivity(WelcomeThridActivity.class, welcome).setup().get();
        Intent next = afterCountdown(shadowOf(thrid));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(home instanceof HomeFragment);
        // as a user sees the screen before tapping: the version, banners and news it asks for as it opens have come
        AppRun.answered();
        main.findViewById(R.id.cl_bottom_community).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the community tab hides the home fragment rather than removing it.
        assertTrue(home.isHidden());
        boolean communityShown = false;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Any fragment that is a CommunityFragment and is not hidden counts as the tab being
            // shown.
            communityShown |= f instanceof CommunityFragment && !f.isHidden();
        }
        assertTrue(communityShown);
        assertFalse(main.isFinishing());
    }
}
