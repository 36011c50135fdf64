/*
 * Binds the views of the pop_time_share layout to twenty-nine typed fields that callers use to
 * fill in and control the popup's chart and value labels. Its single inflate overload adds the
 * layout's views straight into a caller-supplied parent and then binds that parent itself. So
 * getRoot returns the caller's container, not a view created from the layout. bind checks every id
 * in a fixed order and throws, naming the first one it can't find, so a binding exists only when
 * all fields are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.ts_chart.TimeSharingView;
import com.fentalor.stock.views.YXImageView;
import com.fentalor.stock.views.state.StateLayout;
import com.brirotix.support.skin.widget.SkinCompatConstraintLayout;

public final class PopTimeShareBinding implements ViewBinding {
    /**
     * Typed as a plain View and never cast, because inflate passes in the caller's parent
     * container instead of a root created from the layout.
     */
    @NonNull
    private final View rootView;

    /**
     * A ConstraintLayout Group. Setting its visibility applies to every view it references, so
     * callers can show or hide that whole set through this one field. timeShareIndex works the
     * same way.
     */
    @NonNull
    public final Group dayKline;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final SkinCompatConstraintLayout layoutIndex;

    /**
     * Guidelines draw nothing; other views are constrained to them. They are still required, so
     * removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline leftGuideline;

    @NonNull
    public final Guideline rightGuideline;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final Group timeShareIndex;

    @NonNull
    public final TimeSharingView timeSharingView;

    /**
     * Each title* field has a *Tv field with the same suffix, for example titleRoc and rocTv. They
     * are separate views with separate ids, so a caller must update each one on its own.
     */
    @NonNull
    public final TextView titleChange;

    @NonNull
    public final TextView titleDayPriceAverage;

    @NonNull
    public final TextView titleDayVol;

    @NonNull
    public final TextView titlePrice;

    @NonNull
    public final TextView titlePriceAverage;

    @NonNull
    public final TextView titleRoc;

    @NonNull
    public final TextView titleTurnover;

    @NonNull
    public final TextView titleVolume;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View topLine;

    /**
     * The id tv_after_date is bound to a YXImageView, not a TextView, so callers must use it
     * through this field's type. preDateView is the same case with tv_pre_date.
     */
    @NonNull
    public final YXImageView afterDateView;

    @NonNull
    public final TextView changeTv;

    @NonNull
    public final TextView currentDateTv;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView dayPriceAverageTv;

    @NonNull
    public final TextView dayVolTv;

    @NonNull
    public final YXImageView preDateView;

    @NonNull
    public final TextView priceTv;

    @NonNull
    public final TextView priceAverageTv;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final TextView turnoverTv;

    @NonNull
    public final TextView volumeTv;

    /**
     * Private. Instances come only from bind, which checks every argument for null first, so every
     * field of a binding handed out holds a view.
     */
    private PopTimeShareBinding(@NonNull View rootView, @NonNull Group dayKline, @NonNull ImageView closeIcon,
            @NonNull SkinCompatConstraintLayout layoutIndex, @NonNull Guideline leftGuideline,
            @NonNull Guideline rightGuideline, @NonNull StateLayout stateLayout, @NonNull Group timeShareIndex,
            @NonNull TimeSharingView timeSharingView, @NonNull TextView titleChange,
            @NonNull TextView titleDayPriceAverage, @NonNull TextView titleDayVol, @NonNull TextView titlePrice,
            @NonNull TextView titlePriceAverage, @NonNull TextView titleRoc, @NonNull TextView titleTurnover,
            @NonNull TextView titleVolume, @NonNull View topLine, @NonNull YXImageView afterDateView,
            @NonNull TextView changeTv, @NonNull TextView currentDateTv, @NonNull TextView dateTv,
            @NonNull TextView dayPriceAverageTv, @NonNull TextView dayVolTv, @NonNull YXImageView preDateView,
            @NonNull TextView priceTv, @NonNull TextView priceAverageTv, @NonNull TextView rocTv,
            @NonNull TextView turnoverTv, @NonNull TextView volumeTv) {
        this.rootView = rootView;
        this.dayKline = dayKline;
        this.closeIcon = closeIcon;
        this.layoutIndex = layoutIndex;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.stateLayout = stateLayout;
        this.timeShareIndex = timeShareIndex;
        this.timeSharingView = timeSharingView;
        this.titleChange = titleChange;
        this.titleDayPriceAverage = titleDayPriceAverage;
        this.titleDayVol = titleDayVol;
        this.titlePrice = titlePrice;
        this.titlePriceAverage = titlePriceAverage;
        this.titleRoc = titleRoc;
        this.titleTurnover = titleTurnover;
        this.titleVolume = titleVolume;
        this.topLine = topLine;
        this.afterDateView = afterDateView;
        this.changeTv = changeTv;
        this.currentDateTv = currentDateTv;
        this.dateTv = dateTv;
        this.dayPriceAverageTv = dayPriceAverageTv;
        this.dayVolTv = dayVolTv;
        this.preDateView = preDateView;
        this.priceTv = priceTv;
        this.priceAverageTv = priceAverageTv;
        this.rocTv = rocTv;
        this.turnoverTv = turnoverTv;
        this.volumeTv = volumeTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs a parent because the layout's views are added directly into it. The parent becomes the
     * bound root.
     */
    @NonNull
    public static PopTimeShareBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation doesn't stop a null at run time. With this check, a null parent
        // fails here with the message "parent" instead of somewhere inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the views to parent. Its return value is ignored, and
        // parent itself is bound, so the lookups below search the whole parent.
        inflater.inflate(R.layout.pop_time_share, parent);
        return bind(parent);
    }

    @NonNull
    public static PopTimeShareBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block. Any failed lookup breaks out past the return to the throw at the end,
        // and id still holds the failed id. For example, if tv_roc is absent, the first twenty-six
        // lookups succeed, the block exits with id = R.id.tv_roc, and the message names that
        // entry.
        missingId: {
            // The lookup order decides which missing view gets reported. Only the first absent id
            // is named, even if several are missing.
            id = R.id.day_kline;
            Group dayKline = ViewBindings.findChildViewById(rootView, id);
            if (dayKline == null) {
                break missingId;
            }

            // The id iv_close feeds the field closeIcon. Many fields here are named differently
            // from their ids, so match layout ids to fields by the R.id reference, not by name.
            id = R.id.iv_close;
            ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.layout_index;
            SkinCompatConstraintLayout layoutIndex = ViewBindings.findChildViewById(rootView, id);
            if (layoutIndex == null) {
                break missingId;
            }

            id = R.id.left_guideline;
            Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (leftGuideline == null) {
                break missingId;
            }

            id = R.id.right_guideline;
            Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (rightGuideline == null) {
                break missingId;
            }

            id = R.id.state_layout;
            StateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            // A second Group, checked just like dayKline. Both Groups must exist even though a
            // Group has no visible content of its own.
            id = R.id.time_share_index;
            Group timeShareIndex = ViewBindings.findChildViewById(rootView, id);
            if (timeShareIndex == null) {
                break missingId;
            }

            id = R.id.time_sharing_view;
            TimeSharingView timeSharingView = ViewBindings.findChildViewById(rootView, id);
            if (timeSharingView == null) {
                break missingId;
            }

            id = R.id.title_change;
            TextView titleChange = ViewBindings.findChildViewById(rootView, id);
            if (titleChange == null) {
                break missingId;
            }

            id = R.id.title_day_price_average;
            TextView titleDayPriceAverage = ViewBindings.findChildViewById(rootView, id);
            if (titleDayPriceAverage == null) {
                break missingId;
            }

            id = R.id.title_day_vol;
            TextView titleDayVol = ViewBindings.findChildViewById(rootView, id);
            if (titleDayVol == null) {
                break missingId;
            }

            id = R.id.title_price;
            TextView titlePrice = ViewBindings.findChildViewById(rootView, id);
            if (titlePrice == null) {
                break missingId;
            }

            id = R.id.title_price_average;
            TextView titlePriceAverage = ViewBindings.findChildViewById(rootView, id);
            if (titlePriceAverage == null) {
                break missingId;
            }

            id = R.id.title_roc;
            TextView titleRoc = ViewBindings.findChildViewById(rootView, id);
            if (titleRoc == null) {
                break missingId;
            }

            id = R.id.title_turnover;
            TextView titleTurnover = ViewBindings.findChildViewById(rootView, id);
            if (titleTurnover == null) {
                break missingId;
            }

            id = R.id.title_volume;
            TextView titleVolume = ViewBindings.findChildViewById(rootView, id);
            if (titleVolume == null) {
                break missingId;
            }

            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tv_after_date;
            YXImageView afterDateView = ViewBindings.findChildViewById(rootView, id);
            if (afterDateView == null) {
                break missingId;
            }

            id = R.id.tv_change;
            TextView changeTv = ViewBindings.findChildViewById(rootView, id);
            if (changeTv == null) {
                break missingId;
            }

            id = R.id.tv_current_date;
            TextView currentDateTv = ViewBindings.findChildViewById(rootView, id);
            if (currentDateTv == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.tv_day_price_average;
            TextView dayPriceAverageTv = ViewBindings.findChildViewById(rootView, id);
            if (dayPriceAverageTv == null) {
                break missingId;
            }

            id = R.id.tv_day_vol;
            TextView dayVolTv = ViewBindings.findChildViewById(rootView, id);
            if (dayVolTv == null) {
                break missingId;
            }

            id = R.id.tv_pre_date;
            YXImageView preDateView = ViewBindings.findChildViewById(rootView, id);
            if (preDateView == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.tv_price_average;
            TextView priceAverageTv = ViewBindings.findChildViewById(rootView, id);
            if (priceAverageTv == null) {
                break missingId;
            }

            id = R.id.tv_roc;
            TextView rocTv = ViewBindings.findChildViewById(rootView, id);
            if (rocTv == null) {
                break missingId;
            }

            id = R.id.tv_turnover;
            TextView turnoverTv = ViewBindings.findChildViewById(rootView, id);
            if (turnoverTv == null) {
                break missingId;
            }

            id = R.id.tv_volume;
            TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
            if (volumeTv == null) {
                break missingId;
            }

            // No cast is made, so any View whose subtree holds all twenty-nine ids is accepted as
            // the root.
            return new PopTimeShareBinding(rootView, dayKline, closeIcon, layoutIndex, leftGuideline, rightGuideline,
                    stateLayout, timeShareIndex, timeSharingView, titleChange, titleDayPriceAverage, titleDayVol,
                    titlePrice, titlePriceAverage, titleRoc, titleTurnover, titleVolume, topLine, afterDateView,
                    changeTv, currentDateTv, dateTv, dayPriceAverageTv, dayVolTv, preDateView, priceTv,
                    priceAverageTv, rocTv, turnoverTv, volumeTv);
        }
        // Reached only through a break. If the id is unknown to rootView's resources,
        // getResourceName throws Resources.NotFoundException instead of the NullPointerException
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
