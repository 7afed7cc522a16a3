/*
 * Shows five tabs of the same file-list fragment for one DVR device (share, sport, lock, video and
 * downloading) and coordinates selection, deletion and downloads across them. initTitleList and
 * initFragmentList build titles and fragments in the same order, so index i of titleList,
 * fragmentList and the ViewPager refer to the same tab. A choose mode, toggled from the toolbar,
 * puts the current tab into selection, and selection changes arrive through the EventBus tag
 * ON_DVR_FILES_SELECTED_CHANGE to enable the tool buttons. Starting a download collects files from
 * the source tabs into downloadList, shows them in the downloading tab and begins with the first
 * entry, while progress and end events arrive through their own tags.
 */
package com.obririx.page.activity.dvr;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.MyApplication;
import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity;
import com.obririx.page.fragment.dvr.files.A60DvrFilesListFragment;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.database.dao.FileNodeDao;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.DownloadFileTask;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.Subscriber;

public class SG09DvrFilesListActivity extends BaseTabActivity {
    @BindView(R.id.ll_file_tools)
    protected LinearLayout toolsLL;
    @BindView(R.id.tv_choose)
    protected TextView chooseTv;
    @BindView(R.id.tv_delete)
    protected TextView deleteTv;
    @BindView(R.id.tv_download)
    protected TextView downloadTv;
    @BindView(R.id.tv_selected_all)
    protected TextView selectedAllTv;

    /**
     * True while choose mode is on; toggled by the choose button and forced off when the user
     * changes page.
     */
    private boolean isShowChoose;
    /**
     * Mirrors whether every item in the current tab is selected; reset whenever choose mode ends.
     */
    private boolean isSelectedAll;

    /**
     * Tab index where choose mode was entered, or -1 when it is off; onPageSelected uses it to
     * close choose mode on that tab instead of the newly shown one.
     */
    private int selectedPosition = -1;

    /**
     * Device parsed from the saved preference; startReducePixel reads its model.
     */
    private DvrDeviceEntity selectedDvr;
    /**
     * The extras are read back in initFragmentList under the same keys and passed on to every
     * fragment.
     */
    public static Intent initIntent(Context context, String deviceName, String iotId) {
        Intent intent = new Intent(context, SG09DvrFilesListActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("iotId", iotId);
        return intent;
    }
    /**
     * Files queued for download; handed to each DownloadFileTask and to the downloading tab, and
     * checkToOverwrite always works on entry 0.
     */
    private ArrayList<FileNode> downloadList = new ArrayList<>();

    private String deviceName;
    private String iotId;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_files_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        // A limit of 5 keeps every fragment alive, so delete and download can call tabs that are
        // not on screen.
        viewPager.setOffscreenPageLimit(5);
        ViewSettingUtil.setTabWidth(tableLayout, DpPxUtils.dip2px(15f));

        // Hidden at first because isShowChoose starts false.
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        // Stays disabled until a selection event reports at least one selected file.
        deleteTv.setEnabled(false);
        downloadTv.setEnabled(false);
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);
        initViewpager();
    }

    @Override
    protected void initTitleList() {
        super.initTitleList();
        try {
            // An empty value means nothing is stored; a parse failure is ignored and leaves
            // selectedDvr as it was.
            String val = SpUtil.getString("default_dvr_device", "");
            if (!"".equalsIgnoreCase(val)) {
                selectedDvr = new Gson().fromJson(val, DvrDeviceEntity.class);
            }
        } catch (Exception e) {

        }

        // This order must match the fragment order in initFragmentList, or titles would label the
        // wrong lists.
        titleList.addAll(Arrays.asList(
                getString(R.string.sport_share),
                getString(R.string.sport_files),
                getString(R.string.lock_files),
                getString(R.string.video_files),
                getString(R.string.downloading_files)
        ));
    }

    @Override
    protected void initFragmentList() {
        super.initFragmentList();
        deviceName = getIntent().getStringExtra("deviceName");
        iotId = getIntent().getStringExtra("iotId");
        try {
            String val = SpUtil.getString("default_dvr_device", "");
            // Parsed again without the empty check; any exception is swallowed, so selectedDvr may
            // remain null.
            selectedDvr = new Gson().fromJson(val, DvrDeviceEntity.class);
        } catch (Exception e) {
        }
        // The list-type string picks which file list each fragment shows, in the same order as
        // titleList.
        shareFragment = A60DvrFilesListFragment.getInstance("LIST_TYPE_SHARE",deviceName,iotId);
        fragmentList.add(shareFragment);
        sportFragment = A60DvrFilesListFragment.getInstance("LIST_TYPE_SPORT",deviceName,iotId);
        fragmentList.add(sportFragment);
        lockFragment = A60DvrFilesListFragment.getInstance("LIST_TYPE_LOCK",deviceName,iotId);
        fragmentList.add(lockFragment);
        videoFragment = A60DvrFilesListFragment.getInstance("LIST_TYPE_VIDEO",deviceName,iotId);
        fragmentList.add(videoFragment);
        downloadFragment=A60DvrFilesListFragment.getInstance("LIST_TYPE_DOWNLOAD",deviceName,iotId);
        fragmentList.add(downloadFragment);
    }

    /**
     * Kept as fields so onClick can reach each tab by its role rather than by pager index.
     */
    private A60DvrFilesListFragment shareFragment=null;
    private A60DvrFilesListFragment sportFragment = null;
    private A60DvrFilesListFragment lockFragment = null;
    private A60DvrFilesListFragment videoFragment = null;
    private A60DvrFilesListFragment downloadFragment=null;

    private void initViewpager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: choose mode entered on tab 1, then a swipe to tab 2 calls
                // setChooseStatus(1), so tab 1 leaves selection and selectedPosition returns to
                // -1.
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
     * Applies isShowChoose to the button label, the tools row and the fragment at position;
     * turning it off also clears that fragment's selection. position must be a valid tab index,
     * since fragmentList.get would throw on -1.
     */
    private void setChooseStatus(int position) {
        chooseTv.setText(isShowChoose ? getString(R.string.cancel) : getString(R.string.choose));
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);

        A60DvrFilesListFragment fragment = (A60DvrFilesListFragment) fragmentList.get(position);
        fragment.setChooseStatus(isShowChoose);
        if (!isShowChoose) {
            isSelectedAll = false;
            fragment.setSelectedAll(false);
        }
    }

    @OnClick({
            R.id.iv_back,
            R.id.tv_choose,
            R.id.tv_refresh,
            R.id.tv_delete,
            R.id.tv_download,
            R.id.tv_selected_all})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                // Entering choose mode records the current tab so a later page change can close it
                // there.
                isShowChoose = !isShowChoose;
                if (isShowChoose) {
                    selectedPosition = viewPager.getCurrentItem();
                } else {
                    selectedPosition = -1;
                }
                setChooseStatus(viewPager.getCurrentItem());
                break;
            case R.id.tv_refresh:
                // Refresh reloads only the visible tab.
                A60DvrFilesListFragment fragment = (A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                fragment.startLoadFileList();
                break;
            case R.id.tv_delete:
                // Delete is sent to every tab, not only the visible one; only shareFragment is
                // null-checked.
                sportFragment.deleteFile();
                lockFragment.deleteFile();
                videoFragment.deleteFile();
                downloadFragment.deleteFile();
                if (shareFragment!=null) {
                    shareFragment.deleteFile();
                }
                break;
            case R.id.tv_download:
                // A new batch is refused while the downloading tab still lists entries, so batches
                // never overlap.
                if (!downloadFragment.getDataList().isEmpty()) {
                    ToastUtil.toast(getString(R.string.try_after_downloading));
                    break;
                }
                // Each source tab prepares its download first; onDvrFilesStartDowning then
                // collects the results.
                sportFragment.startDownload();
                lockFragment.startDownload();
                videoFragment.startDownload();
                if (shareFragment!=null) {
                    shareFragment.startDownload();
                }
                onDvrFilesStartDowning();
                break;
            case R.id.tv_selected_all:
                // Select-all toggles and applies only to the visible tab.
                isSelectedAll = !isSelectedAll;
                selectedAllTv.setSelected(isSelectedAll);

                A60DvrFilesListFragment selectedAllFragment = (A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                selectedAllFragment.setSelectedAll(isSelectedAll);
                break;
        }
    }

    /**
     * Scans the visible tab: isSelected becomes true if any item is selected, isSelectedAll stays
     * true only if all are. Example: three items with one selected enables delete and download and
     * shows the active icon, while the select-all state stays off.
     */
    @Subscriber(tag = "ON_DVR_FILES_SELECTED_CHANGE")
    private void setIconStatus(String path) {
        boolean isSelected = false;
        // Starts true, so an empty list counts as fully selected.
        boolean isSelectedAll = true;

        A60DvrFilesListFragment eachFragment = (A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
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
        // The fragment updates its data before the buttons and icon are refreshed from the scan.
        eachFragment.disposalData();
        this.isSelectedAll = isSelectedAll;
        deleteTv.setEnabled(isSelected);
        downloadTv.setEnabled(isSelected);
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, isSelected ? R.drawable.hz_dvr_phone_file_all_selected : R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);
        selectedAllTv.setSelected(isSelectedAll);
    }

    private void onDvrFilesStartDowning() {
        // The HashSet drops a file returned by more than one tab, as judged by FileNode's equals
        // and hashCode.
        HashSet<FileNode> set = new HashSet<>();
        set.addAll(sportFragment.getDownloadedFileList());
        set.addAll(lockFragment.getDownloadedFileList());
        set.addAll(videoFragment.getDownloadedFileList());
        if (shareFragment!=null) {
            set.addAll(shareFragment.getDownloadedFileList());
        }
        // Appended, so entries already in downloadList are kept ahead of the new ones.
        downloadList.addAll(set);
        for (FileNode fileNode : downloadList) {
            // Marks every queued file as downloading before the downloading tab receives the list.
            fileNode.isdownloading = true;
        }
        downloadFragment.setPhoneFileDataList(downloadList);
        checkToOverwrite();
    }

    /**
     * Does nothing on an empty list. If the head entry is not recorded in FileNodeDao, its
     * download starts at once; otherwise a dialog asks whether to overwrite the existing local
     * file.
     */
    private void checkToOverwrite() {
        if (downloadList.size() > 0) {
            if (!FileNodeDao.getInstance(MyApplication.getInstance()).fileExists(downloadList.get(0))) {
                new DownloadFileTask(downloadList).execute(downloadList.get(0));
            } else {
                ViewSettingUtil.showCheckToOverwriteFile(downloadList.get(0).downFile, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag holds the string resource id of the pressed button, which picks
                        // the branch.
                        switch ((Integer) view.getTag()) {
                            case R.string.sure:
                                // Confirming deletes the existing file first, so the new download
                                // does not collide with it.
                                downloadList.get(0).downFile.delete();
                                new DownloadFileTask(downloadList).execute(downloadList.get(0));
                                break;
                            case R.string.cancel:
                                // Cancelling skips the download, runs the same end handling as a
                                // finished one, then checks the list again.
                                onDvrFileDownloadEnd(downloadList.get(0));
                                checkToOverwrite();
                                break;
                        }
                    }
                });
            }
        }
    }

    @Subscriber(tag = "ON_DVR_FILES_DOWNING_END")
    private void onDvrFileDownloadEnd(FileNode fileNode) {
        // Events that arrive after the activity starts finishing are ignored.
        if (isFinishing()) {
            return;
        }

        if (fileNode != null) {
            Log.e("milato", "3-" + fileNode.downFilePath);
        } else {
            Log.e("milato", "3-download file exception");
        }

        if (fileNode != null) {
            if (!TextUtils.isEmpty(fileNode.downFilePath)) {
                File mFile = new File(fileNode.downFilePath);
                if(mFile.exists() && mFile.isFile()) {
                    Log.e("milato", "3- ");
                    // The gallery is chosen by a case-insensitive extension: "a.JPG" goes to the
                    // photo album, .mp4, .ts or .mkv to the video album, and any other file stays
                    // only at its download path.
                    if (mFile.getAbsolutePath().toLowerCase().endsWith(".jpg") || mFile.getAbsolutePath().toLowerCase().endsWith(".jpeg") || mFile.getAbsolutePath().toLowerCase().endsWith(".png")) {
                        DeviceTools.saveToSystemAlbum(this, mFile);
                    }else if(mFile.getAbsolutePath().toLowerCase().endsWith(".mp4") || mFile.getAbsolutePath().toLowerCase().endsWith(".ts") || mFile.getAbsolutePath().toLowerCase().endsWith(".mkv")){
                        DeviceTools.saveToSystemAlbumWithVideo(this, mFile);
                    }
                }
            }
        }
        // The node leaves the downloading tab whether or not the file was saved, including when
        // the download failed.
        downloadFragment.getDataList().remove(fileNode);
        downloadFragment.disposalData();
    }


    @Subscriber(tag = "ON_DVR_FILES_DOWNLOADING")
    private void onDvrFileDownloading(FileNode fileNode) {
        if (isFinishing()) {
            return;
        }
        ArrayList<FileNode> dataList = downloadFragment.getDataList();
        for (FileNode data : dataList) {
            if (data.downFilePath.equals(fileNode.downFilePath)) {
                data.progress = fileNode.progress;
                break;
            }
        }
        downloadFragment.refreshRv();
    }

    /**
     * Timer state for startReducePixel; only one timer is kept at a time.
     */
    private Timer reducePixelTimer = null;
    private TimerTask reducePixelTimerTask = null;

    /**
     * Only for the F5 model: cancels any earlier timer, then sends a camera status request every
     * 1000 ms after a 9000 ms delay, on the Timer's own thread. Example: requests go out at 9 s,
     * 10 s, 11 s and so on.
     */
    private void startReducePixel() {
        if (selectedDvr != null) {
            if (Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                if (reducePixelTimer != null) {
                    reducePixelTimer.cancel();
                }
                reducePixelTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        URL url = CameraCommand.commandCameraStautsUrl();
                        if (url != null) {
                            CameraCommand.sendRequest(url);
                        }
                    }
                };
                reducePixelTimer = new Timer();
                reducePixelTimer.scheduleAtFixedRate(reducePixelTimerTask, 9000, 1000);
            }
        }
    }

    /**
     * Timer.cancel discards the scheduled task; the fields keep their values, and the next
     * startReducePixel replaces them.
     */
    private void stopReducePixel() {
        if (reducePixelTimer != null) {
            reducePixelTimer.cancel();
        }
    }
}
