/*
 * Binds the derivative_item_view layout by inflating its content straight into a parent supplied
 * by the caller, so the binding's root is that parent, not a view created from the layout. The
 * only inflate overload requires the parent, adds the content to it and then binds the parent.
 * bind finds a Guideline, one ImageView and eleven TextViews by ID, and either returns the binding
 * or throws naming the first missing one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DerivativeItemViewBinding implements ViewBinding {
    @NonNull
    public final TextView callPrice;
    @NonNull
    public final TextView code;
    @NonNull
    public final TextView effectGear;
    @NonNull
    public final TextView endDate;
    @NonNull
    public final TextView exercisePrice;
    @NonNull
    public final Guideline guideLine;
    @NonNull
    public final ImageView logo;
    @NonNull
    public final TextView name;
    /**
     * Holds the parent given to inflate, or whatever view was passed to bind, so it is typed as
     * View and no cast is applied.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView type;
    @NonNull
    public final TextView valueCallPrice;
    @NonNull
    public final TextView valueEffectGear;
    @NonNull
    public final TextView valueEndDate;
    @NonNull
    public final TextView valueExercisePrice;

    /**
     * Parameters follow the lookup order in bind rather than the field order, and bind passes them
     * by position.
     */
    private DerivativeItemViewBinding(@NonNull View rootView2, @NonNull Guideline guideLine2, @NonNull ImageView logo2, @NonNull TextView callPrice2, @NonNull TextView code2, @NonNull TextView effectGear2, @NonNull TextView endDate2, @NonNull TextView exercisePrice2, @NonNull TextView name2, @NonNull TextView type2, @NonNull TextView valueCallPrice2, @NonNull TextView valueEffectGear2, @NonNull TextView valueEndDate2, @NonNull TextView valueExercisePrice2) {
        this.rootView = rootView2;
        this.guideLine = guideLine2;
        this.logo = logo2;
        this.callPrice = callPrice2;
        this.code = code2;
        this.effectGear = effectGear2;
        this.endDate = endDate2;
        this.exercisePrice = exercisePrice2;
        this.name = name2;
        this.type = type2;
        this.valueCallPrice = valueCallPrice2;
        this.valueEffectGear = valueEffectGear2;
        this.valueEndDate = valueEndDate2;
        this.valueExercisePrice = valueExercisePrice2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * There is no one-argument overload and no attachToParent flag: the content always goes into
     * the parent, so a parent is mandatory.
     */
    @NonNull
    public static DerivativeItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws a NullPointerException with message "parent" before anything is
        // inflated.
        if (parent != null) {
            // The two-argument inflate attaches the content to parent, since attachToRoot defaults
            // to true when a root is given; its return value is ignored, and parent itself is
            // bound.
            inflater.inflate(R.layout.derivative_item_view, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    /**
     * When called directly, rootView2 must be the view that contains these children, such as the
     * parent used earlier with inflate; it is stored as the root with no cast.
     */
    @NonNull
    public static DerivativeItemViewBinding bind(@NonNull View rootView2) {
        // Thirteen lookups run in the order guide_line, iv_logo, the seven tv_ IDs, then the four
        // value_ IDs, and id follows along. For example, if value_call_price and value_end_date
        // are both missing, the message names value_call_price.
        int id = R.id.guide_line;
        Guideline guideLine2 = (Guideline) ViewBindings.findChildViewById(rootView2, R.id.guide_line);
        if (guideLine2 != null) {
            id = R.id.iv_logo;
            ImageView logo2 = (ImageView) ViewBindings.findChildViewById(rootView2, R.id.iv_logo);
            if (logo2 != null) {
                id = R.id.tv_call_price;
                TextView callPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_call_price);
                if (callPrice2 != null) {
                    id = R.id.tv_code;
                    TextView code2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_code);
                    if (code2 != null) {
                        id = R.id.tv_effect_gear;
                        TextView effectGear2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_effect_gear);
                        if (effectGear2 != null) {
                            id = R.id.tv_end_date;
                            TextView endDate2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_end_date);
                            if (endDate2 != null) {
                                id = R.id.tv_exercise_price;
                                TextView exercisePrice2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_exercise_price);
                                if (exercisePrice2 != null) {
                                    id = R.id.tv_name;
                                    TextView name2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_name);
                                    if (name2 != null) {
                                        id = R.id.tv_type;
                                        TextView type2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.tv_type);
                                        if (type2 != null) {
                                            id = R.id.value_call_price;
                                            TextView valueCallPrice2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.value_call_price);
                                            if (valueCallPrice2 != null) {
                                                id = R.id.value_effect_gear;
                                                TextView valueEffectGear2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.value_effect_gear);
                                                if (valueEffectGear2 != null) {
                                                    id = R.id.value_end_date;
                                                    TextView valueEndDate2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.value_end_date);
                                                    if (valueEndDate2 != null) {
                                                        id = R.id.value_exercise_price;
                                                        TextView valueExercisePrice2 = (TextView) ViewBindings.findChildViewById(rootView2, R.id.value_exercise_price);
                                                        if (valueExercisePrice2 != null) {
                                                            return new DerivativeItemViewBinding(rootView2, guideLine2, logo2, callPrice2, code2, effectGear2, endDate2, exercisePrice2, name2, type2, valueCallPrice2, valueEffectGear2, valueEndDate2, valueExercisePrice2);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its full resource name, so the message names
        // the first view that could not be found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
