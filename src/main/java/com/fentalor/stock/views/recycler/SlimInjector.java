package com.fentalor.stock.views.recycler;

import com.fentalor.stock.views.recycler.inject.IViewInjector;

/**
 * Binds a data item of type T to the row registered for it in a SlimAdapter.
 */
public interface SlimInjector<T> {
    void onInject(T data, IViewInjector injector);
}
