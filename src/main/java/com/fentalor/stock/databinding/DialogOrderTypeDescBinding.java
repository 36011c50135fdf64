/*
 * Binds the dialog_order_type_desc layout, with its LinearLayout root, to four child views: a
 * FrameLayout, a TabLayout, a TextView and a ViewPager2. Callers either inflate the layout, which
 * then calls bind, or pass an existing root straight to bind. bind returns a holder only when all
 * four ids are found; otherwise it throws with the name of the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fentalor.stock.R;

/**
 * The fields keep the views reachable without repeated lookups. The holder itself does no work
 * beyond storing them.
 */
public final class DialogOrderTypeDescBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout layoutTabContainerDesc;

    @NonNull
    public final TabLayout layoutTabDesc;

    @NonNull
    public final TextView tvTitleDesc;

    @NonNull
    public final ViewPager2 vp;

    /**
     * Private; bind is the single place that creates instances, and it does so only once all four
     * views are non-null.
     */
    private DialogOrderTypeDescBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout layoutTabContainerDesc,
                                       @NonNull TabLayout layoutTabDesc, @NonNull TextView tvTitleDesc,
                                       @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.layoutTabContainerDesc = layoutTabContainerDesc;
        this.layoutTabDesc = layoutTabDesc;
        this.tvTitleDesc = tvTitleDesc;
        this.vp = vp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOrderTypeDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root stays detached.
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails on the addView call.
     */
    @NonNull
    public static DialogOrderTypeDescBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching during inflate means the returned view is the layout root, which is what
        // bind searches; attaching is done by hand afterwards when requested.
        View root = inflater.inflate(R.layout.dialog_order_type_desc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOrderTypeDescBinding bind(@NonNull View rootView) {
        // Recorded before each lookup so that the failure path knows which id was being looked
        // for.
        int id;
        // Lookups run in the listed order, and the first null leaves the block. A layout missing
        // both tv_title_desc and vp would report tv_title_desc.
        missingId:
        {
            id = R.id.layout_tab_container_desc;
            FrameLayout layoutTabContainerDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabContainerDesc == null) {
                break missingId;
            }

            id = R.id.layout_tab_desc;
            TabLayout layoutTabDesc = ViewBindings.findChildViewById(rootView, id);
            if (layoutTabDesc == null) {
                break missingId;
            }

            id = R.id.tv_title_desc;
            TextView tvTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDesc == null) {
                break missingId;
            }

            id = R.id.vp;
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            // Assumes the layout's root is a LinearLayout; otherwise this cast throws.
            return new DialogOrderTypeDescBinding((LinearLayout) rootView, layoutTabContainerDesc,
                    layoutTabDesc, tvTitleDesc, vp);
        }
        // Only a break reaches this point, so the message always names a view that was looked up
        // and not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
