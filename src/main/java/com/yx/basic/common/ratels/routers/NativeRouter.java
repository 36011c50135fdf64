package com.yx.basic.common.ratels.routers;

import com.yx.basic.common.ratels.WebConfig;
import com.yx.basic.utils.log.YXLog;

import java.net.MalformedURLException;
import java.net.URL;

public class NativeRouter extends BaseRouter {

    private static final String TAG = "NativeRouter";

    @Override
    public String route(String url)  {

        try {
            URL url2 = new URL(url);

            String path = url2.getPath();

            return "file:///" + WebConfig.FILES_DIR + path;
        } catch (MalformedURLException e) {
            YXLog.e(TAG, e);
        }

        // A malformed URL is logged and gives an empty string, not the input.
        return "";
    }
}
