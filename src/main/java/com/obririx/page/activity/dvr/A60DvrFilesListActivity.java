/*
 * Shows a DVR's files in four tabs: sport, lock, video, and files currently downloading. Each tab
 * is an A60DvrFilesListFragment, and the activity calls into them by fixed index, 0 to 3. A
 * "choose" mode lets the user select files on the current tab; the delete and download buttons
 * then fan out to the fragments. Download requests are gathered into downloadList, shown on tab 3,
 * and started through checkToOverwrite; event-bus callbacks then update progress and completion on
 * tab 3. Two checkboxes switch every fragment between front and rear camera, and a background
 * camera query at startup decides whether that switch is shown.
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
import com.obririx.page.fragment.dvr.files.A60DvrFilesListFragment;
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

/**
 * Listens to its own two camera checkboxes through onCheckedChanged, so that exactly one camera
 * stays checked at a time.
 */
public class A60DvrFilesListActivity extends BaseTabActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_choose)
    protected TextView chooseTv;
    @BindView(R.id.ll_file_tools)
    protected LinearLayout toolsLL;
    @BindView(R.id.tv_selected_all)
    protected TextView selectedAllTv;
    @BindView(R.id.tv_delete)
    protected TextView deleteTv;
    @BindView(R.id.tv_download)
    protected TextView downloadTv;
    @BindView(R.id.cb_video_file_front)
    protected CheckBox frontCameraCB;
    @BindView(R.id.cb_video_file_rear)
    protected CheckBox rearCameraCB;
    @BindView(R.id.rl_video_file_front)
    protected RelativeLayout frontCameraRL;
    @BindView(R.id.rl_video_file_rear)
    protected RelativeLayout rearCameraRL;
    @BindView(R.id.ll_file_list_change_camera)
    protected LinearLayout ll_change_camera;

    /**
     * True while selection mode is on. It is toggled by tv_choose and forced off when the user
     * swipes to another tab.
     */
    private boolean isShowChoose;
    /**
     * Mirrors the select-all state of the current tab; setIconStatus recomputes it whenever a
     * fragment's selection changes.
     */
    private boolean isSelectedAll;
    /**
     * Tab index where selection mode was entered, or -1 when it is off. onPageSelected uses it to
     * switch off selection on the tab that had it, not on the tab just opened.
     */
    private int selectedPosition = -1;
    /**
     * Batch of files to download. It is handed to tab 3 through setPhoneFileDataList and to
     * DownloadFileTask, so those hold the same object.
     */
    private ArrayList<FileNode> downloadList = new ArrayList<>();
    private String deviceName;//设备名称
    private String iotId;

    /**
     * Builds the launch intent; initFragmentList reads the extras back under the same two keys.
     */
    public static Intent initIntent(Context context, String deviceName, String iotId) {
        Intent intent = new Intent(context, A60DvrFilesListActivity.class);
        intent.putExtra("deviceName", deviceName);
        intent.putExtra("iotId", iotId);
        return intent;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_a60_files_list_activity;
    }

    @Override
    protected void initView() {
        super.initView();

        // A limit of 4 with only four pages keeps every tab fragment attached, since the activity
        // calls fragments that are not on screen.
        viewPager.setOffscreenPageLimit(4);

        ViewSettingUtil.setTabWidth(tableLayout, DpPxUtils.dip2px(15.0F));

        // Selection mode starts off, so the tools row is hidden; delete and download stay disabled
        // until setIconStatus finds a selected file.
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);
        deleteTv.setEnabled(false);
        downloadTv.setEnabled(false);
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);

        initViewpager();

        // Front camera is the default. The listeners are attached only afterwards, so this initial
        // state does not fire changeCameraType or flushFileList.
        frontCameraCB.setChecked(true);
        rearCameraCB.setChecked(false);
        frontCameraCB.setOnCheckedChangeListener(this);
        rearCameraCB.setOnCheckedChangeListener(this);

        // The camera switch stays hidden unless GetCameraInfoAsyncTask finds two cameras.
        ll_change_camera.setVisibility(View.GONE);

        new GetCameraInfoAsyncTask()
                .executeOnExecutor(ShortTimeTaskPool.getInstance().getPool());
    }

    @Override
    protected void initTitleList() {
        super.initTitleList();

        // Title order must match fragment order in initFragmentList, because onClick and the event
        // handlers reach tabs by index (3 is the downloading tab).
        titleList.addAll(Arrays.asList(getString(R.string.sport_files), getString(R.string.lock_files),
                getString(R.string.video_files), getString(R.string.downloading_files)));
    }

    @Override
    protected void initFragmentList() {
        super.initFragmentList();

        // Both extras go into every fragment; a missing extra arrives as null.
        deviceName = getIntent().getStringExtra("deviceName");
        iotId = getIntent().getStringExtra("iotId");

        fragmentList.add(A60DvrFilesListFragment.getInstance("LIST_TYPE_SPORT", deviceName, iotId));
        fragmentList.add(A60DvrFilesListFragment.getInstance("LIST_TYPE_LOCK", deviceName, iotId));
        fragmentList.add(A60DvrFilesListFragment.getInstance("LIST_TYPE_VIDEO", deviceName, iotId));
        fragmentList.add(A60DvrFilesListFragment.getInstance("LIST_TYPE_DOWNLOAD", deviceName, iotId));
    }

    private void initViewpager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selection mode is tied to the tab it began on. Example: entering choose on tab 1
                // and then swiping to tab 2 makes the tab 1 fragment leave choose mode and clear
                // its select-all.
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
     * 设置是否显示选择
     */
    private void setChooseStatus(int position) {
        // The caller must set isShowChoose before this runs; position must be a real tab index,
        // never -1.
        chooseTv.setText(isShowChoose ? getString(R.string.cancel) : getString(R.string.choose));
        toolsLL.setVisibility(isShowChoose ? View.VISIBLE : View.GONE);

        A60DvrFilesListFragment fragment = (A60DvrFilesListFragment) fragmentList.get(position);
        fragment.setChooseStatus(isShowChoose);
        // Leaving selection mode also resets select-all, so the next entry starts with nothing
        // selected.
        if (!isShowChoose) {
            isSelectedAll = false;
            fragment.setSelectedAll(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_choose, R.id.tv_selected_all, R.id.tv_delete, R.id.tv_download, R.id.tv_refresh
            , R.id.rl_video_file_front, R.id.rl_video_file_rear})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_choose:
                // Entering records the current tab for onPageSelected; leaving resets the index to
                // -1.
                isShowChoose = !isShowChoose;

                if (isShowChoose)
                    selectedPosition = viewPager.getCurrentItem();
                else
                    selectedPosition = -1;

                setChooseStatus(viewPager.getCurrentItem());

                break;
            case R.id.tv_selected_all:
                // Select-all flips only on the visible tab.
                isSelectedAll = !isSelectedAll;
                selectedAllTv.setSelected(isSelectedAll);

                A60DvrFilesListFragment fragment = (A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                fragment.setSelectedAll(isSelectedAll);

                break;
            // Every tab is asked to delete, not only the one in selection mode.
            case R.id.tv_delete:
                ((A60DvrFilesListFragment) fragmentList.get(0)).deleteFile();
                ((A60DvrFilesListFragment) fragmentList.get(1)).deleteFile();
                ((A60DvrFilesListFragment) fragmentList.get(2)).deleteFile();
                ((A60DvrFilesListFragment) fragmentList.get(3)).deleteFile();

                break;
            case R.id.tv_download:
                // A new download is refused while tab 3 still lists files from an earlier batch.
                if (!((A60DvrFilesListFragment) fragmentList.get(3)).getDataList().isEmpty()) {
                    ToastUtil.toast(getString(R.string.try_after_downloading));

                    break;
                }

                ((A60DvrFilesListFragment) fragmentList.get(0)).startDownload();
                ((A60DvrFilesListFragment) fragmentList.get(1)).startDownload();
                ((A60DvrFilesListFragment) fragmentList.get(2)).startDownload();

                onDvrFilesStartDowning();
                break;
            case R.id.tv_refresh:
                A60DvrFilesListFragment refreshFragment = (A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
                refreshFragment.startLoadFileList();

                break;
            case R.id.rl_video_file_front:
                // Tapping a row can only check its camera, never uncheck it; onCheckedChanged
                // unchecks the other camera.
                if (frontCameraCB.isChecked() == false) {
                    frontCameraCB.setChecked(true);
                }
                break;
            case R.id.rl_video_file_rear:
                if (rearCameraCB.isChecked() == false) {
                    rearCameraCB.setChecked(true);
                }
                break;
            default:
        }
    }

    /**
     * 设置选择按钮的状态
     */
    @Subscriber(tag = "ON_DVR_FILES_SELECTED_CHANGE")
    private void setIconStatus(String str) {
        // Starts from "all selected, none selected" and corrects both while scanning. Example:
        // three files with one selected gives isSelected true and isSelectedAll false. An empty
        // list gives isSelected false and isSelectedAll true.
        boolean isSelectedAll = true;
        boolean isSelected = false;

        A60DvrFilesListFragment eachFragment = (A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem());
        ArrayList<FileNode> dataList = eachFragment.getDataList();

        for (int j = 0; j < dataList.size(); ++j) {
            if (isSelected == false && dataList.get(j).mSelected) {
                isSelected = true;
            }
            if (isSelectedAll == true && dataList.get(j).mSelected == false) {
                isSelectedAll = false;
            }
        }

        // The fragment refreshes after its selection has been read.
        eachFragment.disposalData();

        // Keeps the field in step, so the next tv_selected_all click flips from the real state.
        this.isSelectedAll = isSelectedAll;

        deleteTv.setEnabled(isSelected);
        downloadTv.setEnabled(isSelected);
        // The icon switches to its active drawable only while at least one file is selected.
        selectedAllTv.setCompoundDrawablesWithIntrinsicBounds(0, isSelected ? R.drawable.hz_dvr_phone_file_all_selected : R.mipmap.hz_dvr_phone_file_all_selected_d, 0, 0);
        selectedAllTv.setSelected(isSelectedAll);
    }

    /**
     * All the camera type download
     */
    private void onDvrFilesStartDowning() {
        // The set merges the three tabs' lists and drops duplicates, as judged by FileNode's
        // equals and hashCode; the resulting order is not kept.
        HashSet<FileNode> set = new HashSet<>();

        set.addAll(((A60DvrFilesListFragment) fragmentList.get(0)).getDownloadedFileList());
        set.addAll(((A60DvrFilesListFragment) fragmentList.get(1)).getDownloadedFileList());
        set.addAll(((A60DvrFilesListFragment) fragmentList.get(2)).getDownloadedFileList());

        downloadList.addAll(set);

        // Marks every queued node as downloading before tab 3 shows the list.
        for (FileNode fileNode : downloadList) {
            fileNode.isdownloading = true;
        }

        ((A60DvrFilesListFragment) fragmentList.get(3)).setPhoneFileDataList(downloadList);

        // Starts with the first queued file; further files go through checkToOverwrite and
        // DownloadFileTask.
        checkToOverwrite();
    }

    /**
     * Check if overwriting is required
     */
    private void checkToOverwrite() {
        // With an empty batch nothing starts and no dialog is shown.
        if (downloadList.size() > 0) {

            // A file not yet recorded in FileNodeDao downloads at once; a recorded one first asks
            // whether to overwrite.
            if (!FileNodeDao.getInstance(MyApplication.getInstance()).fileExists(downloadList.get(0))) {
                new DownloadFileTask(downloadList).execute(downloadList.get(0));

            } else {
                ViewSettingUtil.showCheckToOverwriteFile(downloadList.get(0).downFile, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog tags each button with its string resource id, which picks the
                        // branch here.
                        switch ((Integer) v.getTag()) {
                            case R.string.cancel:
                                // Cancel treats the first file as finished, removing it from tab 3
                                // and registering it with the album, then checks the batch again.
                                onDvrFileDownloadEnd(downloadList.get(0));

                                checkToOverwrite();

                                break;
                            case R.string.sure:
                                // Overwrite deletes the existing local file before downloading it
                                // again.
                                downloadList.get(0).downFile.delete();
                                new DownloadFileTask(downloadList).execute(downloadList.get(0));

                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * 单个文件下载结束
     *
     * @param fileNode FileNode
     */
    @Subscriber(tag = "ON_DVR_FILES_DOWNING_END")
    private void onDvrFileDownloadEnd(FileNode fileNode) {
        // Events that arrive after the activity starts finishing are ignored.
        if (isFinishing()) return;

        if (fileNode != null) {
            Log.e("milato", "2-" + fileNode.downFilePath);
        } else {
            Log.e("milato", "2-download file exception");
        }

        // An existing downloaded file is registered with the gallery by extension, compared in
        // lower case. Example: "CLIP.MP4" matches ".mp4" and goes to saveToSystemAlbumWithVideo; a
        // file with another extension is not registered.
        if (fileNode != null && !TextUtils.isEmpty(fileNode.downFilePath)) {
            File mFile = new File(fileNode.downFilePath);
            if (mFile.exists() && mFile.isFile()) {
                if (mFile.getAbsolutePath().toLowerCase().endsWith(".jpg")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".jpeg")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".png")) {
                    //save to system album
                    DeviceTools.saveToSystemAlbum(this, mFile);
                } else if (mFile.getAbsolutePath().toLowerCase().endsWith(".mp4")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".ts")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".mkv")) {
                    //save to video album
                    DeviceTools.saveToSystemAlbumWithVideo(this, mFile);
                }
            }
        }

        ((A60DvrFilesListFragment) fragmentList.get(3)).getDataList().remove(fileNode);
        ((A60DvrFilesListFragment) fragmentList.get(3)).disposalData();
    }

    /**
     * 文件下载中
     *
     * @param fileNode FileNode
     */
    @Subscriber(tag = "ON_DVR_FILES_DOWNLOADING")
    private void onDvrFileDownloading(FileNode fileNode) {
        // Copies progress onto the tab 3 entry with the same downFilePath; only the first match is
        // updated, then the list redraws.
        if (isFinishing()) return;

        ArrayList<FileNode> dataList = ((A60DvrFilesListFragment) fragmentList.get(3)).getDataList();
        for (FileNode data : dataList) {
            if (data.downFilePath.equals(fileNode.downFilePath)) {
                data.progress = fileNode.progress;

                break;
            }
        }

        ((A60DvrFilesListFragment) fragmentList.get(3)).refreshRv();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking one camera unchecks the other, sets camera type 0 (front) or 1 (rear) on all
        // four fragments, and reloads only the visible tab.
        if (buttonView.getId() == R.id.cb_video_file_front) {
            if (isChecked) {
                rearCameraCB.setChecked(false);
                for (Fragment fragment : fragmentList) {
                    ((A60DvrFilesListFragment) fragment).changeCameraType(0);
                }
                ((A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem())).flushFileList();

            }
            // Unchecked boxes, including the one just unchecked above, get the dark text colour.
            if (isChecked) {
                frontCameraCB.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                frontCameraCB.setTextColor(ContextCompat.getColor(this, R.color.black_2));
            }
        } else if (buttonView.getId() == R.id.cb_video_file_rear) {
            if (isChecked) {
                frontCameraCB.setChecked(false);
                for (Fragment fragment : fragmentList) {
                    ((A60DvrFilesListFragment) fragment).changeCameraType(1);
                }
                ((A60DvrFilesListFragment) fragmentList.get(viewPager.getCurrentItem())).flushFileList();
            }
            if (isChecked) {
                rearCameraCB.setTextColor(ContextCompat.getColor(this, R.color.white));
            } else {
                rearCameraCB.setTextColor(ContextCompat.getColor(this, R.color.black_2));
            }
        }

    }

    /**
     * Asks the camera for its mid-total property off the main thread, then shows the camera switch
     * only when the value is 2.
     */
    private class GetCameraInfoAsyncTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // With no command URL no request is sent, and the null result makes onPostExecute
            // return.
            URL url = CameraCommand.commandCameraGetMidTotal();
            String result = null;
            if (null != url) {
                result = CameraCommand.sendRequest(url);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (isFinishing()) return;
            // A null reply, or exactly this reply, leaves the switch hidden.
            if (null == s || s.equals("709\n?")) return;

            // Each line containing PROPERTY_MID_TOTAL (case ignored) is split on "=". "key=2"
            // shows the switch and any other value hides it; when several lines match, the last
            // one wins.
            String[] cameraInfo = s.split(System.getProperty("line.separator"));

            try {
                for (String cameraLine : cameraInfo) {
                    if (cameraLine.toLowerCase().indexOf(CameraCommand.PROPERTY_MID_TOTAL.toLowerCase()) > -1) {
                        String[] cameraInfoKV = cameraLine.split("=");
                        if (cameraInfoKV.length >= 2 && "2".equalsIgnoreCase(cameraInfoKV[1])) {
                            ll_change_camera.setVisibility(View.VISIBLE);
                        } else {
                            //比如单镜头
                            ll_change_camera.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }
}
