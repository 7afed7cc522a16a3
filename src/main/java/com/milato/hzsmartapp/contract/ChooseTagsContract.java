/*
 * Declares the roles for loading service tags. The presenter's requestTags takes no arguments,
 * while the model's requestServiceTags takes a params string. The raw ResponeEntity goes to
 * responeTags, and the view gets a plain list of tag strings.
 */
package com.milato.hzsmartapp.contract;

import com.milato.hzsmartapp.base.BaseModel;
import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.ResponeEntity;

import java.util.ArrayList;

public interface ChooseTagsContract {
    interface IPresneter extends BasePresenter {
        void requestTags();

        void responeTags(ResponeEntity result);
    }

    interface IView extends BaseView {
        void showError(int error);

        void showServiceTags(ArrayList<String> tagsList);
    }

    interface IModel extends BaseModel {
        void requestServiceTags(String params);
    }
}
