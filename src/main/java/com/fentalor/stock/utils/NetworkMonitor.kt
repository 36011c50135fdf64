package com.fentalor.stock.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.yx.basic.common.SingleManager

/**
 * Class này dùng để lắng nghe các thay đổi về mạng (ví dụ: bật/tắt Wi-Fi, mất kết nối, đổi từ Wi-Fi sang 4G, v.v.).
 * Nó sử dụng ConnectivityManager và NetworkCallback để nhận sự kiện và sau đó phát đi một đối tượng NetworkChange qua RxBus.
 */
class NetworkMonitor(context: Context) {
    /**
     * Dùng ConnectivityManager (một dịch vụ của hệ thống) để lấy thông tin mạng.
     */
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    /**
     * NetworkCallback định nghĩa cách xử lý các sự kiện mạng.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Được gọi khi có mạng mới khả dụng.
                super.onAvailable(network)
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                // Capabilities can be null when the network vanishes before this call; then
                // nothing is posted.
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        // Wi-Fi is checked first, so a network reporting both transports is posted
                        // as Wi-Fi only.
                        SingleManager.getRxBus().post(NetworkChange(true, NetworkCapabilities.TRANSPORT_WIFI))
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        SingleManager.getRxBus().post(NetworkChange(true, NetworkCapabilities.TRANSPORT_CELLULAR))
                    }
                }
            }

            // No event is posted on loss, so listeners only ever receive available changes.
            override fun onLost(network: Network) {
                super.onLost(network)
                // Được gọi khi mạng bị mất, hiện không xử lý gì thêm.
            }
        }

    /**
     * Pair with register; unregistering a callback that is not registered makes
     * ConnectivityManager throw.
     */
    fun unregister() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    fun register() {
        // An empty request matches every network, so onAvailable fires for each one that comes up.
        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
    }

}
