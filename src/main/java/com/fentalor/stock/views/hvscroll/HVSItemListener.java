/*
 * Row tap callbacks keyed by adapter position; returning true means the event was consumed.
 */
package com.fentalor.stock.views.hvscroll;

/**
 * 处理子view的事件回调
 *
 */
public interface HVSItemListener {
    boolean onItemLongClick(int position);

    boolean onItemClick(int position);
}
