package com.obririx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milato.hzsmartapp.view.WelcomeThridActivity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.user.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not part of the test suite): starts the app in Robolectric from its launcher against
 * the stand-ins, follows the screens it opens (guide, welcome, login, then the main screen after logging in as a
 * user made on the backend stand-in) and prints what each screen shows.
 * mvn -B test -Dtest=StartWalk -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartWalk {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    @Test
    public void walk() {
        AppRun.account("13800000000", "123456");
        Activity loading = AppRun.launch();
        print(loading);
        ((ViewPager) loading.findViewById(R.id.vp_app_loading)).setCurrentItem(2);
        AppRun.idle();
        AppRun.click(loading, R.id.tv_index_welcome_button);
        Activity welcome = AppRun.next(loading, WelcomeThridActivity.class);
        print(welcome);
        AppRun.until(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Activity login = AppRun.next(welcome, LoginActivity.class);
        print(login);
        print(AppRun.login(login, "13800000000", "123456"));
    }

    private static void print(Activity activity) {
        StringBuilder shown = new StringBuilder();
        texts(activity.getWindow().getDecorView(), shown);
        System.out.println("[" + activity.getClass().getName() + "]" + shown);
    }

    private static void texts(View view, StringBuilder shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            shown.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }
}
