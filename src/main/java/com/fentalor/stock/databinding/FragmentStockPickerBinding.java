/*
 * Binds the views of the fragment_stock_picker layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first id it cannot find. The root must be a StateLayout, and
 * that one object backs both getRoot() and stateLayout. The view_selected_list child is wrapped in
 * its own BottomPickerSelectedBinding rather than kept as a plain view.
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
import com.fentalor.stock.views.state.StateLayout;

public final class FragmentStockPickerBinding implements ViewBinding {
    @NonNull
    private final StateLayout rootView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final TextView pickerSearchTv;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final StateLayout stateLayout;
    @NonNull
    public final TextView summaryTv;
    /**
     * Built by passing the view found under view_selected_list to
     * BottomPickerSelectedBinding.bind. The views inside that child are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final BottomPickerSelectedBinding viewSelectedList;

    private FragmentStockPickerBinding(@NonNull StateLayout rootView2, @NonNull LinearLayout bottomContainer2, @NonNull TextView pickerSearchTv2, @NonNull RecyclerView recyclerView2, @NonNull StateLayout stateLayout2, @NonNull TextView summaryTv2, @NonNull BottomPickerSelectedBinding viewSelectedList2) {
        this.rootView = rootView2;
        this.bottomContainer = bottomContainer2;
        this.pickerSearchTv = pickerSearchTv2;
        this.recyclerView = recyclerView2;
        this.stateLayout = stateLayout2;
        this.summaryTv = summaryTv2;
        this.viewSelectedList = viewSelectedList2;
    }

    @Override
    @NonNull
    public StateLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentStockPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated without attaching, which still lets the inflater use parent to build
     * the root's layout params. The root is then added by hand when attachToParent is true, so
     * parent must be non-null in that case or addView throws. The one-argument overload passes
     * null and false, so its root gets no parent-derived layout params.
     */
    @NonNull
    public static FragmentStockPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_stock_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentStockPickerBinding bind(@NonNull View rootView2) {
        // id is reassigned before every lookup, so when a lookup returns null the nested ifs fall
        // through to the throw with id still naming that view. A child that has the right id but
        // the wrong class fails its cast with a ClassCastException instead.
        int id = R.id.containerBottom;
        LinearLayout bottomContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView2, id);
        if (bottomContainer2 != null) {
            id = R.id.picker_search;
            TextView pickerSearchTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
            if (pickerSearchTv2 != null) {
                id = R.id.recycler_view;
                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView2, id);
                if (recyclerView2 != null) {
                    // The root is not looked up; it is cast to StateLayout, so stateLayout and
                    // getRoot() are the same object. This cast runs after the first three lookups,
                    // so a root of another class throws ClassCastException only once those
                    // children are found.
                    StateLayout stateLayout2 = (StateLayout) rootView2;
                    id = R.id.summary_select;
                    TextView summaryTv2 = (TextView) ViewBindings.findChildViewById(rootView2, id);
                    if (summaryTv2 != null) {
                        id = R.id.view_selected_list;
                        View viewSelectedList2 = ViewBindings.findChildViewById(rootView2, id);
                        if (viewSelectedList2 != null) {
                            return new FragmentStockPickerBinding((StateLayout) rootView2, bottomContainer2, pickerSearchTv2, recyclerView2, stateLayout2, summaryTv2, BottomPickerSelectedBinding.bind(viewSelectedList2));
                        }
                    }
                }
            }
        }
        // getResourceName yields the full package:type/name string. For example, if
        // containerBottom resolves but picker_search does not, the message ends in
        // id/picker_search.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
