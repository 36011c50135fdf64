/*
 * Wraps the pop_date_filter layout, a FrameLayout root holding two Buttons, a LimitDatePickView, a
 * GridLayout, two LinearLayouts, six TextViews and two divider views. The inflate overloads
 * inflate the layout and pass its root to bind. bind resolves fourteen children by id in a fixed
 * nested order and constructs the binding only when all of them are present. The binding exposes
 * the root twice, through getRoot and the frameLayout field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.LimitDatePickView;

public final class PopDateFilterBinding implements ViewBinding {
    /**
     * All public view fields are final and non-null after construction, because bind returns only
     * when every lookup has succeeded.
     */
    public final Button cancelButton;
    public final Button confirmButton;
    public final LinearLayout container;
    public final TextView diyName;
    /**
     * Not a child: it holds the same FrameLayout as root, since bind passes the cast root into
     * both constructor slots.
     */
    public final FrameLayout frameLayout;
    public final LinearLayout datePickerLayout;
    public final TextView quickName;
    public final GridLayout quickSelectGrid;
    public final TextView rangeFromText;
    public final TextView rangeToText;
    private final FrameLayout root;
    public final TextView tipsName;
    public final TextView toText;
    /**
     * Both dividers are typed as plain View, so any view type with the view_divider_b or
     * view_divider_t id passes bind.
     */
    public final View dividerBottom;
    public final View dividerTop;
    public final LimitDatePickView wheelView;

    /**
     * Parameters follow the lookup order in bind, with the root repeated in the frameLayout slot;
     * a new view must be added to the parameter list, the assignments and the bind call in
     * matching positions.
     */
    private PopDateFilterBinding(
            @NonNull FrameLayout root,
            @NonNull Button cancelButton,
            @NonNull Button confirmButton,
            @NonNull LinearLayout container,
            @NonNull TextView diyName,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout datePickerLayout,
            @NonNull TextView quickName,
            @NonNull GridLayout quickSelectGrid,
            @NonNull TextView rangeFromText,
            @NonNull TextView rangeToText,
            @NonNull TextView tipsName,
            @NonNull TextView toText,
            @NonNull View dividerBottom,
            @NonNull View dividerTop,
            @NonNull LimitDatePickView wheelView) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.container = container;
        this.diyName = diyName;
        this.frameLayout = frameLayout;
        this.datePickerLayout = datePickerLayout;
        this.quickName = quickName;
        this.quickSelectGrid = quickSelectGrid;
        this.rangeFromText = rangeFromText;
        this.rangeToText = rangeToText;
        this.tipsName = tipsName;
        this.toText = toText;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.wheelView = wheelView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PopDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopDateFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the FrameLayout root rather than the
        // parent; attaching is done afterwards by addView and then needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_date_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopDateFilterBinding bind(@NonNull View rootView) {
        // id is overwritten before each of the fourteen lookups, so the exception names whichever
        // child is missing first; for example, a layout lacking range_to but holding the eight
        // children checked before it fails naming range_to, and the last five are never searched.
        int id = R.id.btn_cancel;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.btn_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = R.id.container;
                LinearLayout container = ViewBindings.findChildViewById(rootView, id);
                if (container != null) {
                    id = R.id.diy_name;
                    TextView diyName = ViewBindings.findChildViewById(rootView, id);
                    if (diyName != null) {
                        // The root is cast here, after four lookups, so a root that is not a
                        // FrameLayout throws ClassCastException only when btn_cancel, btn_confirm,
                        // container and diy_name were all found.
                        FrameLayout frameLayoutRoot = (FrameLayout) rootView;
                        id = R.id.layout_date_picker;
                        LinearLayout datePickerLayout = ViewBindings.findChildViewById(rootView, id);
                        if (datePickerLayout != null) {
                            id = R.id.quick_name;
                            TextView quickName = ViewBindings.findChildViewById(rootView, id);
                            if (quickName != null) {
                                id = R.id.quick_select;
                                GridLayout quickSelectGrid = ViewBindings.findChildViewById(rootView, id);
                                if (quickSelectGrid != null) {
                                    id = R.id.range_from;
                                    TextView rangeFromText = ViewBindings.findChildViewById(rootView, id);
                                    if (rangeFromText != null) {
                                        id = R.id.range_to;
                                        TextView rangeToText = ViewBindings.findChildViewById(rootView, id);
                                        if (rangeToText != null) {
                                            id = R.id.tips_name;
                                            TextView tipsName = ViewBindings.findChildViewById(rootView, id);
                                            if (tipsName != null) {
                                                id = R.id.to_tv;
                                                TextView toText = ViewBindings.findChildViewById(rootView, id);
                                                if (toText != null) {
                                                    id = R.id.view_divider_b;
                                                    View dividerBottom = ViewBindings.findChildViewById(rootView, id);
                                                    if (dividerBottom != null) {
                                                        id = R.id.view_divider_t;
                                                        View dividerTop = ViewBindings.findChildViewById(rootView, id);
                                                        if (dividerTop != null) {
                                                            id = R.id.wheelview;
                                                            // wheelview is the last required child; its
                                                            // LimitDatePickView type is checked only when the
                                                            // result of findChildViewById is assigned, so a view
                                                            // of another type with this id fails with
                                                            // ClassCastException.
                                                            LimitDatePickView wheelView = ViewBindings.findChildViewById(rootView, id);
                                                            if (wheelView != null) {
                                                                return new PopDateFilterBinding(frameLayoutRoot, cancelButton, confirmButton, container, diyName, frameLayoutRoot, datePickerLayout, quickName, quickSelectGrid, rangeFromText, rangeToText, tipsName, toText, dividerBottom, dividerTop, wheelView);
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
                    }
                }
            }
        }
        // Reached after the first null lookup; getResourceName expands the id held at that moment
        // into its full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
