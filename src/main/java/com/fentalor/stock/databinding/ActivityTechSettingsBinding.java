/*
 * Holds typed references to the views of the activity_tech_settings layout so callers can reach
 * them without repeated lookups. The inflate overloads inflate that layout and pass the result to
 * bind. bind finds each required child by id and builds the holder only when all eight are
 * present; otherwise it throws with the missing id's resource name. The root must be a
 * LinearLayout because bind casts it, and getRoot hands that root back for use as the content
 * view.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityTechSettingsBinding implements ViewBinding {
    /**
     * The layout root itself; bind never looks it up by id, since it is the view passed in.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descLabel;

    @NonNull
    public final LinearLayout llTechLine;

    @NonNull
    public final LinearLayout llTechSet;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView techDescTv;

    @NonNull
    public final TextView techLineTv;

    @NonNull
    public final TextView techSetTv;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Private so instances only come from bind, which has already checked that no argument is
     * null.
     */
    private ActivityTechSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView descLabel,
                                        @NonNull LinearLayout llTechLine, @NonNull LinearLayout llTechSet,
                                        @NonNull NestedScrollView nestedScrollView, @NonNull TextView techDescTv,
                                        @NonNull TextView techLineTv, @NonNull TextView techSetTv,
                                        @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.descLabel = descLabel;
        this.llTechLine = llTechLine;
        this.llTechSet = llTechSet;
        this.nestedScrollView = nestedScrollView;
        this.techDescTv = techDescTv;
        this.techLineTv = techLineTv;
        this.techSetTv = techSetTv;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller adds getRoot to a container itself.
     */
    @NonNull
    public static ActivityTechSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTechSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout parameters, and it
        // returns the new root rather than the parent, which bind needs.
        View root = inflater.inflate(R.layout.activity_tech_settings, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTechSettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the null check, so breaking out of this block
        // leaves the id of the first missing view for the error message. Lookups run in a fixed
        // order and stop at the first miss.
        missingId: {
            id = R.id.desc_label;
            TextView descLabel = ViewBindings.findChildViewById(rootView, id);
            if (descLabel == null) {
                break missingId;
            }

            id = R.id.ll_tech_line;
            LinearLayout llTechLine = ViewBindings.findChildViewById(rootView, id);
            if (llTechLine == null) {
                break missingId;
            }

            id = R.id.ll_tech_set;
            LinearLayout llTechSet = ViewBindings.findChildViewById(rootView, id);
            if (llTechSet == null) {
                break missingId;
            }

            id = R.id.nested_scroll_view;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.tech_desc_tv;
            TextView techDescTv = ViewBindings.findChildViewById(rootView, id);
            if (techDescTv == null) {
                break missingId;
            }

            id = R.id.tech_line_tv;
            TextView techLineTv = ViewBindings.findChildViewById(rootView, id);
            if (techLineTv == null) {
                break missingId;
            }

            id = R.id.tech_set_tv;
            TextView techSetTv = ViewBindings.findChildViewById(rootView, id);
            if (techSetTv == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The cast assumes the passed view is a LinearLayout and throws ClassCastException
            // otherwise.
            return new ActivityTechSettingsBinding((LinearLayout) rootView, descLabel, llTechLine, llTechSet,
                    nestedScrollView, techDescTv, techLineTv, techSetTv, titleBar);
        }
        // Reached only through a break; turns the numeric id into its resource name so the message
        // names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
