/*
 * RecyclerView spacing decoration that gives every item fixed pixel offsets. The item at adapter
 * position 0 loses its leading-edge gap so the list starts flush. The orientation passed in
 * decides whether that dropped gap is the left one (horizontal) or the top one (vertical).
 */
package com.milato.hzsmartapp.support;

import android.graphics.Rect;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HwItemDecoration extends RecyclerView.ItemDecoration {
    private int mLeft;
    private int mTop;
    private int mBottom;
    private int mRignt;
    private int mOrientation;
    /**
     * Argument order is top, bottom, left, right, not the order Rect uses.
     */
    public HwItemDecoration(int top, int bottom, int left, int right, int orientation){
        super();
        this.mTop = top;
        this.mBottom = bottom;
        this.mLeft = left;
        this.mRignt = right;
        this.mOrientation = orientation;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Any other orientation value leaves outRect as the superclass set it.
        if(mOrientation == OrientationHelper.HORIZONTAL){
            // A removed item reports position -1 here, so it receives the full leading offset.
            if(parent.getChildAdapterPosition(view) == 0 ){
                outRect.left = 0;
            }else {
                outRect.left = mLeft;
            }
            outRect.top = mTop;
            outRect.bottom = mBottom;
            outRect.right = mRignt;
        }else if(mOrientation == OrientationHelper.VERTICAL){
            if(parent.getChildAdapterPosition(view) == 0 ){
                outRect.top = 0;
            }else {
                outRect.top = mTop;
            }
            outRect.left = mLeft;
            outRect.bottom = mBottom;
            outRect.right = mRignt;
        }
    }
}
