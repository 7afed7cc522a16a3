/*
 * A bottom navigation bar with five tabs, built by inflating a layout into this ConstraintLayout.
 * Each tab container sends taps to onClick. onClick first resets every tab to its grey, unselected
 * look through setDefault, then gives the tapped tab its selected icon and blue text, and finally
 * reports the tab's index, 0 to 4, to the registered OnTabClickListener. The selection is held
 * only in the icons and text colours; no field records which tab is current.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obririx.hzboxbeta.R;

public class BottomView extends android.support.constraint.ConstraintLayout implements View.OnClickListener {


    private View mView= null;

    private LayoutInflater mInflater = null;

    private ViewGroup.LayoutParams mParams = null;

    private OnTabClickListener mTabClickListener = null;

    /**
     * Tap targets for the five tabs; each one has this view as its click listener.
     */
    private ConstraintLayout cl_home = null;
    private ConstraintLayout  cl_community = null;
    private ConstraintLayout  cl_realrecord = null;
    private ConstraintLayout  cl_advisory = null;
    private ConstraintLayout  cl_self = null;

    /**
     * Icon and label pairs restyled on selection; the device-named ones belong to the realrecord
     * tab.
     */
    private ImageView iv_index= null;
    private ImageView iv_community= null;
    private ImageView iv_device= null;
    private ImageView iv_advisory = null;
    private ImageView iv_self = null;

    private TextView tv_index= null;
    private TextView  tv_community= null;
    private TextView tv_device= null;
    private TextView tv_advisory = null;
    private TextView tv_self = null;


    /**
     * Every constructor ends in initView, so the child views exist however the bar is created.
     */
    public BottomView(Context context) {
        super(context);
        initView(context);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    private void initView(Context mContext) {

        mInflater = LayoutInflater.from(mContext);

        // Inflated with no parent, so the layout root's own layout params are not applied. mParams
        // supplies match-parent width and wrap-content height before the view is added.
        mView = mInflater.inflate(R.layout.bottom_view_layout,null,false);
        mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

        mView.setLayoutParams(mParams);

        this.addView(mView);

        cl_home = mView.findViewById(R.id.cl_bottom_index);
        cl_home.setOnClickListener(this);


        cl_community = mView.findViewById(R.id.cl_bottom_community);
        cl_community.setOnClickListener(this);


        cl_realrecord = mView.findViewById(R.id.cl_bottom_realrecord);
        cl_realrecord.setOnClickListener(this);


        cl_advisory = mView.findViewById(R.id.cl_bottom_advisory);
        cl_advisory.setOnClickListener(this);

        cl_self = mView.findViewById(R.id.cl_bottom_self);
        cl_self.setOnClickListener(this);


        iv_index = mView.findViewById(R.id.iv_bottom_view_index);
        iv_community = mView.findViewById(R.id.iv_bottom_view_community);
        iv_device = mView.findViewById(R.id.iv_bottom_view_record);

        // Looked up through this view rather than mView. Because mView has already been added as a
        // child, the search still reaches its descendants.
        iv_advisory = findViewById(R.id.iv_bottom_view_advisory);
        iv_self = findViewById(R.id.iv_bottom_view_self);


        tv_index = mView.findViewById(R.id.tv_bottom_view_index);
        tv_community = mView.findViewById(R.id.tv_bottom_view_community);
        tv_device = mView.findViewById(R.id.tv_bottom_view_record);

        tv_advisory = findViewById(R.id.tv_bottom_view_advisory);
        tv_self = findViewById(R.id.tv_bottom_view_self);
    }

    /**
     * Optional. Without a listener, taps still change the highlighting but report nothing.
     */
    public void setTabClickListener(OnTabClickListener  mtabClickListener) {
        this.mTabClickListener = mtabClickListener;
    }

    @Override
    public void onClick(View view) {

        // The branches map ids to indices: home 0, community 1, realrecord 2, advisory 3, self 4.
        // Resetting first means exactly one tab shows the selected style after any tap. The
        // listener runs only after the visuals are updated.
        if (view.getId() == R.id.cl_bottom_index) {

            setDefault();

            iv_index.setImageResource(R.mipmap.hz_tabbar_icon_home_p );
            tv_index.setTextColor(ContextCompat.getColor(getContext(),R.color.blue_6));

            if (mTabClickListener != null) {
                mTabClickListener.onTabClick(0);
            }

        } else if (view.getId() == R.id.cl_bottom_community) {

            setDefault();
            iv_community.setImageResource(R.mipmap.hz_tabbar_icon_forum_p );
            tv_community.setTextColor(ContextCompat.getColor(getContext(),R.color.blue_6));

            if (mTabClickListener != null) {
                mTabClickListener.onTabClick(1);
            }
        } else if (view.getId() == R.id.cl_bottom_realrecord) {

            setDefault();

            iv_device.setImageResource(R.mipmap.hz_tabbar_icon_recorder_p );
            tv_device.setTextColor(ContextCompat.getColor(getContext(),R.color.blue_6));

            if (mTabClickListener != null) {
                mTabClickListener.onTabClick(2);
            }

        } else if (view.getId() == R.id.cl_bottom_advisory) {

            setDefault();

            iv_advisory.setImageResource(R.drawable.tabbar_icon_free_p );
            tv_advisory.setTextColor(ContextCompat.getColor(getContext(),R.color.blue_6));

            if (mTabClickListener != null) {
                mTabClickListener.onTabClick(3);
            }

        } else if (view.getId() == R.id.cl_bottom_self) {

            setDefault();

            iv_self.setImageResource(R.mipmap.hz_tabbar_icon_user_p );
            tv_self.setTextColor(ContextCompat.getColor(getContext(),R.color.blue_6));
            if (mTabClickListener != null) {
                mTabClickListener.onTabClick(4);
            }
        }

    }



    /**
     * Sets all five tabs to their unselected image and gray_2 text. The advisory icon comes from
     * drawable, while the others are mipmaps.
     */
    private void setDefault() {

        iv_index.setImageResource(R.mipmap.hz_tabbar_icon_home_n );
        tv_index.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_2));

        iv_community.setImageResource(R.mipmap.hz_tabbar_icon_forum_n );
        tv_community.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_2));

        iv_device.setImageResource(R.mipmap.hz_tabbar_icon_recorder_n );
        tv_device.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_2));

        iv_advisory.setImageResource(R.drawable.tabbar_icon_free_n);
        tv_advisory.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_2));

        iv_self.setImageResource(R.mipmap.hz_tabbar_icon_user_n );
        tv_self.setTextColor(ContextCompat.getColor(getContext(),R.color.gray_2));

    }


    /**
     * Receives the tapped tab's index. Tapping the current tab again reports it again.
     */
    public interface OnTabClickListener {
        void onTabClick(int  index);
    }

}
