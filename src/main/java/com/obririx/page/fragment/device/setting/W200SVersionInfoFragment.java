/*
 * Shows the recording device's firmware version and runs two device flows: a firmware upgrade and
 * a factory reset. The version arrives as an event-bus reply and is kept in version. postToUpdate
 * compares it with the server's newest W200S release and, when the server is ahead, downloads the
 * file into the app directory and stores it in uploadFile. The upgrade dialog then walks the user
 * through its step panels to upload that file to the device, with progress handed to the main
 * thread through mainHandler. The reset runs as a chain of BackgroundTask requests: record status,
 * then stop recording if needed, then factory reset.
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
 * W200的版本信息页面
 *
 */
public class W200SVersionInfoFragment extends BaseFragment {

    private TextView versionTv;
    public String Tag = this.getClass().getSimpleName();

    /**
     * Stays empty until ON_GET_VISION_FINISH delivers a reply, and postToUpdate needs an
     * underscore in it, so no upgrade is offered before that.
     */
    private String version = "";
    private BaseDialogBuilder.BaseDialog checkToUpdateDialog;

    /**
     * Upgrade dialog holding the four step panels. It is built once in initView and reused for
     * every attempt.
     */
    private Dialog mDialog = null;
    private Dialog mReductionDialog = null;
    /**
     * Step panels toggled by showStepDialog: the panel for the current step is VISIBLE and the
     * other three are INVISIBLE, so they keep their layout space.
     */
    private LinearLayout ll_step_1 = null;
    private LinearLayout ll_step_2 = null;
    private LinearLayout ll_step_3 = null;
    private LinearLayout ll_step_4 = null;
    /**
     * Upload percent is set from handler messages; download percent is set by runnables posted
     * from the download thread.
     */
    private TextView tv_upload_progress = null;
    private TextView tv_download_progress = null;
    private TextView tv_step_1 = null;
    private TextView tv_step_2 = null;
    private TextView tv_step_3 = null;
    private TextView tv_step_4 = null;
    private OnDialogClickListener onDialogClickListener = null;
    private ImageView iv_dialog_close = null;
    private RelativeLayout rl_download_progress = null;
    /**
     * Created in initData and used by the download thread and the upload callback to reach the
     * thread that created it. It is null before initData, which is why onLoading checks it.
     */
    private Handler mainHandler = null;
    private LinearLayout ll_reduction_device_software = null;
    private TextView tv_reduction_sure = null;
    private TextView tv_reduction_cancel = null;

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
        // The views found below are the ones showStepDialog and the progress updates touch later,
        // so both dialogs must exist before any click or network reply arrives.
        mDialog = new Dialog(getContext(), R.style.DialogTheme);
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mView = mInflater.inflate(R.layout.dvr_firmware_upgrade_dialog, null);
        mDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不消失
        // Both dialogs use the full-screen window flag, so they cover the status bar as well.
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.setContentView(mView);
        ll_step_1 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_1);
        ll_step_2 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_2);
        ll_step_3 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_3);
        ll_step_4 = mView.findViewById(R.id.ll_dvr_firmware_upgrade_step_4);
        tv_upload_progress = mView.findViewById(R.id.tv_update_progress);
        tv_download_progress = mView.findViewById(R.id.tv_download_progress);
        onDialogClickListener = new OnDialogClickListener();
        tv_step_1 = mView.findViewById(R.id.tv_dvr_firmware_step_1);
        // One listener serves all four step buttons and the close icon, and tells them apart by
        // view id.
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
        ll_reduction_device_software = mView.findViewById(R.id.ll_reduction_device_software);
        mReductionDialog = new Dialog(getContext(), R.style.DialogTheme);
        View mReductionView = mInflater.inflate(R.layout.dvr_reduction_software_layout, null);
        mReductionDialog.setCanceledOnTouchOutside(false);// 点击Dialog外部不消失
        mReductionDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mReductionDialog.setContentView(mReductionView);
        tv_reduction_sure = mReductionView.findViewById(R.id.tv_reduction_sure);
        tv_reduction_cancel = mReductionView.findViewById(R.id.tv_reduction_cancel);
        // The confirm and cancel buttons share one listener, which tells them apart by id.
        OnReductionClickListener reductionClickListener = new OnReductionClickListener();
        tv_reduction_sure.setOnClickListener(reductionClickListener);
        tv_reduction_cancel.setOnClickListener(reductionClickListener);
    }

    @OnClick({R.id.tv_update_version, R.id.ll_reduction_device_software})
    protected void onClick(View view) {
        // The version button only sends the device query. The reply is judged in
        // BackgroundTask.onPostExecute under TASK_GET_DVR_VERSION, not here.
        switch (view.getId()) {
            case R.id.tv_update_version:
                // 更新版本
                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_GET_DVR_VERSION);
                break;
            case R.id.ll_reduction_device_software:
                // 还原设备软件
                if (mReductionDialog != null && !mReductionDialog.isShowing()) {
                    mReductionDialog.show();
                }
                break;
        }
    }

    private DvrDeviceEntity selectedDvr;

    @Override
    protected void initData() {
        super.initData();
        // Reads the stored default device as JSON. An empty string leaves selectedDvr null, and
        // malformed JSON throws, which the empty catch swallows.
        String dvrJson = SpUtil.getString("default_dvr_device", "");
        try {
            selectedDvr = new Gson().fromJson(dvrJson, DvrDeviceEntity.class);
        } catch (Exception ex) {

        }
        // No-arg Handler, bound to the looper of the thread that runs initData. It reacts only to
        // UPDATE_VERSION_FILE and shows arg1 as a percent; other message codes are ignored.
        mainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == WhatCode.UPDATE_VERSION_FILE) {
                    if (tv_upload_progress != null) {
                        tv_upload_progress.setText(msg.arg1 + "%");
                    }
                }
            }
        };
    }

    private void postToUpdate() {
        // Asks the server for the newest release of the W200S type. The literal "2" is passed
        // through unchanged.
        String type = Type.DvrType.W200S.getVal();
        RetrofitFactory.getCarMonitorService()
                .getDvrVersion("2", type)
                .compose(RetrofitClient.<DvrVersionEntity>schedulersTransformer())
                .subscribe(new SimpleSubscriber<DvrVersionEntity>() {
                    @Override
                    public void onSuccess(DvrVersionEntity result) {
                        // Both strings must contain an underscore. After split, index 0 is the
                        // text before the first underscore and index 1 the text between the first
                        // and second, so "V1_12_3" yields "12".
                        if (result != null && version != null && result.getVersionNo().indexOf("_") > -1 && version.indexOf("_") > -1) {
                            String[] onlineV = result.getVersionNo().split("_");
                            String[] localV = version.split("_");
                            // Prefixes must match ignoring case before numbers are compared. Local
                            // "v1_12" against online "V1_15" gives 15 > 12 and starts an upgrade.
                            // Against "V2_15" it falls through to the no-update toast.
                            if (onlineV[0].equalsIgnoreCase(localV[0])) {
                                try {
                                    // A second piece that is not an integer throws
                                    // NumberFormatException. The empty catch swallows it and the
                                    // no-update toast follows.
                                    int online = Integer.valueOf(onlineV[1]);
                                    int local = Integer.valueOf(localV[1]);
                                    if (online > local) {
                                        // Replaces the step-1 buttons with the download progress
                                        // row, while panel 1 itself stays shown during the
                                        // download.
                                        tv_step_1.setVisibility(View.GONE);
                                        tv_step_2.setVisibility(View.GONE);
                                        rl_download_progress.setVisibility(View.VISIBLE);
                                        showCheckToUpdateDialog(result);
                                        return;
                                    }
                                } catch (Exception ex) {

                                }
                            }
                        }
                        // Reached by every path that does not return early: null result, no
                        // underscore, different prefix, equal or older number, or a parse failure.
                        ToastUtil.toast(getString(R.string.need_not_to_update));
                        LoadingUtil.hideLoadingDialog();
                    }

                    @Override
                    public boolean onFail(String error) {
                        // A server error is logged and toasted, and the loading dialog is closed
                        // so the screen does not stay blocked.
                        LogUtil.E(Tag, error);
                        ToastUtil.toast(R.string.get_version_compare_fail);
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Set from the server result in showCheckToUpdateDialog and read by download. fileName also
     * becomes the local file name.
     */
    private String fileUrl;
    private String fileName;

    /**
     * 显示开始升级的提示框
     *
     * @param result
     */
    private void showCheckToUpdateDialog(DvrVersionEntity result) {
        // Opens the upgrade dialog and starts the download. With a null result the dialog still
        // opens, but no download begins.
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
        if (result != null) {
            fileUrl = result.getFileUrl();
            fileName = result.getFileName();
            download();
        }
    }

    /**
     * 接收获取到的设备版本信息
     *
     * @param s
     */
    @Subscriber(tag = "ON_GET_VISION_FINISH")
    private void getVisionFinish(String s) {
        // Replies containing "709" are skipped, so version and the label keep their previous
        // values. Otherwise the text after "FWversion=" is taken, with "0.0" passed as the
        // fallback.
        if (!s.contains("709")) {
            version = CameraCommand.normalParseResult(s, "FWversion=", "0.0");
            versionTv.setText("V " + version);
        }
    }

    /**
     * Set only after a download is fully written and flushed. The step-4 click and
     * onSetToUpdateFinish require it, and uploadToDvr sends it.
     */
    private File uploadFile;

    private void download() {

        // Builds a one-off client with an empty base URL, so fileUrl must be a full address. It
        // sends the platform WebView user agent.
        HashMap<String, String> headers = new HashMap<>();
        String userAgent = WebSettings.getDefaultUserAgent(getActivityForNotNull());
        headers.put("User-Agent", userAgent);
        headers.put("Content-Type", "");
        RetrofitClient retrofitClient = RetrofitClient.getInstance(getActivityForNotNull(), "", headers);
        CarMonitorService downloadFileService = retrofitClient.create(CarMonitorService.class);
        Call<ResponseBody> call = downloadFileService.download(fileUrl);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The body is copied on a new thread so the blocking stream reads do not run on
                // the callback's thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isSuccess = false;
                        if (response.isSuccessful()) {
                            InputStream is = null;
                            // A 4 MB buffer is reused for every read. Only the len bytes returned
                            // by each read are written and counted.
                            byte[] buf = new byte[1024 * 1024 * 4];
                            int len = 0;
                            FileOutputStream fos = null;
                            try {
                                // Both paths come from the same app directory. f is that directory
                                // joined with the server-supplied fileName.
                                File dir = new File(String.valueOf(DeviceTools.getAppDirectory(getActivityForNotNull())));
                                File f = new File(DeviceTools.getAppDirectory(getActivityForNotNull()) + File.separator + fileName);
                                // A null name is rejected. So is a name whose canonical path
                                // leaves the app directory, such as "../x". Either case throws and
                                // ends in the download-failure toast.
                                if (fileName == null || !isInsideDirectory(dir, f)) {
                                    throw new IOException("Invalid file name: " + fileName);
                                }
                                // A response can only arrive as successful when it has a body, so
                                // resBody is read without a null check.
                                ResponseBody resBody = response.body();
                                long total = resBody.contentLength();
                                long sum = 0;
                                is = resBody.byteStream();
                                fos = new FileOutputStream(f);
                                while ((len = is.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    sum += len;
                                    // Percent of bytes received against the declared length. For example,
                                    // 2 MB read of an 8 MB body gives 2 * 100 / 8 = 25; with no declared
                                    // length it stays 0.
                                    int progress = total > 0 ? (int) (sum * 100 / total) : 0;
                                    LogUtil.E(Tag, progress + "%");
                                    // One runnable is posted per chunk. progress is a fresh local
                                    // in each pass, so each runnable shows the value from its own
                                    // read.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_download_progress.setText(progress + "%");
                                        }
                                    });
                                }
                                fos.flush();
                                // Published only after the whole stream has been copied and
                                // flushed, so a partial file never becomes uploadFile.
                                uploadFile = f;
                                // 下载完成
                                isSuccess = true;
                            } catch (IOException e) {
                                e.printStackTrace();
                                isSuccess = false;
                            } finally {
                                // Both streams are closed in finally. A failure while closing also
                                // turns the result into the failure toast.
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        isSuccess = false;
                                    }
                                }
                                if (fos != null) {
                                    try {
                                        fos.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        isSuccess = false;
                                    }
                                }
                                // The loading dialog is hidden on every path: success, failure,
                                // and a non-successful HTTP status.
                                LoadingUtil.hideLoadingDialog();
                            }
                        } else {
                            LoadingUtil.hideLoadingDialog();
                        }
                        if (isSuccess) {
                            // A successful download moves the dialog to panel 2 (step 1) on
                            // mainHandler's thread.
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
                // Network-level failure: toast the failure, drop the loading dialog, and log the
                // cause.
                ToastUtil.toast(R.string.download_file_fail);
                LoadingUtil.hideLoadingDialog();
                com.obririx.utils.LogUtil.e("download error   :" + t.getLocalizedMessage());
            }
        });
    }

    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        // Canonical paths resolve "." and ".." (and symlinks). A trailing separator is added so
        // that a sibling such as "/a/app2/f" does not pass the prefix test for base "/a/app". The
        // directory's own path fails the test as well.
        String base = dir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Subscriber(tag = "ON_SET_TO_UPDATE_FINISH")
    private void onSetToUpdateFinish(String s) {
        // Returns to panel 2 only after a download has produced uploadFile and the reply lacks
        // "709".
        if (!s.contains("709") && uploadFile != null) {
            showStepDialog(1);
        }
    }

    /**
     * Precondition: uploadFile is non-null, which the step-4 click checks. FileRequestBody wraps
     * the file body so that writing it reports onLoading to fileCallback. The same callback then
     * receives the final response.
     */
    private void uploadToDvr() {
        FileCallback<Void> fileCallback = new FileCallback<Void>() {
            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                // The status code is only logged. showStepDialog(3) runs for whatever response
                // arrives, and it finishes the activity.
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
                // Multiplies in long before the cast. For example, 3,000,000 of 12,000,000 bytes
                // gives 300,000,000 / 12,000,000 = 25.
                int pr = (int) (progress * 100 / total);
                Message msg = new Message();
                // Progress goes to the main thread as a message, which handleMessage in initData
                // turns into the upload percent text.
                msg.what = WhatCode.UPDATE_VERSION_FILE;
                msg.arg1 = pr;
                if (mainHandler != null) {
                    mainHandler.sendMessage(msg);
                }
                com.obririx.utils.LogUtil.e(Tag, Thread.currentThread().getName() + pr);
            }
        };

        // The file is sent as raw octet-stream bytes inside a multipart part named "file".
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
        FileRequestBody fileRequestBody = new FileRequestBody<>(requestBody, fileCallback);
        // 这里的名字是固定的
        MultipartBody.Part fileParts = MultipartBody.Part.createFormData("file", "SGKS_680X.bin", fileRequestBody);
        // fileCallback is passed both to the request body, for progress, and to enqueue, for the
        // result.
        RetrofitFactory.getDvrService().uploadSGKFile(fileParts).enqueue(fileCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The upgrade and reduction dialogs are dismissed with the view, so their windows do not
        // outlive the layout that created them.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        if (mReductionDialog != null) {
            mReductionDialog.dismiss();
        }
    }

    /**
     * 显示每一步的状态
     *
     * @param step
     */
    private void showStepDialog(int step) {
        // Maps step 0 to 3 onto the four panels and shows only the matching one. Step 0 also
        // restores the step-1 buttons and clears the download percent. Step 2 clears the upload
        // percent. Step 3 toasts success and finishes the host activity. Any other number hides
        // all four panels.
        if (step == 0) {
            tv_download_progress.setText("0%");
            tv_step_1.setVisibility(View.VISIBLE);
            tv_step_2.setVisibility(View.VISIBLE);
            rl_download_progress.setVisibility(View.GONE);
            ll_step_1.setVisibility(View.VISIBLE);
        } else {
            ll_step_1.setVisibility(View.INVISIBLE);
        }
        if (step == 1) {
            ll_step_2.setVisibility(View.VISIBLE);
        } else {
            ll_step_2.setVisibility(View.INVISIBLE);
        }
        if (step == 2) {
            tv_upload_progress.setText("0%");
            ll_step_3.setVisibility(View.VISIBLE);
        } else {
            ll_step_3.setVisibility(View.INVISIBLE);
        }
        if (step == 3) {
            ll_step_4.setVisibility(View.VISIBLE);
            ToastUtil.toast(R.string.high_version_upload_success);
            // Finishing the activity closes this screen at once, so panel 4 is shown only until
            // that happens.
            getActivity().finish();
        } else {
            ll_step_4.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Keys for BackgroundTask, compared ignoring case. The reset flow runs TASK_RECORD_STATUS
     * first, then TASK_STOP_RECORD while recording, then TASK_REDUCTION_DEVICE. Each next task
     * starts from the previous one's onPostExecute.
     */
    private final String TASK_STOP_RECORD = "TASK_STOP_RECORD";
    private final String TASK_REDUCTION_DEVICE = "TASK_REDUCTION_DEVICE";
    private final String TASK_RECORD_STATUS = "TASK_RECORD_STATUS";
    private final String TASK_GET_DVR_VERSION = "TASK_GET_DVR_VERSION";

    /**
     * Each instance runs once with one key, on the shared short-task pool, so it can overlap with
     * other tasks. param is written in doInBackground and read later in onPostExecute to pick the
     * branch.
     */
    class BackgroundTask extends AsyncTask<String, Void, String> {

        String param = "";

        @Override
        protected String doInBackground(String... strings) {
            // Only the first argument is read, and every caller here passes exactly one.
            param = strings[0];
            if (param.equalsIgnoreCase(TASK_STOP_RECORD)) {
                URL url = CameraCommand.commandCameraRecordUrl();
                if (url != null) {
                    return CameraCommand.sendRequest(url);
                }
            } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                // Builds a set request to /cgi-bin/Config.cgi carrying FactoryReset with the value
                // reset.
                String arg = CameraCommand.buildArgument("FactoryReset", "reset");
                String[] args = {arg};
                URL url = CameraCommand.buildRequestUrl("/cgi-bin/Config.cgi", CameraCommand.ACTION_SET, CameraCommand.buildArgumentList(args));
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
            // An unknown key or a null URL yields null, which onPostExecute handles like an empty
            // reply.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // A null or empty reply ends every task here. Only the version and reset requests
            // report it to the user.
            if (s == null || "".equalsIgnoreCase(s)) {
                if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {
                    ToastUtil.toast(R.string.get_dvr_version_failed);
                } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (mReductionDialog != null && mReductionDialog.isShowing()) {
                        mReductionDialog.dismiss();
                    }
                }
                return;
            }
            if (param.equalsIgnoreCase(TASK_STOP_RECORD)) {
                // The device must answer OK to the stop request before the reset is sent. Any
                // other reply ends the flow with the failure toast.
                if (s != null && s.contains("OK")) {
                    // 执行恢复出厂设置
                    new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_REDUCTION_DEVICE);
                } else {
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (mReductionDialog != null && mReductionDialog.isShowing()) {
                        mReductionDialog.dismiss();
                    }
                }
            } else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)) {
                if (s.contains("OK")) {
                    ToastUtil.toast(R.string.reduction_device_success);
                    // The reply can arrive after the host activity is gone, so finish is called
                    // only on a live activity.
                    if (getActivity() != null && !getActivity().isDestroyed()) {
                        getActivity().finish();
                    }
                } else {
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (mReductionDialog != null && mReductionDialog.isShowing()) {
                        mReductionDialog.dismiss();
                    }
                }
            } else if (param.equalsIgnoreCase(TASK_RECORD_STATUS)) {
                // The status reply must contain OK. Otherwise the reset flow stops and the
                // confirmation dialog closes.
                if (s == null || !s.contains("OK")) {
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (mReductionDialog != null && mReductionDialog.isShowing()) {
                        mReductionDialog.dismiss();
                    }
                    return;
                }
                if (!TextUtils.isEmpty(s)) {
                    // Case-insensitive substring search for the recording flag. While recording,
                    // the reset is sent only after the stop request answers OK.
                    if (s.toLowerCase().indexOf("Camera.Preview.MJPEG.status.record=Recording".toLowerCase()) > -1) {
                        new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_STOP_RECORD);
                    } else {
                        // 执行恢复出厂设置
                        new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_REDUCTION_DEVICE);
                    }
                } else {
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (mReductionDialog != null && mReductionDialog.isShowing()) {
                        mReductionDialog.dismiss();
                    }
                }
            } else if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)) {
                // 版本信息返回结果
                if (!TextUtils.isEmpty(s) && !s.contains("709")) {
                    // The reply is handed to the host only when it is A60RealTimeViewActivity. A
                    // false return shows a tip. Under any other host, nothing happens.
                    if (getActivity() instanceof A60RealTimeViewActivity) {
                        if (!((A60RealTimeViewActivity) getActivity()).showUpdateVersion(s)) {
                            ToastUtil.toast(R.string.update_box_version_tip1);
                        }
                    }
                } else {
                    ToastUtil.toast(R.string.get_dvr_version_failed);
                }
            }
        }
    }

    private void changeNet() {
        // Opens the system Wi-Fi settings screen through its action string. Steps 1 and 3 both
        // call it.
        Intent mIntent = new Intent();
        mIntent.setAction("android.settings.WIFI_SETTINGS");
        startActivity(mIntent);
    }

    private class OnDialogClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Step 2 runs the server version check and the download. Step 4 starts the upload only
            // once uploadFile exists; otherwise the click does nothing.
            if (v.getId() == R.id.tv_dvr_firmware_step_1) {
                // 更改网络
                changeNet();
            } else if (v.getId() == R.id.tv_dvr_firmware_step_2) {
                // 检查版本并下载文件
                postToUpdate();
            } else if (v.getId() == R.id.tv_dvr_firmware_step_3) {
                // 更改网络
                changeNet();
            } else if (v.getId() == R.id.tv_dvr_firmware_step_4) {
                // 开始升级
                if (uploadFile != null) {
                    // Panel 3 is shown with 0% before the upload starts, so the first progress
                    // message lands on a visible view.
                    showStepDialog(2);
                    uploadToDvr();
                }
            } else if (v.getId() == R.id.ll_dvr_firmware_upgrade_close) {
                // Closing only dismisses the dialog. A download or upload already under way
                // continues, and its callbacks still update the dialog's views.
                mDialog.dismiss();
            }
        }
    }

    /**
     * 还原设备软件点击实现
     */
    private class OnReductionClickListener implements View.OnClickListener {

        /**
         * Confirm starts the reset chain with the record-status query, and the dialog stays open
         * while it runs. Cancel only closes the dialog.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_reduction_cancel) {
                // 取消
                if (mReductionDialog != null && mReductionDialog.isShowing()) {
                    mReductionDialog.dismiss();
                }
            } else if (v.getId() == R.id.tv_reduction_sure) {
                // 确定
                new BackgroundTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_RECORD_STATUS);
            }
        }
    }
}
