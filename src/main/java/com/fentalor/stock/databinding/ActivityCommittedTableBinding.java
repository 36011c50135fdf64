/*
 * Gives an activity typed access to the views of the activity_committed_table layout, whose root
 * is a LinearLayout. An instance comes either from inflate, which builds the tree from the layout
 * resource and hands its root to bind, or from bind on a tree inflated elsewhere. bind looks up
 * ten children by id in a fixed order and constructs the object only when all are found. Otherwise
 * it throws, naming the first id that was missing.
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
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.hvscroll.HVScrolllView;
import com.fentalor.stock.views.state.StateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityCommittedTableBinding implements ViewBinding {
    /**
     * Root of the inflated tree, reached only through getRoot. It is the view passed to bind, cast
     * to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HVScrolllView hvsTitleScrollview;

    @NonNull
    public final StateLayout layoutState;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView nowTv;

    @NonNull
    public final LinearLayout recyclerViewTitle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView rocTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final LandTitleContainer titleContainer;

    /**
     * Only bind calls this, after every argument has been checked for null, so the constructor
     * does no validation of its own.
     */
    private ActivityCommittedTableBinding(@NonNull LinearLayout rootView, @NonNull HVScrolllView hvsTitleScrollview, @NonNull StateLayout layoutState, @NonNull RecyclerView mRecyclerView, @NonNull TextView nameTv, @NonNull TextView nowTv, @NonNull LinearLayout recyclerViewTitle, @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView rocTv, @NonNull TitleBar titleBar, @NonNull LandTitleContainer titleContainer) {
        this.rootView = rootView;
        this.hvsTitleScrollview = hvsTitleScrollview;
        this.layoutState = layoutState;
        this.mRecyclerView = mRecyclerView;
        this.nameTv = nameTv;
        this.nowTv = nowTv;
        this.recyclerViewTitle = recyclerViewTitle;
        this.refreshLayout = refreshLayout;
        this.rocTv = rocTv;
        this.titleBar = titleBar;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root carries no layout params from a
     * container.
     */
    @NonNull
    public static ActivityCommittedTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommittedTableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater would return the parent
        // instead of the layout root, and bind would search the wrong tree. A non-null parent
        // still supplies layout params.
        View root = inflater.inflate(R.layout.activity_committed_table, parent, false);
        // When attachToParent is true the caller must pass a non-null parent, since addView is
        // invoked on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommittedTableBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so if the chain falls through it still holds the id
        // that was not found, which the exception message reports.
        int id;
        id = R.id.hvs_title_scrollview;
        // findChildViewById returns null when no view under rootView has the id. The result is
        // cast to the local's type, so a view of another class under this id raises
        // ClassCastException.
        HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
        if (hvsTitleScrollview != null) {
            id = R.id.layout_state;
            StateLayout layoutState = ViewBindings.findChildViewById(rootView, id);
            if (layoutState != null) {
                id = R.id.mRecyclerView;
                RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (mRecyclerView != null) {
                    id = R.id.name_tv;
                    TextView nameTv = ViewBindings.findChildViewById(rootView, id);
                    if (nameTv != null) {
                        id = R.id.now_tv;
                        TextView nowTv = ViewBindings.findChildViewById(rootView, id);
                        if (nowTv != null) {
                            id = R.id.recycler_view_title;
                            LinearLayout recyclerViewTitle = ViewBindings.findChildViewById(rootView, id);
                            if (recyclerViewTitle != null) {
                                id = R.id.refresh_layout;
                                SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                                if (refreshLayout != null) {
                                    id = R.id.roc_tv;
                                    TextView rocTv = ViewBindings.findChildViewById(rootView, id);
                                    if (rocTv != null) {
                                        id = R.id.title_bar;
                                        TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                        if (titleBar != null) {
                                            id = R.id.title_container;
                                            LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
                                            if (titleContainer != null) {
                                                // The root cast requires the layout's top-level view
                                                // to be a LinearLayout. This is checked only after
                                                // all ten child lookups succeed.
                                                return new ActivityCommittedTableBinding((LinearLayout) rootView, hvsTitleScrollview, layoutState, mRecyclerView, nameTv, nowTv, recyclerViewTitle, refreshLayout, rocTv, titleBar, titleContainer);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing view is named. If name_tv and roc_tv were both absent, the chain
        // stops at name_tv, so id still equals R.id.name_tv and getResourceName turns it into its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
