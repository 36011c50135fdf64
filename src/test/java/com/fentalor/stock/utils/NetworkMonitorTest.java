package com.fentalor.stock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.robolectric.RuntimeEnvironment;

import com.yx.basic.TestApplication;
import com.yx.basic.common.SingleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * The network watch MainActivity starts: a network that comes up is posted on the RxBus as a
 * NetworkChange, Wi-Fi before cellular, and unregistering stops the watch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class NetworkMonitorTest {

    @Test
    public void availableNetworkIsPostedByItsTransportWifiFirst() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager shadowCm = shadowOf(cm);
        List<NetworkChange> posted = new ArrayList<>();
        SingleManager.getRxBus().toObservable(NetworkChange.class).subscribe(posted::add);

        NetworkMonitor monitor = new NetworkMonitor(context);
        monitor.register();
        assertEquals(1, shadowCm.getNetworkCallbacks().size());
        ConnectivityManager.NetworkCallback callback = shadowCm.getNetworkCallbacks().iterator().next();

        Network both = ShadowNetwork.newInstance(11);
        shadowCm.setNetworkCapabilities(both, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI));
        callback.onAvailable(both);
        Network cellular = ShadowNetwork.newInstance(12);
        shadowCm.setNetworkCapabilities(cellular, capabilities(NetworkCapabilities.TRANSPORT_CELLULAR));
        callback.onAvailable(cellular);
        Network ethernet = ShadowNetwork.newInstance(13);
        shadowCm.setNetworkCapabilities(ethernet, capabilities(NetworkCapabilities.TRANSPORT_ETHERNET));
        callback.onAvailable(ethernet);
        callback.onLost(cellular);

        List<NetworkChange> expected = new ArrayList<>();
        expected.add(new NetworkChange(true, NetworkCapabilities.TRANSPORT_WIFI));
        expected.add(new NetworkChange(true, NetworkCapabilities.TRANSPORT_CELLULAR));
        assertEquals(expected, posted);

        monitor.unregister();
        assertTrue(shadowCm.getNetworkCallbacks().isEmpty());
    }

    private static NetworkCapabilities capabilities(int... transports) {
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        for (int transport : transports) {
            shadowOf(capabilities).addTransportType(transport);
        }
        return capabilities;
    }
}
