package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;

public interface MallPointsContract {
    interface IView extends BaseView{

    }

    /**
     * Page and count stay on the presenter, and the model receives only the content. The view
     * declares no callbacks.
     */
    interface IPresneter extends BasePresenter{
        void requestMallPointsDetail(int page, int count, String userId);
    }

    interface IModel extends BaseModel{
        void requestMallPointsDetail(String content);
    }
}
