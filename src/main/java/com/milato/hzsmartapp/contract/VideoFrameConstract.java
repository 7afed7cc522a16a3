/*
 * Defines a view that shows a VideoFrameEntity and a presenter that takes a Context, a url and
 * that entity to produce a frame. No model role is declared.
 */
package com.milato.hzsmartapp.contract;

import android.content.Context;

import com.milato.hzsmartapp.base.BasePresenter;
import com.milato.hzsmartapp.base.BaseView;
import com.milato.hzsmartapp.entity.VideoFrameEntity;

public interface VideoFrameConstract {
    interface IView extends BaseView {
        void showFrame(VideoFrameEntity frameEntity);
    }

    interface IPresenter extends BasePresenter {
        void asyncVideoFrame(Context context, String url, VideoFrameEntity frameEntity);
    }
}
