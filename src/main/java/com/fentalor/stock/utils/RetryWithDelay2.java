/*
 * Shaped as an RxJava retryWhen handler: each upstream error becomes a timer of delayMillis whose
 * emission triggers a resubscription, until more than maxRetries errors have been seen and the
 * error is passed downstream instead.
 */
package com.fentalor.stock.utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.Function;

import java.util.concurrent.TimeUnit;

public class RetryWithDelay2 implements Function<Observable<Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int delayMillis;
    /**
     * Counts errors for the life of this instance; each call to retryOrError adds one and nothing
     * resets it.
     */
    private int retryCount;

    public RetryWithDelay2(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
    }

    // Retries after a delay until the limit is reached, then passes the error on
    private ObservableSource<?> retryOrError(Throwable throwable) {
        // With maxRetries 3, errors one to three each wait delayMillis and retry; the fourth
        // reaches Observable.error.
        if (++retryCount <= maxRetries) {
            return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }

    // applyRetry method that takes Observable<Throwable> and returns Observable<?>
    public Observable<?> applyRetry(Observable<Throwable> attempts) {
        // flatMap keeps one retry decision per emitted error, in arrival order.
        return attempts.flatMap(this::retryOrError);
    }

    @Override
    public Observable<?> apply(Observable<Throwable> throwableObservable) {
        return applyRetry(throwableObservable);
    }
}
