package com.milato.hzsmartapp.support;

/**
 * Receives the index of the data point the user selects on a chart.
 */
public interface OnChartViewListener {
    /**
     * 选择的哪一个 x
     *
     * @param selectIndex 选择的索引
     */
    void changeItem(int selectIndex);
}
