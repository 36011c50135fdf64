/*
 * Gives typed access to the three text views of the item_split_join layout, whose root is a
 * ConstraintLayout. inflate creates the view tree and hands its root to bind. bind finds each text
 * view by ID in a fixed order and either builds the binding or throws, naming the first ID it
 * could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemSplitJoinBinding implements ViewBinding {

    @NonNull
    public final TextView announcementDay;

    @NonNull
    public final TextView effectiveDate;

    @NonNull
    public final TextView programDescription;

    @NonNull
    private final ConstraintLayout rootView;

    private ItemSplitJoinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView announcementDay, @NonNull TextView effectiveDate, @NonNull TextView programDescription) {
        this.rootView = rootView;
        this.announcementDay = announcementDay;
        this.effectiveDate = effectiveDate;
        this.programDescription = programDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSplitJoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because parent.addView is called on
     * it.
     */
    @NonNull
    public static ItemSplitJoinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root for bind, not the
        // parent.
        View root = inflater.inflate(R.layout.item_split_join, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSplitJoinBinding bind(@NonNull View rootView) {
        // id tracks the current lookup for the error message. For example, if tv_announcement_day
        // and tv_effective_date are present but tv_program_description is missing, id equals
        // R.id.tv_program_description when the throw is reached.
        int id = R.id.tv_announcement_day;
        TextView announcementDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_announcement_day);
        if (announcementDay != null) {
            id = R.id.tv_effective_date;
            TextView effectiveDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_effective_date);
            if (effectiveDate != null) {
                id = R.id.tv_program_description;
                TextView programDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_program_description);
                if (programDescription != null) {
                    // The root is cast last, so a root that is not a ConstraintLayout throws
                    // ClassCastException only after all three lookups succeed.
                    return new ItemSplitJoinBinding((ConstraintLayout) rootView, announcementDay, effectiveDate, programDescription);
                }
            }
        }
        // getResourceName expands the int ID into its full package:type/entry name, so the message
        // identifies which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
