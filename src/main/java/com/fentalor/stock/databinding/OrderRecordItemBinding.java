/*
 * Holds typed references to the views of one order_record_item row: a LinearLayout root, a bottom
 * divider, a date text, an op layout, and four pairs of views named detail, edit, revoke and
 * share, each pair made of a label view and a LinearLayout container. bind resolves the eleven
 * children by id and throws if any is missing. inflate builds the row from the layout, optionally
 * adds it to a parent, and then binds it.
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
import com.fentalor.stock.views.AutoSizeAppCompatTextView;

public final class OrderRecordItemBinding implements ViewBinding {
    public final TextView dateText;
    /**
     * Field names do not follow the ids. detailLayout, editLayout, revokeLayout and shareLayout
     * hold the layout_* label views. detailContainer, editContainer, revokeContainer and
     * shareContainer hold the mDetailLayout, mEditLayout, mRevokeLayout and mShareLayout
     * LinearLayouts.
     */
    public final TextView detailLayout;
    public final LinearLayout detailContainer;
    public final TextView editLayout;
    public final LinearLayout editContainer;
    public final LinearLayout opLayout;
    public final LinearLayout revokeContainer;
    public final TextView revokeLayout;
    private final LinearLayout rootView;
    public final LinearLayout shareContainer;
    /**
     * Unlike the other three labels, the share label is an AutoSizeAppCompatTextView, and bind
     * casts it to that type. Declaring it as any other view type in the layout throws
     * ClassCastException.
     */
    public final AutoSizeAppCompatTextView shareLayout;
    public final View lineBottom;

    /**
     * Parameters arrive in bind's lookup order, not in field declaration order. A new view must be
     * added at the same position in both this parameter list and the constructor call in bind.
     */
    private OrderRecordItemBinding(LinearLayout linearLayout, TextView textView, TextView textView2, LinearLayout linearLayout2, TextView textView3, AutoSizeAppCompatTextView autoSizeAppCompatTextView, View view, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, TextView textView4) {
        this.rootView = linearLayout;
        this.detailLayout = textView;
        this.editLayout = textView2;
        this.opLayout = linearLayout2;
        this.revokeLayout = textView3;
        this.shareLayout = autoSizeAppCompatTextView;
        this.lineBottom = view;
        this.detailContainer = linearLayout3;
        this.editContainer = linearLayout4;
        this.revokeContainer = linearLayout5;
        this.shareContainer = linearLayout6;
        this.dateText = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static OrderRecordItemBinding bind(@NonNull View rootView) {
        String missingId;
        // i tracks the id being resolved. Each nested check runs only when the previous lookup
        // found a view, so the first absent id is the one reported.
        int i = R.id.layout_detail;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.layout_edit;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
            if (textView2 != null) {
                i = R.id.layout_op;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = R.id.layout_revoke;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView3 != null) {
                        i = R.id.layout_share;
                        AutoSizeAppCompatTextView autoSizeAppCompatTextView = (AutoSizeAppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                        if (autoSizeAppCompatTextView != null) {
                            i = R.id.line_bottom;
                            // line_bottom is kept as a plain View with no cast, so any view type
                            // with that id is accepted.
                            View findChildViewById = ViewBindings.findChildViewById(rootView, i);
                            if (findChildViewById != null) {
                                i = R.id.mDetailLayout;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (linearLayout2 != null) {
                                    i = R.id.mEditLayout;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (linearLayout3 != null) {
                                        i = R.id.mRevokeLayout;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (linearLayout4 != null) {
                                            i = R.id.mShareLayout;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (linearLayout5 != null) {
                                                i = R.id.tv_date;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (textView4 != null) {
                                                    // The root is cast to LinearLayout. bind therefore
                                                    // fails with ClassCastException when given a
                                                    // different root type, even when every child is
                                                    // present.
                                                    return new OrderRecordItemBinding((LinearLayout) rootView, textView, textView2, linearLayout, textView3, autoSizeAppCompatTextView, findChildViewById, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView4);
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
        // Example: if only mRevokeLayout is absent, the eight lookups before it succeed, i ends as
        // R.id.mRevokeLayout and the message names that id.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout params on the row's root are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand, so bind receives the
        // inflated row root rather than the parent. Passing attachToParent as true requires a
        // non-null parent, because addView is called on it.
        View inflate = inflater.inflate(R.layout.order_record_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
