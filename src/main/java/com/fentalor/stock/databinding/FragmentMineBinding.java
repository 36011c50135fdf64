/*
 * Binds the mine page layout: a FrameLayout root carrying a title bar with title text and image
 * buttons, a refresh layout, a banner container, and two text actions for logging out and
 * switching accounts. inflate creates the root and bind resolves ten views by id in declaration
 * order. bind builds the holder only if all ten are present. frame is the root itself, so it and
 * getRoot are the same object. An absent id yields a NullPointerException naming the first one not
 * found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMineBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView aiView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final ImageView themeView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final TextView tvLogout;

    @NonNull
    public final TextView tvSwitchAccount;

    @NonNull
    public final TextView tvTitle;

    private FragmentMineBinding(@NonNull FrameLayout rootView, @NonNull ImageView aiView,
            @NonNull ImageView backIv, @NonNull FrameLayout bannerContainer,
            @NonNull FrameLayout frame, @NonNull ImageView messageIv,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView themeView,
            @NonNull LinearLayout titleBar, @NonNull TextView tvLogout,
            @NonNull TextView tvSwitchAccount, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.aiView = aiView;
        this.backIv = backIv;
        this.bannerContainer = bannerContainer;
        this.frame = frame;
        this.messageIv = messageIv;
        this.refreshLayout = refreshLayout;
        this.themeView = themeView;
        this.titleBar = titleBar;
        this.tvLogout = tvLogout;
        this.tvSwitchAccount = tvSwitchAccount;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller is responsible for attaching getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always returns the unattached root here. When attachToParent is true,
        // addView attaches it to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's id.
        int id;
        // For example, with aiView, back_iv and bannerContainer found but message_iv absent, the
        // exception names message_iv and the six later ids are skipped.
        missingId: {
            id = R.id.aiView;
            ImageView aiView = ViewBindings.findChildViewById(rootView, id);
            if (aiView == null) {
                break missingId;
            }

            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.bannerContainer;
            FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
            if (bannerContainer == null) {
                break missingId;
            }

            // frame is the root view, obtained by cast rather than lookup. It needs no null check
            // and leaves id unchanged.
            FrameLayout frame = (FrameLayout) rootView;

            id = R.id.message_iv;
            ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            // This layout's refresh view uses the id refresh_layout, which differs from the
            // refreshLayout id used by the market base binding; renaming either must be matched in
            // its own layout.
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.theme_view;
            ImageView themeView = ViewBindings.findChildViewById(rootView, id);
            if (themeView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_logout;
            TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
            if (tvLogout == null) {
                break missingId;
            }

            id = R.id.tv_switch_account;
            TextView tvSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchAccount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The rootView argument and frame are the same object. The cast requires a FrameLayout
            // root and throws ClassCastException otherwise.
            return new FragmentMineBinding((FrameLayout) rootView, aiView, backIv, bannerContainer,
                    frame, messageIv, refreshLayout, themeView, titleBar, tvLogout, tvSwitchAccount,
                    tvTitle);
        }
        // Resolves the int id to its resource name for a readable failure message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
