/*
 * Binding for the phone file list, built on the tab binding: super binds tabs and pager, then
 * chooseTv, toolsLL, deleteTv, selectedAllTv, shareTv and saveToAlbumTv are assigned. Six views,
 * the five text views other than toolsLL plus the back icon, forward taps to target.onClick.
 * Compared with the DVR list binding it has share and save-to-album actions instead of download
 * and refresh.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;
import com.obririx.page.activity.BaseTabActivity_ViewBinding;

public class PhoneFilesListActivity_ViewBinding<T extends PhoneFilesListActivity> extends BaseTabActivity_ViewBinding<T> {

  private View tvChooseView;

  private View tvDeleteView;

  private View tvSelectedAllView;

  private View tvShareView;

  private View tvSaveToSystemAlbumView;

  private View ivBackView;

  @UiThread
  public PhoneFilesListActivity_ViewBinding(final T target, View source) {
    // super stores the target and binds tab_layout and view_pager before the views below.
    super(target, source);

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'chooseTv' and method 'onClick'");
    target.chooseTv = Utils.castView(view, R.id.tv_choose, "field 'chooseTv'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // toolsLL gets no listener; it is only assigned.
    target.toolsLL = Utils.findRequiredViewAsType(source, R.id.ll_file_tools, "field 'toolsLL'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv' and method 'onClick'");
    target.deleteTv = Utils.castView(view, R.id.tv_delete, "field 'deleteTv'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_all, "field 'selectedAllTv' and method 'onClick'");
    target.selectedAllTv = Utils.castView(view, R.id.tv_selected_all, "field 'selectedAllTv'", TextView.class);
    tvSelectedAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'shareTv' and method 'onClick'");
    target.shareTv = Utils.castView(view, R.id.tv_share, "field 'shareTv'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name saveToAlbumTv differs from the id tv_save_to_system_album; the description
    // string names the field, so lookup errors point at it.
    view = Utils.findRequiredView(source, R.id.tv_save_to_system_album, "field 'saveToAlbumTv' and method 'onClick'");
    target.saveToAlbumTv = Utils.castView(view, R.id.tv_save_to_system_album, "field 'saveToAlbumTv'", TextView.class);
    tvSaveToSystemAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no target field, so only the private reference lets unbind detach it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target must be read before super.unbind nulls this.target; a repeated unbind throws in
    // super before these fields are touched.
    T target = this.target;
    super.unbind();

    target.chooseTv = null;
    target.toolsLL = null;
    target.deleteTv = null;
    target.selectedAllTv = null;
    target.shareTv = null;
    target.saveToAlbumTv = null;

    // The parent only clears its own two views, so these six listeners are removed here.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSelectedAllView.setOnClickListener(null);
    tvSelectedAllView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvSaveToSystemAlbumView.setOnClickListener(null);
    tvSaveToSystemAlbumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
