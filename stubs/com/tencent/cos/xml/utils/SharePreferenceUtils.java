// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// the SDK's small string store, kept in the shared preferences file "cos_xml_sdk".
package com.tencent.cos.xml.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    private static SharePreferenceUtils sInstance;

    private final Context mContext;
    private final SharedPreferences mPreferences;

    private SharePreferenceUtils(Context context) {
        mContext = context;
        mPreferences = context.getSharedPreferences("cos_xml_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceUtils instance(Context context) {
        Context app = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new SharePreferenceUtils(app);
        }
        return sInstance;
    }

    public String getValue(String key) {
        return mPreferences.getString(key, null);
    }

    public boolean updateValue(String key, String value) {
        return mPreferences.edit().putString(key, value).commit();
    }
}
