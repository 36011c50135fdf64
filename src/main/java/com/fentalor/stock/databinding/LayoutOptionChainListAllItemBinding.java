/*
 * Binds an option chain row with call and put cells on either side of a strike column, all inside
 * a ConstraintLayout root. The call and put cells are both OptionChainCallItem views, told apart
 * only by their IDs, item_call and item_put. bind resolves seven children in a fixed order and
 * keeps the ID under lookup in i, so the thrown NullPointerException names the first missing one.
 * Only when all seven are present does it cast the root and build the binding. Both inflate
 * overloads route through bind, so every instance passes the same checks.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.option.view.OptionChainCallItem;

public final class LayoutOptionChainListAllItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final OptionChainCallItem callItem;

    @NonNull
    public final OptionChainCallItem putItem;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final LinearLayout strikeLayout;

    @NonNull
    public final TextView strikeText;

    @NonNull
    public final TextView callTypeText;

    @NonNull
    public final TextView putTypeText;

    /**
     * The second OptionChainCallItem argument becomes putItem, and the last two TextViews become
     * callTypeText and putTypeText, following the lookup order in bind. Swapping same-typed
     * arguments would still compile and silently exchange the views.
     */
    private LayoutOptionChainListAllItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull OptionChainCallItem optionChainCallItem, @NonNull OptionChainCallItem optionChainCallItem2, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = constraintLayout;
        this.callItem = optionChainCallItem;
        this.putItem = optionChainCallItem2;
        this.callIcon = imageView;
        this.strikeLayout = linearLayout;
        this.strikeText = textView;
        this.callTypeText = textView2;
        this.putTypeText = textView3;
    }

    @NonNull
    public static LayoutOptionChainListAllItemBinding bind(@NonNull View view) {
        // Lookup order decides which ID is reported when several are missing, because only the
        // first absent one in the sequence is named. For example, if both iv_ca and tv_strike are
        // absent, the message names iv_ca, since tv_strike is never reached.
        int i = R.id.item_call;
        OptionChainCallItem optionChainCallItem = (OptionChainCallItem) ViewBindings.findChildViewById(view, i);
        if (optionChainCallItem != null) {
            i = R.id.item_put;
            OptionChainCallItem optionChainCallItem2 = (OptionChainCallItem) ViewBindings.findChildViewById(view, i);
            if (optionChainCallItem2 != null) {
                i = R.id.iv_ca;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView != null) {
                    i = R.id.layout_strike;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout != null) {
                        i = R.id.tv_strike;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            i = R.id.tv_type_call;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.tv_type_put;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView3 != null) {
                                    // The root is cast to ConstraintLayout only here, after all
                                    // child lookups. A root of the wrong type therefore passes
                                    // every ID check and then fails with ClassCastException.
                                    return new LayoutOptionChainListAllItemBinding((ConstraintLayout) view, optionChainCallItem, optionChainCallItem2, imageView, linearLayout, textView, textView2, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every null branch falls through to this throw. i still holds the failing ID because it
        // was reassigned just before that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutOptionChainListAllItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root's layout params attributes are
        // not applied and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOptionChainListAllItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to generate layout params. The root is added with addView
        // afterwards, so bind receives the inflated root rather than the parent, and parent must
        // be non-null when attachToParent is true.
        View inflate = inflater.inflate(R.layout.layout_option_chain_list_all_item, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
