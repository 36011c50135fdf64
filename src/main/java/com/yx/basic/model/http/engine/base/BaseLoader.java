/*
 * Base for typed API loaders: the constructor reads the loader's generic argument, asks HttpEngine
 * for a Retrofit proxy of that interface and stores it in mBaseServices for subclasses to call.
 * Subclasses can replace that proxy in their own constructors with one from a different client.
 * observe() moves a call to the IO scheduler, delivers its result on the Android main thread, and
 * clears the message of one response code along the way.
 */
package com.yx.basic.model.http.engine.base;

import com.yx.basic.model.http.engine.HttpEngine;

import io.reactivex.rxjava3.core.Observable;

import java.lang.reflect.ParameterizedType;

/**
 * Class: 基类加载器
 *
 */
public class BaseLoader<T> {

    /**
     * Set in the constructor chain; the last subclass constructor to assign it decides which
     * HttpEngine client serves the calls.
     */
    protected T mBaseServices;

    public BaseLoader() {
        mBaseServices = HttpEngine.get().create(getServiceClass());
    }

    protected static final String CONTENT_TYPE_FORM_VALUE = "application/x-www-form-urlencoded";
    protected static final String CONTENT_TYPE_JSON_VALUE = "application/json; charset=utf-8";
    protected static final String CONTENT_TYPE_STRING_VALUE = "text/plain; charset=utf-8";

    @SuppressWarnings("unchecked")
    protected <R> Class<R> getServiceClass() {
        // Reads the first type argument of the runtime class's direct superclass. For FileLoader,
        // which extends BaseAloneLoader<FileLoader.FileService>, this yields FileService. A raw or
        // further subclassed loader whose direct superclass has no type argument throws
        // ClassCastException here.
        return (Class<R>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }


    /**
     * The map step runs after observeOn, so on the main thread; for a BaseResponse with code
     * 510001 the message becomes empty, and every other value passes through unchanged.
     */
    protected <T> Observable<T> observe(Observable<T> observable) {
        return observable
                .compose(RxSchedulers.io_main())
                .map(model -> {
                    if (model instanceof BaseResponse) {
                        BaseResponse baseModel = (BaseResponse) model;
                        if (baseModel.getCode() == 510001) {
                            baseModel.setMsg("");
                        }
                    }
                    return model;
                });
    }
}
