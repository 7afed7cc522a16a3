/*
 * Shows the logged-in user's bound boxes in a list and fills each entry in through a chain of
 * remote calls. initData loads one response of boxes into carInfoList, the list object handed to
 * the adapter. For each entry it then requests car data and box detail at the same time. Box
 * detail leads to an IoT device lookup: entries with no device found are removed, and the rest
 * trigger an online-state query whose result comes back as an ON_DEVICE_STATE_GET_SUCCESS event.
 * The loading dialog stays up until every remaining entry has both its data and online-status
 * flags set, or until any call fails.
 */
package com.obririx.page.activity.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTCallback;
import com.aliyun.iot.aep.sdk.apiclient.callback.IoTResponse;
import com.aliyun.iot.aep.sdk.apiclient.request.IoTRequest;
import com.aliyun.iot.ilop.demo.page.bean.DeviceInfoBean;
import com.aliyun.iot.ilop.demo.page.ilopmain.EqSettingHelp;
import com.obririx.entity.BasePagingQueryData;
import com.obririx.entity.CarInfoEntity;
import com.obririx.entity.CarInfoSettingActivity;
import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseActivity;
import com.obririx.page.widget.adapter.CarManagerAdapter;
import com.obririx.utils.DeviceTools;
import com.obririx.utils.DpPxUtils;
import com.obririx.utils.LoadingUtil;
import com.obririx.utils.UserInfoHelper;
import com.obririx.utils.ViewSettingUtil;
import com.obririx.utils.net.DataParseUtil;
import com.obririx.utils.net.RemoteLiveService;
import com.obririx.utils.net.retrofit.RetrofitClient;
import com.obririx.utils.net.retrofit.RetrofitFactory;
import com.obririx.utils.net.retrofit.SimpleSubscriber;

import java.util.ArrayList;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class CarManagerActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    protected RecyclerView contentRv;

    private CarManagerAdapter carManagerAdapter;
    /**
     * The same list object is passed to the adapter; the code changes it in place and then calls
     * notifyDataSetChanged, so this reference should not be replaced.
     */
    private ArrayList<CarInfoEntity> carInfoList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.hz_car_manager_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        DeviceTools.setFullScreen(this);
        DeviceTools.setLightStatusBar(this, true);

        initRv();
    }

    private void initRv() {
        contentRv.setLayoutManager(new LinearLayoutManager(this));

        carManagerAdapter = new CarManagerAdapter(this, carInfoList);
        carManagerAdapter.setListener(new CarManagerAdapter.OnItemClickListener() {
            @Override
            public void toCarInfoSetting(CarInfoEntity item) {
                // Changes saved on the settings screen come back through the
                // ON_CAR_INFO_SETTING_SUCCESS event handled in onCarInfoSettingSuccess.
                startActivity(CarInfoSettingActivity.initIntent(getActivity(), item));
            }
        });
        // The adapter shows this empty view when the list has no items.
        carManagerAdapter.addEmptyView(ViewSettingUtil.baseEmptyView(this, R.layout.hz_layout_device_manager_empty_view, getString(R.string.device_empty_title), getString(R.string.device_empty_hint)));
        carManagerAdapter.openLoadAnimation(false);
        contentRv.setAdapter(carManagerAdapter);
    }

    @OnClick(R.id.iv_back)
    protected void onClick() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();

        getBoundBoxList();
    }

    private void getBoundBoxList() {
        LoadingUtil.showLoadingDialog();
        // The response is a paged wrapper, and only its records are used.
        RetrofitFactory.getCarInfoManagerService().getBoxListByUser(UserInfoHelper.getLoginUserInfo().getId(), 1)
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<BasePagingQueryData<CarInfoEntity>>() {
                    @Override
                    public void onSuccess(BasePagingQueryData<CarInfoEntity> body) {
                        // Appends to whatever the list already holds.
                        carInfoList.addAll(body.getRecords());

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) contentRv.getLayoutParams();

                        // A non-empty list gets a 16dp top margin, and the dialog stays up for the
                        // per-entry callbacks. An empty list gets no margin, and the dialog is
                        // hidden at once because no callback will follow.
                        if (carInfoList.size() > 0) {
                            layoutParams.topMargin = DpPxUtils.dip2px(16);

                            // Each entry starts two requests. With 3 boxes, 6 requests are in
                            // flight, and whichever finishes last closes the dialog.
                            for (CarInfoEntity carInfoEntity : carInfoList) {
                                getCarInfoByBox(carInfoEntity);
                                getBoxDetail(carInfoEntity);
                            }
                        } else {
                            layoutParams.topMargin = 0;
                            LoadingUtil.hideLoadingDialog();
                        }
                        contentRv.setLayoutParams(layoutParams);
                    }

                    @Override
                    public boolean onFail(String msg) {
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Stores the car data on the entry and sets its data flag. The dialog closes only when
     * isGetDataFinish sees every entry done. A failure closes it at once, even while other
     * requests are pending.
     */
    private void getCarInfoByBox(CarInfoEntity entity) {
        RetrofitFactory.getCarInfoManagerService().getCarInfoByBox(entity.getBoxId())
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<CarInfoEntity.CarInfoData>() {
                    @Override
                    public void onSuccess(CarInfoEntity.CarInfoData body) {
                        entity.setDataInfo(body);
                        entity.setGetDataFinish(true);
                        carManagerAdapter.notifyDataSetChanged();

                        if (isGetDataFinish()) {
                            LoadingUtil.hideLoadingDialog();
                        }
                    }
                    @Override
                    public boolean onFail(String msg) {
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Copies boxName and iotId from the detail onto the list entry, then looks up the IoT device
     * by that iotId. The online-state result is matched back to entries by this iotId in
     * onDeviceStateGetSuccess.
     */
    private void getBoxDetail(CarInfoEntity entity) {
        RetrofitFactory.getCarInfoManagerService().getBoxDetail(entity.getBoxId())
                .compose(RetrofitClient.schedulersTransformer())
                .subscribe(new SimpleSubscriber<CarInfoEntity>() {
                    @Override
                    public void onSuccess(CarInfoEntity body) {
                        if (entity != null && body != null) {
                            entity.setBoxName(body.getBoxName());
                            entity.setIotId(body.getIotId());

                            EqSettingHelp.getDevInfoByAccount(body.getIotId(), new IoTCallback() {
                                @Override
                                public void onFailure(IoTRequest ioTRequest, Exception e) {
                                    LoadingUtil.hideLoadingDialog();
                                }

                                @Override
                                public void onResponse(IoTRequest ioTRequest, IoTResponse ioTResponse) {
                                    JSONObject responseResult = DataParseUtil.parseIoTResponse(ioTResponse);
                                    if (null != responseResult) {
                                        DeviceInfoBean deviceInfoBean = JSON.parseObject(responseResult.toString(), DeviceInfoBean.class);
                                        if (deviceInfoBean == null || TextUtils.isEmpty(deviceInfoBean.getIotId())){
                                            // List and adapter changes from the IoT callback are
                                            // posted to the UI thread.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Removing the entry also drops it from the
                                                    // isGetDataFinish check, so a box with no device
                                                    // does not keep the dialog open.
                                                    carInfoList.remove(entity);
                                                    carManagerAdapter.notifyDataSetChanged();

                                                    if (isGetDataFinish()) {
                                                        LoadingUtil.hideLoadingDialog();
                                                    }
                                                }
                                            });
                                        } else {
                                            // The result arrives later as an
                                            // ON_DEVICE_STATE_GET_SUCCESS event, which sets the
                                            // online-status flag.
                                            RemoteLiveService.deviceOnlineState(deviceInfoBean);
                                        }
                                    } else {
                                        LoadingUtil.hideLoadingDialog();
                                    }
                                }
                            });
                        }
                    }
                    @Override
                    public boolean onFail(String msg) {
                        LoadingUtil.hideLoadingDialog();
                        return true;
                    }
                });
    }

    /**
     * Returns true only when every entry has both its online-status and data flags set. An empty
     * list returns true.
     */
    private boolean isGetDataFinish() {
        boolean isFinish = true;
        for (CarInfoEntity carInfoEntity : carInfoList) {
            if (!carInfoEntity.isOnlineStatusFinish() || !carInfoEntity.isGetDataFinish()) {
                isFinish = false;
                break;
            }
        }
        return isFinish;
    }

    /**
     * Updates every entry whose iotId matches, because the loop does not break. The adapter
     * refresh and the completion check are posted to the UI thread.
     */
    @Subscriber(tag = "ON_DEVICE_STATE_GET_SUCCESS")
    protected void onDeviceStateGetSuccess(DeviceInfoBean deviceInfoBean){
        for (int i = 0; i < carInfoList.size(); i++) {
            if (carInfoList.get(i).getIotId().equals(deviceInfoBean.getIotId())) {
                carInfoList.get(i).setOnline(deviceInfoBean.getStatusName());
                carInfoList.get(i).setOnlineStatusFinish(true);
            }
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                carManagerAdapter.notifyDataSetChanged();

                if (isGetDataFinish()) {
                    LoadingUtil.hideLoadingDialog();
                }
            }
        });
    }

    /**
     * Replaces the first entry with a matching boxId with the event's object, so the list then
     * holds whatever fields and flags that object carries.
     */
    @Subscriber(tag = "ON_CAR_INFO_SETTING_SUCCESS")
    private void onCarInfoSettingSuccess(CarInfoEntity body) {
        for (int i = 0; i < carInfoList.size(); i++) {
            if (carInfoList.get(i).getBoxId().equals(body.getBoxId())) {
                carInfoList.set(i, body);
                break;
            }
        }
        carManagerAdapter.notifyDataSetChanged();
    }
}
