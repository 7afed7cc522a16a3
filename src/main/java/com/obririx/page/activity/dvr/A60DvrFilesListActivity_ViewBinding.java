/*
 * Connects A60DvrFilesListActivity to its layout: it fills the @BindView fields from the source
 * view and routes clicks on eight views to the activity's onClick. The constructor looks up each
 * view by id, casts it to the field's type, and keeps each clickable view in a field so unbind can
 * later remove its listener. The superclass binds the base tab views first. Run unbind only once
 * after construction, because it dereferences the stored views without null checks.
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

public class A60DvrFilesListActivity_ViewBinding<T extends A60DvrFilesListActivity> extends BaseTabActivity_ViewBinding<T> {
    private View view2131297997;
    private View view2131298290;
    private View view2131298035;
    private View view2131298063;
    private View view2131297631;
    private View view2131297632;
    private View view2131296917;
    private View view2131298271;

    @UiThread
    public A60DvrFilesListActivity_ViewBinding(final T target, View source) {
        // The base tab views are bound before this class's own views.
        super(target, source);

        View view;
        // A missing view fails here; the description string names the field and method in that
        // error, and castView checks the view's type.
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'chooseTv' and method 'onClick'");
        target.chooseTv = Utils.castView(view, R.id.tv_choose, "field 'chooseTv'", TextView.class);
        view2131297997 = view;
        // A debouncing listener collapses rapid repeated taps into one onClick call on the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.toolsLL = Utils.findRequiredViewAsType(source, R.id.ll_file_tools, "field 'toolsLL'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_selected_all, "field 'selectedAllTv' and method 'onClick'");
        target.selectedAllTv = Utils.castView(view, R.id.tv_selected_all, "field 'selectedAllTv'", TextView.class);
        view2131298290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv' and method 'onClick'");
        target.deleteTv = Utils.castView(view, R.id.tv_delete, "field 'deleteTv'", TextView.class);
        view2131298035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download, "field 'downloadTv' and method 'onClick'");
        target.downloadTv = Utils.castView(view, R.id.tv_download, "field 'downloadTv'", TextView.class);
        view2131298063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The checkboxes get no click listener here; the activity sets its own
        // OnCheckedChangeListener in initView.
        target.frontCameraCB = Utils.findRequiredViewAsType(source, R.id.cb_video_file_front, "field 'frontCameraCB'", CheckBox.class);
        target.rearCameraCB = Utils.findRequiredViewAsType(source, R.id.cb_video_file_rear, "field 'rearCameraCB'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.rl_video_file_front, "field 'frontCameraRL' and method 'onClick'");
        target.frontCameraRL = Utils.castView(view, R.id.rl_video_file_front, "field 'frontCameraRL'", RelativeLayout.class);
        view2131297631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_video_file_rear, "field 'rearCameraRL' and method 'onClick'");
        target.rearCameraRL = Utils.castView(view, R.id.rl_video_file_rear, "field 'rearCameraRL'", RelativeLayout.class);
        view2131297632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ll_change_camera = Utils.findRequiredViewAsType(source, R.id.ll_file_list_change_camera, "field 'll_change_camera'", LinearLayout.class);
        // Back and refresh have no field, only a listener, so unbind clears just their listeners.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296917 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
        view2131298271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is kept in a local so its fields can still be cleared after super.unbind()
        // has run.
        T target = this.target;
        super.unbind();

        // Clearing the fields leaves the activity holding no references to the layout's views.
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

        // Removing each listener drops the anonymous listener's reference to the activity; the
        // stored view is then cleared.
        view2131297997.setOnClickListener(null);
        view2131297997 = null;
        view2131298290.setOnClickListener(null);
        view2131298290 = null;
        view2131298035.setOnClickListener(null);
        view2131298035 = null;
        view2131298063.setOnClickListener(null);
        view2131298063 = null;
        view2131297631.setOnClickListener(null);
        view2131297631 = null;
        view2131297632.setOnClickListener(null);
        view2131297632 = null;
        view2131296917.setOnClickListener(null);
        view2131296917 = null;
        view2131298271.setOnClickListener(null);
        view2131298271 = null;
    }
}
