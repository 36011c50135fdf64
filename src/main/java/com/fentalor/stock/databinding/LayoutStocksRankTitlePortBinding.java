/*
 * Holds typed references to the four children of the stock rank title port layout, inflated from
 * R.layout.layout_stocks_rank_title_port under an HVScrollLayout root. Its IDs are a subset of
 * those the full title binding uses. inflate feeds bind, which looks up each child in turn and
 * builds the holder only when none is missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.brirotix.support.skin.widget.SkinCompatTextView;

public final class LayoutStocksRankTitlePortBinding implements ViewBinding {
    /**
     * The three text views are typed as SkinCompatTextView, so bind's casts throw
     * ClassCastException if the layout puts a plain TextView under these IDs.
     */
    public final SkinCompatTextView nameTv;
    public final SkinCompatTextView nowTv;
    public final SkinCompatTextView rocTv;
    private final HVScrollLayout rootLayout;
    public final LandTitleContainer titleContainer;

    private LayoutStocksRankTitlePortBinding(@NonNull HVScrollLayout rootLayout, @NonNull SkinCompatTextView nameTv, @NonNull SkinCompatTextView nowTv, @NonNull SkinCompatTextView rocTv, @NonNull LandTitleContainer titleContainer) {
        this.rootLayout = rootLayout;
        this.nameTv = nameTv;
        this.nowTv = nowTv;
        this.rocTv = rocTv;
        this.titleContainer = titleContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public HVScrollLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static LayoutStocksRankTitlePortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStocksRankTitlePortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes the root's LayoutParams; attachToParent true with a null parent fails
        // at addView below.
        View root = inflater.inflate(R.layout.layout_stocks_rank_title_port, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStocksRankTitlePortBinding bind(@NonNull View rootView) {
        // id follows the current lookup, so a failure names the first absent child; for example, a
        // layout lacking roc_tv throws with roc_tv's resource name after name_tv and now_tv were
        // found.
        int id = R.id.name_tv;
        SkinCompatTextView nameTv = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (nameTv != null) {
            id = R.id.now_tv;
            SkinCompatTextView nowTv = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (nowTv != null) {
                id = R.id.roc_tv;
                SkinCompatTextView rocTv = (SkinCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (rocTv != null) {
                    id = R.id.title_container;
                    LandTitleContainer titleContainer = (LandTitleContainer) ViewBindings.findChildViewById(rootView, id);
                    if (titleContainer != null) {
                        // Reached once all four children are found; the root must be an
                        // HVScrollLayout or this cast throws ClassCastException.
                        return new LayoutStocksRankTitlePortBinding((HVScrollLayout) rootView, nameTv, nowTv, rocTv, titleContainer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
