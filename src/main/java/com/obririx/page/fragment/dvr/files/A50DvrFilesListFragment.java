/*
 * Shows one kind of camera file list: it fetches pages of file entries from the camera over HTTP,
 * groups them by day and hands the groups to a DvrFileListAdapter. Each FileBrowerAsyncTask reads
 * one page through a FileBrowser on the shared pool and appends it to phoneFileDataList;
 * disposalData then rebuilds the date-keyed TreeMap and refreshes the adapter. Selection lives in
 * FileNode.mSelected inside phoneFileDataList, and each change is announced on the EventBus tag
 * "ON_DVR_FILES_SELECTED_CHANGE". The first load waits until both initView and a visible hint have
 * happened, and the download list type never queries the camera but receives its nodes through
 * setPhoneFileDataList.
 */
package com.obririx.page.fragment.dvr.files;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.allezo.camera.device.tool.AVAPIs;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.DisplayPictureActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.adapter.DvrFileListAdapter;
import com.obririx.page.widget.adapter.DvrFilesListDataAdapter;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.FileBrowser;
import com.github.library.listener.RequestLoadMoreListener;
import com.github.library.view.LoadType;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.support.SingleImageLoader;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;

/**
 * 功能：DVR设备 文件列表 fragment
 */
public class A50DvrFilesListFragment extends BaseFragment {

    public final String TAG = getClass().getSimpleName();

    /**
     * The deviceName and iotId values are put into the bundle, but this class reads back only
     * listType.
     */
    @Deprecated
    public static A50DvrFilesListFragment getInstance(String listType, String deviceName, String iotId) {
        A50DvrFilesListFragment fragment = new A50DvrFilesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("listType", listType);
        bundle.putString("deviceName", deviceName);
        bundle.putString("iotId", iotId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * listType has to be supplied, since initView reads it and initRecyclerView calls equals and
     * switches on it.
     */
    public static A50DvrFilesListFragment getInstance(String listType) {
        A50DvrFilesListFragment fragment = new A50DvrFilesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("listType", listType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Picks the camera directory, the empty-view hint and whether remote loading and load-more
     * apply at all.
     */
    private String listType;

    private RecyclerView contentRv;

    private DvrFileListAdapter dvrFileListAdapter;
    /**
     * Passed to the adapter by reference; loadFristData treats an empty dateList as nothing loaded
     * yet.
     */
    private ArrayList<Date> dateList = new ArrayList<>();// 更新后的数据
    /**
     * A TreeMap keeps the day keys in ascending date order; disposalData rebuilds it from
     * phoneFileDataList each time.
     */
    private TreeMap<Date, ArrayList<FileNode>> dataHashMap = new TreeMap<>();// 更新后的数据
    /**
     * Master list that all selection, delete and download actions read; setPhoneFileDataList can
     * replace the reference outright.
     */
    private ArrayList<FileNode> phoneFileDataList = new ArrayList<>();//数据源
    /**
     * Refilled by startDownload with the selected nodes that have their target files assigned.
     */
    private ArrayList<FileNode> downloadedFileList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_files_list_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        contentRv = (RecyclerView) view.findViewById(R.id.rv_content);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Read before initRecyclerView because the adapter constructor, the empty hint and the
        // load-more switch all depend on it.
        listType = getArguments().getString("listType");
        initRecyclerView();
        // Set last, after the views and adapter exist, so loadFristData never starts a fetch into
        // a missing adapter.
        isCreate = true;
    }

    @Override
    protected void initData() {
        super.initData();
        mAvapIs = AVAPIs.IOCTL_Initialize();
        // Only attempts the first load; it goes ahead only if the visible hint has already
        // arrived.
        loadFristData();
    }

    private void loadFristData() {
        // Whichever of initData or setUserVisibleHint comes later triggers the fetch, and the
        // isEmpty check stops a later visibility change from reloading a filled list.
        if (isCreate && isVisible && dateList.isEmpty()) {
            startLoadFileList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        loadFristData();
    }

    private FileBrowerAsyncTask fileBrowerAsyncTask;
    private FileBrowser fileBrowser;
    /**
     * Offset of the next page to request; 0 means the first page, which also shows the loading
     * dialog.
     */
    private int mFrom = 0;// 文件列表获取起始位置
    private String mDirectory = "";// 指定文件获取目录为默认目录
    /**
     * True while the camera reports more entries; it gates load-more and is passed to the adapter
     * on refresh.
     */
    private boolean isContinue = false;// 设备端数据是否继续存在
    /**
     * Passed as the first argument of retrieveFileList; only changeCameraType sets it, to 0 or 1.
     */
    private int mFileListId = 0;// 文件列表编号，由 changeCameraType 设置
    private boolean isCreate = false;// 是否已初始化完毕
    private boolean isVisible = false;// fragment是否可见

    private static final String NORMAL = "DCIM";
    private static final String EVENT = "Event";
    private static final String PHOTO = "photo";
    private static final String Share = "Share";

    // 初始化获取数据
    public void startLoadFileList() {

        // The download list has no camera directory, so it skips fetching entirely.
        if (!"LIST_TYPE_DOWNLOAD".equals(listType)) {
            mFrom = 0;
            // A listType with no case here keeps the previous mDirectory, which starts as an empty
            // string.
            switch (listType) {
                case "LIST_TYPE_SPORT":
                    mDirectory = PHOTO;
                    break;
                case "LIST_TYPE_LOCK":
                    mDirectory = EVENT;
                    break;
                case "LIST_TYPE_VIDEO":
                    mDirectory = NORMAL;
                    break;
                case "LIST_TYPE_SHARE":
                    mDirectory = Share;
                    break;
            }
            // Cleared before the fetch so the new first page is not appended to entries from an
            // earlier load.
            phoneFileDataList.clear();
            try {
                // A new FileBrowser is built on each full load; if the URL is malformed, the
                // exception is printed and nothing is fetched.
                fileBrowser = new FileBrowser(new URL("http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi"), 12);
                fileBrowerAsyncTask = new FileBrowerAsyncTask();
                fileBrowerAsyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileBrowser);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

    }

    private void initRecyclerView() {
        contentRv.setLayoutManager(new LinearLayoutManager(getActivityForNotNull()));
        contentRv.setFocusable(false);
        contentRv.setFocusableInTouchMode(false);
        // The last argument is true only for the download list.
        dvrFileListAdapter = new DvrFileListAdapter(getActivityForNotNull(), dateList, dataHashMap, listType.equals("LIST_TYPE_DOWNLOAD"));
        dvrFileListAdapter.openLoadAnimation(false);
        dvrFileListAdapter.setListener(new DvrFilesListDataAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(FileNode item) {
                // Pictures open in the viewer with a URL made from the camera IP followed directly
                // by the node's mName.
                if (item.mFormat == FileNode.Format.jpeg || item.mFormat == FileNode.Format.jpg) {
                    String imgPath = "http://" + CameraCommand.getCameraIp() + item.mName;
                    startActivity(DisplayPictureActivity.initIntent(getActivityForNotNull(),imgPath));
                } else {
                    // A non-positive size shows the cannot-play toast.
                    if (item.mSize > 0){
                        String path = "http://" + CameraCommand.getCameraIp() + item.mName;
                    }else {
                        ToastUtil.toast(R.string.current_file_unable_play);
                    }

                }

            }

            @Override
            public void onSelectItem(FileNode item) {
                // The tapped node flips its own selection; every other node keeps its own
                // selection.
                item.mSelected = !item.mSelected;
                // Matching is by mName, so every list node with that name takes the tapped node's
                // new state, even if it is a different object.
                for (int i = 0; i < phoneFileDataList.size(); i++) {
                    if (phoneFileDataList.get(i).mName.equals(item.mName)) {
                        phoneFileDataList.get(i).mSelected =item.mSelected;
                    }
                }
                // The payload is empty; listeners on this tag are expected to re-read the
                // selection from the list.
                EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
            }
        });

        dvrFileListAdapter.setOnClickListener(new DvrFileListAdapter.OnClickListener() {
            @Override
            public void onCancle(Date cameraDate) {
                // Header cancel and select-all both go through onListSelected, differing only in
                // the flag.
                onListSelected(cameraDate, false);
            }

            @Override
            public void onSelectedAll(Date cameraDate) {
                onListSelected(cameraDate, true);
            }
        });

        // Sport, share and any other type fall back to the sport hint.
        int emptyHintStrId = R.string.sport_file_empty_hint;
        switch (listType) {
            case "LIST_TYPE_VIDEO":
                emptyHintStrId = R.string.video_file_empty_hint;
                break;
            case "LIST_TYPE_LOCK":
                emptyHintStrId = R.string.lock_file_empty_hint;
                break;
            case "LIST_TYPE_DOWNLOAD":
                emptyHintStrId = R.string.downing_file_empty_hint;
                break;
        }
        dvrFileListAdapter.addEmptyView(ViewSettingUtil.baseEmptyView(getActivityForNotNull(), R.layout.hz_layout_dvr_files_empty_view, getString(R.string.file_empty_title), getString(emptyHintStrId)));
        dvrFileListAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the existing browser and the mFrom stored by the previous page,
                // so the next page follows on; nothing happens once isContinue is false.
                if (isContinue && fileBrowser != null) {
                    fileBrowerAsyncTask = new FileBrowerAsyncTask();
                    fileBrowerAsyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileBrowser);
                }

            }
        });
        dvrFileListAdapter.setLoadMoreType(LoadType.SWAP);
        // Load-more is turned off for the download list, which has no camera pages.
        dvrFileListAdapter.openLoadingMore(!"LIST_TYPE_DOWNLOAD".equals(listType));
        contentRv.setAdapter(dvrFileListAdapter);
    }

    //点击头部文件夹选中全部
    private void onListSelected(Date cameraDate, boolean selected) {
        // tempList is a copy of the group stored in dataHashMap, so matched nodes are removed from
        // the copy only, and the outer loop stops as soon as it is empty.
        ArrayList<FileNode> tempList = new ArrayList<>(dataHashMap.get(cameraDate));
        // For a day with three nodes, each match is set and removed from tempList, so the scan
        // ends right after the third match instead of walking the rest of the list.
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            for (FileNode fileNode : tempList) {
                if (phoneFileDataList.get(i).mName.equals(fileNode.mName)) {
                    phoneFileDataList.get(i).mSelected = selected;
                    tempList.remove(fileNode);
                    break;
                }
            }
            if (tempList.isEmpty()) {
                break;
            }
        }
        EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
    }


    // 更新数据源
    public void disposalData() {
        // SimpleDateFormat.parse reads only the leading part that fits yyyy-MM-dd, so nodes from
        // the same day share one key whatever follows in mTime. A ParseException stops the rebuild
        // midway and skips the adapter refresh.
        try {
            dataHashMap.clear();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (FileNode fileNode : phoneFileDataList) {
                String time = fileNode.mTime;
                Date date = sdf.parse(time);
                if (dataHashMap.containsKey(date)) {
                    dataHashMap.get(date).add(fileNode);
                } else {
                    ArrayList<FileNode> tempList = new ArrayList<>();
                    tempList.add(fileNode);
                    dataHashMap.put(date, tempList);
                }
            }

            // isContinue tells the adapter whether to keep offering load-more after this refresh.
            dvrFileListAdapter.refresh(dataHashMap, isContinue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setPhoneFileDataList(ArrayList<FileNode> phoneFileDataList) {
        // The caller's list becomes the live list, so later selection and removal changes show up
        // in it.
        this.phoneFileDataList = phoneFileDataList;
        disposalData();
    }

    public void setChooseStatus(boolean isChoose){
        dvrFileListAdapter.setChooseStatus(isChoose);
    }

    public ArrayList<FileNode> getDataList() {
        // Returns the live list, so callers see and change the same nodes this fragment uses.
        return phoneFileDataList;
    }

    public ArrayList<FileNode> getDownloadedFileList() {
        return downloadedFileList;
    }

    public void refreshRv() {

        if (dvrFileListAdapter != null) {
            dvrFileListAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectedAll(boolean isSelected) {
        // Sets every node, announces the change, then regroups so the adapter redraws with the new
        // state.
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            phoneFileDataList.get(i).mSelected = isSelected;
        }
        EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
        disposalData();
    }

    public void deleteFile() {
        // For the download list, selected nodes only get isCancel set to false; nothing is sent to
        // the camera.
        if (listType.equals("LIST_TYPE_DOWNLOAD")) { // 正在下载中
            for (int i = 0; i < phoneFileDataList.size(); i++) {
                FileNode fileNode = phoneFileDataList.get(i);
                if (fileNode.mSelected) {
                    fileNode.isCancel = false;
                }
            }
        } else {
            for (FileNode fileNode : phoneFileDataList) {
                if (fileNode.mSelected) {
                    // One task runs per selected node; each one removes its own node and regroups
                    // when its reply comes back.
                    new DeleteFileAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileNode);
                }
            }
        }
    }

    public void startDownload() {
        downloadedFileList.clear();
        for (FileNode fileNode : phoneFileDataList) {
            // The target file is worked out for every node, but only selected nodes keep it and
            // join downloadedFileList.
            File downFile = DataParseUtil.initDownloadFile(getActivityForNotNull(), listType, fileNode);
            if (fileNode.mSelected) {
                fileNode.downFile = downFile;
                fileNode.downFilePath = downFile.getAbsolutePath();
                downloadedFileList.add(fileNode);
            }
        }
    }

    /**
     * Fetches one page in the background and merges it on the main thread; mFrom, mDirectory and
     * mFileListId are read when the task runs.
     */
    private class FileBrowerAsyncTask extends AsyncTask<FileBrowser, Integer, FileBrowser> {

        /**
         * Carries the next offset from doInBackground to onPostExecute.
         */
        private int nextFrom;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is shown only for a first page, so load-more pages do not block the
            // screen.
            if (mFrom == 0) {
                LoadingUtil.showLoadingDialog();
            }
        }

        @Override
        protected FileBrowser doInBackground(FileBrowser... params) {
            // retrieveFileList returns the next start offset, written back in onPostExecute so the
            // next load-more asks for the following page.
            nextFrom = params[0].retrieveFileList(mFileListId, mDirectory, FileNode.Format.all, mFrom);
            return params[0];
        }

        @Override
        protected void onPostExecute(FileBrowser browser) {
            super.onPostExecute(browser);
            // A task cancelled by changeCameraType does not append its page.
            if (!isCancelled()) {
                mFrom = nextFrom;
                List<FileNode> transfer = browser.getFileList();
                for (FileNode data : transfer) {
                    phoneFileDataList.add(data);
                }
                // Load-more stays enabled until the browser reports that the list is complete.
                isContinue = !browser.isCompleted();
                fileBrowser = browser;
                disposalData();
                // Hidden after every page, whether or not onPreExecute showed it.
                LoadingUtil.hideLoadingDialog();
            }
        }
    }
    /**
     * Unlike startLoadFileList, this keeps mFrom, mDirectory and the current list, so the new
     * browser fetches from the current offset and appends.
     */
    public void flushFileList() {
        try {
            fileBrowser = new FileBrowser(new URL("http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi"), 12);
            fileBrowerAsyncTask = new FileBrowerAsyncTask();
            fileBrowerAsyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileBrowser);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends one delete command for one node and removes the node locally when the reply allows it.
     */
    private class DeleteFileAsyncTask extends AsyncTask<FileNode, Long, String> {

        FileNode fileNode;

        @Override
        protected String doInBackground(FileNode... params) {
            fileNode = params[0];
            URL url = CameraCommand.commandSetdeletesinglefileUrl(fileNode.mName);
            // When no command URL can be built, the status is null and the node stays in the list.
            return url != null ? CameraCommand.sendRequest(url) : null;
        }

        @Override
        protected void onPostExecute(String status) {
            super.onPostExecute(status);
            // A null reply leaves the node in place; any other reply except the one compared here
            // removes it and regroups the list.
            if (status != null && !status.equals("709\n?")) { //"709\n?错误代码
                phoneFileDataList.remove(fileNode);
                disposalData();
            }
        }
    }
    /**
     * Values other than 0 or 1 keep the current mFileListId.
     */
    public void changeCameraType(int type) {
        if (type == 0) {
            mFileListId = 0;
        } else if (type == 1) {
            mFileListId = 1;
        }
        // Cancels any running fetch and hides its dialog so a stale page is not merged after the
        // switch.
        if (fileBrowerAsyncTask != null) {
            fileBrowerAsyncTask.cancel(true);
            LoadingUtil.hideLoadingDialog();
        }
        // Clears the list and resets the offset but neither starts a new load nor regroups, so the
        // adapter keeps its old groups until disposalData runs again.
        phoneFileDataList.clear();
        mFrom = 0;
    }
    private void startWaitAnimation() {
    }

    private void stopWaitAnimation() {
    }

    /**
     * Blocks the calling thread for the given milliseconds; an interruption is printed and
     * swallowed.
     */
    private void sleeps(long time){
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
    private void ShowNotAvailable(boolean flag){

    }
    /**
     * Holds the handle returned by AVAPIs.IOCTL_Initialize in initData.
     */
    private AVAPIs mAvapIs = null;
    private int mPages = 1;
    private int mCurrentNum = 0;
    private int mTotalNum = 0;
    private int mGsensorPages = 1;
    private int mGsensorCurrentNum = 0;
    private int mGsensorTotalNum = 0;
    private SingleImageLoader.ImageLoaderCallback callback = null;


}
