/*
 * Lists the files on a camera, grouped by day, and lets the user select, delete or download them.
 * For every list type except the download list, startLoadFileList picks a camera directory.
 * FileBrowerAsyncTask then fetches a page of FileNode entries through FileBrowser on a pooled
 * executor and appends them to phoneFileDataList. disposalData regroups that list by date into
 * dataHashMap and hands it to the adapter. Load-more requests repeat the fetch while isContinue is
 * true, with mFrom carrying the offset between pages. Selection changes write mSelected on the
 * nodes in phoneFileDataList and post an EventBus event; deletion and download act on the selected
 * nodes.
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
import com.obririx.page.activity.VideoPlayerActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.adapter.DvrFileListAdapter;
import com.obririx.page.widget.adapter.DvrFilesListDataAdapter;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.FileBrowser;
import com.github.library.listener.RequestLoadMoreListener;
import com.github.library.view.LoadType;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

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

public class DvrFilesListFragment extends BaseFragment {

    /**
     * Directory names on the camera that startLoadFileList passes on to
     * FileBrowser.retrieveFileList, one per list type.
     */
    private static final String PHOTO = "photo";
    private static final String Share = "Share";
    private static final String NORMAL = "DCIM";
    private static final String EVENT = "Event";

    private ArrayList<Date> dateList = new ArrayList<>();
    /**
     * A TreeMap keeps the day groups in ascending date order. disposalData clears it and rebuilds
     * it from phoneFileDataList each time it runs.
     */
    private TreeMap<Date, ArrayList<FileNode>> dataHashMap = new TreeMap<>();
    /**
     * The master list of nodes, whose mSelected flags are what onListSelected, setSelectedAll,
     * deleteFile and startDownload read and write.
     */
    private ArrayList<FileNode> phoneFileDataList = new ArrayList<>();
    private ArrayList<FileNode> downloadedFileList = new ArrayList<>();
    private FileBrowerAsyncTask fileBrowerAsyncTask;
    /**
     * Offset of the next page to fetch. 0 marks the first page, which shows the loading dialog;
     * after each fetch it holds the value returned by retrieveFileList.
     */
    private int mFrom = 0;
    private String mDirectory = "";
    private FileBrowser fileBrowser;
    /**
     * True while the last fetch reported the browser as not completed; only then does load-more
     * start another fetch.
     */
    private boolean isContinue = false;
    private RecyclerView contentRv;
    private DvrFileListAdapter dvrFileListAdapter;
    private String listType;
    private String deviceName;
    private String iotId;

    public static DvrFilesListFragment getInstance(String listType, String deviceName, String iotId) {
        DvrFilesListFragment dvrFilesListFragment = new DvrFilesListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("listType", listType);
        bundle.putString("deviceName", deviceName);
        bundle.putString("iotId", iotId);
        dvrFilesListFragment.setArguments(bundle);
        return dvrFilesListFragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_files_list_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        contentRv = view.findViewById(R.id.rv_content);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        listType = getArguments().getString("listType");
        deviceName = getArguments().getString("deviceName");
        iotId = getArguments().getString("iotId");
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        startLoadFileList();
    }

    public void startLoadFileList() {
        // The download list loads nothing from the camera; its nodes arrive through
        // setPhoneFileDataList.
        if (!"LIST_TYPE_DOWNLOAD".equals(listType)) {
            mFrom = 0;
            // listType must not be null here, since switching on a null String throws
            // NullPointerException. A type not named in the switch keeps the previous mDirectory,
            // which is "" at first.
            switch (listType) {
                case "LIST_TYPE_SPORT":
                    mDirectory = PHOTO;
                    break;
                case "LIST_TYPE_VIDEO":
                    mDirectory = NORMAL;
                    break;
                case "LIST_TYPE_LOCK":
                    mDirectory = EVENT;
                    break;
                case "LIST_TYPE_SHARE":
                    mDirectory = Share;
                    break;
            }
            // The old nodes are cleared so a reload starts fresh, but dataHashMap keeps the old
            // groups until disposalData runs after the first page arrives.
            phoneFileDataList.clear();
            try {
                fileBrowser = new FileBrowser(
                        new URL("http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi"), 16);
                fileBrowerAsyncTask = new FileBrowerAsyncTask();
                fileBrowerAsyncTask
                        .executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileBrowser);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        contentRv.setLayoutManager(new LinearLayoutManager(getActivityForNotNull()));
        contentRv.setFocusable(false);
        contentRv.setFocusableInTouchMode(false);
        // The last argument tells the adapter whether this is the download list.
        dvrFileListAdapter = new DvrFileListAdapter(getActivityForNotNull(), dateList, dataHashMap, listType.equals("LIST_TYPE_DOWNLOAD"));
        dvrFileListAdapter.openLoadAnimation(false);
        dvrFileListAdapter.setListener(new DvrFilesListDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FileNode fileNode) {
                if (fileNode.mFormat == FileNode.Format.jpeg || fileNode.mFormat == FileNode.Format.jpg) {
                    String videoUrl = "http://" + CameraCommand.getCameraIp() + fileNode.mName;
                    startActivity(DisplayPictureActivity.initIntent(getActivityForNotNull(), videoUrl));
                } else {
                    String videoUrl = "http://" + CameraCommand.getCameraIp() + fileNode.mName;
                    startActivity(VideoPlayerActivity.initIntent(getActivityForNotNull(), videoUrl, deviceName, fileNode.mTime));
                }
            }

            @Override
            public void onSelectItem(FileNode fileNode) {
                // The flag is toggled on the adapter's node, then copied to every master-list
                // entry with the same mName, so entries that share a name all follow it.
                fileNode.mSelected = !fileNode.mSelected;   //处理被选中状态
                for (int i = 0; i < phoneFileDataList.size(); i++) {
                    if (phoneFileDataList.get(i).mName.equals(fileNode.mName)) {
                        phoneFileDataList.get(i).mSelected = fileNode.mSelected;
                    }
                }
                EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
            }

        });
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
        // The sport hint is the default, so LIST_TYPE_SPORT, LIST_TYPE_SHARE and any other type
        // show it.
        int emptyDes = R.string.sport_file_empty_hint;
        switch (listType) {
            case "LIST_TYPE_VIDEO":
                emptyDes = R.string.video_file_empty_hint;
                break;
            case "LIST_TYPE_LOCK":
                emptyDes = R.string.lock_file_empty_hint;
                break;
            case "LIST_TYPE_DOWNLOAD":
                emptyDes = R.string.downing_file_empty_hint;
                break;
        }
        dvrFileListAdapter.addEmptyView(ViewSettingUtil.baseEmptyView(
                getActivityForNotNull(),
                R.layout.hz_layout_dvr_files_empty_view,
                getString(R.string.file_empty_title),
                getString(emptyDes)));

        dvrFileListAdapter.setOnLoadMoreListener(new RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Another page is fetched only if the last page left more to read. The same
                // FileBrowser is reused and mFrom continues from the previous page's end.
                if (isContinue && fileBrowser != null) {
                    fileBrowerAsyncTask = new FileBrowerAsyncTask();
                    fileBrowerAsyncTask
                            .executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileBrowser);
                }
            }
        });
        dvrFileListAdapter.setLoadMoreType(LoadType.SWAP);
        // Paging is turned off for the download list, which never fetches from the camera.
        dvrFileListAdapter.openLoadingMore(!"LIST_TYPE_DOWNLOAD".equals(listType));
        contentRv.setAdapter(dvrFileListAdapter);
    }

    private void onListSelected(Date date, boolean selectAll) {
        // The date must be a key of dataHashMap. Otherwise the list is null and copying it
        // throws.
        ArrayList<FileNode> fileNodeArrayList = new ArrayList<>(dataHashMap.get(date));
        // Example: a day group holding 3 nodes, checked against 10 master entries. Each match sets
        // the flag and drops that node from the copy, and the outer loop stops as soon as the
        // third match empties the copy.
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            for (FileNode fileNode : fileNodeArrayList) {
                if (phoneFileDataList.get(i).mName.equals(fileNode.mName)) {
                    phoneFileDataList.get(i).mSelected = selectAll;   //处理被选中状态
                    // The removal is followed at once by break, so the for-each iterator is never
                    // advanced after the list changes. Only the copy shrinks; the list stored in
                    // dataHashMap for this date keeps its nodes.
                    fileNodeArrayList.remove(fileNode);
                    break;
                }
            }
            if (fileNodeArrayList.isEmpty()) {
                break;
            }
        }
        EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
    }

    public void disposalData() {
        try {
            dataHashMap.clear();
            // parse(String) reads only the leading yyyy-MM-dd part of mTime and ignores any text
            // after it, so all files from one day get the same key at midnight.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (FileNode phoneFileData : phoneFileDataList) {
                String timeString = phoneFileData.mTime;
                // A single unparsable mTime throws out of the loop, leaving dataHashMap partly
                // filled and the adapter not refreshed.
                Date date = sd.parse(timeString);
                if (dataHashMap.containsKey(date)) {
                    dataHashMap.get(date).add(phoneFileData);
                } else {
                    ArrayList<FileNode> fileNodes = new ArrayList<>();
                    fileNodes.add(phoneFileData);
                    dataHashMap.put(date, fileNodes);
                }
            }
            // isContinue is passed along so the adapter knows whether more pages remain.
            dvrFileListAdapter.refresh(dataHashMap, isContinue);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setPhoneFileDataList(ArrayList<FileNode> phoneFileDataList) {
        // The caller's list is stored by reference, not copied, so later selection changes also
        // alter that list.
        this.phoneFileDataList = phoneFileDataList;
        disposalData();
    }

    public void setChooseStatus(boolean isChooseStatus) {
        dvrFileListAdapter.setChooseStatus(isChooseStatus);
    }

    /**
     * Returns the live master list, so callers see and can change the same nodes.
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
     * 选择全部或全不选
     */
    public void setSelectedAll(boolean isSelectedAll) {
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            phoneFileDataList.get(i).mSelected = isSelectedAll;
        }
        EventBus.getDefault().post("", "ON_DVR_FILES_SELECTED_CHANGE");
        // Regrouping also refreshes the adapter, so the new flags are drawn.
        disposalData();
    }

    /**
     * 删除选中的文件
     */
    public void deleteFile() {
        // For the download list, nothing is sent to the camera; selected nodes only get isCancel
        // set to false.
        if (listType.equals("LIST_TYPE_DOWNLOAD")) {
            for (int i = 0; i < phoneFileDataList.size(); i++) {
                FileNode fileNode = phoneFileDataList.get(i);
                if (fileNode.mSelected) {
                    fileNode.isCancel = false;
                }
            }
        } else {
            for (FileNode fileNode : phoneFileDataList) {
                if (fileNode.mSelected) {
                    // One delete request per selected node. Each request that succeeds removes its
                    // node and regroups the list in its onPostExecute.
                    new DeleteFileAsyncTask().execute(fileNode);
                }
            }
        }
    }

    /**
     * 下载选中的文件
     */
    public void startDownload() {
        // Cleared first, so the list holds only the nodes selected at this call.
        downloadedFileList.clear();
        for (FileNode fileNode : phoneFileDataList) {
            // A target File is built for every node, but only selected nodes get it and the device
            // fields and are added to downloadedFileList.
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

    private class FileBrowerAsyncTask extends AsyncTask<FileBrowser, Integer, FileBrowser> {
        /**
         * Always 0, so every fetch passes the same list id to retrieveFileList.
         */
        private int mFileListId = 0;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mFrom == 0) {
                LoadingUtil.showLoadingDialog();
            }
        }

        @Override
        protected FileBrowser doInBackground(FileBrowser... browsers) {
            // The returned offset replaces mFrom, so the next task starts where this one ended.
            mFrom = browsers[0].retrieveFileList(mFileListId, mDirectory, FileNode.Format.all, mFrom);
            return browsers[0];
        }

        @Override
        protected void onPostExecute(FileBrowser fileBrowser) {
            super.onPostExecute(fileBrowser);
            // A cancelled task adds nothing and leaves isContinue and the loading dialog as they
            // were.
            if (!isCancelled()) {
                List<FileNode> list = fileBrowser.getFileList();
                for (FileNode node : list) {
                    phoneFileDataList.add(node);
                }
                // Once the browser reports completion, load-more requests stop starting new
                // fetches.
                isContinue = !fileBrowser.isCompleted();
                DvrFilesListFragment.this.fileBrowser = fileBrowser;
                DvrFilesListFragment.this.disposalData();
                LoadingUtil.hideLoadingDialog();
            }
        }
    }

    private class DeleteFileAsyncTask extends AsyncTask<FileNode, Long, String> {
        FileNode fileNode;

        @Override
        protected String doInBackground(FileNode... fileNodes) {
            fileNode = fileNodes[0];
            URL url = CameraCommand.commandSetdeletesinglefileUrl(fileNode.mName);
            String result = null;
            // With no URL the result stays null, so onPostExecute removes nothing.
            if (url != null) {
                result = CameraCommand.sendRequest(url);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A delete counts as done only if a reply came back and it is not the exact string
            // compared here; only then is the node dropped and the list regrouped.
            if (s != null && !s.equals("709\n?")) {
                phoneFileDataList.remove(fileNode);
                DvrFilesListFragment.this.disposalData();
            }
        }
    }

}
