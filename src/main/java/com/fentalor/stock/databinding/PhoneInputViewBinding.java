/*
 * Wraps the phone_input_view layout, a LinearLayout root holding another LinearLayout with a
 * TextView, two ImageViews, an EditText and a Triangle. bind resolves the six children in a fixed
 * order, builds the binding only when all of them exist and throws otherwise. Both inflate
 * overloads inflate the layout and hand its root to bind.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.Triangle;

public final class PhoneInputViewBinding implements ViewBinding {
    /**
     * A descendant LinearLayout found by the area_code_layout id, separate from the private root.
     */
    public final LinearLayout areaCodeLayout;
    public final TextView areaCodeText;
    public final EditText editText;
    /**
     * Two separate ImageViews: clearIcon comes from clear_iv and clearEndIcon from ivClearEnd, and
     * bind requires both.
     */
    public final ImageView clearEndIcon;
    public final ImageView clearIcon;
    public final Triangle triggerView;
    private final LinearLayout root;

    private PhoneInputViewBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout areaCodeLayout,
            @NonNull TextView areaCodeText,
            @NonNull ImageView clearIcon,
            @NonNull EditText editText,
            @NonNull ImageView clearEndIcon,
            @NonNull Triangle triggerView) {
        this.root = root;
        this.areaCodeLayout = areaCodeLayout;
        this.areaCodeText = areaCodeText;
        this.clearIcon = clearIcon;
        this.editText = editText;
        this.clearEndIcon = clearEndIcon;
        this.triggerView = triggerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false, so the returned view is the layout root itself; when
        // attachToParent is true the parent must be non-null, because addView is then called on
        // it.
        View root = inflater.inflate(R.layout.phone_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputViewBinding bind(@NonNull View rootView) {
        // Each lookup is guarded by the one before it, so lookups stop at the first missing child
        // and id still holds that child's id for the error below; if edit is missing, ivClearEnd
        // and trigger_view are never looked up.
        int id = R.id.area_code_layout;
        LinearLayout areaCodeLayout = ViewBindings.findChildViewById(rootView, id);
        if (areaCodeLayout != null) {
            id = R.id.area_code_tv;
            TextView areaCodeText = ViewBindings.findChildViewById(rootView, id);
            if (areaCodeText != null) {
                id = R.id.clear_iv;
                ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
                if (clearIcon != null) {
                    id = R.id.edit;
                    EditText editText = ViewBindings.findChildViewById(rootView, id);
                    if (editText != null) {
                        id = R.id.ivClearEnd;
                        ImageView clearEndIcon = ViewBindings.findChildViewById(rootView, id);
                        if (clearEndIcon != null) {
                            id = R.id.trigger_view;
                            Triangle triggerView = ViewBindings.findChildViewById(rootView, id);
                            if (triggerView != null) {
                                // The root is cast only after all six children are found; a root
                                // that is not a LinearLayout then gives ClassCastException.
                                return new PhoneInputViewBinding((LinearLayout) rootView, areaCodeLayout, areaCodeText, clearIcon, editText, clearEndIcon, triggerView);
                            }
                        }
                    }
                }
            }
        }
        // Reached after the first null lookup; the message holds the full package:type/entry name
        // of the id tried last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
