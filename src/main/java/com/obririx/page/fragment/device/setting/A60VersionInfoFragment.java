/*
 * Runs two recorder flows for a settings screen: a firmware upgrade and a factory reset. The
 * upgrade takes the recorder's version from an event-bus event and compares it with the latest
 * version from a server. If the server's is newer, it downloads the file into the app directory,
 * asks the recorder over HTTP to enter an upload mode, uploads the file and then tells the
 * recorder to start updating. A four-panel dialog driven by showStepDialog shows each step. The
 * reset asks for the recording state, stops recording if needed, then sends the reset command,
 * each onPostExecute starting the next BackgroundTask. Worker threads reach the UI through
 * mainHandler, and version, fileUrl, fileName and uploadFile carry state between the steps.
 */
package com.obririx.page.fragment.device.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.DvrVersionEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.dvr.A60RealTimeViewActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.CarMonitorService;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.common.WhatCode;
import com.milato.hzsmartapp.support.FileCallback;
import com.milato.hzsmartapp.support.FileRequestBody;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;
import com.milato.hzsmartapp.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views and both dialogs are built once in initView and the handler and selected device in
 * initData; after that the dialogs are only shown, switched between steps and hidden.
 */
public class A60VersionInfoFragment extends BaseFragment {
    public String Tag = getClass().getSimpleName();
    private TextView versionTv;
    /**
     * Firmware version from the recorder; it stays empty until getVisionFinish sets it, and
     * postToUpdate finds no update while it contains no '-'.
     */
    private String version = "";
    private Dialog mDialog = null;
    private Dialog mReductionDialog = null;
    private LinearLayout ll_step_1 = null, ll_step_2 = null, ll_step_3 = null, ll_step_4 = null;
    private TextView tv_upload_progress = null, tv_download_progress = null;
    private TextView tv_step_1 = null, tv_step_2 = null, tv_step_3 = null, tv_step_4 = null;
    private OnDialogClickListener onDialogClickListener = null;
    private ImageView iv_dialog_close = null;
    /**
     * Set only after a download has been fully written and flushed; the step 4 button and
     * onSetToUpdateFinish do nothing while it is null.
     */
    private File uploadFile;
    private RelativeLayout rl_download_progress = null;
    /**
     * Created in initData with no Looper argument, so it is bound to the Looper of the thread
     * calling initData; the download thread and the upload callbacks go through it to touch views.
     */
    private Handler mainHandler = null;
    /**
     * fileUrl and fileName are copied from the server's version entity in showCheckToUpdateDialog
     * and read by download, where fileName also names the saved file.
     */
    private String fileUrl;
    private String fileName;
    private BaseDialogBuilder.BaseDialog checkToUpdateDialog;

    private LinearLayout ll_reduction_device_software = null;
    private TextView tv_reduction_sure = null, tv_reduction_cancel = null;

    /**
     * Keys passed to BackgroundTask; they are compared ignoring case to pick both the request and
     * how its reply is handled.
     */
    private final String TASK_STOP_RECORD = "TASK_STOP_RECORD";// 停止录像指令
    private final String TASK_REDUCTION_DEVICE = "TASK_REDUCTION_DEVICE";// 恢复出厂指令
    private final String TASK_RECORD_STATUS = "TASK_RECORD_STATUS";// 查询录像状态
    private final String TASK_GET_DVR_VERSION = "TASK_GET_DVR_VERSION";// 查询记录仪版本号
    private DvrDeviceEntity selectedDvr;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_version_info_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);
        versionTv = view.findViewById(R.id.tv_version);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        /**
         * 初始化Dialog
         */
        mDialog = new Dialog(getContext(), R.style.DialogTheme);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflated with a null parent because this view becomes the dialog's content rather than
        // part of the fragment layout.
        View mView = mInflater.inflate(R.layout.dvr_firmware_upgrade_dialog, null);
        // 点击边界不Dismiss对话框
        mDialog.setCanceledOnTouchOutside(false);
        // 使对话框全屏显示
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mDialog.setContentView(mView);
        // 获得流程步骤数组
        ll_step_1 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_1);
        ll_step_2 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_2);
        ll_step_3 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_3);
        ll_step_4 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_4);
        tv_upload_progress = mView.findViewById(R.id.tv_update_progress);
        tv_download_progress = mView.findViewById(R.id.tv_download_progress);

        // 初始化监听器
        onDialogClickListener = new OnDialogClickListener();
        // firmware upgrade
        tv_step_1 = mView.findViewById(R.id.tv_dvr_firmware_step_1);
        // One listener serves all four step buttons and the close icon, dispatching on view id.
        tv_step_1.setOnClickListener(onDialogClickListener);
        tv_step_2 = mView.findViewById(R.id.tv_dvr_firmware_step_2);
        tv_step_2.setOnClickListener(onDialogClickListener);
        tv_step_3 = mView.findViewById(R.id.tv_dvr_firmware_step_3);
        tv_step_3.setOnClickListener(onDialogClickListener);
        tv_step_4 = mView.findViewById(R.id.tv_dvr_firmware_step_4);
        tv_step_4.setOnClickListener(onDialogClickListener);
        iv_dialog_close = mView.findViewById(R.id.ll_dvr_firmware_upgrade_close);
        iv_dialog_close.setOnClickListener(onDialogClickListener);
        rl_download_progress = mView.findViewById(R.id.rl_download_progress);

        /**
         * 初始化恢复出厂Dialog
         */
        mReductionDialog = new Dialog(getContext(), R.style.DialogTheme);
        // The reset dialog gets the same full-screen setup as the upgrade dialog, with taps
        // outside it also ignored.
        View mReductionView = mInflater.inflate(R.layout.dvr_reduction_software_layout, null);
        // 点击边界不Dismiss对话框
        mReductionDialog.setCanceledOnTouchOutside(false);
        // 使对话框全屏显示
        mReductionDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mReductionDialog.setContentView(mReductionView);

        tv_reduction_sure = mReductionView.findViewById(R.id.tv_reduction_sure);
        tv_reduction_cancel = mReductionView.findViewById(R.id.tv_reduction_cancel);

        // Both buttons share one listener that dispatches on view id.
        OnReductionClickListener reductionClickListener = new OnReductionClickListener();
        tv_reduction_sure.setOnClickListener(reductionClickListener);
        tv_reduction_cancel.setOnClickListener(reductionClickListener);
    }

    @Override
    protected void initData() {
        super.initData();

        // The default device is stored as JSON; a parse failure is swallowed and selectedDvr stays
        // null, which makes postToUpdate fall back to its default type string.
        String dvrJson = SpUtil.getString("default_dvr_device", "");
        try {
            selectedDvr = new Gson().fromJson(dvrJson, DvrDeviceEntity.class);
        } catch (Exception e) {
        }
        // UPDATE_VERSION_FILE carries the upload percent in arg1, sent from uploadToDvr's
        // onLoading; UPLOAD_VERSION_FILE_FINISH, sent after a successful upload, starts the task
        // that tells the recorder to begin updating.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.UPDATE_VERSION_FILE) {
                    if (tv_upload_progress != null) {
                        tv_upload_progress.setText(msg.arg1 + "%");
                    }
                } else if (msg.what == WhatCode.UPLOAD_VERSION_FILE_FINISH) {// 通知记录仪开始更新
                    new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance()
                            .getPool(), "ON_START_UPDATE_FINISH");
                }
            }
        };
    }

    /**
     * Bound through ButterKnife. The isShowing checks stop a second tap from resetting an already
     * open upgrade dialog back to step 0.
     */
    @OnClick({R.id.ll_reduction_device_software, R.id.tv_update_version})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_version:
                if (mDialog != null && !mDialog.isShowing()) {
                    mDialog.show();
                    showStepDialog(0);
                }
                break;
            case R.id.ll_reduction_device_software:
                if (mReductionDialog != null && !mReductionDialog.isShowing()) {
                    mReductionDialog.show();
                }
                break;
        }
    }

    /**
     * Asks the server for the latest firmware for this device model and downloads it only when the
     * server's build number is higher than the recorder's.
     */
    private void postToUpdate() {
        // This default is used for a null device and for any model other than the two matched
        // below.
        String type = "HZA60-F3-V5.33P";
        if (selectedDvr != null) {
            if (Type.DvrType.A60.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = "HZA60-F3-V5.33P";
            } else if (Type.DvrType.A60D.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
                type = "HZA60-F3D-V5.33P";
            }
        }

        RetrofitFactory.getCarMonitorService().getDvrVersion("2", type)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<DvrVersionEntity>() {
                    @Override
                    public void onSuccess(DvrVersionEntity s) {
                        boolean upadte = false;
                        // Both strings must contain '-'. They are split on it, the first parts
                        // must match ignoring case, and only the third parts are compared as
                        // integers. Example: server "X-B-12" against local "x-A-10" match on "X",
                        // then 12 > 10, so the update starts; the second parts play no role.
                        if (s != null && version != null
                                && s.getVersionNo().indexOf("-") > -1
                                && version.indexOf("-") > -1) {
                            String[] netVersion = s.getVersionNo().split("-");
                            String[] localVersion = version.split("-");
                            if (netVersion[0].equalsIgnoreCase(localVersion[0])) {
                                try {
                                    // Fewer than three parts, or a non-numeric third part (its
                                    // exception is caught), leaves upadte false, so the user is
                                    // told no update is needed.
                                    if (netVersion.length >= 3 && localVersion.length >= 3) {
                                        int net = Integer.valueOf(netVersion[2]);
                                        int local = Integer.valueOf(localVersion[2]);
                                        if (net > local) {
                                            upadte = true;
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        }
                        if (upadte) {
                            // While the file downloads, step buttons 1 and 2 are hidden and the
                            // download progress row is shown; showStepDialog(0) restores them.
                            tv_step_1.setVisibility(View.GONE);
                            tv_step_2.setVisibility(View.GONE);
                            rl_download_progress.setVisibility(View.VISIBLE);
                            showCheckToUpdateDialog(s);
                        } else {
                            ToastUtil.toast(getString(R.string.need_not_to_update));
                            LoadingUtil.hideLoadingDialog();
                        }
                    }

                    @Override
                    public boolean onFail(String msg) {
                        LogUtil.E(Tag, msg);
                        ToastUtil.toast(R.string.get_version_compare_fail);
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Makes sure the upgrade dialog is visible, records the file's URL and name, then downloads
     * it; a null entity only shows the dialog.
     */
    private void showCheckToUpdateDialog(DvrVersionEntity entity) {
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

        if (entity != null) {
            fileUrl = entity.getFileUrl();
            fileName = entity.getFileName();
            download();
        }
    }

    /**
     * Runs when an event with this tag is delivered. Replies containing "709" are ignored, so
     * version keeps its previous value.
     */
    @Subscriber(tag = "ON_GET_VISION_FINISH")
    private void getVisionFinish(String data) {
        if (!data.contains("709")) {
            // Reads the FWversion= value from the reply, with "0.0" as the fallback passed in;
            // that fallback has no '-', so postToUpdate would then report no update.
            version = CameraCommand.normalParseResult(data, "FWversion=", "0.0");
            versionTv.setText("V " + version);
        }
    }

    /**
     * Builds a Retrofit service that sends the device's default WebView user agent, then saves the
     * response body as fileName in the app directory. Progress is shown in the dialog, and the
     * dialog moves to step 1 on success.
     */
    private void download() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", WebSettings.getDefaultUserAgent(getActivityForNotNull()));
        headers.put("Content-Type", "");

        CarMonitorService carMonitorService = RetrofitClient.getInstance(getActivityForNotNull(), "", headers)
                .create(CarMonitorService.class);
        Callback<ResponseBody> callBack = new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is read on a new thread, so the long file write does not run on the
                // thread that delivered the callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isSuccess = true;
                        if (response.isSuccessful()) {
                            try {
                                File baseDir = new File(DeviceTools.getAppDirectory(getActivityForNotNull()) + File.separator);
                                File file = new File(DeviceTools.getAppDirectory(getActivityForNotNull()) + File.separator + fileName);
                                // Rejects a server-supplied fileName that resolves outside the app
                                // directory, for example "../x.bin"; the IOException is caught
                                // below and counted as a failure.
                                if (!isInsideDirectory(baseDir, file)) {
                                    throw new IOException("Invalid file name: " + fileName);
                                }
                                InputStream is = null;
                                OutputStream fos = null;
                                // 4 MB read buffer: 1024 * 4096 bytes.
                                byte[] buffer = new byte[1024 * 4096];
                                int len = 0;
                                ResponseBody responseBody = response.body();
                                // contentLength is -1 when the length is unknown, and the progress
                                // formula below then reports 0%.
                                long total = responseBody.contentLength();
                                long sum = 0;
                                try {
                                    is = responseBody.byteStream();
                                    fos = new FileOutputStream(file);
                                    while ((len = is.read(buffer)) != -1) {
                                        fos.write(buffer, 0, len);
                                        sum += len;
                                        // Worked in long so sum * 100 cannot overflow an int.
                                        // Example: 2,500,000 of 10,000,000 bytes gives 25. Each
                                        // chunk posts one UI update.
                                        int newProgress = total > 0 ? (int) (sum * 100 / total) : 0;
                                        LogUtil.E(Tag, newProgress + "%");
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                tv_download_progress.setText(newProgress + "%");
                                            }
                                        });
                                    }
                                    fos.flush();
                                    // Assigned only after every chunk has been written and
                                    // flushed.
                                    uploadFile = file;
                                } catch (IOException e) {
                                    isSuccess = false;
                                    e.printStackTrace();
                                } finally {
                                    if (is != null) {
                                        is.close();
                                    }

                                    if (fos != null) {
                                        fos.close();
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                isSuccess = false;
                            } finally {
                                // The loading dialog is hidden whatever the outcome of the write.
                                LoadingUtil.hideLoadingDialog();
                            }
                        } else {
                            isSuccess = false;
                            LoadingUtil.hideLoadingDialog();
                        }
                        // On success the step switch is posted to mainHandler, because this code
                        // runs on the download thread.
                        if (isSuccess) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showStepDialog(1);
                                }
                            });
                        } else {
                            ToastUtil.toast(R.string.download_file_fail);
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.toast(R.string.download_file_fail);
                LoadingUtil.hideLoadingDialog();
                com.obririx.utils.LogUtil.e("download error   :" + t.getLocalizedMessage());
            }
        };

        carMonitorService.download(fileUrl).enqueue(callBack);
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. Appending the separator
     * stops a sibling such as "/base2/f" from matching "/base", and a path equal to the base
     * itself also fails.
     */
    private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    /**
     * Runs when an event with this tag is delivered. A reply without "709" moves the dialog back
     * to step 1, but only once a downloaded file exists.
     */
    @Subscriber(tag = "ON_SET_TO_UPDATE_FINISH")
    private void onSetToUpdateFinish(String data) {
        if (!data.contains("709")) {
            if (uploadFile != null) {
                showStepDialog(1);
            }
        }
    }

    /**
     * 上传数据到行车记录仪.
     */
    private void uploadToDvr() {
        // On success the dialog jumps to step 3, which finishes the activity. It then queues
        // UPLOAD_VERSION_FILE_FINISH, whose handler sends the recorder the start-update command.
        FileCallback<Void> callback = new FileCallback<Void>() {
            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                int code = response.code();
                showStepDialog(3);
                com.obririx.utils.LogUtil.e(Tag, "uploadToDvr success code:" + code);
                LoadingUtil.hideLoadingDialog();
                mainHandler.sendEmptyMessage(WhatCode.UPLOAD_VERSION_FILE_FINISH);
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                com.obririx.utils.LogUtil.e(Tag, "uploadToDvr onFailure :" + t.getLocalizedMessage());
                LoadingUtil.hideLoadingDialog();
                ToastUtil.toast(R.string.upload_version_file_fail);
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Percent of bytes sent; for example, 512 of 2048 gives 25. It reaches the
                // progress text through mainHandler so the view is updated on the handler's
                // thread.
                int percent = (int) (progress * 100 / total);
                Message msg = new Message();
                msg.what = WhatCode.UPDATE_VERSION_FILE;
                msg.arg1 = percent;
                if (mainHandler != null) {
                    mainHandler.sendMessage(msg);
                }
                com.obririx.utils.LogUtil.e(Tag, Thread.currentThread().getName() + percent);
            }
        };

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);

        FileRequestBody fileRequestBody = new FileRequestBody<>(requestBody, callback);
        // Sent as a multipart part named "file" with the fixed name "MyFw.bin", whatever fileName
        // was downloaded.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "MyFw.bin", fileRequestBody);

        // Goes through the device service rather than the download client, after step 4 has put
        // the recorder into upload mode.
        Call<Void> call = RetrofitFactory.getDvrService().uploadFile(part);
        call.enqueue(callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) mDialog.dismiss();
        if (mReductionDialog != null) mReductionDialog.dismiss();
    }

    /**
     * Shows one of the four step panels and makes the others INVISIBLE, so they keep their layout
     * space; an index outside 0 to 3 hides all four.
     */
    private void showStepDialog(int index) {
        // firmware upgrade

        if (index == 0) {
            // Step 0 undoes postToUpdate's changes: download progress back to 0%, step buttons 1
            // and 2 shown again, download row hidden.
            tv_download_progress.setText("0%");
            tv_step_1.setVisibility(View.VISIBLE);
            tv_step_2.setVisibility(View.VISIBLE);
            rl_download_progress.setVisibility(View.GONE);
            ll_step_1.setVisibility(View.VISIBLE);
        } else {
            ll_step_1.setVisibility(View.INVISIBLE);
        }

        if (index == 1) {
            ll_step_2.setVisibility(View.VISIBLE);
        } else {
            ll_step_2.setVisibility(View.INVISIBLE);
        }

        if (index == 2) {
            // Resets the upload percent before upload mode is requested.
            tv_upload_progress.setText("0%");
            ll_step_3.setVisibility(View.VISIBLE);
        } else {
            ll_step_3.setVisibility(View.INVISIBLE);
        }

        if (index == 3) {
            ll_step_4.setVisibility(View.VISIBLE);
            // Reaching step 3 closes the hosting activity right after the success toast.
            ToastUtil.toast(R.string.high_version_upload_success);
            getActivity().finish();
        } else {
            ll_step_4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Step buttons 1 and 3 open the Wi-Fi settings, button 2 checks for and downloads an update,
     * and button 4 starts the upload; the close icon only dismisses, keeping any downloaded file.
     */
    private class OnDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_dvr_firmware_step_1) {
                changeNet();
            } else if (view.getId() == R.id.tv_dvr_firmware_step_2) {
                postToUpdate();
            } else if (view.getId() == R.id.tv_dvr_firmware_step_3) {
                changeNet();
            } else if (view.getId() == R.id.tv_dvr_firmware_step_4) {
                // Without a downloaded file the tap is ignored. Otherwise step 2 is shown and the
                // recorder is asked to enter upload mode, and an "ok" reply starts uploadToDvr.
                if (uploadFile != null) {
                    showStepDialog(2);
                    new GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance()
                            .getPool(), "ON_SET_TO_UPDATE_FINISH");
                }
            } else if (view.getId() == R.id.ll_dvr_firmware_upgrade_close) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Opens the system Wi-Fi settings screen; the upgrade continues when the user comes back and
     * taps the next step.
     */
    private void changeNet() {
        Intent mIntent = new Intent();
        mIntent.setAction(Settings.ACTION_WIFI_SETTINGS);
        startActivity(mIntent);
    }

    /**
     * Runs one recorder command per instance for the reset flow. param is saved in doInBackground
     * so onPostExecute knows which reply it got, and each chained step starts a new instance
     * because an AsyncTask runs only once.
     */
    class BackgroundTask extends AsyncTask<String, Void, String> {

        String param = "";

        @Override
        protected String doInBackground(String... strings) {
            URL url = null;
            param = strings[0];
            // Each branch returns the raw reply text, or null when no URL was built or the key
            // matches no branch.
            if (param.equalsIgnoreCase(TASK_STOP_RECORD)) {
                url = CameraCommand.commandCameraRecordUrl();// 停止记录仪录像
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                // A single argument built from "FactoryReset" and "reset" is wrapped in a list and
                // sent to Config.cgi as a set action.
                String argument = CameraCommand.buildArgument("FactoryReset", "reset");
                String[] arguments = new String[1];
                arguments[0] = argument;
                // 恢复出厂设置
                url = CameraCommand.buildRequestUrl("/cgi-bin/Config.cgi",
                        CameraCommand.ACTION_SET, CameraCommand.buildArgumentList(arguments));
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            } else if (param.equalsIgnoreCase(TASK_RECORD_STATUS)) {// 查询记录仪录像状态

                url = CameraCommand.commandCameraStautsUrl();
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            } else if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {// 获取记录仪版本
                url = CameraCommand.commandGetMenuSettingsValuesUrl();
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Non-empty replies are routed by task key; the reset chain runs status query, then an
            // optional stop, then the reset.
            if (s != null && !"".equalsIgnoreCase(s)) {
                if (param.equalsIgnoreCase(TASK_STOP_RECORD)) {
                    if (s != null && s.contains("OK")) {// 停止录像成功
                        // Recording has stopped, so the reset command is sent next.
                        new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance()
                                .getPool(), TASK_REDUCTION_DEVICE);
                    } else {// 停止录像失败
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (mReductionDialog != null && mReductionDialog.isShowing()) {
                            mReductionDialog.dismiss();
                        }
                    }
                } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                    if (s.contains("OK")) {
                        ToastUtil.toast(R.string.reduction_device_success);
                        // The activity is finished only while it is still attached and not
                        // destroyed.
                        if (getActivity() != null && !getActivity().isDestroyed()) {
                            getActivity().finish();
                        }
                    } else {
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (mReductionDialog != null && mReductionDialog.isShowing()) {
                            mReductionDialog.dismiss();
                        }
                    }
                } else if (param.equalsIgnoreCase(TASK_RECORD_STATUS)) {// 记录仪选择恢复出厂后，查询录像状态
                    if (s != null && s.contains("OK")) {
                        if (!TextUtils.isEmpty(s)) {
                            // Case-insensitive search for the recording marker. If it is found,
                            // recording is stopped before the reset; otherwise the reset is sent
                            // directly.
                            int indexOf = s.toLowerCase()
                                    .indexOf("Camera.Preview.MJPEG.status.record=Recording"
                                            .toLowerCase());
                            if (indexOf > -1) {// 行车记录仪正在录像
                                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool
                                        .getInstance().getPool(), TASK_STOP_RECORD);// 发送停止录制信息
                            } else {
                                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool
                                        .getInstance().getPool(), TASK_REDUCTION_DEVICE);
                            }
                        } else {
                            ToastUtil.toast(R.string.reduction_device_fail);
                            if (mReductionDialog != null && mReductionDialog.isShowing()) {
                                mReductionDialog.dismiss();
                            }
                        }
                    } else {// 查询录像状态失败
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (mReductionDialog != null && mReductionDialog.isShowing()) {
                            mReductionDialog.dismiss();
                        }
                    }
                } else if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {// 查询记录仪版本号
                    // A "709" reply counts as failure. Otherwise the reply is handed to the
                    // hosting activity when it is an A60RealTimeViewActivity, and a tip is shown
                    // if that call returns false.
                    if (TextUtils.isEmpty(s) || s.contains("709")) {
                        ToastUtil.toast(R.string.get_dvr_version_failed);
                        return;
                    }
                    if (getActivity() instanceof A60RealTimeViewActivity) {
                        boolean showUpdateVersion = ((A60RealTimeViewActivity) getActivity()).showUpdateVersion(s);
                        if (!showUpdateVersion) {
                            ToastUtil.toast(R.string.update_box_version_tip1);
                        }
                    }
                }
            } else {// s为空
                // For an empty reply only the version and reset tasks show a message; an empty
                // reply to the status or stop task leaves the reset dialog open with no toast.
                if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {
                    ToastUtil.toast(R.string.get_dvr_version_failed);
                    return;
                } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (mReductionDialog != null && mReductionDialog.isShowing()) {
                        mReductionDialog.dismiss();
                    }
                }
            }

        }

    }

    /**
     * 恢复出厂Dialog按钮监听
     */
    private class OnReductionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_reduction_cancel) {// 点击了取消按钮
                if (mReductionDialog != null && mReductionDialog.isShowing()) {
                    mReductionDialog.dismiss();
                }
            } else if (view.getId() == R.id.tv_reduction_sure) {// 点击了确认按钮
                // Confirming does not close the dialog; it stays open until a failure dismisses it
                // or a successful reset finishes the activity.
                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),
                        TASK_RECORD_STATUS);// 查询记录仪状态
            }
        }

    }

    /**
     * 和记录仪交互操作
     */
    public class GetCameraDataAsyncTask extends AsyncTask<String, Integer, String> {
        /**
         * Set from the first parameter in doInBackground and read again in onPostExecute to choose
         * how the reply is handled.
         */
        private String tag;

        @Override
        protected String doInBackground(String... params) {
            URL url = null;
            tag = params[0];
            // An unknown tag leaves url null, so the task returns null and onPostExecute treats it
            // as an empty reply.
            switch (tag) {
                case "ON_GET_CAMERA_MENU_SETTING_FINISH":
                    url = CameraCommand.commandGetMenuSettingsValuesUrl();
                    break;
                case "ON_GET_CAMERA_SD_CARD_DATA_FINISH":
                    url = CameraCommand.commandGetSdInformationValuesUrl();
                    break;
                case "ON_GET_VISION_FINISH":
                    url = CameraCommand.getVersion();
                    break;
                case "ON_SET_TO_UPDATE_FINISH":
                    url = CameraCommand.setUpdateState();
                    break;
                case "ON_START_UPDATE_FINISH":
                    url = CameraCommand.startUpdate();
                    break;
                default:
                    break;
            }
            if (url != null) {
                return CameraCommand.sendRequest(url);
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // For an empty reply only the two upgrade commands report a failure; the other tags
            // are ignored.
            if (TextUtils.isEmpty(s)) {
                switch (tag) {
                    case "ON_GET_CAMERA_MENU_SETTING_FINISH":
                        break;
                    case "ON_GET_CAMERA_SD_CARD_DATA_FINISH":
                        break;
                    case "ON_GET_VISION_FINISH":
                        break;
                    case "ON_SET_TO_UPDATE_FINISH":
                        ToastUtil.toast(R.string.change_upload_mode_fail);
                        break;
                    case "ON_START_UPDATE_FINISH":
                        ToastUtil.toast(R.string.finish_upload_mode_fail);
                        break;
                    default:
                        break;
                }
            } else {
                switch (tag) {
                    case "ON_GET_CAMERA_MENU_SETTING_FINISH":
                        break;
                    case "ON_GET_CAMERA_SD_CARD_DATA_FINISH":
                        break;
                    case "ON_GET_VISION_FINISH":
                        break;
                    case "ON_SET_TO_UPDATE_FINISH":// 切换为上传模式
                        // Upload mode counts as accepted when the reply contains "ok" in any
                        // letter case; only then does the file upload begin.
                        if (s.toLowerCase().indexOf("ok") > -1) {
                            uploadToDvr();
                        } else {
                            ToastUtil.toast(R.string.change_upload_mode_fail);
                        }
                        break;
                    // A reply to the start-update command needs no further handling here.
                    case "ON_START_UPDATE_FINISH":
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
