package connect.client;

import android.content.Context;

import com.google.android.gms.common.internal.TelemetryLoggingClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import app.telemetry.TelemetryClient;

public abstract class ClientFactory {

    /**
     * Every client is a TelemetryClient; the default variant uses the library's default options.
     */
    public static TelemetryLoggingClient createClient(Context context, TelemetryLoggingOptions callback) {
        return new TelemetryClient(context, callback);
    }

    public static TelemetryLoggingClient createDefaultClient(Context context) {
        return createClient(context, TelemetryLoggingOptions.zaa);
    }
}
