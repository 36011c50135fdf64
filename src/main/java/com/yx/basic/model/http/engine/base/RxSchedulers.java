/*
 * Supplies a reusable transformer that subscribes on RxJava's IO scheduler and delivers items on
 * the Android main thread.
 */
package com.yx.basic.model.http.engine.base;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxSchedulers {

    public static <T> ObservableTransformer<T, T> io_main(){

        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

    }

}
