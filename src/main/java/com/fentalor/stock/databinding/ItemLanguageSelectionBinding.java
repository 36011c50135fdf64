/*
 * Wraps the item_language_selection layout, a ConstraintLayout root holding one required
 * NewsTypeSelectionView, in a typed holder. The inflate overloads build the view tree and pass its
 * root to bind, which finds the child by id and builds the holder. A missing child ends in a
 * NullPointerException whose message carries the id's resource name. The root is cast to
 * ConstraintLayout only after the child has been found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.NewsTypeSelectionView;

public final class ItemLanguageSelectionBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final NewsTypeSelectionView newsTypeSelectionView;

    private ItemLanguageSelectionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull NewsTypeSelectionView newsTypeSelectionView) {
        this.rootView = constraintLayout;
        this.newsTypeSelectionView = newsTypeSelectionView;
    }

    @NonNull
    public static ItemLanguageSelectionBinding bind(@NonNull View view) {
        // Held in a local so that the failure message below can name the id that was searched for.
        int id = R.id.news_type_selection_view;
        NewsTypeSelectionView newsTypeSelectionView = (NewsTypeSelectionView) ViewBindings.findChildViewById(view, R.id.news_type_selection_view);
        if (newsTypeSelectionView != null) {
            return new ItemLanguageSelectionBinding((ConstraintLayout) view, newsTypeSelectionView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the inflater has nothing to derive layout params from and nothing is
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLanguageSelectionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_language_selection, viewGroup, false);
        if (attachToParent) {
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
