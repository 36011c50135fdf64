/*
 * Returns the URL as it is when isDirty holds for it; otherwise hands it on down the chain through
 * BaseRouter.route.
 */
package com.yx.basic.common.ratels.routers;

public class VersionRouter extends BaseRouter {

    public String route(String url) {

        if (isDirty(url)) {
            return url;
        }

        return super.route(url);
    }

    private boolean isDirty(String url) {
        return false;
    }
}
