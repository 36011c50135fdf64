/*
 * Gives typed access to the views of the activity_end_order_password layout, which has a
 * ConstraintLayout as its root. Either inflate method builds the view tree and passes its root to
 * bind. bind looks up nine child views by ID in a fixed order and stores them in final fields, and
 * getRoot returns the root container. The references are resolved once, when the binding is built,
 * so if a layout edit removes or retypes one of these IDs, bind fails at runtime instead of
 * returning a partial binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityEndOrderPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView languageSettings;

    @NonNull
    public final TextView languageTip;

    @NonNull
    public final LinearLayout layoutBottom;

    @NonNull
    public final RelativeLayout layoutSettings;

    @NonNull
    public final TextView lockTip2;

    @NonNull
    public final TextView lockTip3;

    @NonNull
    public final TextView promptTips;

    /**
     * This view is looked up under the ID tb_title rather than an ID matching the field name, so
     * renaming that ID in the layout must be mirrored in bind.
     */
    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSet;

    private ActivityEndOrderPasswordBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView languageSettings,
            @NonNull TextView languageTip,
            @NonNull LinearLayout layoutBottom,
            @NonNull RelativeLayout layoutSettings,
            @NonNull TextView lockTip2,
            @NonNull TextView lockTip3,
            @NonNull TextView promptTips,
            @NonNull TitleBar titleBar,
            @NonNull TextView tvSet
    ) {
        this.rootLayout = rootLayout;
        this.languageSettings = languageSettings;
        this.languageTip = languageTip;
        this.layoutBottom = layoutBottom;
        this.layoutSettings = layoutSettings;
        this.lockTip2 = lockTip2;
        this.lockTip3 = lockTip3;
        this.promptTips = promptTips;
        this.titleBar = titleBar;
        this.tvSet = tvSet;
    }

    @NonNull
    public static ActivityEndOrderPasswordBinding bind(@NonNull View rootView) {
        // viewId is reassigned before each lookup, so when a lookup returns null and control falls
        // out of the nested ifs, it still holds the missing view's ID. For example, if lock_tip3
        // is absent, the first five lookups succeed and viewId ends as R.id.lock_tip3. The
        // exception then reads "Missing required view with ID: " followed by a resource name of
        // the form package:id/lock_tip3.
        int viewId = R.id.language_settings;
        TextView languageSettings = ViewBindings.findChildViewById(rootView, viewId);
        if (languageSettings != null) {
            viewId = R.id.language_tip;
            TextView languageTip = ViewBindings.findChildViewById(rootView, viewId);
            if (languageTip != null) {
                viewId = R.id.layout_bottom;
                LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, viewId);
                if (layoutBottom != null) {
                    viewId = R.id.layout_settings;
                    RelativeLayout layoutSettings = ViewBindings.findChildViewById(rootView, viewId);
                    if (layoutSettings != null) {
                        viewId = R.id.lock_tip2;
                        TextView lockTip2 = ViewBindings.findChildViewById(rootView, viewId);
                        if (lockTip2 != null) {
                            viewId = R.id.lock_tip3;
                            TextView lockTip3 = ViewBindings.findChildViewById(rootView, viewId);
                            if (lockTip3 != null) {
                                viewId = R.id.prompt_tips;
                                TextView promptTips = ViewBindings.findChildViewById(rootView, viewId);
                                if (promptTips != null) {
                                    viewId = R.id.tb_title;
                                    TitleBar titleBar = ViewBindings.findChildViewById(rootView, viewId);
                                    if (titleBar != null) {
                                        viewId = R.id.tv_set;
                                        TextView tvSet = ViewBindings.findChildViewById(rootView, viewId);
                                        if (tvSet != null) {
                                            // The cast assumes the layout's top element is a
                                            // ConstraintLayout; any other root type fails here
                                            // with ClassCastException, even when every child was
                                            // found.
                                            return new ActivityEndOrderPasswordBinding((ConstraintLayout) rootView, languageSettings, languageTip, layoutBottom, layoutSettings, lockTip2, lockTip3, promptTips, titleBar, tvSet);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only after some lookup returned null. The ID is turned into its
        // resource name for the message, and no binding is returned.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityEndOrderPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEndOrderPasswordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing the parent while inflating with attachToParent false lets the parent supply
        // layout parameters, and the returned view is the layout's own root; attaching is done by
        // hand below. A true attachToParent needs a non-null parent, because addView is called on
        // it.
        View root = inflater.inflate(R.layout.activity_end_order_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached when bind runs, so a missing ID throws after the view has
        // been added to the parent.
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
