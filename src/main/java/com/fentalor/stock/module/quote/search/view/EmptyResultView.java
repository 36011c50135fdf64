/*
 * Empty-result panel whose reload button runs the given Runnable.
 */
package com.fentalor.stock.module.quote.search.view;

import android.view.View;
import android.view.ViewGroup;

import com.fentalor.stock.R;

public class EmptyResultView extends BaseStateView {

    private Runnable retryListener;

    public EmptyResultView(ViewGroup parent, Runnable listener) {
        super(parent);
        // Set after initViews has already run. The click handler reads this field at click time,
        // so the listener is still picked up.
        this.retryListener = listener;
    }

    @Override
    int getLayoutRes() {
        return R.layout.view_result_empty;
    }

    @Override
    public void initViews() {
        contentView.findViewById(R.id.tv_reload).setOnClickListener(v -> {
            onRetryClick(v);
        });
    }

    private void onRetryClick(View v) {
        // Tolerates a null listener, so a tap then does nothing.
        if (retryListener != null) {
            retryListener.run();
        }
    }
}
