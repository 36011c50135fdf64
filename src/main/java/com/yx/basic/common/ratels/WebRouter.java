/*
 * Singleton head of a router chain that maps a URL to a local resource path. The constructor links
 * the resource, version, update and native routers in order. route hands the URL to BaseRouter's
 * routing, starting from this head. Ratels.route is the public caller.
 */
package com.yx.basic.common.ratels;

import com.yx.basic.common.ratels.routers.BaseRouter;
import com.yx.basic.common.ratels.routers.NativeRouter;
import com.yx.basic.common.ratels.routers.ResourceRouter;
import com.yx.basic.common.ratels.routers.UpdateRouter;
import com.yx.basic.common.ratels.routers.VersionRouter;

/**
 * 路由器单例入口，默认路由器
 */
public class WebRouter extends BaseRouter {

    /**
     * 链式调用
     */
    private WebRouter() {
        // Each router is appended after the previous one, so this call order is the order in which
        // they are linked.
        addRouter(new ResourceRouter());
        addRouter(new VersionRouter());
        addRouter(new UpdateRouter());
        addRouter(new NativeRouter());
    }

    /**
     * 添加路由器
     *
     * @param router 路由器实例
     */
    private void addRouter(BaseRouter router) {
        // Walks to the current tail before linking, so each router is appended rather than
        // replacing the next link.
        BaseRouter _this = this;
        while (_this.getNext() != null) {
            _this = _this.getNext();
        }
        _this.setNext(router);
    }

    private static volatile WebRouter sWebRouter;

    /**
     * 路由器单例
     *
     * @return 路由器实例
     */
    public static WebRouter getInstance() {
        // Double-checked locking on a volatile field, so the chain is built once even under
        // concurrent first calls.
        if (sWebRouter == null) {
            synchronized (WebRouter.class) {
                if (sWebRouter == null) {
                    sWebRouter = new WebRouter();
                }
            }
        }

        return sWebRouter;
    }

    @Override
    public String route(String url) {
        return super.route(url);
    }
}
