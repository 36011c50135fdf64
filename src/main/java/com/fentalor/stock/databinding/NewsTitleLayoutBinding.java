/*
 * Binds news_title_layout, whose ConstraintLayout root holds three ImageViews and three TextViews,
 * to typed fields. inflate builds the hierarchy and hands it to bind. bind looks up each child by
 * ID in a fixed order and throws, naming the first one absent, before it constructs anything. The
 * root is exposed twice, through getRoot and as rootLayout, and both refer to the same object.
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

public final class NewsTitleLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView avatarIv;

    /**
     * The same object as rootView; it is taken by casting the bound root, not found by ID.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final TextView titleCourse;

    @NonNull
    public final TextView titleRecommend;

    @NonNull
    public final TextView titleTv;

    private NewsTitleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIv,
            @NonNull ConstraintLayout rootLayout, @NonNull ImageView messageIv,
            @NonNull ImageView searchIv, @NonNull TextView titleCourse,
            @NonNull TextView titleRecommend, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.rootLayout = rootLayout;
        this.messageIv = messageIv;
        this.searchIv = searchIv;
        this.titleCourse = titleCourse;
        this.titleRecommend = titleRecommend;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewsTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params from the parent and
        // still returns the layout's own root for bind.
        View root = inflater.inflate(R.layout.news_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewsTitleLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its ID.
        int id;
        missingId: {
            // avatar_iv is checked first, so if both it and title_tv are absent, the message names
            // avatar_iv.
            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so this step cannot leave the block; a root
            // of another type throws ClassCastException instead.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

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

            id = R.id.title_course;
            TextView titleCourse = ViewBindings.findChildViewById(rootView, id);
            if (titleCourse == null) {
                break missingId;
            }

            id = R.id.title_recommend;
            TextView titleRecommend = ViewBindings.findChildViewById(rootView, id);
            if (titleRecommend == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // rootView is cast again for the private field, which yields the same reference as
            // rootLayout.
            return new NewsTitleLayoutBinding((ConstraintLayout) rootView, avatarIv, rootLayout,
                    messageIv, searchIv, titleCourse, titleRecommend, titleTv);
        }
        // Reached on the first failed lookup; the full resource name of that ID goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
