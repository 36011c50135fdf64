/*
 * Binds the header row of the layout_sg_rank_title_dlcs resource to typed fields: a LinearLayout
 * root holding a name column, a LandTitleContainer, a LinkHorizontalScrollView and twelve
 * AppCompatTextView columns such as price, change, volume, bid/ask and expiry. inflate creates the
 * tree and always ends in bind. bind walks fourteen child IDs in a fixed order, and all of them
 * must be present with matching types before the constructor runs. A missing child aborts with an
 * exception naming its resource ID, so a partly bound object is never returned.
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

public final class LayoutSgRankTitleDlcsBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView amountTv;
    @NonNull
    public final AppCompatTextView askPrice;
    @NonNull
    public final AppCompatTextView askVol;
    @NonNull
    public final AppCompatTextView bidPrice;
    @NonNull
    public final AppCompatTextView bidVol;
    @NonNull
    public final AppCompatTextView changeTv;
    @NonNull
    public final AppCompatTextView currency;
    @NonNull
    public final AppCompatTextView expiryDateTv;
    @NonNull
    public final LinkHorizontalScrollView hvsTitleScrollView;
    /**
     * Typed as a plain TextView while the other text columns are AppCompatTextView, so the cast in
     * bind accepts any TextView at name_tv.
     */
    @NonNull
    public final TextView nameTv;
    @NonNull
    public final AppCompatTextView nowTv;
    @NonNull
    public final AppCompatTextView rocTv;
    /**
     * Exposed only through getRoot; bind obtains it by casting the view passed in, so that view
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LandTitleContainer titleContainer;
    @NonNull
    public final AppCompatTextView volumeTv;

    /**
     * Arguments are positional and eleven share the type AppCompatTextView. Reordering two of them
     * would still compile but would wire a field to the wrong view, so this order must stay
     * aligned with the argument list in bind.
     */
    private LayoutSgRankTitleDlcsBinding(@NonNull LinearLayout linearLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatTextView appCompatTextView3, @NonNull AppCompatTextView appCompatTextView4, @NonNull AppCompatTextView appCompatTextView5, @NonNull AppCompatTextView appCompatTextView6, @NonNull AppCompatTextView appCompatTextView7, @NonNull AppCompatTextView appCompatTextView8, @NonNull LinkHorizontalScrollView linkHorizontalScrollView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView9, @NonNull AppCompatTextView appCompatTextView10, @NonNull LandTitleContainer landTitleContainer, @NonNull AppCompatTextView appCompatTextView11) {
        this.rootView = linearLayout;
        this.amountTv = appCompatTextView;
        this.askPrice = appCompatTextView2;
        this.askVol = appCompatTextView3;
        this.bidPrice = appCompatTextView4;
        this.bidVol = appCompatTextView5;
        this.changeTv = appCompatTextView6;
        this.currency = appCompatTextView7;
        this.expiryDateTv = appCompatTextView8;
        this.hvsTitleScrollView = linkHorizontalScrollView;
        this.nameTv = textView;
        this.nowTv = appCompatTextView9;
        this.rocTv = appCompatTextView10;
        this.titleContainer = landTitleContainer;
        this.volumeTv = appCompatTextView11;
    }

    /**
     * Each lookup is nested inside the previous success, and i is updated just before it. The
     * first null therefore skips every later lookup and reaches the throw with i pointing at that
     * ID. For example, if amount_tv and ask_price resolve but ask_vol does not, the message names
     * ask_vol and bid_price onward are never searched.
     */
    @NonNull
    public static LayoutSgRankTitleDlcsBinding bind(@NonNull View view) {
        int i = R.id.amount_tv;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            i = R.id.ask_price;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView2 != null) {
                i = R.id.ask_vol;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView3 != null) {
                    i = R.id.bid_price;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView4 != null) {
                        i = R.id.bid_vol;
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                        if (appCompatTextView5 != null) {
                            i = R.id.change_tv;
                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                            if (appCompatTextView6 != null) {
                                i = R.id.currency;
                                AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                if (appCompatTextView7 != null) {
                                    i = R.id.expiry_date_tv;
                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                    if (appCompatTextView8 != null) {
                                        i = R.id.hvs_title_scrollview;
                                        // This cast requires the view at hvs_title_scrollview to
                                        // be a LinkHorizontalScrollView; any other type throws
                                        // ClassCastException rather than the missing-view
                                        // exception.
                                        LinkHorizontalScrollView linkHorizontalScrollView = (LinkHorizontalScrollView) ViewBindings.findChildViewById(view, i);
                                        if (linkHorizontalScrollView != null) {
                                            i = R.id.name_tv;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView != null) {
                                                i = R.id.now_tv;
                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                if (appCompatTextView9 != null) {
                                                    i = R.id.roc_tv;
                                                    AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                    if (appCompatTextView10 != null) {
                                                        i = R.id.title_container;
                                                        // This cast requires title_container to be a
                                                        // LandTitleContainer.
                                                        LandTitleContainer landTitleContainer = (LandTitleContainer) ViewBindings.findChildViewById(view, i);
                                                        if (landTitleContainer != null) {
                                                            i = R.id.volume_tv;
                                                            AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                            if (appCompatTextView11 != null) {
                                                                // This point is reached only when all fourteen
                                                                // lookups returned non-null. The root cast happens
                                                                // here, so a non-LinearLayout root fails only after
                                                                // every child has been found.
                                                                return new LayoutSgRankTitleDlcsBinding((LinearLayout) view, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, linkHorizontalScrollView, textView, appCompatTextView9, appCompatTextView10, landTitleContainer, appCompatTextView11);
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
        // getResourceName converts the numeric ID in i into its resource name for the message. It
        // throws Resources.NotFoundException if the ID has no name in the view's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutSgRankTitleDlcsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * false keeps the inflater from attaching, so viewGroup only supplies layout params. When z is
     * true, the view is added through addView before binding, and viewGroup must then be non-null.
     */
    @NonNull
    public static LayoutSgRankTitleDlcsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_sg_rank_title_dlcs, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the LinearLayout captured in bind, the same object originally passed to bind or
     * produced by inflate.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
