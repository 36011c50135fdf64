/*
 * Base class for state panels that replace each other inside one parent: the constructor inflates
 * the subclass layout without attaching it, and show swaps it in.
 */
package com.fentalor.stock.module.quote.search.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yx.basic.base.BaseApplication;

public abstract class BaseStateView {

    protected ViewGroup parent;
    protected View contentView;

    public BaseStateView(ViewGroup parent) {
        this.parent = parent;
        contentView = LayoutInflater.from(BaseApplication.get())
            .inflate(getLayoutRes(), parent, false);
        // initViews runs inside the super constructor, so fields that a subclass assigns in its
        // own constructor are still unset at this point.
        initViews();
    }

    abstract int getLayoutRes();

    abstract void initViews();

    public final void show() {
        // Clears every existing child first, so only this panel stays in the parent.
        parent.removeAllViews();
        parent.addView(contentView);
    }
}
