// Stand-in for the Tencent COS Android SDK (com.tencent.cos.xml), not served by Maven Central, which
// keeps the objects under the app's files dir (files/cos/<bucket>/<key>) instead of in the cloud:
// the SDK's small string store, kept in the shared preferences file "cos_xml_sdk".
package com.tencent.cos.xml.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtils {

    private static SharePreferenceUtils sInstance;

    private final SharedPreferences mPreferences;

    private SharePreferenceUtils(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("cos_xml_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized SharePreferenceUtils instance(Context context) {
        if (sInstance == null) {
            sInstance = new SharePreferenceUtils(context);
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
