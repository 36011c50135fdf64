/*
 * Links routers into a chain: route passes the URL to the next router, or returns it unchanged
 * when no next router is set.
 */
package com.yx.basic.common.ratels.routers;

public class BaseRouter {

    private BaseRouter mNext;

    public BaseRouter getNext() {
        return mNext;
    }

    public String route(String url) {

        if (mNext == null) {
            return url;
        }

        return mNext.route(url);
    }

    public void setNext(BaseRouter next) {
        mNext = next;
    }
}
