/*
 * Lets the user photograph the front and rear of an ID card, crop each shot into a fixed file
 * under Config.File_Cache and submit both. Submitting sends each file as Base64 to the presenter
 * for recognition. Once both sides verify, both files are posted on EventBus for upload. The
 * upload paths that come back in the subscriber methods are then passed, with the recognized name
 * and number, to the presenter to update the logged-in user. isFront routes each camera and crop
 * result to one side, and the OK flags and upload fields decide when the next stage starts.
 */
package com.milato.hzsmartapp.view;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.UserInfoHelper;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.component.AppService;
import com.milato.hzsmartapp.contract.AuthUserInfoContract;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserIDEntity;
import com.milato.hzsmartapp.presenter.AuthUserInfoPresenter;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.milato.hzsmartapp.util.BitmapUtil;

import java.io.File;
import java.util.UUID;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AuthUserInfoActivity extends BaseActivity implements View.OnClickListener, AuthUserInfoContract.IView {

    /**
     * Log tag for this activity, taken from the runtime class name.
     */
    public String Tag = getClass().getSimpleName();

    private NaviView nv_top = null;
    private ImageView iv_userID_front = null;
    private ImageView iv_userID_rear = null;

    private ConstraintLayout cl_image_front = null;
    private ConstraintLayout cl_image_rear = null;

    private TextView tv_submit = null;

    private AuthUserInfoContract.IPresenter mPresenter = null;

    private Intent mIntent = null;

    private String frontPath = null;//前面临时存放的图片地址

    private String rearPath = null;//后面临时存放的图片地址

    /**
     * Set by onClick before the camera opens, and read later by onActivityResult and
     * startPhotoZoom, so every camera and crop result lands on the side last tapped.
     */
    private boolean isFront = true;//判断是拍身份证反面还是正面
    private Uri imgUri = null;//拍照缓存的uri

    /**
     * Both flags are cleared when the submit button is pressed and set by showVerifyResult;
     * uploading starts only once both are true.
     */
    private boolean isFrontOK = false;//正面图片验证通过
    private boolean isRearOK = false;//反面图片验证通过

    private AppService mAppService = null;
    private ServiceConnection mConnection = null;

    /**
     * Filled by showUploadResultSuccess; saveUserInfo runs only after both are non-empty and
     * strips any query part before saving.
     */
    private String uploadID_Front = null;//正面图片上传至OSS后的地址
    private String uploadID_Rear = null;//反面图片上传至OSS后的地址

    /**
     * These names are both the crop output file names and the substrings used to match upload
     * results, for example "42_front.jpg" and "42_rear.jpg" for user id 42.
     */
    private String fixID_Front = null;//正面图片的固定名称
    private String fixID_Rear = null;//反面图片的固定名称

    private UserIDEntity frontEntity = null;//正面图片识别结果
    private UserIDEntity rearEntity = null;//反面图片识别结果


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        setContentView(R.layout.auth_user_info_layout);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initView() {
        nv_top = (NaviView) findViewById(R.id.nv_auth_user_id_top);
        iv_userID_front = (ImageView) findViewById(R.id.iv_auth_user_front);
        iv_userID_rear = (ImageView) findViewById(R.id.iv_auth_user_rear);
        cl_image_front = (ConstraintLayout) findViewById(R.id.cl_auth_user_front);
        cl_image_rear = (ConstraintLayout) findViewById(R.id.cl_auth_user_rear);
        tv_submit = (TextView) findViewById(R.id.tv_auth_user_info);
    }

    private void initData() {

        // With a logged-in id, each visit reuses the same two file names. Otherwise each name gets
        // its own random UUID, so the front and rear names do not share a prefix.
        if (UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
            fixID_Front = UserInfoHelper.getLoginUserInfo().getId() + "_front.jpg";
            fixID_Rear = UserInfoHelper.getLoginUserInfo().getId() + "_rear.jpg";
        } else {
            fixID_Front = UUID.randomUUID().toString() + "_front.jpg";
            fixID_Rear = UUID.randomUUID().toString() + "_rear.jpg";
        }

        mPresenter = new AuthUserInfoPresenter(this);
        // The callbacks do nothing. BIND_AUTO_CREATE creates AppService if needed, and the binding
        // is released in onDestroy.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
        mIntent = new Intent(this, AppService.class);
        bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE);

        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                AuthUserInfoActivity.this.finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            // Sends only the front image, tagged "face"; if the encoded string is empty, no
            // request is made.
            @Override
            public void onRightClick(View v) {
                String frontString = BitmapUtil.img2Base64(frontPath);
                if (!TextUtils.isEmpty(frontString)) {
                    Log.e(Tag, frontString);
                    mPresenter.verifyUserIDByBase64(frontString, "face");
                }
            }
        });

        cl_image_front.setOnClickListener(this);
        cl_image_rear.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both card areas follow the same path. Below Android 6 there are no runtime permissions,
        // so the camera opens at once. Otherwise the CAMERA permission is checked and, if missing,
        // requested with code 266, whose result reopens the camera.
        if (view.getId() == R.id.cl_auth_user_front) {
            isFront = true;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                openCamera();
            } else {
                int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (ret == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 266);
                }
            }
        } else if (view.getId() == R.id.cl_auth_user_rear) {
            isFront = false;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                openCamera();
            } else {
                int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (ret == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 266);
                }
            }
        } else if (view.getId() == R.id.tv_auth_user_info) {
            // Clearing the earlier verification and upload state keeps results from a previous
            // attempt from counting toward this one.
            isRearOK = false;
            isFrontOK = false;
            uploadID_Front = null;
            uploadID_Rear = null;
            File file1 = new File(Config.File_Cache + fixID_Front);
            File file2 = new File(Config.File_Cache + fixID_Rear);
            // Nothing happens unless both cropped files exist. The two verify calls are
            // independent, and showVerifyResult tells their replies apart by the "face" or "back"
            // marker.
            if (file1.exists() && file2.exists()) {
                show_Loading_Window();
                String frontString = BitmapUtil.img2Base64(Config.File_Cache + fixID_Front);
                if (!TextUtils.isEmpty(frontString)) {
                    mPresenter.verifyUserIDByBase64(frontString, "face");
                }
                String rearString = BitmapUtil.img2Base64(Config.File_Cache + fixID_Rear);
                if (!TextUtils.isEmpty(rearString)) {
                    mPresenter.verifyUserIDByBase64(rearString, "back");
                }
            }
        }
    }

    /**
     * The photo always goes to Config.FILE_TAKE_PHOTO. The parent directory is created first so
     * the camera app can write there.
     */
    private void openCamera() {
        File imgFile = new File(Config.FILE_TAKE_PHOTO);
        if (!imgFile.getParentFile().exists()) {
            imgFile.getParentFile().mkdirs();
        }

        // From Android 7, passing a file Uri in an intent throws FileUriExposedException, so a
        // FileProvider content Uri with the "<package>.provider" authority is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String packageName = getPackageName();
            String authority = packageName + ".provider";
            imgUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imgFile);
        } else {
            imgUri = Uri.fromFile(imgFile);
        }
        Intent mintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mintent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        startActivityForResult(mintent, 265);
    }

    /**
     * Opens the media picker with request code 264; that result branch reads the file path from
     * the DATA column.
     */
    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 264);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes: 264 is the album pick, 265 the camera shot and 267 the crop.
        if (requestCode == 264 && data != null) {
            if (resultCode == RESULT_OK) {
                Uri selectedImage = data.getData();
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                // The picked image's path is stored in frontPath or rearPath depending on isFront.
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                if (isFront) {
                    frontPath = c.getString(columnIndex);
                } else {
                    rearPath = c.getString(columnIndex);
                }
                c.close();
            }
        } else if (requestCode == 265) {
            if (resultCode == RESULT_OK) {
                File imgFile = new File(Config.FILE_TAKE_PHOTO);
                // The crop step receives the photo at Config.FILE_TAKE_PHOTO as a file Uri, or as a
                // content Uri on Android 7 and newer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imgUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imgFile);
                } else {
                    imgUri = Uri.fromFile(imgFile);
                }
                // The crop step writes into the fixed cache file for the current side and reports
                // back with code 267.
                startPhotoZoom(imgUri);
            }

        } else if (requestCode == 267) {
            // The cropped file becomes frontPath or rearPath and is decoded into the matching
            // preview image.
            if (isFront) {
                frontPath = Config.File_Cache + fixID_Front;
                Bitmap bitmap = BitmapFactory.decodeFile(frontPath);
                iv_userID_front.setImageBitmap(bitmap);
            } else {
                rearPath = Config.File_Cache + fixID_Rear;
                Bitmap bitmap = BitmapFactory.decodeFile(rearPath);
                iv_userID_rear.setImageBitmap(bitmap);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The camera reopens only when the first entry is CAMERA and it was granted; a denial does
        // nothing.
        if (requestCode == 266) {
            // 如果通过了
            if (permissions.length > 0 &&
                    grantResults.length > 0 &&
                    Manifest.permission.CAMERA.equalsIgnoreCase(permissions[0]) &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED
                    ) {
                openCamera();
            }
        }
    }

    /**
     * 裁剪图片方法实现
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        // The crop output always goes to the fixed file for the current side, as a file Uri. The
        // read-permission flag lets the crop app open a FileProvider content Uri.
        File file = null;
        if (isFront) {
            file = new File(Config.File_Cache + fixID_Front);
        } else {
            file = new File(Config.File_Cache + fixID_Rear);
        }
        Uri saveUri = Uri.fromFile(file);
        Log.e("uri=====", "" + uri);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX,aspectY 是宽高的比例，这里设置为3:2
        intent.putExtra("aspectX", 3);
        intent.putExtra("aspectY", 2);

        //设置要显示的maxX,maxY 和 return-data
        intent.putExtra("outputX", 1500);
        // 1500 x 1000 keeps the 3:2 ratio (1500 / 3 = 500 = 1000 / 2), so the crop output is not
        // stretched.
        intent.putExtra("outputY", 1000);
        intent.putExtra("noFaceDetection", true); //不进行人脸识别
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, saveUri);
        // With return-data false, the cropped image is written to EXTRA_OUTPUT and does not come
        // back inside the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString()); // 设置输出的格式
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, 267);
    }

    @Override
    public void showVerifyResult(boolean isSuccess, UserIDEntity entity) {
        // A reply counts for the front when its config string contains "face" and for the rear
        // when it contains "back", ignoring case. Every other reply shows the failure toast.
        if (isSuccess) {
            if (entity.isSuccess()) {
                if (entity != null && entity.getConfig_str() != null && entity.getConfig_str().toLowerCase().contains("face")) {
                    isFrontOK = true;
                    frontEntity = entity;
                    Log.e(Tag, "isFrontOK=" + isFrontOK + "  isRearOK=" + isRearOK);
                    // Returning here leaves the loading window up while both uploads run. A
                    // success that leaves the other flag unset falls through and hides it.
                    if (isRearOK && isFrontOK) {
                        uploadImage(Config.File_Cache + fixID_Front);
                        uploadImage(Config.File_Cache + fixID_Rear);
                        return;
                    }
                } else if (entity != null && entity.getConfig_str() != null && entity.getConfig_str().toLowerCase().contains("back")) {
                    isRearOK = true;
                    rearEntity = entity;
                    Log.e(Tag, "isFrontOK=" + isFrontOK + "  isRearOK=" + isRearOK);
                    if (isRearOK && isFrontOK) {
                        uploadImage(Config.File_Cache + fixID_Front);
                        uploadImage(Config.File_Cache + fixID_Rear);
                        return;
                    }
                } else {
                    Toast.makeText(this, R.string.verify_user_id_failed, Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(this, R.string.verify_user_id_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(this, R.string.verify_user_id_failed, Toast.LENGTH_LONG).show();
        }
        hide_Loading_Window();
    }

    @Override
    public void showUpdateUserInfoResult(boolean isSuccess, ResponeXLEntity<Object> entity) {
        // The isFinishing check keeps the toast and finish from running on an activity that is
        // already closing. A successful save closes the screen.
        if (!isFinishing()) {
            hide_Loading_Window();
            if (isSuccess && entity.isSuccess()) {
                Toast.makeText(this, R.string.verify_user_id_save_finish, Toast.LENGTH_LONG).show();
                finish();
            } else {
                Toast.makeText(this, R.string.verify_user_id_save_failed, Toast.LENGTH_LONG).show();
            }
        }
    }

    public void uploadImage(String filePath) {
        EventBus.getDefault().post(filePath, "TAG_UPLOAD_FILE_TO_OSS");
    }

    @Subscriber(tag = "TAG_UPLOAD_FILE_TO_OSS_SUCCESS")
    public void showUploadResultSuccess(String path) {
        if (!TextUtils.isEmpty(path)) {
            // "<id>_front.jpg" and "<id>_rear.jpg" never contain one another, so each returned
            // path matches exactly one side. Whichever upload finishes second triggers
            // saveUserInfo.
            if (path.contains(fixID_Front)) {
                uploadID_Front = path;
                if (!TextUtils.isEmpty(uploadID_Front) && !TextUtils.isEmpty(uploadID_Rear))
                    saveUserInfo();
            } else if (path.contains(fixID_Rear)) {
                uploadID_Rear = path;
                if (!TextUtils.isEmpty(uploadID_Front) && !TextUtils.isEmpty(uploadID_Rear))
                    saveUserInfo();
            } else {
                hide_Loading_Window();
                Toast.makeText(this, R.string.verify_user_id_upload_failed, Toast.LENGTH_LONG).show();
            }
        } else {
            hide_Loading_Window();
            Toast.makeText(this, R.string.verify_user_id_upload_failed, Toast.LENGTH_LONG).show();
        }
    }

    @Subscriber(tag = "TAG_UPLOAD_FILE_TO_OSS_FAILED")
    public void showUploadResultFailed(String path) {
        hide_Loading_Window();
        Toast.makeText(this, R.string.verify_user_id_upload_failed, Toast.LENGTH_LONG).show();
    }

    public void saveUserInfo() {
        // Name and number come only from the front recognition result, and a null value becomes an
        // empty string.
        if (frontEntity != null && rearEntity != null && !TextUtils.isEmpty(frontPath) && !TextUtils.isEmpty(rearPath)) {
            String name = "";
            if (frontEntity.getName() != null) {
                name = frontEntity.getName();
            }
            String num = "";
            if (frontEntity.getNum() != null) {
                num = frontEntity.getNum();
            }

            String front = uploadID_Front;
            if (!TextUtils.isEmpty(uploadID_Front)) {
                // Only the part before the first '?' is kept, for example "dir/42_front.jpg?t=1"
                // becomes "dir/42_front.jpg".
                if (uploadID_Front.contains("?")) {
                    front = uploadID_Front.split("\\?")[0];
                }
            }
            String rear = uploadID_Rear;
            if (!TextUtils.isEmpty(uploadID_Rear)) {
                if (uploadID_Rear.contains("?")) {
                    rear = uploadID_Rear.split("\\?")[0];
                }
            }
            // Without a logged-in user there is no id to update, so the flow ends with a failure
            // toast.
            if (UserInfoHelper.getLoginUserInfo() == null) {
                hide_Loading_Window();
                Toast.makeText(this, R.string.verify_user_id_save_failed, Toast.LENGTH_LONG).show();
                return;
            }
            mPresenter.updateUserInfoByID(UserInfoHelper.getLoginUserInfo().getId(), name, num, front, rear);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from calling the subscriber methods on a destroyed
        // activity. Unbinding releases the binding made in initData.
        EventBus.getDefault().unregister(this);
        if (mConnection != null) {
            unbindService(mConnection);
        }
    }
}
