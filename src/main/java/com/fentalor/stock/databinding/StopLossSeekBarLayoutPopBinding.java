/*
 * Binds stop_loss_seek_bar_layout_pop, which uses the same child ids as stop_loss_seek_bar_layout
 * but holds a YXSeekBar as its seek bar. bind looks up five TextViews and the YXSeekBar under the
 * ConstraintLayout root and throws naming the first missing id unless all six are present; inflate
 * runs the new view tree through bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.hold.view.YXSeekBar;

public final class StopLossSeekBarLayoutPopBinding implements ViewBinding {

    @NonNull
    public final TextView maxPercentTv;

    @NonNull
    public final TextView minPercentTv;

    @NonNull
    public final TextView percentTv;

    @NonNull
    public final TextView stopLossPercentTv;

    @NonNull
    public final TextView stopLossProgressTv;

    /**
     * Typed as YXSeekBar, so the cast in bind throws ClassCastException if the view under
     * stop_loss_seek_bar is of another type, such as the plain SeekBar used in the other stop-loss
     * layout.
     */
    @NonNull
    public final YXSeekBar stopLossSeekBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameter order is the same as in the call from bind; only the last type differs from
     * StopLossSeekBarLayoutBinding.
     */
    private StopLossSeekBarLayoutPopBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull YXSeekBar yXSeekBar) {
        this.rootView = constraintLayout;
        this.maxPercentTv = textView;
        this.minPercentTv = textView2;
        this.percentTv = textView3;
        this.stopLossPercentTv = textView4;
        this.stopLossProgressTv = textView5;
        this.stopLossSeekBar = yXSeekBar;
    }

    @NonNull
    public static StopLossSeekBarLayoutPopBinding bind(@NonNull View view) {
        // Because i is reassigned before every lookup, a failure at any depth reaches the throw
        // with the right id; if only stop_loss_progress_tv is absent, the four lookups before it
        // succeed and the message names it.
        int i = R.id.max_percent_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.min_percent_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.percent_tv;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.stop_loss_percent_tv;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        i = R.id.stop_loss_progress_tv;
                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView5 != null) {
                            i = R.id.stop_loss_seek_bar;
                            YXSeekBar yXSeekBar = (YXSeekBar) ViewBindings.findChildViewById(view, i);
                            if (yXSeekBar != null) {
                                return new StopLossSeekBarLayoutPopBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, yXSeekBar);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName expands i to the full resource name; it runs only on failure.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StopLossSeekBarLayoutPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StopLossSeekBarLayoutPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false because true would make inflate return the parent instead of
        // this layout's root, which bind needs; addView then attaches the root when z is true,
        // which requires a non-null parent.
        View viewInflate = layoutInflater.inflate(R.layout.stop_loss_seek_bar_layout_pop, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
