/*
 * Binds the layout_privera_land_title layout, whose root is an HVScrollLayout, to fourteen
 * TextViews, one HVScrolllView and one LandTitleContainer found below that root. Inflation creates
 * the tree from the layout and passes its root to bind, which checks each child in a fixed order.
 * The fourteen TextView fields do not carry their ID names: each is text plus the ID stem, so
 * amount_tv becomes textAmount, and mapping a field to its view needs the lookups in bind rather
 * than the name alone.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

/**
 * Binding for layout_privera_land_title. Every field is a required child, and bind() refuses to
 * build the binding unless all sixteen are found under the root.
 */
public final class LayoutPriveraLandTitleBinding implements ViewBinding {
    /**
     * Typed as HVScrollLayout because bind casts the root to that class; getRoot returns it with
     * that type so callers need no cast.
     */
    @NonNull
    private final HVScrollLayout rootView;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textAmp;
    @NonNull
    public final TextView textChange;
    @NonNull
    public final TextView textDay5;
    /**
     * One of two fields named directly after its ID (hvs_title_scrollview); its class
     * HVScrolllView is distinct from the root's HVScrollLayout.
     */
    @NonNull
    public final HVScrolllView hvsTitleScrollview;
    @NonNull
    public final TextView textMarketValue;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textNow;
    @NonNull
    public final TextView textPbRatio;
    @NonNull
    public final TextView textPeRatio;
    @NonNull
    public final TextView textRoc;
    @NonNull
    public final TextView textThisYear;
    /**
     * Like hvsTitleScrollview, named after its ID (title_container), and typed as
     * LandTitleContainer so callers reach that class's methods without a cast.
     */
    @NonNull
    public final LandTitleContainer titleContainer;
    @NonNull
    public final TextView textTurnoverRate;
    @NonNull
    public final TextView textVolumeRatio;
    @NonNull
    public final TextView textVolume;

    /**
     * Seventeen positional parameters, fifteen of them TextView-typed or the root, in the same
     * order as bind's lookups; swapping two TextView arguments compiles and silently binds the
     * wrong views, so this list, the assignments and the call in bind must stay aligned.
     */
    private LayoutPriveraLandTitleBinding(@NonNull HVScrollLayout rootView, @NonNull TextView textAmount,
            @NonNull TextView textAmp, @NonNull TextView textChange, @NonNull TextView textDay5,
            @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView textMarketValue,
            @NonNull TextView textName, @NonNull TextView textNow, @NonNull TextView textPbRatio,
            @NonNull TextView textPeRatio, @NonNull TextView textRoc, @NonNull TextView textThisYear,
            @NonNull LandTitleContainer titleContainer, @NonNull TextView textTurnoverRate,
            @NonNull TextView textVolumeRatio, @NonNull TextView textVolume) {
        this.rootView = rootView;
        this.textAmount = textAmount;
        this.textAmp = textAmp;
        this.textChange = textChange;
        this.textDay5 = textDay5;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.textMarketValue = textMarketValue;
        this.textName = textName;
        this.textNow = textNow;
        this.textPbRatio = textPbRatio;
        this.textPeRatio = textPeRatio;
        this.textRoc = textRoc;
        this.textThisYear = textThisYear;
        this.titleContainer = titleContainer;
        this.textTurnoverRate = textTurnoverRate;
        this.textVolumeRatio = textVolumeRatio;
        this.textVolume = textVolume;
    }

    @NonNull
    @Override
    public HVScrollLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root receives no container layout parameters and is not
     * attached.
     */
    @NonNull
    public static LayoutPriveraLandTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPriveraLandTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the parent can supply layout parameters; addView then attaches only
        // on request, and a true attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_privera_land_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPriveraLandTitleBinding bind(@NonNull View rootView) {
        // Holds the ID currently sought; since it is assigned before each findChildViewById call,
        // a null result leaves the failing ID here for the message at the end.
        int id;
        missingId:
        {
            // Lookups follow the ID names in alphabetical order, amount_tv first and volume_tv
            // last; adding a view means inserting a lookup, a null check and a constructor
            // argument at matching positions.
            id = R.id.amount_tv;
            @Nullable
            TextView textAmount = ViewBindings.findChildViewById(rootView, id);
            if (textAmount != null) {
                id = R.id.amp_tv;
                @Nullable
                TextView textAmp = ViewBindings.findChildViewById(rootView, id);
                if (textAmp != null) {
                    id = R.id.change_tv;
                    @Nullable
                    TextView textChange = ViewBindings.findChildViewById(rootView, id);
                    if (textChange != null) {
                        id = R.id.day_5_tv;
                        @Nullable
                        TextView textDay5 = ViewBindings.findChildViewById(rootView, id);
                        if (textDay5 != null) {
                            // The lookup is generic, so a view of a different class under this ID
                            // is not rejected as missing; it fails at this assignment with
                            // ClassCastException instead of the missing-view message.
                            id = R.id.hvs_title_scrollview;
                            @Nullable
                            HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
                            if (hvsTitleScrollview != null) {
                                id = R.id.market_value_tv;
                                @Nullable
                                TextView textMarketValue = ViewBindings.findChildViewById(rootView, id);
                                if (textMarketValue != null) {
                                    id = R.id.name_tv;
                                    @Nullable
                                    TextView textName = ViewBindings.findChildViewById(rootView, id);
                                    if (textName != null) {
                                        id = R.id.now_tv;
                                        @Nullable
                                        TextView textNow = ViewBindings.findChildViewById(rootView, id);
                                        if (textNow != null) {
                                            id = R.id.pb_ratio_tv;
                                            @Nullable
                                            TextView textPbRatio = ViewBindings.findChildViewById(rootView, id);
                                            if (textPbRatio != null) {
                                                id = R.id.pe_ratio_tv;
                                                @Nullable
                                                TextView textPeRatio = ViewBindings.findChildViewById(rootView, id);
                                                if (textPeRatio != null) {
                                                    id = R.id.roc_tv;
                                                    @Nullable
                                                    TextView textRoc = ViewBindings.findChildViewById(rootView, id);
                                                    if (textRoc != null) {
                                                        id = R.id.this_year_tv;
                                                        @Nullable
                                                        TextView textThisYear = ViewBindings.findChildViewById(rootView, id);
                                                        if (textThisYear != null) {
                                                            // Same type rule as above: a view under
                                                            // title_container that is not a LandTitleContainer
                                                            // throws ClassCastException rather than the
                                                            // missing-view message.
                                                            id = R.id.title_container;
                                                            @Nullable
                                                            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (titleContainer != null) {
                                                                id = R.id.turnover_rate_tv;
                                                                @Nullable
                                                                TextView textTurnoverRate = ViewBindings.findChildViewById(rootView, id);
                                                                if (textTurnoverRate != null) {
                                                                    id = R.id.volume_ratio_tv;
                                                                    @Nullable
                                                                    TextView textVolumeRatio = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textVolumeRatio != null) {
                                                                        // volume_tv is the sixteenth and last lookup, so
                                                                        // reaching the constructor call below proves every
                                                                        // required view exists.
                                                                        id = R.id.volume_tv;
                                                                        @Nullable
                                                                        TextView textVolume = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textVolume != null) {
                                                                            // The root cast comes after all child lookups; a
                                                                            // root that is not an HVScrollLayout throws
                                                                            // ClassCastException here, after every child has
                                                                            // already been found.
                                                                            return new LayoutPriveraLandTitleBinding((HVScrollLayout) rootView, textAmount,
                                                                                    textAmp, textChange, textDay5, hvsTitleScrollview, textMarketValue,
                                                                                    textName, textNow, textPbRatio, textPeRatio, textRoc, textThisYear,
                                                                                    titleContainer, textTurnoverRate, textVolumeRatio, textVolume);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports one view only: if roc_tv and volume_tv are both missing, the chain stops at
        // roc_tv, so id is R.id.roc_tv and the message ends with that ID's full resource name from
        // getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
