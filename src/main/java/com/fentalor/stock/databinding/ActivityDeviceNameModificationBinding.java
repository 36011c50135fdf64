/*
 * Binds the device name modification layout, R.layout.activity_device_name_modification, exposing
 * an ImageView (closeIv), an EditText (deviceNameInput) and a TitleBar under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind looks the three children up by id in the
 * order close_iv, device_name_input, title_bar, and throws naming the first one missing unless all
 * are found.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityDeviceNameModificationBinding implements ViewBinding {
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final EditText deviceNameInput;
    /**
     * Private although declared among the public fields. It is the LinearLayout passed to bind and
     * is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;

    private ActivityDeviceNameModificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv, @NonNull EditText deviceNameInput, @NonNull TitleBar titleBar) {
        this.rootLayout = rootView;
        this.closeIv = closeIv;
        this.deviceNameInput = deviceNameInput;
        this.titleBar = titleBar;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static ActivityDeviceNameModificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityDeviceNameModificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated root rather than the parent; a
        // non-null viewGroup is needed when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.activity_device_name_modification, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityDeviceNameModificationBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. For example, if device_name_input were absent, the
        // throw would name it, and title_bar would never be searched.
        int id = R.id.close_iv;
        ImageView closeIv = (ImageView) ViewBindings.findChildViewById(view, id);
        if (closeIv != null) {
            id = R.id.device_name_input;
            EditText deviceNameInput = (EditText) ViewBindings.findChildViewById(view, id);
            if (deviceNameInput != null) {
                id = R.id.title_bar;
                TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, id);
                if (titleBar != null) {
                    // The root is cast to LinearLayout only here, after all three children are
                    // found.
                    return new ActivityDeviceNameModificationBinding((LinearLayout) view, closeIv, deviceNameInput, titleBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
