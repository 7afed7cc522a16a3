/*
 * Shows the connected device's firmware version and runs two multi-step device operations from it:
 * a firmware upgrade and a factory reset. For the upgrade, postToUpdate compares the device's
 * version with the server's latest, download copies the file into app storage on a worker thread,
 * and uploadToDvr sends it to a model-specific device endpoint while showStepDialog moves a step
 * dialog along. The reset chains device HTTP commands through BackgroundTask: read recording
 * status, stop recording if needed, then reset. Event-bus replies fill in the version text, and
 * mainHandler carries progress from worker threads back to the views, so initData must run before
 * any download or upload.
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

public class CommonVersionInfoFragment extends BaseFragment {
    /**
     * Log tag, taken from the runtime simple class name.
     */
    public String Tag = getClass().getSimpleName();
    private TextView versionTv;
    /**
     * Firmware version parsed from the device's event-bus reply; it stays empty until that reply
     * arrives, and an empty value has no "_", so postToUpdate then reports that no update is
     * needed.
     */
    private String version = "";
    private Dialog mDialog = null;
    private Dialog mReductionDialog = null;
    private LinearLayout ll_step_1 = null;
    private LinearLayout ll_step_2 = null;
    private LinearLayout ll_step_3 = null;
    private LinearLayout ll_step_4 = null;
    private TextView tv_upload_progress = null;
    private TextView tv_download_progress = null;
    private TextView tv_step_1 = null;
    private TextView tv_step_2 = null;
    private TextView tv_step_3 = null;
    private TextView tv_step_4 = null;

    private OnDialogClickListener onDialogClickListener = null;
    private ImageView iv_dialog_close = null;
    private BaseDialogBuilder.BaseDialog checkToUpdateDialog;
    private RelativeLayout rl_download_progress = null;
    /**
     * fileUrl and fileName are copied from the server's version entity in showCheckToUpdateDialog
     * and read later by download.
     */
    private String fileUrl;
    private String fileName;
    /**
     * Set only by download after the firmware has been written and flushed; the step 4 button and
     * the update-finish event do nothing while it is null.
     */
    private File uploadFile;
    /**
     * Created in initData on the main thread; download and upload worker threads use it to reach
     * the views.
     */
    private Handler mainHandler = null;

    private LinearLayout ll_reduction_device_software = null;

    private TextView tv_reduction_sure = null;
    private TextView tv_reduction_cancel = null;

    /**
     * Keys passed to BackgroundTask that pick which device command doInBackground sends and how
     * onPostExecute reacts to the reply.
     */
    private final String TASK_STOP_RECORD = "TASK_STOP_RECORD";
    private final String TASK_REDUCTION_DEVICE = "TASK_REDUCTION_DEVICE";
    private final String TASK_RECORD_STATUS = "TASK_RECORD_STATUS";
    private final String TASK_GET_DVR_VERSION = "TASK_GET_DVR_VERSION";
    /**
     * Device read from shared preferences in initData; its model picks the upload endpoint in
     * uploadToDvr.
     */
    private DvrDeviceEntity selectedDvr;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_version_info_fragment;
    }

    @Override
    protected void findViews(View rootView) {
        super.findViews(rootView);
        versionTv = (TextView) rootView.findViewById(R.id.tv_version);
    }

    @Override
    protected void initView(View layout) {
        super.initView(layout);
        // Builds the firmware upgrade dialog once per view; its four step panels are later
        // switched by showStepDialog.
        mDialog = new Dialog(getContext(), R.style.DialogTheme);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View v = inflater.inflate(R.layout.dvr_firmware_upgrade_dialog, null);
        mDialog.setCanceledOnTouchOutside(false);
        // Both dialogs run full screen and ignore outside touches, so a tap beside the dialog
        // cannot drop the user out of a step midway.
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.setContentView(v);

        ll_step_1 = (LinearLayout) v.findViewById(R.id.ll_dvr_firmware_upgrade_step_1);
        ll_step_2 = (LinearLayout) v.findViewById(R.id.ll_dvr_firmware_upgrade_step_2);
        ll_step_3 = (LinearLayout) v.findViewById(R.id.ll_dvr_firmware_upgrade_step_3);
        ll_step_4 = (LinearLayout) v.findViewById(R.id.ll_dvr_firmware_upgrade_step_4);
        tv_upload_progress = v.findViewById(R.id.tv_update_progress);
        tv_download_progress = v.findViewById(R.id.tv_download_progress);
        // One listener instance serves all four step buttons and the close icon, telling them
        // apart by view id.
        onDialogClickListener = new OnDialogClickListener();
        tv_step_1 = (TextView) v.findViewById(R.id.tv_dvr_firmware_step_1);
        tv_step_1.setOnClickListener(onDialogClickListener);
        tv_step_2 = (TextView) v.findViewById(R.id.tv_dvr_firmware_step_2);
        tv_step_2.setOnClickListener(onDialogClickListener);
        tv_step_3 = (TextView) v.findViewById(R.id.tv_dvr_firmware_step_3);
        tv_step_3.setOnClickListener(onDialogClickListener);
        tv_step_4 = (TextView) v.findViewById(R.id.tv_dvr_firmware_step_4);
        tv_step_4.setOnClickListener(onDialogClickListener);
        iv_dialog_close = (ImageView) v.findViewById(R.id.ll_dvr_firmware_upgrade_close);
        iv_dialog_close.setOnClickListener(onDialogClickListener);
        rl_download_progress = v.findViewById(R.id.rl_download_progress);


        ll_reduction_device_software = (LinearLayout) v.findViewById(R.id.ll_reduction_device_software);


        // Separate confirmation dialog for the factory reset; its confirm button starts the
        // BackgroundTask chain.
        mReductionDialog = new Dialog(getContext(), R.style.DialogTheme);
        View v2 = inflater.inflate(R.layout.dvr_reduction_software_layout, null);
        mReductionDialog.setCanceledOnTouchOutside(false);
        mReductionDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mReductionDialog.setContentView(v2);


        tv_reduction_sure = v2.findViewById(R.id.tv_reduction_sure);
        tv_reduction_cancel = v2.findViewById(R.id.tv_reduction_cancel);

        OnReductionClickListener clickListener = new OnReductionClickListener();
        tv_reduction_sure.setOnClickListener(clickListener);
        tv_reduction_cancel.setOnClickListener(clickListener);

    }

    /**
     * Restores the selected device and creates mainHandler, which the upload and download paths
     * need before they run.
     */
    @Override
    protected void initData() {
        super.initData();
        // The saved device is stored as JSON; if parsing throws, the empty catch leaves
        // selectedDvr null.
        String data = SpUtil.getString("default_dvr_device", "");
        try {
            selectedDvr = new Gson().fromJson(data, DvrDeviceEntity.class);
        }catch (Exception e){

        }
        // Reacts only to UPDATE_VERSION_FILE messages from uploadToDvr, whose arg1 carries a whole
        // percent.
        mainHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // upload progress posted from the upload callback
                if (msg.what == WhatCode.UPDATE_VERSION_FILE) {
                    if (tv_upload_progress != null){
                        tv_upload_progress.setText(msg.arg1 + "%");
                    }
                }
            }
        };
    }

    /**
     * The reset entry opens the confirmation dialog unless it is already showing; the version
     * button queries the device's menu settings on the shared short-task pool, and the reply is
     * handled in BackgroundTask's TASK_GET_DVR_VERSION branch.
     */
    @OnClick({R.id.ll_reduction_device_software, R.id.tv_update_version})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_reduction_device_software:
                if (mReductionDialog != null && !mReductionDialog.isShowing()){
                    mReductionDialog.show();
                }
                break;
            case R.id.tv_update_version:
                BackgroundTask task = new BackgroundTask();
                task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_GET_DVR_VERSION);
                break;
        }
    }



    /**
     * Asks the server for the latest firmware for the SG09 device type and decides whether to
     * start the download. Versions are compared only when both contain "_", their parts before the
     * first "_" match ignoring case, and both parts after it parse as integers; for example a
     * server "abc_12" against a device "ABC_10" gives 12 > 10 and opens the download, while
     * "abc_10" against "abc_10", a prefix mismatch or a non-numeric part all end in the no-update
     * toast.
     */
    private void postToUpdate() {
        String devType = Type.DvrType.SG09.getVal();
        RetrofitFactory.getCarMonitorService().getDvrVersion("2",devType)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<DvrVersionEntity>() {
                    @Override
                    public void onSuccess(DvrVersionEntity entity) {
                        if (entity != null && version != null){
                            // compare the number after the first "_" when the prefixes match
                            if(entity.getVersionNo().indexOf("_") > -1 &&
                                    version.indexOf("_") > -1){
                                // split puts the prefix at index 0 and the number at index 1; any
                                // further "_" segments are ignored.
                                String[] compareVersion = entity.getVersionNo().split("_");
                                String[] currentVersion = version.split("_");
                                if (compareVersion[0].equalsIgnoreCase(currentVersion[0])){
                                    try {

                                        int compareVersionNo = Integer.valueOf(compareVersion[1]);
                                        int currentVersionNo = Integer.valueOf(currentVersion[1]);
                                        // Hides the two step buttons and shows the download
                                        // progress area before the dialog opens, so the dialog
                                        // shows progress rather than choices.
                                        if (compareVersionNo > currentVersionNo) {
                                            tv_step_1.setVisibility(View.GONE);
                                            tv_step_2.setVisibility(View.GONE );
                                            rl_download_progress.setVisibility(View.VISIBLE);
                                            showCheckToUpdateDialog(entity);
                                            // Returning here skips the no-update toast and keeps
                                            // the loading dialog up; download hides it when the
                                            // transfer ends either way.
                                            return;
                                        }
                                    }catch (Exception e){

                                    }
                                }
                            }
                        }
                        // Reached by every case that did not return above: a null entity, a
                        // version without "_", a prefix mismatch, a parse error, or a server
                        // version that is equal or older.
                        ToastUtil.toast(getString(R.string.need_not_to_update));
                        LoadingUtil.hideLoadingDialog();
                    }

                    @Override
                    public boolean onFail(String msg) {
                        LogUtil.E(Tag,msg);
                        ToastUtil.toast(R.string.get_version_compare_fail);
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Opens the upgrade dialog if it is not already showing and, when the server entity is
     * present, stores its file URL and name and starts the download; with a null entity only the
     * dialog appears.
     */
    private void showCheckToUpdateDialog(DvrVersionEntity result){
        if (mDialog != null && !mDialog.isShowing()){
            mDialog.show();
        }
        if (result != null){
            fileUrl    = result.getFileUrl();
            fileName   = result.getFileName();

            download();
        }
    }

    /**
     * Receives the device's firmware version reply. A reply containing "709" is ignored and leaves
     * the old version in place; otherwise the value after "FWversion=" is stored, with "0.0"
     * passed as the parser's default, and shown prefixed with "V ".
     */
    @Subscriber(tag = "ON_GET_VISION_FINISH")
    private void getVisionFinish(String msg) {
        if (!msg.contains("709")){
            version = CameraCommand.normalParseResult(msg, "FWversion=", "0.0");
            versionTv.setText("V "+version);
        }
    }

    /**
     * Fetches the firmware from fileUrl with a client that sends the platform's default WebView
     * user agent. The body is copied to disk on a new thread, and progress and the next step are
     * posted back through mainHandler. On success the file becomes uploadFile and the dialog moves
     * to step index 1; any failure ends in a toast.
     */
    private void download(){


        HashMap<String,String> headers = new HashMap<>();
        headers.put("User-Agent",WebSettings.getDefaultUserAgent(getActivityForNotNull()));
        headers.put("Content-Type","");
        CarMonitorService carService = RetrofitClient.getInstance(getActivityForNotNull(),"",headers).create(CarMonitorService.class);
        Call<ResponseBody> responseBodyCall = carService.download(fileUrl);
        responseBodyCall.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean writtenToDisk = false;
                        // An unsuccessful HTTP status skips writing and leaves writtenToDisk
                        // false, which leads to the failure toast.
                        if (response.isSuccessful()){
                            InputStream is = null;
                            OutputStream os = null;
                            try {
                                String savePathStr = DeviceTools.getAppDirectory(getActivityForNotNull());
                                // 创建一个文件
                                File file = resolveInDirectory(savePathStr, fileName);

                                ResponseBody body = response.body();
                                // 4 MiB read buffer: 4 * 1024 * 1024 = 4,194,304 bytes.
                                byte[] buf = new byte[1024 * 1024*4];
                                // contentLength is -1 when the server sends no length; the
                                // progress calculation below then shows 0%.
                                long total = body.contentLength();
                                long currentTotal = 0;
                                int len = 0;
                                is = body.byteStream();
                                os = new FileOutputStream(file);
                                while ((len = is.read(buf)) != -1) {
                                    os.write(buf, 0, len);
                                    currentTotal += len;
                                    // Whole percent of bytes so far; for example 4,194,304 of
                                    // 8,000,000 bytes gives 419,430,400 / 8,000,000 = 52. The
                                    // multiply is done in long, so large files do not overflow
                                    // before the division.
                                    int progress = total > 0 ? ((int) (currentTotal * 100 / total)) : 0;
                                    LogUtil.E(Tag,progress + "%");
                                    // The text view must be changed on the main thread, hence the
                                    // post; each chunk read posts one update.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            tv_download_progress.setText(progress + "%");
                                        }
                                    });
                                }

                                //文件刷新
                                {
                                    os.flush();
                                    // Assigned only after every chunk has been written and
                                    // flushed; a read or write error before this point leaves
                                    // uploadFile unchanged.
                                    uploadFile = file;
                                }

                                writtenToDisk =  true;
                            }catch (IOException e){
                                e.printStackTrace();
                                writtenToDisk = false;
                            }finally {
                                // The loading dialog is hidden whether or not the copy worked, and
                                // a failing close also marks the download as failed.
                                LoadingUtil.hideLoadingDialog();
                                if (is != null) {
                                    try {
                                        is.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        writtenToDisk = false;
                                    }
                                }

                                if (os != null) {
                                    try {
                                        os.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        writtenToDisk = false;
                                    }
                                }
                            }
                        }else {
                            LoadingUtil.hideLoadingDialog();
                        }

                        // Moving to step index 1 is posted to the main thread because
                        // showStepDialog changes views.
                        if (writtenToDisk){
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    showStepDialog(1);
                                }
                            });
                        }else {
                            ToastUtil.toast(R.string.download_file_fail);
                        }

                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No response arrived at all, so nothing was written and uploadFile keeps its
                // earlier value.
                ToastUtil.toast(R.string.download_file_fail);
                LoadingUtil.hideLoadingDialog();
                com.obririx.utils.LogUtil.e("download error   :"+t.getLocalizedMessage());
            }
        });
    }

    /**
     * Builds dir/name and rejects it unless its canonical path lies inside the canonical dir. For
     * dir "/data/app" and name "../x.zip" the canonical path "/data/x.zip" fails the check and an
     * IOException is thrown; a plain name such as "fw.zip" passes.
     */
    private static File resolveInDirectory(String dir, String name) throws IOException {
        File file = new File(dir + File.separator + name);
        String basePath = new File(dir + File.separator).getCanonicalPath();
        // Appending the separator makes the prefix test match whole directory names, so
        // "/data/app2/x" does not pass as inside "/data/app"; no second separator is added when
        // the canonical path already ends with one.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!file.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("File name outside download directory: " + name);
        }
        return file;
    }

    /**
     * On the update-finish event, a reply without "709" shows step index 1, but only once a
     * downloaded file exists.
     */
    @Subscriber(tag = "ON_SET_TO_UPDATE_FINISH")
    private void onSetToUpdateFinish(String msg) {
        if (!msg.contains("709")){
            if (uploadFile != null){
                showStepDialog(1);
            }
        }
    }


    /**
     * 上传固件
     */
    private void uploadToDvr(){
        // Uploads uploadFile to the device as multipart part "file" named "DvrFirmware.zip". The
        // same callback goes to FileRequestBody and to enqueue, so it receives both the byte
        // progress through onLoading and the final result; success shows step index 3, which
        // finishes the activity, and failure shows a toast. uploadFile and selectedDvr must both
        // be set first.
        FileCallback<Void> callback = new FileCallback<Void>() {
            @Override
            public void onSuccess(Call<Void> call, Response<Void> response) {
                int code = response.code();
                showStepDialog(3);
                com.obririx.utils.LogUtil.e(Tag,"uploadToDvr success code:"+code);
                LoadingUtil.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                com.obririx.utils.LogUtil.e(Tag,"uploadToDvr onFailure :"+t.getLocalizedMessage());
                LoadingUtil.hideLoadingDialog();
                ToastUtil.toast(R.string.upload_version_file_fail);
            }

            @Override
            public void onLoading(long total, long progress) {
                super.onLoading(total, progress);
                // Percent of bytes sent; for example 50 of 200 bytes gives 25. It travels to
                // mainHandler as arg1 because this callback may run off the main thread.
                int p = (int) (progress * 100 / total);
                Message msg = new Message();
                msg.what = WhatCode.UPDATE_VERSION_FILE;
                msg.arg1 = p;
                if (mainHandler != null){
                    mainHandler.sendMessage(msg);
                }
                com.obririx.utils.LogUtil.e(Tag,Thread.currentThread().getName()+ p);

            }
        };

        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
        FileRequestBody description = new FileRequestBody<>(body, callback);
        MultipartBody.Part data = MultipartBody.Part.createFormData("file", "DvrFirmware.zip", description);
        //上传升级固件
        Call<Void> call = RetrofitFactory.getDvrService().uploadA60_323File(data);
        // Picks the endpoint by model, compared ignoring case: F5, HS03 and HS03t use
        // uploadSGKFile, A60 and A60D use uploadFile, and any other model keeps uploadA60_323File.
        if (Type.DvrType.F5.getVal().equalsIgnoreCase(selectedDvr.getModel()) || Type.DvrType.HS03.getVal().equalsIgnoreCase(selectedDvr.getModel()) || Type.DvrType.HS03t.getVal().equalsIgnoreCase(selectedDvr.getModel())){
            //上传升级固件
            call = RetrofitFactory.getDvrService().uploadSGKFile(data);
        }else if (Type.DvrType.A60.getVal().equalsIgnoreCase(selectedDvr.getModel()) || Type.DvrType.A60D.getVal().equalsIgnoreCase(selectedDvr.getModel())){
            call = RetrofitFactory.getDvrService().uploadFile(data);
        }

        // Starts the upload asynchronously; the callback above handles every outcome.
        call.enqueue(callback);

    }


    /**
     * Dismisses both dialogs when the view goes away, since they were built from this fragment's
     * context and would otherwise stay on screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null){
            mDialog.dismiss();
        }
        if (mReductionDialog != null){
            mReductionDialog.dismiss();
        }
    }

    /**
     * Shows exactly one of the four step panels for index 0 to 3 and hides the rest with
     * INVISIBLE, so they keep their layout space; any other index hides all four. Index 0 also
     * resets the download area back to the step buttons, index 2 resets the upload percent to 0%,
     * and index 3 announces success and finishes the host activity.
     */
    private void showStepDialog(int index){

        if (index == 0){
            tv_download_progress.setText("0%");
            tv_step_1.setVisibility(View.VISIBLE);
            tv_step_2.setVisibility(View.VISIBLE);
            rl_download_progress.setVisibility(View.GONE);
            ll_step_1.setVisibility(View.VISIBLE);
        }else{
            ll_step_1.setVisibility(View.INVISIBLE);
        }
        if (index == 1){
            ll_step_2.setVisibility(View.VISIBLE);
        }else {
            ll_step_2.setVisibility(View.INVISIBLE);
        }
        if(index == 2){
            tv_upload_progress.setText("0%");
            ll_step_3.setVisibility(View.VISIBLE);
        }else {
            ll_step_3.setVisibility(View.INVISIBLE);
        }
        if(index == 3){
            ll_step_4.setVisibility(View.VISIBLE);
            ToastUtil.toast(R.string.high_version_upload_success);
            getActivity().finish();

        }
        else {
            ll_step_4.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Opens the system Wi-Fi settings screen; reached from both the step 1 and step 3 buttons,
     * ahead of the server check and the device upload.
     */
    private void changeNet() {
        Intent intent = new Intent();
        intent.setAction("android.settings.WIFI_SETTINGS");
        startActivity(intent);
    }


    /**
     * Runs one device HTTP command per instance on the shared short-task pool and, in
     * onPostExecute on the main thread, starts the next command of the chain or reports the
     * result. The reset chain is TASK_RECORD_STATUS, then TASK_STOP_RECORD only while recording,
     * then TASK_REDUCTION_DEVICE.
     */
    class BackgroundTask extends AsyncTask<String, Void, String> {
        String param = "";

        @Override
        protected String doInBackground(String... strings) {
            // param is kept on the instance because onPostExecute receives only the reply and must
            // know which command it answers.
            param = strings[0];
            if (param.equalsIgnoreCase(TASK_STOP_RECORD)){
                URL url = CameraCommand.commandCameraRecordUrl();
                if (url != null){
                    return CameraCommand.sendRequest(url);
                }
            }else if(param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)){
                // The reset is a set action on Config.cgi carrying one argument built from
                // FactoryReset and reset.
                String[] bodyParams = {CameraCommand.buildArgument("FactoryReset", "reset")};
                URL url = CameraCommand.buildRequestUrl("/cgi-bin/Config.cgi", CameraCommand.ACTION_SET, CameraCommand.buildArgumentList(bodyParams));
                if (url != null){
                    return CameraCommand.sendRequest(url);
                }
            }else if(param.equalsIgnoreCase(TASK_RECORD_STATUS)){
                URL url = CameraCommand.commandCameraStautsUrl();
                if (url != null){
                    return CameraCommand.sendRequest(url);
                }
            }else if(param.equalsIgnoreCase(TASK_GET_DVR_VERSION)){
                URL url = CameraCommand.commandGetMenuSettingsValuesUrl();
                if (url != null){
                    return CameraCommand.sendRequest(url);
                }
            }
            // Reached when the command URL could not be built or the key matches no branch;
            // onPostExecute treats null like an empty reply.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Non-empty replies are matched to their command by param; null or empty replies go to
            // the final else.
            if (result != null && !"".equalsIgnoreCase(result)){
                if (param.equalsIgnoreCase(TASK_STOP_RECORD)){
                    // Stopping the recording succeeded, so the reset itself is sent next.
                    if (result != null && result.contains("OK")){
                        BackgroundTask task = new BackgroundTask();
                        task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_REDUCTION_DEVICE);
                    }else {
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (mReductionDialog != null && mReductionDialog.isShowing()){
                            mReductionDialog.dismiss();
                        }
                    }
                }else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)){
                    // A reply containing "OK" to the reset finishes the host activity if it still
                    // exists and is not destroyed.
                    if (result.contains("OK")){
                        ToastUtil.toast(R.string.reduction_device_success);
                        if (getActivity() != null && !getActivity().isDestroyed()){
                            getActivity().finish();
                        }
                    }else {
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (mReductionDialog != null && mReductionDialog.isShowing()){
                            mReductionDialog.dismiss();
                        }
                    }
                }else if (param.equalsIgnoreCase(TASK_RECORD_STATUS)){
                    if (result != null && result.contains("OK")){
                        if (!TextUtils.isEmpty(result)){
                            // Searched case-insensitively anywhere in the reply: while the device
                            // reports recording, the chain stops recording first, otherwise it
                            // resets directly.
                            if (result.toLowerCase().indexOf("Camera.Preview.MJPEG.status.record=Recording".toLowerCase()) > -1){
                                BackgroundTask task = new BackgroundTask();
                                task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_STOP_RECORD);
                            }else {
                                BackgroundTask task = new BackgroundTask();
                                task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_REDUCTION_DEVICE);
                            }
                        }else {
                            ToastUtil.toast(R.string.reduction_device_fail);
                            if (mReductionDialog != null && mReductionDialog.isShowing()){
                                mReductionDialog.dismiss();
                            }
                        }
                    }else {
                        ToastUtil.toast(R.string.reduction_device_fail);
                        if (mReductionDialog != null && mReductionDialog.isShowing()){
                            mReductionDialog.dismiss();
                        }
                    }
                }else if(param.equalsIgnoreCase(TASK_GET_DVR_VERSION)){
                    // Only a host of type A60RealTimeViewActivity receives the raw settings reply;
                    // a false return from showUpdateVersion adds a tip toast. Replies containing
                    // "709" are reported as a failed version read.
                    if (!TextUtils.isEmpty(result) && !result.contains("709")){
                        if (getActivity() instanceof A60RealTimeViewActivity){
                            boolean flag = ((A60RealTimeViewActivity) getActivity()).showUpdateVersion(result);
                            if (!flag){
                                ToastUtil.toast(R.string.update_box_version_tip1);
                            }
                        }
                    }else {
                        ToastUtil.toast(R.string.get_dvr_version_failed);
                    }
                }
            }else {
                // Empty replies are reported only for the version and reset commands; the status
                // and stop commands end here without a message.
                if (param.equalsIgnoreCase(TASK_GET_DVR_VERSION)){
                    ToastUtil.toast(R.string.get_dvr_version_failed);
                }else if (param.equalsIgnoreCase(TASK_REDUCTION_DEVICE)){
                    ToastUtil.toast(R.string.reduction_device_fail);
                    if (mReductionDialog != null && mReductionDialog.isShowing()){
                        mReductionDialog.dismiss();
                    }
                }
            }
        }
    }


    /**
     * Cancel closes the reset dialog; confirm starts the chain with the recording-status query and
     * leaves the dialog open until a step fails or the activity finishes.
     */
    private class OnReductionClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_reduction_cancel){
                if (mReductionDialog != null && mReductionDialog.isShowing()){
                    mReductionDialog.dismiss();
                }
            }else if (v.getId() == R.id.tv_reduction_sure){
                BackgroundTask task = new BackgroundTask();
                task.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(),TASK_RECORD_STATUS);
            }
        }

    }

    /**
     * Routes upgrade dialog clicks by view id: steps 1 and 3 open Wi-Fi settings, step 2 runs the
     * server version check, step 4 uploads once a file has been downloaded, and the close icon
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
                // Shows the upload panel, index 2, which resets its percent, before starting the
                // upload, so progress messages land on a visible view.
                if (uploadFile != null){
                    showStepDialog(2);
                    uploadToDvr();
                }
            } else if (v.getId() == R.id.ll_dvr_firmware_upgrade_close) {
                mDialog.dismiss();
            }
        }
    }

}
