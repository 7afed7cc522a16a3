/*
 * Shows a dash-cam's files on four tabbed pages: sport, lock, video and downloading. Each page is
 * a DvrFilesListFragment built from the deviceName and iotId intent extras. A choose mode, toggled
 * by tv_choose, shows the file toolbar and is pushed into the current page's fragment. Download
 * merges the selected nodes of pages 0–2, shows them on page 3 and downloads them one at a time
 * after an overwrite check. Event-bus subscribers keep the toolbar in step with the selection,
 * copy progress into page 3, and on completion add media to the system album and remove the node
 * from page 3.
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
import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity;
import com.obririx.page.fragment.dvr.files.DvrFilesListFragment;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.database.dao.FileNodeDao;
import com.obririx.utils.net.DownloadFileTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import org.simple.eventbus.Subscriber;

/**
 * 行车记录仪文件管理页面
 */
public class DvrFilesListActivity extends BaseTabActivity {

    @BindView(R.id.tv_choose)
    protected TextView chooseTv;
    @BindView(R.id.ll_file_tools)
    protected LinearLayout toolsLL;
    @BindView(R.id.tv_delete)
    protected TextView deleteTv;
    @BindView(R.id.tv_download)
    protected TextView downloadTv;
    @BindView(R.id.tv_selected_all)
    protected TextView selectedAllTv;

    /**
     * Whether choose mode is on; drives chooseTv's text and the toolbar's visibility.
     */
    private boolean isShowChoose;
    /**
     * Select-all state: flipped by tv_selected_all and recomputed from the page's data in
     * setIconStatus.
     */
    private boolean isSelectedAll;

    private String deviceName;
    /**
     * Page index where choose mode was entered, or -1 when it is off; onPageSelected uses it to
     * reset the page that had choose mode rather than the newly shown one.
     */
    private int selectedPosition = -1;
    private String iotId;

    /**
     * Nodes queued for download; checkToOverwrite always works on index 0.
     */
    private ArrayList<FileNode> downloadList = new ArrayList<>();

    /**
     * The two extras are read back by initFragmentList under the same keys.
     */
    public static Intent initIntent(Context context, String deviceName, String iotId) {
        Intent intent = new Intent(context, DvrFilesListActivity.class);
        intent.putExtra("deviceName",deviceName);
        intent.putExtra("iotId",iotId);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_files_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // A limit of 4 with four pages keeps every page retained when off screen.
        viewPager.setOffscreenPageLimit(4);
        ViewSettingUtil.setTabWidth(tableLayout, DpPxUtils.dip2px(15));
        // isShowChoose starts false, so the toolbar starts hidden.
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        // Delete and download stay disabled until setIconStatus finds a selected node.
        deleteTv.setEnabled(false);
        downloadTv.setEnabled(false);
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);
        initViewpager();
    }

    @Override
    protected void initTitleList() {
        super.initTitleList();
        // Title order must match the fragment order in initFragmentList.
        titleList.addAll(Arrays.asList(getString(R.string.sport_files),
                getString(R.string.lock_files), getString(R.string.video_files), getString(R.string.downloading_files)));
    }

    @Override
    protected void initFragmentList() {
        super.initFragmentList();
        // getStringExtra yields null for either value if the intent lacks it.
        deviceName = getIntent().getStringExtra("deviceName");
        iotId =getIntent().getStringExtra("iotId");
        // Page indices are fixed here: 0 sport, 1 lock, 2 video, 3 downloading; onClick and the
        // subscribers address pages by these numbers.
        fragmentList.add(DvrFilesListFragment.getInstance("LIST_TYPE_SPORT",deviceName,iotId));
        fragmentList.add(DvrFilesListFragment.getInstance("LIST_TYPE_LOCK",deviceName,iotId));
        fragmentList.add(DvrFilesListFragment.getInstance("LIST_TYPE_VIDEO",deviceName,iotId));
        fragmentList.add(DvrFilesListFragment.getInstance("LIST_TYPE_DOWNLOAD",deviceName,iotId));
    }

    private void initViewpager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Leaving a page in choose mode turns it off for the page that had it; e.g. choose
                // on page 1, swipe to page 2: fragment 1 leaves choose mode, its selection is
                // cleared and chooseTv reads "choose" again.
                if (isShowChoose) {
                    isShowChoose = !isShowChoose;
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
     * Applies the current isShowChoose to the title, the toolbar and the fragment at position, so
     * callers set the flag first; position must be 0–3.
     */
    private void setChooseStatus(int position) {
        chooseTv.setText(isShowChoose ? getString(R.string.cancel) : getString(R.string.choose));
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        DvrFilesListFragment fragment = (DvrFilesListFragment) fragmentList.get(position);
        fragment.setChooseStatus(isShowChoose);
        // Leaving choose mode also clears select-all in both the activity and the fragment.
        if (!isShowChoose) {
            isSelectedAll = false;
            fragment.setSelectedAll(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_choose, R.id.tv_selected_all, R.id.tv_download, R.id.tv_delete, R.id.tv_refresh})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_choose:
                // The page is recorded so a later swipe can reset it.
                isShowChoose = !isShowChoose;
                if (isShowChoose) {
                    selectedPosition = viewPager.getCurrentItem();
                } else {
                    selectedPosition = -1;
                }
                setChooseStatus(viewPager.getCurrentItem());
                break;
            case R.id.tv_selected_all:
                // Select-all applies only to the page being shown.
                isSelectedAll = !isSelectedAll;
                selectedAllTv.setSelected(isSelectedAll);
                DvrFilesListFragment selectedAllFragment = (DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                selectedAllFragment.setSelectedAll(isSelectedAll);
                break;
            case R.id.tv_download:
                // A non-empty page 3 means a batch is still in progress, so a new download is
                // refused.
                if (!((DvrFilesListFragment) fragmentList.get(3)).getDataList().isEmpty()) {
                    ToastUtil.toast(getString(R.string.try_after_downloading));
                } else {
                    ((DvrFilesListFragment) fragmentList.get(0)).startDownload();
                    ((DvrFilesListFragment) fragmentList.get(1)).startDownload();
                    ((DvrFilesListFragment) fragmentList.get(2)).startDownload();
                    // Runs after the three startDownload calls, then collects each page's
                    // getDownloadedFileList.
                    onDvrFilesStartDowning();
                }
                break;
            // Delete is sent to all four pages; each fragment decides what it removes.
            case R.id.tv_delete:
                ((DvrFilesListFragment) fragmentList.get(0)).deleteFile();
                ((DvrFilesListFragment) fragmentList.get(1)).deleteFile();
                ((DvrFilesListFragment) fragmentList.get(2)).deleteFile();
                ((DvrFilesListFragment) fragmentList.get(3)).deleteFile();
                break;
            case R.id.tv_refresh:
                // Refresh reloads only the page being shown.
                DvrFilesListFragment refreshFragment = (DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                refreshFragment.startLoadFileList();
                break;
        }
    }

    /**
     * Scans the current page: isSelected becomes true if any node is selected, and isSelectedAll
     * stays true only if none is unselected. E.g. flags true, false, true give isSelected true and
     * isSelectedAll false: delete and download are enabled, select-all is not highlighted. An
     * empty list gives false and true.
     */
    @Subscriber(tag = "ON_DVR_FILES_SELECTED_CHANGE")
    private void setIconStatus(String event) {
        boolean isSelected = false;
        boolean isSelectedAll = true;
        DvrFilesListFragment eachFragment = (DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
        ArrayList<FileNode> dataList = eachFragment.getDataList();
        for (int index = 0; index < dataList.size(); index++) {
            if (!isSelected && dataList.get(index).mSelected) {
                isSelected = true;
            }
            if (isSelectedAll && !dataList.get(index).mSelected) {
                isSelectedAll = false;
            }
        }
        eachFragment.disposalData();
        // Storing the scan result makes the next tv_selected_all tap toggle from the real state.
        this.isSelectedAll = isSelectedAll;
        deleteTv.setEnabled(isSelected);
        downloadTv.setEnabled(isSelected);
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, isSelected ? R.drawable.hz_dvr_phone_file_all_selected : R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);
        selectedAllTv.setSelected(isSelectedAll);
    }

    /**
     * 开始下载
     */
    private void onDvrFilesStartDowning() {
        // The HashSet drops nodes that are equal by FileNode's equals and hashCode; its iteration
        // order, not page order, sets the queue order.
        HashSet<FileNode> set = new HashSet<>();
        set.addAll(((DvrFilesListFragment) fragmentList.get(0)).getDownloadedFileList());
        set.addAll(((DvrFilesListFragment) fragmentList.get(1)).getDownloadedFileList());
        set.addAll(((DvrFilesListFragment) fragmentList.get(2)).getDownloadedFileList());
        // New nodes are appended to whatever downloadList already holds.
        downloadList.addAll(set);

        for (FileNode fileNode : downloadList) {
            fileNode.isdownloading = true;
        }
        ((DvrFilesListFragment) fragmentList.get(3)).setPhoneFileDataList(downloadList);
        checkToOverwrite();
    }

    /**
     * Handles the head of downloadList. If the DAO reports no stored file, DownloadFileTask gets
     * the whole list and starts with the head; otherwise a dialog asks whether to overwrite the
     * existing downFile.
     */
    private void checkToOverwrite() {
        if (downloadList.size() > 0) {
            boolean isFileExists = FileNodeDao.getInstance(MyApplication.getInstance()).fileExists(downloadList.get(0));
            if (!isFileExists) {
                DownloadFileTask downloadFileTask = new DownloadFileTask(downloadList);
                downloadFileTask.execute(downloadList.get(0));
            } else {
                ViewSettingUtil.showCheckToOverwriteFile(downloadList.get(0).downFile, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each dialog button is identified by the string resource id stored as its
                        // tag.
                        switch ((int) view.getTag()) {
                            case R.string.cancel:
                                // 不覆盖
                                onDvrFileDownloadEnd(downloadList.get(0));
                                // Declining handles the head as finished (album step, removal from
                                // page 3) and then checks again.
                                checkToOverwrite();
                                break;
                            case R.string.sure:
                                // 覆盖
                                // 删除已存储的文件
                                downloadList.get(0).downFile.delete();
                                // With the stored copy deleted, the download starts just as in the
                                // no-file branch.
                                DownloadFileTask downloadFileTask = new DownloadFileTask(downloadList);
                                downloadFileTask.execute(downloadList.get(0));
                                break;

                        }
                    }
                });
            }
        }
    }

    /**
     * 行车记录仪文件下载完成
     */
    @Subscriber(tag = "ON_DVR_FILES_DOWNING_END")
    private void onDvrFileDownloadEnd(FileNode fileNode) {
        // Events that arrive while the activity is finishing are ignored.
        if (isFinishing()) {
            return;
        }

        File mFile = null;
        if (fileNode != null) {
            Log.e("acmecam", "1-" + fileNode.downFilePath);
        } else {
            Log.e("acmecam", "1-download file exception");
        }

        // The album step needs a non-empty path that is an existing regular file; the removal from
        // page 3 below runs either way.
        if (fileNode != null && !TextUtils.isEmpty(fileNode.downFilePath)) {
            mFile = new File(fileNode.downFilePath);

            if (mFile.exists() && mFile.isFile()) {
                /**
                 * 保存到系统相册
                 */
                if (mFile.getAbsolutePath().toLowerCase().endsWith(".jpg") || mFile.getAbsolutePath().toLowerCase().endsWith(".jpeg")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".png")) {
                    // Extensions are matched case-insensitively, e.g. "A.JPG" lowercases to
                    // "a.jpg" and counts as an image.
                    DeviceTools.saveToSystemAlbum(this, mFile);
                } else if (mFile.getAbsolutePath().toLowerCase().endsWith(".mp4") || mFile.getAbsolutePath().toLowerCase().endsWith(".ts") || mFile.getAbsolutePath().toLowerCase().endsWith(".mkv")) {
                    // .mp4, .ts and .mkv go to the video album; any other file is only removed
                    // from the list.
                    DeviceTools.saveToSystemAlbumWithVideo(this, mFile);
                }
            }
        }

        //从下载中列表移除该文件
        ((DvrFilesListFragment) fragmentList.get(3)).getDataList().remove(fileNode);
        ((DvrFilesListFragment) fragmentList.get(3)).disposalData();
    }


    /**
     * 行车记录仪文件正在下载
     */
    @Subscriber(tag = "ON_DVR_FILES_DOWNLOADING")
    private void onDvrFileDownloading(FileNode fileNode) {
        // Progress events are ignored while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        //设置正在下载中的文件状态
        ArrayList<FileNode> dataList = ((DvrFilesListFragment) fragmentList.get(3)).getDataList();
        // Nodes are matched by downFilePath; the first match takes the new progress, then page 3
        // is redrawn.
        for (FileNode data : dataList) {
            if (data.downFilePath.equals(fileNode.downFilePath)) {
                data.progress = fileNode.progress;
                break;
            }
        }
        ((DvrFilesListFragment) fragmentList.get(3)).refreshRv();
    }
}
