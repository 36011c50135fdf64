package com.fentalor.stock.module.trade.hold.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * The stop-loss slider of stop_loss_seek_bar_layout_pop; it slides as a plain seek bar.
 */
public class YXSeekBar extends AppCompatSeekBar {

    public YXSeekBar(Context context) {
        super(context);
    }

    public YXSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YXSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
