/*
 * Base RxJava observer for network calls, where subclasses override onNext. Every error is logged,
 * and every error except TokenIllegalException is also shown to the user as a short toast of the
 * message given at construction. onSubscribe and onComplete do nothing.
 */
package com.yx.basic.common.rx;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.exception.TokenIllegalException;
import com.yx.basic.common.ui.TipTools;
import com.yx.basic.model.http.engine.exception.NetworkNotConnectedException;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class NetworkObserver<T> implements Observer<T> {

    private static final String TAG = "NetworkObserver";

    /**
     * Toast text for every error type that gets a toast; the constructor sets it.
     */
    protected String mMsg;

    public NetworkObserver(String msg) {
        mMsg = msg;
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        YXLog.e(TAG, throwable);

        TipTools tipTools = SingleManager.getTipTools();

        // If no TipTools is registered, the error is only logged and no toast is shown.
        if (tipTools == null) {
            return;
        }

        // Each branch that toasts shows the same mMsg, whatever the cause; only
        // TokenIllegalException gets no toast.
        if (throwable instanceof NetworkNotConnectedException) {
            tipTools.toastShort(mMsg);
        } else if (throwable instanceof ConnectException) {

            tipTools.toastShort(mMsg);
        } else if (throwable instanceof SocketTimeoutException) {

            tipTools.toastShort(mMsg);
        } else if (throwable instanceof TokenIllegalException) {

        }else {

            tipTools.toastShort( mMsg);
        }
    }

    @Override
    public void onComplete() {

    }
}
