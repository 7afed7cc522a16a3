/*
 * Drives the community tab's screens end to end under Robolectric after a real login, with the
 * backend's data held as JSON lists in AppRun.store (topics, comments, follows, community, users,
 * uploads). Tests seed those lists through user, topic, forum and follow, open screens with
 * AppRun.click and AppRun.next, wait with until, and then check both the views and the store. Only
 * four lists are emptied before each test, so communities and users pile up across tests. Tests
 * therefore put the user's id in community names and find rows by name. Results of screens started
 * for a result, and the system's gallery and cropper, are answered by hand through returnResult
 * and pickAndCrop.
 */
package com.milato.hzsmartapp.view;

import static com.milato.hzsmartapp.view.HomeJobsTest.row;
import static com.obririx.AppRun.store;
import static com.obririx.AppRun.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import com.google.gson.JsonPrimitive;
import org.robolectric.Shadows;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milato.hzsmartapp.entity.CommunityEntity;
import com.obririx.AppRun;
import com.obririx.hzboxbeta.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** D4–D11: the community tab's lists, communities, topic detail and publishing, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /**
     * Counts the users made by user() across the whole class, so no two tests share a phone
     * number.
     */
    private static int sPhone = 0;

    @BeforeClass
    public static void start() throws Exception {
        AppRun.startStandIns();
    }

    /** Each job starts with no topics, comments or follows. */
    @Before
    public void clear() {
        // Each list is emptied in place with remove(0), so the array that store.list hands out
        // stays the same object. The community and users lists are left as they are.
        for (String key : new String[]{"topics", "comments", "follows", "complaints"}) {
            JsonArray items = store.list(key);
            while (items.size() > 0) {
                items.remove(0);
            }
        }
    }

    @After
    public void end() {
        AppRun.finish();
    }

    @AfterClass
    public static void stop() {
        AppRun.stopStandIns();
    }

    /** A new backend user; its phone number has no repeated run where lists mask it. */
    static JsonObject user() {
        // With n users made before, the number is 1381234 followed by 5600 + n. The first is
        // 13812345600, which the lists mask as 1381***5600. The suffix stays four digits while n
        // is below 4400.
        return AppRun.account("1381234" + (5600 + sPhone++), "secret1");
    }

    /** The topic a user published in a community, with its time and the ids of those who liked it. */
    static JsonObject topic(JsonObject author, String subjectId, String title, long createTs, String... likes) {
        JsonObject t = new JsonObject();
        // Ids come from store.nextId as text. Content repeats the title, which is why list rows
        // are checked against titles.
        t.addProperty("id", String.valueOf(store.nextId()));
        t.addProperty("subjectId", subjectId);
        t.addProperty("title", title);
        t.addProperty("content", title);
        t.addProperty("createUserId", author.get("id").getAsString());
        t.addProperty("createTs", createTs);
        t.addProperty("readCount", 0);
        t.addProperty("isDeleted", 0);
        // likes holds the ids of the users who liked the topic, so its size is the like count that
        // likes() reads.
        JsonArray liked = new JsonArray();
        for (String id : likes) {
            liked.add(id);
        }
        t.add("likes", liked);
        t.add("uploadFiles", new JsonArray());
        // Added to the store before any screen asks for it. The returned object is the one the
        // store holds, so later checks see the app's changes to it.
        store.list("topics").add(t);
        return t;
    }

    /** Logs the user in and opens the community tab. */
    static Activity community(JsonObject user) {
        // Logs in with the password every user() account gets, then taps the community entry in
        // the bottom bar.
        Activity main = AppRun.login(AppRun.toLogin(), user.get("phone").getAsString(), "secret1");
        AppRun.click(main, R.id.cl_bottom_community);
        return main;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The user drags the list up at its end. */
    static void pullUp(View refresh) {
        // A 500-pixel drag upward, from y 800 to y 300, within 60 ms. Idle lets the next page's
        // request and answer run.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300, 0));
        AppRun.idle();
    }

    /** The user pulls a list down from its top, on a screen laid out as a phone's; the list takes the drag on its second move. */
    static void pullDown(View refresh) {
        // Laid out at 1080 by 1920 before the touches, so the view has a real size. The moves go
        // from y 100 to 200 and then to 400, 300 pixels in all.
        refresh.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        refresh.layout(0, 0, 1080, 1920);
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 400, 0));
        AppRun.idle();
    }

    /**
     * Linear search for an entry whose field, read as a string, equals value. Every entry must
     * have that field; otherwise get returns null and getAsString fails.
     */
    static boolean has(String key, String field, String value) {
        for (JsonElement e : store.list(key)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void d4_latestTopicsPageByPage() {
        JsonObject author = user();
        // Twelve topics 1 ms apart. The list shows the newest first, ten to a page.
        for (int i = 1; i <= 12; i++) {
            topic(author, "c1", "Trip " + i, 1700000000000L + i);
        }
        Activity main = community(user());
        RecyclerView list = main.findViewById(R.id.rv_new_topic_list);
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Trip 12", text(row(list, 0), R.id.tv_topic_item_content));
        // The author's name arrives after the list, so the test waits for the mask before
        // comparing: the first four digits, three stars, then the number from its eighth digit on.
        until(() -> text(row(list, 0), R.id.tv_topic_item_name).contains("*"));
        assertEquals("1381***" + author.get("phone").getAsString().substring(7), text(row(list, 0), R.id.tv_topic_item_name));

        // Loading more at the list's end brings in the last two topics, with the oldest at index
        // 11.
        pullUp(main.findViewById(R.id.xrv_new_topic_list_refresh));
        until(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("Trip 1", text(row(list, 11), R.id.tv_topic_item_content));
        row(list, 0).findViewById(R.id.cl_topic_item_container).performClick();
        Activity detail = AppRun.next(main, DiscussTopicActivity.class);
        assertFalse(detail.isFinishing());
    }

    /** Taps the view of a list row, then waits for the toast that answers it. */
    static String tap(RecyclerView list, int position, int id) {
        // Old toasts are cleared first, so the wait can only end on the toast that answers this
        // tap.
        ShadowToast.reset();
        row(list, position).findViewById(id).performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    static int likes(JsonObject topic) {
        return topic.getAsJsonArray("likes").size();
    }

    @Test
    public void d5_likeFollowTheAuthorAndDeleteMyTopic() {
        JsonObject author = user();
        JsonObject me = user();
        // Their topic is 1 ms newer, so it is row 0 and mine is row 1.
        JsonObject theirs = topic(author, "c1", "Pass road", 1800000000000L);
        JsonObject mine = topic(me, "c1", "My car", 1800000000000L - 1);
        Activity main = community(me);
        RecyclerView list = main.findViewById(R.id.rv_new_topic_list);
        // the rows as they stay: each author's name comes in an answer of its own and redraws its row
        until(() -> list.getAdapter().getItemCount() == 2 && text(row(list, 0), R.id.tv_topic_item_name).contains("*")
                && text(row(list, 1), R.id.tv_topic_item_name).contains("*") && !list.isAnimating());

        // a topic is liked once
        assertEquals(main.getString(R.string.like_success), tap(list, 0, R.id.ll_topic_item_like_container));
        until(() -> "1".equals(text(row(list, 0), R.id.tv_topic_item_like_num)));
        // A second like of the same topic is refused and leaves the stored likes at one.
        assertEquals(main.getString(R.string.like_failed), tap(list, 0, R.id.ll_topic_item_like_container));
        assertEquals(1, likes(theirs));

        // following the author, then no more
        assertEquals(main.getString(R.string.follow_success), tap(list, 0, R.id.rl_topic_item_follow_container));
        // Following adds a follows entry with the author as friendId. Unfollowing removes it again
        // and flips the label back.
        assertTrue(has("follows", "friendId", author.get("id").getAsString()));
        assertEquals(main.getString(R.string.followed), text(row(list, 0), R.id.cb_topic_item_follow));
        assertEquals(main.getString(R.string.cancel_follow_success), tap(list, 0, R.id.rl_topic_item_follow_container));
        assertFalse(has("follows", "friendId", author.get("id").getAsString()));
        assertEquals(main.getString(R.string.follow), text(row(list, 0), R.id.cb_topic_item_follow));

        // only my own topic can be deleted
        assertEquals(View.INVISIBLE, row(list, 0).findViewById(R.id.tv_topic_item_delete).getVisibility());
        // Their row hides its delete view. Deleting row 1, my own topic, drops it from both the
        // list and the store.
        assertEquals(main.getString(R.string.delete_topic_success), tap(list, 1, R.id.tv_topic_item_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(has("topics", "id", mine.get("id").getAsString()));
    }

    @Test
    public void d5_aLikeStaysWithItsTopicWhenTheListReloads() {
        JsonObject author = user();
        topic(author, "c1", "Old post", 1800000000000L);
        Activity main = community(user());
        RecyclerView list = main.findViewById(R.id.rv_new_topic_list);
        until(() -> list.getAdapter().getItemCount() == 1 && text(row(list, 0), R.id.tv_topic_item_name).contains("*"));
        // The like goes on the only topic, Old post, at row 0.
        tap(list, 0, R.id.ll_topic_item_like_container);
        // a newer topic comes first when the user reloads the list
        topic(author, "c1", "New post", 1800000000001L);
        // The pull from the top reloads with New post at row 0. The checked like must move with
        // Old post to row 1, not stay at row 0.
        pullDown(main.findViewById(R.id.xrv_new_topic_list_refresh));
        until(() -> list.getAdapter().getItemCount() == 2);
        assertFalse(((CheckBox) row(list, 0).findViewById(R.id.cb_topic_item_like)).isChecked());
        assertTrue(((CheckBox) row(list, 1).findViewById(R.id.cb_topic_item_like)).isChecked());
    }

    /** A community with its picture, tags and followers. */
    static JsonObject forum(String subject, JsonObject... followers) {
        // A community record in the store's community list, which the per-test clear leaves alone.
        // It has labels trip and club, and its picture sits in uploadFile, tied to it by
        // businessId.
        JsonObject c = new JsonObject();
        c.addProperty("id", String.valueOf(store.nextId()));
        c.addProperty("subject", subject);
        c.addProperty("content", subject + " talk");
        c.addProperty("labels", "trip,club");
        c.addProperty("isDeleted", 0);
        c.addProperty("createTs", 1700000000000L);
        JsonArray ids = new JsonArray();
        for (JsonObject f : followers) {
            ids.add(f.get("id").getAsString());
        }
        c.add("followers", ids);
        JsonObject image = new JsonObject();
        image.addProperty("id", "f" + c.get("id").getAsString());
        image.addProperty("businessId", c.get("id").getAsString());
        image.addProperty("fileType", "image");
        image.addProperty("fileUrl", "http://iov.example/upload/forum.png");
        c.add("uploadFile", image);
        store.list("community").add(c);
        return c;
    }

    /**
     * A community's screen sets its title on every offset of its collapsing bar, which lays it out again: a frame
     * each vsync on a phone, but endless when frames advance the clock themselves; so frames wait for the clock.
     */
    static void framesOnClock() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void d6_followedCommunitiesAndFeaturedTopics() {
        JsonObject me = user();
        JsonObject other = user();
        String forum = forum("Camper vans", me).get("id").getAsString();
        // Three topics with three, one and no likes. The featured list is expected to hold only
        // the liked ones, most likes first.
        topic(other, forum, "Three likes", 1700000000001L, "a", "b", "c");
        topic(other, forum, "One like", 1700000000002L, "a");
        topic(other, forum, "No like", 1700000000003L);
        Activity main = community(me);
        RecyclerView follows = main.findViewById(R.id.rv_myfollow_list);
        RecyclerView featured = main.findViewById(R.id.rv_community_boutique_list);
        // the communities, the followed one first, then the cell that adds one
        until(() -> follows.getAdapter().getItemCount() >= 3 && featured.getAdapter().getItemCount() == 2);
        // Row 0 of the followed list is the community this user follows. 3 is its topic count and
        // 1 its follower count.
        View camper = row(follows, 0);
        assertEquals("Camper vans", text(camper, R.id.tv_community_item_myfollow_name));
        assertEquals("3", text(camper, R.id.tv_community_item_myfollow_count));
        assertEquals("1", text(camper, R.id.tv_community_item_myfollow_follownum));
        assertEquals("Three likes", text(row(featured, 0), R.id.tv_community_boutique_name));
        assertEquals("One like", text(row(featured, 1), R.id.tv_community_boutique_name));

        // Frames are tied to the clock before TopicListActivity opens.
        framesOnClock();
        camper.performClick();
        Activity topics = AppRun.next(main, TopicListActivity.class);
        assertFalse(topics.isFinishing());
        // A featured row opens that topic's detail.
        row(featured, 1).performClick();
        AppRun.next(main, DiscussTopicActivity.class);
    }

    /** The view with that id in the main screen's fragment of that class, a tab or a tab's page (the community pages share layouts). */
    static <T extends View> T in(Activity main, Class<?> fragment, int id) {
        // Looks at the activity's top fragments and at one level of their child fragments, and
        // returns the view from the first fragment of that class. The view itself is null if that
        // fragment has no such id.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (fragment.isInstance(f)) {
                return f.getView().findViewById(id);
            }
            for (android.support.v4.app.Fragment page : f.getChildFragmentManager().getFragments()) {
                if (fragment.isInstance(page)) {
                    return page.getView().findViewById(id);
                }
            }
        }
        throw new AssertionError("no " + fragment.getSimpleName());
    }

    static void follow(JsonObject user, JsonObject friend) {
        // A follows entry records that userId follows friendId, with both ids taken from the
        // users' records.
        JsonObject pair = new JsonObject();
        pair.addProperty("userId", user.get("id").getAsString());
        pair.addProperty("friendId", friend.get("id").getAsString());
        store.list("follows").add(pair);
    }

    @Test
    public void d7_activeFeedOfTheUsersIFollow() {
        JsonObject me = user();
        JsonObject friend = user();
        JsonObject stranger = user();
        follow(me, friend);
        // Topics of a friend and a stranger, interleaved in time. The active feed must list only
        // the friend's two, newest first.
        topic(friend, "c1", "Friend old", 1700000000001L);
        topic(stranger, "c1", "Stranger", 1700000000002L);
        topic(friend, "c1", "Friend new", 1700000000003L);
        Activity main = community(me);
        // The feed is found through ActiveFragment, since its list shares the rv_new_topic_list id
        // with the latest-topics list.
        RecyclerView feed = in(main, ActiveFragment.class, R.id.rv_new_topic_list);
        until(() -> feed.getAdapter().getItemCount() == 2);
        assertEquals("Friend new", text(row(feed, 0), R.id.tv_topic_item_content));
        assertEquals("Friend old", text(row(feed, 1), R.id.tv_topic_item_content));
        assertEquals(main.getString(R.string.followed), text(row(feed, 1), R.id.cb_topic_item_follow));

        // no longer following: the feed reloads without the friend's topics
        assertEquals(main.getString(R.string.cancel_follow_success), tap(feed, 1, R.id.rl_topic_item_follow_container));
        // Unfollowing from the friend's older topic makes the feed reload empty and show its
        // no-list view.
        until(() -> feed.getAdapter().getItemCount() == 0);
        assertFalse(has("follows", "friendId", friend.get("id").getAsString()));
        assertEquals(View.VISIBLE, in(main, ActiveFragment.class, R.id.rl_new_topic_nolist).getVisibility());
    }

    /** A tap on the right of a screen's top bar, whichever of its right views the screen uses. */
    static void naviRight(Activity activity, int navi) {
        // Tries the bar's right views in this order and taps the first one that exists and has a
        // click listener, then lets the app run. A view without a listener is passed over.
        View bar = activity.findViewById(navi);
        for (int id : new int[]{R.id.iv_naviview_right_img, R.id.tv_naviview_right_button, R.id.tv_naviview_right_txt,
                R.id.ll_naviview_right_page}) {
            View v = bar.findViewById(id);
            if (v != null && v.hasOnClickListeners()) {
                v.performClick();
                AppRun.idle();
                return;
            }
        }
        throw new AssertionError("no right action on the top bar");
    }

    /** The result that a screen started for one hands back, as the system passes it on: a copy, not the same objects. */
    static void returnResult(Activity from, Activity to) {
        // Pops the request that from started for a result. So from must have started one, and to
        // must have set a result intent.
        Intent request = Shadows.shadowOf(from).getNextStartedActivityForResult().intent;
        Parcel parcel = Parcel.obtain();
        // Writing the result to a Parcel and reading it back from position 0 gives the receiver
        // fresh objects. A result that cannot be parcelled fails here.
        Shadows.shadowOf(to).getResultIntent().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Shadows.shadowOf(from).receiveResult(request, Shadows.shadowOf(to).getResultCode(), Intent.CREATOR.createFromParcel(parcel));
        AppRun.idle();
    }

    /** The system's gallery gives a picture and its cropper writes the cropped copy where the app asked. */
    static byte[] pickAndCrop(Activity activity) throws Exception {
        // The first request must be the gallery pick. It is answered with a media URI, after which
        // the app starts the crop request.
        Intent pick = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/internal/images/media/7")));
        Intent crop = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // A 200 by 200 blue PNG is written to the file that the crop request named in
        // EXTRA_OUTPUT. The crop's answer carries no data, so the app can only get the picture
        // from that file.
        File out = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), png.toByteArray());
        Shadows.shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
        AppRun.idle();
        // The same bytes are returned so the caller can compare them with what was uploaded.
        return png.toByteArray();
    }

    /** The bytes of a file uploaded to the stand-in, by its URL. */
    static byte[] uploaded(String url) {
        // The upload's name is the text after the URL's last slash, such as forum.png. The store
        // keeps each upload's bytes in Base64 under that name, and an unknown name fails on the
        // null lookup.
        String name = url.substring(url.lastIndexOf('/') + 1);
        return Base64.getDecoder().decode(store.object("uploads").get(name).getAsString());
    }

    /**
     * Returns the first entry whose field equals value, or null when none does.
     */
    static JsonObject byField(String key, String field, String value) {
        for (JsonElement e : store.list(key)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void d8_followACommunityAndCreateOneWithImageAndTags() throws Exception {
        JsonObject me = user();
        String myId = me.get("id").getAsString();
        // A community the user does not follow yet. The id in its name keeps it apart from
        // communities left by earlier tests.
        forum("Old cars " + myId);
        Activity main = community(me);
        AppRun.click(main, R.id.tv_attention_browse);
        Activity all = AppRun.next(main, CommunityListActivity.class);
        // Window focus is given by hand before the list is read.
        all.onWindowFocusChanged(true);
        RecyclerView list = all.findViewById(R.id.rv_community_list);
        until(() -> list.getAdapter().getItemCount() >= 2);
        int old = -1;
        // Finds the row by name. old stays -1 if no row matches, and the tap below then fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            old = ("Old cars " + myId).equals(text(row(list, i), R.id.tv_community_item_normal_name)) ? i : old;
        }
        assertEquals(all.getString(R.string.attention_success), tap(list, old, R.id.tv_community_item_normal_follow));
        assertTrue(byField("community", "subject", "Old cars " + myId).getAsJsonArray("followers").contains(new JsonPrimitive(myId)));
        // Once followed, the same row is drawn with the followed layout's name view.
        assertEquals("Old cars " + myId, text(row(list, old), R.id.tv_community_item_follow_name));

        naviRight(all, R.id.nv_community_list_top);
        Activity add = AppRun.next(all, AddCommunityActivity.class);
        AppRun.click(add, R.id.rl_add_community_add_tags);
        Activity tags = AppRun.next(add, ChooseTagActivity.class);
        tags.onWindowFocusChanged(true);
        ViewGroup offered = tags.findViewById(R.id.wl_choose_tags_service);
        // Four tags are offered and the test expects the first to be trip, so ticking it and
        // typing vintage gives the labels trip,vintage.
        until(() -> offered.getChildCount() == 4);
        ((CheckBox) offered.getChildAt(0)).setChecked(true);
        ((EditText) tags.findViewById(R.id.et_choose_tags_input)).setText("vintage");
        naviRight(tags, R.id.nv_choose_tags_top);
        // The chosen tags reach AddCommunityActivity only through this handed-back result.
        returnResult(add, tags);
        AppRun.click(add, R.id.iv_add_community_upload);
        byte[] image = pickAndCrop(add);
        ((EditText) add.findViewById(R.id.et_add_community_title)).setText("Classics " + myId);
        ((EditText) add.findViewById(R.id.et_add_community_describe)).setText("Cars older than me");
        ShadowToast.reset();
        naviRight(add, R.id.iv_add_community_top);
        // Creation is complete when tip_add_commuity_2 shows. The new record is then found by its
        // unique name.
        until(() -> add.getString(R.string.tip_add_commuity_2).equals(ShadowToast.getTextOfLatestToast()));
        JsonObject made = byField("community", "subject", "Classics " + myId);
        assertEquals("trip,vintage", made.get("labels").getAsString());
        assertEquals("Cars older than me", made.get("content").getAsString());
        // The picture the app uploaded must match the cropped PNG byte for byte.
        assertArrayEquals(image, uploaded(made.getAsJsonObject("uploadFile").get("fileUrl").getAsString()));

        // listed the next time, followed by its maker
        AppRun.click(main, R.id.tv_attention_browse);
        Activity again = AppRun.next(main, CommunityListActivity.class);
        again.onWindowFocusChanged(true);
        RecyclerView listed = again.findViewById(R.id.rv_community_list);
        until(() -> listed.getAdapter().getItemCount() >= 3);
        boolean found = false;
        // Rows use two layouts, so only rows with the followed layout's name view can match. found
        // means the new community is listed as followed by its maker.
        for (int i = 0; i < listed.getAdapter().getItemCount(); i++) {
            View row = row(listed, i);
            found |= row.findViewById(R.id.tv_community_item_follow_name) != null
                    && ("Classics " + myId).equals(text(row, R.id.tv_community_item_follow_name));
        }
        assertTrue(found);
    }

    /** From the community tab's list of communities to the topics of the one with that name. */
    static Activity topicsOf(Activity main, String subject) {
        RecyclerView follows = main.findViewById(R.id.rv_myfollow_list);
        // More than one row means at least one community besides the last cell. The loop skips
        // that cell because it is the add cell.
        until(() -> follows.getAdapter().getItemCount() > 1);
        for (int i = 0; i < follows.getAdapter().getItemCount() - 1; i++) {
            if (subject.equals(text(row(follows, i), R.id.tv_community_item_myfollow_name))) {
                // Frames are tied to the clock before TopicListActivity opens.
                framesOnClock();
                row(follows, i).performClick();
                return AppRun.next(main, TopicListActivity.class);
            }
        }
        throw new AssertionError("no community " + subject);
    }

    @Test
    public void d9_oneCommunitysTopicsAndFollowingIt() {
        JsonObject me = user();
        JsonObject author = user();
        String myId = me.get("id").getAsString();
        JsonObject forum = forum("Vans " + myId, author);
        String forumId = forum.get("id").getAsString();
        // Two topics in this community and one in another. Only the two show, with the newer
        // Fridge first.
        topic(author, forumId, "Roof tent", 1700000000001L);
        topic(author, "c1", "Elsewhere", 1700000000002L);
        topic(author, forumId, "Fridge", 1700000000003L);
        Activity main = community(me);
        Activity topics = topicsOf(main, "Vans " + myId);
        RecyclerView list = topics.findViewById(R.id.rv_topic_list);
        until(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Fridge", text(row(list, 0), R.id.tv_topic_item_content));
        assertEquals("Roof tent", text(row(list, 1), R.id.tv_topic_item_content));
        // 2 counts this community's topics, and 1 counts its single follower, the author.
        assertEquals("2", AppRun.text(topics, R.id.tv_community_topicnum));
        assertEquals("1", AppRun.text(topics, R.id.tv_community_follownum));
        assertEquals(topics.getString(R.string.follow), AppRun.text(topics, R.id.cb_community_follow));

        ShadowToast.reset();
        // Following from the community's page adds me to its followers and flips the label.
        AppRun.click(topics, R.id.rl_community_follow_container);
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(topics.getString(R.string.follow_success), ShadowToast.getTextOfLatestToast());
        assertEquals(topics.getString(R.string.followed), AppRun.text(topics, R.id.cb_community_follow));
        assertTrue(forum.getAsJsonArray("followers").contains(new JsonPrimitive(myId)));

        AppRun.click(topics, R.id.iv_topic_add_button);
        // The add button's intent is checked without starting the screen. It carries the community
        // as a CommunityEntity under communityItem.
        Intent publish = Shadows.shadowOf(topics).getNextStartedActivity();
        assertEquals(PublishTopicActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(forumId, ((CommunityEntity) publish.getSerializableExtra("communityItem")).getId());
    }

    @Test
    public void d9_aFollowedCommunityIsUnfollowed() {
        JsonObject me = user();
        String myId = me.get("id").getAsString();
        // Made with me as a follower, so the page opens showing followed.
        JsonObject forum = forum("Vans " + myId, me);
        Activity topics = topicsOf(community(me), "Vans " + myId);
        assertEquals(topics.getString(R.string.followed), AppRun.text(topics, R.id.cb_community_follow));
        assertEquals(topics.getString(R.string.cancel_follow_success), tap(topics, R.id.rl_community_follow_container));
        assertEquals(topics.getString(R.string.follow), AppRun.text(topics, R.id.cb_community_follow));
        assertFalse(forum.getAsJsonArray("followers").contains(new JsonPrimitive(myId)));
    }

    /** Taps the view with that id on a screen, then waits for the toast that answers it. */
    static String tap(Activity activity, int id) {
        // Does the same as the row tap, but for a view of the screen itself.
        ShadowToast.reset();
        AppRun.click(activity, id);
        until(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void d10_topicDetailReadLikeCommentFollowReport() {
        JsonObject author = user();
        JsonObject me = user();
        String myId = me.get("id").getAsString();
        JsonObject topic = topic(author, "c1", "Snow chains", 1900000000000L);
        JsonObject image = new JsonObject();
        // The topic carries one picture, and its file type here is .png, with the dot.
        image.addProperty("fileType", ".png");
        image.addProperty("fileUrl", "http://iov.example/upload/chains.png");
        topic.getAsJsonArray("uploadFiles").add(image);
        Activity main = community(me);
        RecyclerView list = main.findViewById(R.id.rv_new_topic_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.cl_topic_item_container).performClick();
        Activity detail = AppRun.next(main, DiscussTopicActivity.class);
        // Opening the detail counts one read in the store.
        until(() -> topic.get("readCount").getAsInt() == 1);
        assertEquals("Snow chains", AppRun.text(detail, R.id.tv_discuss_topic_title));

        assertEquals(detail.getString(R.string.like_success), tap(detail, R.id.ll_discuss_topic_like));
        assertEquals("1", AppRun.text(detail, R.id.tv_discuss_topic_like_num));
        // The like is stored under my id.
        assertTrue(topic.getAsJsonArray("likes").contains(new JsonPrimitive(myId)));

        // After tv_discuss_topic_pop is tapped, the typed comment is submitted and stored against
        // the topic through shareId, and the screen's comment count turns to 1.
        AppRun.click(detail, R.id.tv_discuss_topic_pop);
        ((EditText) detail.findViewById(R.id.et_add_community_comment_input)).setText("Take two pairs");
        AppRun.click(detail, R.id.tv_add_community_comment_submit);
        until(() -> "1".equals(AppRun.text(detail, R.id.tv_discuss_topic_comment_num)));
        JsonObject comment = byField("comments", "content", "Take two pairs");
        assertEquals(topic.get("id").getAsString(), comment.get("shareId").getAsString());
        assertEquals(myId, comment.get("createUserId").getAsString());

        // Following the author from the detail adds a follows entry.
        assertEquals(detail.getString(R.string.follow_success), tap(detail, R.id.cb_discuss_topic_follow));
        assertTrue(has("follows", "friendId", author.get("id").getAsString()));

        // Tapping the first picture opens DisplayPictureActivity.
        AppRun.click(detail, R.id.iv_discuss_topic_img_1);
        AppRun.next(detail, com.obririx.page.activity.DisplayPictureActivity.class);

        AppRun.click(detail, R.id.ll_discuss_topic_report);
        Activity report = AppRun.next(detail, ComplaintTopicActivity.class);
        ((EditText) report.findViewById(R.id.et_complaint_topic_input)).setText("Advert");
        ShadowToast.reset();
        // Sending the report stores a complaint tied to the topic by shareId, shows
        // complaint_success and closes the report screen.
        naviRight(report, R.id.nv_complaint_topic);
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(report.getString(R.string.complaint_success), ShadowToast.getTextOfLatestToast());
        JsonObject complaint = byField("complaints", "content", "Advert");
        assertEquals(topic.get("id").getAsString(), complaint.get("shareId").getAsString());
        assertTrue(report.isFinishing());
    }

    @Test
    public void d10_aCommentByAUserWithNoNicknameOrPhone() {
        JsonObject topic = topic(user(), "c1", "Wiper blades", 1900000000000L);
        // a user who signed up through another sign-in service has neither
        JsonObject guest = new JsonObject();
        // A user record with only an id: no nickName and no phone.
        guest.addProperty("id", String.valueOf(store.nextId()));
        store.list("users").add(guest);
        // The guest's comment is put straight into the store, tied to the topic by shareId.
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(store.nextId()));
        comment.addProperty("shareId", topic.get("id").getAsString());
        comment.addProperty("createUserId", guest.get("id").getAsString());
        comment.addProperty("content", "Change them yearly");
        comment.addProperty("createTs", 1900000001000L);
        store.list("comments").add(comment);
        Activity main = community(user());
        RecyclerView list = main.findViewById(R.id.rv_new_topic_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.cl_topic_item_container).performClick();
        Activity detail = AppRun.next(main, DiscussTopicActivity.class);
        RecyclerView comments = detail.findViewById(R.id.rv_discuss_topic_list);
        until(() -> comments.getAdapter().getItemCount() == 1);
        // The name is read only after AppRun.answered returns, not as soon as the row exists. With
        // no name or phone to show, the row must show the none text.
        AppRun.answered();
        assertEquals(detail.getString(R.string.none), text(row(comments, 0), R.id.tv_discuss_topic_item_comment_name));
    }

    @Test
    public void d11_aCommunityChosenBeforeTheListShortensIsNotKept() {
        JsonObject me = user();
        forum("Mine " + me.get("id").getAsString(), me);
        Activity main = community(me);
        RecyclerView follows = main.findViewById(R.id.rv_myfollow_list);
        until(() -> follows.getAdapter().getItemCount() > 1);
        // The last row of the followed list is the add cell, and its add view opens
        // ChooseCommunityActivity.
        row(follows, follows.getAdapter().getItemCount() - 1).findViewById(R.id.rl_add_community_item).performClick();
        Activity choose = AppRun.next(main, ChooseCommunityActivity.class);
        choose.onWindowFocusChanged(true);
        RecyclerView list = choose.findViewById(R.id.rv_community_list);
        until(() -> list.getAdapter().getItemCount() >= 2);
        // With n communities listed, last is n - 1, the index of the one chosen. After that
        // community is deleted, the reload must leave exactly last rows.
        int last = list.getAdapter().getItemCount() - 1;
        row(list, last).performClick();
        // that community is deleted meanwhile, and the user reloads the list
        JsonObject gone = byField("community", "subject", text(row(list, last), R.id.tv_community_item_normal_name));
        store.list("community").remove(gone);
        try {
            pullDown(choose.findViewById(R.id.srl_community_list));
            until(() -> list.getAdapter().getItemCount() == last);
            ShadowToast.reset();
            // Confirming with the choice gone must answer tip_choose_community instead of using
            // the deleted community.
            naviRight(choose, R.id.nv_community_list_top);
            assertEquals(choose.getString(R.string.tip_choose_community), ShadowToast.getTextOfLatestToast());
        } finally {
            // The community is put back in every case, because the community list is not cleared
            // between tests.
            store.list("community").add(gone);
        }
    }

    /** A picture the phone holds where the app lists its media. */
    static byte[] picture(String name, int color) throws Exception {
        // A 40 by 40 PNG of one colour, written into SmartCar/sport under SDCARD_ROOT and
        // replacing any file of that name. Its bytes are returned for comparing with uploads.
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        File out = new File(com.milato.hzsmartapp.common.Config.SDCARD_ROOT, "SmartCar/sport/" + name);
        out.getParentFile().mkdirs();
        Files.write(out.toPath(), png.toByteArray());
        return png.toByteArray();
    }

    @Test
    public void d11_publishATopicWithImagesAndTags() throws Exception {
        JsonObject me = user();
        String myId = me.get("id").getAsString();
        String forumId = forum("Trips " + myId, me).get("id").getAsString();
        // The three media folders are emptied so the chooser lists just the two pictures made
        // below. A missing folder gives null and is skipped.
        for (String folder : new String[]{"sport", "lock", "loop"}) {
            File[] held = new File(com.milato.hzsmartapp.common.Config.SDCARD_ROOT, "SmartCar/" + folder).listFiles();
            for (int i = 0; held != null && i < held.length; i++) {
                held[i].delete();
            }
        }
        byte[] red = picture("red.png", Color.RED);
        byte[] green = picture("green.png", Color.GREEN);
        Activity main = community(me);
        Activity topics = topicsOf(main, "Trips " + myId);
        AppRun.click(topics, R.id.iv_topic_add_button);
        Activity publish = AppRun.next(topics, PublishTopicActivity.class);

        RecyclerView images = publish.findViewById(R.id.rv_publish_topic);
        row(images, 0).findViewById(R.id.cl_publish_img_item).performClick();
        Activity media = AppRun.next(publish, ChooseMediaActivity.class);
        // Waits for the chooser's two pages to be attached before looking for its image list.
        until(() -> ((android.support.v4.app.FragmentActivity) media).getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView files = in(media, ChooseImgFragment.class, R.id.rv_choose_media_list);
        until(() -> files.getAdapter().getItemCount() == 2);
        // Both pictures are picked, and then the choice is handed back to the publish screen.
        row(files, 0).performClick();
        row(files, 1).performClick();
        naviRight(media, R.id.nv_choose_media_top);
        returnResult(publish, media);

        AppRun.click(publish, R.id.rl_publish_topic_add_tags);
        Activity tags = AppRun.next(publish, ChooseTagActivity.class);
        ((EditText) tags.findViewById(R.id.et_choose_tags_input)).setText("coast");
        // Only a typed tag is given, so the stored labels are just coast.
        naviRight(tags, R.id.nv_choose_tags_top);
        returnResult(publish, tags);

        ((EditText) publish.findViewById(R.id.et_publish_topic_title)).setText("Coast road");
        ((EditText) publish.findViewById(R.id.et_publish_topic_content)).setText("Two days south");
        ShadowToast.reset();
        // Publishing is complete when the screen finishes.
        naviRight(publish, R.id.nv_publish_topic_top);
        until(publish::isFinishing);
        assertEquals(publish.getString(R.string.topic_push_success), ShadowToast.getTextOfLatestToast());
        JsonObject made = byField("topics", "title", "Coast road");
        assertEquals(forumId, made.get("subjectId").getAsString());
        assertEquals(myId, made.get("createUserId").getAsString());
        assertEquals("coast", made.get("labels").getAsString());
        JsonArray uploaded = made.getAsJsonArray("uploadFiles");
        assertEquals(2, uploaded.size());
        // Uploads are compared as sets of Base64 texts, since the order of the two uploads is not
        // checked.
        java.util.Set<String> got = new java.util.HashSet<>();
        for (JsonElement f : uploaded) {
            got.add(Base64.getEncoder().encodeToString(uploaded(f.getAsJsonObject().get("fileUrl").getAsString())));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(Base64.getEncoder().encodeToString(red),
                Base64.getEncoder().encodeToString(green))), got);

        // back on the community's page, the new topic comes first
        Activity again = AppRun.next(publish, TopicListActivity.class);
        // The community's page opened after publishing holds only the new topic, because topics
        // are cleared before each test.
        RecyclerView list = again.findViewById(R.id.rv_topic_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Coast road", text(row(list, 0), R.id.tv_topic_item_content));
    }

    @Test
    public void d11_publishATrimmedVideoTopic() throws Exception {
        JsonObject me = user();
        String myId = me.get("id").getAsString();
        forum("Clips " + myId, me);
        // Only sport is emptied here, and the video chooser is expected to list just the one clip.
        File[] held = new File(com.milato.hzsmartapp.common.Config.SDCARD_ROOT, "SmartCar/sport").listFiles();
        for (int i = 0; held != null && i < held.length; i++) {
            held[i].delete();
        }
        // the camera's clip: 20 s long, its frames as the phone's media reader gives them
        byte[] clip = "clip of a mountain pass".getBytes();
        // The clip is plain bytes. The metadata given below is what lets the app read it as a
        // 20-second video.
        File video = new File(com.milato.hzsmartapp.common.Config.SDCARD_ROOT, "SmartCar/sport/pass.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), clip);
        // The editor's output file gets the same metadata as the source.
        String trimmed = com.milato.hzsmartapp.common.Config.File_Cache + "milato_media.mp4";
        for (String path : new String[]{video.getPath(), trimmed}) {
            // Each path gets a 20000 ms duration and 20 frames, one per second. Frame times are in
            // microseconds, so second 3 is at 3000000.
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
            for (int second = 0; second < 20; second++) {
                ShadowMediaMetadataRetriever.addFrame(path, second * 1000000L, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
            }
        }
        Activity main = community(me);
        Activity topics = topicsOf(main, "Clips " + myId);
        AppRun.click(topics, R.id.iv_topic_add_button);
        Activity publish = AppRun.next(topics, PublishTopicActivity.class);
        row((RecyclerView) publish.findViewById(R.id.rv_publish_topic), 0).findViewById(R.id.cl_publish_img_item).performClick();
        Activity media = AppRun.next(publish, ChooseMediaActivity.class);
        ((android.support.v4.view.ViewPager) media.findViewById(R.id.vp_choose_media_pager)).setCurrentItem(1);
        // The pager's second page is the video list, and idle lets it attach.
        AppRun.idle();
        until(() -> ((android.support.v4.app.FragmentActivity) media).getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView files = in(media, ChooseVideoFragment.class, R.id.rv_choose_media_list);
        until(() -> files.getAdapter().getItemCount() == 1);
        row(files, 0).performClick();
        naviRight(media, R.id.nv_choose_media_top);
        Activity editor = AppRun.next(media, EditorVideoActivity.class);
        // the user waits until the editor has reached the app's service
        until(() -> org.robolectric.util.ReflectionHelpers.getField(editor, "mService") != null);
        // The editor's right action is used only once its mService field, read by reflection, is
        // set.
        naviRight(editor, R.id.nv_editor_video_top);
        until(editor::isFinishing);
        // Results travel back in start order: the editor's goes to the chooser, then the chooser's
        // goes to the publish screen.
        returnResult(media, editor);
        returnResult(publish, media);

        ((EditText) publish.findViewById(R.id.et_publish_topic_title)).setText("Pass clip");
        ((EditText) publish.findViewById(R.id.et_publish_topic_content)).setText("Top of the pass");
        ShadowToast.reset();
        naviRight(publish, R.id.nv_publish_topic_top);
        until(publish::isFinishing);
        assertEquals(publish.getString(R.string.topic_push_success), ShadowToast.getTextOfLatestToast());
        JsonObject made = byField("topics", "title", "Pass clip");
        // Any upload matching the clip's bytes passes. The topic's other uploads are not checked.
        boolean hasClip = false;
        for (JsonElement f : made.getAsJsonArray("uploadFiles")) {
            hasClip |= java.util.Arrays.equals(clip, uploaded(f.getAsJsonObject().get("fileUrl").getAsString()));
        }
        assertTrue(hasClip);

        // the clip is a video on the community's page and in the topic's detail
        Activity again = AppRun.next(publish, TopicListActivity.class);
        RecyclerView list = again.findViewById(R.id.rv_topic_list);
        until(() -> list.getAdapter().getItemCount() == 1);
        View item = row(list, 0);
        // On the community's page, the new topic's row shows its video container.
        assertEquals(View.VISIBLE, item.findViewById(R.id.cl_topic_item_video_container).getVisibility());
        item.findViewById(R.id.cl_topic_item_container).performClick();
        Activity detail = AppRun.next(again, DiscussTopicActivity.class);
        until(() -> detail.findViewById(R.id.cl_discuss_topic_video_container).getVisibility() == View.VISIBLE);
    }

    @Test
    public void a8_afterAnUnfollowTheLabelOfTheNextRowUnfollowsItsOwnUser() {
        JsonObject me = user();
        // ids maps each nickname the list shows to that user's id, so the store can be checked by
        // shown name.
        JsonObject ids = new JsonObject();
        for (int i = 0; i < 3; i++) {
            JsonObject idol = user();
            idol.addProperty("nickName", "Idol " + i);
            ids.add("Idol " + i, idol.get("id"));
            follow(me, idol);
        }
        Activity main = AppRun.login(AppRun.toLogin(), me.get("phone").getAsString(), "secret1");
        AppRun.click(main, R.id.cl_bottom_self);
        // The attention count on the self tab starts with 3 and a line break once the three
        // follows have loaded.
        until(() -> AppRun.text(main, R.id.tv_attention).startsWith("3\n"));
        AppRun.click(main, R.id.tv_attention);
        Activity info = AppRun.next(main, UserInfoActivity.class);
        RecyclerView list = in(info, MyAttentionFragment.class, R.id.rv_myinfo_list);
        until(() -> list.getAdapter().getItemCount() == 3);
        // Unfollowing the first row leaves two rows, and the names are read after that reload.
        row(list, 0).findViewById(R.id.tv_my_attention_relation).performClick();
        until(() -> list.getAdapter().getItemCount() == 2);
        String next = text(row(list, 0), R.id.tv_my_attention_name);
        String last = text(row(list, 1), R.id.tv_my_attention_name);
        // Tapping row 0 again must unfollow the user now shown there, next. That leaves last as
        // the only row, with its follow still in the store.
        row(list, 0).findViewById(R.id.tv_my_attention_relation).performClick();
        until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(last, text(row(list, 0), R.id.tv_my_attention_name));
        assertFalse(has("follows", "friendId", ids.get(next).getAsString()));
        assertTrue(has("follows", "friendId", ids.get(last).getAsString()));
    }

    @Test
    public void d11_twoImagesOfTheSameNameFromTwoFoldersAreBothUploaded() throws Exception {
        JsonObject me = user();
        String myId = me.get("id").getAsString();
        forum("Twins " + myId, me);
        for (String folder : new String[]{"sport", "lock", "loop"}) {
            File[] held = new File(com.milato.hzsmartapp.common.Config.SDCARD_ROOT, "SmartCar/" + folder).listFiles();
            for (int i = 0; held != null && i < held.length; i++) {
                held[i].delete();
            }
        }
        // Made in sport and then moved to lock, so that a green cam.png can be made in sport under
        // the same name.
        byte[] red = picture("cam.png", Color.RED);
        File lock = new File(com.milato.hzsmartapp.common.Config.SDCARD_ROOT, "SmartCar/lock/cam.png");
        lock.getParentFile().mkdirs();
        Files.move(new File(com.milato.hzsmartapp.common.Config.SDCARD_ROOT, "SmartCar/sport/cam.png").toPath(), lock.toPath());
        byte[] green = picture("cam.png", Color.GREEN);
        Activity topics = topicsOf(community(me), "Twins " + myId);
        AppRun.click(topics, R.id.iv_topic_add_button);
        Activity publish = AppRun.next(topics, PublishTopicActivity.class);
        row((RecyclerView) publish.findViewById(R.id.rv_publish_topic), 0).findViewById(R.id.cl_publish_img_item).performClick();
        Activity media = AppRun.next(publish, ChooseMediaActivity.class);
        until(() -> ((android.support.v4.app.FragmentActivity) media).getSupportFragmentManager().getFragments().size() == 2);
        RecyclerView files = in(media, ChooseImgFragment.class, R.id.rv_choose_media_list);
        // Both cam.png files are listed, one from each folder.
        until(() -> files.getAdapter().getItemCount() == 2);
        row(files, 0).performClick();
        row(files, 1).performClick();
        naviRight(media, R.id.nv_choose_media_top);
        returnResult(publish, media);
        ((EditText) publish.findViewById(R.id.et_publish_topic_title)).setText("Both cameras");
        ((EditText) publish.findViewById(R.id.et_publish_topic_content)).setText("Front and back");
        naviRight(publish, R.id.nv_publish_topic_top);
        until(publish::isFinishing);
        JsonArray uploaded = byField("topics", "title", "Both cameras").getAsJsonArray("uploadFiles");
        // Two uploads with different contents show that neither file replaced the other.
        assertEquals(2, uploaded.size());
        java.util.Set<String> got = new java.util.HashSet<>();
        for (JsonElement f : uploaded) {
            got.add(Base64.getEncoder().encodeToString(uploaded(f.getAsJsonObject().get("fileUrl").getAsString())));
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(Base64.getEncoder().encodeToString(red),
                Base64.getEncoder().encodeToString(green))), got);
    }
}
