/*
 * Declares the roles for reporting a topic. makeEntityList passes an array of option strings to
 * the model, and a ComplaintEntity list comes back through showComplaintList to the view's
 * showEntityList. postComplaint sends the chosen option and free text as one params string.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ComplaintEntity;

import java.util.ArrayList;

public interface ComplaintTopicContract {
    interface IModel extends BaseModel {
        void makeEntityList(String[] params);

        void postComplaint(String params);
    }

    interface IView extends BaseView {
        void showEntityList(ArrayList<ComplaintEntity> entityArrayList);

        void complaintResult(boolean result);

        void onError(int error);

    }

    interface IPresneter extends BasePresenter {
        void makeEntityList(String[] items);

        void showComplaintList(ArrayList<ComplaintEntity> entityArrayList);

        /**
         * The presenter receives the complaint result as a String, while the view's
         * complaintResult takes a boolean.
         */
        void complaintResult(String result);

        void postComplaint(String userId, String subjectId, String shareId, String optionContent, String content);
    }

}
