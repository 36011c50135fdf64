/*
 * Binds the four speed-option text views of the layout_speed layout to typed fields. inflate adds
 * the layout's content straight into the given parent and then calls bind on that same parent, so
 * the parent becomes the binding's root. bind looks each ID up in a fixed order and either returns
 * a binding with every field filled or throws; it never returns a partial one.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutSpeedBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind. After inflate, this is the caller's parent, not a
     * newly created view.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final TextView speedX05;
    @NonNull
    public final TextView speedX1;
    @NonNull
    public final TextView speedX15;
    @NonNull
    public final TextView speedX2;

    private LayoutSpeedBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = view;
        this.speedX05 = textView;
        this.speedX1 = textView2;
        this.speedX15 = textView3;
        this.speedX2 = textView4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutSpeedBinding bind(@NonNull View view) {
        // i always holds the ID currently being looked up, so the exception below names the first
        // view that was not found. For example, if speed_x1_5 is absent, i is R.id.speed_x1_5 when
        // the chain falls through.
        int i = R.id.speed_x0_5;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.speed_x1;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.speed_x1_5;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    i = R.id.speed_x2;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView4 != null) {
                        return new LayoutSpeedBinding(view, textView, textView2, textView3, textView4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutSpeedBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // The parent is required because the two-argument inflate attaches the layout to it, and
        // the binding is then built from it. A null parent ends in a NullPointerException with the
        // message parent.
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.layout_speed, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }
}
