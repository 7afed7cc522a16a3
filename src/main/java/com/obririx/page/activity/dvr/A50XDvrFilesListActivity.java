/*
 * Lists the video files held on a connected device in a loop tab and an emergency tab, each shown
 * as a date-grouped grid, and downloads one picked file into app storage. File lists come from
 * request and reply pairs on the AVAPIs IOCTL channel: a request is sent, the reply is polled
 * every 200 ms, and the reply string is split into file paths and counts. Those become GridItems
 * numbered by date section. Background tasks load the first page, pull-up fetches the next page
 * and pull-down fetches newer files. Downloads stream over HTTP on a worker thread, report through
 * mHandler message codes, and run beside a thread that repeats a service command.
 */
package com.obririx.page.activity.dvr;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import cn.allezo.camera.device.adapter.FileListAdapter;
import cn.allezo.camera.device.callback.MessageCallBack;
import cn.allezo.camera.device.entity.GridItem;
import cn.allezo.camera.device.support.DialogStyle;
import cn.allezo.camera.device.tool.AVAPIs;
import cn.allezo.camera.device.tool.DVConfig;
import cn.allezo.camera.device.tool.Logger;
import cn.allezo.camera.device.views.gridview.StickyGridHeadersGridView;
import cn.allezo.camera.device.views.pulltorefreshview.PullToRefreshView;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.A50VideoPlayerActivity;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.database.dao.FileNodeDao;
import com.milato.hzsmartapp.util.PermissionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements the header click and both pull-to-refresh callbacks itself, so both grids and both
 * refresh views share one set of handlers that branch on the current tab.
 */
@SuppressWarnings("deprecation")
public class A50XDvrFilesListActivity extends TabActivity implements StickyGridHeadersGridView.OnHeaderClickListener,
        PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

    private final String TAG = this.getClass().getSimpleName();

    private StickyGridHeadersGridView mLoopGridView = null;
    private StickyGridHeadersGridView mGsensorGiedView = null;
    private ImageView iv_read_file_wait = null;
    private TabHost tabHost;
    private PullToRefreshView mLoopPullToRefreshView = null;
    private PullToRefreshView mGsensorPullToRefreshView = null;
    private FileListAdapter mGroupGridAdapter = null;
    private FileListAdapter mGsensorGroupGridAdapter = null;
    /**
     * Selects the list that downloads and the success handling refer to: 0 is loop, 1 is emergency
     * (lock folder), 2 maps to the sport folder and type. Static, so it keeps its value across
     * instances of this activity; onCreate resets it to 0.
     */
    private static int VideoType = 0;
    /**
     * Download folders under the app directory. Each ends with a separator so a file name can be
     * appended directly; they serve types 0, 1 and 2.
     */
    private String pathName = "";
    private String pathEventName = "";
    private String pathImgName = "";
    private AVAPIs mAvapIs = null;
    private DVConfig mConfig = null;
    /**
     * Counts taken from the last list reply (fields 1 and 2 of the ':'-split reply) and the page
     * number last requested. The footer refresh stops asking once the current count reaches the
     * total. Pages start at 1 to match the first request.
     */
    private int mCurrentNum = 0;
    private int mTotalNum = 0;
    private int mGsensorCurrentNum = 0;
    private int mGsensorTotalNum = 0;
    private int mPages = 1;
    private int mGsensorPages = 1;
    /**
     * Next section number to hand out for a newly seen date. Because it is static, numbering
     * continues from where an earlier instance of this activity left off, while the date maps
     * below start empty for each instance.
     */
    private static int section = 1;
    private static int gsensor_section = 1;
    /**
     * A shared cached pool, so the two list tasks can run at the same time instead of queuing on
     * AsyncTask's default serial executor.
     */
    private static ExecutorService FULL_TASK_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * Maps a date label to its section number, one map per tab. A date seen before keeps its
     * number, so the grid headers group every file of that day together.
     */
    private Map<String, Integer> sectionMap = new HashMap<String, Integer>();
    private Map<String, Integer> sectionGsensorMap = new HashMap<String, Integer>();
    /**
     * Backing lists passed straight to the adapters. Any add here needs notifyDataSetChanged, or a
     * new adapter, before the grid shows it.
     */
    private LinkedList<GridItem> items = new LinkedList<GridItem>();
    private LinkedList<GridItem> mGsensorGridItems = new LinkedList<GridItem>();
    private int screenWidth, screenHeight;
    private TextView tv_dev_file_list_title, tv_dev_video_file_select = null;
    private TextView tv_dev_video_file_download = null;
    private ImageView camera_dev_file_list_back = null;
    /**
     * isEditorMode is the select mode toggled by the Select button. isSelect records whether a
     * file is currently picked, and the download button checks it.
     */
    private boolean isSelect = false;
    private boolean isEditorMode = false;
    private ImageView iv_file_list_wait = null;
    private boolean first_in;
    private RelativeLayout rl_file_list_wait_bg = null;
    private static boolean isStartTimer = false;
    /**
     * Grid position of the picked file for each tab, read by the download thread. Static, so any
     * other instance of this activity shares it.
     */
    private static int SelectIndex = 0;
    private static int GsensorSelectIndex = 0;

    private static final String path = "SmartCar/";

    private TextView tv_camera_file_not_data = null;

    private RelativeLayout rl_camera_file_not_data = null;

    private CheckDeviceState mCheckDeviceState = null;
    private CloseDeviceServiceThread mCloseDeviceServiceThread = null;

    private GetCameraLoopVideoTask mCameraLoopVideoTask = null;
    private GetCameraGsensorVideoTask mCameraGsensorVideoTask = null;

    /**
     * Set true by the download loop on each pass and cleared by cancel, the back key or onDestroy.
     * The loop checks it after each write, so clearing it stops the transfer after the current
     * chunk.
     */
    public boolean isDownLoading = false;

    /**
     * The emergency list is only requested the first time its tab is opened. This flag makes later
     * switches reuse the list already loaded.
     */
    private boolean firstTime_gsensorTabClick = true;

    private SimpleDateFormat mFormat01 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen size is read before the layout is set and is later passed to each
        // FileListAdapter.
        WindowManager wManager = getWindowManager();
        Display display = wManager.getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_file_list);

        // Timestamp format for the creation time stored with each downloaded file's database
        // record.
        mFormat01 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Each path ends with a separator so DownNetFile can append the file name without adding
        // one.
        pathName = DeviceTools.getAppDirectory(this) + File.separator + "loop" + File.separator;
        pathEventName = DeviceTools.getAppDirectory(this) + File.separator + "lock" + File.separator;
        pathImgName = DeviceTools.getAppDirectory(this) + File.separator + "sport" + File.separator;

        File mfile1 = new File(pathName);
        File mfile2 = new File(pathEventName);
        File mfile3 = new File(pathImgName);

        // Folders are only created when write permission is granted. Without them, opening the
        // output file in DownNetFile throws FileNotFoundException, and the handler's case 4 closes
        // the screen.
        if (PermissionUtil.getInstance().hasWriteExternalPermission(A50XDvrFilesListActivity.this)) {
            if (!mfile1.exists()) {
                mfile1.mkdirs();
            }
            if (!mfile2.exists()) {
                mfile2.mkdirs();
            }
            if (!mfile3.exists()) {
                mfile3.mkdirs();
            }
        }

        // One IOCTL instance serves every request made from this screen, including those sent by
        // the periodic service thread.
        mAvapIs = AVAPIs.IOCTL_Initialize();

        VideoType = 0;
        // Must exist before any GridItem is built, because getVideoGridItemByUrl reads the device
        // IP from it.
        mConfig = new DVConfig(A50XDvrFilesListActivity.this);

        tabHost = getTabHost();
        // The tab content ids are the pull-to-refresh containers, so each tab shows its own
        // refresh view and the grid inside it.
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(getResources().getString(R.string.camera_loop_video))
                .setContent(R.id.loop_pull_refresh));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(getResources().getString(R.string.camera_emergency_video))
                .setContent(R.id.gsensor_pull_refresh));
        tabHost.setCurrentTab(0);

        iv_read_file_wait = (ImageView) findViewById(R.id.iv_read_file_wait);

        mLoopGridView = (StickyGridHeadersGridView) findViewById(R.id.loop_grid);
        // Four thumbnails per row in both grids.
        mLoopGridView.setNumColumns(4);
        mGsensorGiedView = (StickyGridHeadersGridView) findViewById(R.id.gsensor_grid);
        mGsensorGiedView.setNumColumns(4);

        // Each grid has its own click handler, since each records its own selection index and
        // reads its own list.
        mLoopGridView.setOnItemClickListener(new LoopGridViewItemEvent());
        mGsensorGiedView.setOnItemClickListener(new GsensorGridViewItemEvent());

        mLoopPullToRefreshView = (PullToRefreshView) findViewById(R.id.loop_pull_refresh);
        mGsensorPullToRefreshView = (PullToRefreshView) findViewById(R.id.gsensor_pull_refresh);

        tv_dev_file_list_title = (TextView) findViewById(R.id.tv_dev_file_list_title);

        tv_dev_video_file_select = (TextView) findViewById(R.id.tv_dev_video_file_select);
        tv_dev_video_file_select.setOnClickListener(new VideoFileSelectEvent());

        camera_dev_file_list_back = (ImageView) findViewById(R.id.camera_dev_file_list_back);
        camera_dev_file_list_back.setOnClickListener(new CameraFileListEvent());

        tv_dev_video_file_download = (TextView) findViewById(R.id.tv_dev_video_file_download);
        tv_dev_video_file_download.setOnClickListener(new DownVideoFileEvent());

        iv_file_list_wait = (ImageView) findViewById(R.id.iv_file_list_wait);
        rl_file_list_wait_bg = (RelativeLayout) findViewById(R.id.rl_file_list_wait_bg);

        rl_camera_file_not_data = (RelativeLayout) findViewById(R.id.rl_camera_file_not_data);
        tv_camera_file_not_data = (TextView) findViewById(R.id.tv_camera_file_not_data);

        mLoopPullToRefreshView.setOnHeaderRefreshListener(this);
        mLoopPullToRefreshView.setOnFooterRefreshListener(this);

        mGsensorPullToRefreshView.setOnHeaderRefreshListener(this);
        mGsensorPullToRefreshView.setOnFooterRefreshListener(this);

        updateTabStyle(tabHost);
        // Switching tabs always leaves select mode and clears selections in both lists. A pick
        // made in one tab therefore can't carry over to a download started from the other tab.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                updateTabStyle(tabHost);

                switch (tabHost.getCurrentTab()) {
                    case 0:
                        setTitle(getString(R.string.camera_loop_video));
                        VideoType = 0;
                        if (items.size() != 0) {
                            ShowNotAvailable(false);
                        }
                        if (isEditorMode) {
                            isAllSelect(false, items, mGroupGridAdapter);
                            isAllSelect(false, mGsensorGridItems, mGsensorGroupGridAdapter);
                            tv_dev_video_file_select.setText(getString(R.string.mine_select));
                            isEditorMode = false;
                            isSelect = false;
                            isShowDownLoadWidget(isEditorMode);
                        }
                        break;

                    case 1:
                        // Emergency data is fetched on the first visit only. The flag is cleared
                        // at once, so quick repeat switches don't start a second task.
                        if (firstTime_gsensorTabClick) {
                            mCameraGsensorVideoTask = new GetCameraGsensorVideoTask();
                            mCameraGsensorVideoTask.executeOnExecutor(FULL_TASK_EXECUTOR);
                            firstTime_gsensorTabClick = false;
                            Logger.e(TAG, "第一次点击紧急视频，请求数据");
                        }
                        setTitle(getString(R.string.camera_emergency_video));
                        VideoType = 1;
                        if (mGsensorGridItems.size() != 0) {
                            ShowNotAvailable(false);
                        }
                        if (isEditorMode) {
                            isAllSelect(false, items, mGroupGridAdapter);
                            isAllSelect(false, mGsensorGridItems, mGsensorGroupGridAdapter);
                            tv_dev_video_file_select.setText(getString(R.string.mine_select));
                            isEditorMode = false;
                            isSelect = false;
                            isShowDownLoadWidget(isEditorMode);
                        }
                        break;
                }
            }

        });

        // The loop list loads right away; the null check keeps this to one task per instance.
        if (mCameraLoopVideoTask == null) {
            mCameraLoopVideoTask = new GetCameraLoopVideoTask();
            mCameraLoopVideoTask.executeOnExecutor(FULL_TASK_EXECUTOR);
        }
    }

    private void ShowNotAvailable(boolean isable) {
        rl_camera_file_not_data.setVisibility(isable ? View.VISIBLE : View.GONE);
    }

    private void setTitle(String str) {
        tv_dev_file_list_title.setText(str);
    }

    /**
     * The check on animationDrawable makes overlapping loads start the animation only once. The
     * first stopWaitAnimation call hides it even if the other task is still running.
     */
    private void startWaitAnimation() {
        if (animationDrawable == null) {
            rl_file_list_wait_bg.setVisibility(View.VISIBLE);
            animationDrawable = (AnimationDrawable) iv_file_list_wait.getBackground();
            animationDrawable.start();
        }

    }

    /**
     * Resetting the field to null lets the next startWaitAnimation start the animation again.
     */
    private void stopWaitAnimation() {
        if (animationDrawable != null) {
            rl_file_list_wait_bg.setVisibility(View.GONE);
            animationDrawable.stop();
            animationDrawable = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        cleanDownLoadFile();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the status thread once per instance; later resumes find the field already set and
        // do nothing.
        startCheckDeviceThread();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag makes a running download loop exit after its current chunk.
        isDownLoading = false;
        stopCheckDeviceThread();

        if (mDialogStyle != null) {
            mDialogStyle.cancel();
            mDialogStyle = null;
        }
        stopCloseServiceThread();
        // Drops pending progress and result messages so none reaches views or dialogs after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);

    }

    private String fileName = "";
    private String downUrl = "";

    /**
     * Builds and shows the download progress dialog and stores it in mDialogStyle, which the
     * handler's result cases dismiss or cancel. The bar runs from 0 to 100 to match the percent
     * computed in case 1. The number text stays hidden until the first update.
     */
    private void initDownLoadProgressDialog() {
        View view = getLayoutInflater().inflate(R.layout.progress_dialog_confirm, null);
        mDialogStyle = new DialogStyle(A50XDvrFilesListActivity.this, 0, 0, view, R.style.dialog1);

        mDialogStyle.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back clears the flag so the download loop stops. Returning false leaves the
                // dialog's own back handling in place.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    isDownLoading = false;
                }
                return false;
            }

        });

        mProgressBar = (ProgressBar) mDialogStyle.findViewById(R.id.mProgressBar);
        mProgressBar.setMax(100);
        TextView tv_cancel = (TextView) mDialogStyle.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops the transfer loop. Since the loop then breaks without reaching end of
                // stream, it posts case 3, which cleans up and shows the stopped message.
                isDownLoading = false;
                mDialogStyle.dismiss();
            }

        });
        TextView textView = (TextView) mDialogStyle.findViewById(R.id.tv_message);
        textView.setText(getString(R.string.downloading_video_mobile_phones));
        tv_progress_num = (TextView) mDialogStyle.findViewById(R.id.tv_progress_num);
        tv_progress_num.setVisibility(View.GONE);
        mDialogStyle.show();
    }

    /**
     * Creates the periodic service thread only when none is running. Its flag must be set before
     * start(), or run() would exit at once.
     */
    private void startCloseServiceThread() {
        if (mCloseDeviceServiceThread == null) {
            mCloseDeviceServiceThread = new CloseDeviceServiceThread();
            mCloseDeviceServiceThread.startCloseDeviceServiceThread();
            mCloseDeviceServiceThread.start();
        }
    }

    /**
     * Clearing the flag lets the thread exit after its current sleep, up to about five seconds
     * later. The field is cleared at once so a new thread can be started meanwhile.
     */
    private void stopCloseServiceThread() {
        if (mCloseDeviceServiceThread != null) {
            mCloseDeviceServiceThread.stopCloseDeviceServiceThread();
            mCloseDeviceServiceThread = null;
        }
    }

    public void isShowDownLoadWidget(boolean isable) {
        tv_dev_video_file_download.setVisibility(isable ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets every item's select flag. The adapter may be null before the first list arrives; then
     * only the data changes.
     */
    public void isAllSelect(boolean isable, LinkedList<GridItem> items, FileListAdapter adapter) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelect(isable);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Looks up a color state list resource by id and applies it to the text view, skipping it when
     * the lookup yields null.
     */
    private void SetTextColor(int color, TextView tv) {
        Resources resource = getBaseContext().getResources();
        ColorStateList csl = resource.getColorStateList(color);
        if (csl != null) {
            tv.setTextColor(csl);
        }
    }

    /**
     * Restyles every tab indicator: no background, 15sp text, green for the current tab and gray
     * for the others. It runs on create and on every tab change, because the current tab decides
     * the colors.
     */
    private void updateTabStyle(TabHost mTabHost) {
        TabWidget tabWidget = mTabHost.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            ((LinearLayout) mTabHost.getTabWidget().getChildAt(i)).setBackground(null);
            TextView text = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
            text.setTextSize(15);
            tabWidget.setStripEnabled(false);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text.getLayoutParams();
            if (mTabHost.getCurrentTab() == i) {

                text.setTextColor(getResources().getColor(R.color.sm_text_green));
            } else {
                text.setTextColor(getResources().getColor(R.color.sm_text_gray));
            }
        }
    }

    /**
     * Sleep that swallows interruption. It is used between sending a request and polling for its
     * reply.
     */
    private void sleeps(long time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats a millisecond duration as minutes and seconds. UTC keeps the local zone offset from
     * being added; 140000 ms gives 02:20.
     */
    @SuppressLint("SimpleDateFormat")
    private String getVideoTime(long videoTotalTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(videoTotalTime);

    }

    /**
     * Derives a clip's length in milliseconds from the two timestamps in its file name, reading
     * only the minute and second digits. The text between the first underscore after index 0 and
     * the first dot is split at the next underscore into start and end. For 14-digit stamps,
     * characters 10-11 are minutes and 12-13 are seconds.
     */
    protected int getVideoTotalTime(String str) {
        String name = str.substring(str.lastIndexOf("/") + 1, str.length());
        String timeStr = name.substring(name.indexOf('_', 1) + 1, name.indexOf("."));
        String start_time = timeStr.split("_")[0];
        String end_time = timeStr.split("_")[1];

        int sminutes = Integer.parseInt(start_time.substring(10, start_time.length() - 2));
        int sseconds = Integer.parseInt(start_time.substring(12, start_time.length()));
        int eminutes = Integer.parseInt(end_time.substring(10, end_time.length() - 2));
        int eseconds = Integer.parseInt(end_time.substring(12, end_time.length()));

        // Borrows a minute when the seconds wrap. Example: start 58:50 and end 01:10 give seconds
        // 70 and minutes 0. The next step makes the minutes 60, so (60-58)*60 + (70-50) = 140 s,
        // returned as 140000.
        if (eseconds < sseconds) {
            eseconds = eseconds + 60;
            eminutes--;
        }

        // End minutes below start minutes mean the hour rolled over. Hours aren't read, so the
        // result always stays under one hour.
        if (eminutes < sminutes) {
            eminutes = eminutes + 60;
        }
        int timediff = (eminutes - sminutes) * 60 + (eseconds - sseconds);
        return timediff * 1000;
    }

    /**
     * Pull-up on either grid requests the next page for the current tab and appends its files. The
     * page counter is advanced before the delayed request runs.
     */
    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        if (tabHost.getCurrentTab() == 0) {
            mPages++;
            // The runnable runs on the main thread after 300 ms, so the 200 ms waits below hold
            // that thread between attempts.
            mLoopPullToRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Once every file the device reported has been listed, no request is made, but
                    // the view is still told the refresh finished.
                    if (mCurrentNum < mTotalNum) {
                        // Each attempt resends the request. A reply without mp4 at attempt index 3
                        // ends the refresh, so at most four attempts are made.
                        for (int i = 0; i < 5; i++) {

                            mAvapIs.avSendIOCtrl(0, mAvapIs.FILE_LIST, mPages + "", 0);

                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            String result = mAvapIs.avRecvIOCtrl(0, mAvapIs.FILE_LIST);

                            if (result != null && !result.equals("") && result.contains("mp4")) {

                                // Field 1 of the ':'-split reply is this page's file count, which
                                // is added to the running count here; field 2 is the device's
                                // total. Example: 20 already listed, a reply count of 20 and a
                                // total of 57 give 40 of 57, so another pull is still allowed.
                                String[] nums = result.split(":");
                                mCurrentNum = mCurrentNum + (Integer.parseInt(nums[1].toString()));
                                mTotalNum = Integer.parseInt(nums[2].toString());

                                // Entries before the first one containing ':' are file paths. The
                                // counts entry and anything after it are skipped.
                                String[] str = result.split(";");

                                for (int j = 0; j < str.length; j++) {
                                    if (!str[j].contains(":")) {
                                        items.add(getVideoGridItemByUrl(str[j]));
                                    } else {
                                        break;
                                    }
                                }

                                // Sections are reassigned over the whole list, not only the new
                                // items. An existing date keeps its number and a new date gets the
                                // next one.
                                ListIterator<GridItem> it = items.listIterator();

                                while (it.hasNext()) {
                                    GridItem mGridItem = it.next();
                                    String ym = mGridItem.getDate();

                                    if (!sectionMap.containsKey(ym)) {
                                        mGridItem.setSection(section);
                                        sectionMap.put(ym, section);
                                        section++;
                                    } else {
                                        mGridItem.setSection(sectionMap.get(ym));
                                    }
                                }

                                mGroupGridAdapter.notifyDataSetChanged();
                                mLoopPullToRefreshView.onFooterRefreshComplete();
                                return;
                            } else {
                                if (i == 3) {
                                    mLoopPullToRefreshView.onFooterRefreshComplete();
                                    return;
                                }
                            }

                        }
                    } else {
                        mLoopPullToRefreshView.onFooterRefreshComplete();
                        return;
                    }
                }
            }, 300);
        } else if (tabHost.getCurrentTab() == 1) {
            mGsensorPages++;
            mGsensorPullToRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Emergency paging stores the reply's count as the current count instead of
                    // adding it. It gives up at attempt index 1, after two tries, when the reply
                    // is null or lacks event_rec or mp4.
                    if (mGsensorCurrentNum < mGsensorTotalNum) {
                        for (int i = 0; i < 5; i++) {

                            mAvapIs.avSendIOCtrl(0, mAvapIs.GSENSOR_VIDEO_FILE, mGsensorPages + "", 0);

                            try {
                                Thread.sleep(200);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            String result = mAvapIs.avRecvIOCtrl(0, mAvapIs.GSENSOR_VIDEO_FILE);

                            if (result != null) {
                                if (result.contains("event_rec") && result.contains("mp4")) {

                                    String[] nums = result.split(":");
                                    mGsensorCurrentNum = Integer.parseInt(nums[1].toString());
                                    mGsensorTotalNum = Integer.parseInt(nums[2].toString());

                                    String[] str = result.split(";");

                                    for (int j = 0; j < str.length; j++) {
                                        if (!str[j].contains(":")) {
                                            mGsensorGridItems.add(getVideoGridItemByUrl(str[j]));
                                        } else {
                                            break;
                                        }
                                    }

                                    ListIterator<GridItem> it = mGsensorGridItems.listIterator();

                                    while (it.hasNext()) {
                                        GridItem gsensorGridItem = it.next();
                                        String ym = gsensorGridItem.getDate();

                                        if (!sectionGsensorMap.containsKey(ym)) {
                                            gsensorGridItem.setSection(gsensor_section);
                                            sectionGsensorMap.put(ym, gsensor_section);
                                            gsensor_section++;
                                        } else {
                                            gsensorGridItem.setSection(sectionGsensorMap.get(ym));
                                        }
                                    }

                                    mGsensorGroupGridAdapter.notifyDataSetChanged();
                                    mGsensorPullToRefreshView.onFooterRefreshComplete();
                                    return;
                                } else {
                                    if (i == 1) {
                                        mGsensorPullToRefreshView.onFooterRefreshComplete();
                                        return;
                                    }
                                }
                            } else {
                                if (i == 1) {
                                    mGsensorPullToRefreshView.onFooterRefreshComplete();
                                    return;
                                }
                            }

                        }
                    } else {
                        mGsensorPullToRefreshView.onFooterRefreshComplete();
                        return;
                    }
                }
            }, 300);
        }
    }

    /**
     * Pull-down fetches files newer than the first item in the current tab, sending that item's
     * end time as the cursor. An empty list or a blank end time gives an error toast instead.
     */
    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        if (tabHost.getCurrentTab() == 0) {
            mLoopPullToRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String fist_name = items.isEmpty() ? null : items.getFirst().getEndTime();
                    Logger.e(TAG, "First Name:" + fist_name);

                    if (fist_name != null && !fist_name.equals("")) {
                        mAvapIs.avSendIOCtrl(0, mAvapIs.NET_FILE_LIST_REFRESH, fist_name, 0);

                        if (mAvapIs != null) {
                            // Up to six polls without resending the request. A null reply ends the
                            // refresh at once, and a reply without mp4 ends it at index 4.
                            for (int i = 0; i <= 5; i++) {
                                sleeps(200);
                                String result = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_FILE_LIST_REFRESH);

                                if (result != null) {
                                    Logger.e(TAG, "FileLisRefresh = " + result);

                                    if (result != null && !result.equals("") && result.contains("mp4")) {

                                        Integer.parseInt(result.split(":")[2].toString());
                                        String[] str = result.split(";");

                                        // A reply that splits into exactly two ';' parts carries
                                        // no new file and is reported as no data.
                                        if (str.length == 2) {
                                            Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.temporarily_no_data),
                                                    Toast.LENGTH_SHORT).show();
                                            mLoopPullToRefreshView.onHeaderRefreshComplete();
                                            return;
                                        } else {
                                            // Entry 0 is skipped and each later path is pushed to
                                            // the front, which reverses their order at the head:
                                            // entries 1, 2 and 3 end up as 3, 2, 1 ahead of the
                                            // old first item.
                                            for (int j = 0; j < str.length; j++) {
                                                if (!str[j].contains(":")) {
                                                    if (j != 0) {
                                                        items.addFirst(getVideoGridItemByUrl(str[j]));
                                                    }
                                                } else {
                                                    break;
                                                }
                                            }
                                            ListIterator<GridItem> it = items.listIterator();

                                            while (it.hasNext()) {
                                                GridItem mGridItem = it.next();
                                                String ym = mGridItem.getDate();

                                                if (!sectionMap.containsKey(ym)) {
                                                    mGridItem.setSection(section);
                                                    sectionMap.put(ym, section);
                                                    section++;
                                                } else {
                                                    mGridItem.setSection(sectionMap.get(ym));
                                                }
                                            }

                                            mGroupGridAdapter.notifyDataSetChanged();
                                            mLoopPullToRefreshView.onHeaderRefreshComplete();
                                            return;
                                        }

                                    } else {
                                        if (i == 4) {
                                            Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.failure), Toast.LENGTH_SHORT)
                                                    .show();
                                            mLoopPullToRefreshView.onHeaderRefreshComplete();
                                            return;
                                        }
                                    }
                                } else {
                                    mLoopPullToRefreshView.onHeaderRefreshComplete();
                                    return;
                                }

                            }
                        } else {
                            return;
                        }
                    } else {
                        Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.refresh_the_abnormal), Toast.LENGTH_SHORT)
                                .show();
                        mLoopPullToRefreshView.onHeaderRefreshComplete();
                    }
                }
            }, 300);
        } else if (tabHost.getCurrentTab() == 1) {
            mGsensorPullToRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Same flow for the emergency tab, except it leaves the poll loop with break
                    // and then completes the refresh again after the loop.
                    String fist_name = mGsensorGridItems.isEmpty() ? null : mGsensorGridItems.getFirst().getEndTime();
                    Logger.e(TAG, "Gsensor First Name:" + fist_name);

                    if (fist_name != null && !fist_name.equals("")) {
                        mAvapIs.avSendIOCtrl(0, mAvapIs.NET_LOCK_FIST_REFRESH, fist_name, 0);

                        if (mAvapIs != null) {
                            for (int i = 0; i <= 5; i++) {
                                sleeps(200);
                                String result = mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_LOCK_FIST_REFRESH);

                                Logger.e(TAG, "File List Refresh = " + result);
                                if (result != null && !result.equals("") && result.contains("mp4")) {

                                    Integer.parseInt(result.split(":")[2].toString());
                                    String[] str = result.split(";");

                                    if (str.length == 2) {
                                        Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.temporarily_no_data),
                                                Toast.LENGTH_SHORT).show();
                                        mGsensorPullToRefreshView.onHeaderRefreshComplete();
                                        break;
                                    } else {
                                        for (int j = 0; j < str.length; j++) {
                                            if (!str[j].contains(":")) {
                                                if (j != 0) {
                                                    mGsensorGridItems.addFirst(getVideoGridItemByUrl(str[j]));
                                                }
                                            } else {
                                                break;
                                            }
                                        }
                                        ListIterator<GridItem> it = mGsensorGridItems.listIterator();

                                        while (it.hasNext()) {
                                            GridItem gsensorGridItem = it.next();
                                            String ym = gsensorGridItem.getDate();

                                            if (!sectionGsensorMap.containsKey(ym)) {
                                                gsensorGridItem.setSection(gsensor_section);
                                                sectionGsensorMap.put(ym, gsensor_section);
                                                gsensor_section++;
                                            } else {
                                                gsensorGridItem.setSection(sectionGsensorMap.get(ym));
                                            }
                                        }

                                        mGsensorGroupGridAdapter.notifyDataSetChanged();
                                        mGsensorPullToRefreshView.onHeaderRefreshComplete();
                                        break;
                                    }

                                } else {
                                    if (i == 4) {
                                        Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.failure), Toast.LENGTH_SHORT)
                                                .show();
                                        mGsensorPullToRefreshView.onHeaderRefreshComplete();
                                        break;
                                    }
                                }

                            }
                        }
                        mGsensorPullToRefreshView.onHeaderRefreshComplete();
                    } else {
                        Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.refresh_the_abnormal), Toast.LENGTH_SHORT)
                                .show();
                        mGsensorPullToRefreshView.onHeaderRefreshComplete();
                    }
                }
            }, 300);
        }
    }

    /**
     * Download button: asks for confirmation, then streams the single picked file on a new thread.
     * A second download is refused while isDownLoading is set.
     */
    private class DownVideoFileEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (isSelect) {

                ShowMessageDialog(A50XDvrFilesListActivity.this, getString(R.string.mine_prompt),
                        getString(R.string.whether_download), getString(R.string.confirm), getString(R.string.cancel),
                        new MessageCallBack() {

                            @Override
                            public void onMessageCallBackOK() {
                                if (isDownLoading) {
                                    Toast.makeText(A50XDvrFilesListActivity.this,
                                            getString(R.string.testing_have_files_download), Toast.LENGTH_SHORT).show();
                                } else {
                                    // The service thread and the progress dialog are set up before
                                    // the worker thread starts, so the dialog already exists when
                                    // the worker posts its first progress message.
                                    startCloseServiceThread();
                                    initDownLoadProgressDialog();
                                    Thread th = new Thread(new Runnable() {

                                        @Override
                                        public void run() {
                                            String path = "";
                                            // VideoType picks the list and index set by the last
                                            // tab change or item click. The second argument
                                            // selects the loop or lock folder in DownNetFile.
                                            if (VideoType == 0) {
                                                path = items.get(SelectIndex).getDownVideoURL();
                                                DownNetFile(path, 0);
                                            } else if (VideoType == 1) {

                                                path = mGsensorGridItems.get(GsensorSelectIndex).getDownVideoURL();
                                                DownNetFile(path, 1);
                                            }

                                        }
                                    });
                                    th.start();
                                }
                            }

                            @Override
                            public void onMessageCallBackNO() {

                            }
                        });

            } else {
                Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.please_select_file), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Select/Cancel button: enters select mode for the current tab, or leaves it and clears that
     * tab's selections. Does nothing while the tab's list is empty.
     */
    private class VideoFileSelectEvent implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int tabNum = tabHost.getCurrentTab();

            if (tabNum == 0) {

                if (items == null || items.size() == 0) {
                    return;
                }

                if (!isEditorMode) {
                    isShowDownLoadWidget(true);
                    tv_dev_video_file_select.setText(getString(R.string.mine_cancel));
                    isEditorMode = true;
                } else {
                    isAllSelect(false, items, mGroupGridAdapter);

                    tv_dev_video_file_select.setText(getString(R.string.mine_select));
                    isEditorMode = false;
                    isSelect = false;
                    isShowDownLoadWidget(isEditorMode);
                }
            } else if (tabNum == 1) {

                if (mGsensorGridItems == null || mGsensorGridItems.size() == 0) {
                    return;
                }

                if (!isEditorMode) {
                    isShowDownLoadWidget(true);
                    tv_dev_video_file_select.setText(getString(R.string.mine_cancel));
                    isEditorMode = true;
                } else {
                    isAllSelect(false, mGsensorGridItems, mGsensorGroupGridAdapter);
                    tv_dev_video_file_select.setText(getString(R.string.mine_select));
                    isEditorMode = false;
                    isSelect = false;
                    isShowDownLoadWidget(isEditorMode);
                }
            }
        }
    }

    /**
     * Leaves the screen the same way as the back key, but without clearing isDownLoading.
     */
    private class CameraFileListEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            first_in = true;
            A50XDvrFilesListActivity.this.finish();
        }
    }

    /**
     * Progress state shared by two sides: the download thread adds to DownFileLength and sets
     * FileLength, and the handler turns them into a percent.
     */
    ProgressBar mProgressBar;
    private TextView tv_progress_num;
    private int FileLength;
    private int DownFileLength;

    /**
     * Main-thread handler for results posted by other threads, keyed by msg.what: 0 and 1
     * progress, 2 done, 3 stopped, 4 failed, 5 timer flag, 6 disconnected, 7 an emergency list
     * reply in msg.obj. Because dispatchMessage is overridden, every message goes through this
     * switch, including posted Runnables.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            float data = 0;
            int percent = 0;
            switch (msg.what) {
                case 0:
                    // Case 0 computes a percent without showing it; visible updates start with
                    // case 1.
                    data = (float) DownFileLength / FileLength;
                    percent = (int) (100 * data);
                    break;

                case 1:
                    // Percent is bytes written over the content length. Example: 1048576 of
                    // 4194304 gives 0.25, so 25%. Case 1 is only posted when FileLength is above
                    // zero, so this never divides by a zero or negative length.
                    data = (float) DownFileLength / FileLength;
                    percent = (int) (100 * data);
                    mProgressBar.setProgress(percent);
                    tv_progress_num.setVisibility(View.VISIBLE);
                    tv_progress_num.setText(percent + "%");
                    break;

                case 2:
                    stopCloseServiceThread();
                    Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.download_successful), Toast.LENGTH_SHORT).show();

                    // Records the download in the file database, with a type string chosen from
                    // VideoType and the path the file was written to.
                    if (!downUrl.equals("") || downUrl != null) {
                        String oldDownFileName = downUrl;
                        FileNode node = null;
                        try {
                            String type = "LIST_TYPE_SPORT";
                            if (VideoType == 0) {
                                type = "LIST_TYPE_VIDEO";
                            } else if (VideoType == 1) {
                                type = "LIST_TYPE_LOCK";
                            } else if (VideoType == 2) {
                                type = "LIST_TYPE_SPORT";
                            }
                            // The name is the text after the last '/', with format mp4 and
                            // attribute RW. Errors while building or inserting the node are
                            // ignored, so the toast and dialog cleanup still run.
                            node = new FileNode(getFileName(downUrl), FileNode.Format.mp4, 0, mFormat01.format(new Date()), downUrl, type,
                                    "A50", "");
                            node.mAttr = "RW";
                        } catch (Exception e) {
                        }

                        // The target path is the app folder, plus the type folder, plus the file
                        // name. For types 0 and 1 this is the same path DownNetFile already wrote
                        // to, because pathName and pathEventName use those folders.
                        if (VideoType == 0) {
                            downUrl = DeviceTools.getAppDirectory(A50XDvrFilesListActivity.this) + File.separator + "loop"
                                    + downUrl.substring(downUrl.lastIndexOf('/'));
                        } else if (VideoType == 1) {
                            downUrl = DeviceTools.getAppDirectory(A50XDvrFilesListActivity.this) + File.separator + "lock"
                                    + downUrl.substring(downUrl.lastIndexOf('/'));
                        } else {
                            downUrl = DeviceTools.getAppDirectory(A50XDvrFilesListActivity.this) + File.separator + "sport"
                                    + downUrl.substring(downUrl.lastIndexOf('/'));
                        }

                        try {
                            FileNodeDao.getInstance(A50XDvrFilesListActivity.this).insert(node);
                        } catch (Exception e) {
                        }
                        File oldFile = new File(oldDownFileName);
                        oldFile.renameTo(new File(downUrl));
                    }
                    if (mDialogStyle != null) {
                        mDialogStyle.dismiss();
                        mDialogStyle = null;
                        DownFileLength = 0;
                        FileLength = 0;
                    }
                    // The thumbnail is built from the final path on its own thread, off the main
                    // thread.
                    if (VideoType != 2) {
                        new GetVideoThumbnailThread(downUrl).start();
                    }
                    // Cleared so the next download starts from an empty target.
                    downUrl = "";
                    break;

                // Cancel path: the loop broke before end of stream. The counters are reset so the
                // next download's percent starts at zero.
                case 3:
                    stopCloseServiceThread();
                    cleanDownLoadFile();
                    if (mDialogStyle != null) {
                        mDialogStyle.cancel();
                        mDialogStyle = null;
                    }
                    DownFileLength = 0;
                    FileLength = 0;
                    Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.download_stop), Toast.LENGTH_SHORT).show();
                    break;

                // Any URL, file or stream error ends the whole screen, not only the download.
                case 4:
                    stopCloseServiceThread();
                    Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.download_failure), Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                case 5:
                    isStartTimer = true;
                    break;

                case 6:
                    Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.network_disconnected), Toast.LENGTH_SHORT).show();
                    finish();
                    break;

                // Parses a reply passed in msg.obj the same way as the emergency task's
                // onPostExecute, then installs a new adapter in place of the old one.
                case 7:
                    String result = (String) msg.obj;

                    if (result != null) {
                        if (result.contains("event_rec") && result.contains("mp4")) {

                            String[] nums = result.split(":");
                            mGsensorCurrentNum = Integer.parseInt(nums[1].toString());
                            mGsensorTotalNum = Integer.parseInt(nums[2].toString());

                            String[] str = result.split(";");

                            for (int j = 0; j < str.length; j++) {
                                if (!str[j].contains(":")) {
                                    mGsensorGridItems.add(getVideoGridItemByUrl(str[j]));
                                } else {
                                    break;
                                }
                            }

                            ListIterator<GridItem> it = mGsensorGridItems.listIterator();

                            while (it.hasNext()) {
                                GridItem gsensorGridItem = it.next();
                                String ym = gsensorGridItem.getDate();

                                if (!sectionGsensorMap.containsKey(ym)) {
                                    gsensorGridItem.setSection(gsensor_section);
                                    sectionGsensorMap.put(ym, gsensor_section);
                                    gsensor_section++;
                                } else {
                                    gsensorGridItem.setSection(sectionGsensorMap.get(ym));
                                }
                            }

                            // A new adapter replaces any earlier one instead of the old one being
                            // notified.
                            mGsensorGroupGridAdapter = new FileListAdapter(A50XDvrFilesListActivity.this, mGsensorGridItems, screenWidth,
                                    screenHeight, mGsensorGiedView);
                            mGsensorGiedView.setAdapter(mGsensorGroupGridAdapter);

                        } else {
                            ShowNotAvailable(true);
                        }
                    } else {
                        ShowNotAvailable(true);
                    }
                    stopWaitAnimation();

                default:
                    break;
            }
        }
    };

    /**
     * Progress dialog of the current download, or null when none is shown. The result cases
     * dismiss or cancel it and then null it.
     */
    DialogStyle mDialogStyle = null;
    private InputStream inputStream;
    private OutputStream outputStream;
    /**
     * Connection and streams of the single download in progress. They are kept in fields so the
     * finally block can close them.
     */
    private URLConnection connection = null;

    private int progress;
    int numread = 0;

    /**
     * Runs on the worker thread. Copies the URL's body into the folder for the given type (0 loop,
     * 1 lock, 2 sport), named after the text after the last '/'. Reports through mHandler: 1 per
     * chunk when the length is known, 2 at end of stream, 3 when the loop was stopped, 4 on any
     * error.
     */
    private void DownNetFile(String urlStr, int type) {
        try {
            URL url = new URL(urlStr);

            connection = url.openConnection();
            if (connection.getReadTimeout() == 5) {
                Logger.d(TAG, "当前网络有问题");
                return;
            }

            // downUrl is the shared field the handler's case 2 reads later, so it must be set
            // before the success message is posted.
            downUrl = pathName + getFileName(urlStr);
            if (type == 1) {
                downUrl = pathEventName + getFileName(urlStr);
            } else if (type == 2) {
                downUrl = pathImgName + getFileName(urlStr);
            }
            inputStream = connection.getInputStream();
            outputStream = new FileOutputStream(downUrl);

            // Reads 4096 bytes at a time; each write adds to DownFileLength for the percent.
            byte[] buffer = new byte[4096];
            int count = 0;
            // FileLength drives the percent shown. It is -1 when the response gives no length, and
            // then no percent is shown.
            FileLength = connection.getContentLength();
            mHandler.sendEmptyMessage(0);
            while (true) {
                // The flag is reset to true on every pass, so a cancel only counts if it arrives
                // during the current read or write. The check after the write then ends the loop.
                isDownLoading = true;
                numread = inputStream.read(buffer);
                count += numread;
                progress = (int) (((float) count / FileLength) * 100);
                if (numread != -1) {
                    outputStream.write(buffer, 0, numread);
                    DownFileLength += numread;
                    if (FileLength > 0)
                        mHandler.sendEmptyMessage(1);
                } else {
                    isDownLoading = false;
                    break;
                }
                if (isDownLoading == false) {
                    break;
                }
            }

            // A negative last read means end of stream was reached and the file is complete;
            // otherwise the loop ended on a cleared flag.
            if (numread < 0) {
                mHandler.sendEmptyMessage(2);
            } else {
                mHandler.sendEmptyMessage(3);
            }

            inputStream.close();
            outputStream.flush();
            outputStream.close();
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Logger.e(TAG, "#########MalformedURLException###########" + e.toString());
            mHandler.sendEmptyMessage(4);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.e(TAG, "#########FileNotFoundException###########" + e.toString());
            mHandler.sendEmptyMessage(4);
        } catch (IOException e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(4);
            Logger.e(TAG, "#########IOException###########" + e.toString());
        } finally {
            // Closing streams that were already closed in the try has no effect; this block covers
            // the exception paths.
            try {
                if (inputStream != null)
                    inputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the text after the last '/', or the whole string when there is none; a blank result
     * becomes tmp. Example: a/b/c.mp4 gives c.mp4, and a/b/ gives tmp.
     */
    private String getFileName(String str) {
        String filename = str.substring(str.lastIndexOf('/') + 1);
        if ("".equals(filename.trim())) {
            filename = "tmp";
        }
        return filename;
    }

    /**
     * Decodes an image scaled down to roughly fit 480x800. The first decode reads only the size,
     * and the sample size then divides the longer side by its bound. Example: 1920x1080 is wider
     * than 480, so 1920/480 = 4 and the result is about 480x270. A square image keeps sample size
     * 1.
     */
    private Bitmap compressImageFromFile(String srcPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, newOpts);

        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;
        float ww = 480f;

        int be = 1;
        if (w > h && w > ww) {
            be = (int) (newOpts.outWidth / ww);

        } else if (w < h && h > hh) {
            be = (int) (newOpts.outHeight / hh);

        }
        if (be <= 0) {
            be = 1;
        }
        newOpts.inSampleSize = be;

        newOpts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        newOpts.inPurgeable = true;
        newOpts.inInputShareable = true;

        bitmap = BitmapFactory.decodeFile(srcPath, newOpts);
        return bitmap;
    }

    /**
     * Non-null only while the wait animation runs, so it also serves as the running flag.
     */
    private AnimationDrawable animationDrawable;

    private void cleanDownLoadFile() {
    }

    /**
     * Back clears isDownLoading so a running download stops after its current chunk, then closes
     * the screen; for back, the method returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            first_in = true;
            isDownLoading = false;
            finish();

            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Status thread started from onResume and stopped in onDestroy. Its loop sleeps in one-second
     * steps while the flag is set. startCheckDeviceState must run before start().
     */
    class CheckDeviceState extends Thread {
        private boolean isRuning;

        public void startCheckDeviceState() {
            isRuning = true;
        }

        public void stopCheckDeviceState() {
            isRuning = false;
        }

        @Override
        public void run() {
            while (isRuning) {

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    private void startCheckDeviceThread() {
        if (mCheckDeviceState == null) {
            mCheckDeviceState = new CheckDeviceState();
            mCheckDeviceState.startCheckDeviceState();
            mCheckDeviceState.start();
        }
    }

    private void stopCheckDeviceThread() {
        if (mCheckDeviceState != null) {
            mCheckDeviceState.stopCheckDeviceState();
            mCheckDeviceState = null;
        }
    }

    /**
     * Runs during downloads. It sends NET_CLOSE_DEVICE_SERVICE, reads and discards the reply after
     * 200 ms, then waits 5 s, so one round takes about 5.2 s. Each download starts it, and the
     * handler's result cases and onDestroy stop it.
     */
    private class CloseDeviceServiceThread extends Thread {
        private boolean isRuning;

        public void startCloseDeviceServiceThread() {
            isRuning = true;
        }

        public void stopCloseDeviceServiceThread() {
            isRuning = false;
        }

        @Override
        public void run() {
            while (isRuning) {
                mAvapIs.avSendIOCtrl(0, mAvapIs.NET_CLOSE_DEVICE_SERVICE, "", 0);

                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                mAvapIs.avRecvIOCtrl(0, mAvapIs.NET_CLOSE_DEVICE_SERVICE);
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * In select mode, a tap toggles the tapped file; otherwise it opens the player on that file.
     */
    private class GsensorGridViewItemEvent implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            FileListAdapter.ViewHolder holder = (FileListAdapter.ViewHolder) view.getTag();

            // When a file is already picked, all are cleared first, so at most one file per list
            // is selected.
            if (isSelect) {
                isAllSelect(false, mGsensorGridItems, mGsensorGroupGridAdapter);
            }

            GsensorSelectIndex = position;
            if (isEditorMode) {
                if (mGsensorGridItems.get(position).getSelect()) {

                    // The visible cell is updated directly through its holder, and the adapter
                    // isn't notified for this change.
                    holder.mIcon.setColorFilter(null);
                    holder.iv_icon_select.setVisibility(View.GONE);
                    mGsensorGridItems.get(position).setSelect(false);
                    isSelect = false;
                } else {

                    holder.mIcon.setColorFilter(Color.parseColor("#77000000"));
                    holder.iv_icon_select.setVisibility(View.VISIBLE);

                    mGsensorGridItems.get(position).setSelect(true);
                    isSelect = true;

                }
            } else {
                // Outside select mode, the tap opens the player with the grid position and the
                // file's device-relative path.
                first_in = true;
                VideoType = 1;
                String path = mGsensorGridItems.get(position).getDownVideoURL();
                String video_name = mGsensorGridItems.get(position).getName();
                Intent intent = new Intent(A50XDvrFilesListActivity.this, A50VideoPlayerActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("path", mGsensorGridItems.get(position).getVideoPath());
                A50XDvrFilesListActivity.this.startActivity(intent);
            }
        }

    }

    private class LoopGridViewItemEvent implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Recorded before the mode check, so SelectIndex also tracks the last tapped loop file
            // outside select mode.
            SelectIndex = position;

            FileListAdapter.ViewHolder holder = (FileListAdapter.ViewHolder) view.getTag();

            if (isSelect) {
                isAllSelect(false, items, mGroupGridAdapter);
            }
            if (isEditorMode) {
                if (items.get(position).getSelect()) {

                    holder.mIcon.setColorFilter(null);
                    holder.iv_icon_select.setVisibility(View.GONE);
                    items.get(position).setSelect(false);
                    isSelect = false;
                } else {

                    holder.mIcon.setColorFilter(Color.parseColor("#77000000"));
                    holder.iv_icon_select.setVisibility(View.VISIBLE);
                    items.get(position).setSelect(true);
                    isSelect = true;
                }
            } else {

                first_in = true;
                VideoType = 0;
                String path = items.get(position).getVideoPath();
                String video_name = items.get(position).getName();

                Intent intent = new Intent(A50XDvrFilesListActivity.this, A50VideoPlayerActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("path", items.get(position).getVideoPath());
                A50XDvrFilesListActivity.this.startActivity(intent);
            }
        }

    }

    /**
     * Builds a grid item from a device path whose file name has the form prefix_START_END.ext,
     * with START and END as 14-digit stamps laid out as year, month, day, hour, minute and second.
     * The date text uses localized year, month and day suffixes and becomes the section key; the
     * time shown is the hh:mm:ss of START.
     */
    private GridItem getVideoGridItemByUrl(String fileUrl) {
        GridItem item = new GridItem();
        String cam_name = null;
        String cam_url = fileUrl;
        String cam_start_time = null;
        String cam_end_time = null;
        String str_date = null;
        String str_time = null;
        String year = null;
        String mounth = null;
        String day = null;
        String hours = null;
        String min = null;
        String sec = null;
        cam_name = cam_url.substring(cam_url.lastIndexOf("/") + 1, cam_url.length());
        // START lies between the first and the last underscore of the name, and END between the
        // last underscore and the last dot.
        cam_start_time = cam_name.substring(cam_name.indexOf("_") + 1, cam_name.lastIndexOf("_"));
        cam_end_time = cam_name.substring(cam_name.lastIndexOf("_") + 1, cam_name.lastIndexOf("."));

        // The duration comes from the minute and second digits of the two stamps, through
        // getVideoTotalTime.
        item.setDuration(getVideoTime(getVideoTotalTime(cam_url)));

        // Thumbnail and download URLs are the device path on the device's HTTP port 9000, with the
        // extension swapped for jpg or mp4. Any leading folders are kept, so the URL follows the
        // device's own layout.
        final String path = "http://" + mConfig.getDevIp() + ":" + "9000" + "/" + cam_url.substring(0, cam_url.lastIndexOf("."))
                + ".jpg";
        final String vpath = "http://" + mConfig.getDevIp() + ":" + "9000" + "/" + cam_url.substring(0, cam_url.lastIndexOf("."))
                + ".mp4";
        item.setIconURL(path);

        item.setDownVideoURL(vpath);
        item.setVideoPath(cam_url);

        year = cam_start_time.substring(0, 4);
        mounth = cam_start_time.substring(4, 6);
        day = cam_start_time.substring(6, 8);
        str_date = year + getString(R.string.years) + mounth + getString(R.string.month) + day + getString(R.string.day);
        hours = cam_start_time.substring(8, 10);
        min = cam_start_time.substring(10, 12);
        sec = cam_start_time.substring(12, 14);
        str_time = hours + ":" + min + ":" + sec;

        item.setName(cam_name);
        item.setDate(str_date);
        item.setTime(str_time);
        item.setEndTime(cam_end_time);

        return item;
    }

    /**
     * Confirm dialog with two buttons; each runs its callback, if one is given, and then dismisses
     * the dialog. The local dialog shadows the mDialogStyle field, so showing it never replaces
     * the download progress dialog.
     */
    public void ShowMessageDialog(Context context, String title, String message, String okStr, String cancleStr,
            final MessageCallBack messageCallBack) {
        final View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_confirm, null);
        final DialogStyle mDialogStyle = new DialogStyle(context, 0, 0, view, R.style.a50_downloaddialog);
        TextView tv_title = (TextView) mDialogStyle.findViewById(R.id.tv_title);
        TextView tv_message = (TextView) mDialogStyle.findViewById(R.id.tv_message);
        TextView tv_confirm = (TextView) mDialogStyle.findViewById(R.id.confirm);
        TextView tv_cancle = (TextView) mDialogStyle.findViewById(R.id.cancle);

        tv_title.setText(title);
        tv_message.setText(message);
        tv_confirm.setText(okStr);
        tv_cancle.setText(cancleStr);

        tv_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (messageCallBack != null) {
                    messageCallBack.onMessageCallBackOK();
                }
                mDialogStyle.dismiss();
            }
        });

        tv_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (messageCallBack != null) {
                    messageCallBack.onMessageCallBackNO();
                }
                mDialogStyle.dismiss();
            }
        });
        mDialogStyle.show();
    }

    /**
     * Loads page mGsensorPages of the emergency list: one request, then up to four background
     * polls 200 ms apart. It returns the first reply holding both event_rec and mp4, or else the
     * last reply read.
     */
    private class GetCameraGsensorVideoTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            startWaitAnimation();
        }

        @Override
        protected String doInBackground(Void... params) {

            String result = "";

            if (mAvapIs != null) {
                mAvapIs.avSendIOCtrl(0, mAvapIs.GSENSOR_VIDEO_FILE, mGsensorPages + "", 0);

                for (int i = 0; i <= 3; i++) {

                    sleeps(200);
                    result = mAvapIs.avRecvIOCtrl(0, mAvapIs.GSENSOR_VIDEO_FILE);
                    Logger.e(TAG, " Gsensor File List:" + result);
                    if (result != null && result.contains("event_rec") && result.contains("mp4") || i > 3) {
                        return result;
                    }
                }
            }

            return result;
        }

        /**
         * On the main thread, parses the counts and paths, numbers sections by date and installs a
         * new adapter. Any other reply shows the empty panel, and the animation stops either way.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            if (result != null) {
                if (result.contains("event_rec") && result.contains("mp4")) {

                    String[] nums = result.split(":");
                    mGsensorCurrentNum = Integer.parseInt(nums[1].toString());
                    mGsensorTotalNum = Integer.parseInt(nums[2].toString());

                    String[] str = result.split(";");

                    for (int j = 0; j < str.length; j++) {
                        if (!str[j].contains(":")) {
                            mGsensorGridItems.add(getVideoGridItemByUrl(str[j]));
                        } else {
                            break;
                        }
                    }

                    ListIterator<GridItem> it = mGsensorGridItems.listIterator();

                    while (it.hasNext()) {
                        GridItem gsensorGridItem = it.next();
                        String ym = gsensorGridItem.getDate();

                        if (!sectionGsensorMap.containsKey(ym)) {
                            gsensorGridItem.setSection(gsensor_section);
                            sectionGsensorMap.put(ym, gsensor_section);
                            gsensor_section++;
                        } else {
                            gsensorGridItem.setSection(sectionGsensorMap.get(ym));
                        }
                    }

                    mGsensorGroupGridAdapter = new FileListAdapter(A50XDvrFilesListActivity.this, mGsensorGridItems, screenWidth,
                            screenHeight, mGsensorGiedView);
                    mGsensorGiedView.setAdapter(mGsensorGroupGridAdapter);

                } else {
                    ShowNotAvailable(true);
                }
            } else {
                ShowNotAvailable(true);
            }
            stopWaitAnimation();
        }
    }

    /**
     * Initial loop list load: waits one second, then sends one page request and polls up to four
     * times, 200 ms apart. It returns the first reply containing mp4, or else the last reply read.
     */
    private class GetCameraLoopVideoTask extends AsyncTask<Void, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            startWaitAnimation();
        }

        @Override
        protected String doInBackground(Void... params) {

            try {
                Logger.e(TAG, "第一次获取循环录像   doInBackground  休眠一秒");
                Thread.sleep(1000);
                Logger.e(TAG, "第一次获取循环录像   doInBackground  休眠一秒后");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            String result = "";
            if (mAvapIs != null) {
                mAvapIs.avSendIOCtrl(0, mAvapIs.FILE_LIST, mPages + "", 0);
                for (int i = 0; i <= 3; i++) {
                    sleeps(200);
                    result = mAvapIs.avRecvIOCtrl(0, mAvapIs.FILE_LIST);
                    Logger.e(TAG, "第一次获取循环录像   doInBackground  result:" + result);
                    if (result != null && result.contains("mp4") || i > 3) {
                        return result;
                    }
                }
            }

            return result;
        }

        /**
         * A usable reply builds the items and the loop adapter; otherwise the empty panel and a
         * no-data toast appear.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Logger.e(TAG, "第一次获取循环录像   onPostExecute  result:" + result);
            if (result != null && !result.equals("") && result.contains("mp4")) {

                String[] nums = result.split(":");
                mCurrentNum = Integer.parseInt(nums[1].toString());
                mTotalNum = Integer.parseInt(nums[2].toString());

                String[] str = result.split(";");

                for (int j = 0; j < str.length; j++) {
                    if (!str[j].contains(":")) {
                        items.add(getVideoGridItemByUrl(str[j]));

                    } else {
                        break;
                    }
                }

                ListIterator<GridItem> it = items.listIterator();

                while (it.hasNext()) {
                    GridItem mGridItem = it.next();
                    String ym = mGridItem.getDate();

                    if (!sectionMap.containsKey(ym)) {
                        mGridItem.setSection(section);
                        sectionMap.put(ym, section);
                        section++;
                    } else {
                        mGridItem.setSection(sectionMap.get(ym));
                    }
                }
                // The loop grid gets a new adapter over the shared items list; later pages only
                // notify it.
                mGroupGridAdapter = new FileListAdapter(A50XDvrFilesListActivity.this, items, screenWidth, screenHeight, mLoopGridView);
                mLoopGridView.setAdapter(mGroupGridAdapter);
                stopWaitAnimation();
            } else {
                stopWaitAnimation();
                ShowNotAvailable(true);
                Toast.makeText(A50XDvrFilesListActivity.this, getString(R.string.temporarily_no_data), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onHeaderClick(AdapterView<?> parent, View view, long id) {

    }

    /**
     * Saves a thumbnail for a downloaded video. It grabs one frame and writes it as a full-size
     * PNG temp file. It then decodes that file scaled down, writes the result under the same name
     * without the .temp suffix, and deletes the temp file.
     */
    private class GetVideoThumbnailThread extends Thread {

        String filePath = "";
        String picName = "";

        GetVideoThumbnailThread(String url) {
            filePath = url;
        }

        @Override
        public void run() {
            super.run();

            Bitmap bitmap = null;
            // With no argument, getFrameAtTime lets the retriever pick the frame. A setDataSource
            // failure leaves bitmap null, and then nothing is written.
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(filePath);
                bitmap = retriever.getFrameAtTime();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                Logger.e(TAG, "IllegalArgumentException");
            } catch (RuntimeException e) {
                e.printStackTrace();
                Logger.e(TAG, "RuntimeException");
            } finally {
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(TAG, "RuntimeException");
                }
            }

            if (bitmap != null) {
                // Always written under the loop folder, whatever the video type. The name is the
                // text between the last '/' and the first '.' of the path, plus .dat.temp; the
                // final thumbnail drops .temp.
                picName = DeviceTools.getAppDirectory(A50XDvrFilesListActivity.this) + File.separator + "loop/"
                        + filePath.substring(filePath.lastIndexOf('/') + 1, filePath.indexOf('.')) + ".dat.temp";
                File picFile = new File(picName);

                try {
                    FileOutputStream pngOutPut = new FileOutputStream(picFile);
                    // PNG is lossless, so the quality argument of 0 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 0, pngOutPut);
                    pngOutPut.flush();
                    pngOutPut.close();

                    File thumbFile = new File(picName.substring(0, picName.lastIndexOf(".")));
                    FileOutputStream thumbOut;

                    thumbOut = new FileOutputStream(thumbFile);
                    Bitmap b = compressImageFromFile(picName);
                    b.compress(Bitmap.CompressFormat.PNG, 0, thumbOut);
                    thumbOut.flush();
                    thumbOut.close();
                    File fileDelete = new File(picName);
                    // A failed delete is only logged, and the temp file stays next to the
                    // thumbnail.
                    if (!fileDelete.delete()) {
                        Logger.e(TAG, "删除缩略图失败");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                Logger.e(TAG, "Bitmap is null ");
            }
        }

    }
}
