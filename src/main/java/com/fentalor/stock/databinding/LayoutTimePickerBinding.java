/*
 * Binds layout_time_picker, a LinearLayout holding two WheelVerticalView wheels stored as
 * hourWheel and minuteWheel. inflate builds the tree and passes it to bind. bind finds the wheels
 * by wheel_hour and then wheel_minute, and throws naming the first one that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.fentalor.stock.R;

public final class LayoutTimePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names reverse the ID words: hourWheel comes from wheel_hour and minuteWheel from
     * wheel_minute, so search by the ID when tracing a field back to the layout.
     */
    @NonNull
    public final WheelVerticalView hourWheel;

    @NonNull
    public final WheelVerticalView minuteWheel;

    private LayoutTimePickerBinding(@NonNull LinearLayout rootView,
                                    @NonNull WheelVerticalView hourWheel, @NonNull WheelVerticalView minuteWheel) {
        this.rootView = rootView;
        this.hourWheel = hourWheel;
        this.minuteWheel = minuteWheel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the addView below does it, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTimePickerBinding bind(@NonNull View rootView) {
        // id keeps its value past the break, so it names whichever wheel lookup failed.
        int id;
        missingId:
        {
            // If wheel_hour is missing, the message names it and wheel_minute is never looked up.
            id = R.id.wheel_hour;
            WheelVerticalView hourWheel = ViewBindings.findChildViewById(rootView, id);
            if (hourWheel == null) {
                break missingId;
            }

            id = R.id.wheel_minute;
            WheelVerticalView minuteWheel = ViewBindings.findChildViewById(rootView, id);
            if (minuteWheel == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutTimePickerBinding((LinearLayout) rootView, hourWheel, minuteWheel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
