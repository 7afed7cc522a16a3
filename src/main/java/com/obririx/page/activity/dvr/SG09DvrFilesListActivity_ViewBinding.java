/*
 * Binding for SG09DvrFilesListActivity with the same views and actions as the DVR file list
 * binding: tabs and pager from super, then the tools container and the choose, delete, download
 * and select-all text views, plus back and refresh icons. Six clickable views forward taps to
 * target.onClick, and unbind clears fields and listeners after the parent's cleanup.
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

public class SG09DvrFilesListActivity_ViewBinding<T extends SG09DvrFilesListActivity> extends BaseTabActivity_ViewBinding<T> {

  private View tvChooseView;

  private View tvDeleteView;

  private View tvDownloadView;

  private View tvSelectedAllView;

  private View ivBackView;

  private View tvRefreshView;

  @UiThread
  public SG09DvrFilesListActivity_ViewBinding(final T target, View source) {
    // super stores the target and binds the tab views first.
    super(target, source);

    // toolsLL is looked up before chooseTv here; order only decides which missing id is reported
    // first.
    target.toolsLL = Utils.findRequiredViewAsType(source, R.id.ll_file_tools, "field 'toolsLL'", LinearLayout.class);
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
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'deleteTv' and method 'onClick'");
    target.deleteTv = Utils.castView(view, R.id.tv_delete, "field 'deleteTv'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'downloadTv' and method 'onClick'");
    target.downloadTv = Utils.castView(view, R.id.tv_download, "field 'downloadTv'", TextView.class);
    tvDownloadView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_refresh has no target field; the private reference exists only so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_refresh, "method 'onClick'");
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read the target before super.unbind clears this.target; a repeated unbind throws in super
    // first.
    T target = this.target;
    super.unbind();

    target.toolsLL = null;
    target.chooseTv = null;
    target.deleteTv = null;
    target.downloadTv = null;
    target.selectedAllTv = null;

    // Each listener is removed before its private reference is nulled, since the parent does not
    // know these views.
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvDownloadView.setOnClickListener(null);
    tvDownloadView = null;
    tvSelectedAllView.setOnClickListener(null);
    tvSelectedAllView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
  }
}
