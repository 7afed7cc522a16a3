/*
 * Shows a dashcam's sport, lock and in-progress download lists as three tabs that all use one
 * fragment type. A choose mode drives select-all, delete and download across those tabs. Clicks,
 * checkbox changes and event-bus events all end up acting on fragmentList, which the code indexes
 * as 0 sport, 1 lock and 2 downloading. A download merges the picks from tabs 0 and 1 into
 * downloadList and hands that list to tab 2. It then checks the head file for a local copy before
 * starting the task, and later events update progress and copy finished media to the system album.
 */
package com.obririx.page.activity.dvr;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.MyApplication;
import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity;
import com.obririx.page.fragment.dvr.files.A50DvrFilesListFragment;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.database.dao.FileNodeDao;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.DownloadFileTask;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.simple.eventbus.Subscriber;

public class A50DvrFilesListActivity extends BaseTabActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_choose) protected TextView chooseTv;
    @BindView(R.id.tv_selected_all) protected TextView selectedAllTv;
    @BindView(R.id.tv_delete) protected TextView deleteTv;
    @BindView(R.id.tv_download) protected TextView downloadTv;
    @BindView(R.id.ll_file_list_change_camera) protected LinearLayout ll_change_camera;
    @BindView(R.id.ll_file_tools) protected LinearLayout toolsLL;

    @BindView(R.id.cb_video_file_rear) protected CheckBox rearCameraCB;
    @BindView(R.id.cb_video_file_front) protected CheckBox frontCameraCB;
    @BindView(R.id.rl_video_file_front) protected RelativeLayout frontCameraRL;
    @BindView(R.id.rl_video_file_rear) protected RelativeLayout rearCameraRL;

    private String deviceName, iotId;
    /**
     * isShowChoose says whether choose mode is on. isSelectedAll mirrors the select-all toggle,
     * and setIconStatus re-derives it from the current tab's data after every selection change.
     */
    private boolean isShowChoose, isSelectedAll;
    /**
     * Records the tab where choose mode was entered, and is -1 while choose mode is off. A page
     * change must reset that tab, not the newly selected one.
     */
    private int selectedPosition = -1;
    /**
     * Holds the files queued for download and is passed to both tab 2 and DownloadFileTask.
     * checkToOverwrite only ever looks at element 0.
     */
    private ArrayList<FileNode> downloadList = new ArrayList<>();

    /**
     * The extras are read back in initFragmentList under the same keys. The one-argument overload
     * sets none, so both fields end up null.
     */
    public static Intent initIntent(Context context, String deviceName, String iotId) {
        Intent intent = new Intent(context, A50DvrFilesListActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("iotId", iotId);
        return intent;
    }

    public static Intent initIntent(Context context) {
        return new Intent(context, A50DvrFilesListActivity.class);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_a60_files_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // With three pages and a limit of 4, every tab stays within the offscreen limit. This
        // matters because the code calls methods on the fragments of tabs that are not visible.
        viewPager.setOffscreenPageLimit(4);
        ViewSettingUtil.setTabWidth(tableLayout, DpPxUtils.dip2px(15));
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        deleteTv.setEnabled(false);
        downloadTv.setEnabled(false);
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);
        initViewpager();
        // The checkboxes are set before the listeners below are attached, so this starting state
        // does not fire onCheckedChanged or reload any list.
        frontCameraCB.setChecked(true);
        rearCameraCB.setChecked(false);
        frontCameraCB.setOnCheckedChangeListener(this);
        rearCameraCB.setOnCheckedChangeListener(this);
        // The switcher stays hidden unless the camera query started below finds a value of 2 in
        // its reply.
        ll_change_camera.setVisibility(View.GONE);
        new GetCameraInfoAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
    }

    @Override
    protected void initTitleList() {
        super.initTitleList();
        titleList.addAll(Arrays.asList(getString(R.string.sport_files),
                getString(R.string.lock_files),
                getString(R.string.downloading_files)));
    }

    @Override
    protected void initFragmentList() {
        super.initFragmentList();
        deviceName = getIntent().getStringExtra("deviceName");
        iotId = getIntent().getStringExtra("iotId");
        // The order of these adds fixes the indices 0, 1 and 2 that every fragmentList.get call in
        // this class depends on.
        fragmentList.add(A50DvrFilesListFragment.getInstance("LIST_TYPE_SPORT"));
        fragmentList.add(A50DvrFilesListFragment.getInstance("LIST_TYPE_LOCK"));
        fragmentList.add(A50DvrFilesListFragment.getInstance("LIST_TYPE_DOWNLOAD"));
    }

    private void initViewpager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For example, enter choose mode on tab 0 (selectedPosition = 0) and swipe to tab
                // 1. Choose mode turns off, setChooseStatus(0) clears tab 0's choose state and
                // selection, and selectedPosition goes back to -1.
                if (isShowChoose) {
                    isShowChoose = false;
                    setChooseStatus(selectedPosition);
                    selectedPosition = -1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Pushes isShowChoose to the label, the tools bar and the fragment at position, and clears
     * select-all when leaving choose mode. Callers must pass a real tab index, because -1 would
     * fail the list lookup.
     */
    private void setChooseStatus(int position) {
        chooseTv.setText(isShowChoose ? getString(R.string.cancel) : getString(R.string.choose));
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);

        A50DvrFilesListFragment fragment = (A50DvrFilesListFragment)fragmentList.get(position);
        fragment.setChooseStatus(isShowChoose);
        if (!isShowChoose) {
            isSelectedAll = false;
            fragment.setSelectedAll(isSelectedAll);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_refresh, R.id.tv_choose, R.id.tv_selected_all,
            R.id.tv_delete, R.id.tv_download, R.id.rl_video_file_front, R.id.rl_video_file_rear})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_refresh:
                // Refresh reloads only the visible tab.
                A50DvrFilesListFragment refreshFragment = (A50DvrFilesListFragment)fragmentList.get(viewPager.getCurrentItem());
                refreshFragment.startLoadFileList();
                break;
            case R.id.tv_choose:
                // selectedPosition is set before setChooseStatus runs, so a later page change
                // knows which tab to reset.
                isShowChoose = !isShowChoose;
                if (isShowChoose) {
                    selectedPosition = viewPager.getCurrentItem();
                } else {
                    selectedPosition = -1;
                }
                setChooseStatus(viewPager.getCurrentItem());
                break;
            case R.id.tv_selected_all:
                // Flips the flag and pushes it to the visible tab. setIconStatus later recomputes
                // the flag from the data that comes back.
                isSelectedAll = !isSelectedAll;
                selectedAllTv.setSelected(isSelectedAll);
                A50DvrFilesListFragment selectedAllFragment = (A50DvrFilesListFragment)fragmentList.get(viewPager.getCurrentItem());
                selectedAllFragment.setSelectedAll(isSelectedAll);
                break;
            // Delete goes to all three tabs, not only the visible one.
            case R.id.tv_delete:
                ((A50DvrFilesListFragment)fragmentList.get(0)).deleteFile();
                ((A50DvrFilesListFragment)fragmentList.get(1)).deleteFile();
                ((A50DvrFilesListFragment)fragmentList.get(2)).deleteFile();
                break;
            case R.id.tv_download:
                // A new download is refused while tab 2 still lists entries, so a new batch never
                // joins one that is already running.
                if (!((A50DvrFilesListFragment)fragmentList.get(2)).getDataList().isEmpty()) {
                    ToastUtil.toast(getString(R.string.try_after_downloading));
                    break;
                }
                ((A50DvrFilesListFragment)fragmentList.get(0)).startDownload();
                ((A50DvrFilesListFragment)fragmentList.get(1)).startDownload();
                onDvrFilesStartDowning();
                break;
            case R.id.rl_video_file_front:
                // Tapping a row can only check a box, never uncheck it. The other box is unchecked
                // by onCheckedChanged.
                if (!frontCameraCB.isChecked()) {
                    frontCameraCB.setChecked(true);
                }
                break;
            case R.id.rl_video_file_rear:
                if (!rearCameraCB.isChecked()) {
                    rearCameraCB.setChecked(true);
                }
                break;
        }
    }

    /**
     * Runs when the event tagged ON_DVR_FILES_SELECTED_CHANGE arrives, and rebuilds the toolbar
     * state from the visible tab's data. isSelected means any item is selected and isSelectedAll
     * means every item is. For example, selections [true, false, true] enable delete and download
     * but leave select-all off. An empty list gives isSelected false and isSelectedAll true, so
     * select-all shows as selected with the disabled icon.
     */
    @Subscriber(tag = "ON_DVR_FILES_SELECTED_CHANGE")
    private void setIconStatus(String cardName) {
        boolean isSelected = false, isSelectedAll = true;
        A50DvrFilesListFragment eachFragment = (A50DvrFilesListFragment)fragmentList.get(
                viewPager.getCurrentItem());
        ArrayList<FileNode> dataList = eachFragment.getDataList();
        int count = 0;
        for (int j = 0; j < dataList.size(); j++) {
            count++;
            if (!isSelected && dataList.get(j).mSelected) {
                isSelected = true;
            }
            if (isSelectedAll && !dataList.get(j).mSelected) {
                isSelectedAll = false;
            }
        }

        // disposalData runs on the tab before the buttons are updated from the flags computed
        // above.
        eachFragment.disposalData();
        this.isSelectedAll = isSelectedAll;
        deleteTv.setEnabled(isSelected);
        downloadTv.setEnabled(isSelected);
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, isSelected ?
                R.drawable.hz_dvr_phone_file_all_selected : R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);
        selectedAllTv.setSelected(isSelectedAll);
    }


    /**
     * Adds the merged set to downloadList rather than replacing it. HashSet iteration order is
     * unspecified, so the queue order need not follow the tab order.
     */
    private void onDvrFilesStartDowning() {
        // 去重。比如一个文件既在运动文件夹中，又在锁定文件夹中，这时只需要下载一份
        HashSet<FileNode> set = new HashSet<>();
        set.addAll(((A50DvrFilesListFragment) fragmentList.get(0)).getDownloadedFileList());
        set.addAll(((A50DvrFilesListFragment) fragmentList.get(1)).getDownloadedFileList());
        downloadList.addAll(set);
        // Each queued node is flagged as downloading before tab 2 receives the list.
        for (FileNode fileNode : downloadList) {
            fileNode.isdownloading = true;
        }
        // 把下载列表中的FileNode数据设置到下载中列表
        ((A50DvrFilesListFragment) fragmentList.get(2)).setPhoneFileDataList(downloadList);
        checkToOverwrite();
    }

    /**
     * Handles only the head of downloadList. If FileNodeDao has no record of that file, the
     * download starts at once; otherwise a dialog asks whether to overwrite the local copy. An
     * empty list does nothing.
     */
    private void checkToOverwrite() {
        if (downloadList.size() > 0) {
            // 1.检测是否存在重复文件，不存在则直接下载
            if (!FileNodeDao.getInstance(MyApplication.getInstance())
                    .fileExists(downloadList.get(0))) {
                new DownloadFileTask(downloadList).execute(downloadList.get(0));
                return;
            }
            // 2.如果存在，询问是否覆盖
            ViewSettingUtil.showCheckToOverwriteFile(downloadList.get(0).downFile,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tag holds the string resource id of the pressed button. Any tag
                            // other than sure or cancel is ignored.
                            switch (((int)v.getTag())) {
                                case R.string.sure:
                                    // 如果确定覆盖，则删除本地文件，然后重新下载
                                    downloadList.get(0).downFile.delete();
                                    new DownloadFileTask(downloadList).execute(downloadList.get(0));
                                    break;
                                case R.string.cancel:
                                    // 不下载当前文件，并检测下一个文件
                                    onDvrFileDownloadEnd(downloadList.get(0));
                                    // Runs the check again on whatever is first in downloadList at
                                    // that point.
                                    checkToOverwrite();
                                    break;
                            }
                        }
                    });
        }
    }

    @Subscriber(tag = "ON_DVR_FILES_DOWNING_END")
    private void onDvrFileDownloadEnd(FileNode fileNode) {
        if (isFinishing()) {
            return;
        }
        if (fileNode != null) {
            Log.e("milato", "2-" + fileNode.downFilePath);
        } else {
            Log.e("milato", "2-download file exception");
        }
        if (fileNode != null && !TextUtils.isEmpty(fileNode.downFilePath)) {
            File mFile = new File(fileNode.downFilePath);
            if (mFile.exists() && mFile.isFile()) {
                // The path is lowercased so that upper-case extensions match too. For example,
                // "/d/CLIP.MP4" ends with ".mp4" and goes to the video album, while a file with
                // any other extension is left where it is.
                if (mFile.getAbsolutePath().toLowerCase().endsWith(".jpg")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".jpeg")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".png")) {
                    DeviceTools.saveToSystemAlbum(this, mFile);
                } else if (mFile.getAbsolutePath().toLowerCase().endsWith(".mp4")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".ts")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".mkv")) {
                    DeviceTools.saveToSystemAlbumWithVideo(this, mFile);
                }
            }
        }
        // 从下载列表中删除
        ((A50DvrFilesListFragment) fragmentList.get(2)).getDataList().remove(fileNode);
        ((A50DvrFilesListFragment) fragmentList.get(2)).disposalData();
    }

    @Subscriber(tag = "ON_DVR_FILES_DOWNLOADING")
    private void onDvrFileDownloading(FileNode fileNode) {
        if (isFinishing()) {
            return;
        }
        ArrayList<FileNode> dataList = ((A50DvrFilesListFragment) fragmentList.get(2)).getDataList();
        for (FileNode data : dataList) {
            if (data.downFilePath.equals(fileNode.downFilePath)) {
                data.progress = fileNode.progress;
                break;
            }
        }
        ((A50DvrFilesListFragment) fragmentList.get(2)).refreshRv();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The two boxes exclude each other. Checking one unchecks the other, which calls this
        // method again with isChecked false for that box, and that call only recolors it. Camera
        // type 0 is front and 1 is rear. Every tab is switched, but only the visible one reloads
        // its list.
        if (buttonView.getId() == R.id.cb_video_file_front) {
            if (isChecked) {
                rearCameraCB.setChecked(false);
                for (Fragment fragment : fragmentList) {
                    ((A50DvrFilesListFragment)fragment).changeCameraType(0);
                }
                ((A50DvrFilesListFragment)fragmentList.get(viewPager.getCurrentItem())).flushFileList();
            }
            if (isChecked) {
                frontCameraCB.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                frontCameraCB.setTextColor(ContextCompat.getColor(this, R.color.black_2));
            }
        } else if (buttonView.getId() == R.id.cb_video_file_rear) {
            if (isChecked) {
                frontCameraCB.setChecked(false);
                for (Fragment fragment : fragmentList) {
                    ((A50DvrFilesListFragment)fragment).changeCameraType(1);
                }
                ((A50DvrFilesListFragment)fragmentList.get(viewPager.getCurrentItem())).flushFileList();
            }
            if (isChecked) {
                rearCameraCB.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                rearCameraCB.setTextColor(ContextCompat.getColor(this, R.color.black_2));
            }
        }
    }

    /**
     * Asks the camera in the background for a value that decides whether the front/rear switcher
     * is shown. A null URL or a failed request returns null.
     */
    private class GetCameraInfoAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {
            URL url = CameraCommand.commandCameraGetMidTotal();
            if (url != null) {
                return CameraCommand.sendRequest(url);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (isFinishing()) {
                return;
            }
            // A null reply, or this exact reply string, leaves the switcher unchanged.
            if (s == null || s.equals("709\n?")) {
                return;
            }
            // Splits the reply into key=value lines and checks each line that contains the
            // property name, ignoring case. A value of "2" shows the switcher and any other value
            // hides it, so if several lines match, the last one wins. A thrown exception is
            // ignored and leaves the visibility as it was.
            String[] split = s.split(System.getProperty("line.separator"));
            try {
                for (String kv : split) {
                    if (kv.toLowerCase().indexOf(CameraCommand.PROPERTY_MID_TOTAL.toLowerCase()) > -1) {
                        String[] kvArray = kv.split("=");
                        if (kvArray.length >= 2 && "2".equalsIgnoreCase(kvArray[1])) {
                            ll_change_camera.setVisibility(View.VISIBLE);
                        } else {
                            ll_change_camera.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {

            }
        }
    }
}
