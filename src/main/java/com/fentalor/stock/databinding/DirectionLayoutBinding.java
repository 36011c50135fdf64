package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * A view binding class for the direction_layout layout file.
 * This class is used to bind the views in the layout to the Java code.
 */
public final class DirectionLayoutBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    public final RadioButton buyRadio;
    /**
     * This field refers to the root view itself, not a child, so it is the same object getRoot
     * returns.
     */
    public final LinearLayout container;
    public final RadioGroup directionGroup;
    public final RadioButton sellRadio;

    private DirectionLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull RadioButton directionBuyRb,
            @NonNull LinearLayout directionDrawView,
            @NonNull RadioGroup directionRg,
            @NonNull RadioButton directionSellRb
    ) {
        this.rootLayout = rootView;
        this.buyRadio = directionBuyRb;
        this.container = directionDrawView;
        this.directionGroup = directionRg;
        this.sellRadio = directionSellRb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a DirectionLayoutBinding object from the given LayoutInflater instance.
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A DirectionLayoutBinding instance.
     */
    @NonNull
    public static DirectionLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the view hierarchy described in the specified layout resource and attaches
     * it to the given parent ViewGroup if attachToParent is true.
     *      
     * @param inflater       The LayoutInflater instance used to inflate the layout.
     * @param parent         The parent ViewGroup to attach the inflated layout to.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup.
     * @return A DirectionLayoutBinding instance.
     */
    @NonNull
    public static DirectionLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is false so the root comes back for bind, which casts it to LinearLayout.
        View root = inflater.inflate(R.layout.direction_layout, parent, false);
        // Passing true with a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given rootView to a new DirectionLayoutBinding object.
     *
     * @param rootView The root View of the inflated hierarchy.
     * @return The ViewBinding object that contains references to the bound views.
     */
    @NonNull
    public static DirectionLayoutBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // On a break id still holds the id of the first view not found, which the message uses.
        missingId:
        {
            id = R.id.direction_buy_rb;
            RadioButton directionBuyRb = ViewBindings.findChildViewById(rootView, id);
            if (directionBuyRb == null) {
                break missingId;
            }

            // No lookup here: the root doubles as this view, so a non-LinearLayout root throws
            // ClassCastException at this point.
            LinearLayout directionDrawView = (LinearLayout) rootView;

            id = R.id.direction_rg;
            RadioGroup directionRg = ViewBindings.findChildViewById(rootView, id);
            if (directionRg == null) {
                break missingId;
            }

            id = R.id.direction_sell_rb;
            RadioButton directionSellRb = ViewBindings.findChildViewById(rootView, id);
            if (directionSellRb == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as the container field.
            return new DirectionLayoutBinding((LinearLayout) rootView, directionBuyRb, directionDrawView, directionRg,
                    directionSellRb);
        }
        // Only views found by id can be missing; the root-based field never causes this error.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
