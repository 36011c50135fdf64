/*
 * Reacts to connectivity broadcasts by posting a NetworkChange for Wi-Fi or mobile networks to the
 * shared RxBus. On API 23 and above it reads the active network's transports and always reports
 * connected as true. On older versions it reads the active network info type and uses its
 * isConnected flag. It posts nothing for other actions, other network types, or when no active
 * network or capabilities are returned.
 */
package com.fentalor.stock.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.yx.basic.common.SingleManager

class NetworkBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent carries no action, so there is nothing to handle.
        if (intent == null) {
            return
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent.action) {
            val connectivityManager =
                context.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
            // The newer branch uses activeNetwork and NetworkCapabilities. The else branch uses
            // the network info API for versions below M.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = connectivityManager.activeNetwork
                if (network != null) {
                    val nc = connectivityManager.getNetworkCapabilities(network)
                    if (nc != null) {
                        // Wi-Fi is checked first, so a network reporting both Wi-Fi and cellular
                        // transports is posted as Wi-Fi.
                        if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            SingleManager.getRxBus().post(
                                NetworkChange(
                                    true, ConnectivityManager.TYPE_WIFI
                                )
                            )
                        } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            SingleManager.getRxBus().post(
                                NetworkChange(
                                    true, ConnectivityManager.TYPE_MOBILE
                                )
                            )
                        }
                    }
                }
            } else {
                val activityInfo = connectivityManager.activeNetworkInfo
                if (activityInfo != null) {
                    // Here the connected flag comes from the network info, so a Wi-Fi or mobile
                    // network that is not connected is posted with false.
                    if (activityInfo.type == ConnectivityManager.TYPE_WIFI) {
                        SingleManager.getRxBus().post(
                            NetworkChange(
                                activityInfo.isConnected, ConnectivityManager.TYPE_WIFI
                            )
                        )
                    } else if (activityInfo.type == ConnectivityManager.TYPE_MOBILE) {
                        SingleManager.getRxBus().post(
                            NetworkChange(
                                activityInfo.isConnected, ConnectivityManager.TYPE_MOBILE
                            )
                        )
                    }
                }
            }
        }
    }
}
