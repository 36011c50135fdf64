/*
 * Binds the change-user screen's layout to typed view references. inflate inflates
 * activity_change_user and hands the root to bind, which looks up seven required children by ID
 * and wraps them, with the root, in one immutable holder. bind throws a NullPointerException
 * naming the first ID it cannot find, so a layout that lacks one of these views never yields a
 * partial binding. getRoot returns the root LinearLayout, ready to serve as the screen's content
 * view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityChangeUserBinding implements ViewBinding {
    @NonNull
    public final CheckBox cbAllSelect;
    @NonNull
    public final LinearLayout layoutAddUser;
    @NonNull
    public final RelativeLayout layoutEdit;
    @NonNull
    public final View lineSplit;
    @NonNull
    public final RecyclerView rvUser;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvDelete;

    /**
     * Private, so instances come only from bind after every view has been found non-null. The
     * arguments arrive in the order bind passes them, which differs from the field order.
     */
    private ActivityChangeUserBinding(@NonNull LinearLayout linearLayout, @NonNull CheckBox checkBox, @NonNull LinearLayout linearLayout1, @NonNull RelativeLayout relativeLayout, @NonNull View view, @NonNull RecyclerView recyclerView, @NonNull TitleBar titleBar, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.cbAllSelect = checkBox;
        this.layoutAddUser = linearLayout1;
        this.layoutEdit = relativeLayout;
        this.lineSplit = view;
        this.rvUser = recyclerView;
        this.titleBar = titleBar;
        this.tvDelete = textView;
    }

    @NonNull
    public static ActivityChangeUserBinding bind(@NonNull View view) {
        // i always holds the ID of the lookup just attempted, so when a check fails and control
        // falls through to the throw, the message names that view. For example, a layout lacking
        // layout_edit stops at the third check with i equal to R.id.layout_edit.
        int i = R.id.cb_all_select;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
        if (checkBox != null) {
            i = R.id.layout_add_user;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                View findChildViewById;
                i = R.id.layout_edit;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                // line_split is kept as a plain View, so it is found with no cast, only checked
                // for presence. Its ID is assigned inside the condition, after the && test, so i
                // still names layout_edit when that earlier lookup fails.
                if (relativeLayout != null && (findChildViewById = ViewBindings.findChildViewById(view, (i = R.id.line_split))) != null) {
                    i = R.id.rv_user;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                    if (recyclerView != null) {
                        i = R.id.title_bar;
                        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, i);
                        if (titleBar != null) {
                            i = R.id.tv_delete;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                // The root itself is cast to LinearLayout, so bind expects the
                                // view passed in to be the layout's top-level LinearLayout.
                                return new ActivityChangeUserBinding((LinearLayout) view, checkBox, linearLayout, relativeLayout, findChildViewById, recyclerView, titleBar, textView);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActivityChangeUserBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityChangeUserBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater is never told to attach, so viewGroup only supplies layout parameters. When
        // z is true the view is added by hand, which requires a non-null viewGroup; the
        // one-argument overload always passes null and false.
        View inflate = layoutInflater.inflate(R.layout.activity_change_user, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
