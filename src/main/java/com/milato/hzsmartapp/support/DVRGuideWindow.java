/*
 * Runs a full-screen, step-by-step guide as a popup, showing one panel at a time by switching the
 * visibility of six panel groups as the user taps. Every show call first resets to the first
 * panel, and dismiss hides all panels after closing. Taps move between panels along a branching
 * path: the A60 flag picks the panel that follows the second one, and the from-box flag ends the
 * guide early. Some taps report a step number to an optional GuideListenner. setVideoRotate and
 * showRotate prepare the rotate-switch panel before it is reached.
 */
package com.milato.hzsmartapp.support;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obririx.hzboxbeta.R;
import com.obririx.utils.LogUtil;
import com.obririx.utils.ViewSettingUtil;

public class DVRGuideWindow extends PopupWindow implements View.OnClickListener{
    private RelativeLayout rl_guide1 = null;
    private RelativeLayout rl_guide2 = null;
    private RelativeLayout rl_guide4 = null;
    private ConstraintLayout cl_guide3 = null;
    private ConstraintLayout cl_guide5 = null;
    private ConstraintLayout cl_guide6 = null;
    private RelativeLayout rl_video_rorate = null;
    private ConstraintLayout cl_guide3_hint = null;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = null;
    private LayoutInflater mInflater = null;
    private View mView = null;
    private GuideListenner mListenner = null;
    private Activity mActivity = null;
    private FrameLayout videoFlipFl = null;
    private ImageView videoFlipSwitchSliderIv = null;

    /**
     * When true, the setting tap on guide2 leads to guide6 instead of guide3; set it before that
     * tap.
     */
    private boolean isA60 = false;
    /**
     * When true, the "have read" tap on guide4 closes the whole guide instead of leaving guide5 on
     * screen.
     */
    private boolean isFromBox = false;

    public final static String OPEN_SETTING = "OPEN_SETTING";
    public DVRGuideWindow(Activity mContext) {
        super(mContext);
        mActivity = mContext;
        initView(mContext);
    }

    /**
     * Inflates with a null parent, so the popup's MATCH_PARENT width and height decide its size.
     * It also looks up every panel once; initAll, onClick and setVideoRotate rely on these fields
     * being filled in here.
     */
    private void initView(Activity mContext) {
        mInflater = LayoutInflater.from(mContext);
        mView = mInflater.inflate(R.layout.dvr_guide_layout, null, false);
        setContentView(mView);
        setBackgroundDrawable(null);

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);

        int decorViewWidth = mContext.getWindow().getDecorView().getWidth();
        int decorViewHeight = mContext.getWindow().getDecorView().getHeight();

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // setWindowLayoutType exists only from API 23, so older devices keep the popup's default
        // window type.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL);
        }
        mView.findViewById(R.id.tv_guide1_image_normal).setOnClickListener(this);
        mView.findViewById(R.id.tv_guide1_image_upside_down).setOnClickListener(this);
        mView.findViewById(R.id.iv_dvr_guide_2_setting).setOnClickListener(this);
        mView.findViewById(R.id.tv_guide4_have_read).setOnClickListener(this);
        mView.findViewById(R.id.tv_guide5_have_read).setOnClickListener(this);
        mView.findViewById(R.id.tv_guide6_have_read).setOnClickListener(this);
        rl_guide1 = mView.findViewById(R.id.rl_dvr_guide1);
        rl_guide2 = mView.findViewById(R.id.rl_dvr_guide2);
        cl_guide3 = mView.findViewById(R.id.cl_dvr_guide3);
        rl_guide4 = mView.findViewById(R.id.rl_dvr_guide4);
        cl_guide5 = mView.findViewById(R.id.cl_dvr_guide5);
        cl_guide6 = mView.findViewById(R.id.cl_dvr_guide6);
        rl_video_rorate = mView.findViewById(R.id.rl_image_spin_switch);
        cl_guide3_hint = mView.findViewById(R.id.cl_dvr_guide3_hint);
        videoFlipFl = mView.findViewById(R.id.fl_display_flip_switch);
        videoFlipFl.setOnClickListener(this);
        videoFlipSwitchSliderIv = mView.findViewById(R.id.iv_display_flip_switch_slider);
        mView.findViewById(R.id.tv_guide3_image_normal).setOnClickListener(this);
    }

    public void setA60(boolean a60) {
        isA60 = a60;
    }

    public void setFromBox(boolean fromBox) {
        isFromBox = fromBox;
    }

    /**
     * Each show override calls initAll before showing, so reopening always starts again at guide1,
     * wherever the last run stopped.
     */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        initAll();
        super.showAtLocation(parent, gravity, x, y);
    }
    public void showAsDropDown(View anchor) {
        initAll();
        super.showAsDropDown(anchor);
    }
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        initAll();
        super.showAsDropDown(anchor, xoff, yoff);
    }
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        initAll();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    private void initAll() {
        rl_guide1.setVisibility(View.VISIBLE);
        rl_guide2.setVisibility(View.GONE);
        cl_guide3.setVisibility(View.GONE);
        rl_guide4.setVisibility(View.GONE);
        cl_guide5.setVisibility(View.GONE);
        cl_guide6.setVisibility(View.GONE);
    }

    /**
     * Every path that finishes the guide in onClick ends here, so all panels are hidden after
     * closing; the null checks allow a call before the fields are set.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if(rl_guide1 != null) rl_guide1.setVisibility(View.GONE);
        if(rl_guide2 != null) rl_guide2.setVisibility(View.GONE);
        if(cl_guide3 != null) cl_guide3.setVisibility(View.GONE);
        if(rl_guide4 != null) rl_guide4.setVisibility(View.GONE);
        if(cl_guide5 != null) cl_guide5.setVisibility(View.GONE);
        if(cl_guide6 != null) cl_guide6.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_guide1_image_normal) {
            rl_guide1.setVisibility(View.GONE);
            rl_guide4.setVisibility(View.VISIBLE);
        } else if(v.getId() == R.id.tv_guide1_image_upside_down) {
            rl_guide1.setVisibility(View.GONE);
            rl_guide2.setVisibility(View.VISIBLE);
        } else if(v.getId() == R.id.tv_guide4_have_read) {
            rl_guide4.setVisibility(View.GONE);
            cl_guide5.setVisibility(View.VISIBLE);
            // guide5 is made visible first, but dismiss hides it again, so from-box users never
            // see it.
            if(isFromBox) dismiss();
        } else if(v.getId() == R.id.tv_guide5_have_read) {
            dismiss();
        } else if(v.getId() == R.id.tv_guide6_have_read) {
            cl_guide6.setVisibility(View.GONE);
            rl_guide4.setVisibility(View.VISIBLE);
            // Step 4 is reported after the panel switch; the listener sees guide4 already visible.
            if(mListenner != null) mListenner.onClick(4, null, null);
        } else if(v.getId() == R.id.iv_dvr_guide_2_setting) {
            // Unlike the other steps, the listener hears step 2 before the panels change.
            if(mListenner != null) mListenner.onClick(2, null, null);
            rl_guide2.setVisibility(View.GONE);
            if(isA60) {
                cl_guide6.setVisibility(View.VISIBLE);
            } else {
                cl_guide3.setVisibility(View.VISIBLE);
            }
        } else if(v.getId() == R.id.fl_display_flip_switch) {
            cl_guide3.setVisibility(View.GONE);
            rl_guide4.setVisibility(View.VISIBLE);
            // The data is whatever showRotate last stored as the tag (a Boolean), or null if
            // showRotate was never called.
            if(mListenner != null) mListenner.onClick(3, "rotate", videoFlipFl.getTag());
        } else if(v.getId() == R.id.tv_guide3_image_normal) {
            cl_guide3.setVisibility(View.GONE);
            rl_guide4.setVisibility(View.VISIBLE);
            if(mListenner != null) mListenner.onClick(4, null, null);
        } else if(v.getId() == R.id.tv_guide4_jump) {
            dismiss();
        }
    }

    /**
     * loca holds x, y, width and height of the area to highlight, in the parent's coordinates.
     * Null or fewer than four values leave everything unchanged. The layout params cast needs the
     * highlight's parent to be a ConstraintLayout.
     */
    public void setVideoRotate(float[] loca) {
        if(loca == null || loca.length < 4) {
            return;
        }
        rl_video_rorate.setX(loca[0]);
        rl_video_rorate.setY(loca[1]);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)rl_video_rorate.getLayoutParams();
        params.width = (int)loca[2];
        params.height = (int)loca[3];
        rl_video_rorate.setLayoutParams(params);

        // Right-aligns the hint with the highlight and puts it just above. With loca {100, 200,
        // 300, 150} and a hint of 80 by 40, x = 100 + 300 − 80 = 320 and y = 200 − 40 = 160.
        // Before the hint is laid out, its size reads 0, so it lands at the highlight's top-right
        // corner.
        float x = loca[0] + loca[2] - cl_guide3_hint.getWidth();
        LogUtil.e("milato", "x1=" + x + "  " + cl_guide3_hint.getWidth());
        cl_guide3_hint.setX(loca[0] + loca[2] - cl_guide3_hint.getWidth());
        cl_guide3_hint.setY(loca[1] - cl_guide3_hint.getHeight());
    }


    public void setmListenner(GuideListenner mListenner) {
        this.mListenner = mListenner;
    }

    /**
     * The flag is kept as the switch's tag so the switch's click handler can send it with step 3.
     */
    public void showRotate(boolean isRotate) {
        videoFlipFl.setTag(isRotate);
        ViewSettingUtil.toggle(isRotate, videoFlipFl, videoFlipSwitchSliderIv);
    }


    /**
     * step is 2, 3 or 4 as sent by onClick; only step 3 passes type "rotate" and the switch tag as
     * data, the others pass null for both.
     */
    public interface GuideListenner {
        void onClick(int step, String type, Object data);
    }
}
