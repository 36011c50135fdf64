/*
 * Binds the item_live_look_back layout, whose root is a ConstraintLayout, to a holder of six
 * required children plus the root. bind casts the root first and then finds two images and four
 * text views in nested checks. The first missing id is reported in a NullPointerException. The
 * root is stored twice, as rootView for getRoot and as the public mContainer, so callers reach the
 * same object either way.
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

public final class ItemLiveLookBackBinding implements ViewBinding {

    /**
     * Filled from tv_look_back.
     */
    public final TextView lookBackTv;

    private final ConstraintLayout rootView;
    /**
     * Not looked up by id: bind passes the root itself here, so mContainer and getRoot() are the
     * same object.
     */
    public final ConstraintLayout mContainer;
    /**
     * mCoverIv comes from iv_cover, and mVideoNickNameIconImg from iv_icon.
     */
    public final ImageView mCoverIv;
    public final ImageView mVideoNickNameIconImg;
    public final TextView mVideoNickNameTv;
    /**
     * nickname is filled from tv_time, and time from tv_title. Use the ids, not these field names,
     * to find the views in the layout.
     */
    public final TextView nickname;
    public final TextView time;

    /**
     * Arguments map by position to the root, the root again, iv_cover, iv_icon, tv_look_back,
     * tv_time, tv_title and tv_video_nick_name.
     */
    private ItemLiveLookBackBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = constraintLayout;
        this.mContainer = constraintLayout2;
        this.mCoverIv = imageView;
        this.mVideoNickNameIconImg = imageView2;
        this.lookBackTv = textView;
        this.nickname = textView2;
        this.time = textView3;
        this.mVideoNickNameTv = textView4;
    }

    @NonNull
    public static ItemLiveLookBackBinding bind(@NonNull View view) {
        String resourceName;
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even when a child is also missing.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id of the view being looked up, reported when it is missing
        int id = R.id.iv_cover;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
        if (imageView != null) {
            id = R.id.iv_icon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
            if (imageView2 != null) {
                id = R.id.tv_look_back;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_look_back);
                if (textView != null) {
                    id = R.id.tv_time;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                    if (textView2 != null) {
                        id = R.id.tv_title;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView3 != null) {
                            id = R.id.tv_video_nick_name;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_video_nick_name);
                            if (textView4 != null) {
                                // The same root object fills both rootView and mContainer.
                                return new ItemLiveLookBackBinding(constraintLayout, constraintLayout, imageView, imageView2, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_cover and iv_icon exist but tv_look_back does not, id is
        // R.id.tv_look_back here. The message names that resource, and the three later ids are
        // never checked.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemLiveLookBackBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLiveLookBackBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root and not the parent. bind
        // relies on that for its cast.
        View inflate = layoutInflater.inflate(R.layout.item_live_look_back, viewGroup, false);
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
