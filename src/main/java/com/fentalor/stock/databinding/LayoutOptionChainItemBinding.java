/*
 * Binds a layout that is inflated straight into a caller-supplied parent and exposes two text
 * views found under it. Unlike the other bindings, the root here is the parent itself, and there
 * is no overload without a parent.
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

public final class LayoutOptionChainItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView titleText;

    private LayoutOptionChainItemBinding(@NonNull View view, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = view;
        this.contentText = textView;
        this.titleText = textView2;
    }

    @NonNull
    public static LayoutOptionChainItemBinding bind(@NonNull View view) {
        // tv_content is looked up before tv_title, and the constructor stores them as contentText
        // and titleText in that same order.
        int i = R.id.tv_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                return new LayoutOptionChainItemBinding(view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutOptionChainItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // This check enforces the @NonNull contract at runtime: a null parent throws
        // NullPointerException with the parameter name instead of failing inside the inflater.
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent, and bind then
            // searches parent, so getRoot returns parent. Calling this twice on the same parent
            // adds the children a second time.
            inflater.inflate(R.layout.layout_option_chain_item, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
