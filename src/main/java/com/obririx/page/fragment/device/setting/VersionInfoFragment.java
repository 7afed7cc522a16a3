/*
 * Shows the connected DVR's firmware version and updates it: a button click asks the server for
 * the newest build, a confirm dialog downloads it into the app directory, and the saved file is
 * then sent to the DVR. The version shown comes from the ON_GET_VISION_FINISH event and is what
 * the server build is compared against. The download only stores the file in uploadFile and starts
 * a camera task tagged ON_SET_TO_UPDATE_FINISH; the upload happens when that tagged event arrives.
 * The loading dialog opened by the click stays up across the confirm dialog and the download, and
 * is hidden at each end of that path.
 */
package com.obririx.page.fragment.device.setting;

import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.OnClick;

import com.obririx.entity.DvrDeviceEntity;
import com.obririx.entity.DvrVersionEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.CarMonitorService;
import com.obririx.utils.sharepreference.SpUtil;
import com.google.gson.Gson;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VersionInfoFragment extends BaseFragment {

    private TextView versionTv;
    /**
     * Starts empty so the version comparison finds no underscore and reports no update until the
     * DVR has reported its firmware.
     */
    private String version = "";
    private DvrDeviceEntity selectedDvr;
    private String fileUrl;
    private String fileName;
    private BaseDialogBuilder.BaseDialog checkToUpdateDialog;
    /**
     * Set only after the firmware file is fully on disk, whether it was freshly written or reused;
     * onSetToUpdateFinish uploads nothing while it is null.
     */
    private File uploadFile;


    @Override
    protected int getContentViewId() {
        return R.layout.hz_dvr_version_info_fragment;
    }

    @Override
    protected void findViews(View view) {
        super.findViews(view);

        versionTv = (TextView) view.findViewById(R.id.tv_version);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected void initData() {
        super.initData();
        // The default DVR is stored as JSON; if the value is empty or cannot be parsed,
        // selectedDvr stays null and the update check falls back to the A60 type.
        String defaultDvr = SpUtil.getString("default_dvr_device", "");
        try{
            Gson gson = new Gson();
            selectedDvr = gson.fromJson(defaultDvr, DvrDeviceEntity.class);
        }catch (Exception e){

        }
    }

    @OnClick(R.id.tv_update_version)
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update_version:
                postToUpdate();
                break;
            default:
                break;
        }
    }

    private void postToUpdate() {
        LoadingUtil.showLoadingDialog();
        // A60 is the default; SG09 is used only when the stored model matches it ignoring case.
        String dvrType = Type.DvrType.A60.getVal();
        if (selectedDvr != null && Type.DvrType.SG09.getVal().equalsIgnoreCase(selectedDvr.getModel())) {
            dvrType = Type.DvrType.SG09.getVal();
        }
        RetrofitFactory.getCarMonitorService().getDvrVersion("2", dvrType)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<DvrVersionEntity>() {

                    @Override
                    public void onSuccess(DvrVersionEntity data) {
                        // Both version strings must hold an underscore; a part before it that
                        // differs, or a non-numeric part after it, falls through to the no-update
                        // toast. Example: DVR "ABC_12" and server "ABC_15" give equal prefixes and
                        // 15 > 12, so the dialog opens; server "ABC_12" or "XYZ_15" does not.
                        if (data != null && version != null
                                && data.getVersionNo().indexOf("_") > -1
                                && version.indexOf("_") > -1) {
                            String[] newVersion = data.getVersionNo().split("_");
                            String[] lastVersion = version.split("_");
                            if (newVersion[0].equalsIgnoreCase(lastVersion[0])) {
                                try {
                                    int newVersionNum = Integer.valueOf(newVersion[1]);
                                    int lastVersionNum = Integer.valueOf(lastVersion[1]);

                                    if (newVersionNum > lastVersionNum) {
                                        showCheckToUpdateDialog(data);
                                        // Returns without hiding the loading dialog, which stays
                                        // open until the user cancels or the download finishes.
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
                    public boolean onFail(String errorMsg) {
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    private void showCheckToUpdateDialog(final DvrVersionEntity entity) {
        BaseDialogBuilder builder = new BaseDialogBuilder(getActivityForNotNull());
        checkToUpdateDialog = builder.setContentViewId(R.layout.hz_base_dialog)
                .setContent(getString(R.string.check_to_update))
                .setNegativeStr(getString(R.string.cancel))
                .setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Cancelling is the only place on this path that closes the loading dialog
                        // left open by postToUpdate.
                        LoadingUtil.hideLoadingDialog();
                        checkToUpdateDialog.dismiss();
                    }
                })
                .setPositiveStr(getString(R.string.sure))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkToUpdateDialog.dismiss();
                        ToastUtil.toast(getString(R.string.start_to_update));
                        // The URL and name are stored in fields because download() reads them, on
                        // its worker thread for the name.
                        fileUrl = entity.getFileUrl();
                        fileName = entity.getFileName();
                        download();
                    }
                })
                .setWidth(DpPxUtils.dip2px(290))
                .build();
        checkToUpdateDialog.show();
    }

    @Subscriber(tag = "ON_GET_VISION_FINISH")
    private void getVisionFinish(String rst) {
        // A result containing "709" leaves both the version field and the label unchanged.
        boolean isFailed = rst.contains("709");
        if (!isFailed){
            // Falls back to "0.0" when no FWversion value is found; that has no underscore, so any
            // later update check reports no update.
            version =  CameraCommand.normalParseResult(rst, "FWversion=", "0.0");
            versionTv.setText("V " + version);
        }
    }

    private void download() {
        HashMap<String, String> header = new HashMap<>();
        // The request carries the platform WebView's default user agent.
        header.put("User-Agent", WebSettings.getDefaultUserAgent(getActivityForNotNull()));
        header.put("Content-Type", "");
        CarMonitorService fileDownloader = RetrofitClient.getInstance(getActivityForNotNull(), "", header)
                .create(CarMonitorService.class);
        Call<ResponseBody> fileCall = fileDownloader.download(fileUrl);

        fileCall.enqueue(new Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                // Writing the body and checking the file run on a new thread, keeping disk and
                // network reads off the thread that delivers Retrofit callbacks.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            try {
                                File baseDir = new File(DeviceTools.getAppDirectory(getActivityForNotNull()) + File.separator);
                                File file = new File(DeviceTools.getAppDirectory(getActivityForNotNull()) + File.separator + fileName);
                                // Stops before touching the disk when the server-supplied file
                                // name would resolve outside the app directory.
                                if (!isInsideDirectory(baseDir, file)) {
                                    ToastUtil.toast(R.string.download_file_fail);
                                    return;
                                }
                                // A previously downloaded firmware file is reused as is
                                if (file.exists() && file.length() == response.body().contentLength()) {
                                    uploadFile = file;
                                    // The camera task is started on the UI thread, as Android
                                    // requires when executing an AsyncTask; its tag matches
                                    // onSetToUpdateFinish.
                                    getActivityForNotNull().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new RealTimeViewSettingFragment.GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_SET_TO_UPDATE_FINISH");
                                        }
                                    });
                                    return;
                                }
                                InputStream is = null;
                                // A 4 MiB buffer (1024 × 4096 bytes) reused for every read.
                                byte[] buf = new byte[1024 * 4096];

                                OutputStream fos = null;
                                try {
                                    ResponseBody body = response.body();
                                    long total = body.contentLength();
                                    long sum = 0;
                                    is = body.byteStream();
                                    fos = new FileOutputStream(file);
                                    int len;
                                    while ((len = is.read(buf)) != -1) {
                                        fos.write(buf, 0, len);
                                        sum += len;
                                    }
                                    fos.flush();
                                    // Only set after the whole stream is written and flushed, so a
                                    // failed download never leaves a partial file queued for
                                    // upload.
                                    uploadFile = file;
                                    getActivityForNotNull().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new RealTimeViewSettingFragment.GetCameraDataAsyncTask().executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), "ON_SET_TO_UPDATE_FINISH");
                                        }
                                    });
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // The partial file is removed so it is not left in the app
                                    // directory.
                                    file.delete();
                                    ToastUtil.toast(R.string.download_file_fail);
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
                            } finally {
                                // Runs after a reuse, a full write or an error alike; uploadToDvr
                                // opens its own loading dialog afterwards.
                                LoadingUtil.hideLoadingDialog();
                            }
                        } else {
                            // An unsuccessful HTTP status writes nothing and ends the update.
                            ToastUtil.toast(R.string.download_file_fail);
                            LoadingUtil.hideLoadingDialog();
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.toast(R.string.download_file_fail);
                LoadingUtil.hideLoadingDialog();
                LogUtil.e("download error   :" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Compares canonical paths, so ".." parts and links are resolved first. Example: base
     * "/app/files" becomes "/app/files/"; a name of "../x.bin" resolves to "/app/x.bin" and fails.
     * The trailing separator stops a sibling such as "/app/files2/x.bin" from passing the prefix
     * test.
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
        boolean isFailed = result.contains("709");
        // Needs both a result without "709" and a file from download(); an event with no earlier
        // download does nothing.
        if (!isFailed && uploadFile != null) {
            uploadToDvr();
        }
    }

    private void uploadToDvr() {
        LoadingUtil.showLoadingDialog();
        // Sends the whole file as raw bytes in a multipart field named "file", always under the
        // file name "MyFw.bin".
        RequestBody fileRQ = RequestBody.create(MediaType.parse("application/octet-stream"), uploadFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", "MyFw.bin", fileRQ);
        Call<Void> call = RetrofitFactory.getDvrService().uploadA60_323File(part);
        // When the A60 upload call is null, the generic uploadFile endpoint is used instead.
        if(call == null){
            call = RetrofitFactory.getDvrService().uploadFile(part);
        }

        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The status code is only logged; success and failure both just close the loading
                // dialog, and the user sees no message.
                int code = response.code();
                LogUtil.e("uploadToDvr success code:" + code);
                LoadingUtil.hideLoadingDialog();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                LogUtil.e("uploadToDvr onFailure :" + t.getLocalizedMessage());
                LoadingUtil.hideLoadingDialog();
            }
        });
    }
}
