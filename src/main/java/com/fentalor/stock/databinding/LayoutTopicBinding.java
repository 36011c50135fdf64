/*
 * Binds the topic section layout, a ConstraintLayout whose five required children include a
 * RecyclerView and a title. bind resolves the children in a nested chain, each lookup guarded by
 * the one before. It constructs the binding only when all are present; otherwise it throws, naming
 * the first absent view. The inflate overloads produce the tree and route it through the same
 * bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTopicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerIndicator;

    /**
     * Typed only as View, so any view class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View topicDivider;

    @NonNull
    public final RecyclerView topicRv;

    @NonNull
    public final TextView topicTitle;

    @NonNull
    public final View topicTitleHolder;

    private LayoutTopicBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout containerIndicator, @NonNull View topicDivider, @NonNull RecyclerView topicRv, @NonNull TextView topicTitle, @NonNull View topicTitleHolder) {
        this.rootView = rootView;
        this.containerIndicator = containerIndicator;
        this.topicDivider = topicDivider;
        this.topicRv = topicRv;
        this.topicTitle = topicTitle;
        this.topicTitleHolder = topicTitleHolder;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent, if given, is used only for layout params, and the
        // root comes back detached.
        View root = inflater.inflate(R.layout.layout_topic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTopicBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order decides which ID the error names. If container_indicator exists but
            // topic_divider does not, id is left at topic_divider and the later three are never
            // searched.
            id = R.id.container_indicator;
            LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (containerIndicator != null) {
                id = R.id.topic_divider;
                View topicDivider = ViewBindings.findChildViewById(rootView, id);
                if (topicDivider != null) {
                    id = R.id.topic_rv;
                    RecyclerView topicRv = ViewBindings.findChildViewById(rootView, id);
                    if (topicRv != null) {
                        id = R.id.topic_title;
                        TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
                        if (topicTitle != null) {
                            id = R.id.topic_title_holder;
                            View topicTitleHolder = ViewBindings.findChildViewById(rootView, id);
                            if (topicTitleHolder != null) {
                                // The cast requires a ConstraintLayout root; a layout with a
                                // different root type would throw ClassCastException here.
                                return new LayoutTopicBinding((ConstraintLayout) rootView, containerIndicator, topicDivider, topicRv, topicTitle, topicTitleHolder);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Only reachable through the break, so id always refers to a view that was searched and
        // not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
