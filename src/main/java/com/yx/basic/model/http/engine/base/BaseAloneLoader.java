/*
 * A loader whose service proxy comes from the alone client, which has no converter and no added
 * headers.
 */
package com.yx.basic.model.http.engine.base;

import com.yx.basic.model.http.engine.HttpEngine;

public class BaseAloneLoader<T> extends BaseLoader<T> {

    public BaseAloneLoader() {
        // super() has already filled mBaseServices from the default client; this line replaces
        // that proxy with one bound to the alone client.
        mBaseServices = HttpEngine.get().createAlone(getServiceClass());
    }

}
