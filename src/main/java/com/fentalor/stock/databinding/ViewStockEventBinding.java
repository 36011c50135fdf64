/*
 * Gives typed access to three views of the view_stock_event layout: two ImageViews and a
 * MarqueeView from the com.gongwen.marqueen library. inflate adds the layout's views to the given
 * parent and passes that parent to bind. bind looks each id up in turn and builds the binding only
 * if all three are present; otherwise it throws, naming the first absent id.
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

public final class ViewStockEventBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView eventCloseIv;

    /**
     * The view under marquee_stock_event must be a MarqueeView or a subclass. Any other class
     * fails the cast inside bind with ClassCastException.
     */
    @NonNull
    public final MarqueeView marqueeStockEvent;

    @NonNull
    public final ImageView stockEventIc;

    private ViewStockEventBinding(@NonNull View rootView, @NonNull ImageView eventCloseIv,
            @NonNull MarqueeView marqueeStockEvent, @NonNull ImageView stockEventIc) {
        this.rootView = rootView;
        this.eventCloseIv = eventCloseIv;
        this.marqueeStockEvent = marqueeStockEvent;
        this.stockEventIc = stockEventIc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStockEventBinding bind(@NonNull View rootView) {
        int id;
        // Example: if event_close_iv is found but marquee_stock_event is not, the break leaves id
        // at R.id.marquee_stock_event, and stock_event_ic is never looked up.
        missingId: {
            id = R.id.event_close_iv;
            ImageView eventCloseIv = ViewBindings.findChildViewById(rootView, id);
            if (eventCloseIv == null) {
                break missingId;
            }

            id = R.id.marquee_stock_event;
            MarqueeView marqueeStockEvent = ViewBindings.findChildViewById(rootView, id);
            if (marqueeStockEvent == null) {
                break missingId;
            }

            id = R.id.stock_event_ic;
            ImageView stockEventIc = ViewBindings.findChildViewById(rootView, id);
            if (stockEventIc == null) {
                break missingId;
            }

            return new ViewStockEventBinding(rootView, eventCloseIv, marqueeStockEvent, stockEventIc);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ViewStockEventBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Rejects null before inflation, because the @NonNull annotation is not checked at run
        // time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_stock_event, parent);
        return bind(parent);
    }
}
