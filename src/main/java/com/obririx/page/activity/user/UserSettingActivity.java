/*
 * Shows and edits the logged-in user's profile: nickname and phone come from the cached login
 * user, and the avatar URL is then fetched from the server. Changing the avatar runs as a chain: a
 * tap starts the album pick, onActivityResult stores the file path and asks for a crop, the crop
 * result opens a confirm dialog, and confirming uploads the file and requests fresh user info. The
 * ON_GET_USER_INFO_SUCCESS handler redraws the avatar from the cache. The nickname, password and
 * phone-binding paths each change the shared userInfo object only after the server or event
 * reports success, then save it back through UserInfoHelper. The path field carries the picked
 * file from the album result to the confirm dialog, and the dialog fields let listeners created
 * before build() dismiss their own dialog.
 */
package com.obririx.page.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.dialog.BaseDialogBuilder;
import com.obririx.utils.ConstantsUtils;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.GlideHelper;
import com.obririx.utils.PhotoUtil;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;
import com.obririx.utils.net.service.ServiceImpl;
import com.milato.hzsmartapp.api.TopicListApi;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;

import java.io.File;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能：用户设置
 */

public class UserSettingActivity extends BaseActivity {

    @BindView(R.id.tv_bind_phone)
    protected TextView bindPhoneTv;
    @BindView(R.id.tv_nick_name)
    protected TextView nickNameTv;
    @BindView(R.id.iv_user_avatar)
    protected ImageView userAvatarIv;
    /**
     * Set when the album result arrives. A Uri made from it is handed to the crop request, and
     * checkAvatarDialog later previews, uploads and deletes the file at this same path, so it must
     * be set before the crop result comes back.
     */
    String path;
    /**
     * Working copy of the login user. The nickname, password and phone flows change it in place
     * and then persist it with saveUserInfo. It is replaced from the cache when
     * ON_GET_USER_INFO_SUCCESS arrives.
     */
    UserEntity userInfo;

    /**
     * Kept in fields because the click listeners are created before build() returns and need a
     * reference to dismiss their own dialog. Each show method overwrites the previous reference.
     */
    BaseDialogBuilder.BaseDialog changeNickNameDialog;
    BaseDialogBuilder.BaseDialog changePasswordDialog;
    BaseDialogBuilder.BaseDialog avatarCheckDialog;

    @Override
    protected int getContentViewId() {
        return R.layout.hz_user_setting_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
    }

    @Override
    protected void initData() {
        super.initData();
        fillUserData();
    }

    /**
     * Fills the text rows synchronously from the cache, then loads the avatar asynchronously. It
     * uses the server's avatarUrl when the response parses, and otherwise resolves the cached
     * avatar path.
     */
    private void fillUserData() {
        userInfo = UserInfoHelper.getLoginUserInfo();
        nickNameTv.setText(userInfo.getNickName());
        if(TextUtils.isEmpty(userInfo.getPhone())){
            bindPhoneTv.setText(getString(R.string.no_bind_phone));
        }else {
            bindPhoneTv.setText(userInfo.getPhone());
        }
        // Asks the fixed select_detail endpoint for the current user's details by id. The callback
        // receives the raw response body as a String.
        TopicListApi apiService = RetrofitUtil.getInstance().getRetrofit().create(TopicListApi.class);
        final Call<String> call = apiService.getUserInfo("/anon/businessuser/select_detail_include_photo.hz", UserInfoHelper.getLoginUserInfo().getId());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                LogUtil.E("dev---------",response.body());
                String realAvatarUrl;
                try {
                    // Any exception from reading the body, the "data" object or its "avatarUrl"
                    // string sends control to the catch block.
                    JSONObject jsonObject = new JSONObject(response.body());
                     realAvatarUrl = jsonObject.getJSONObject("data").getString("avatarUrl");
                } catch (Exception e) {
                     // fall back to the cached avatar when the response can't be parsed
                     LogUtil.E("dev---------", String.valueOf(e.getMessage()));
                     ServiceImpl.getFileUrl(UserInfoHelper.getLoginUserInfo().getAvatarUrl(), new SimpleSubscriber<String>() {
                         @Override
                         public void onSuccess(String imgUrl) {
                             GlideHelper.loadCircleImg(getActivity(), imgUrl, ContextCompat.getColor(getActivity(), R.color.blue_c9def9), userAvatarIv);
                         }
                         @Override
                         public boolean onFail(String errorMsg) {
                             return true;
                         }
                     });
                     // Ends the callback on the fallback path. On this path realAvatarUrl was
                     // never assigned, so Java's definite-assignment rule also requires leaving
                     // before the direct load below.
                     return;
                }
                GlideHelper.loadCircleImg(getActivity(), realAvatarUrl, ContextCompat.getColor(getActivity(), R.color.blue_c9def9), userAvatarIv);

            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is only logged, and the avatar view keeps whatever it already
                // showed.
                LogUtil.E("dev---------",t.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result with no data Intent is dropped entirely, including the superclass call.
        if (null != data) {
            // 2: picture picked from the album
            if (requestCode == PhotoUtil.REQUEST_CODE_ALBUM) {
                // The file path comes from PhotoUtil, not from the result Intent. An empty path
                // stops the flow before any crop is requested.
                path = PhotoUtil.getPath(this);
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                Uri imageUri = Uri.fromFile(new File(path));
                // Crops the picked image (data.getData()) to a 49dp by 49dp size, passing the Uri
                // of the file at path as the last argument.
                PhotoUtil.startPhotoZoom(UserSettingActivity.this, data.getData(), DpPxUtils.dip2px(49), DpPxUtils.dip2px(49), imageUri);
            }

            // 3: picture cropped
            if (requestCode == PhotoUtil.REQUEST_CODE_CROP) {
                // The confirm dialog reads the path field that was stored when the album result
                // arrived.
                checkAvatarDialog();
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Previews the file at path as a circle. Cancel dismisses the dialog and deletes the file.
     * Confirm dismisses it and uploads the file for the user's identityId.
     */
    private void checkAvatarDialog() {
        BaseDialogBuilder builder = new BaseDialogBuilder(this);
        View contentView = LayoutInflater.from(this).inflate(R.layout.hz_avater_check_dialog, null);
        final ImageView avatarIv = contentView.findViewById(R.id.iv_user_avatar);
        final File file = new File(path);
        GlideHelper.loadCircleFile(this, file,ContextCompat.getColor(this, R.color.blue_c9def9), avatarIv);

        avatarCheckDialog = builder.setContentView(contentView).setPositiveStr(getString(R.string.sure)).setNegativeStr(getString(R.string.cancel)).setWidth(DpPxUtils.dip2px(280)).setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatarCheckDialog.dismiss();
                file.delete();
            }
        }).
                setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        avatarCheckDialog.dismiss();
                        ServiceImpl.updateAvatar(UserInfoHelper.getLoginUserInfo().getIdentityId(), file, new SimpleSubscriber<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // After a successful upload, fresh user info is requested and the
                                // local file is deleted. On failure the file stays on disk.
                                UserInfoHelper.getUserInfo(userInfo.getIdentityId());
                                file.delete();
                            }
                            @Override
                            public boolean onFail(String errorMsg) {
                                return true;
                            }
                        });
                    }
                }).build();
        avatarCheckDialog.show();
    }

    /**
     * Reuses the hz_change_fm_freq layout with a new title and a plain-text input filled with the
     * current nickname. The dialog closes only after the server accepts the change.
     */
    private void showChangeNickNameDialog() {
        BaseDialogBuilder baseDialogBuilder = new BaseDialogBuilder(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.hz_change_fm_freq, null);

        final EditText editText = dialogView.findViewById(R.id.ed_change_fm_freq);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setText(userInfo.getNickName());
        TextView titleTv = dialogView.findViewById(R.id.tv_title);
        titleTv.setText(R.string.change_nick_name);
        View submitTv = dialogView.findViewById(R.id.tv_submit);

        submitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String changeNickName = editText.getText().toString();
                // An empty name and a name equal to the current one are rejected with a toast
                // before any request, and the dialog stays open.
                if (TextUtils.isEmpty(changeNickName)) {
                    ToastUtil.toast(getString(R.string.change_nick_name_empty));
                } else {
                    if (changeNickName.equals(userInfo.getNickName())) {
                        ToastUtil.toast(getString(R.string.change_nick_name_same_as_old));
                    } else {
                        ServiceImpl.changeNickName(changeNickName, userInfo.getId(), new SimpleSubscriber<UserEntity>() {
                            @Override
                            public void onSuccess(UserEntity s) {
                                // The local copy, the label and the saved user change only inside
                                // onSuccess, so a failed request leaves all three on the old name.
                                userInfo.setNickName(changeNickName);
                                nickNameTv.setText(userInfo.getNickName());
                                UserInfoHelper.saveUserInfo(userInfo);
                                changeNickNameDialog.dismiss();
                            }
                            @Override
                            public boolean onFail(String errorMsg) {
                                return true;
                            }
                        });
                    }
                }
            }
        });

        changeNickNameDialog = baseDialogBuilder.setContentView(dialogView).setWidth(DpPxUtils.dip2px(289)).build();
        changeNickNameDialog.show();
    }


    /**
     * Builds a three-field dialog, 289 wide: old password, new password and confirmation, all
     * plain text and starting empty.
     */
    private void showChangePasswordDialog() {
        int[] inputType = {InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT};
        String[] editTextStr = {"", "", ""};
        String[] titleStr = {getString(R.string.input_old_password), getString(R.string.change_password), getString(R.string.confirm_new_password)};

        BaseDialogBuilder builder = ViewSettingUtil.buildThreeEditTextDialog(this, inputType, editTextStr, titleStr, 289,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag holds the three inputs in order: old, new, confirm. Each is
                        // passed through md5Encrypt before any check, so every comparison below is
                        // between hashes, and the stored password is compared in hashed form.
                        String[] tags = (String[]) v.getTag();
                        String oldPassword = ConstantsUtils.md5Encrypt(tags[0]);
                        final String newPassword = ConstantsUtils.md5Encrypt(tags[1]);
                        String confirmPassword = ConstantsUtils.md5Encrypt(tags[2]);
                        if (TextUtils.isEmpty(newPassword)) {
                            ToastUtil.toast(getString(R.string.password_empty));
                        } else if (!newPassword.equals(confirmPassword)) {
                            ToastUtil.toast(getString(R.string.password_inconformity));
                        } else if (userInfo.getPassword() == null || oldPassword.equals(userInfo.getPassword())) {
                            // The request is keyed by the user's phone and carries the hashed new
                            // password.
                            RetrofitFactory.getLoginService().changePassword(userInfo.getPhone(), newPassword).compose(RetrofitClient.<String>schedulersTransformer()).subscribe(new SimpleSubscriber<String>() {
                                @Override
                                public void onSuccess(String s) {
                                    ToastUtil.toast(R.string.change_success);
                                    // The hash, not the typed text, becomes the saved password, so
                                    // later old-password checks compare hash to hash.
                                    userInfo.setPassword(newPassword);
                                    UserInfoHelper.saveUserInfo(userInfo);
                                    changePasswordDialog.dismiss();
                                }
                                @Override
                                public boolean onFail(String errorMsg) {
                                    return true;
                                }
                            });
                        } else {
                            ToastUtil.toast(getString(R.string.password_fail));
                        }
                    }
                });
        changePasswordDialog = builder.build();
        changePasswordDialog.show();
    }

    @OnClick({R.id.iv_back, R.id.iv_user_avatar, R.id.tv_change_password, R.id.fl_nick_name, R.id.tv_logout, R.id.fl_bind_phone})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_user_avatar:
                // Starts the avatar chain, which continues in onActivityResult.
                PhotoUtil.selectPictureFromAlbum(this);
                break;
            case R.id.tv_change_password:
                showChangePasswordDialog();
                break;
            case R.id.fl_nick_name:
                showChangeNickNameDialog();
                break;
            case R.id.fl_bind_phone:
                // Binding opens only while no phone is stored. After that, the row just shows a
                // toast.
                if(TextUtils.isEmpty(userInfo.getPhone())){
                    startActivity(BindPhoneActivity.class);
                }else {
                    ToastUtil.toast(getString(R.string.already_bound_phone));
                }
                break;
            case R.id.tv_logout:
                UserInfoHelper.logout(this);
                break;
        }
    }

    /**
     * Posted once a phone is bound. It updates the label and persists the number so the bind row
     * stops opening BindPhoneActivity.
     */
    @Subscriber(tag = "ON_BINDING_PHONE_SUCCESS")
    private void onBoundPhone(String phone) {
        userInfo.setPhone(phone);
        bindPhoneTv.setText(userInfo.getPhone());
        UserInfoHelper.saveUserInfo(userInfo);
    }

    /**
     * Re-reads the login user from the cache, then resolves its stored avatar path into a URL and
     * loads it as a circle.
     */
    @Subscriber(tag = "ON_GET_USER_INFO_SUCCESS")
    private void onGetUserInfoSuccess(String string) {
        userInfo = UserInfoHelper.getLoginUserInfo();
        ServiceImpl.getFileUrl(userInfo.getAvatarUrl(), new SimpleSubscriber<String>() {
            @Override
            public void onSuccess(String imgUrl) {
                GlideHelper.loadCircleImg(getActivity(), imgUrl, ContextCompat.getColor(getActivity(),R.color.blue_c9def9), userAvatarIv);
            }
            @Override
            public boolean onFail(String errorMsg) {
                return true;
            }
        });
    }

}
