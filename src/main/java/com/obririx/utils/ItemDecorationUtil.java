package com.obririx.utils;

import com.obririx.MyApplication;
import com.obririx.page.widget.itemdecoration.GridItemDecoration;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * RecyclerView工具类
 *
 */
public class ItemDecorationUtil {

    /**
     * 获取水平分隔线
     *
     * @param color 分隔线颜色
     * @param size  分隔线宽度(dp)
     */
    public static HorizontalDividerItemDecoration getHorDivider(int color, int size) {
        // Passes no margins and leaves out the divider after the last item.
        return getHorDivider(color, size, 0, 0, 0, false);
    }

    /**
     * 获取水平分隔线
     *
     * @param color       分隔线颜色
     * @param size        分隔线宽度(dp)
     * @param leftMargin  左边距(dp)
     * @param rightMargin 右边距(dp)
     */
    public static HorizontalDividerItemDecoration getHorDivider(int color, int size, int leftMargin, int rightMargin) {
        return getHorDivider(color, size, leftMargin, rightMargin, 0, false);
    }

    /**
     * 获取水平分隔线
     *
     * @param color                   分隔线颜色
     * @param size                    分隔线宽度(dp)
     * @param leftMargin              左边距(dp)
     * @param rightMargin             右边距(dp)
     * @param horizontalMargin 左右边距(dp)
     * @param isShowLastDivider       最后分隔线是否显示
     */
    public static HorizontalDividerItemDecoration getHorDivider(int color, int size, int leftMargin, int rightMargin, int horizontalMargin, boolean isShowLastDivider) {

        // The builder takes the application instance, not an Activity, so any caller can use it.
        HorizontalDividerItemDecoration.Builder itemBuilder = new HorizontalDividerItemDecoration.Builder(MyApplication
                .getInstance());

        itemBuilder.color(color)
                .size(size)
                .margin(leftMargin, rightMargin);
        if (horizontalMargin != 0) {
            itemBuilder.margin(horizontalMargin);
        }

        // The divider after the last item appears only when asked for.
        if (isShowLastDivider) {
            itemBuilder.showLastDivider();
        }

        return itemBuilder.build();
    }

    /**
     * 获取表格分割线
     *
     * @param color 分割线颜色
     * @param size  分割线大小(dp)
     */
    public static GridItemDecoration getGridDivider(int color, int size) {
        // Uses one colour and size for both directions, with no margins, no header and no last
        // divider.
        return getGridDivider(color, color, size, size, 0, 0, false, false, false);
    }

    /**
     * 获取表格分割线
     * @param color 颜色
     * @param size 大小(dp)
     * @param marign 间隙左右边距(dp)
     */
    public static GridItemDecoration getGridDivider(int color, int size, int marign){
        // The single margin is used for both the left and the right side.
        return getGridDivider(color, color, size, size, marign, marign, false, false, false);
    }

    /**
     * 获取表格分割线
     *
     * @param horColor 水平分割线颜色
     * @param verColor 垂直分割线颜色
     * @param horSize  水平分割线大小(dp)
     * @param verSize  垂直分割线大小(dp)
     * @param margin   分割间隙左右边距(dp)
     */
    public static GridItemDecoration getGridDivider(int horColor, int verColor, int horSize, int verSize, int margin) {
        return getGridDivider(horColor, verColor, horSize, verSize, margin, margin, false, false, false);
    }

    /**
     * 获取表格分割线
     *
     * @param color      分割线颜色
     * @param size       分割线大小(dp)
     * @param marginLeft  分割间隙左边(dp)
     * @param marginRight 右边(dp)
     */
    public static GridItemDecoration getGridDivider(int color, int size, int marginLeft, int marginRight) {
        return getGridDivider(color, color, size, size, marginLeft, marginRight, false, false, false);
    }


    /**
     * 获取表格分割线
     *
     * @param horColor       水平分割线
     * @param verColor       垂直分割线颜色
     * @param horSize        水平分割线大小(dp)
     * @param verSize        垂直分割线大小(dp)
     * @param marginLeft      水平分割间隙左类(dp).左边界除外
     * @param marginRight     水平分割间隙右边(dp).有边界除外
     * @param isExistHead    是否有头部
     * @param isShowHeadDivider    是否显示头部分割线
     * @param isShowLastDivider    是否显示底部分割线
     */
    public static GridItemDecoration getGridDivider(int horColor, int verColor, int horSize, int verSize,
                                                    int marginLeft, int marginRight,
                                                    boolean isExistHead,
                                                    boolean isShowHeadDivider,
                                                    boolean isShowLastDivider) {
        // All nine values are passed to the builder unchanged; the grid logic lives in
        // GridItemDecoration.
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder();

        builder.horColor(horColor)
                .verColor(verColor)
                .horSize(horSize)
                .verSize(verSize)
                .margin(marginLeft, marginRight)
                .isExistHead(isExistHead)
                .showHeadDivider(isShowHeadDivider)
                .showLastDivider(isShowLastDivider);

        return builder.build();
    }
}
