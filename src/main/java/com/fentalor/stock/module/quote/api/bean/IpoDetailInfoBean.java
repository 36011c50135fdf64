/*
 * Holds one IpoInfo reference through a plain getter and setter, and both subclasses inherit this
 * field unchanged.
 */
package com.fentalor.stock.module.quote.api.bean;

import androidx.annotation.Keep;

@Keep
public class IpoDetailInfoBean {
    private IpoInfo ipoInfo;

    public IpoInfo getIpoInfo() {
        return this.ipoInfo;
    }

    public void setIpoInfo(IpoInfo ipoInfo) {
        this.ipoInfo = ipoInfo;
    }
}
