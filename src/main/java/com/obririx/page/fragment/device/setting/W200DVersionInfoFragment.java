/*
 * Shows the firmware version reported by a W200D dashcam, downloads and installs newer firmware,
 * and runs a factory reset, using HTTP calls to the device and to a server. The version text
 * arrives through the ON_GET_VISION_FINISH event and fills the shared version field, which
 * postToUpdate later compares with the server's entry. The upgrade dialog walks through four step
 * layouts: a newer server build is downloaded by download into uploadFile, step 4 sends that file
 * to the device with uploadToDvr, and success finishes the host activity. The reset dialog chains
 * BackgroundTask runs: record status, then stop recording if needed, then the reset command.
 */
package com.obririx.page.fragment.device.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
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
import retrofit2.Response;

/**
 * Views, dialogs and the handler are created in findViews, initView and initData, and the dialog
 * methods use those views without null checks, so initView and initData must have run before any
 * dialog step.
 */
public class W200DVersionInfoFragment extends BaseFragment {

    /**
     * Log tag taken from the runtime class name and used by most of the log calls here.
     */
    public String Tag = getClass().getSimpleName();

    private TextView versionTv;

    /**
     * Firmware version string parsed from the device reply. It stays empty until the
     * ON_GET_VISION_FINISH event sets it, and while it has no underscore postToUpdate reports that
     * no update is needed.
     */
    private String version = "";
    private Dialog mDialog = null;
    private Dialog mReductionDialog = null;
    private LinearLayout ll_step_1 = null;
    private LinearLayout ll_step_2 = null;
    private LinearLayout ll_step_3 = null;
    private LinearLayout ll_step_4 = null;
    /**
     * Upload percentage text, written by mainHandler when uploadToDvr reports progress and reset
     * to 0% by showStepDialog(2).
     */
    private TextView tv_upload_progress = null;
    /**
     * Download percentage text, updated once per read chunk in download and reset to 0% by
     * showStepDialog(0).
     */
    private TextView tv_download_progress = null;
    private TextView tv_step_1 = null;
    private TextView tv_step_2 = null;
    private TextView tv_step_3 = null;
    private TextView tv_step_4 = null;
    private OnDialogClickListener onDialogClickListener = null;
    private ImageView iv_dialog_close = null;
    private RelativeLayout rl_download_progress = null;
    /**
     * Created in initData. It carries upload progress messages, plus the download progress and
     * step-change runnables, from worker threads back to its looper.
     */
    private Handler mainHandler = null;
    private LinearLayout ll_reduction_device_software = null;
    private TextView tv_reduction_sure = null;
    private TextView tv_reduction_cancel = null;
    /**
     * Command keys handed to BackgroundTask. doInBackground and onPostExecute match them
     * case-insensitively to choose the device request and what follows its reply.
     */
    private final String TASK_STOP_RECORD = "TASK_STOP_RECORD";
    private final String TASK_REDUCTION_DEVICE = "TASK_REDUCTION_DEVICE";
    private final String TASK_RECORD_STATUS = "TASK_RECORD_STATUS";
    private final String TASK_GET_DVR_VERSION = "TASK_GET_DVR_VERSION";

    private BaseDialogBuilder.BaseDialog checkToUpdateDialog;
    /**
     * Downloaded firmware file. It is set only after a download body has been fully written and
     * flushed, and both step 4 and onSetToUpdateFinish require it to be non-null.
     */
    private File uploadFile;
    private DvrDeviceEntity selectedDvr;

    /**
     * Location and name of the server's firmware file, copied from the version entry just before
     * download reads them.
     */
    private String fileUrl;
    private String fileName;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_version_info_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        versionTv = rootView.findViewById(R.id.tv_version);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        /* 软件升级对话框 */
        mDialog = new Dialog(getContext(), R.style.DialogTheme);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mView = mInflater.inflate(R.layout.dvr_firmware_upgrade_dialog, null);
        // Outside touches do not close the dialog, and its window is fullscreen.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.setContentView(mView);
        ll_step_1 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_1);
        ll_step_2 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_2);
        ll_step_3 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_3);
        ll_step_4 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_4);
        tv_upload_progress = mView.findViewById(R.id.tv_update_progress);
        tv_download_progress = mView.findViewById(R.id.tv_download_progress);
        // One listener serves the four step buttons and the close icon, dispatching on view id.
        onDialogClickListener = new OnDialogClickListener();
        tv_step_1 = mView.findViewById(R.id.tv_dvr_firmware_step_1);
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
        /* 还原对话框 */
        ll_reduction_device_software = mView.findViewById(R.id.ll_reduction_device_software);
        mReductionDialog = new Dialog(getContext(), R.style.DialogTheme);
        View mReductionView = mInflater.inflate(R.layout.dvr_reduction_software_layout, null);
        mReductionDialog.setCanceledOnTouchOutside(false);
        mReductionDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mReductionDialog.setContentView(mReductionView);
        tv_reduction_sure = mReductionView.findViewById(R.id.tv_reduction_sure);
        tv_reduction_cancel = mReductionView.findViewById(R.id.tv_reduction_cancel);
        // The confirm and cancel buttons share one listener that dispatches on view id.
        OnReductionClickListener reductionClickListener = new OnReductionClickListener();
        tv_reduction_sure.setOnClickListener(reductionClickListener);
        tv_reduction_cancel.setOnClickListener(reductionClickListener);
    }

    @Override
    protected void initData() {
        super.initData();
        // The last chosen DVR is stored as JSON in preferences. An empty string or a parse failure
        // leaves selectedDvr null, and the exception is swallowed.
        String dvrJson = SpUtil.getString("default_dvr_device", "");
        try {
            selectedDvr = new Gson().fromJson(dvrJson, DvrDeviceEntity.class);
        } catch (Exception e) {
        }
        // A Handler built without an explicit looper binds to the thread running initData. It
        // reacts only to UPDATE_VERSION_FILE, writing arg1 as a percentage; for example, arg1 40
        // shows 40%.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.UPDATE_VERSION_FILE && tv_upload_progress != null) {
                    tv_upload_progress.setText(msg.arg1 + "%");
                }
            }
        };
    }

    /**
     * Butter Knife binding for the reset entry and the check-version button on the fragment
     * layout.
     */
    @OnClick({R.id.ll_reduction_device_software, R.id.tv_update_version})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_reduction_device_software:
                // The isShowing check avoids calling show on a dialog that is already visible.
                if (mReductionDialog != null && !mReductionDialog.isShowing()) {
                    mReductionDialog.show();
                }
                break;
            case R.id.tv_update_version:
                // Queries the device menu settings on a pool thread. onPostExecute then passes the
                // reply to the host activity's showUpdateVersion.
                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), new String[]{TASK_GET_DVR_VERSION});
                break;
        }
    }

    /**
     * Requests the latest W200D firmware entry from the server and compares it with version. The
     * download path opens only when the server build is newer; every other outcome ends in a toast
     * and hides the loading dialog.
     */
    private void postToUpdate() {
        String type = Type.DvrType.W200D.getVal();
        RetrofitFactory.getCarMonitorService()
                .getDvrVersion("2", type)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<DvrVersionEntity>() {
                    @Override
                    public void onSuccess(DvrVersionEntity entity) {
                        // Both strings must contain an underscore. Each is split on it, the parts
                        // before the underscore must match ignoring case, and the parts after it
                        // are compared as integers. Example: server W200D_105 against local
                        // W200D_103 gives 105 > 103, so the download starts. Equal builds, a
                        // different prefix, or a missing or non-numeric suffix all reach the
                        // no-update toast, because the exception is caught.
                        if (entity != null && version != null &&
                                entity.getVersionNo().indexOf("_") > -1 &&
                                version.indexOf("_") > -1) {
                            String[] netVersion = entity.getVersionNo().split("_");
                            String[] localVersion = version.split("_");
                            if (netVersion[0].equalsIgnoreCase(localVersion[0])) {
                                try {
                                    int net = Integer.valueOf(netVersion[1]);
                                    int lcoal = Integer.valueOf(localVersion[1]);
                                    if (net > lcoal) {
                                        // Replaces the step 1 buttons with the download progress
                                        // row. The return skips the toast and leaves the loading
                                        // dialog up; download hides it later.
                                        tv_step_1.setVisibility(View.GONE);
                                        tv_step_2.setVisibility(View.GONE);
                                        rl_download_progress.setVisibility(View.VISIBLE);
                                        showCheckToUpdateDialog(entity);
                                        return;
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                        ToastUtil.toast(getString(R.string.need_not_to_update));
                        LoadingUtil.hideLoadingDialog();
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
     * Shows the upgrade dialog if it is hidden, then records the file URL and name from the entry
     * and starts download. A null entry only shows the dialog.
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

    @Subscriber(tag = "ON_GET_VISION_FINISH")
    private void getVisionFinish(String result) {
        // A result containing 709 is ignored. Otherwise the value after FWversion= becomes
        // version, with 0.0 passed to the parser as its default, and is shown with a V prefix.
        if (!result.contains("709")) {
            version = CameraCommand.normalParseResult(result, "FWversion=", "0.0");
            versionTv.setText("V " + version);
        }
    }

    /**
     * Fetches fileUrl with a client sending the default WebView user agent, then streams the
     * response body into fileName under the app directory on a new thread.
     */
    private void download() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("User-Agent", WebSettings.getDefaultUserAgent(getActivityForNotNull()));
        headers.put("Content-Type", "");

        RetrofitClient.getInstance(getActivityForNotNull(), "", headers)
                .create(CarMonitorService.class)
                .download(fileUrl)
                .enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Disk writing runs on its own thread, while progress and the step change
                        // go back through mainHandler.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean flag = true;
                                if (response.isSuccessful()) {
                                    try {
                                        String appDirectory = String.valueOf(DeviceTools.getAppDirectory(getActivityForNotNull()));
                                        // The server-supplied name is resolved against the app
                                        // directory and rejected if its canonical path leaves that
                                        // directory, for example ../x, before any byte is written.
                                        File file = new File(appDirectory + File.separator + fileName);
                                        if (!isInsideDirectory(new File(appDirectory), file)) {
                                            throw new IOException("Invalid file name: " + fileName);
                                        }
                                        InputStream inputStream = null;
                                        OutputStream outputStream = null;
                                        try {
                                            // 4 << 20 gives a 4 MiB read buffer.
                                            byte[] buffer = new byte[4 << 20];
                                            int readLen;
                                            long fileSize;
                                            long fileSizeDownloaded;
                                            fileSize = response.body().contentLength();
                                            fileSizeDownloaded = 0;

                                            inputStream = response.body().byteStream();
                                            outputStream = new FileOutputStream(file);

                                            while (true) {
                                                readLen = inputStream.read(buffer);

                                                if (readLen == -1) {
                                                    break;
                                                }

                                                outputStream.write(buffer, 0, readLen);
                                                fileSizeDownloaded += readLen;
                                                // contentLength is -1 when the size is unknown, so
                                                // progress then stays 0. Example: 500,000 of
                                                // 2,000,000 bytes gives 100*500000/2000000 = 25. The
                                                // product is computed in long, so large files do not
                                                // overflow int before the division.
                                                int percent = fileSize > 0 ? (int) (100 * fileSizeDownloaded / fileSize) : 0;
                                                LogUtil.E(Tag, percent + "%");
                                                // percent is a new local on each pass, so each
                                                // posted runnable shows the value for its own chunk.
                                                mainHandler.post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        tv_download_progress.setText(percent + "%");
                                                    }
                                                });
                                            }
                                            outputStream.flush();
                                            // Reached only after the read loop ends and the stream
                                            // is flushed; a read or write error skips this
                                            // assignment.
                                            uploadFile = file;
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            flag = false;
                                        } finally {
                                            if (inputStream != null) {
                                                inputStream.close();
                                            }
                                            if (outputStream != null) {
                                                outputStream.close();
                                            }
                                        }
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        flag = false;
                                    } finally {
                                        // The loading dialog is hidden whether the write succeeded
                                        // or not.
                                        LoadingUtil.hideLoadingDialog();
                                    }
                                } else {
                                    flag = false;
                                    LoadingUtil.hideLoadingDialog();
                                }

                                // Success moves the dialog to step index 1 on the handler's
                                // thread; any failure only shows a toast.
                                if (flag) {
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
                });
    }

    /**
     * Both paths are made canonical first, which resolves .. and symbolic links. The separator is
     * appended before the prefix test so that, with base /data/app, a sibling path like
     * /data/app2/x is not accepted.
     */
    private static boolean isInsideDirectory(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        return file.getCanonicalPath().startsWith(basePath);
    }

    @Subscriber(tag = "ON_SET_TO_UPDATE_FINISH")
    private void onSetToUpdateFinish(String result) {
        // The upgrade dialog moves to step index 1 only when the result lacks 709 and a firmware
        // file has already been downloaded.
        if (!result.contains("709") && uploadFile != null) {
            showStepDialog(1);
        }
    }

    /**
     * Sends uploadFile to the device as a multipart part named file under a fixed file name. The
     * same callback object wraps the request body and receives the enqueued call's result, and its
     * onLoading turns progress into handler messages.
     */
    private void uploadToDvr() {
        FileCallback<Void> callback = new FileCallback<Void>() {
            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                // Any response that reaches onSuccess moves to step index 3, which shows a success
                // toast and finishes the activity. The status code is only logged.
                int code = response.code();
                showStepDialog(3);
                com.obririx.utils.LogUtil.e(Tag, "uploadToDvr success code:" + code);
                LoadingUtil.hideLoadingDialog();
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
                // Example: 3,000,000 of 12,000,000 bytes gives 25. The message carries it in arg1
                // to mainHandler, which writes 25% into tv_upload_progress.
                int percent = (int) (100 * progress / total);
                Message msg = new Message();
                msg.what = WhatCode.UPDATE_VERSION_FILE;
                msg.arg1 = percent;
                if (mainHandler != null) {
                    mainHandler.sendMessage(msg);
                }
                com.obririx.utils.LogUtil.e(Tag, Thread.currentThread().getName() + percent);
            }
        };
        // uploadFile must be non-null here; the step 4 button checks this before calling.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
        FileRequestBody fileRequestBody = new FileRequestBody<>(requestBody, callback);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "SGKS_680X.bin", fileRequestBody);
        RetrofitFactory.getDvrService().uploadSGKFile(part).enqueue(callback);
    }

    @Override
    public void onDestroyView() {
        // Both dialogs are dismissed when the view goes, so they do not stay on screen after the
        // fragment's views are gone.
        super.onDestroyView();
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mReductionDialog != null) {
            mReductionDialog.dismiss();
        }
    }

    /**
     * Shows only the layout for step idx (0 to 3) and sets the other three to INVISIBLE, so they
     * keep their space. An idx outside 0 to 3 hides all four.
     */
    private void showStepDialog(int idx) {
        if (idx == 0) {
            // Step 0 resets the download row and brings back the two step 1 buttons that
            // postToUpdate hid.
            tv_download_progress.setText("0%");
            tv_step_1.setVisibility(View.VISIBLE);
            tv_step_2.setVisibility(View.VISIBLE);
            rl_download_progress.setVisibility(View.GONE);
            ll_step_1.setVisibility(View.VISIBLE);
        } else {
            ll_step_1.setVisibility(View.INVISIBLE);
        }

        if (idx == 1) {
            ll_step_2.setVisibility(View.VISIBLE);
        } else {
            ll_step_2.setVisibility(View.INVISIBLE);
        }

        if (idx == 2) {
            // The upload text restarts at 0% before uploadToDvr sends progress.
            tv_upload_progress.setText("0%");
            ll_step_3.setVisibility(View.VISIBLE);
        } else {
            ll_step_3.setVisibility(View.INVISIBLE);
        }

        if (idx == 3) {
            ll_step_4.setVisibility(View.VISIBLE);
            // Step 3 ends the flow by showing a toast and finishing the host activity.
            ToastUtil.toast(R.string.high_version_upload_success);
            getActivity().finish();
        } else {
            ll_step_4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Opens the system Wi-Fi settings screen through the settings action string.
     */
    private void changeNet() {
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.WIFI_SETTINGS");
        startActivity(mIntent);
    }

    /**
     * Each instance runs one device command. doInBackground picks the request from the task key
     * and keeps the key in param, and onPostExecute reads param to handle the reply and may start
     * the next task. The reset chain is RECORD_STATUS, then STOP_RECORD if the device reports
     * recording, then REDUCTION_DEVICE.
     */
    class BackgroundTask extends AsyncTask<String, Void, String> {

        String param = "";

        @Override
        protected String doInBackground(String... strings) {
            param = strings[0];
            if (param.equalsIgnoreCase(TASK_STOP_RECORD)) {
                URL url = CameraCommand.commandCameraRecordUrl();
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) { /* 还原 */
                // Builds a Config.cgi set request carrying a FactoryReset=reset argument.
                String[] arguments = {CameraCommand.buildArgument("FactoryReset", "reset")};
                URL url = com.obririx.utils.net.CameraCommand.buildRequestUrl("/cgi-bin/Config.cgi", CameraCommand.ACTION_SET, CameraCommand.buildArgumentList(arguments));
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            } else if (param.equalsIgnoreCase(TASK_RECORD_STATUS)) {
                URL url = CameraCommand.commandCameraStautsUrl();
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            } else if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {
                URL url = CameraCommand.commandGetMenuSettingsValuesUrl();
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            }
            // Returns null when no URL could be built or the key matches none of the four tasks;
            // onPostExecute treats null like an empty reply.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (result != null && !"".equalsIgnoreCase(result)) {
                if (param.equalsIgnoreCase(TASK_STOP_RECORD)) {
                    // When stopping recording succeeds, the reset itself follows. Otherwise the
                    // reset dialog closes with a failure toast.
                    if (result != null && result.contains("OK")) {
                        new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), new String[]{TASK_REDUCTION_DEVICE});
                    } else {
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (W200DVersionInfoFragment.this.mReductionDialog != null && W200DVersionInfoFragment.this.mReductionDialog.isShowing()) {
                            W200DVersionInfoFragment.this.mReductionDialog.dismiss();
                        }
                    }
                } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                    if (result.contains("OK")) {
                        ToastUtil.toast(R.string.reduction_device_success);
                        // A successful reset closes the host activity if it still exists and is
                        // not destroyed.
                        if (W200DVersionInfoFragment.this.getActivity() != null && !W200DVersionInfoFragment.this.getActivity().isDestroyed()) {
                            W200DVersionInfoFragment.this.getActivity().finish();
                        }
                    } else {
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (W200DVersionInfoFragment.this.mReductionDialog != null && W200DVersionInfoFragment.this.mReductionDialog.isShowing()) {
                            W200DVersionInfoFragment.this.mReductionDialog.dismiss();
                        }
                    }
                } else if (param.equalsIgnoreCase(TASK_RECORD_STATUS)) {
                    if (result != null && result.contains("OK")) {
                        if (!TextUtils.isEmpty(result)) {
                            // Case-insensitive search for the recording flag. A reply containing
                            // Camera.Preview.MJPEG.status.record=Recording sends STOP_RECORD
                            // first; any other OK reply goes straight to the reset.
                            if (result.toLowerCase().indexOf("Camera.Preview.MJPEG.status.record=Recording".toLowerCase()) > -1) {
                                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), new String[]{TASK_STOP_RECORD});
                            } else {
                                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), new String[]{TASK_REDUCTION_DEVICE});
                            }
                        } else {
                            ToastUtil.toast(R.string.reduction_device_fail);
                            if (W200DVersionInfoFragment.this.mReductionDialog != null && W200DVersionInfoFragment.this.mReductionDialog.isShowing()) {
                                W200DVersionInfoFragment.this.mReductionDialog.dismiss();
                            }
                        }
                    } else {
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (W200DVersionInfoFragment.this.mReductionDialog != null && W200DVersionInfoFragment.this.mReductionDialog.isShowing()) {
                            W200DVersionInfoFragment.this.mReductionDialog.dismiss();
                        }
                    }
                } else if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {
                    if (!TextUtils.isEmpty(result) && !result.contains("709")) {
                        // The raw reply is passed on only when the host is
                        // A60RealTimeViewActivity. A false return from showUpdateVersion shows a
                        // tip toast, and with any other host nothing is shown.
                        if (W200DVersionInfoFragment.this.getActivity() instanceof A60RealTimeViewActivity) {
                            if (!((A60RealTimeViewActivity) W200DVersionInfoFragment.this.getActivity()).showUpdateVersion(result)) {
                                ToastUtil.toast(R.string.update_box_version_tip1);
                            }
                        }
                    } else {
                        ToastUtil.toast(R.string.get_dvr_version_failed);
                    }
                }
            } else {
                // For an empty or null reply, only the version query and the reset command show a
                // failure. STOP_RECORD and RECORD_STATUS end with no toast, and the reset dialog
                // stays open.
                if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {
                    ToastUtil.toast(R.string.get_dvr_version_failed);
                } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (W200DVersionInfoFragment.this.mReductionDialog != null && W200DVersionInfoFragment.this.mReductionDialog.isShowing()) {
                        W200DVersionInfoFragment.this.mReductionDialog.dismiss();
                    }
                }
            }
        }
    }

    /**
     * Dispatches the upgrade dialog's buttons by id. Steps 1 and 3 open Wi-Fi settings, step 2
     * runs the version check and download, step 4 uploads the downloaded file, and the close icon
     * dismisses the dialog.
     */
    private class OnDialogClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_dvr_firmware_step_1) {
                changeNet();
            } else if (v.getId() == R.id.tv_dvr_firmware_step_2) {
                postToUpdate();
            } else if (v.getId() == R.id.tv_dvr_firmware_step_3) {
                changeNet();
            } else if (v.getId() == R.id.tv_dvr_firmware_step_4) {
                // Step 4 does nothing until a file has been downloaded. Otherwise it shows the
                // upload layout with 0% before the upload starts.
                if (uploadFile != null) {
                    showStepDialog(2);
                    uploadToDvr();
                }
            } else if (v.getId() == R.id.ll_dvr_firmware_upgrade_close) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * Cancel closes the reset dialog. Confirm starts the chain with a record status query, so a
     * recording device is stopped before the reset command is sent.
     */
    private class OnReductionClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_reduction_cancel) {
                if (mReductionDialog != null && mReductionDialog.isShowing()) {
                    mReductionDialog.dismiss();
                }
            } else if (v.getId() == R.id.tv_reduction_sure) {
                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), new String[]{TASK_RECORD_STATUS});
            }
        }
    }
}
