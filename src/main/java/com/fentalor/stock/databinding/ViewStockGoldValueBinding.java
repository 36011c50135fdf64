/*
 * Gives typed access to a close ImageView and a MarqueeView inside the view_stock_gold_value
 * layout. inflate adds that layout's views to the supplied parent and binds the parent. bind
 * searches the parent's children for marquee_close_iv and then marquee_view. If either is absent
 * it throws, naming that id, so a returned binding always has both fields set.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gongwen.marqueen.MarqueeView;
import com.fentalor.stock.R;

public final class ViewStockGoldValueBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView marqueeCloseIv;

    /**
     * Must be a MarqueeView or a subclass from the com.gongwen.marqueen library. A view of another
     * class under marquee_view fails in bind with ClassCastException.
     */
    @NonNull
    public final MarqueeView marqueeView;

    private ViewStockGoldValueBinding(@NonNull View rootView, @NonNull ImageView marqueeCloseIv,
            @NonNull MarqueeView marqueeView) {
        this.rootView = rootView;
        this.marqueeCloseIv = marqueeCloseIv;
        this.marqueeView = marqueeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockGoldValueBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.marquee_close_iv;
            ImageView marqueeCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (marqueeCloseIv == null) {
                break missingId;
            }

            id = R.id.marquee_view;
            MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            return new ViewStockGoldValueBinding(rootView, marqueeCloseIv, marqueeView);
        }
        // If marquee_close_iv is absent, marquee_view is never looked up and the message names
        // marquee_close_iv.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewStockGoldValueBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_stock_gold_value, parent);
        return bind(parent);
    }
}
