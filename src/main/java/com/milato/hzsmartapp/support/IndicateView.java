/*
 * Shows a fixed row of three check boxes used as position dots, with one index marked checked at a
 * time. Construction builds the boxes, adds them to the layout and keeps them in cb_list.
 * setCheckByIndex later walks that list to move the checked state.
 */
package com.milato.hzsmartapp.support;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.obririx.hzboxbeta.R;

import java.util.ArrayList;

/**
 * View - Indicate
 */

public class IndicateView extends LinearLayout {

    private LayoutParams mLayoutParams = null;
    private LayoutParams mLastLayoutParams = null;

    /**
     * Number of dots built in init. setCheckByIndex loops to the same count, so both stay in step
     * with cb_list's size.
     */
    private int viewCount = 3;
    private ArrayList<CheckBox> cb_list=null;

    public IndicateView(Context context) {
        super(context);

        init(context);
    }

    public IndicateView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IndicateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        init(context);
    }

    private void init(final Context mContext) {

        cb_list=new ArrayList<>();

        // Sizes are raw pixels, 16 by 16, not dp. Every dot but the last gets the indicate_lr
        // right margin, so gaps appear only between dots.
        mLayoutParams = new LayoutParams(16, 16);
        mLayoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.indicate_lr), 0);

        mLastLayoutParams = new LayoutParams(16, 16);
        mLastLayoutParams.setMargins(0, 0, 0, 0);

        for (int i = 0; i < viewCount; i++) {

            CheckBox cb_indicate = new CheckBox(mContext);
            // A transparent button drawable hides the stock check mark, so the indicate_selector
            // background alone shows the checked and unchecked states.
            cb_indicate.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            cb_indicate.setBackgroundResource(R.drawable.indicate_selector);

            if (i < viewCount - 1){
                addView(cb_indicate, mLayoutParams);
            }else {
                addView(cb_indicate, mLastLayoutParams);
            }

            cb_list.add(cb_indicate);

        }
    }

    /**
     * Checks only the box at index and unchecks the rest. With index 1 the middle dot is checked;
     * an index outside 0 to 2, such as -1, leaves all three unchecked.
     */
    public void setCheckByIndex(int index){
        for (int i = 0; i < viewCount; i++) {
            if (i == index){
                cb_list.get(i).setChecked(true);
            }else {
                cb_list.get(i).setChecked(false);
            }
        }
    }

}
