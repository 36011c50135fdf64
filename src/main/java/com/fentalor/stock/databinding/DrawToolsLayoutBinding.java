package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.ColorCircleView;
import com.fentalor.stock.module.quote.stockquote.views.LineStyleView;

/**
 * A view binding class for the draw_tools_layout layout file.
 * This class is used to bind the views in the layout to the Java code.
 */
public final class DrawToolsLayoutBinding implements ViewBinding {

    private final LinearLayout rootLayout;

    public final ColorCircleView colorSelector;
    public final ImageView deleteIcon;
    public final View divider;
    public final ImageView dragIcon;
    /**
     * This container is the root view itself, so it and getRoot refer to one object.
     */
    public final LinearLayout container;
    public final ImageView editTextIcon;
    /**
     * strokeStyle and lineTypeStyle share a type; the constructor order alone decides which id
     * fills which field.
     */
    public final LineStyleView strokeStyle;
    public final LineStyleView lineTypeStyle;
    public final ImageView lockIcon;
    public final ImageView magnetIcon;

    private DrawToolsLayoutBinding(
            @NonNull LinearLayout rootView,
            @NonNull ColorCircleView colorSelector,
            @NonNull ImageView deleteIv,
            @NonNull View divider,
            @NonNull ImageView dragIv,
            @NonNull LinearLayout llTool,
            @NonNull ImageView editTextIv,
            @NonNull LineStyleView strokeView,
            @NonNull LineStyleView typeView,
            @NonNull ImageView lockIv,
            @NonNull ImageView magnetIv
    ) {
        this.rootLayout = rootView;
        this.colorSelector = colorSelector;
        this.deleteIcon = deleteIv;
        this.divider = divider;
        this.dragIcon = dragIv;
        this.container = llTool;
        this.editTextIcon = editTextIv;
        this.strokeStyle = strokeView;
        this.lineTypeStyle = typeView;
        this.lockIcon = lockIv;
        this.magnetIcon = magnetIv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates a DrawToolsLayoutBinding object from the given LayoutInflater instance.
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @return A DrawToolsLayoutBinding instance.
     */
    @NonNull
    public static DrawToolsLayoutBinding inflate(
            @NonNull LayoutInflater inflater
    ) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a DrawToolsLayoutBinding object from the given LayoutInflater instance
     * and attaches it to the parent if attachToParent is true.
     *
     * @param inflater The LayoutInflater instance used to inflate the layout.
     * @param parent The parent ViewGroup to attach the inflated layout to, if specified.
     * @param attachToParent Whether to attach the inflated layout to the parent ViewGroup or not.
     * @return A DrawToolsLayoutBinding instance.
     */
    @NonNull
    public static DrawToolsLayoutBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The root is returned because attach is false, so bind can cast it to LinearLayout and
        // search it.
        View root = inflater.inflate(R.layout.draw_tools_layout, parent, false);
        // A null parent with true throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the views in the given view hierarchy to a new DrawToolsLayoutBinding object.
     *
     * @param rootView The root view of the hierarchy from which to bind the views.
     * @return A DrawToolsLayoutBinding instance containing references to the bound views.
     */
    @NonNull
    public static DrawToolsLayoutBinding bind(
            @NonNull View rootView
    ) {
        int id;
        // The block breaks at the first null lookup with id naming that view.
        missingId:
        {
            id = R.id.color_selector;
            ColorCircleView colorSelector = ViewBindings.findChildViewById(rootView, id);
            if (colorSelector == null) {
                break missingId;
            }

            id = R.id.delete_iv;
            ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
            if (deleteIv == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.drag_iv;
            ImageView dragIv = ViewBindings.findChildViewById(rootView, id);
            if (dragIv == null) {
                break missingId;
            }

            // No lookup for the root: it is reused as the container field and the cast fails if
            // its type changes.
            LinearLayout llTool = (LinearLayout) rootView;

            id = R.id.edit_text_iv;
            ImageView editTextIv = ViewBindings.findChildViewById(rootView, id);
            if (editTextIv == null) {
                break missingId;
            }

            // line_stroke feeds the strokeStyle field and line_type feeds lineTypeStyle; both are
            // LineStyleView, so a swap would not be caught.
            id = R.id.line_stroke;
            LineStyleView lineStroke = ViewBindings.findChildViewById(rootView, id);
            if (lineStroke == null) {
                break missingId;
            }

            id = R.id.line_type;
            LineStyleView lineType = ViewBindings.findChildViewById(rootView, id);
            if (lineType == null) {
                break missingId;
            }

            id = R.id.lock_iv;
            ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
            if (lockIv == null) {
                break missingId;
            }

            id = R.id.magnet_iv;
            ImageView magnetIv = ViewBindings.findChildViewById(rootView, id);
            if (magnetIv == null) {
                break missingId;
            }

            // The argument order must match the constructor, as several views share a type and a
            // swap still compiles.
            return new DrawToolsLayoutBinding((LinearLayout) rootView, colorSelector, deleteIv, divider, dragIv, llTool,
                    editTextIv, lineStroke, lineType, lockIv, magnetIv);
        }
        // Only the first missing view is reported; later ones are not checked.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
