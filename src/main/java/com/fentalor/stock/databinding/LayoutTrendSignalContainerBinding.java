/*
 * Binds a trend-signal container whose views are inflated directly into a caller-supplied parent,
 * which then serves as the root. inflate attaches the layout to that parent and passes the parent
 * to bind. bind resolves six required children in a fixed order, among them a YxSlidingTabLayout
 * and a CustomViewPager, and throws naming the first absent one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.CustomViewPager;
import com.fentalor.stock.views.YxSlidingTabLayout;

public final class LayoutTrendSignalContainerBinding implements ViewBinding {
    /**
     * Holds the parent passed to inflate or the view passed to bind. It is typed as plain View, so
     * bind performs no cast on it.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final YxSlidingTabLayout tabLayout;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final CustomViewPager viewPager;

    private LayoutTrendSignalContainerBinding(@NonNull View rootView, @NonNull View bottomLine, @NonNull YxSlidingTabLayout tabLayout, @NonNull View topDivider, @NonNull View topLine, @NonNull TextView tvTitle, @NonNull CustomViewPager viewPager) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.tabLayout = tabLayout;
        this.topDivider = topDivider;
        this.topLine = topLine;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTrendSignalContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Java callers can still pass null despite the annotation; this fails with a named message
        // before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the inflated views end up as parent's
        // descendants and parent is what bind searches.
        inflater.inflate(R.layout.layout_trend_signal_container, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutTrendSignalContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id beforehand. If tab_layout is missing, the break leaves id at
            // tab_layout, the message names it, and the four later views go unchecked.
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine != null) {
                id = R.id.tab_layout;
                YxSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
                if (tabLayout != null) {
                    id = R.id.top_divider;
                    View topDivider = ViewBindings.findChildViewById(rootView, id);
                    if (topDivider != null) {
                        id = R.id.top_line;
                        View topLine = ViewBindings.findChildViewById(rootView, id);
                        if (topLine != null) {
                            id = R.id.tv_title;
                            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
                            if (tvTitle != null) {
                                id = R.id.view_pager;
                                CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
                                if (viewPager != null) {
                                    // All six views were found; rootView is passed uncast because
                                    // the field is typed View.
                                    return new LayoutTrendSignalContainerBinding(rootView, bottomLine, tabLayout, topDivider, topLine, tvTitle, viewPager);
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
