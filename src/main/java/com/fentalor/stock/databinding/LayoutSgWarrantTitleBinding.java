/*
 * Binds the header row of the layout_sg_warrant_title resource to typed fields. The root is a
 * LinearLayout with a TextView name column, a LandTitleContainer, a LinkHorizontalScrollView and
 * seventeen AppCompatTextView columns covering quote figures and warrant measures such as exercise
 * price, conversion ratio, delta, leverage, moneyness, premium, implied volatility and status.
 * inflate builds the tree and passes it to bind. bind resolves twenty child IDs in a fixed order
 * and constructs the instance only when every lookup succeeds. Any absent ID ends binding with an
 * exception naming it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.linkscroll.LinkHorizontalScrollView;

public final class LayoutSgWarrantTitleBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView amountTv;
    /**
     * Bound from ask_volume_tv, where LayoutSgRankTitleDlcsBinding uses ask_vol. A layout meant
     * for one binding therefore fails the other's lookup at that ID.
     */
    @NonNull
    public final AppCompatTextView askVolumeTv;
    /**
     * Bound from bid_volume_tv; the same ID difference from LayoutSgRankTitleDlcsBinding applies
     * as for askVolumeTv.
     */
    @NonNull
    public final AppCompatTextView bidVolumeTv;
    @NonNull
    public final AppCompatTextView changeTv;
    @NonNull
    public final AppCompatTextView conversionRatioTv;
    @NonNull
    public final AppCompatTextView deltaTv;
    @NonNull
    public final AppCompatTextView effectiveLeverageTv;
    @NonNull
    public final AppCompatTextView exercisePriceTv;
    @NonNull
    public final AppCompatTextView expiryDateTv;
    @NonNull
    public final LinkHorizontalScrollView hvsTitleScrollView;
    @NonNull
    public final AppCompatTextView impliedVolatilityTv;
    @NonNull
    public final AppCompatTextView leverageRatioTv;
    @NonNull
    public final AppCompatTextView moneynessTv;
    /**
     * The only text column typed as plain TextView. The cast in bind accepts any TextView subclass
     * at name_tv.
     */
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final AppCompatTextView nowTv;
    @NonNull
    public final AppCompatTextView premiumTv;
    @NonNull
    public final AppCompatTextView rocTv;
    /**
     * Exposed through getRoot; bind obtains it by casting the bound view, so that view must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Bound from R.id.status, an ID without the _tv suffix used by its neighbours; the lookup must
     * use this exact ID.
     */
    @NonNull
    public final AppCompatTextView status;
    @NonNull
    public final LandTitleContainer titleContainer;
    @NonNull
    public final AppCompatTextView volumeTv;

    /**
     * Arguments are positional, and seventeen of them share the type AppCompatTextView. Swapping
     * any two would compile but would attach fields to the wrong columns, so this signature and
     * the argument list in bind must change together.
     */
    private LayoutSgWarrantTitleBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull AppCompatTextView appCompatTextView9, @NonNull LinkHorizontalScrollView linkHorizontalScrollView, @NonNull AppCompatTextView appCompatTextView10, @NonNull AppCompatTextView appCompatTextView11, @NonNull AppCompatTextView appCompatTextView12, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView13, @NonNull AppCompatTextView appCompatTextView14, @NonNull AppCompatTextView appCompatTextView15, @NonNull AppCompatTextView appCompatTextView16, @NonNull LandTitleContainer landTitleContainer, @NonNull AppCompatTextView appCompatTextView17) {
        this.rootView = linearLayout;
        this.amountTv = appCompatTextView;
        this.askVolumeTv = appCompatTextView2;
        this.bidVolumeTv = appCompatTextView3;
        this.changeTv = appCompatTextView4;
        this.conversionRatioTv = appCompatTextView5;
        this.deltaTv = appCompatTextView6;
        this.effectiveLeverageTv = appCompatTextView7;
        this.exercisePriceTv = appCompatTextView8;
        this.expiryDateTv = appCompatTextView9;
        this.hvsTitleScrollView = linkHorizontalScrollView;
        this.impliedVolatilityTv = appCompatTextView10;
        this.leverageRatioTv = appCompatTextView11;
        this.moneynessTv = appCompatTextView12;
        this.nameTv = textView;
        this.nowTv = appCompatTextView13;
        this.premiumTv = appCompatTextView14;
        this.rocTv = appCompatTextView15;
        this.status = appCompatTextView16;
        this.titleContainer = landTitleContainer;
        this.volumeTv = appCompatTextView17;
    }

    /**
     * Lookups follow the order of the constructor parameters, mostly alphabetical by ID. Each
     * lookup runs only if the previous one returned non-null, and i is set just before it, so the
     * throw always names the first failure. For example, if the first four IDs resolve but
     * conversion_ratio_tv does not, the message names conversion_ratio_tv and the remaining
     * fifteen IDs are never searched.
     */
    @NonNull
    public static LayoutSgWarrantTitleBinding bind(@NonNull View view) {
        int i = R.id.amount_tv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = R.id.ask_volume_tv;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                i = R.id.bid_volume_tv;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView3 != null) {
                    i = R.id.change_tv;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView4 != null) {
                        i = R.id.conversion_ratio_tv;
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView5 != null) {
                            i = R.id.delta_tv;
                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView6 != null) {
                                i = R.id.effective_leverage_tv;
                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView7 != null) {
                                    i = R.id.exercise_price_tv;
                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView8 != null) {
                                        i = R.id.expiry_date_tv;
                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                        if (appCompatTextView9 != null) {
                                            // The only lookup cast to LinkHorizontalScrollView. A
                                            // different view type at this ID raises
                                            // ClassCastException, not the missing-view exception.
                                            i = R.id.hvs_title_scrollview;
                                            LinkHorizontalScrollView linkHorizontalScrollView = (LinkHorizontalScrollView) ViewBindings.findChildViewById(view, i);
                                            if (linkHorizontalScrollView != null) {
                                                i = R.id.implied_volatility_tv;
                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView10 != null) {
                                                    i = R.id.leverage_ratio_tv;
                                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatTextView11 != null) {
                                                        i = R.id.moneyness_tv;
                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                        if (appCompatTextView12 != null) {
                                                            // name_tv is cast to TextView rather than
                                                            // AppCompatTextView, matching the field type.
                                                            i = R.id.name_tv;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView != null) {
                                                                i = R.id.now_tv;
                                                                AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                if (appCompatTextView13 != null) {
                                                                    i = R.id.premium_tv;
                                                                    AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                    if (appCompatTextView14 != null) {
                                                                        i = R.id.roc_tv;
                                                                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (appCompatTextView15 != null) {
                                                                            i = R.id.status;
                                                                            AppCompatTextView appCompatTextView16 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                            if (appCompatTextView16 != null) {
                                                                                // The container lookup near the end of the chain; it
                                                                                // must be a LandTitleContainer. Since it comes after
                                                                                // sixteen successful lookups, a missing container is
                                                                                // reported only once those all pass.
                                                                                i = R.id.title_container;
                                                                                LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, i);
                                                                                if (landTitleContainer != null) {
                                                                                    i = R.id.volume_tv;
                                                                                    AppCompatTextView appCompatTextView17 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (appCompatTextView17 != null) {
                                                                                        // Reached only when all twenty children are
                                                                                        // non-null. The root is cast to LinearLayout here,
                                                                                        // so a wrong root type is detected only after every
                                                                                        // child lookup succeeded.
                                                                                        return new LayoutSgWarrantTitleBinding((LinearLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, linkHorizontalScrollView, appCompatTextView10, appCompatTextView11, appCompatTextView12, textView, appCompatTextView13, appCompatTextView14, appCompatTextView15, appCompatTextView16, landTitleContainer, appCompatTextView17);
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
                }
            }
        }
        // i still holds the failing ID, and getResourceName turns it into a readable name for the
        // message. That call throws Resources.NotFoundException if the ID cannot be named.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Convenience form with no parent and no attachment; the resulting root has no layout params
     * from a parent.
     */
    @NonNull
    public static LayoutSgWarrantTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * false is always passed to the inflater, so viewGroup only supplies layout params. Attachment
     * is done explicitly through addView when z is true, and viewGroup must then be non-null.
     * Binding happens after any attachment.
     */
    @NonNull
    public static LayoutSgWarrantTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_sg_warrant_title, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout captured in bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
