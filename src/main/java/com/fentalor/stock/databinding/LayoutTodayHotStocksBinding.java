/*
 * Binds layout_today_hot_stocks into one holder of ten public final view fields. The
 * ConstraintLayout root holds title, date and more text views, a RadioGroup with three
 * RadioButtons, a RecyclerView, an indicator container and a click view. Both inflate overloads
 * call bind, which resolves the ten IDs in a fixed order and stops at the first one missing. The
 * constructor takes the cast root plus the ten views in the order they are found, and getRoot
 * hands back the root for placing on screen.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutTodayHotStocksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * clickView is typed as a plain View, so that child may be any View subclass.
     */
    @NonNull
    public final View clickView;

    @NonNull
    public final LinearLayout containerIndicator;

    /**
     * The three RadioButtons are bound as separate fields alongside radioGroup. bind does not
     * check that they sit inside the group, only that each ID is found under the root.
     */
    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioHk;

    @NonNull
    public final RadioButton radioHs;

    @NonNull
    public final RadioButton radioUs;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textMore;

    @NonNull
    public final TextView textTitle;

    private LayoutTodayHotStocksBinding(@NonNull ConstraintLayout rootView, @NonNull View clickView,
                                        @NonNull LinearLayout containerIndicator, @NonNull RadioGroup radioGroup,
                                        @NonNull RadioButton radioHk, @NonNull RadioButton radioHs, @NonNull RadioButton radioUs,
                                        @NonNull RecyclerView recyclerView, @NonNull TextView textDate, @NonNull TextView textMore,
                                        @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.clickView = clickView;
        this.containerIndicator = containerIndicator;
        this.radioGroup = radioGroup;
        this.radioHk = radioHk;
        this.radioHs = radioHs;
        this.radioUs = radioUs;
        this.recyclerView = recyclerView;
        this.textDate = textDate;
        this.textMore = textMore;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTodayHotStocksBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach return a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTodayHotStocksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; attaching is left to the addView below, so the
        // root is added at most once.
        View root = inflater.inflate(R.layout.layout_today_hot_stocks, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTodayHotStocksBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup returned null.
        int id;
        missingId:
        {
            // Order matters only for the error. With click_view present but both radio_hs and
            // text_date missing, id is last set to radio_hs, so the message names radio_hs.
            id = R.id.click_view;
            View clickView = ViewBindings.findChildViewById(rootView, id);
            if (clickView == null) {
                break missingId;
            }

            id = R.id.container_indicator;
            LinearLayout containerIndicator = ViewBindings.findChildViewById(rootView, id);
            if (containerIndicator == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            // Each radio ID is looked up from the root rather than through radioGroup.
            id = R.id.radio_hk;
            RadioButton radioHk = ViewBindings.findChildViewById(rootView, id);
            if (radioHk == null) {
                break missingId;
            }

            id = R.id.radio_hs;
            RadioButton radioHs = ViewBindings.findChildViewById(rootView, id);
            if (radioHs == null) {
                break missingId;
            }

            id = R.id.radio_us;
            RadioButton radioUs = ViewBindings.findChildViewById(rootView, id);
            if (radioUs == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_more;
            TextView textMore = ViewBindings.findChildViewById(rootView, id);
            if (textMore == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Several share a type,
            // such as the three RadioButtons and the three TextViews, so a swap would still
            // compile but bind the wrong views.
            return new LayoutTodayHotStocksBinding((ConstraintLayout) rootView, clickView,
                    containerIndicator, radioGroup, radioHk, radioHs, radioUs,
                    recyclerView, textDate, textMore, textTitle);
        }
        // getResourceName turns the numeric ID back into its package:id/name form, so the
        // exception names the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
