/*
 * SingleObserver base with empty callbacks, onError included, so errors are dropped silently and
 * subclasses override only what they need.
 */
package com.yx.basic.common.rx;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class SingleNextObserver<T> implements SingleObserver<T> {
    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onSuccess(T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {

    }
}
