/*
 * Binds the new_stock_center_no_recommend layout to typed fields: a ConstraintLayout root holding
 * two Guideline helpers, six TextViews and three plain Views. Callers either inflate, which builds
 * the hierarchy and passes its root to bind, or call bind on a root they already hold. bind
 * resolves every child by ID before it calls the private constructor, so any instance it returns
 * has all eleven child fields set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NewStockCenterNoRecommendBinding implements ViewBinding {
    /**
     * The top of the inflated hierarchy, handed out only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guidelines draw nothing; these references let callers read or change the positions other
     * children are constrained to.
     */
    @NonNull
    public final Guideline lineOne;

    @NonNull
    public final Guideline lineTwo;

    @NonNull
    public final TextView titleList;

    @NonNull
    public final TextView titleSigned;

    @NonNull
    public final TextView titleSubscribing;

    /**
     * vListed, vSigned and vSubscribing are typed as plain View, so any view class carrying these
     * IDs satisfies the lookup.
     */
    @NonNull
    public final View vListed;

    @NonNull
    public final View vSigned;

    @NonNull
    public final View vSubscribing;

    @NonNull
    public final TextView valueList;

    @NonNull
    public final TextView valueProcess;

    @NonNull
    public final TextView valueSigned;

    /**
     * Private, so instances come only through bind, after every reference has been checked for
     * null.
     */
    private NewStockCenterNoRecommendBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline lineOne, @NonNull Guideline lineTwo, @NonNull TextView titleList,
            @NonNull TextView titleSigned, @NonNull TextView titleSubscribing,
            @NonNull View vListed, @NonNull View vSigned, @NonNull View vSubscribing,
            @NonNull TextView valueList, @NonNull TextView valueProcess,
            @NonNull TextView valueSigned) {
        this.rootView = rootView;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.titleList = titleList;
        this.titleSigned = titleSigned;
        this.titleSubscribing = titleSubscribing;
        this.vListed = vListed;
        this.vSigned = vSigned;
        this.vSubscribing = vSubscribing;
        this.valueList = valueList;
        this.valueProcess = valueProcess;
        this.valueSigned = valueSigned;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * unattached until the caller adds it somewhere.
     */
    @NonNull
    public static NewStockCenterNoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewStockCenterNoRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachToRoot stays false so the call returns the layout's own root, which bind casts,
        // rather than the parent.
        View root = inflater.inflate(R.layout.new_stock_center_no_recommend, parent, false);
        // Attachment happens here, after inflation; when attachToParent is true, parent must be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewStockCenterNoRecommendBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds its ID.
        int id;
        missingId: {
            // IDs are checked in field order. Example: if value_process is absent but the nine
            // views before it exist, the tenth lookup breaks out and the message names
            // value_process.
            id = R.id.line_one;
            Guideline lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            Guideline lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            id = R.id.title_list;
            TextView titleList = ViewBindings.findChildViewById(rootView, id);
            if (titleList == null) {
                break missingId;
            }

            id = R.id.title_signed;
            TextView titleSigned = ViewBindings.findChildViewById(rootView, id);
            if (titleSigned == null) {
                break missingId;
            }

            id = R.id.title_subscribing;
            TextView titleSubscribing = ViewBindings.findChildViewById(rootView, id);
            if (titleSubscribing == null) {
                break missingId;
            }

            id = R.id.v_listed;
            View vListed = ViewBindings.findChildViewById(rootView, id);
            if (vListed == null) {
                break missingId;
            }

            id = R.id.v_signed;
            View vSigned = ViewBindings.findChildViewById(rootView, id);
            if (vSigned == null) {
                break missingId;
            }

            id = R.id.v_subscribing;
            View vSubscribing = ViewBindings.findChildViewById(rootView, id);
            if (vSubscribing == null) {
                break missingId;
            }

            id = R.id.value_list;
            TextView valueList = ViewBindings.findChildViewById(rootView, id);
            if (valueList == null) {
                break missingId;
            }

            id = R.id.value_process;
            TextView valueProcess = ViewBindings.findChildViewById(rootView, id);
            if (valueProcess == null) {
                break missingId;
            }

            id = R.id.value_signed;
            TextView valueSigned = ViewBindings.findChildViewById(rootView, id);
            if (valueSigned == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new NewStockCenterNoRecommendBinding((ConstraintLayout) rootView, lineOne,
                    lineTwo, titleList, titleSigned, titleSubscribing, vListed, vSigned,
                    vSubscribing, valueList, valueProcess, valueSigned);
        }
        // Turns the numeric ID into its full resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
