/*
 * Gives typed references to five required views of the activity_area_code layout: a text view, a
 * RecyclerView, an AuthInputView, a WaveSideBarView and a TitleBar. Control runs from either
 * inflate overload through bind to the private constructor. Each lookup must succeed before the
 * next is tried, so a missing view stops binding with a NullPointerException naming it. getRoot
 * exposes the outer LinearLayout.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AuthInputView;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.siderbar.WaveSideBarView;

public final class ActivityAreaCodeBinding implements ViewBinding {
    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final AuthInputView searchInput;

    @NonNull
    public final WaveSideBarView sideBar;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Called only from bind with views already confirmed non-null, in the same order bind finds
     * them.
     */
    private ActivityAreaCodeBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView,
            @NonNull RecyclerView recyclerView, @NonNull AuthInputView authInputView,
            @NonNull WaveSideBarView waveSideBarView, @NonNull TitleBar titleBar) {
        this.rootLayout = linearLayout;
        this.emptyText = textView;
        this.recyclerView = recyclerView;
        this.searchInput = authInputView;
        this.sideBar = waveSideBarView;
        this.titleBar = titleBar;
    }

    @NonNull
    public static ActivityAreaCodeBinding bind(@NonNull View view) {
        // Field names differ from IDs: emptyText comes from empty_tv, searchInput from search_et
        // and sideBar from side_bar. i tracks the current ID for the error message. Example: with
        // empty_tv and recycler_view present but search_et missing, the exception names search_et
        // and the later lookups never run.
        int i = R.id.empty_tv;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
            if (recyclerView != null) {
                i = R.id.search_et;
                AuthInputView authInputView = (AuthInputView) ViewBindings.findChildViewById(view, i);
                if (authInputView != null) {
                    i = R.id.side_bar;
                    WaveSideBarView waveSideBarView = (WaveSideBarView) ViewBindings.findChildViewById(view, i);
                    if (waveSideBarView != null) {
                        // Unlike the order-record layout, which uses tb_title, this layout's title
                        // bar is found under title_bar.
                        i = R.id.title_bar;
                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                        if (titleBar != null) {
                            // The root is cast to LinearLayout, which getRoot's return type relies
                            // on.
                            return new ActivityAreaCodeBinding((LinearLayout) view, textView, recyclerView, authInputView,
                                    waveSideBarView, titleBar);
                        }
                    }
                }
            }
        }
        // Thrown only after a failed lookup; i then still holds the ID that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(i)));
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is neither attached nor given container layout params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityAreaCodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot stays false so that inflate returns the layout's own root. When z is true,
        // that root is added to viewGroup separately and bind still receives the root itself.
        View inflate = layoutInflater.inflate(R.layout.activity_area_code, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
