package observer;

import com.yx.basic.R;
import com.yx.basic.base.BaseApplication;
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
import java.net.UnknownHostException;

/**
 * Observer of the HTTP engine's BaseResponse stream (and of other Rx streams). A business error
 * arrives in onNext as a BaseResponse with a nonzero code and is left to the subclass; a failed
 * request arrives in onError, which logs it and tells the user when the network could not be
 * reached. An illegal token is already announced by TokenInterceptor.
 */
public abstract class ResponseObserver<T> implements Observer<T> {

    private static final String TAG = "ResponseObserver";

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull T t) {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        YXLog.e(TAG, e);
        TipTools tipTools = SingleManager.getTipTools();
        if (tipTools == null || e instanceof TokenIllegalException) {
            return;
        }
        if (e instanceof NetworkNotConnectedException || e instanceof ConnectException
                || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
            tipTools.toastShort(BaseApplication.get().getString(R.string.basic_no_net));
        }
    }

    @Override
    public void onComplete() {

    }
}
