/*
 * Shows a device's files in a RecyclerView grouped by day, fetching them page by page from the
 * camera's Config.cgi endpoint through FileBrowser on a shared thread pool. Loading begins only
 * once the view is built and the page is visible. Each FileBrowerAsyncTask appends one page to
 * phoneFileDataList, and disposalData regroups that whole list into dataHashMap by day before
 * refreshing the adapter. Selection flags live on the FileNode objects, which the flat list and
 * the day groups share, and each selection change is posted on EventBus under
 * "ON_DVR_FILES_SELECTED_CHANGE" so callers can then act through deleteFile or startDownload. The
 * download list type never fetches; its data arrives through setPhoneFileDataList.
 */
package com.obririx.page.fragment.dvr.files;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.DisplayPictureActivity;
import com.obririx.page.activity.SG09VideoPlayerActivity;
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

public class A60DvrFilesListFragment extends BaseFragment {

    /**
     * Device directory names; startLoadFileList picks one from listType and passes it to
     * retrieveFileList.
     */
    private static final String NORMAL = "DCIM";
    private static final String EVENT = "Event";
    private static final String Share = "Share";
    private static final String PHOTO = "photo";
    private DvrFileListAdapter dvrFileListAdapter;
    /**
     * Handed to the adapter with dataHashMap; loadFristData starts a fetch only while it is empty.
     */
    private ArrayList<Date> dateList = new ArrayList<>();
    /**
     * A TreeMap, so day groups iterate in ascending date order; disposalData rebuilds it from
     * scratch each time.
     */
    private TreeMap<Date, ArrayList<FileNode>> dataHashMap = new TreeMap<>();
    private RecyclerView contentRv;
    private ArrayList<FileNode> phoneFileDataList = new ArrayList<>();//获取到的全部文件数据
    private ArrayList<FileNode> downloadedFileList = new ArrayList<>();//下载好的文件数据
    private String listType;
    private FileBrowser fileBrowser;
    /**
     * Paging cursor for retrieveFileList: 0 means the first page, and each fetch replaces it with
     * the value the browser returns.
     */
    private int mFrom = 0;
    private String mDirectory = "";
    /**
     * True while the browser reports more pages; it gates load-more and is passed to the adapter
     * on refresh.
     */
    private boolean isContinue = false;
    private FileBrowerAsyncTask fileBrowerAsyncTask;
    /**
     * List id passed to retrieveFileList; changeCameraType sets it to 0 or 1.
     */
    private int mFileListId = 0;
    /**
     * Both flags must be true before the first load, since the visibility hint can arrive before
     * or after initView.
     */
    private boolean isCreate = false;
    private boolean isVisible = false;
    private String iotId;
    private String deviceName;
    private SingleImageLoader.ImageLoaderCallback callback = null;

    /**
     * The three arguments are read back in initView; listType is compared against the
     * "LIST_TYPE_..." string literals used throughout.
     */
    public static A60DvrFilesListFragment getInstance(String listType, String deviceName, String iotId) {
        A60DvrFilesListFragment a60DvrFilesListFragment = new A60DvrFilesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("listType", listType);
        bundle.putString("deviceName", deviceName);
        bundle.putString("iotId", iotId);
        a60DvrFilesListFragment.setArguments(bundle);
        return a60DvrFilesListFragment;
    }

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
        // Arguments must be read before initRecyclerView, which needs listType to configure the
        // adapter.
        listType = getArguments().getString("listType");
        deviceName = getArguments().getString("deviceName");
        iotId = getArguments().getString("iotId");
        initRecyclerView();
        // Set only after the adapter exists, so loadFristData cannot start a fetch whose result
        // would reach disposalData before dvrFileListAdapter is assigned.
        isCreate = true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Covers the page already being visible when the view is built; setUserVisibleHint covers
        // the reverse order.
        loadFristData();
    }

    private void loadFristData() {
        if (isCreate && isVisible) {
            if (dateList.isEmpty()) {
                startLoadFileList();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        loadFristData();
    }

    /**
     * Restarts listing from the first page and drops earlier files; dataHashMap is rebuilt when
     * the first page arrives. Does nothing for the download list.
     */
    public void startLoadFileList() {
        if (!"LIST_TYPE_DOWNLOAD".equals(listType)) {
            mFrom = 0;
            switch (listType) {
                case "LIST_TYPE_SPORT":
                    mDirectory = PHOTO;
                    break;
                case "LIST_TYPE_LOCK":
                    mDirectory = EVENT;
                    break;
                case "LIST_TYPE_SHARE":
                    mDirectory = Share;
                    break;
                case "LIST_TYPE_VIDEO":
                    mDirectory = NORMAL;
                    break;
                default:
                    break;
            }
            phoneFileDataList.clear();
            try {
                fileBrowser = new FileBrowser(new URL("http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi"), 12);
                fileBrowerAsyncTask = new FileBrowerAsyncTask();
                // Runs on the shared pool rather than AsyncTask's default serial executor.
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
        // The last argument tells the adapter whether this is the download list.
        dvrFileListAdapter = new DvrFileListAdapter(getActivityForNotNull(), dateList, dataHashMap, listType.equals("LIST_TYPE_DOWNLOAD"));
        dvrFileListAdapter.openLoadAnimation(false);
        dvrFileListAdapter.setListener(new DvrFilesListDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FileNode item) {
                // Pictures open in the image viewer; any other format is treated as video and
                // played only if it has a non-zero size.
                if (item.mFormat == FileNode.Format.jpeg || item.mFormat == FileNode.Format.jpg) {
                    String path = "http://" + CameraCommand.getCameraIp() + item.mName;
                    startActivity(DisplayPictureActivity.initIntent(getActivityForNotNull(), path));
                } else {
                    if (item.mSize > 0) {
                        String path = "http://" + CameraCommand.getCameraIp() + item.mName;
                        startActivity(SG09VideoPlayerActivity.initIntent(getActivityForNotNull(), path, deviceName, item.mTime, item.mName));
                    } else {
                        ToastUtil.toast(R.string.current_file_unable_play);
                    }
                }
            }

            @Override
            public void onSelectItem(FileNode item) {
                // Flips the tapped node's own flag, then copies it by name onto matching nodes of
                // the flat list.
                item.mSelected = !item.mSelected;
                // The tapped node takes the toggled state; every other node keeps its own
                // selection.
                for (int i = 0; i < phoneFileDataList.size(); i++) {
                    if (phoneFileDataList.get(i).mName.equals(item.mName)) {
                        phoneFileDataList.get(i).mSelected = item.mSelected;
                    }
                }
                // The payload is empty; subscribers learn only that the selection changed,
                // identified by the tag.
                EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
            }
        });
        // Per-day cancel and select-all both route to onListSelected with the day's key.
        dvrFileListAdapter.setOnClickListener(new DvrFileListAdapter.OnClickListener() {
            @Override
            public void onCancle(Date date) {
                onListSelected(date, false);
            }

            @Override
            public void onSelectedAll(Date date) {
                onListSelected(date, true);
            }
        });
        // LIST_TYPE_SHARE and unknown types fall back to the sport hint.
        int emptyStrId = R.string.sport_file_empty_hint;
        switch (listType) {
            case "LIST_TYPE_SPORT":
                emptyStrId = R.string.sport_file_empty_hint;
                break;
            case "LIST_TYPE_LOCK":
                emptyStrId = R.string.lock_file_empty_hint;
                break;
            case "LIST_TYPE_VIDEO":
                emptyStrId = R.string.video_file_empty_hint;
                break;
            case "LIST_TYPE_DOWNLOAD":
                emptyStrId = R.string.downing_file_empty_hint;
                break;
            default:
                emptyStrId = R.string.sport_file_empty_hint;
                break;
        }
        dvrFileListAdapter.addEmptyView(ViewSettingUtil.baseEmptyView(getActivityForNotNull(), R.layout.hz_layout_dvr_files_empty_view, getString(R.string.file_empty_title),
                getString(emptyStrId)));
        dvrFileListAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Continues with the stored browser, so mFrom carries the cursor to the next page.
                if (isContinue && fileBrowser != null) {
                    fileBrowerAsyncTask = new FileBrowerAsyncTask();
                    fileBrowerAsyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileBrowser);
                }
            }
        });
        dvrFileListAdapter.setLoadMoreType(LoadType.SWAP);
        // The download list has no pages to fetch, so load-more is turned off for it.
        dvrFileListAdapter.openLoadingMore(!"LIST_TYPE_DOWNLOAD".equals(listType));
        contentRv.setAdapter(dvrFileListAdapter);
    }

    /**
     * Sets state on every flat-list node whose name matches a node in the given day's group. date
     * must be a key of dataHashMap; the group is copied so that removing matched nodes leaves the
     * map untouched.
     */
    private void onListSelected(Date date, boolean state){
        ArrayList<FileNode> fileNodeArrayList = new ArrayList<>(dataHashMap.get(date));
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            // Removing the matched node and breaking at once keeps the for-each iterator from
            // running on after its list changed. Each matched node is taken out of a copy of the
            // day group, so later passes over the outer list search fewer entries.
            for (FileNode fileNode : fileNodeArrayList) {
                if (phoneFileDataList.get(i).mName.equals(fileNode.mName)) {
                    phoneFileDataList.get(i).mSelected = state;
                    fileNodeArrayList.remove(fileNode);
                    break;
                }
            }
            // Stops scanning once every node of the group was matched, e.g. after the third match
            // for a group of three.
            if (fileNodeArrayList.isEmpty()) {
                break;
            }
        }
        EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
    }

    /**
     * Regroups phoneFileDataList by day into dataHashMap and refreshes the adapter, keeping list
     * order within each day.
     */
    public void disposalData() {
        try {
            dataHashMap.clear();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (FileNode fileData : phoneFileDataList) {
                String dateString = fileData.mTime;
                // parse(String) reads from the start of the text and ignores what follows, so a
                // time after the day is dropped and all files of one day share a key.
                Date date = simpleDateFormat.parse(dateString);
                if (dataHashMap.containsKey(date)) {
                    dataHashMap.get(date).add(fileData);
                } else {
                    ArrayList<FileNode> dataList = new ArrayList<>();
                    dataList.add(fileData);
                    dataHashMap.put(date, dataList);
                }
            }
            // isContinue tells the adapter whether more pages remain to load.
            dvrFileListAdapter.refresh(dataHashMap, isContinue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes here and there are shared; then
     * regroups.
     */
    public void setPhoneFileDataList(ArrayList<FileNode> phoneFileDataList) {
        this.phoneFileDataList = phoneFileDataList;
        disposalData();
    }


    public void setChooseStatus(boolean isShow) {
        dvrFileListAdapter.setChooseStatus(isShow);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<FileNode> getDataList() {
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

    /**
     * Regrouping after the flag change makes the adapter redraw every row.
     */
    public void setSelectedAll(boolean isSelectedAll) {
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            phoneFileDataList.get(i).mSelected = isSelectedAll;
        }
        EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
        disposalData();
    }

    /**
     * For the download list, selected nodes get isCancel cleared; otherwise one delete request is
     * sent per selected node, each in parallel on the pool.
     */
    public void deleteFile() {
        if (listType.equals("LIST_TYPE_DOWNLOAD")) {//如果是下载列表则取消下载
            for (int i = 0; i < phoneFileDataList.size(); i++) {
                FileNode fileNode = phoneFileDataList.get(i);
                if(fileNode.mSelected){
                    fileNode.isCancel = false;
                }
            }
        } else {//否则就是删除
            // This loop and each task's onPostExecute both run on the main thread, so no removal
            // can happen while the loop iterates.
            for (FileNode fileNode : phoneFileDataList) {
                if (fileNode.mSelected) {
                    new DeleteFileAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileNode);
                }
            }
        }
    }

    private class DeleteFileAsyncTask extends AsyncTask<FileNode, Long, String> {
        /**
         * Kept so onPostExecute knows which node the response belongs to.
         */
        FileNode fileNode;

        @Override
        protected String doInBackground(FileNode... params) {
            fileNode = params[0];
            String str = null;
            // A null URL sends no request and yields a null result, so the node is kept.
            URL url = CameraCommand.commandSetdeletesinglefileUrl(fileNode.mName);
            if (url != null)
                str = CameraCommand.sendRequest(url);
            return str;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The node is removed and the list regrouped only when a reply came back and it
            // differs from that one literal.
            if (result != null && !result.equals("709\n?")) {
                phoneFileDataList.remove(fileNode);
                disposalData();
            }
        }

    }

    /**
     * Rebuilds downloadedFileList from the selected nodes, filling each with its download target,
     * device name and iotId; the list holds the same node objects as phoneFileDataList.
     */
    public void startDownload() {
        downloadedFileList.clear();
        for (FileNode fileNode : phoneFileDataList) {
            File file = DataParseUtil.initDownloadFile(getActivityForNotNull(), listType, fileNode);
            if (fileNode.mSelected) {
                fileNode.downFile = file;
                fileNode.downFilePath = file.getAbsolutePath();
                fileNode.deviceName = deviceName;
                fileNode.iotId = iotId;
                downloadedFileList.add(fileNode);
            }
        }
    }

    /**
     * Unlike startLoadFileList, keeps mFrom and the fetched files, so it fetches from the current
     * cursor and appends; after changeCameraType both were reset, so it reloads from the first
     * page.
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

    private class FileBrowerAsyncTask extends AsyncTask<FileBrowser, Integer, FileBrowser> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Only the first page shows the blocking dialog; later pages do not.
            if (mFrom == 0) {
                LoadingUtil.showLoadingDialog();
            }
        }

        @Override
        protected FileBrowser doInBackground(FileBrowser... params) {
            // Runs on a pool thread and stores the next cursor in mFrom, which the next task
            // reads.
            mFrom = params[0].retrieveFileList(mFileListId, mDirectory,
                    FileNode.Format.all, mFrom);
            return params[0];
        }

        @Override
        protected void onPostExecute(FileBrowser fileBrowser) {
            super.onPostExecute(fileBrowser);
            // A task cancelled by changeCameraType must not append its page to the freshly cleared
            // list.
            if (!isCancelled()) {
                List<FileNode> list = fileBrowser.getFileList();
                for (FileNode fileNode : list) {
                    phoneFileDataList.add(fileNode);
                }
                isContinue = !fileBrowser.isCompleted();
                // Stored so load-more continues with this browser and its position.
                A60DvrFilesListFragment.this.fileBrowser = fileBrowser;
                disposalData();
                LoadingUtil.hideLoadingDialog();
            }

        }
    }

    /**
     * Values other than 0 and 1 keep the previous list id. Cancels any fetch in flight and resets
     * the list and cursor but neither regroups nor fetches; a later startLoadFileList or
     * flushFileList loads the new list.
     */
    public void changeCameraType(int cameraType) {
        if (cameraType == 0) {
            mFileListId = 0;
        } else if (cameraType == 1) {
            mFileListId = 1;
        }
        if (fileBrowerAsyncTask != null) {
            fileBrowerAsyncTask.cancel(true);
        }
        phoneFileDataList.clear();
        mFrom = 0;
    }
}
