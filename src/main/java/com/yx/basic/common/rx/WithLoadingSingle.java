/*
 * Single version of the loading transformer: shows the TipTools loading dialog on subscribe, holds
 * the success value for a fixed 300 milliseconds, delivers it on the Android main thread, and
 * dismisses the dialog once the Single succeeds, fails or is disposed.
 */
package com.yx.basic.common.rx;

import android.app.Activity;
import android.text.TextUtils;

import com.yx.basic.common.SingleManager;
import com.yx.basic.common.ui.TipTools;
import com.yx.basic.utils.AppUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleTransformer;

import java.util.concurrent.TimeUnit;

public class WithLoadingSingle<T> implements SingleTransformer<T, T> {

    private Activity mActivity;

    /**
     * Optional dialog text; null when the one-argument constructor is used.
     */
    private String mMsg;

    public WithLoadingSingle(Activity activity) {
        mActivity = activity;
    }

    public WithLoadingSingle(Activity activity, String msg) {
        mActivity = activity;
        mMsg = msg;
    }

    @Override
    public Single<T> apply(Single<T> upstream) {
        return upstream.doOnSubscribe((disposable) -> {
                    TipTools tipTools = SingleManager.getTipTools();

                    // With no TipTools registered, no dialog is shown, but the Single still
                    // subscribes upstream.
                    if (tipTools == null) {
                        return;
                    }

                    // On the main thread the show call runs at once; from any other thread it is
                    // posted to the UI handler. An empty message is sent as null.
                    if (AppUtils.isMainThread()) {
                        if (TextUtils.isEmpty(mMsg)) {
                            tipTools.showLoading(mActivity, null, 0);
                        } else {
                            tipTools.showLoading(mActivity, mMsg, 0);
                        }
                    } else {
                        SingleManager.getHandlerTools().postToUi(() -> {
                            if (TextUtils.isEmpty(mMsg)) {
                                tipTools.showLoading(mActivity, null, 0);
                            } else {
                                tipTools.showLoading(mActivity, mMsg, 0);
                            }
                        });
                    }
                })
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Dismissal is always posted to the UI thread, and TipTools is looked up again
                    // when the posted task runs, not taken from the subscription.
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
