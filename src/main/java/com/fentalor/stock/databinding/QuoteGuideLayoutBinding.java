/*
 * Binds the quote_guide_layout layout, a LinearLayout root containing two TextViews found under
 * tv_go_to and tv_guide_content. inflate builds the tree and passes its root to bind. bind finds
 * both children and exposes the root twice: as the private root behind getRoot, and as the public
 * rootAlias.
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

public final class QuoteGuideLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView goToText;
    @NonNull
    public final TextView guideContentText;
    @NonNull
    private final LinearLayout root;
    /**
     * Refers to exactly the same LinearLayout as root, since bind passes the one view for both. It
     * exists only as a public field for reaching the root.
     */
    @NonNull
    public final LinearLayout rootAlias;

    private QuoteGuideLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout rootAlias,
                                    @NonNull TextView goToText, @NonNull TextView guideContentText) {
        this.root = root;
        this.rootAlias = rootAlias;
        this.goToText = goToText;
        this.guideContentText = guideContentText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static QuoteGuideLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static QuoteGuideLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflation never attaches, so the returned view is the layout's own root. When z is true,
        // viewGroup must be non-null for the addView that follows.
        View inflate = layoutInflater.inflate(R.layout.quote_guide_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static QuoteGuideLayoutBinding bind(@NonNull View view) {
        // This cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even when both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.tv_go_to;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_guide_content;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new QuoteGuideLayoutBinding((LinearLayout) view, linearLayout, textView, textView2);
            }
        }
        // i holds tv_go_to if the first lookup failed, and tv_guide_content if only the second one
        // did.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
