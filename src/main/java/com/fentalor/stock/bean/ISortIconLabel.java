package com.fentalor.stock.bean;

import androidx.annotation.Keep;

/**
 * 具备具体排序属性的布局
 */
@Keep
public interface ISortIconLabel {
    /**
     * 获取Item布局类型
     *
     * @return 布局类型
     */
    int getItemType();

    /**
     * @return item的标识
     */
    String getItemId();

    /**
     * 获取排序游标标识
     */
    int getSortPosition();

    /**
     * 设置排序游标标识
     */
    void setSortPosition(int pos);
}
