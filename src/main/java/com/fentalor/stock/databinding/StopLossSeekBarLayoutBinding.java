/*
 * Binds stop_loss_seek_bar_layout, a ConstraintLayout with five TextViews and a SeekBar. bind
 * finds all six children by id and builds the binding only when each exists, throwing with the
 * first missing id otherwise; the inflate overloads create the view tree and pass it to bind. The
 * fields are final, so a binding stays tied to the views found when it was built.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class StopLossSeekBarLayoutBinding implements ViewBinding {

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
     * A plain android.widget.SeekBar; the pop layout uses the same id for a YXSeekBar instead, so
     * code typed against one binding does not accept the other.
     */
    @NonNull
    public final SeekBar stopLossSeekBar;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Five TextView parameters in a row: their order must match the call in bind, as a swap would
     * compile and attach the wrong view to a field.
     */
    private StopLossSeekBarLayoutBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull SeekBar seekBar) {
        this.rootView = constraintLayout;
        this.maxPercentTv = textView;
        this.minPercentTv = textView2;
        this.percentTv = textView3;
        this.stopLossPercentTv = textView4;
        this.stopLossProgressTv = textView5;
        this.stopLossSeekBar = seekBar;
    }

    @NonNull
    public static StopLossSeekBarLayoutBinding bind(@NonNull View view) {
        // i names the id under lookup and is kept current so the throw can report it; ids are
        // tried in name order, so if min_percent_tv and stop_loss_seek_bar are both absent the
        // message names min_percent_tv.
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
                            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, i);
                            if (seekBar != null) {
                                // Reached only with all six children non-null; the root is cast
                                // unchecked to ConstraintLayout here.
                                return new StopLossSeekBarLayoutBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, seekBar);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static StopLossSeekBarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static StopLossSeekBarLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.stop_loss_seek_bar_layout, viewGroup, false);
        // inflate with attachToRoot true would return the parent instead of this layout's root,
        // which bind needs, so attaching is done afterwards with addView; with z true the parent
        // must be non-null.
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
