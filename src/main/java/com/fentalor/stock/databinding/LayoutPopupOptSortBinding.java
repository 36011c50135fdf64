/*
 * Wraps the inflated sort popup layout so callers reach its eleven child views through typed final
 * fields instead of repeated findViewById calls. Both inflate overloads load layout_popup_opt_sort
 * without attaching it, then pass the new view to bind, and bind can also be called directly on a
 * view that is already inflated. bind resolves each child in a fixed order and builds the binding
 * only once every one is found, so no instance ever has a null field. getRoot returns the top view
 * that bind was given, cast to ConstraintLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutPopupOptSortBinding implements ViewBinding {

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout flSortAsc;

    @NonNull
    public final FrameLayout flSortDesc;

    @NonNull
    public final FrameLayout flSortNone;

    @NonNull
    public final ImageView ivIndicator;

    @NonNull
    public final ImageView ivSortAsc;

    @NonNull
    public final ImageView ivSortDesc;

    @NonNull
    public final ImageView ivSortNone;

    /**
     * This is the same object bind received, not a view looked up by ID, and it is reached only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvRoc;

    @NonNull
    public final TextView tvThisYear;

    /**
     * The constructor is private, so bind is the only caller, and the arguments follow bind's
     * lookup order. Swapping two arguments of the same type, such as two of the three
     * FrameLayouts, would still compile but would wire those fields to the wrong views.
     */
    private LayoutPopupOptSortBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CardView cardView, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.cardView = cardView;
        this.flSortAsc = frameLayout;
        this.flSortDesc = frameLayout2;
        this.flSortNone = frameLayout3;
        this.ivIndicator = imageView;
        this.ivSortAsc = imageView2;
        this.ivSortDesc = imageView3;
        this.ivSortNone = imageView4;
        this.tvChange = textView;
        this.tvRoc = textView2;
        this.tvThisYear = textView3;
    }

    @NonNull
    public static LayoutPopupOptSortBinding bind(@NonNull View view) {
        // i is set to each ID just before that ID is looked up. When a lookup returns null, the
        // nested ifs fall through with i still holding that ID. For example, if card_view and
        // fl_sort_asc are found but fl_sort_desc is not, i is R.id.fl_sort_desc and the later
        // lookups never run.
        int i = R.id.card_view;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.card_view);
        if (cardView != null) {
            i = R.id.fl_sort_asc;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_sort_asc);
            if (frameLayout != null) {
                i = R.id.fl_sort_desc;
                FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_sort_desc);
                if (frameLayout2 != null) {
                    i = R.id.fl_sort_none;
                    FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_sort_none);
                    if (frameLayout3 != null) {
                        i = R.id.iv_indicator;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_indicator);
                        if (imageView != null) {
                            i = R.id.iv_sort_asc;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sort_asc);
                            if (imageView2 != null) {
                                i = R.id.iv_sort_desc;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sort_desc);
                                if (imageView3 != null) {
                                    i = R.id.iv_sort_none;
                                    ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sort_none);
                                    if (imageView4 != null) {
                                        i = R.id.tv_change;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_change);
                                        if (textView != null) {
                                            i = R.id.tv_roc;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_roc);
                                            if (textView2 != null) {
                                                i = R.id.tv_this_year;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_this_year);
                                                if (textView3 != null) {
                                                    // The root is cast only here, after all lookups
                                                    // succeed, so a root that is not a ConstraintLayout
                                                    // raises ClassCastException rather than the
                                                    // missing-view exception.
                                                    return new LayoutPopupOptSortBinding((ConstraintLayout) view, cardView, frameLayout, frameLayout2, frameLayout3, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3);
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
        // Thrown as NullPointerException with the resource name, for example
        // "com.fentalor.stock:id/tv_roc" if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutPopupOptSortBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // This is the same as passing no parent and false: the view is built without layout params
        // from a parent and is left unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutPopupOptSortBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so bind receives the inflated layout's own root. With
        // true, LayoutInflater.inflate would return the parent instead.
        View inflate = layoutInflater.inflate(R.layout.layout_popup_opt_sort, viewGroup, false);
        // When z is true the caller must pass a non-null parent, because addView is called on it;
        // when z is false, a parent only supplies layout params.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
