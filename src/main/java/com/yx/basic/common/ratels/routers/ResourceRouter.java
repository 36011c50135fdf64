/*
 * Passes URLs that Utils.isFilesRerourse accepts on to the next router; any other URL is returned
 * as given, which ends the chain.
 */
package com.yx.basic.common.ratels.routers;

import android.net.Uri;

import com.yx.basic.common.ratels.Utils;

public class ResourceRouter extends BaseRouter {

    public String route(String url) {

        Uri uri = Uri.parse(url);

        if (Utils.isFilesRerourse(uri)) {
            return super.route(url);
        }

        return url;
    }
}
