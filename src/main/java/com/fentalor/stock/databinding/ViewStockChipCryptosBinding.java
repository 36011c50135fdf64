/*
 * Gives callers typed references to the fifteen child views of the view_stock_chip_cryptos layout,
 * so they need no ID lookups of their own. An instance comes from inflate, which inflates the
 * layout into a given parent and binds against that parent, or from bind, which looks up every
 * required ID under an existing view. bind checks the IDs one after another and either builds the
 * instance with every reference set or throws a NullPointerException naming the first ID it could
 * not find. The private constructor only stores what bind resolved, so an instance never has an
 * unset field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewStockChipCryptosBinding implements ViewBinding {
    /**
     * Returned by getRoot; when the instance came from inflate this is the caller's parent
     * container, not a view created by the inflation.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView chipArrow;

    @NonNull
    public final View chipLevelBg;

    @NonNull
    public final TextView chipLevelBtn;

    @NonNull
    public final TextView chipLevelContent;

    /**
     * A ConstraintLayout Group, so setting its visibility applies to the views it references in
     * the layout rather than to a view of its own.
     */
    @NonNull
    public final Group chipLevelGroup;

    @NonNull
    public final TextView titleChipAverage;

    @NonNull
    public final TextView titleChipPressure;

    @NonNull
    public final TextView titleChipSupport;

    @NonNull
    public final TextView titleChipWinRate;

    /**
     * The four value fields are AppCompatTextView while their titles are plain TextView; a layout
     * that declares another view class under one of these IDs makes bind throw ClassCastException
     * at that assignment.
     */
    @NonNull
    public final AppCompatTextView tvChipAverage;

    @NonNull
    public final AppCompatTextView tvChipPressure;

    @NonNull
    public final AppCompatTextView tvChipSupport;

    @NonNull
    public final TextView tvChipTitle;

    @NonNull
    public final AppCompatTextView tvChipWinRate;

    @NonNull
    public final View viewClick;

    /**
     * Private and check-free, so bind is the only way to build an instance and it relies on bind
     * having resolved every reference.
     */
    private ViewStockChipCryptosBinding(@NonNull View rootView, @NonNull ImageView chipArrow,
            @NonNull View chipLevelBg, @NonNull TextView chipLevelBtn,
            @NonNull TextView chipLevelContent, @NonNull Group chipLevelGroup,
            @NonNull TextView titleChipAverage, @NonNull TextView titleChipPressure,
            @NonNull TextView titleChipSupport, @NonNull TextView titleChipWinRate,
            @NonNull AppCompatTextView tvChipAverage, @NonNull AppCompatTextView tvChipPressure,
            @NonNull AppCompatTextView tvChipSupport, @NonNull TextView tvChipTitle,
            @NonNull AppCompatTextView tvChipWinRate, @NonNull View viewClick) {
        this.rootView = rootView;
        this.chipArrow = chipArrow;
        this.chipLevelBg = chipLevelBg;
        this.chipLevelBtn = chipLevelBtn;
        this.chipLevelContent = chipLevelContent;
        this.chipLevelGroup = chipLevelGroup;
        this.titleChipAverage = titleChipAverage;
        this.titleChipPressure = titleChipPressure;
        this.titleChipSupport = titleChipSupport;
        this.titleChipWinRate = titleChipWinRate;
        this.tvChipAverage = tvChipAverage;
        this.tvChipPressure = tvChipPressure;
        this.tvChipSupport = tvChipSupport;
        this.tvChipTitle = tvChipTitle;
        this.tvChipWinRate = tvChipWinRate;
        this.viewClick = viewClick;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockChipCryptosBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent, which the check above ensures, this inflate overload attaches
        // the new views to parent; its return value is not needed because bind works from parent.
        inflater.inflate(R.layout.view_stock_chip_cryptos, parent);
        return bind(parent);
    }

    /**
     * Resolves the IDs in a fixed order and stops at the first absent one. For example, if
     * chip_arrow is found but chip_level_bg is not, id still equals R.id.chip_level_bg at the
     * break, so the message names chip_level_bg even when later IDs are also missing.
     */
    @NonNull
    public static ViewStockChipCryptosBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so that a missing view can be reported by name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error code after it; only
        // a full set of views reaches the return inside.
        missingId: {
            id = R.id.chip_arrow;
            // findChildViewById searches beneath rootView and returns null when no view there
            // carries the ID, which is the case each null check tests.
            ImageView chipArrow = ViewBindings.findChildViewById(rootView, id);
            if (chipArrow == null) {
                break missingId;
            }

            id = R.id.chip_level_bg;
            View chipLevelBg = ViewBindings.findChildViewById(rootView, id);
            if (chipLevelBg == null) {
                break missingId;
            }

            id = R.id.chip_level_btn;
            TextView chipLevelBtn = ViewBindings.findChildViewById(rootView, id);
            if (chipLevelBtn == null) {
                break missingId;
            }

            id = R.id.chip_level_content;
            TextView chipLevelContent = ViewBindings.findChildViewById(rootView, id);
            if (chipLevelContent == null) {
                break missingId;
            }

            id = R.id.chip_level_group;
            Group chipLevelGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipLevelGroup == null) {
                break missingId;
            }

            id = R.id.title_chip_average;
            TextView titleChipAverage = ViewBindings.findChildViewById(rootView, id);
            if (titleChipAverage == null) {
                break missingId;
            }

            id = R.id.title_chip_pressure;
            TextView titleChipPressure = ViewBindings.findChildViewById(rootView, id);
            if (titleChipPressure == null) {
                break missingId;
            }

            id = R.id.title_chip_support;
            TextView titleChipSupport = ViewBindings.findChildViewById(rootView, id);
            if (titleChipSupport == null) {
                break missingId;
            }

            id = R.id.title_chip_win_rate;
            TextView titleChipWinRate = ViewBindings.findChildViewById(rootView, id);
            if (titleChipWinRate == null) {
                break missingId;
            }

            id = R.id.tv_chip_average;
            AppCompatTextView tvChipAverage = ViewBindings.findChildViewById(rootView, id);
            if (tvChipAverage == null) {
                break missingId;
            }

            id = R.id.tv_chip_pressure;
            AppCompatTextView tvChipPressure = ViewBindings.findChildViewById(rootView, id);
            if (tvChipPressure == null) {
                break missingId;
            }

            id = R.id.tv_chip_support;
            AppCompatTextView tvChipSupport = ViewBindings.findChildViewById(rootView, id);
            if (tvChipSupport == null) {
                break missingId;
            }

            id = R.id.tv_chip_title;
            TextView tvChipTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChipTitle == null) {
                break missingId;
            }

            id = R.id.tv_chip_win_rate;
            AppCompatTextView tvChipWinRate = ViewBindings.findChildViewById(rootView, id);
            if (tvChipWinRate == null) {
                break missingId;
            }

            id = R.id.view_click;
            View viewClick = ViewBindings.findChildViewById(rootView, id);
            if (viewClick == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly; many share a type,
            // so a swap would still compile but put views in the wrong fields.
            return new ViewStockChipCryptosBinding(rootView, chipArrow, chipLevelBg, chipLevelBtn,
                    chipLevelContent, chipLevelGroup, titleChipAverage, titleChipPressure,
                    titleChipSupport, titleChipWinRate, tvChipAverage, tvChipPressure,
                    tvChipSupport, tvChipTitle, tvChipWinRate, viewClick);
        }
        // Reached only through a break, so id holds the ID whose lookup failed; getResourceName
        // turns it into the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
