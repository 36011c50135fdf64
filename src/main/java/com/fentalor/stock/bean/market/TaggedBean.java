/*
 * Abstract base bean carrying a settable string tag; isTitleBar reports false unless a subclass
 * overrides it.
 */
package com.fentalor.stock.bean.market;

public abstract class TaggedBean {
    private String mTag;

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }



    public boolean isTitleBar() {
        return false;
    }
}
