package com.fentalor.stock.views.hvscroll;

/**
 * 用于在水平方向进行滚动
 *
 */
public interface HVScrollHandler {
    /**
     * 获取当前水平滚动的偏移位置
     *
     * @return 当前水平滚动的偏移位置
     */
    int getScrollXOffset();


    /**
     * 调整水平滚动的偏移位置
     *
     * @param value 调整的偏移位置
     */
    void setScrollXOffset(int value);

    /**
     * 获取最大的可滚动值
     * 如果返回负数，则表示未初始化
     */
    int getScrollXOffsetMax();
}
