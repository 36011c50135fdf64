/*
 * Play services client for logging TelemetryData. The static block wires an Api named
 * "ClientTelemetry.API" to TelemetryClientFactory, which builds TelemetryConnection instances. log
 * wraps each request in a TelemetryCallback task that runs against that connection.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;
import com.google.android.gms.tasks.Task;

public final class TelemetryClient extends GoogleApi<TelemetryLoggingOptions> implements TelemetryLoggingClient {
    private static final Api.ClientKey clientSettings;
    private static final Api clientApi;

    public static final int apiFlags = 0;
    private static final Api.AbstractClientBuilder clientBuilder;

    static {
        clientSettings = new Api.ClientKey();
        // clientBuilder and clientSettings are assigned before clientApi because the Api
        // constructor takes both, and the static block runs before any constructor can pass
        // clientApi to super.
        clientBuilder = new TelemetryClientFactory();
        clientApi = new Api("ClientTelemetry.API", clientBuilder, clientSettings);
    }

    public TelemetryClient(Context context, TelemetryLoggingOptions options) {
        super(context, clientApi, options, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task log(TelemetryData request) {
        TaskApiCall.Builder builder = TaskApiCall.builder();
        builder.setFeatures(zaf.zaa);
        // Missing features are not resolved automatically for this call.
        builder.setAutoResolveMissingFeatures(false);
        builder.run(new TelemetryCallback(request));
        // GoogleApi's doBestEffortWrite submits the call; the returned Task completes with the
        // result TelemetryCallback sets.
        return doBestEffortWrite(builder.build());
    }
}
