/*
 * Returns the URL as it is when isUpdating holds for it; otherwise hands it on down the chain
 * through BaseRouter.route.
 */
package com.yx.basic.common.ratels.routers;

public class UpdateRouter extends BaseRouter {

    public String route(String url) {

        if (isUpdating(url)) {
            return url;
        }

        return super.route(url);
    }

    private boolean isUpdating(String url) {
        return false;
    }
}
