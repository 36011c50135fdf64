/*
 * Binds the item_option_call layout, a ConstraintLayout root holding one ImageView and eight
 * TextViews, and exposes them as final fields for a caller to fill in. The inflate overloads
 * create the tree from that layout and pass it to bind. bind resolves every child by id and either
 * returns a complete binding or throws, so a returned instance never has a null field. The binding
 * keeps no other state and does no work after construction.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOptionCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView directionIv;

    @NonNull
    public final TextView optionBottomLeftTv;

    @NonNull
    public final TextView optionBottomRightTv;

    @NonNull
    public final TextView optionMore;

    @NonNull
    public final TextView optionOpenCount;

    @NonNull
    public final TextView optionStrikePrice;

    @NonNull
    public final TextView optionTopTv;

    @NonNull
    public final TextView optionVolume;

    @NonNull
    public final TextView tvCaFlag;

    /**
     * Private so that instances come only from bind, which supplies views it has already checked
     * for null.
     */
    private ItemOptionCallBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView directionIv,
            @NonNull TextView optionBottomLeftTv, @NonNull TextView optionBottomRightTv,
            @NonNull TextView optionMore, @NonNull TextView optionOpenCount,
            @NonNull TextView optionStrikePrice, @NonNull TextView optionTopTv,
            @NonNull TextView optionVolume, @NonNull TextView tvCaFlag) {
        this.rootView = rootView;
        this.directionIv = directionIv;
        this.optionBottomLeftTv = optionBottomLeftTv;
        this.optionBottomRightTv = optionBottomRightTv;
        this.optionMore = optionMore;
        this.optionOpenCount = optionOpenCount;
        this.optionStrikePrice = optionStrikePrice;
        this.optionTopTv = optionTopTv;
        this.optionVolume = optionVolume;
        this.tvCaFlag = tvCaFlag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOptionCallBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root's layout params are not taken from
        // any container; the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. attachToRoot is false and attachment is
        // done by addView afterward, so a true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_option_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionCallBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing child view can be reported by name.
        int id;
        // The nine lookups run from direction_iv through option_bottom_left_tv and the rest down
        // to tv_ca_flag. Each null result breaks out with id holding the id that failed. For
        // example, if option_more and option_volume are both absent, only option_more is reported,
        // because it is checked first.
        missingId: {
            id = R.id.direction_iv;
            ImageView directionIv = ViewBindings.findChildViewById(rootView, id);
            if (directionIv == null) {
                break missingId;
            }

            id = R.id.option_bottom_left_tv;
            TextView optionBottomLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (optionBottomLeftTv == null) {
                break missingId;
            }

            id = R.id.option_bottom_right_tv;
            TextView optionBottomRightTv = ViewBindings.findChildViewById(rootView, id);
            if (optionBottomRightTv == null) {
                break missingId;
            }

            id = R.id.option_more;
            TextView optionMore = ViewBindings.findChildViewById(rootView, id);
            if (optionMore == null) {
                break missingId;
            }

            id = R.id.option_open_count;
            TextView optionOpenCount = ViewBindings.findChildViewById(rootView, id);
            if (optionOpenCount == null) {
                break missingId;
            }

            id = R.id.option_strike_price;
            TextView optionStrikePrice = ViewBindings.findChildViewById(rootView, id);
            if (optionStrikePrice == null) {
                break missingId;
            }

            id = R.id.option_top_tv;
            TextView optionTopTv = ViewBindings.findChildViewById(rootView, id);
            if (optionTopTv == null) {
                break missingId;
            }

            id = R.id.option_volume;
            TextView optionVolume = ViewBindings.findChildViewById(rootView, id);
            if (optionVolume == null) {
                break missingId;
            }

            id = R.id.tv_ca_flag;
            TextView tvCaFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvCaFlag == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded. The root is cast to ConstraintLayout,
            // so a layout with another root type throws ClassCastException.
            return new ItemOptionCallBinding((ConstraintLayout) rootView, directionIv,
                    optionBottomLeftTv, optionBottomRightTv, optionMore, optionOpenCount,
                    optionStrikePrice, optionTopTv, optionVolume, tvCaFlag);
        }
        // getResourceName turns the numeric id into its package:type/entry name, such as one
        // ending in id/option_more, for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
