/*
 * A feedback form that posts a question and contact details, plus a button that fetches a
 * diagnostic log from the camera. The submit button is enabled only while both fields hold
 * non-blank text, and postQuestion checks the values further before sending. For the log, a
 * FileBrowser queries the camera's Config.cgi on a pool thread, and the first listed file is
 * downloaded through the bound AppService. A DOWNLOAD_DVR_LOG_FINISH event then shows
 * GetDvrLogDialog. The service is bound in initView and unbound in onDestroy.
 */
package com.obririx.page.activity.user;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.entity.FileNode;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.net.CameraCommand;
import com.obririx.utils.net.FileBrowser;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.ServiceImpl;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.support.GetDvrLogDialog;
import com.milato.hzsmartapp.support.ShortTimeTaskPool;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class FeedbackActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.edit_text_contact)
    protected EditText contactEditText;
    @BindView(R.id.edit_text_msg)
    protected EditText msgEditText;
    @BindView(R.id.tv_post_question)
    protected TextView tv_suggest_submmit;
    @BindView(R.id.tv_get_dvr_log_btn)
    protected TextView tv_dvr_log;

    private GetDvrLogDialog mDialog = null;
    /**
     * Holds the value returned by the last retrieveFileList. The loading dialog is shown only
     * while it is 0.
     */
    private int mFrom = 0;
    private ArrayList<FileNode> dvrLogList = new ArrayList<>();
    private ServiceConnection mConnect = null;
    /**
     * Set only once onServiceConnected runs; onPostExecute calls DownloadLogFile on it.
     */
    private AppService mService = null;
    private Intent mIntent = null;
    private FileBrowser fileBrowser;
    private FileBrowerAsyncTask fileBrowerAsyncTask;
    private static final String ASYNC_TASK_EVENT_CATCH_LOG = "ASYNC_TASK_EVENT_CATCH_LOG";

    @Override
    protected int getContentViewId() {
        return R.layout.hz_feed_back_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        mDialog = new GetDvrLogDialog(FeedbackActivity.this);
        mConnect = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder iBinder) {
                AppService.MyBinder binder = (AppService.MyBinder) iBinder;
                mService = binder.getService();
            }
        };
        mIntent = new Intent(FeedbackActivity.this, AppService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running.
        bindService(mIntent, mConnect, Context.BIND_AUTO_CREATE);

        msgEditText.addTextChangedListener(this);
        contactEditText.addTextChangedListener(this);
        tv_suggest_submmit.setEnabled(false);
        tv_suggest_submmit.setSelected(false);

    }

    @OnClick({R.id.iv_back,R.id.tv_post_question, R.id.tv_get_dvr_log_btn})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_dvr_log_btn:
                try {
                    fileBrowser = new FileBrowser(new URL("http://" + CameraCommand.getCameraIp() + "/cgi-bin/Config.cgi"), 16);
                    fileBrowerAsyncTask = new FileBrowerAsyncTask();
                    // Runs on the shared short-task pool instead of AsyncTask's default serial
                    // executor.
                    fileBrowerAsyncTask.executeOnExecutor(ShortTimeTaskPool.getInstance().getPool(), fileBrowser);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_post_question:
                postQuestion();
                break;
            default:
        }
    }

    private void postQuestion() {
        String question = msgEditText.getText().toString();
        String contact = contactEditText.getText().toString();

        // The question is checked first, then the contact.
        if (TextUtils.isEmpty(question)) {
            ToastUtil.toast(getString(R.string.question_empty));
            return;
        }

        if (TextUtils.isEmpty(contact)) {
            ToastUtil.toast(getString(R.string.contact_empty));
            return;
        } else {
            // A contact passes if it contains "@" or passes isPhoneNumber. For example, "abc" is
            // rejected and "a@b" is accepted.
            if (!contact.contains("@") && !ConstantsUtils.isPhoneNumber(contact)) {
                ToastUtil.toast(getString(R.string.contact_fail));
                return;
            }
        }

        ServiceImpl.postQuestion(question, contact, UserInfoHelper.getLoginUserInfo().getIdentityId(), new SimpleSubscriber<JSONObject>() {
            @Override
            public void onSuccess(JSONObject body) {
                // The activity closes only after a successful post.
                ToastUtil.toast(getString(R.string.post_success));
                finish();
            }
            @Override
            public boolean onFail(String msg) {
                return true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialog != null) {
            mDialog.dismiss();
        }

        if (mConnect != null) {
            unbindService(mConnect);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Both fields are trimmed here, so whitespace-only input keeps the button disabled.
     * postQuestion checks the raw text with isEmpty instead.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        int mlen = msgEditText.getText().toString().trim().length();
        int clen = contactEditText.getText().toString().trim().length();
        if (mlen > 0 && clen > 0) {
            tv_suggest_submmit.setEnabled(true);
            tv_suggest_submmit.setSelected(true);
        } else {
            tv_suggest_submmit.setEnabled(false);
            tv_suggest_submmit.setSelected(false);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The boolean is ignored. The dialog is shown only if it is not already showing.
     */
    @Subscriber(tag = "DOWNLOAD_DVR_LOG_FINISH")
    public void showDwonloadFinish(boolean b) {
            if ((mDialog != null) && (!mDialog.isShowing())) {
                mDialog.show();
            }

    }

    /**
     * Fetches the camera's SysDiagnos file list in the background, then starts downloading the
     * first file on the UI thread.
     */
    private class FileBrowerAsyncTask extends AsyncTask<FileBrowser, Integer, FileBrowser> {
        private int mFileListId = 0;

        FileBrowerAsyncTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mFrom == 0) {
                LoadingUtil.showLoadingDialog();
            }
        }

        @Override
        protected void onPostExecute(FileBrowser result) {
            super.onPostExecute(result);
            // A cancelled task changes no state and leaves the loading dialog as it is.
            if (isCancelled()) {
                return;
            }
            if (result != null) {
                List<FileNode> fileList = result.getFileList();
                // Every listed node is added to dvrLogList, but only the first one is downloaded.
                if (fileList != null && fileList.size() > 0) {
                    for (FileNode fn : fileList){
                        dvrLogList.add(fn);
                    }

                    // The file name is the last path segment of the node name, and the download
                    // URL is the camera IP followed by that name. For example, "/a/b/log.txt"
                    // gives "log.txt".
                    String urlPath = fileList.get(0).mName;
                    String fileName = urlPath;
                    if (urlPath.contains("/")){
                        String[] paths = urlPath.split("/");
                        fileName = paths[paths.length-1];
                    }
                    mService.DownloadLogFile("http://"+CameraCommand.getCameraIp()+urlPath, fileName);
                } else {
                    ToastUtil.toast(R.string.get_dvr_log_failed);
                }
            } else {
                ToastUtil.toast(R.string.get_dvr_log_failed);
            }
            // Reached on every path that is not cancelled, including failures.
            LoadingUtil.hideLoadingDialog();
        }

        @Override
        protected FileBrowser doInBackground(FileBrowser... fileBrowsers) {
            // Runs on a worker thread and stores the return value in mFrom, which controls whether
            // the next run shows the loading dialog.
            mFrom = fileBrowsers[0].retrieveFileList(mFileListId, "SysDiagnos", FileNode.Format.all, 0);
            return fileBrowsers[0];
        }
    }
}
