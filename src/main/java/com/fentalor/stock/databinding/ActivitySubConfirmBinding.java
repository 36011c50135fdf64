/*
 * Holds typed references to the 29 child views of the activity_sub_confirm layout and to its
 * RelativeLayout root. Three sets of eight numbered views (TextViews, CheckBoxes and
 * LinearLayouts) sit between a bottom LinearLayout and four further views: two TextViews, an
 * EditText and a TitleBar. Each inflate method ends in bind, which looks up every view by id in a
 * fixed order. bind either passes all 29 to the private constructor or throws, naming the first id
 * it could not find. The class only stores the views; it adds no listeners and does not link one
 * set to another.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivitySubConfirmBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * The eight TextViews come from the ids mCheckboxAgreement_1 to mCheckboxAgreement_8. The
     * field names drop the underscore before the digit, which matters when searching the layout
     * for a field's id.
     */
    @NonNull
    public final TextView mCheckboxAgreement1;

    @NonNull
    public final TextView mCheckboxAgreement2;

    @NonNull
    public final TextView mCheckboxAgreement3;

    @NonNull
    public final TextView mCheckboxAgreement4;

    @NonNull
    public final TextView mCheckboxAgreement5;

    @NonNull
    public final TextView mCheckboxAgreement6;

    @NonNull
    public final TextView mCheckboxAgreement7;

    @NonNull
    public final TextView mCheckboxAgreement8;

    /**
     * These eight are CheckBox views, looked up by the ids mCheckboxImage_1 to mCheckboxImage_8.
     * The digit matches the agreement and layout fields with the same number only by naming.
     */
    @NonNull
    public final CheckBox mCheckboxImage1;

    @NonNull
    public final CheckBox mCheckboxImage2;

    @NonNull
    public final CheckBox mCheckboxImage3;

    @NonNull
    public final CheckBox mCheckboxImage4;

    @NonNull
    public final CheckBox mCheckboxImage5;

    @NonNull
    public final CheckBox mCheckboxImage6;

    @NonNull
    public final CheckBox mCheckboxImage7;

    @NonNull
    public final CheckBox mCheckboxImage8;

    /**
     * These eight LinearLayouts come from the ids mCheckboxLayout_1 to mCheckboxLayout_8, again
     * with the underscore dropped in the field name.
     */
    @NonNull
    public final LinearLayout mCheckboxLayout1;

    @NonNull
    public final LinearLayout mCheckboxLayout2;

    @NonNull
    public final LinearLayout mCheckboxLayout3;

    @NonNull
    public final LinearLayout mCheckboxLayout4;

    @NonNull
    public final LinearLayout mCheckboxLayout5;

    @NonNull
    public final LinearLayout mCheckboxLayout6;

    @NonNull
    public final LinearLayout mCheckboxLayout7;

    @NonNull
    public final LinearLayout mCheckboxLayout8;

    /**
     * Its field name is the same as its id, mEcmDeclareTopTv, because that id has no underscore to
     * drop.
     */
    @NonNull
    public final TextView mEcmDeclareTopTv;

    /**
     * Held as an EditText, so callers can read or change its text through this field. The binding
     * itself stores only the view.
     */
    @NonNull
    public final EditText mSignatureEt;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvSubscribeNow;

    /**
     * bind passes the 29 views in the same order as these parameters. Three runs of eight share a
     * type, so swapping, for example, mCheckboxImage2 and mCheckboxImage3 compiles but stores each
     * view under the other's name.
     */
    private ActivitySubConfirmBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llBottom, @NonNull TextView mCheckboxAgreement1,
            @NonNull TextView mCheckboxAgreement2, @NonNull TextView mCheckboxAgreement3,
            @NonNull TextView mCheckboxAgreement4, @NonNull TextView mCheckboxAgreement5,
            @NonNull TextView mCheckboxAgreement6, @NonNull TextView mCheckboxAgreement7,
            @NonNull TextView mCheckboxAgreement8, @NonNull CheckBox mCheckboxImage1,
            @NonNull CheckBox mCheckboxImage2, @NonNull CheckBox mCheckboxImage3,
            @NonNull CheckBox mCheckboxImage4, @NonNull CheckBox mCheckboxImage5,
            @NonNull CheckBox mCheckboxImage6, @NonNull CheckBox mCheckboxImage7,
            @NonNull CheckBox mCheckboxImage8, @NonNull LinearLayout mCheckboxLayout1,
            @NonNull LinearLayout mCheckboxLayout2, @NonNull LinearLayout mCheckboxLayout3,
            @NonNull LinearLayout mCheckboxLayout4, @NonNull LinearLayout mCheckboxLayout5,
            @NonNull LinearLayout mCheckboxLayout6, @NonNull LinearLayout mCheckboxLayout7,
            @NonNull LinearLayout mCheckboxLayout8, @NonNull TextView mEcmDeclareTopTv,
            @NonNull EditText mSignatureEt, @NonNull TitleBar titleBar,
            @NonNull TextView tvSubscribeNow) {
        this.rootView = rootView;
        this.llBottom = llBottom;
        this.mCheckboxAgreement1 = mCheckboxAgreement1;
        this.mCheckboxAgreement2 = mCheckboxAgreement2;
        this.mCheckboxAgreement3 = mCheckboxAgreement3;
        this.mCheckboxAgreement4 = mCheckboxAgreement4;
        this.mCheckboxAgreement5 = mCheckboxAgreement5;
        this.mCheckboxAgreement6 = mCheckboxAgreement6;
        this.mCheckboxAgreement7 = mCheckboxAgreement7;
        this.mCheckboxAgreement8 = mCheckboxAgreement8;
        this.mCheckboxImage1 = mCheckboxImage1;
        this.mCheckboxImage2 = mCheckboxImage2;
        this.mCheckboxImage3 = mCheckboxImage3;
        this.mCheckboxImage4 = mCheckboxImage4;
        this.mCheckboxImage5 = mCheckboxImage5;
        this.mCheckboxImage6 = mCheckboxImage6;
        this.mCheckboxImage7 = mCheckboxImage7;
        this.mCheckboxImage8 = mCheckboxImage8;
        this.mCheckboxLayout1 = mCheckboxLayout1;
        this.mCheckboxLayout2 = mCheckboxLayout2;
        this.mCheckboxLayout3 = mCheckboxLayout3;
        this.mCheckboxLayout4 = mCheckboxLayout4;
        this.mCheckboxLayout5 = mCheckboxLayout5;
        this.mCheckboxLayout6 = mCheckboxLayout6;
        this.mCheckboxLayout7 = mCheckboxLayout7;
        this.mCheckboxLayout8 = mCheckboxLayout8;
        this.mEcmDeclareTopTv = mEcmDeclareTopTv;
        this.mSignatureEt = mSignatureEt;
        this.titleBar = titleBar;
        this.tvSubscribeNow = tvSubscribeNow;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // The RelativeLayout returned here is the same view that bind received as rootView, after
        // the cast.
        return rootView;
    }

    @NonNull
    public static ActivitySubConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes are not applied against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root its layout params but returns the
        // root itself, which bind needs. Adding it to parent happens only when attachToParent is
        // true, and that requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_sub_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view, with id still naming it.
        int id;
        missingId: {
            // The lookup order is alphabetical by field: ll_bottom, the agreements, the images,
            // the layouts and then the rest. If mCheckboxImage_3 and mCheckboxLayout_1 are both
            // absent, the error names mCheckboxImage_3.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // Each of the eight agreement lookups is required. If any one is absent the whole bind
            // fails, so a layout with fewer than eight numbered rows cannot be bound.
            id = R.id.mCheckboxAgreement_1;
            TextView mCheckboxAgreement1 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement1 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_2;
            TextView mCheckboxAgreement2 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement2 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_3;
            TextView mCheckboxAgreement3 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement3 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_4;
            TextView mCheckboxAgreement4 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement4 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_5;
            TextView mCheckboxAgreement5 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement5 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_6;
            TextView mCheckboxAgreement6 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement6 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_7;
            TextView mCheckboxAgreement7 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement7 == null) {
                break missingId;
            }

            id = R.id.mCheckboxAgreement_8;
            TextView mCheckboxAgreement8 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxAgreement8 == null) {
                break missingId;
            }

            // If a view with this id exists but is not a CheckBox or a subclass of one, assigning
            // it here throws ClassCastException. The missing-view message below is not produced in
            // that case.
            id = R.id.mCheckboxImage_1;
            CheckBox mCheckboxImage1 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage1 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_2;
            CheckBox mCheckboxImage2 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage2 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_3;
            CheckBox mCheckboxImage3 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage3 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_4;
            CheckBox mCheckboxImage4 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage4 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_5;
            CheckBox mCheckboxImage5 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage5 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_6;
            CheckBox mCheckboxImage6 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage6 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_7;
            CheckBox mCheckboxImage7 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage7 == null) {
                break missingId;
            }

            id = R.id.mCheckboxImage_8;
            CheckBox mCheckboxImage8 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxImage8 == null) {
                break missingId;
            }

            // The layout lookups follow all sixteen agreement and image lookups, so a missing
            // layout is reported only when those sixteen are all present.
            id = R.id.mCheckboxLayout_1;
            LinearLayout mCheckboxLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout1 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_2;
            LinearLayout mCheckboxLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout2 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_3;
            LinearLayout mCheckboxLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout3 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_4;
            LinearLayout mCheckboxLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout4 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_5;
            LinearLayout mCheckboxLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout5 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_6;
            LinearLayout mCheckboxLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout6 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_7;
            LinearLayout mCheckboxLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout7 == null) {
                break missingId;
            }

            id = R.id.mCheckboxLayout_8;
            LinearLayout mCheckboxLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (mCheckboxLayout8 == null) {
                break missingId;
            }

            // This lookup and the next three have ids with no digit suffix, and each is just as
            // required as the numbered ones.
            id = R.id.mEcmDeclareTopTv;
            TextView mEcmDeclareTopTv = ViewBindings.findChildViewById(rootView, id);
            if (mEcmDeclareTopTv == null) {
                break missingId;
            }

            id = R.id.mSignatureEt;
            // Typed as EditText, so a plain TextView under mSignatureEt would fail with
            // ClassCastException rather than be accepted.
            EditText mSignatureEt = ViewBindings.findChildViewById(rootView, id);
            if (mSignatureEt == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_subscribe_now;
            TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
            if (tvSubscribeNow == null) {
                break missingId;
            }

            // Reached only after all 29 lookups returned a view. The cast throws
            // ClassCastException if the layout's root is not a RelativeLayout.
            return new ActivitySubConfirmBinding((RelativeLayout) rootView, llBottom,
                    mCheckboxAgreement1, mCheckboxAgreement2, mCheckboxAgreement3,
                    mCheckboxAgreement4, mCheckboxAgreement5, mCheckboxAgreement6,
                    mCheckboxAgreement7, mCheckboxAgreement8, mCheckboxImage1, mCheckboxImage2,
                    mCheckboxImage3, mCheckboxImage4, mCheckboxImage5, mCheckboxImage6,
                    mCheckboxImage7, mCheckboxImage8, mCheckboxLayout1, mCheckboxLayout2,
                    mCheckboxLayout3, mCheckboxLayout4, mCheckboxLayout5, mCheckboxLayout6,
                    mCheckboxLayout7, mCheckboxLayout8, mEcmDeclareTopTv, mSignatureEt, titleBar,
                    tvSubscribeNow);
        }
        // Resolves id back to a name of the form package:type/entry, for example one ending in
        // id/mCheckboxLayout_5 when that is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is an unchecked NullPointerException, so inflate and bind declare nothing to
        // catch, and a missing view surfaces at runtime.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
