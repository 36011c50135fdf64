/*
 * Reads the active connection from ConnectivityManager and classifies it several ways: a raw
 * extra-info string, an int class from NET_NO to NET_5G, a short code built on that int, a carrier
 * name from the SIM operator prefix, and plain connected or wifi checks. Each method queries the
 * system service afresh, so results reflect the moment of the call and nothing is cached.
 * getNetWorkType maps the results of getNetWorkTypeInt, so a new class needs handling in both.
 */
package com.yx.basic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetUtil {
    private static final String TAG = "NetUtil";

    /**
     * Classes returned by getNetWorkTypeInt. NET_NO means no active network, or one that is
     * neither connected nor connecting. NET_UNKNOWN means connected but not matched to any class.
     */
    public final static int NET_NO = -1;
    public final static int NET_UNKNOWN = 0;
    public final static int NET_WIFI = 1;
    public final static int NET_2G = 2;
    public final static int NET_3G = 3;
    public final static int NET_4G = 4;
    public final static int NET_5G = 5;

    /**
     * Returns null when no network is active; the context has to be non-null because the service
     * is fetched from it directly.
     */
    public static String getNetWorkApn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            return activeNetInfo.getExtraInfo();
        } else {
            return null;
        }
    }

    public static String getNetWorkType(Context context) {
        // NET_UNKNOWN and any unlisted value give unknown. For example, an active ethernet link
        // takes the default branch of getNetWorkTypeInt, yields NET_UNKNOWN and so yields unknown.
        switch (getNetWorkTypeInt(context)) {
            case NET_WIFI:
                return "n1";
            case NET_2G:
                return "n2";
            case NET_3G:
                return "n3";
            case NET_4G:
                return "n4";
            case NET_5G:
                return "n5";
            case NET_NO:
                return "noNetwork";
            default:
                return "unknown";
        }
    }

    public static int getNetWorkTypeInt(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network that is neither connected nor connecting counts as no network, so a dropped
        // link reports NET_NO rather than its type.
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return NET_NO;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_MOBILE:
                // Mobile links are graded by radio subtype; any subtype not listed here gives
                // NET_UNKNOWN.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        return NET_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        return NET_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return NET_4G;
                    // Subtype code 20 is matched by its numeric value and reported as NET_5G.
                    case 20:
                        return NET_5G;
                    default:
                        return NET_UNKNOWN;
                }
            // Every branch of the inner switch returns, so the mobile case never falls through
            // into this wifi case.
            case ConnectivityManager.TYPE_WIFI:
                return NET_WIFI;
            default:
                return NET_UNKNOWN;
        }
    }

    /**
     * Compares the start of the SIM operator code against fixed prefixes. An unmatched code, a
     * null code or a missing telephony service all give unknown.
     */
    public static String getTelecomOperator(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator;
        if (telephonyManager != null) {
            operator = telephonyManager.getSimOperator();
            if (operator != null) {
                if (operator.startsWith("46000") || operator.startsWith("46002")) {
                    return "China Mobile";
                } else if (operator.startsWith("46001")) {
                    return "China Unicom";
                } else if (operator.startsWith("46003")) {
                    return "China Telecom";
                }
            }
        }

        return "unknown";
    }

    public static boolean isNetWorkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = null;
            if (mConnectivityManager != null) {
                // Any exception from getActiveNetworkInfo is treated as not connected.
                try {
                    mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
                } catch (Exception e) {
                    return false;
                }
            }
            if (mNetworkInfo != null) {
                // Uses isAvailable, whereas getNetWorkTypeInt uses isConnectedOrConnecting, so the
                // two methods can disagree about the same network.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the wifi type counts, so a mobile link or no active network returns false.
        return connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo()
                .getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Returns 0 for wifi and 1 for any mobile subtype, including 2G. Any other type, no active
     * network or a missing service gives -1.
     */
    public static int isWifior3G(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return 0;
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return 1;
                }
            }
        }
        return -1;
    }

}
