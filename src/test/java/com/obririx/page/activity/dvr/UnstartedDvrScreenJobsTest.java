package com.obririx.page.activity.dvr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obririx.AppRun;
import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.dvr.files.A50DvrFilesListFragment;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.FileBrowser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * G: the older DVR and box screens that nothing in the app starts, each started directly with the phone on the
 * device's Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedDvrScreenJobsTest {

    @BeforeClass
    public static void startStandIns() throws Exception {
        AppRun.startStandIns();
    }

    @AfterClass
    public static void stopStandIns() {
        AppRun.stopStandIns();
    }

    @Test
    public void g_a50FilesListShowsTheDvrsPhotosAndDeletesTheChosenOnes() throws Exception {
        JsonObject dvr = dvr("A60");
        // the phone is on this two-lens DVR's hotspot
        CameraCommand.setCameraIp(dvr.get("ip").getAsString());
        A50DvrFilesListActivity files = Robolectric.buildActivity(A50DvrFilesListActivity.class).setup().get();
        A50DvrFilesListFragment sport = (A50DvrFilesListFragment) files.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0");
        List<String> expected = new ArrayList<>();
        for (String name : new File(dvr.get("files").getAsString(), "photo/F").list()) {
            expected.add("/photo/F/" + name);
        }
        AppRun.until(() -> !sport.getDataList().isEmpty());
        assertEquals(expected, names(sport.getDataList()));
        assertEquals(View.VISIBLE, files.findViewById(R.id.ll_file_list_change_camera).getVisibility());
        TabLayout tabs = files.findViewById(R.id.tab_layout);
        assertEquals(files.getString(R.string.downloading_files), tabs.getTabAt(2).getText().toString());

        AppRun.click(files, R.id.tv_choose);
        AppRun.click(files, R.id.tv_selected_all);
        AppRun.click(files, R.id.tv_delete);
        AppRun.until(() -> sport.getDataList().isEmpty());
        FileBrowser browser = new FileBrowser(new URL("http://" + dvr.get("ip").getAsString() + "/cgi-bin/Config.cgi"), 12);
        browser.retrieveFileList(0, "photo", FileNode.Format.all, 0);
        assertTrue(browser.getFileList().isEmpty());
    }

    private static JsonObject dvr(String name) {
        for (JsonElement e : AppRun.store.list("dvrs")) {
            if (e.getAsJsonObject().get("name").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError(name);
    }

    private static List<String> names(List<FileNode> nodes) {
        List<String> names = new ArrayList<>();
        for (FileNode node : nodes) {
            names.add(node.mName);
        }
        return names;
    }
}
