/*
 * Wraps the phone_format_input_view layout, whose LinearLayout root holds two ImageViews, a
 * ContentWithSpaceEditText and a SupportTextView. The inflate overloads feed bind. bind resolves
 * each child by id and throws on the first one missing. The resulting binding keeps fixed
 * references to these views.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.ContentWithSpaceEditText;
import com.brirotix.support.app.widget.SupportTextView;

public final class PhoneFormatInputViewBinding implements ViewBinding {
    public final ImageView clearIcon;
    public final ContentWithSpaceEditText edit;
    public final ImageView hiddenIcon;
    /**
     * Same object as root: bind passes the cast root view into both constructor slots, so layout
     * and getRoot() return one instance.
     */
    public final LinearLayout layout;
    public final SupportTextView titleText;
    private final LinearLayout root;

    private PhoneFormatInputViewBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout layout,
            @NonNull ImageView clearIcon,
            @NonNull ContentWithSpaceEditText edit,
            @NonNull ImageView hiddenIcon,
            @NonNull SupportTextView titleText) {
        this.root = root;
        this.layout = layout;
        this.clearIcon = clearIcon;
        this.edit = edit;
        this.hiddenIcon = hiddenIcon;
        this.titleText = titleText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PhoneFormatInputViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneFormatInputViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; the view is added below so that bind always
        // gets the inflated layout root, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.phone_format_input_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneFormatInputViewBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout throws
        // ClassCastException even when every child exists.
        LinearLayout layout = (LinearLayout) rootView;
        // The four lookups run in a fixed order, and id tracks the current one, so the error
        // message names the first missing child, such as title_tv when the other three are
        // present.
        int id = R.id.clear_iv;
        ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
        if (clearIcon != null) {
            id = R.id.edit;
            ContentWithSpaceEditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit != null) {
                id = R.id.hidden_iv;
                ImageView hiddenIcon = ViewBindings.findChildViewById(rootView, id);
                if (hiddenIcon != null) {
                    id = R.id.title_tv;
                    SupportTextView titleText = ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        return new PhoneFormatInputViewBinding(layout, layout, clearIcon, edit, hiddenIcon, titleText);
                    }
                }
            }
        }
        // Only reached after a null lookup; the message carries the full resource name of that id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
