package com.milato.hzsmartapp.support;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the cells of a GridLayoutManager list: spaceW between columns and spaceH between
 * rows, none along the outer edges.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpaceW;
    private int mSpaceH;

    public GridSpacingItemDecoration(int spaceW, int spaceH) {
        super();
        this.mSpaceW = spaceW;
        this.mSpaceH = spaceH;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        // Every column gives up the same width: with 2 columns and 10 px, the left cell gets right
        // 5 and the right cell left 5.
        outRect.left = column * mSpaceW / spanCount;
        outRect.right = mSpaceW - (column + 1) * mSpaceW / spanCount;
        if (position >= spanCount) {
            outRect.top = mSpaceH;
        }
    }
}
