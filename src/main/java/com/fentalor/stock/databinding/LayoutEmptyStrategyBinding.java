/*
 * Binds the strategy empty state layout: a NestedScrollView root containing a Button and a
 * LinearLayout. bind resolves add_btn and then ll_empty, constructs the binding only when both
 * exist, and otherwise throws naming the first missing ID; the inflate overloads inflate
 * layout_empty_strategy and pass the view to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutEmptyStrategyBinding implements ViewBinding {
    @NonNull
    public final Button addButton;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    private final NestedScrollView rootView;

    /**
     * Parameters follow lookup order, button then layout, which is how bind passes them; because
     * the two types differ, a swap would fail to compile.
     */
    private LayoutEmptyStrategyBinding(@NonNull NestedScrollView nestedScrollView, @NonNull Button button, @NonNull LinearLayout linearLayout) {
        this.rootView = nestedScrollView;
        this.addButton = button;
        this.emptyLayout = linearLayout;
    }

    @NonNull
    public static LayoutEmptyStrategyBinding bind(@NonNull View view) {
        // If add_btn is missing the chain stops here and the message names add_btn; ll_empty is
        // searched only after the button is found.
        int i = R.id.add_btn;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.ll_empty;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                return new LayoutEmptyStrategyBinding((NestedScrollView) view, button, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutEmptyStrategyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static LayoutEmptyStrategyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.layout_empty_strategy, viewGroup, false);
        if (z) {
            // When z is true a non-null parent is required, since it receives the inflated root
            // here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }
}
