/*
 * Static hooks that take an OnKLineListener for a picker view; isReady always returns false and
 * the other three methods return without doing anything, so callers see no picker prepared, filled
 * or selected.
 */
package com.fentalor.stock.module.quote.view.kline_chart;

import android.graphics.Rect;
import android.view.View;

import java.util.List;

public abstract class PickerFormatter {

    public static boolean isReady(KLineView.OnKLineListener onKLineListener){
        return false;
    }

    public static void prepareView(KLineView.OnKLineListener onKLineListener,View pickerView, Rect location) {

    }

    public static void updateList(KLineView.OnKLineListener onKLineListener,List data, int defaultPos) {

    }

    public static void setItemSelected(KLineView.OnKLineListener onKLineListener,int position, boolean isNeeded) {

    }

}
