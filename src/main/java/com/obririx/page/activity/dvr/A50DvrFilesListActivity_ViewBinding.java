/*
 * Wires the activity's layout views to its fields and routes each clickable view to
 * A50DvrFilesListActivity.onClick through a debouncing listener. The constructor looks up every
 * view by id, casts it to the field's type and stores it on the target. Every view that gets a
 * listener is also kept in a private field of this binding. unbind must run after the constructor:
 * it nulls the target's fields and detaches each listener through those stored views.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity_ViewBinding;

public class A50DvrFilesListActivity_ViewBinding<T extends A50DvrFilesListActivity>
        extends BaseTabActivity_ViewBinding<T> {

    @UiThread
    public A50DvrFilesListActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // The lookup fails if the layout lacks the id, and the description string names the field
        // and method in the error. The cast checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'chooseTv' and method 'onClick'");
        target.chooseTv = Utils.castView(view, R.id.tv_choose, "field 'chooseTv'", TextView.class);
        chooseTvView = view;
        // Every clickable view sends its click to the same onClick method, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The tools bar is only stored and gets no listener, so it has no view field to clear
        // later.
        target.toolsLL = Utils.findRequiredViewAsType(source, R.id.ll_file_tools, "field 'toolsLL'", LinearLayout.class);


        view = Utils.findRequiredView(source, R.id.tv_selected_all, "field 'selectedAllTv' and method 'onClick'");
        target.selectedAllTv = Utils.castView(view, R.id.tv_selected_all, "field 'selectedAllTv'", TextView.class);
        selectedAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv' and method 'onClick'");
        target.deleteTv = Utils.castView(view, R.id.tv_delete, "field 'deleteTv'", TextView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_download, "field 'downloadTv' and method 'onClick'");
        target.downloadTv = Utils.castView(view, R.id.tv_download, "field 'downloadTv'", TextView.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The checkboxes get no click listener here. The activity attaches its own change listener
        // to them in initView.
        target.frontCameraCB = Utils.findRequiredViewAsType(source, R.id.cb_video_file_front, "field 'frontCameraCB'", CheckBox.class);
        target.rearCameraCB = Utils.findRequiredViewAsType(source, R.id.cb_video_file_rear, "field 'rearCameraCB'", CheckBox.class);

        view = Utils.findRequiredView(source, R.id.rl_video_file_front, "field 'frontCameraRL' and method 'onClick'");
        target.frontCameraRL = Utils.castView(view, R.id.rl_video_file_front, "field 'frontCameraRL'", RelativeLayout.class);
        frontCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_video_file_rear, "field 'rearCameraRL' and method 'onClick'");
        target.rearCameraRL = Utils.castView(view, R.id.rl_video_file_rear, "field 'rearCameraRL'", RelativeLayout.class);
        rearCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.ll_change_camera = Utils.findRequiredViewAsType(source, R.id.ll_file_list_change_camera, "field 'll_change_camera'", LinearLayout.class);

        // The back and refresh views have no field on the target. They are kept only here so that
        // unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        refreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is captured before super.unbind() runs, so clearing the fields below does not
        // depend on what the base class leaves in its own reference.
        T target = this.target;

        super.unbind();

        // Nulling these fields releases the activity's references to its views. Any activity code
        // that runs after unbind would see null.
        target.chooseTv = null;
        target.toolsLL = null;
        target.selectedAllTv = null;
        target.deleteTv = null;
        target.downloadTv = null;

        target.frontCameraCB = null;
        target.rearCameraCB = null;
        target.frontCameraRL = null;
        target.rearCameraRL = null;
        target.ll_change_camera = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // back into the activity.
        chooseTvView.setOnClickListener(null);
        chooseTvView = null;

        selectedAllView.setOnClickListener(null);
        selectedAllView = null;

        deleteView.setOnClickListener(null);
        deleteView = null;

        downloadView.setOnClickListener(null);
        downloadView = null;

        frontCameraView.setOnClickListener(null);
        frontCameraView = null;

        rearCameraView.setOnClickListener(null);
        rearCameraView = null;

        backView.setOnClickListener(null);
        backView = null;

        refreshView.setOnClickListener(null);
        refreshView = null;
    }

    /**
     * These fields are set only by the constructor and read only by unbind, and each one holds a
     * view that carries a click listener.
     */
    private View chooseTvView;
    private View selectedAllView;
    private View deleteView;
    private View downloadView;
    private View rearCameraView;
    private View frontCameraView;

    private View backView;
    private View refreshView;
}
