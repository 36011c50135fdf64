/*
 * Provides an in-process event bus over a serialized PublishSubject. post hands an event to
 * whoever is subscribed at that moment, and toObservable filters the stream by class. Each
 * subscription's Disposable is held in a CompositeDisposable while it is live, so destroy cuts
 * every open subscription at once. The lifecycle variants add RxLifecycle binding on top of
 * toObservable.
 */
package com.yx.basic.common;

import androidx.annotation.Keep;

import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import com.trello.rxlifecycle4.LifecycleProvider;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

@Keep
public class RxBus implements Destroyable {
    private static final String TAG = "RxBus";

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private final Subject<Object> mBus;

    RxBus() {
        // toSerialized lets post be called from several threads at once without breaking the
        // Subject's contract.
        mBus = PublishSubject.create().toSerialized();
    }


    @Override
    public void destroy() {
        YXLog.v(TAG, "destroy, disposableSize: " + mCompositeDisposable.size() + " , hasObservers: " + mBus.hasObservers());
        if (!mCompositeDisposable.isDisposed()) {
            // A disposed CompositeDisposable disposes anything added later right away, so
            // subscriptions made after destroy end at once.
            mCompositeDisposable.dispose();
        }
        YXLog.v(TAG, "alreday destroy hasObservers: " + mBus.hasObservers());
    }

    public void post(Object event) {
        // A PublishSubject has no replay, so an event posted while no one listens is lost.
        mBus.onNext(event);
    }

    public <T, E> Observable<T> toAutoLifecycleObservable(LifecycleProvider<E> lifecycleProvider, Class<T> eventClass) {
        return toAutoLifecycleObservable(lifecycleProvider, eventClass, null);
    }

    public <T> Observable<T> toObservable(Class<T> eventClass) {
        // A one-element array holds the Disposable so both lambdas can share and clear it. Each
        // subscription gets its own array.
        return Observable.defer(() -> {
            final Disposable[] disposables = new Disposable[1];
            // ofType matches by isInstance, so subscribing to a supertype also receives its
            // subclasses' events.
            return mBus.ofType(eventClass).doOnSubscribe(disposable -> {
                disposables[0] = disposable;
                RxBus.this.mCompositeDisposable.add(disposables[0]);
            }).doOnDispose(() -> {
                if (disposables[0] != null) {
                    RxBus.this.mCompositeDisposable.delete(disposables[0]);
                    disposables[0] = null;
                }
            });
        });
    }

    /**
     * 根据生命周期自动取消订阅
     */
    public <T, E> Observable<T> toAutoLifecycleObservable(LifecycleProvider<E> lifecycleProvider, Class<T> eventClass, E event) {
        // A null event uses bindToLifecycle, which ends the stream at the lifecycle event that
        // matches the point of subscription. A non-null event ends it at that exact event.
        if (event == null) {
            return this.toObservable(eventClass).compose(lifecycleProvider.bindToLifecycle());
        }
        return this.toObservable(eventClass).compose(lifecycleProvider.bindUntilEvent(event));
    }
}
