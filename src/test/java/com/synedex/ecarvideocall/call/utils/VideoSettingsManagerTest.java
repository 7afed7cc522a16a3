/*
 * Tests drive the VideoSettingsManager singleton through a rescue start and then hand its
 * httpListener a made-up login reply for request code 3021, checking which activity gets started
 * and which ValidityCallBack methods fire. startRescue prepares a Robolectric activity,
 * initialises the manager and starts a rescue whose callback logs into mResults. Each test calls
 * it before feeding any reply. The checks then read the shadow activity's next started intent and
 * the logged callback entries.
 */
package com.synedex.ecarvideocall.call.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.synedex.ecarvideocall.call.activity.RescueLiveActivity;
import com.synedex.ecarvideocall.call.activity.ValidityCallBack;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The membership rule of a rescue call: the login reply (3021) opens the call only while the
 * service validity lies in the future and the first service item may be used.
 */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class VideoSettingsManagerTest {
    /**
     * Holds "response:<validity>" and "error:<code>" entries in arrival order, so a test can look
     * for an entry or check the last one. JUnit builds a new test instance per test method, so the
     * list starts empty each time.
     */
    private final List<String> mResults = new ArrayList<>();

    private Activity startRescue(int sosType) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        VideoSettingsManager manager = VideoSettingsManager.getInstance();
        manager.initSDK(activity, true);
        manager.startEcarResuce(activity, "860000000000001", sosType, new ValidityCallBack() {
            @Override
            public void response(String validityTime, String result) {
                mResults.add("response:" + validityTime);
            }

            @Override
            public void error(String errorCode, String errorMessage) {
                mResults.add("error:" + errorCode);
            }
        });
        return activity;
    }

    /**
     * Builds the validity as now plus the offset, formatted to the second in the default time
     * zone. For example, -3600000 gives a time one hour ago. The reply holds one LifeRescue item
     * with the given used flag. The validity text is returned so that a test can match it against
     * the validityTime its callback logged.
     */
    private String loginReply(long validityOffset, boolean used) {
        String validity = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + validityOffset));
        VideoSettingsManager.getInstance().httpListener.onSuccess("3021", "{\"success\":\"true\",\"data\":{\"serviceValidity\":\"" + validity
                + "\",\"serviceItem\":{\"proItemList\":[{\"itemCode\":\"LifeRescue\",\"serviceAbility\":\"2\",\"used\":" + used + "}]},"
                + "\"terminal\":{\"terminalId\":\"678\",\"imei\":\"860000000000001\",\"cid\":\"5\",\"mobile\":\"13800000000\"}}}");
        return validity;
    }

    @Test
    public void validMembershipWithUsableItemOpensTheCallOfTheGivenType() {
        Activity activity = startRescue(3);
        // One day ahead with the item marked used; the test expects this reply to open the call.
        loginReply(24 * 3600 * 1000L, true);

        // Gives the next intent started from this activity, or null when none was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RescueLiveActivity.class.getName(), started.getComponent().getClassName());
        // The extra must carry the sosType 3 passed to startRescue; the default 0 would show it
        // missing.
        assertEquals(3, started.getIntExtra("ECARCALL_SOS_TYPE", 0));
    }

    @Test
    public void expiredMembershipOrUnusableItemOpensNoCall() {
        Activity activity = startRescue(2);
        // Two replies go to the same rescue: first a validity one hour in the past with a used
        // item, then a validity one day ahead with an unused item. Neither may start an activity.
        // The expired one must reach response with its own validity text, and the unusable one
        // must reach error with code 1005.
        String expired = loginReply(-3600 * 1000L, true);
        loginReply(24 * 3600 * 1000L, false);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(mResults.contains("response:" + expired));
        assertTrue(mResults.contains("error:1005"));
    }

    @Test
    public void validMembershipWithoutServiceItemsOpensNoCall() {
        Activity activity = startRescue(2);
        // Same shape as loginReply, but with an empty proItemList and a terminal without cid or
        // mobile.
        String validity = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        VideoSettingsManager.getInstance().httpListener.onSuccess("3021", "{\"success\":\"true\",\"data\":{\"serviceValidity\":\"" + validity
                + "\",\"serviceItem\":{\"proItemList\":[]},\"terminal\":{\"terminalId\":\"678\",\"imei\":\"860000000000001\"}}}");

        assertNull(shadowOf(activity).getNextStartedActivity());
        // Checks the last logged entry, so error 1005 must be the final callback this reply
        // produced.
        assertEquals("error:1005", mResults.get(mResults.size() - 1));
    }
}
