/*
 * LinearLayout whose height is capped at half the window's screen height. onMeasure swaps the
 * parent's height spec for an AT_MOST spec at that cap and then lets LinearLayout measure as
 * usual. If the height lookup throws, the error is logged and the parent's spec is used unchanged.
 */
package com.fentalor.stock.module.update.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

public class LimitLinearLayout extends LinearLayout {
    public LimitLinearLayout(Context context) {
        super(context);
    }

    public LimitLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LimitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LimitLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        try {
            // 最高只显示半个屏幕高度
            height = UIUtil.getWindowScreenHeight(getContext()) / 2;
            // This replaces the parent's constraint entirely, even an EXACTLY or smaller one. With
            // a 2000 px screen the spec becomes AT_MOST 1000, so short content stays short and
            // long content stops at 1000.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        } catch (Exception e) {
            YXLog.e("LimitLinearLayout", e);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
