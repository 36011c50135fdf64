/*
 * Wraps one row view of the range rank list, a LinearLayout root, with typed references to its
 * seventeen text views and one nested LinearLayout. The inflate overloads inflate the row layout
 * and pass its root to bind. bind resolves the children by id, one after another, and either
 * returns a binding holding all eighteen or throws with the resource name of the first id it
 * failed to find. Nothing here sets text; callers fill the exposed views. Because the fields are
 * final, a binding stays tied to the one row it was built from.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class RangeRankListItemBinding implements ViewBinding {
    /**
     * Root of the row, returned by getRoot; unlike the children it is never looked up by id, only
     * cast from the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView changeTv;

    @NonNull
    public final TextView marketValueTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final TextView peRatioTv;

    @NonNull
    public final TextView rocTv;

    /**
     * The only child bound as a LinearLayout rather than a TextView; the lookup result is cast on
     * assignment, so a view with this id of another class makes bind fail with ClassCastException
     * instead of the missing-view exception.
     */
    @NonNull
    public final LinearLayout scrollLayout;

    /**
     * The eight period-suffixed speedChange fields and speedChangeTv each map to their own id;
     * bind checks the period ones in id-name order (10_day, 120_day, 250_day, 30_day, 52_week,
     * 5_day, 5_min, 60_day), not by period length.
     */
    @NonNull
    public final TextView speedChange10DayTv;

    @NonNull
    public final TextView speedChange120DayTv;

    @NonNull
    public final TextView speedChange250DayTv;

    @NonNull
    public final TextView speedChange30DayTv;

    @NonNull
    public final TextView speedChange52WeekTv;

    @NonNull
    public final TextView speedChange5DayTv;

    @NonNull
    public final TextView speedChange5MinTv;

    @NonNull
    public final TextView speedChange60DayTv;

    @NonNull
    public final TextView speedChangeTv;

    @NonNull
    public final TextView stockCodeTv;

    @NonNull
    public final TextView stockNameTv;

    @NonNull
    public final TextView tvDelay;

    /**
     * Parameter order must match the argument order in bind's constructor call; apart from
     * rootView and scrollLayout every parameter is a TextView, so swapping two of them would still
     * compile and bind the wrong views.
     */
    private RangeRankListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView changeTv,
            @NonNull TextView marketValueTv, @NonNull TextView nowTv, @NonNull TextView peRatioTv,
            @NonNull TextView rocTv, @NonNull LinearLayout scrollLayout,
            @NonNull TextView speedChange10DayTv, @NonNull TextView speedChange120DayTv,
            @NonNull TextView speedChange250DayTv, @NonNull TextView speedChange30DayTv,
            @NonNull TextView speedChange52WeekTv, @NonNull TextView speedChange5DayTv,
            @NonNull TextView speedChange5MinTv, @NonNull TextView speedChange60DayTv,
            @NonNull TextView speedChangeTv, @NonNull TextView stockCodeTv,
            @NonNull TextView stockNameTv, @NonNull TextView tvDelay) {
        this.rootView = rootView;
        this.changeTv = changeTv;
        this.marketValueTv = marketValueTv;
        this.nowTv = nowTv;
        this.peRatioTv = peRatioTv;
        this.rocTv = rocTv;
        this.scrollLayout = scrollLayout;
        this.speedChange10DayTv = speedChange10DayTv;
        this.speedChange120DayTv = speedChange120DayTv;
        this.speedChange250DayTv = speedChange250DayTv;
        this.speedChange30DayTv = speedChange30DayTv;
        this.speedChange52WeekTv = speedChange52WeekTv;
        this.speedChange5DayTv = speedChange5DayTv;
        this.speedChange5MinTv = speedChange5MinTv;
        this.speedChange60DayTv = speedChange60DayTv;
        this.speedChangeTv = speedChangeTv;
        this.stockCodeTv = stockCodeTv;
        this.stockNameTv = stockNameTv;
        this.tvDelay = tvDelay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RangeRankListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeRankListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive the row's layout params from it, and false keeps
        // the row detached so the row itself is returned; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.range_rank_list_item, parent, false);
        if (attachToParent) {
            // Runs before bind, so if bind then throws, the row has already been added as a child
            // of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a LinearLayout whose child views carry all eighteen ids; any view
     * tree with these ids can be bound, not only one produced by inflate.
     */
    @NonNull
    public static RangeRankListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before every lookup so the exit path below can report it; the first
            // null ends the block, so ids after it are never searched.
            id = R.id.change_tv;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.market_value_tv;
            TextView marketValueTv = ViewBindings.findChildViewById(rootView, id);
            if (marketValueTv == null) {
                break missingId;
            }

            id = R.id.now_tv;
            TextView nowTv = ViewBindings.findChildViewById(rootView, id);
            if (nowTv == null) {
                break missingId;
            }

            id = R.id.pe_ratio_tv;
            TextView peRatioTv = ViewBindings.findChildViewById(rootView, id);
            if (peRatioTv == null) {
                break missingId;
            }

            id = R.id.roc_tv;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.speed_change_10_day_tv;
            TextView speedChange10DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange10DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_120_day_tv;
            TextView speedChange120DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange120DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_250_day_tv;
            TextView speedChange250DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange250DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_30_day_tv;
            TextView speedChange30DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange30DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_52_week_tv;
            TextView speedChange52WeekTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange52WeekTv == null) {
                break missingId;
            }

            id = R.id.speed_change_5_day_tv;
            TextView speedChange5DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange5DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_5_min_tv;
            TextView speedChange5MinTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange5MinTv == null) {
                break missingId;
            }

            id = R.id.speed_change_60_day_tv;
            TextView speedChange60DayTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChange60DayTv == null) {
                break missingId;
            }

            id = R.id.speed_change_tv;
            TextView speedChangeTv = ViewBindings.findChildViewById(rootView, id);
            if (speedChangeTv == null) {
                break missingId;
            }

            id = R.id.stock_code_tv;
            TextView stockCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (stockCodeTv == null) {
                break missingId;
            }

            id = R.id.stock_name_tv;
            TextView stockNameTv = ViewBindings.findChildViewById(rootView, id);
            if (stockNameTv == null) {
                break missingId;
            }

            id = R.id.tv_delay;
            TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
            if (tvDelay == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast throws ClassCastException if
            // the view is not a LinearLayout.
            return new RangeRankListItemBinding((LinearLayout) rootView, changeTv, marketValueTv,
                    nowTv, peRatioTv, rocTv, scrollLayout, speedChange10DayTv, speedChange120DayTv,
                    speedChange250DayTv, speedChange30DayTv, speedChange52WeekTv, speedChange5DayTv,
                    speedChange5MinTv, speedChange60DayTv, speedChangeTv, stockCodeTv, stockNameTv,
                    tvDelay);
        }
        // Turns the failing id into its resource name for the message; e.g. with
        // speed_change_5_min_tv and tv_delay both absent, the message names speed_change_5_min_tv
        // because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
