// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// the storage itself: one folder per bucket under files/cos.
package com.tencent.cos.xml;

import android.content.Context;

import java.io.File;

public class CosXmlSimpleService {

    private final Context mContext;
    private final CosXmlServiceConfig mConfig;

    public CosXmlSimpleService(Context context, CosXmlServiceConfig config) {
        mContext = context.getApplicationContext();
        mConfig = config;
    }

    public CosXmlServiceConfig getConfig() {
        return mConfig;
    }

    /** The file that holds an object; keys may start with '/' and contain folders. */
    public File getObjectFile(String bucket, String cosPath) {
        String key = cosPath.startsWith("/") ? cosPath.substring(1) : cosPath;
        return new File(new File(new File(mContext.getFilesDir(), "cos"), bucket), key);
    }
}
