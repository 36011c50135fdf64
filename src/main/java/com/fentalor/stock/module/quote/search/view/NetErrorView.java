/*
 * Network-error panel whose reload button runs the given Runnable, but only when
 * ClickThrottle.tryAcquire allows it.
 */
package com.fentalor.stock.module.quote.search.view;

import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ClickThrottle;

public class NetErrorView extends BaseStateView {

    private Runnable retryListener;

    public NetErrorView(ViewGroup parent, Runnable listener) {
        super(parent);
        // Assigned after the super constructor has already called initViews; the click handler
        // reads it later.
        retryListener = listener;
    }

    @Override
    void initViews() {
        contentView.findViewById(R.id.tv_reload).setOnClickListener(v -> {
            onRetryClick(v);
        });
    }

    private void onRetryClick(View v) {
        // If tryAcquire returns false, the tap is dropped and the listener is not run.
        if (ClickThrottle.tryAcquire()) {
            if (retryListener != null) {
                retryListener.run();
            }
        }
    }

    @Override
    int getLayoutRes() {
        return R.layout.view_net_error;
    }
}
