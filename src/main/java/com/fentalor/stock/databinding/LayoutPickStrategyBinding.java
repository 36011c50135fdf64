/*
 * Gives typed access to three required children of the layout_pick_strategy layout, whose root
 * bind casts to ConstraintLayout. Either inflate method creates the tree and passes its root to
 * bind. bind may also be called on an existing tree, and it throws instead of returning a partial
 * binding when any child is absent.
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

public final class LayoutPickStrategyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final LinearLayout layoutOptions;
    @NonNull
    public final TextView tvTitle;

    private LayoutPickStrategyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore,
            @NonNull LinearLayout layoutOptions, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.layoutOptions = layoutOptions;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPickStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPickStrategyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so that addView below performs the attachment; a true
        // attachToParent with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_pick_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPickStrategyBinding bind(@NonNull View rootView) {
        // Holds the ID being sought; lookups proceed iv_more, layout_options, tv_title, and the
        // first one that returns null stops the chain with its ID left here.
        int id;
        missingId:
        {
            id = R.id.iv_more;
            @Nullable
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore != null) {
                id = R.id.layout_options;
                @Nullable
                LinearLayout layoutOptions = ViewBindings.findChildViewById(rootView, id);
                if (layoutOptions != null) {
                    id = R.id.tv_title;
                    @Nullable
                    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                    if (tvTitle != null) {
                        // The root cast happens only after all three children are found, so a
                        // wrong root type surfaces here as ClassCastException rather than a
                        // missing-view error.
                        return new LayoutPickStrategyBinding((ConstraintLayout) rootView, ivMore, layoutOptions, tvTitle);
                    }
                }
            }
        }
        // If iv_more exists but layout_options does not, id is R.id.layout_options and the message
        // carries that view's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
