/*
 * Retry handler of the shape that retryWhen takes: each upstream error waits retryDelayMillis and
 * then triggers a resubscribe, until maxRetries is used up.
 */
package com.yx.basic.common.rx;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay implements Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;

    private final int retryDelayMillis;

    /**
     * Counts every error this instance sees and is never reset, so subscriptions that share one
     * instance also share its retry budget.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> observable) {
        return observable.flatMap(
                (Function<Throwable, Observable<?>>) throwable -> {

                    // With maxRetries 2, the first and second errors each wait and retry, and the
                    // third error is passed downstream.
                    if (++retryCount <= maxRetries) {
                        return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
                    }

                    return Observable.error(throwable);
                }
        );
    }
}
