/*
 * Binds the fragment_asset_container layout, a FrameLayout root, to nine typed child views. These
 * are three ImageViews, two FrameLayouts, an AccountLockLayout, a ConstraintLayout and two
 * TextViews. Both inflate overloads end in bind. It checks each child by id in declaration order
 * and returns a binding only when every one is present. The first missing id aborts the whole bind
 * with an exception naming that id, so no partly filled binding can exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.trade.views.AccountLockLayout;

public final class FragmentAssetContainerBinding implements ViewBinding {
    /**
     * The layout root is kept privately and exposed only through getRoot, typed as FrameLayout to
     * match the cast in bind.
     */
    private final FrameLayout rootView;
    public final ImageView avatarImageView;
    public final FrameLayout containerLayout;
    public final ImageView customerImageView;
    public final FrameLayout contentLayout;
    public final AccountLockLayout lockLayout;
    public final ConstraintLayout topLayout;
    public final ImageView messageImageView;
    public final TextView cryptoTextView;
    public final TextView stockTextView;
    
    private FragmentAssetContainerBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImageView,
            @NonNull FrameLayout containerLayout, @NonNull ImageView customerImageView,
            @NonNull FrameLayout contentLayout, @NonNull AccountLockLayout lockLayout,
            @NonNull ConstraintLayout topLayout, @NonNull ImageView messageImageView,
            @NonNull TextView cryptoTextView, @NonNull TextView stockTextView) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.containerLayout = containerLayout;
        this.customerImageView = customerImageView;
        this.contentLayout = contentLayout;
        this.lockLayout = lockLayout;
        this.topLayout = topLayout;
        this.messageImageView = messageImageView;
        this.cryptoTextView = cryptoTextView;
        this.stockTextView = stockTextView;
    }
    
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static FragmentAssetContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static FragmentAssetContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters while inflating. When attachToParent is
        // true, the root is added afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_asset_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static FragmentAssetContainerBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so when any check breaks out of this block, the
        // throw below sees the id of the view that was not found.
        missingId: {
            id = R.id.avatar_iv;
            ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }
            
            id = R.id.container;
            FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }
            
            id = R.id.customer_iv;
            ImageView customerImageView = ViewBindings.findChildViewById(rootView, id);
            if (customerImageView == null) {
                break missingId;
            }
            
            id = R.id.layout_content;
            FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            
            // The lock layout is an app-defined AccountLockLayout; its lookup fails just like the
            // standard widgets, through the null check and break.
            id = R.id.layout_lock;
            AccountLockLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
            if (lockLayout == null) {
                break missingId;
            }
            
            id = R.id.layout_top;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }
            
            id = R.id.message_iv;
            ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
            if (messageImageView == null) {
                break missingId;
            }
            
            id = R.id.tv_crypto;
            TextView cryptoTextView = ViewBindings.findChildViewById(rootView, id);
            if (cryptoTextView == null) {
                break missingId;
            }
            
            id = R.id.tv_stock;
            TextView stockTextView = ViewBindings.findChildViewById(rootView, id);
            if (stockTextView == null) {
                break missingId;
            }
            
            // Reached only after all nine lookups succeed. The root cast assumes the layout's top
            // element is a FrameLayout, and a different type throws ClassCastException here
            // instead.
            return new FragmentAssetContainerBinding((FrameLayout) rootView, avatarImageView, containerLayout, customerImageView, contentLayout, lockLayout, topLayout, messageImageView, cryptoTextView, stockTextView);
        }
        // Example: if the first six views exist but message_iv does not, the break occurs with id
        // equal to R.id.message_iv. The message names that resource, and the lookups for tv_crypto
        // and tv_stock are never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
