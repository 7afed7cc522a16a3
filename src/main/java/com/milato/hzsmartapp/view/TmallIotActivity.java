package com.milato.hzsmartapp.view;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.DeviceTools;
import com.milato.hzsmartapp.adapter.AdapterCallback;
import com.milato.hzsmartapp.adapter.TmallAuthAdapter;
import com.milato.hzsmartapp.base.BaseActivity;
import com.milato.hzsmartapp.common.Type;
import com.milato.hzsmartapp.contract.TmallIotContract;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.presenter.TmallIotPresenter;
import com.milato.hzsmartapp.support.HZDefaultDialog;
import com.milato.hzsmartapp.support.HwRefreshHeader;
import com.milato.hzsmartapp.support.HzProgressDialog;
import com.milato.hzsmartapp.support.NaviView;
import com.milato.hzsmartapp.support.NaviViewCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class TmallIotActivity extends BaseActivity implements TmallIotContract.IView, View.OnClickListener {
    String              Tag                         =   getClass().getSimpleName();
    private TextView    tv_authorization_sure       =   null;
    private TextView    tv_authorization_cancel     =   null;
    private LinearLayout ll_nodevice                =   null;
    private RecyclerView rv_device                  =   null;
    private TmallAuthAdapter adapter                =   null;
    private NaviView     nv_top                     =   null;
    private SmartRefreshLayout srl_data             =   null;
    private TmallIotContract.IPresenter mPresenter  =   null;
    /**
     * One-shot guard so that the first load runs only on the first window-focus event.
     */
    private boolean          isFrist                =   true;
    private HzProgressDialog    hpDialog            =   null;
    private TextView            tv_auth_sure        =   null;
    private TextView            tv_auth_cancel      =   null;
    private LinearLayout        ll_add_device       =   null;
    private LinearLayout        ll_auth_step        =   null;
    private Intent              mIntent             =   null;
    private LinearLayout        ll_list_failed      =   null;
    private HZDefaultDialog    dialog               =   null;
    private View                mDialogView         =   null;
    private TextView            tv_dialog_sure      =   null;
    private TextView            tv_dialog_cancel    =   null;
    private ApplicationInfo mInfo                   =   null;
    /**
     * These keys stay "" until init fills them, and every presenter call passes them along.
     */
    private String appKey                           =   "";
    private String schemaKey                        =   "";
    private String appSecret                        =   "";
    private String bizType                          =   "";
    private String bizGroup                         =   "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmall_iot_layout);
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);
        init();
        initView();
        initData();
    }

    private void init(){
        // Any exception is swallowed, so a failure leaves the remaining keys at their current
        // values. Bundle.getString returns null for a missing key, so a key absent from the
        // manifest becomes null rather than "".
        try {
            mInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(),PackageManager.GET_META_DATA);
            // The app key is stored as integer meta-data and turned into a string here. If the key
            // is missing, getInt returns 0, so appKey becomes "0".
            appKey  =   ""+mInfo.metaData.getInt("IotappKey",0);
            schemaKey   =   mInfo.metaData.getString("IotschemaKey");
            appSecret   =   mInfo.metaData.getString("IotappSecret");
            bizType     =   mInfo.metaData.getString("IotbizType");
            bizGroup    =   mInfo.metaData.getString("IotbizGroup");
        } catch (Exception e) {
        }
    }

    private void initView(){
        srl_data            =   (SmartRefreshLayout) findViewById(R.id.srl_tmall_iot_root);
        nv_top              =   (NaviView) findViewById(R.id.nv_tmall_iot_top);
        tv_authorization_sure   =   (TextView) findViewById(R.id.tv_tmall_iot_Authorization);
        tv_authorization_cancel =   (TextView) findViewById(R.id.tv_tmall_iot_Authorization_cancel);
        ll_nodevice         =   (LinearLayout) findViewById(R.id.ll_add_device_for_iot);
        rv_device           =   (RecyclerView) findViewById(R.id.rv_tmall_iot_devices);
        rv_device.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration di = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable re_divider_line = ContextCompat.getDrawable(this, R.drawable.divider_line_bg);
        di.setDrawable(re_divider_line);
        rv_device.addItemDecoration(di);
        hpDialog = new HzProgressDialog(this, R.style.HzProgressDialog);
        // Looks up the same view ids as tv_authorization_sure and tv_authorization_cancel, so both
        // pairs of fields point at the same two buttons and receive the same click listener.
        tv_auth_sure    =   (TextView) findViewById(R.id.tv_tmall_iot_Authorization);
        tv_auth_sure.setOnClickListener(this);
        tv_auth_cancel  =   (TextView) findViewById(R.id.tv_tmall_iot_Authorization_cancel);
        tv_auth_cancel.setOnClickListener(this);
        ll_add_device   =   (LinearLayout) findViewById(R.id.ll_add_device_for_iot);
        ll_auth_step    =   (LinearLayout) findViewById(R.id.ll_tmall_auth_device_step);
        ll_list_failed  =   (LinearLayout) findViewById(R.id.ll_device_list_get_failed);
        dialog          =   new HZDefaultDialog(this,R.style.HzProgressDialog);
        // setDialogView returns the inflated dialog content, and the install dialog's buttons are
        // found inside it rather than in the activity layout.
        mDialogView     =   dialog.setDialogView(R.layout.install_tmall_dialog_layout);
        tv_dialog_sure  =   (TextView) mDialogView.findViewById(R.id.install_tmall_dialog_sure);
        tv_dialog_sure.setOnClickListener(this);
        tv_dialog_cancel=   (TextView) mDialogView.findViewById(R.id.install_tmall_dialog_cancel);
        tv_dialog_cancel.setOnClickListener(this);
        // Both action buttons start hidden and appear only once a device is selected.
        tv_auth_sure.setVisibility(View.INVISIBLE);
        tv_auth_cancel.setVisibility(View.INVISIBLE);
    }

    private void initData(){
        srl_data.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the device list. The spinner is stopped in
                // showDeviceList, showError or deviceListError.
                mPresenter.queryBind();

            }
        });
        srl_data.setEnableRefresh(true);
        // Load-more is disabled because the list arrives in one piece.
        srl_data.setEnableLoadMore(false);
        srl_data.setRefreshHeader(new HwRefreshHeader(this));


        nv_top.setCallback(new NaviViewCallback() {
            @Override
            public void onLeftClick(View v) {
                TmallIotActivity.this.finish();
            }

            @Override
            public void onMiddleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        tv_authorization_sure.setOnClickListener(this);
        tv_authorization_cancel.setOnClickListener(this);

        // The presenter is created here, before the first focus event, because
        // onWindowFocusChanged and the refresh listener both call it.
        mPresenter  =   new TmallIotPresenter(this);
        ll_list_failed.setVisibility(View.GONE);
        // Every content area stays hidden until the first list result or error decides which one
        // to show.
        havadata(false);
        nodata(false);

        // After the base loadTmallInfo runs, this override recomputes both buttons from every
        // checked entry. A checked AUTHORIZATION entry shows revoke, and a checked UNAUTHORIZED
        // entry shows authorize. If one authorized and one unauthorized entry are both checked,
        // both buttons end up visible.
        adapter     =   new TmallAuthAdapter(this) {
            @Override
            public void loadTmallInfo() {
                super.loadTmallInfo();
                TmallIotActivity.this.tv_auth_sure.setVisibility(View.INVISIBLE);
                TmallIotActivity.this.tv_auth_cancel.setVisibility(View.INVISIBLE);
                ArrayList<DeviceIotEntity>  list    =   TmallIotActivity.this.adapter.getList();
                for (DeviceIotEntity entity : list) {
                    if (entity.isCheck()) {
                        if (entity.getTmallStatus() == Type.IotStatus.AUTHORIZATION.getVal())
                            TmallIotActivity.this.tv_auth_cancel.setVisibility(View.VISIBLE);
                        else if (entity.getTmallStatus() == Type.IotStatus.UNAUTHORIZED.getVal())
                            TmallIotActivity.this.tv_auth_sure.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // Reacts to a tap on a single entry. Unlike loadTmallInfo, any status other than
        // AUTHORIZATION counts as "authorize", so an entry whose status has not been answered yet
        // also shows the authorize button.
        adapter.setAdapterCallback(new AdapterCallback(){
            @Override
            public void onViewClick(int vid, Object o) {
                super.onViewClick(vid, o);
                if(o instanceof DeviceIotEntity){
                    DeviceIotEntity deviceIotEntity = (DeviceIotEntity) o;
                    if(deviceIotEntity.isCheck()) {
                        if(deviceIotEntity.getTmallStatus() == Type.IotStatus.AUTHORIZATION.getVal()) {
                            tv_auth_sure.setVisibility(View.INVISIBLE);
                            tv_auth_cancel.setVisibility(View.VISIBLE);
                        }else {
                            tv_auth_sure.setVisibility(View.VISIBLE);
                            tv_auth_cancel.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        tv_auth_sure.setVisibility(View.INVISIBLE);
                        tv_auth_cancel.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        rv_device.setAdapter(adapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus can change many times, for example when dialogs open. The flag limits the initial
        // load to the first change, which comes after the window is visible so the progress dialog
        // can be shown.
        if(isFrist){
            isFrist =   false;
            hpDialog.show();
            mPresenter.queryBind();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()    ==  R.id.tv_tmall_iot_Authorization){
            List<PackageInfo> pinfo = null;
            boolean flag = false;
            PackageManager mPackageManager  =   getPackageManager();
            // Scans every installed package, comparing names in lower case, to find the assistant
            // companion app needed for the deep link.
            pinfo = mPackageManager.getInstalledPackages(0);
            // Check whether the Tmall Genie app is installed
            if(pinfo != null){
                for(PackageInfo info:pinfo){
                    String name = info.packageName.toLowerCase();
                    if(name.equals("com.alibaba.ailabs.tg")){
                        flag = true;
                        break;
                    }
                }
            }
            // If the companion app is present and a device is selected, registration starts. With
            // no selection, only a toast appears. Without the app, the install dialog is shown
            // instead.
            if(flag){
                DeviceIotEntity entity  =   adapter.getSelectEntity();
                if(entity   !=  null) {
                    if(hpDialog !=  null)
                        hpDialog.show();
                    // The device name is passed twice, in both name positions. The result arrives
                    // in registerSuccess or registerFailed.
                    mPresenter.registerDevice(appKey, entity.getDeviceName(), schemaKey, entity.getDeviceName(), appSecret);
                }else
                    Toast.makeText(this,R.string.no_device_selected,Toast.LENGTH_SHORT).show();
            }else {
                dialog.show();
            }
        }else if(v.getId()  ==  R.id.tv_tmall_iot_Authorization_cancel){

            if(mPresenter   !=  null){

                DeviceIotEntity entity  =   adapter.getSelectEntity();
                if(entity   !=  null) {
                    if(hpDialog !=  null)
                        hpDialog.show();
                    // The result arrives in cancelSuccess or cancelFailed, and both dismiss the
                    // progress dialog.
                    mPresenter.cancelDeviceAuth(appKey, entity.getDeviceName(), schemaKey, appSecret);
                }else
                    Toast.makeText(this,R.string.no_device_selected,Toast.LENGTH_SHORT).show();

            }
        }else if(v.getId()  ==  R.id.install_tmall_dialog_sure){
            // Opens an app-store page for the companion app in whichever app handles ACTION_VIEW,
            // then closes the install dialog.
            mIntent =   new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://app.xiaomi.com/details?id=com.alibaba.ailabs.tg&from=singlemessage"));
            startActivity(mIntent);
            dialog.dismiss();
        }else if(v.getId()  ==  R.id.install_tmall_dialog_cancel){
            dialog.dismiss();
        }
    }

    @Override
    public void showDeviceList(ArrayList<DeviceIotEntity> list) {
        // A new list replaces any earlier selection, so both buttons are hidden again.
        tv_auth_sure.setVisibility(View.INVISIBLE);
        tv_auth_cancel.setVisibility(View.INVISIBLE);
        hpDialog.hide();
        srl_data.finishRefresh();
        srl_data.finishLoadMore();
        ll_list_failed.setVisibility(View.GONE);
        // An empty list shows the add-device hint in place of the device list and the step guide.
        if(list.size()   >   0){
            havadata(true);
            nodata(false);
        }else{
            havadata(false);
            nodata(true);
        }
        adapter.setDataSource(list);
        ArrayList<DeviceIotEntity> mlist   =   adapter.getList();
        // Sends one status query per device, so three devices produce three queries. Each answer
        // returns separately through querySuccess and is matched by device name.
        for(DeviceIotEntity entity:mlist){
            mPresenter.queryDeviceTmallInfo(appKey,entity.getDeviceName(),schemaKey,appSecret);
        }
    }

    @Override
    public void showError(int code) {
        // A general error only stops the progress indicators and leaves the current content as it
        // is.
        hpDialog.hide();
        srl_data.finishRefresh();
        srl_data.finishLoadMore();
    }

    @Override
    public void deviceListError(int code) {
        hpDialog.hide();
        srl_data.finishRefresh();
        srl_data.finishLoadMore();
        // A list failure shows the failure panel and hides both the list and the empty-list hint.
        ll_list_failed.setVisibility(View.VISIBLE);
        havadata(false);
        nodata(false);
    }

    @Override
    public void registerFailed(int code) {
        if(hpDialog !=  null)
            hpDialog.dismiss();
        Toast.makeText(this,R.string.auth_device_registered_failed,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryFailed(int code) {

    }

    @Override
    public void cancelFailed(int code) {
        if(hpDialog !=  null)
            hpDialog.dismiss();
        Toast.makeText(this,R.string.auth_device_cancel_bind_failed,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void registerSuccess(String tag) {
        // Second step of authorization: the tag returned by registration serves as the device name
        // when requesting the token. The result lands in requestTokenSuccess or
        // requestTokenFailed.
        mPresenter.requestDeviceToken(appKey,tag,schemaKey,appSecret);
    }

    @Override
    public void querySuccess(String tag, boolean flag) {
        // Each entry whose name matches the tag, ignoring case, becomes AUTHORIZATION when flag is
        // true and UNAUTHORIZED otherwise. Entries with a null name are skipped, and the whole
        // list is redrawn once at the end.
        if(adapter !=  null){
            ArrayList<DeviceIotEntity> list    =   adapter.getList();
            if(list !=  null){
                for(DeviceIotEntity entity:list){
                    if(tag != null && entity.getDeviceName() !=  null)
                        if(tag.equalsIgnoreCase(entity.getDeviceName())){
                            if(flag)
                                entity.setTmallStatus(Type.IotStatus.AUTHORIZATION.getVal());
                            else
                                entity.setTmallStatus(Type.IotStatus.UNAUTHORIZED.getVal());
                        }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void cancelSuccess(String tag) {
        if(hpDialog !=  null)
            hpDialog.dismiss();
        // Matching entries become UNAUTHORIZED. Since the revoked device was the selected one,
        // authorize becomes the visible action.
        ArrayList<DeviceIotEntity> list = adapter.getList();
        for(DeviceIotEntity entity:list){
            if(entity.getDeviceName().equalsIgnoreCase(tag))
                entity.setTmallStatus(Type.IotStatus.UNAUTHORIZED.getVal());
        }
        adapter.notifyDataSetChanged();
        tv_auth_sure.setVisibility(View.VISIBLE);
        tv_auth_cancel.setVisibility(View.INVISIBLE);
        Toast.makeText(this,R.string.auth_device_cancel_bind_succes,Toast.LENGTH_SHORT).show();
    }

    @Override
    public void requestTokenSuccess(String tag, String token) {
        if(hpDialog !=  null)
            hpDialog.dismiss();
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        // Builds the assistant deep link with the token and the two biz values from meta-data
        // appended as-is. A null biz value appears as the text "null".
        String uriStr = "assistant://authinside?token=" + token + "&bizType=" + bizType + "&bizGroup=" + bizGroup;
        mIntent.setData(Uri.parse(uriStr));
        startActivity(mIntent);
    }

    @Override
    public void requestTokenFailed(int code) {
        if(hpDialog !=  null)
            hpDialog.dismiss();
        Toast.makeText(this,R.string.auth_device_token_failed,Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows or removes the step guide and the device list together. GONE lets the failure panel or
     * the hint take their space.
     */
    private void havadata(boolean flag){
        if(flag){
            ll_auth_step.setVisibility(View.VISIBLE);
            rv_device.setVisibility(View.VISIBLE);
        }else{
            ll_auth_step.setVisibility(View.GONE);
            rv_device.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        // When the activity returns to the front, for example after the deep link, each device's
        // status is queried again so that changes made meanwhile appear. The buttons stay hidden
        // until the user selects a device again.
        super.onRestart();
        tv_auth_sure.setVisibility(View.INVISIBLE);
        tv_auth_cancel.setVisibility(View.INVISIBLE);
        ArrayList<DeviceIotEntity>  list    =   adapter.getList();
        for (DeviceIotEntity entity : list) {
            mPresenter.queryDeviceTmallInfo(appKey,entity.getDeviceName(),schemaKey,appSecret);
        }
    }

    /**
     * Uses INVISIBLE rather than GONE, so the hint keeps its layout space even when hidden.
     */
    private void nodata(boolean flag){
        if(flag){
            ll_add_device.setVisibility(View.VISIBLE);
        }else{
            ll_add_device.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog so that it does not outlive the activity's window.
        if(hpDialog !=  null) {
            hpDialog.dismiss();
        }
    }
}
