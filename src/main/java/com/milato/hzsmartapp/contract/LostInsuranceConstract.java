package com.milato.hzsmartapp.contract;

import com.obririx.entity.BasePagingQueryData;
import com.obririx.utils.net.retrofit.BaseResponse;
import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.CarBrandEntity;
import com.milato.hzsmartapp.entity.CarInsurance;
import com.milato.hzsmartapp.entity.CarTypeEntity;
import com.milato.hzsmartapp.entity.DealerInfoEntity;
import com.milato.hzsmartapp.entity.HZOrderInfoEntity;
import com.milato.hzsmartapp.entity.HzCarInfoEntity;
import com.milato.hzsmartapp.entity.InsuranceResultEntity;
import com.milato.hzsmartapp.entity.ResponeDJCarEntity;
import com.milato.hzsmartapp.entity.ResponeInsuranceEntity;
import com.milato.hzsmartapp.entity.SimpleCarInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Every show method, on the presenter and on the view, takes isSuccess first and then the payload,
 * and the two sides use the same signature.
 */
public interface LostInsuranceConstract {
    interface IModel extends BaseModel{
        /**
         * Most model requests take a single callback string. On the presenter, queryInsurance
         * takes owner, plate, vin and engine, and applyforInsurance takes a CarInsurance.
         */
        void queryInsurance(String callback);

        void applyforInsurance(String callback);

        void getBoxInfo(String callback);

        /**
         * Brand and type requests reach the model as parameter maps. The presenter's versions take
         * callback with header or is_refresh instead.
         */
        void getCarBrandList(HashMap<String,String> params);

        void getCarTypeList(HashMap<String,String> params);

        void queryDealerInfo(String callback);

        void getUserBindDevices(String service_token);

        /**
         * Refresh is an int here and on the presenter's queryUserBoxInfo, but a boolean on
         * getUserBindDevices.
         */
        void queryUserBoxInfo(String service_token,int refresh);

        void getOrderList(String servicetoken);
    }
    interface IPresenter extends BasePresenter{
        void queryInsurance(String owner, String plate, String vin,String engine, String callback);

        void applyforInsurance(CarInsurance carInsurance);

        void showQueryInsurance(boolean isSuccess,ResponeInsuranceEntity<InsuranceResultEntity> respone);

        void showApplyforInsurance(boolean isSuccess,ResponeInsuranceEntity<String> respone);

        void getBoxInfo(String callback);

        void showBoxInfo(boolean isSuccess,SimpleCarInfoEntity carInfoEntity);

        void getCarBrandList(String callback,String header);

        /**
         * Brand and type lists arrive wrapped in ResponeDJCarEntity, and insurance results in
         * ResponeInsuranceEntity.
         */
        void showCarBrandList(boolean isSuccess,ResponeDJCarEntity<ArrayList<CarBrandEntity>> respone);

        void getCarTypeList(String callback,int is_refresh);
        void showCarTypeList(boolean isSuccess,ResponeDJCarEntity<ArrayList<CarTypeEntity>> respone);

        void queryDealerInfo(String callback);

        void showDealerInfo(boolean isSuccess,DealerInfoEntity dealer);

        void getUserBindDevices(String service_token,boolean refresh);

        void showUserBindDevices(boolean isSuccess,ArrayList<HzCarInfoEntity> list);

        /**
         * Plate, insurance status and the installation time range are taken only here. Its result
         * has the same shape as showUserBoxInfo.
         */
        void getBoxServiceList(String servicetoken, String plate,int card_ins_status,int is_refresh,String installation_stime, String installation_etime);

        /**
         * Box info comes as a paged query inside the retrofit BaseResponse, unlike the other
         * results, which use entity wrappers.
         */
        void showUserBoxInfo(boolean isSuccess,BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>> respone);

        void queryUserBoxInfo(String service_token,int is_refresh);

        void getOrderList(String servicetoken, int page, int count, String status, int type, String SN);

        void showOrderList(boolean isSuccess,ArrayList<HZOrderInfoEntity> list);
    }

    interface IView extends BaseView{

        void showQueryInsurance(boolean isSuccess,ResponeInsuranceEntity<InsuranceResultEntity> respone);

        void showApplyforInsurance(boolean isSuccess,ResponeInsuranceEntity<String> respone);

        void showBoxInfo(boolean isSuccess,SimpleCarInfoEntity carInfoEntity);

        void showCarBrandList(boolean isSuccess,ResponeDJCarEntity<ArrayList<CarBrandEntity>> respone);

        void showCarTypeList(boolean isSuccess,ResponeDJCarEntity<ArrayList<CarTypeEntity>> respone);

        void showDealerInfo(boolean isSuccess,DealerInfoEntity dealer);

        void showUserBindDevices(boolean isSuccess,ArrayList<HzCarInfoEntity> list);

        void showUserBoxInfo(boolean isSuccess,BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>> respone);

        void showOrderList(boolean isSuccess,ArrayList<HZOrderInfoEntity> list);
    }
}
