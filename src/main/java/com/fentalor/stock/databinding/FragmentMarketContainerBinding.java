/*
 * Binds the market container layout: a FrameLayout root holding several image buttons, a
 * constraint container, a sliding tab strip and a ViewPager. inflate produces the root view and
 * passes it to bind. bind resolves seven views by id, in declaration order, and builds the holder
 * once all of them are found. The frame field is the root itself, so it and getRoot return the
 * same FrameLayout. Any absent id stops binding with a NullPointerException that names it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.fentalor.stock.R;
import com.fentalor.stock.views.skin.SkinPageSlidingTabLayout;

public final class FragmentMarketContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView aiView;

    @NonNull
    public final ImageView avatarIv;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView searchIv;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final ImageView messageIv;

    @NonNull
    public final SkinPageSlidingTabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    private FragmentMarketContainerBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView aiView, @NonNull ImageView avatarIv,
            @NonNull ConstraintLayout container, @NonNull ImageView searchIv,
            @NonNull FrameLayout frame, @NonNull ImageView messageIv,
            @NonNull SkinPageSlidingTabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.aiView = aiView;
        this.avatarIv = avatarIv;
        this.container = container;
        this.searchIv = searchIv;
        this.frame = frame;
        this.messageIv = messageIv;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned binding's root must be attached by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater's return value the inflated root, which bind needs.
        // When attachToParent is set, addView attaches the root afterward, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_market_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketContainerBinding bind(@NonNull View rootView) {
        // A failed lookup leaves the block with id holding the missing view's id.
        int id;
        // For example, with aiView, avatar_iv and container present but iv_search absent, the
        // block exits at the fourth check and the exception names iv_search. In that case
        // message_iv, tab_layout and viewPager are never looked up.
        missingId: {
            id = R.id.aiView;
            ImageView aiView = ViewBindings.findChildViewById(rootView, id);
            if (aiView == null) {
                break missingId;
            }

            id = R.id.avatar_iv;
            ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
            if (searchIv == null) {
                break missingId;
            }

            // frame is the root view itself, taken by cast rather than by id lookup, so it needs
            // no null check and does not touch id.
            FrameLayout frame = (FrameLayout) rootView;

            id = R.id.message_iv;
            ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
            if (messageIv == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            SkinPageSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast again for the private rootView field. Both casts assume the
            // layout's root is a FrameLayout and throw ClassCastException otherwise.
            return new FragmentMarketContainerBinding((FrameLayout) rootView, aiView, avatarIv,
                    container, searchIv, frame, messageIv, tabLayout, viewPager);
        }
        // The resource name, not the raw int, goes into the message so the failing id can be found
        // in the layout file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
