/*
 * Binds the quote title layout, a ConstraintLayout root holding four image views and two text
 * views, to typed fields so callers skip repeated id lookups. Either inflate overload inflates the
 * layout and hands its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when every one is found; otherwise it throws, naming the first id it could not
 * find. All fields are final and set once by the private constructor.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class QuoteTitleLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; after bind it is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView aiViewIv;

    @NonNull
    public final ImageView avatarIv;

    /**
     * Not looked up by id: bind sets it to the root view itself, so this field and getRoot return
     * the same instance.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final TextView titleIntraday;

    @NonNull
    public final TextView titleTv;

    private QuoteTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aiViewIv,
                                    @NonNull ImageView avatarIv, @NonNull ConstraintLayout contentLayout, @NonNull ImageView messageIv,
                                    @NonNull ImageView searchIv, @NonNull TextView titleIntraday, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.aiViewIv = aiViewIv;
        this.avatarIv = avatarIv;
        this.contentLayout = contentLayout;
        this.messageIv = messageIv;
        this.searchIv = searchIv;
        this.titleIntraday = titleIntraday;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuoteTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent, so the root gets no layout params
        // from a parent and stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuoteTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build the root's layout params from it, while false
        // keeps the root detached so the call returns the layout root rather than parent;
        // attaching happens separately below, and parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.quote_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuoteTitleLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.aiView;
            ImageView aiViewIv = ViewBindings.findChildViewById(rootView, id);
            if (aiViewIv == null) {
                break missingId;
            }

            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            // The root doubles as the content layout, so there is no id lookup for it; this cast
            // and the one in the constructor call throw ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.message_iv;
            ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }

            id = R.id.search_iv;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            id = R.id.title_intraday;
            TextView titleIntraday = ViewBindings.findChildViewById(rootView, id);
            if (titleIntraday == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            return new QuoteTitleLayoutBinding((ConstraintLayout) rootView, aiViewIv, avatarIv,
                    contentLayout, messageIv, searchIv, titleIntraday, titleTv);
        }
        // Reached only through a break, with id holding the lookup that failed; e.g. if both
        // aiView and title_tv are absent, aiView is checked first, so the message names aiView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
