/*
 * Drives the signed-in user's tab: the name and avatar, the follow, fan and post counts, a
 * recharge entry picked by the stored VIP type, the seller entries and a WeChat public-account
 * toggle. findViews and initView bind the views and send every click to onClick. initData creates
 * the presenter, which reports back through the show* methods. onResume and onHiddenChanged
 * refresh the profile through fillUserData, which fetches the real avatar and the subscribe state
 * over Retrofit. The WeChat flow is icon click, then requestShowInfo, showUserInfo, a focus or
 * status request, and finally showFocusWxPublic (the QR dialog) or showUpdateWxPublicResult; the
 * icon's selected state stands for "bound" throughout.
 */
package com.obririx.page.fragment.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obririx.entity.UserEntity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseWebActivity;
import com.obririx.page.activity.user.CarManagerActivity;
import com.obririx.page.activity.user.FeedbackActivity;
import com.obririx.page.activity.user.UserSettingActivity;
import com.obririx.page.fragment.BaseFragment;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.GlideHelper;
import com.obririx.utils.ToastUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.sharepreference.SpUtil;
import com.milato.hzsmartapp.api.TopicListApi;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Config;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.StatisticsConstract;
import com.milato.hzsmartapp.entity.HZSalerInfoEntity;
import com.milato.hzsmartapp.entity.UserStatisticsBean;
import com.milato.hzsmartapp.entity.VersionEntity;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;
import com.milato.hzsmartapp.presenter.StatisticsPresenter;
import com.milato.hzsmartapp.support.WxPublicDialog;
import com.milato.hzsmartapp.util.LogUtil;
import com.milato.hzsmartapp.util.PermissionUtil;
import com.milato.hzsmartapp.util.RetrofitUtil;
import com.milato.hzsmartapp.util.WxShareUtils;
import com.milato.hzsmartapp.util.XGlideUtil;
import com.milato.hzsmartapp.view.AboutActivity;
import com.milato.hzsmartapp.view.BecomeHZSalersActivity;
import com.milato.hzsmartapp.view.BecomeUpdateHZSalersActivity;
import com.milato.hzsmartapp.view.LostInsuranceActivity;
import com.milato.hzsmartapp.view.MainActivity;
import com.milato.hzsmartapp.view.MyCardBagActivity;
import com.milato.hzsmartapp.view.RechargePackageListActivity;
import com.milato.hzsmartapp.view.ShowSalerCodeActivity;
import com.milato.hzsmartapp.view.UserInfoActivity;
import com.milato.hzsmartapp.view.VVipRechargePackageListActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the statistics view contract, so every server result from the presenter comes back
 * through the show* methods below.
 */
public class UserTabFragment extends BaseFragment implements View.OnClickListener,StatisticsConstract.IView{

    private ImageView avatarIv;

    //头像的链接地址
    private String avatarUrl;

    //头像真正的链接地址
    private String realAvatarUrl;

    private TextView userNameTv;

    private View editView;

    private FrameLayout carListFl;

    private TextView feedbackTv;

    private TextView questionTv;

    private TextView aboutAppTv;

    private TextView insuranceTv;

    private FrameLayout updateVersionFl;

    private TextView versionCodeTv;

    //支付相关的
    private FrameLayout payFl;

    private FrameLayout fl_id_verified;

    private TextView attentionTv;
    private TextView fansTv;
    private TextView releaseTv;

    private TextView tv_regist_salers = null;//成为销售员
    private TextView tv_update_salers = null;//修改服务范围
    private TextView tv_recharge_txt = null;

    private TextView couponTv;

    /**
     * Created in initData; onClick and onResume call it without a null check, so they rely on
     * initData having run first.
     */
    private StatisticsConstract.IPresenter mPresenter = null;
    /**
     * Shared by several click and callback branches, and each branch overwrites it before starting
     * an activity.
     */
    private Intent mIntent = null;
    /**
     * Seller record cached by the last successful showSalerInfo; a non-empty mobile marks the user
     * as registered and stops onResume from querying again.
     */
    private HZSalerInfoEntity infoEntity = null;
    /**
     * Set only when a tap on the seller entry needs a lookup. showSalerInfo checks and clears it,
     * so only a lookup the user started opens a new screen, while the lookup from onResume only
     * changes visibility.
     */
    private boolean isManual = false;

    private WxPublicDialog wxPublicDialog = null;
    private ImageView iv_wx_public = null;
    /**
     * Kept from the Glide callback while the dialog is open so that save() can write it; the
     * dismiss listener recycles it and sets it to null.
     */
    private Bitmap wxCodeBitmap = null;//二维码图片

    /**
     * Written from fillUserData's response; only the value 2 selects the icon there.
     */
    private int subscribe;//关注微信公众号  0未关注  1已关注未解绑 2 关注已绑定

    @Override
    protected int getContentViewId() {
        return R.layout.hz_user_fragment;
    }

    /**
     * Binds the views, picks the recharge label, sets the icon's initial state and wires the QR
     * dialog's dismiss and save callbacks.
     */
    @Override
    protected void findViews(View view) {
        super.findViews(view);

        avatarIv = (ImageView) view.findViewById(R.id.iv_user_avatar);
        userNameTv = (TextView) view.findViewById(R.id.tv_user_name);
        editView = view.findViewById(R.id.view_edit);

        carListFl = (FrameLayout) view.findViewById(R.id.fl_car_list);
        feedbackTv = (TextView) view.findViewById(R.id.tv_feedback);
        questionTv = (TextView) view.findViewById(R.id.tv_question);
        aboutAppTv = (TextView) view.findViewById(R.id.tv_about);
        insuranceTv = (TextView) view.findViewById(R.id.tv_insurance);
        updateVersionFl = (FrameLayout) view.findViewById(R.id.fl_update_version);
        versionCodeTv = (TextView) view.findViewById(R.id.tv_version_code);
        payFl = (FrameLayout) view.findViewById(R.id.fl_pay);
        fl_id_verified = (FrameLayout) view.findViewById(R.id.fl_id_verified);
        fl_id_verified.setOnClickListener(this);
        // Starts hidden, and no code in this class makes it visible.
        fl_id_verified.setVisibility(View.GONE);

        attentionTv = (TextView) view.findViewById(R.id.tv_attention);
        attentionTv.setOnClickListener(this);
        fansTv = (TextView) view.findViewById(R.id.tv_fans);
        fansTv.setOnClickListener(this);
        releaseTv = (TextView) view.findViewById(R.id.tv_post);
        releaseTv.setOnClickListener(this);

        tv_regist_salers = (TextView) view.findViewById(R.id.tv_regisst_become_salers);
        tv_regist_salers.setOnClickListener(this);

        tv_update_salers = (TextView) view.findViewById(R.id.tv_update_become_salers);
        tv_update_salers.setOnClickListener(this);

        couponTv = (TextView) view.findViewById(R.id.tv_coupon);
        couponTv.setOnClickListener(this);

        tv_recharge_txt = (TextView) view.findViewById(R.id.tv_recharge_txt);
        // The VIP type is read from shared preferences and defaults to Standard. Standard gives
        // the buy-package text and VVip the service-query text; any other value keeps the layout's
        // text.
        String userType = SpUtil.getString("user_vip_type", Type.UserVipType.Standard.getVal());
        if (Type.UserVipType.Standard.getVal().equalsIgnoreCase(userType)) {
            tv_recharge_txt.setText(R.string.buy_service_package);//购买服务包
        } else if (Type.UserVipType.VVip.getVal().equalsIgnoreCase(userType)) {
            tv_recharge_txt.setText(R.string.service_query);//服务查询
        }

        iv_wx_public = (ImageView) view.findViewById(R.id.iv_wx_public_img);
        iv_wx_public.setOnClickListener(this);
        // Initial icon state comes from the cached login entity: selected means subscribe equals
        // 2, and no logged-in user means unselected. fillUserData and showUserInfo overwrite it
        // later.
        if(UserInfoHelper.getLoginUserInfo()!=null){
            if(UserInfoHelper.getLoginUserInfo().getSubscribe()==2){
                iv_wx_public.setSelected(true);
            }else{
                iv_wx_public.setSelected(false);
            }
        }else{
            iv_wx_public.setSelected(false);
        }

        wxPublicDialog = new WxPublicDialog(getActivity());
        // Closing the dialog refreshes the profile, which re-reads subscribe from the server, and
        // frees the QR bitmap, so a bitmap lives only while the dialog is open.
        wxPublicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if(UserInfoHelper.isLogin()){
                    fillUserData(UserInfoHelper.getLoginUserInfo());
                }
                if(wxCodeBitmap!=null){
                    wxCodeBitmap.recycle();
                    wxCodeBitmap = null;
                }
            }
        });

        // Writes only when write permission is held and a bitmap has loaded. With permission but
        // no bitmap nothing happens and the dialog stays open; without permission a toast is
        // shown.
        wxPublicDialog.setCallback(new WxPublicDialog.Callback() {
            @Override
            public void save() {
                if(PermissionUtil.getInstance().hasWriteExternalPermission(getActivity())){
                    if(wxCodeBitmap!=null){
                        saveImage(wxCodeBitmap);
                        wxPublicDialog.dismiss();
                    }
                }else{
                    Toast.makeText(getActivity(), R.string.none, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        // Posted so that it runs after layout, when getLeft returns measured positions. It anchors
        // the edit view's left edge to whichever of the name and the avatar starts further left.
        userNameTv.post(new Runnable() {
            @Override
            public void run() {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) editView.getLayoutParams();
                if (userNameTv.getLeft() < avatarIv.getLeft()) {
                    lp.leftToLeft = userNameTv.getId();
                } else {
                    lp.leftToLeft = avatarIv.getId();
                }
            }
        });

        editView.setOnClickListener(this);

        carListFl.setOnClickListener(this);
        feedbackTv.setOnClickListener(this);
        questionTv.setOnClickListener(this);
        aboutAppTv.setOnClickListener(this);
        insuranceTv.setOnClickListener(this);

        updateVersionFl.setOnClickListener(this);
        payFl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        UserEntity userEntity = UserInfoHelper.getLoginUserInfo();

        // The version name gets a "V" prefix, for example 1.2.0 becomes V1.2.0.
        versionCodeTv.setText("V" + DeviceTools.getVerName(getActivityForNotNull()));

        // Passing this fragment as the view makes the presenter's results arrive in
        // showUserStatistics, showUpdateVersion, showSalerInfo and the WeChat callbacks.
        mPresenter = new StatisticsPresenter(this);
        // These counts come from the cached login entity and show until showUserStatistics
        // replaces them with server counts. They are set only when a user is logged in.
        if (userEntity != null) {
            attentionTv.setText(userEntity.getAttentionCount() + "\n" + getString(R.string.attention));
            fansTv.setText(userEntity.getFansCount() + "\n" + getString(R.string.fans));
            releaseTv.setText(userEntity.getPostCount() + "\n" + getString(R.string.release));
        }
    }

    /**
     * 显示用户展示数据
     */
    private void fillUserData(UserEntity userEntity) {
        // Shows the nickname, or the phone number when the nickname is empty.
        userNameTv.setText(TextUtils.isEmpty(userEntity.getNickName())
                ? userEntity.getPhone() : userEntity.getNickName());
        // When the stored avatar URL still matches the entity's, the real URL from the last
        // response is shown at once, before the new request returns. On the first call avatarUrl
        // is null, so this step is skipped.
        if(!TextUtils.isEmpty(avatarUrl) && avatarUrl.equals(userEntity.getAvatarUrl())){
            GlideHelper.loadCircleImg(getActivityForNotNull(),realAvatarUrl,avatarIv);
        }
        TopicListApi apiService = RetrofitUtil.getInstance().getRetrofit().create(TopicListApi.class);
        // Sends the user id; the response body is parsed as JSON that holds a data object.
        Call<String> call = apiService.getUserInfo("/anon/businessuser/select_detail_include_photo.hz",userEntity.getId());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // The response can arrive after the fragment has left its activity; isAdded keeps
                // the views and getActivityForNotNull from being used then.
                if(isAdded()){
                    try{
                        JSONObject obj = new JSONObject(response.body());
                        JSONObject jdata = obj.getJSONObject("data");
                        // If any part of the parse throws, the catch resets realAvatarUrl to the
                        // entity's own avatar URL, and the icon keeps whatever state it already
                        // had unless subscribe was read before the failure.
                        realAvatarUrl = jdata.getString("avatarUrl");
                        //获取是否关注了微信公众号
                        if (jdata.has("subscribe")) {
                            subscribe = jdata.getInt("subscribe");
                            Log.e("UserTab","subscribe="+subscribe);
                            if(subscribe==2){
                                iv_wx_public.setSelected(true);
                            }else{
                                iv_wx_public.setSelected(false);
                            }
                        }
                    }catch (Exception ex){
                        realAvatarUrl = userEntity.getAvatarUrl();
                    }
                    LogUtil.E("UserTabFragment",realAvatarUrl);
                    GlideHelper.loadCircleImg(getActivityForNotNull(),
                            realAvatarUrl,
                            R.drawable.img_default_4,
                            R.drawable.img_default_4,
                            avatarIv);
                    // Stores the entity's URL only after a response, so the shortcut at the top of
                    // the next call knows realAvatarUrl belongs to this avatar.
                    avatarUrl = userEntity.getAvatarUrl();
                }
            }

            // Failures are ignored; the name and any earlier avatar stay on screen.
            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_edit:
                startActivity(UserSettingActivity.class);
                break;
            case R.id.fl_car_list:
                startActivity(CarManagerActivity.class);
                break;
            case R.id.tv_feedback:
                startActivity(FeedbackActivity.class);
                break;
            case R.id.tv_question:
                // Opens a fixed FAQ page in the web activity, titled with the question string.
                startActivity(BaseWebActivity.initIntent(
                        getActivityForNotNull(),
                        getString(R.string.question),
                        "http://app.example/faq.html"
                ));
                break;
            case R.id.tv_about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;

            case R.id.tv_insurance:
                startActivity(new Intent(getActivity(), LostInsuranceActivity.class));
                break;
            case R.id.fl_pay:
                //跳转到购买套餐及VVip充值列表的界面
                String userType = SpUtil.getString("user_vip_type", Type.UserVipType.Standard.getVal());
                if (Type.UserVipType.Standard.getVal().equalsIgnoreCase(userType)) {
                    Intent mIntent = new Intent(getActivity(), RechargePackageListActivity.class);
                    startActivity(mIntent);
                } else if (Type.UserVipType.VVip.getVal().equalsIgnoreCase(userType)) {
                    Intent mIntent = new Intent(getActivity(), VVipRechargePackageListActivity.class);
                    startActivity(mIntent);
                }
                break;
            case R.id.fl_update_version:
                // The result arrives in showUpdateVersion.
                mPresenter.getNewVersion();
                break;
            case R.id.tv_attention:
                // Each count opens UserInfoActivity with its own index extra: 2 for attention, 1
                // for fans and 0 for posts.
                mIntent = new Intent(getActivity(), UserInfoActivity.class);
                mIntent.putExtra("index", 2);
                startActivity(mIntent);
                break;
            case R.id.tv_fans:
                mIntent = new Intent(getActivity(), UserInfoActivity.class);
                mIntent.putExtra("index", 1);
                startActivity(mIntent);
                break;
            case R.id.tv_post:
                mIntent = new Intent(getActivity(), UserInfoActivity.class);
                mIntent.putExtra("index", 0);
                startActivity(mIntent);
                break;
            case R.id.tv_regisst_become_salers:
                //查询是否注册过成为销售员，如果没有，则显示
                if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    if (infoEntity == null || TextUtils.isEmpty(infoEntity.getMobile())) {
                        isManual = true;
                        mPresenter.getHZSalerInfo(UserInfoHelper.getLoginUserInfo().getId());
                    } else {
                        mIntent = new Intent(getActivity(), ShowSalerCodeActivity.class);
                        mIntent.putExtra("hzsalerinfo", infoEntity);
                        mIntent.putExtra("isQuery", false);
                        startActivity(mIntent);
                    }
                } else {
                    mIntent = new Intent(getActivity(), ShowSalerCodeActivity.class);
                    mIntent.putExtra("hzsalerinfo", infoEntity);
                    mIntent.putExtra("isQuery", false);
                    startActivity(mIntent);
                }
                break;
            case R.id.tv_update_become_salers:
                // Passes the cached seller record, which is null until a lookup has succeeded.
                mIntent = new Intent(getActivity(), BecomeUpdateHZSalersActivity.class);
                mIntent.putExtra("hzsalerinfo", infoEntity);
                startActivity(mIntent);
                break;
            case R.id.fl_id_verified://打开微信小程序
                WxShareUtils.openWXSmallApp(getActivity());
                break;
            case R.id.tv_coupon:
                startActivity(new Intent(getActivity(), MyCardBagActivity.class));
                break;
            case R.id.iv_wx_public_img:
                // Starts the WeChat flow by fetching the user's current subscribe state, which
                // showUserInfo acts on. Without a user id nothing happens.
                if (UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
                    mPresenter.requestShowInfo(UserInfoHelper.getLoginUserInfo().getId());
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the profile and the counts, and queries seller info unless a
        // record with a mobile is already cached.
        if(UserInfoHelper.isLogin()){
            fillUserData(UserInfoHelper.getLoginUserInfo());
        }
        //查询用户统计信息
        if(UserInfoHelper.isLogin()){
            mPresenter.requestUserStatistics(UserInfoHelper.getLoginUserInfo().getId());
        }

        if (UserInfoHelper.isLogin() && UserInfoHelper.getLoginUserInfo() != null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())) {
            if (infoEntity == null || TextUtils.isEmpty(infoEntity.getMobile())) {
                mPresenter.getHZSalerInfo(UserInfoHelper.getLoginUserInfo().getId());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding fragments calls onHiddenChanged rather than onResume, so the profile
        // is refreshed here when the tab becomes visible again.
        if(!hidden){
            if(UserInfoHelper.isLogin()){
                fillUserData(UserInfoHelper.getLoginUserInfo());
            }
        }
    }

    @Override
    public void showUserStatistics(UserStatisticsBean bean) {
        // Server counts replace the cached ones in the form count, newline, label; for example 12
        // becomes "12", a line break, then the attention label.
        if(isAdded()){
            attentionTv.setText(String.valueOf(bean.getSubscribeCount())+"\n"+getString(R.string.attention));
            fansTv.setText(String.valueOf(bean.getFriendCount())+"\n"+getString(R.string.fans));
            releaseTv.setText(String.valueOf(bean.getShareCount())+"\n"+getString(R.string.release));
        }
    }

    @Override
    public void showUpdateVersion(VersionEntity entity) {
        // Acts only when hosted by MainActivity and given an entity; otherwise nothing is shown.
        if (getActivity() instanceof MainActivity) {
            if (entity != null) {
                PackageManager packageManager = getActivity().getPackageManager();
                PackageInfo packInfo = null;
                try {
                    packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                if (packInfo != null) {
                    long code;
                    // Above SDK 28 it reads the long version code; otherwise it reads the int
                    // field.
                    if (Build.VERSION.SDK_INT > 28) {
                        code = packInfo.getLongVersionCode();
                    } else {
                        code = packInfo.versionCode;
                    }
                    // An update is offered when either code is newer than the installed one. For
                    // example, installed 10, code 10 and webcode 11 open the dialog, while both at
                    // or below 10 toast "latest". If the package info can't be read, nothing
                    // happens.
                    if (entity.getCode() > code || entity.getWebcode() > code) {
                        ((MainActivity) getActivity()).showUpdateVersion(entity);
                    } else if (entity.getCode() <= code && entity.getWebcode() <= code) {
                        ToastUtil.toast(R.string.app_version_latest);
                    }
                }
            }
        }
    }

    @Override
    public void showSalerInfo(boolean status, HZSalerInfoEntity entity) {
        if (!isDetached()) {
            // On success the record is cached, and the update entry is shown only while the record
            // has no mobile; a pending manual lookup then opens the code screen.
            if (status && entity != null) {
                infoEntity = entity;
                if (!TextUtils.isEmpty(entity.getMobile())) {
                    tv_update_salers.setVisibility(View.GONE);
                } else {
                    tv_update_salers.setVisibility(View.VISIBLE);
                }
                if (isManual) {
                    isManual = false;
                    if (infoEntity == null) {
                        startActivity(new Intent(getActivity(), BecomeHZSalersActivity.class));
                    } else {
                        mIntent = new Intent(getActivity(), ShowSalerCodeActivity.class);
                        mIntent.putExtra("hzsalerinfo", infoEntity);
                        mIntent.putExtra("isQuery", false);
                        startActivity(mIntent);
                    }
                }
            } else {
                // On failure or a null entity, a lookup the user started opens seller
                // registration, while a background lookup does nothing and leaves infoEntity as it
                // was.
                if (isManual) {
                    isManual = false;
                    startActivity(new Intent(getActivity(), BecomeHZSalersActivity.class));
                }
            }
        }
    }

    @Override
    public void showFocusWxPublic(boolean isSuccess, boolean flag, String path) {
        // Hides the loading window that showUserInfo opened before the request.
        if (!isDetached()) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).hideDialogDelay();
            }
            if (isSuccess && flag && !TextUtils.isEmpty(path)) {//获取到二维码的URL
                // Skipped while the dialog is already showing, so repeated taps don't start a
                // second load.
                if(wxPublicDialog!=null && !wxPublicDialog.isShowing()){
                    Log.e("UserTab","path="+path);
                    CustomTarget<Bitmap> customTarget = new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (!isDetached()) {
                                if(resource!=null){
                                    // The bitmap is kept for save() and shown in the dialog; the
                                    // dismiss listener frees it later.
                                    wxCodeBitmap = resource;
                                    wxPublicDialog.showCodeImage(resource);
                                    wxPublicDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    };
                    XGlideUtil.getInstance().loadImageWithSave(getActivity(), path, customTarget);
                }
            } else {
                //获取二维码失败
                Toast.makeText(getActivity(), R.string.focus_wx_public_tip_1, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showUpdateWxPublicResult(boolean isSuccess, boolean flag) {
        // Also checks that the activity still exists, because the loading window and the toasts
        // both use it.
        if (!isDetached() && getActivity() != null && !getActivity().isDestroyed()) {
            if ((getActivity() instanceof BaseActivity)) {
                ((BaseActivity) getActivity()).hideDialogDelay();
            }
            // A successful result flips the selected state, since the request always asks for the
            // opposite of what the icon shows.
            if (isSuccess && flag) {
                boolean wasBound = iv_wx_public.isSelected();
                iv_wx_public.setSelected(!wasBound);
                // wasBound true means the request was an unbind, and only that success shows a
                // toast; a bind only changes the icon.
                if (wasBound) {//已经成功取消微信公众号的绑定
                    Toast.makeText(getActivity(), R.string.focus_wx_public_tip_2, Toast.LENGTH_SHORT).show();
                }
            } else {//取消失败
                // Any failed or rejected update shows the same toast.
                Toast.makeText(getActivity(), R.string.focus_wx_public_tip_3, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showUserInfo(boolean isSuccess, XLUserInfoEntity obj) {
        // Acts only when server and icon agree. Both unbound: subscribe 0 asks for the QR through
        // focusWxPublic, and 1 sets status 2. Both bound: sets status 1. On a mismatch it hides
        // the loading window and copies the server state to the icon; for example, server 2 with
        // an unselected icon just selects the icon and sends no request.
        if (!isDetached() && isSuccess && obj != null) {
            if(obj.getSubscribe()!=2 && !iv_wx_public.isSelected()){
                //未关注微信公众号
                if(UserInfoHelper.getLoginUserInfo()!=null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).show_Loading_Window();
                    }
                    if (obj.getSubscribe() == 0) {
                        mPresenter.focusWxPublic(UserInfoHelper.getLoginUserInfo().getId());
                    } else if (obj.getSubscribe() == 1) {
                        mPresenter.updateFocusWxStatus(UserInfoHelper.getLoginUserInfo().getId(), 2);
                    }
                }
            }else if(obj.getSubscribe()==2 && iv_wx_public.isSelected()){
                //已经关注微信公众号
                if(UserInfoHelper.getLoginUserInfo()!=null && !TextUtils.isEmpty(UserInfoHelper.getLoginUserInfo().getId())){
                    if (getActivity() instanceof BaseActivity) {
                        ((BaseActivity) getActivity()).show_Loading_Window();
                    }
                    mPresenter.updateFocusWxStatus(UserInfoHelper.getLoginUserInfo().getId(), 1);
                }
            }else{
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).hide_Loading_Window();
                }
                iv_wx_public.setSelected(obj.getSubscribe()==2?true:false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (wxPublicDialog != null && wxPublicDialog.isShowing()) {
            wxPublicDialog.dismiss();
        }
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hide_Loading_Window();
        }
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to a fixed file name in Config.APP_CACHE, replacing
     * any earlier file, and creates the directory if needed. If mkdirs fails nothing is written;
     * if the write throws, the stack trace is printed and no gallery entry or toast follows.
     */
    private void saveImage(Bitmap image) {
        String savedImagePath = null;
        String imageFileName = "image_wx.jpg";
        File storageDir = new File(Config.APP_CACHE);
        boolean success = true;
        if (!storageDir.exists()) {
            success = storageDir.mkdirs();
        }
        if (success) {
            File imageFile = new File(storageDir, imageFileName);
            savedImagePath = imageFile.getAbsolutePath();
            try {
                OutputStream fout = new FileOutputStream(imageFile);
                image.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                fout.close();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // 添加到相册
            galleryAddPic(savedImagePath);
            Toast.makeText(getActivity(), R.string.code_save_system, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Inserts a copy into the MediaStore images collection under the same name, then broadcasts a
     * media scan for the file's URI. An insert failure is only printed, and the broadcast is still
     * sent.
     */
    private void galleryAddPic(String imagePath) {
        try {
            MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), imagePath, "image_wx.jpg", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(imagePath);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }
}
