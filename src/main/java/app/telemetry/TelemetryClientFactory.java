/*
 * Builds the TelemetryConnection for the Api created in TelemetryClient, passing the context,
 * looper, settings and callbacks through unchanged.
 */
package app.telemetry;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

/**
 * clientApi must be a TelemetryLoggingOptions, or the cast throws before any connection is built.
 */
final class TelemetryClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings,  Object clientApi, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        // clientApi here is the TelemetryLoggingOptions given to TelemetryClient's constructor;
        // the connection keeps it to build its service request extras.
        return new TelemetryConnection(context, looper, clientSettings, (TelemetryLoggingOptions) clientApi, connectionCallbacks, connectionFailedListener);
    }
}
