/*
 * Starts MainActivity on a feedback deep link, then plays a Wi-Fi network coming up by calling
 * each NetworkCallback registered with the shadow ConnectivityManager, and collects the
 * NetworkChange events that reach the RxBus. It then opens the FeedbackActivity the link asked
 * for, submits a message, and waits on the StandIns backend for log rows and for the path of a
 * zipped log file. The steps depend on each other: the log line checked at the end is the one
 * MainActivity writes while handling the intent built here.
 */
package com.fentalor.stock.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.TestRuns.await;
import static standin.TestRuns.waitFor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.fentalor.stock.R;
import com.fentalor.stock.enter.MainActivity;
import com.fentalor.stock.module.user.FeedbackActivity;
import com.yx.basic.common.SingleManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import standin.StandIns;
import standin.TestRuns;

/**
 * The network watch and the log upload of the running app: a Wi-Fi network coming up is posted on
 * the RxBus as a NetworkChange by the watch MainActivity starts, and sending feedback uploads the
 * logged API errors to the backend and the app's log file, zipped, to the log store.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkMonitorTest {

    private StandIns mStandIns;

    @Before
    public void setUp() throws Exception {
        mStandIns = TestRuns.launch(StandIns.start());
    }

    @After
    public void tearDown() {
        mStandIns.stop();
    }

    @Test
    public void networkComingUpIsPostedAndFeedbackUploadsTheLoggedErrors() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fentaLor-goto://feedback"))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The shadow exposes the callbacks the app registered and lets the test set what the
        // manager reports for a network.
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE));
        List<NetworkChange> posted = new ArrayList<>();
        // Subscribed before the callbacks are called, so the events they post are collected in the
        // list.
        SingleManager.getRxBus().toObservable(NetworkChange.class).subscribe(posted::add);
        Network wifi = ShadowNetwork.newInstance(11);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The shadow manager now reports Wi-Fi transport for this network, the transport the
        // expected NetworkChange carries.
        connectivity.setNetworkCapabilities(wifi, capabilities);
        // Iterates over a copy, so a callback that registers or unregisters while it is called
        // can't change the list being walked.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(connectivity.getNetworkCallbacks())) {
            callback.onAvailable(wifi);
        }
        // Runs any work the callbacks posted to the main looper before the list is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // contains compares with NetworkChange's own equals, here available and Wi-Fi.
        assertTrue(posted.toString(), posted.contains(new NetworkChange(true, NetworkCapabilities.TRANSPORT_WIFI)));

        // Passes over intents started before the feedback screen's until the one naming
        // FeedbackActivity.
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!FeedbackActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, next).setup().get();
        ((EditText) feedback.findViewById(R.id.advise_et)).setText("Quotes stop at the open");
        feedback.findViewById(R.id.submit_btn).performClick();

        // the rows of the API errors the run met reach the backend
        waitFor(() -> !mStandIns.backend.logRows().isEmpty());
        // Only the first row's type is checked.
        assertEquals("ApiError", mStandIns.backend.logRows().get(0).getAsJsonObject().get("type").getAsString());
        // and the app's log file, zipped, goes to the log store, its path to the backend
        await(() -> !mStandIns.backend.logPaths().isEmpty());
        // The backend gets the log as a URI; its path part opens the local zip file.
        try (ZipFile zip = new ZipFile(Uri.parse(mStandIns.backend.logPaths().get(0)).getPath())) {
            // Only the first entry of the zip is read.
            ZipEntry log = zip.entries().nextElement();
            assertTrue(log.getName(), log.getName().startsWith("applog_") && log.getName().endsWith(".xlog"));
            String lines = new String(zip.getInputStream(log).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(lines, lines.contains("[MainActivity] handleIntentScheme:fentaLor-goto://feedback"));
        }
    }
}
