/*
 * Declares the view, model and presenter roles for a recharge and package screen. The presenter
 * takes typed arguments from the screen, the model takes request strings, and results come back
 * through presenter methods that mirror the view's. Device lookups, package and order lists, card
 * info, order creation, package receiving, and box, dealer and user info each have a request
 * method and a matching show or failure method. Many view results carry a success flag, while a
 * few pairs split success and failure into separate methods.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.BoxDeviceInfoEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.DeviceIotEntity;
import com.milato.hzsmartapp.entity.FYDeviceInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.PackageEntity;
import com.milato.hzsmartapp.entity.PayOrderEntity;
import com.milato.hzsmartapp.entity.ResponeEntity;
import com.milato.hzsmartapp.entity.ResponePageEntity;
import com.milato.hzsmartapp.entity.ResponeXLEntity;
import com.milato.hzsmartapp.entity.UserPackageBean;
import com.milato.hzsmartapp.entity.XLUserInfoEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public interface RechargePackageListContract {
    /**
     * Failures reach the screen either as a false success flag or as a separate method. The view's
     * showCardInfoFailed takes no code, although the presenter's showCardInfoFailed receives one.
     */
    interface IView extends BaseView {
        void showDeviceList(ArrayList<DeviceIotEntity> deviceList);
        void deviceListError(int code);
        void showPackageList(ArrayList<PackageEntity> packList);
        /**
         * This three-argument overload has the same parameters as the presenter's showPackageList.
         */
        void showPackageList(boolean success, boolean isMore, ArrayList<PackageEntity> packList);
        void showOrderList(boolean isSuccess, ArrayList<HZOrderInfoEntity> packList);
        void showCardInfo(UserPackageBean packageEntity);
        void showCardInfoFailed();
        void receivePackage(boolean isSuccess, String msg);
        void receivePackageFailed(int code);
        void addDeviceInfo(FYDeviceInfoEntity info);
        void onError(int code);
        void makeOrderSuccess(PayOrderEntity orderEntity);
        void makeOrderFailed(int code);
        void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> deviceList);
        void showBoxInfo(boolean isSuccess, BoxDeviceInfoEntity boxInfo);
        void showDealerInfo(boolean isSuccess, DealerInfoEntity info);
        void showNewProductList(boolean isSuccess, ArrayList<PackageEntity> order);
        void showFristOrder(boolean isSuccess, ArrayList<HZOrderInfoEntity> packList);
        void showXLUserInfo(boolean isSuccess, ResponeXLEntity<XLUserInfoEntity> userInfo);
    }

    /**
     * Every request takes one String and returns void. Typed presenter arguments, such as the page
     * and pageSize of requestPackageList, therefore reach the model only inside data, type or an
     * id string. Results have to come back through the presenter's methods.
     */
    interface IModel extends BaseModel {
        void queryFYDevice(String iotId);
        void queryUserBindList();
        /**
         * Takes a single type string, while the presenter's requestPackageList takes page and
         * pageSize ints.
         */
        void requestPackageList(String type);
        void makeOrder(String data);
        void getPackageList(String data);
        void getOrderList(String data);
        void getCardInfo(String iccId);
        void queryShuoRuanCard(String iccId);
        void receivePackage(String data);
        void getUserBindDevices(String userId);
        void queryBoxInfo(String boxId);
        void queryDealerInfo(String data);
        void getNewProductList(String data);
        void getFristOrder(String data);
        void getXLUserInfo(String userId);
    }

    /**
     * Mixes requests the screen calls with methods that take raw responses (ResponeEntity,
     * ResponePageEntity, JSONObject) or parsed lists for the view.
     */
    interface IPresenter extends BasePresenter {
        void queryFYDevice(String iotId);
        void addFYDeviceInfo(FYDeviceInfoEntity info);
        void queryBind();
        void showDeviceList(JSONObject deviceJson);
        void requestPackageList(int page, int pageSize);
        void explainPackageList(ResponePageEntity responeEntity);
        void showPackageList(boolean success, boolean isMore, ArrayList<PackageEntity> packList);
        /**
         * All seven arguments, both payment channels included, have to fit into the model's single
         * data string. The view's makeOrderSuccess takes a PayOrderEntity, so the ResponeEntity
         * passed to the presenter's makeOrderSuccess must be converted first.
         */
        void makeOrder(String wxChannel,String alipayChannel ,String userId,String iccid,int type,String productId,String orderNumber);
        void makeOrderSuccess(ResponeEntity responeEntity);
        void makeOrderFailed(int type);
        void getPackageList(int type,String type1);
        void getOrderList(String userId,int pageNo, int pageSize,String type,int orderCategory,String type1);
        /**
         * getCradInfo and queryShuoRuanCard both take just the iccId, matching model methods of
         * the same shape.
         */
        void getCradInfo(String iccId);
        void queryShuoRuanCard(String iccId);
        /**
         * Gets the raw ResponeEntity, while the view's showCardInfo expects a UserPackageBean.
         */
        void showCardInfo(ResponeEntity responeEntity);
        void showCardInfoFailed(int code);
        void showFristOrder(boolean isSuccess, ArrayList<HZOrderInfoEntity> packList);
        void receivePackage(ResponeEntity responeEntity);
        void addFYDeviceFailed();
        void receivePackageFailed(int code);
        /**
         * The isBind flag has no counterpart on the model's getUserBindDevices, which takes only
         * the userId.
         */
        void getUserBindDevices(String userId,boolean isBind);
        void queryBoxInfo(String boxId);
        void queryDealerInfo(String encryptToken);
        void showBoxInfo(boolean isSuccess, BoxDeviceInfoEntity boxInfo);
        void showDealerInfo(boolean isSuccess, DealerInfoEntity info);
        /**
         * Takes three ints and two id strings, while the model's getNewProductList takes one data
         * string.
         */
        void getNewProductList(int type, String boxId, int devType,String iotId,int count);
        void getFristOrder(String userId, String type, String boxId, String iotId, int type1,int count,int page);
        void requestXLUserInfo(String userId);
        void showNewProductList(boolean isSuccess, ArrayList<PackageEntity> order);
        void showUserBindDevices(boolean isSuccess, ArrayList<HzCarInfoEntity> deviceList);
        void showOrderList(boolean isSuccess, ArrayList<HZOrderInfoEntity> packList);
        void showXLUserInfo(boolean isSuccess, ResponeXLEntity<XLUserInfoEntity> userInfo);
        /**
         * Unlike the other requests, it has no same-named model method or show method in this
         * contract.
         */
        void getHZFreePackage(String userId, String packageId, String iccId);
    }
}
