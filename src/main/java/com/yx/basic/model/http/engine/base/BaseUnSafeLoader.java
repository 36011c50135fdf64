/*
 * A loader whose service proxy comes from HttpEngine's unsafe client, replacing the default set by
 * BaseLoader.
 */
package com.yx.basic.model.http.engine.base;

import com.yx.basic.model.http.engine.HttpEngine;

/**
 * Class: 基类加载器
 *
 */
public class BaseUnSafeLoader<T> extends BaseLoader<T> {

    public BaseUnSafeLoader() {
        mBaseServices = HttpEngine.get().createUnSafe(getServiceClass());
    }

}
