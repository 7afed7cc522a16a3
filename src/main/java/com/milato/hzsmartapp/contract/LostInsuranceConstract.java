/*
 * Declares the contract for car-loss insurance and the devices it covers: querying and applying
 * for insurance, box info, car brand and type lists, dealer info, bound devices, user box services
 * and orders. The model side is declared first and takes requests as content strings, ids or
 * parameter maps. The presenter takes typed fields and pairs each request with a show method whose
 * signature the view repeats. Every show callback has an isSuccess flag, and results come in
 * different wrapper types depending on the service, such as ResponeInsuranceEntity,
 * ResponeDJCarEntity and BaseResponse.
 */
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

public interface LostInsuranceConstract {
    interface IModel extends BaseModel{
        /**
         * Most model requests take a single content string. On the presenter, queryInsurance
         * takes the box and the service fields, and applyforInsurance takes a CarInsurance.
         */
        void queryInsurance(String content);

        void applyforInsurance(String json);

        void getBoxInfo(String id);

        /**
         * Brand and type requests reach the model as parameter maps. The presenter's versions take
         * method with needCarSeries or carSeriesId instead.
         */
        void getCarBrandList(HashMap<String,String> params);

        void getCarTypeList(HashMap<String,String> params);

        void queryDealerInfo(String content);

        /**
         * Takes only a userId, while the presenter's getUserBindDevices takes a userKeyid and an
         * isBind flag.
         */
        void getUserBindDevices(String userId);

        /**
         * Status is an int here and on the presenter's queryUserBoxInfo, but getUserBindDevices
         * takes a boolean.
         */
        void queryUserBoxInfo(String userId,int status);

        void getOrderList(String content);
    }
    interface IPresenter extends BasePresenter{
        void queryInsurance(String boxImei, String boxKeyid, String serviceType,String serviceName, String serviceCompany);

        void applyforInsurance(CarInsurance carInsurance);

        /**
         * The query result wraps an InsuranceResultEntity, while the apply result on the next
         * method wraps only a String.
         */
        void showQueryInsurance(boolean isSuccess,ResponeInsuranceEntity<InsuranceResultEntity> respone);

        void showApplyforInsurance(boolean isSuccess,ResponeInsuranceEntity<String> respone);

        /**
         * Takes a boxId here, while the model's getBoxInfo parameter is named id. The result
         * reaches showBoxInfo as a SimpleCarInfoEntity.
         */
        void getBoxInfo(String boxId);

        void showBoxInfo(boolean isSuccess,SimpleCarInfoEntity carInfoEntity);

        void getCarBrandList(String method,String needCarSeries);

        /**
         * Brand and type lists both come back as a ResponeDJCarEntity holding an ArrayList of
         * their entity.
         */
        void showCarBrandList(boolean isSuccess,ResponeDJCarEntity<ArrayList<CarBrandEntity>> respone);

        void getCarTypeList(String method,int carSeriesId);
        void showCarTypeList(boolean isSuccess,ResponeDJCarEntity<ArrayList<CarTypeEntity>> respone);

        /**
         * The dealer is looked up from an imei here, while the model's queryDealerInfo takes a
         * content string.
         */
        void queryDealerInfo(String imei);

        void showDealerInfo(boolean isSuccess,DealerInfoEntity dealer);

        void getUserBindDevices(String userKeyid,boolean isBind);

        void showUserBindDevices(boolean isSuccess,ArrayList<HzCarInfoEntity> list);

        /**
         * The box IMEI and key id are taken only here. Its result
         * has the same shape as showUserBoxInfo.
         */
        void getBoxServiceList(String userId, String iccid,int goodsCategory,int productType,String boxImei, String boxKeyid);

        /**
         * This paged result uses BaseResponse with BasePagingQueryData from the com.obririx
         * packages, unlike the other callbacks in this contract.
         */
        void showUserBoxInfo(boolean isSuccess,BaseResponse<BasePagingQueryData<SimpleCarInfoEntity>> respone);

        /**
         * There is no matching show method named for it, and the only box-list callback is
         * showUserBoxInfo.
         */
        void queryUserBoxInfo(String userId,int status);

        /**
         * Has the same parameters as HomeContract's getOrderList, and the model's version here
         * takes one content string.
         */
        void getOrderList(String userId, int page, int count, String iccid, int goodsCategory, String productType);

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
