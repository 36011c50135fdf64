/*
 * Transformer that shows the TipTools loading dialog when the stream is subscribed and dismisses
 * it when the stream ends or is disposed. Each onNext and onComplete is held back by mDelay
 * milliseconds and then delivered on the Android main thread. The show call runs directly on the
 * main thread, or is posted to the UI handler when subscription happens on another thread.
 */
package com.yx.basic.common.rx;

import android.app.Activity;
import android.text.TextUtils;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.ui.TipTools;
import com.yx.basic.utils.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

import java.util.concurrent.TimeUnit;

public class WithLoading<T> implements ObservableTransformer<T, T> {

    private Activity mActivity;

    private String mMsg;

    /**
     * How many milliseconds each emission is delayed; 300 unless a constructor sets another value.
     */
    private long mDelay = 300;

    public WithLoading(Activity activity) {
        mActivity = activity;
    }

    public WithLoading(Activity activity, String msg) {
        mActivity = activity;
        mMsg = msg;
    }

    public WithLoading(Activity activity, String msg, long delay) {
        mActivity = activity;
        mMsg = msg;
        mDelay = delay;
    }

    public WithLoading(Activity activity, long delay) {
        mActivity = activity;
        mDelay = delay;
    }

    @Override
    public Observable<T> apply(Observable<T> upstream) {
        return upstream.doOnSubscribe((disposable) -> {
                    TipTools tipTools = SingleManager.getTipTools();

                    // With no TipTools registered, no dialog is shown, but the stream still
                    // subscribes upstream.
                    if (tipTools == null) {
                        return;
                    }

                    if (AppUtils.isMainThread()) {
                        // A null or empty message is passed on as null, so TipTools never receives
                        // an empty string.
                        if (TextUtils.isEmpty(mMsg)) {
                            tipTools.showLoading(mActivity, null, 0);
                        } else {
                            tipTools.showLoading(mActivity, mMsg, 0);
                        }
                    } else {
                        // The dialog is shown on the UI thread, so a subscription made on a
                        // background thread posts the call there, and the call runs later.
                        SingleManager.getHandlerTools().postToUi(() -> {
                            if (TextUtils.isEmpty(mMsg)) {
                                tipTools.showLoading(mActivity, null, 0);
                            } else {
                                tipTools.showLoading(mActivity, mMsg, 0);
                            }
                        });
                    }
                })
                .delay(mDelay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally may run on any thread, so dismissal is always posted to the UI
                    // thread. TipTools is looked up again when that task runs, not taken from the
                    // subscription.
                    SingleManager.getHandlerTools().postToUi(() -> {

                        TipTools tipTools = SingleManager.getTipTools();

                        if (tipTools == null) {
                            return;
                        }

                        tipTools.dismissLoading();
                    });
                });
    }
}
