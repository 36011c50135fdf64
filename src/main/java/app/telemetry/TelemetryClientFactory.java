package app.telemetry;

import android.content.Context;
import android.os.Looper;

import api.ServiceApi;

import callback.ConnectionCallbacks;
import callback.OrderCallback;

import client.AppConfig;
import connect.client.ClientAvailability;

/**
 * clientApi must be a ClientAvailability, or the cast throws before any connection is built.
 */
final class TelemetryClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client buildClient(Context context, Looper looper, AppConfig clientSettings,  Object clientApi, ConnectionCallbacks connectionCallbacks, OrderCallback connectionFailedListener) {
        return new TelemetryConnection(context, looper, clientSettings, (ClientAvailability) clientApi, connectionCallbacks, connectionFailedListener);
    }
}
