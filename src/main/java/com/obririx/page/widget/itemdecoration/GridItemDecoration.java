/*
 * Draws grid dividers for a RecyclerView. Builder sizes and margins are in dp and are converted to
 * px once. getItemOffsets reserves a strip under each item that needs a horizontal line and shares
 * the width of the vertical line between the cells of a row. onDraw paints lines into that
 * reserved space. Both use hasBottomLine, and both use a shared index where an optional head at
 * adapter position 0 becomes -1 and spans the full row. The span count comes from a
 * GridLayoutManager, or is 1 for any other manager.
 */
package com.obririx.page.widget.itemdecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obririx.utils.DpPxUtils;

/**
 * 表格分割线：每行下方一条水平线，列之间一条垂直线（大小为 dp）
 * 有头部时第 0 项为整行头部，isShowHeadDivider 决定其下方是否画线；最后一行下方的线由 isShowLastDivider 决定
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint horPaint = new Paint();
    private final Paint verPaint = new Paint();
    private final int horSize;
    private final int verSize;
    private final int marginLeft;
    private final int marginRight;
    private final boolean isExistHead;
    private final boolean isShowHeadDivider;
    private final boolean isShowLastDivider;

    private GridItemDecoration(Builder builder) {
        horPaint.setColor(builder.horColor);
        verPaint.setColor(builder.verColor);
        // Sizes default to 0 in the builder, which reserves no space and draws zero-height lines.
        horSize = DpPxUtils.dip2px(builder.horSize);
        verSize = DpPxUtils.dip2px(builder.verSize);
        marginLeft = DpPxUtils.dip2px(builder.marginLeft);
        marginRight = DpPxUtils.dip2px(builder.marginRight);
        isExistHead = builder.isExistHead;
        isShowHeadDivider = builder.isShowHeadDivider;
        isShowLastDivider = builder.isShowLastDivider;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any other layout manager is treated as one column.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    /** 去掉头部后的序号，头部为 -1 */
    private int getIndex(int position) {
        return isExistHead ? position - 1 : position;
    }

    private boolean hasBottomLine(int index, int count, int spanCount) {
        if (index < 0) {
            return isShowHeadDivider;
        }
        // The head is left out so that row numbers start at the first real item.
        int itemCount = isExistHead ? count - 1 : count;
        // For 7 items and 3 spans, index 6 is in row 6/3 = 2 = (7-1)/3 and is the last row, while
        // index 5 is in row 1 and is not.
        boolean isLastRow = index / spanCount == (itemCount - 1) / spanCount;
        return !isLastRow || isShowLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int index = getIndex(parent.getChildAdapterPosition(view));
        // The state's count includes the head, which hasBottomLine subtracts.
        int bottom = hasBottomLine(index, state.getItemCount(), spanCount) ? horSize : 0;
        if (index < 0) {
            outRect.set(0, 0, 0, bottom);
            return;
        }
        int column = index % spanCount;
        // 每列分摊垂直线的宽度，使各列宽度相同
        int left = column * verSize / spanCount;
        int right = verSize - (column + 1) * verSize / spanCount;
        outRect.set(left, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int index = getIndex(parent.getChildAdapterPosition(child));
            if (hasBottomLine(index, state.getItemCount(), spanCount)) {
                // 头部整行画线；其余每格的线左右各留间隙（靠边的一侧除外），并连上右侧垂直线的宽度
                boolean isFirstColumn = index < 0 || index % spanCount == 0;
                boolean isLastColumn = index < 0 || index % spanCount == spanCount - 1;
                int left = child.getLeft() + (isFirstColumn ? 0 : marginLeft);
                // A cell that is not in the last column extends its line under the vertical
                // divider. For example, a right edge of 300 with verSize 6 and marginRight 10 ends
                // the line at 296.
                int right = child.getRight() + (isLastColumn ? 0 : verSize - marginRight);
                // The line fills the bottom offset that getItemOffsets reserved for this child.
                c.drawRect(left, child.getBottom(), right, child.getBottom() + horSize, horPaint);
            }
            // The vertical line goes only between columns: never after the last column and never
            // beside the head.
            if (index >= 0 && index % spanCount != spanCount - 1) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + verSize, child.getBottom(), verPaint);
            }
        }
    }

    public static class Builder {
        private int horColor;
        private int verColor;
        private int horSize;
        private int verSize;
        private int marginLeft;
        private int marginRight;
        private boolean isExistHead;
        private boolean isShowHeadDivider;
        private boolean isShowLastDivider;

        public Builder horColor(int horColor) {
            this.horColor = horColor;
            return this;
        }

        public Builder verColor(int verColor) {
            this.verColor = verColor;
            return this;
        }

        public Builder horSize(int horSize) {
            this.horSize = horSize;
            return this;
        }

        public Builder verSize(int verSize) {
            this.verSize = verSize;
            return this;
        }

        public Builder margin(int marginLeft, int marginRight) {
            this.marginLeft = marginLeft;
            this.marginRight = marginRight;
            return this;
        }

        public Builder isExistHead(boolean isExistHead) {
            this.isExistHead = isExistHead;
            return this;
        }

        public Builder showHeadDivider(boolean isShowHeadDivider) {
            this.isShowHeadDivider = isShowHeadDivider;
            return this;
        }

        public Builder showLastDivider(boolean isShowLastDivider) {
            this.isShowLastDivider = isShowLastDivider;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
