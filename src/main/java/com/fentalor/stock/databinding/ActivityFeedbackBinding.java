/*
 * Binds the views of the activity_feedback layout. It either inflates that layout or takes a root
 * that is already inflated, finds seven required child views by id, and keeps them in final fields
 * beside the ScrollView root. Both inflate overloads end in bind, and bind is the only caller of
 * the private constructor, so every instance holds all seven views. A missing view stops
 * construction with a NullPointerException that names its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.PhoneInputView;
import com.fentalor.stock.views.TitleBar;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText adviseEt;

    @NonNull
    public final PhoneInputView contactEt;

    @NonNull
    public final RecyclerView imgRecyclerView;

    @NonNull
    public final TextView inputNumTv;

    @NonNull
    public final Button submitBtn;

    @NonNull
    public final TextView textContactUs;

    @NonNull
    public final TitleBar titleBar;

    private ActivityFeedbackBinding(@NonNull ScrollView rootView, @NonNull EditText adviseEt,
            @NonNull PhoneInputView contactEt, @NonNull RecyclerView imgRecyclerView,
            @NonNull TextView inputNumTv, @NonNull Button submitBtn,
            @NonNull TextView textContactUs, @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.adviseEt = adviseEt;
        this.contactEt = contactEt;
        this.imgRecyclerView = imgRecyclerView;
        this.inputNumTv = inputNumTv;
        this.submitBtn = submitBtn;
        this.textContactUs = textContactUs;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and comes back
     * detached.
     */
    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params that fit it. Attaching
        // stays false here and is done by hand below, so attachToParent true needs a non-null
        // parent or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the first missing view can be named.
        int id;
        // Lookups run in this fixed order, and the first null ends the block. For example, with
        // advise_et found but contact_et absent, id still equals R.id.contact_et at the break, so
        // the message names contact_et and the remaining five are never searched.
        missingId: {
            id = R.id.advise_et;
            EditText adviseEt = ViewBindings.findChildViewById(rootView, id);
            if (adviseEt == null) {
                break missingId;
            }

            id = R.id.contact_et;
            PhoneInputView contactEt = ViewBindings.findChildViewById(rootView, id);
            if (contactEt == null) {
                break missingId;
            }

            id = R.id.img_recycler_view;
            RecyclerView imgRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (imgRecyclerView == null) {
                break missingId;
            }

            id = R.id.input_num_tv;
            TextView inputNumTv = ViewBindings.findChildViewById(rootView, id);
            if (inputNumTv == null) {
                break missingId;
            }

            id = R.id.submit_btn;
            Button submitBtn = ViewBindings.findChildViewById(rootView, id);
            if (submitBtn == null) {
                break missingId;
            }

            id = R.id.text_contact_us;
            TextView textContactUs = ViewBindings.findChildViewById(rootView, id);
            if (textContactUs == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast requires the root to be a ScrollView; any other root type fails here with a
            // ClassCastException, even when every child was found.
            return new ActivityFeedbackBinding((ScrollView) rootView, adviseEt, contactEt,
                    imgRecyclerView, inputNumTv, submitBtn, textContactUs, titleBar);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
