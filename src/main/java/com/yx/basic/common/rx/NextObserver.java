/*
 * Observer base whose callbacks all do nothing except onError, which logs the throwable under this
 * class's tag, so subclasses override only the callbacks they need.
 */
package com.yx.basic.common.rx;

import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class NextObserver<T> implements Observer<T> {

    private static final String TAG = "NextObserver";

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T o) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        YXLog.e(TAG, e);


    }

    @Override
    public void onComplete() {

    }
}
