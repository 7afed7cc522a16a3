/*
 * Lists files already downloaded to the phone for one list type, grouped by day, with selection,
 * save-to-album, delete and share actions. initData loads the database rows for listType and drops
 * those whose file is gone. The rest go into phoneFileDataList, the master list, and disposalData
 * regroups that list into dataHashMap, the map the adapter also holds. Selection is stored as the
 * mSelected flag on each FileNode. Item and day-header callbacks, setSelectedAll,
 * saveToSystemAlbum, delete and share all read or write that flag. Each change to the selection
 * posts the ON_PHONE_FILES_SELECTED_CHANGE EventBus tag.
 */
package com.obririx.page.fragment.phone.files;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.DisplayPictureActivity;
import com.obririx.page.activity.dvr.PhoneFileDetailActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.adapter.PhoneFileListAdapter;
import com.obririx.page.widget.adapter.PhoneFilesListDataAdapter;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.database.dao.FileNodeDao;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.entity.FileEntity;
import com.milato.hzsmartapp.entity.SimpleTopicEntity;
import com.milato.hzsmartapp.util.FileUtil;
import com.milato.hzsmartapp.view.ChooseCommunityActivity;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

import org.simple.eventbus.EventBus;

public class PhoneFilesListFragment extends BaseFragment {

    //分享类型
    public static final String SHARE_TYPE_CAR_COMMUNITY = "SHARE_TYPE_CAR_COMMUNITY";
    /**
     * These constants are the values the share switch compares against.
     */
    public static final String SHARE_TYPE_WECHAT = "SHARE_TYPE_WECHAT";
    public static final String SHARE_TYPE_OTHER = "SHARE_TYPE_OTHER";


    /**
     * Read from the arguments in initView. It chooses which database rows are loaded and which
     * empty-list hint is shown.
     */
    private String listType;

    private RecyclerView contentRv;
    private PhoneFileListAdapter phoneFileListAdapter;

    /**
     * Handed to the adapter at construction, together with dataHashMap.
     */
    private ArrayList<Date> dateList = new ArrayList<>();
    /**
     * Keys are day-start dates, kept in ascending order. The adapter holds this same instance, so
     * clearing and refilling it changes what the adapter sees.
     */
    private TreeMap<Date, ArrayList<FileNode>> dataHashMap = new TreeMap<>();
    /**
     * Master list whose mSelected flags are the selection read by the save, delete and share
     * actions.
     */
    private ArrayList<FileNode> phoneFileDataList = new ArrayList<>();

    //分享文件列表:准备分享的文件
    private ArrayList<Uri> selectedFileUriList = new ArrayList<>();

    /**
     * Puts listType in the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static PhoneFilesListFragment getInstance(String listType) {
        PhoneFilesListFragment phoneFilesListFragment = new PhoneFilesListFragment();

        Bundle bundle = new Bundle();
        bundle.putString("listType", listType);
        phoneFilesListFragment.setArguments(bundle);

        return phoneFilesListFragment;
    }


    @Override
    protected int getContentViewId() {
        return R.layout.hz_phone_files_list_fragment;
    }

    @Override
    protected void findViews(View mBaseView) {
        super.findViews(mBaseView);
        contentRv = (RecyclerView) mBaseView.findViewById(R.id.rv_content);
    }

    @Override
    protected void initView(View mBaseView) {
        super.initView(mBaseView);
        // Needs creation through getInstance. Without arguments, getArguments() returns null and
        // this line throws.
        listType = getArguments().getString("listType");
        initRecyclerView();
    }

    private void initRecyclerView() {
        contentRv.setLayoutManager(new LinearLayoutManager(getActivityForNotNull()));
        contentRv.setFocusable(false);
        contentRv.setFocusableInTouchMode(false);

        // The adapter gets references to dateList and dataHashMap, not copies.
        phoneFileListAdapter = new PhoneFileListAdapter(getActivityForNotNull(), dateList, dataHashMap);
        phoneFileListAdapter.openLoadAnimation(false);
        phoneFileListAdapter.setListener(new PhoneFilesListDataAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FileNode fileNode) {
                // Any node whose format is not jpeg, including other image formats, opens the
                // detail screen with its device info. Only jpeg opens the picture viewer.
                if (fileNode.mFormat != FileNode.Format.jpeg) {
                    File file = new File(fileNode.downFilePath);
                    startActivity(PhoneFileDetailActivity.initIntent(getActivityForNotNull(),
                            fileNode.iotId, file, fileNode.mTime, fileNode.deviceName));
                } else {
                    File file = new File(fileNode.downFilePath);
                    startActivity(DisplayPictureActivity.initIntent(getActivityForNotNull(), file));
                }
            }

            @Override
            public void onSelectItem(FileNode fileNode) {
                // Toggles the clicked node, then copies the new flag to every master-list entry
                // with the same mName. The grouped lists in dataHashMap and the master list
                // therefore agree.
                fileNode.mSelected = !fileNode.mSelected;
                for (int i = 0; i < phoneFileDataList.size(); i++) {
                    if (phoneFileDataList.get(i).mName.equals(fileNode.mName)) {
                        phoneFileDataList.get(i).mSelected = fileNode.mSelected;
                    }
                }
                // The payload is an empty string; the tag is what identifies the event.
                EventBus.getDefault().post("", "ON_PHONE_FILES_SELECTED_CHANGE");
            }
        });

        phoneFileListAdapter.setOnClickListener(new PhoneFileListAdapter.OnClickListener() {
            @Override
            public void onCancle(Date date) {
                onListSelected(date, false);
            }

            @Override
            public void onSelectedAll(Date date) {
                onListSelected(date, true);
            }
        });

        // The sport hint is the default and stays in place for any unlisted type. A null listType
        // makes the switch throw NullPointerException.
        int emptyHintStrId = R.string.sport_file_empty_hint;
        switch (listType) {
            case "LIST_TYPE_LOCK":
                emptyHintStrId = R.string.lock_file_empty_hint;
                break;
            case "LIST_TYPE_VIDEO":
                emptyHintStrId = R.string.video_file_empty_hint;
                break;
            case "LIST_TYPE_DOWNLOAD":
                emptyHintStrId = R.string.downing_file_empty_hint;
                break;
            default:
                break;
        }

        // The adapter shows this view while it has no items.
        phoneFileListAdapter.addEmptyView(ViewSettingUtil.baseEmptyView(getActivityForNotNull(), R.layout.hz_layout_phone_files_empty_view,
                getString(R.string.file_empty_title), getString(emptyHintStrId)));

        contentRv.setAdapter(phoneFileListAdapter);
    }

    /**
     * Marks each file of that day by name. Each match is removed from the day's list so it is not
     * matched twice, and the scan stops once that list is empty. The scan works on a copy, so the
     * list inside dataHashMap keeps its contents.
     */
    private void onListSelected(Date date, boolean isSelected) {
        // The date must be a current key; a missing key gives null, which makes this copy
        // constructor throw. For example, if the day holds A and B and the master list is [X, A,
        // Y, B], A is matched at index 1 and B at index 3. The copy is then empty and the loop
        // stops. Removing while iterating is followed at once by break, so the iterator is never
        // advanced after the removal.
        ArrayList<FileNode> lockFileNodeList = new ArrayList<>(dataHashMap.get(date));

        for (int i = 0; i < phoneFileDataList.size(); i++) {
            for (FileNode fileNode : lockFileNodeList) {
                if (phoneFileDataList.get(i).mName.equals(fileNode.mName)) {
                    phoneFileDataList.get(i).mSelected = isSelected;
                    lockFileNodeList.remove(fileNode);
                    break;
                }
            }
            if (lockFileNodeList.isEmpty()) {
                break;
            }
        }
        // Unlike setSelectedAll, this does not call disposalData; only the event is posted.
        EventBus.getDefault().post("", "ON_PHONE_FILES_SELECTED_CHANGE");
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads only the rows stored for this fragment's listType.
        List<FileNode> dbFileNodeList = FileNodeDao.getInstance(getActivityForNotNull()).queryByListType(listType);

        if (dbFileNodeList != null && dbFileNodeList.size() > 0) {
            // The iterator's remove drops entries safely during the loop. Rows with a null path or
            // a file missing on disk are left out of the display, but they stay in the database.
            for (Iterator<FileNode> it = dbFileNodeList.iterator(); it.hasNext(); ) {
                FileNode fileNode = it.next();
                //文件为空，移除
                if (fileNode.downFilePath == null) {
                    it.remove();
                    continue;
                }

                //已下载的文件被删除
                File mFile = new File(fileNode.downFilePath);
                if (!mFile.exists()) {
                    it.remove();
                }
            }
            // The surviving rows are appended to the master list.
            phoneFileDataList.addAll(dbFileNodeList);
        }

        // Runs even when nothing was loaded, so the adapter still refreshes and can show the empty
        // view.
        disposalData();
    }


    public void disposalData() {
        // 截取同一天的内容
        try {
            dataHashMap.clear();
            // The "yyyy-MM-dd" pattern reads only the leading year-month-day part of mTime and
            // ignores any trailing text. All files from one calendar day therefore map to the same
            // midnight Date key.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            for (FileNode fileData : phoneFileDataList) {
                String time = fileData.mTime;
                // A malformed mTime throws ParseException, caught below. That ends the loop with
                // the map partly filled and skips the refresh. A null mTime throws
                // NullPointerException, which is not caught here.
                Date parse = sdf.parse(time);
                if (dataHashMap.containsKey(parse)) {
                    dataHashMap.get(parse).add(fileData);
                } else {
                    ArrayList<FileNode> tempList = new ArrayList<>();
                    tempList.add(fileData);
                    dataHashMap.put(parse, tempList);
                }
            }
            // The adapter is refreshed with the same map instance it already holds.
            phoneFileListAdapter.refresh(dataHashMap);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void setPhoneFileDataList(ArrayList<FileNode> phoneFileDataList) {
        // Keeps the caller's list itself, so later changes from delete or selection show up in the
        // caller's list too.
        this.phoneFileDataList = phoneFileDataList;
        disposalData();
    }

    public void setChooseStatus(boolean chooseStatus) {
        if (phoneFileListAdapter != null) {
            // The adapter is null until initView has run, so early calls are ignored.
            phoneFileListAdapter.setChooseStatus(chooseStatus);
        }
    }

    public ArrayList<FileNode> getDataList() {
        // Returns the live master list, not a copy.
        return phoneFileDataList;
    }


    public void setSelectedAll(boolean selectedAll) {
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            // Sets the flag on every entry. After posting the event, it regroups the list so the
            // display reflects the change.
            phoneFileDataList.get(i).mSelected = selectedAll;
        }

        EventBus.getDefault().post("", "ON_PHONE_FILES_SELECTED_CHANGE");
        disposalData();
    }

    public void saveToSystemAlbum() {
        for (FileNode fileNode : phoneFileDataList) {
            if (fileNode.mSelected) {
                File mFile = new File(fileNode.downFilePath);
                // The type is chosen from the lower-cased file extension: images go to one album
                // call, videos to another. Any other extension is skipped without notice.
                if (mFile.getAbsolutePath().toLowerCase().endsWith(".jpg")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".jpeg")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".png")) {
                    DeviceTools.saveToSystemAlbum(getActivityForNotNull(), new File(fileNode.downFilePath));
                } else if (mFile.getAbsolutePath().toLowerCase().endsWith(".mp4")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".ts")
                        || mFile.getAbsolutePath().toLowerCase().endsWith(".mkv")) {
                    DeviceTools.saveToSystemAlbumWithVideo(getActivityForNotNull(), new File(fileNode.downFilePath));
                }
            }
        }
    }

    public void delete() {
        // After a removal, i is stepped back so the element that shifted into slot i is still
        // checked. For example, with [A, B] both selected, A is removed and i goes back to -1,
        // then the loop increments it to 0 and B is handled.
        for (int i = 0; i < phoneFileDataList.size(); i++) {
            FileNode fileNode = phoneFileDataList.get(i);
            if (fileNode.mSelected) {
                File mFile = new File(fileNode.downFilePath);
                // If the file is already gone, only its database row and list entry are removed.
                // If the file exists, both are removed only when File.delete succeeds; otherwise
                // the entry stays in the list, still selected.
                if (!mFile.exists()) {
                    FileNodeDao.getInstance(getActivityForNotNull()).delete(fileNode.mName);
                    phoneFileDataList.remove(i);
                    i--;
                } else {
                    if (mFile.delete()) {
                        FileNodeDao.getInstance(getActivityForNotNull()).delete(fileNode.mName);
                        phoneFileDataList.remove(i);
                        i--;
                    }
                }
            }
        }
        // Regroups what is left so the removed files disappear from the day sections.
        disposalData();
    }


    public void share(String shareType) {
        //初始化待分享文件列表
        initShareFileList();
        // With nothing selected, no intent is built and no toast is shown.
        if (!selectedFileUriList.isEmpty()) {
            Intent intent = new Intent();
            switch (shareType) {
                case SHARE_TYPE_CAR_COMMUNITY: {
                    //分享到车圈
                    Type.FileType fileType = Type.FileType.Unknow;
                    Type.FileType tempFileType = Type.FileType.Unknow;
                    //初始化simpltTopic内的filelist
                    if (selectedFileUriList.size() > 0) {
                        SimpleTopicEntity st = new SimpleTopicEntity();
                        ArrayList<FileEntity> filelist = new ArrayList<>();
                        for (Uri uri : selectedFileUriList) {
                            fileType = FileUtil.getInstance().getFileType(uri.getPath());
                            // A type change is allowed only for the first file. For [image,
                            // video], the first file sets tempFileType to image, and the video
                            // then differs from a known type and triggers the mixed toast. If the
                            // first file is Unknow, the list is no longer empty when the second
                            // type appears, so that case is also treated as mixed.
                            if (tempFileType.getVal() != fileType.getVal()) {
                                if (tempFileType.getVal() != Type.FileType.Unknow.getVal() || !filelist.isEmpty()) {
                                    //包含混合文件
                                    Toast.makeText(getActivity(), R.string.tip_choose_file_4, Toast.LENGTH_LONG).show();
                                    return;
                                }
                                tempFileType = fileType;
                            }
                            FileEntity entity = new FileEntity();
                            File src = new File(uri.getPath());
                            entity.setName(src.getName());
                            entity.setUploadPath(uri.getPath());
                            entity.setPath(uri.getPath());
                            entity.setType(fileType);
                            filelist.add(entity);
                        }

                        // Because mixed types were rejected, fileType after the loop is the shared
                        // type of every file. A video share allows at most one file, an image
                        // share at most nine, and an Unknow type is always rejected.
                        if (fileType.getVal() == Type.FileType.Video.getVal()) {
                            //视频只能分享1条
                            if (selectedFileUriList.size() > 1) {
                                Toast.makeText(getActivity(), R.string.tip_choose_file_3, Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (fileType.getVal() == Type.FileType.Img.getVal()) {
                            //图片最多9张
                            if (selectedFileUriList.size() > 9) {
                                Toast.makeText(getActivity(), R.string.tip_choose_file_2, Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (fileType.getVal() == Type.FileType.Unknow.getVal()) {
                            //分享文件类型未知
                            Toast.makeText(getActivity(), R.string.unknow_file_format, Toast.LENGTH_LONG).show();
                            return;
                        }

                        //构造分享类型
                        st.setFilelist(filelist);
                        st.setType(fileType);

                        // The built topic is passed as an extra to the community picker.
                        intent = new Intent(getActivity(), ChooseCommunityActivity.class);
                        intent.putExtra("simpleTopic", st);
                        startActivity(intent);
                    } else {
                        //没有选择待分享的文件
                        Toast.makeText(getActivity(), R.string.tip_choose_file_1, Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                // There is no break after this case: it sets only the target package, then runs
                // the generic send code below.
                case SHARE_TYPE_WECHAT:
                    //微信分享
                    intent.setPackage("com.tencent.mm");
                case SHARE_TYPE_OTHER:
                    //分享其他应用
                    if (selectedFileUriList.size() > 1) {
                        // Several files use ACTION_SEND_MULTIPLE with the URI list, and one file
                        // uses ACTION_SEND with a single stream.
                        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, selectedFileUriList);
                    } else if (selectedFileUriList.size() == 1) {
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, selectedFileUriList.get(0));
                    }
                    // The wildcard MIME type lets any receiver that accepts generic content be
                    // offered.
                    intent.setType("*/*");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 初始化待分享文件 URI列表
     */
    private void initShareFileList() {
        // Cleared first so URIs from an earlier share call are not sent again.
        selectedFileUriList.clear();
        for (FileNode fileNode : phoneFileDataList) {
            if (fileNode.mSelected) {
                File file = new File(fileNode.downFilePath);
                // Uri.fromFile gives a file-scheme URI, and share later recovers the path from it
                // with getPath.
                selectedFileUriList.add(Uri.fromFile(file));
            }
        }
    }

}
