/*
 * Connects the activity's layout views to its fields and routes their clicks to its onClick
 * method. The constructor looks up each required view in source by id, casts it to its field type
 * and assigns it to the target activity. For the five clickable views it installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those views are also kept in fields
 * so that unbind can remove their listeners. unbind clears every target field and listener, then
 * nulls target, so a second call throws IllegalStateException.
 */
package com.obririx.page.activity.dvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obririx.hzboxbeta.R;
import com.obririx.page.widget.PlayerView;

public class DvrDemonstrateActivity_ViewBinding<T extends DvrDemonstrateActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;
    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View playIconView;
    private View fullScreenToggleView;
    private View purchaseNowView;
    private View backView;
    private View addDvrView;

    @UiThread
    public DvrDemonstrateActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Required lookups fail when an id is absent from source, so every id here must exist in
        // the activity's layout; the quoted string names the field in that failure message.
        target.frontCameraVideoPlayer = Utils.findRequiredViewAsType(source, R.id.hz_dvr_ad,
                "field 'frontCameraVideoPlayer'", PlayerView.class);
        target.videoMarkIv = Utils.findRequiredViewAsType(source, R.id.iv_video_mark, "field 'videoMarkIv'",
                ImageView.class);
        // For a view that is both a field and a click target, one lookup serves both: the view is
        // cast for the field, and the same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'playIconIv' and method 'onClick'");
        target.playIconIv = Utils.castView(view, R.id.iv_play_icon, "field 'playIconIv'", ImageView.class);
        playIconView = view;
        // The debouncing listener drops repeat clicks in quick succession, so a double tap does
        // not reach onClick twice, for example flipping full screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.curDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_cur_duration, "field 'curDurationTv'",
                TextView.class);
        target.totalDurationTv = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'totalDurationTv'",
                TextView.class);
        target.progressSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar_progress, "field 'progressSeekBar'",
                SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_full_screen_toggle, "field 'fullScreenIv' and method 'onClick'");
        target.fullScreenIv = Utils.castView(view, R.id.iv_full_screen_toggle, "field 'fullScreenIv'", ImageView.class);
        fullScreenToggleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.fullScreenFl = Utils.findRequiredViewAsType(source, R.id.fl_full_screen, "field 'fullScreenFl'",
                FrameLayout.class);
        target.normalFl = Utils.findRequiredViewAsType(source, R.id.fl_normal, "field 'normalFl'", FrameLayout.class);
        target.playerFl = Utils.findRequiredViewAsType(source, R.id.fl_player, "field 'playerFl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_purchase_now, "field 'purchaseNowTv' and method 'onClick'");
        target.purchaseNowTv = Utils.castView(view, R.id.tv_purchase_now, "field 'purchaseNowTv'", TextView.class);
        purchaseNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // Back and add-DVR have no field on the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_dvr, "method 'onClick'");
        addDvrView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, because target is nulled at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.frontCameraVideoPlayer = null;
        target.videoMarkIv = null;
        target.playIconIv = null;
        target.curDurationTv = null;
        target.totalDurationTv = null;
        target.progressSeekBar = null;
        target.fullScreenIv = null;
        target.fullScreenFl = null;
        target.normalFl = null;
        target.playerFl = null;
        target.purchaseNowTv = null;

        // Each listener captures target, so clearing it stops the views from keeping the activity
        // reachable after unbind.
        playIconView.setOnClickListener(null);
        playIconView = null;
        fullScreenToggleView.setOnClickListener(null);
        fullScreenToggleView = null;
        purchaseNowView.setOnClickListener(null);
        purchaseNowView = null;
        backView.setOnClickListener(null);
        backView = null;
        addDvrView.setOnClickListener(null);
        addDvrView = null;

        this.target = null;
    }
}
