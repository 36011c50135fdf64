package app.telemetry;

import android.content.Context;

import api.ApiClient;
import api.ServiceApi;

import com.google.android.gms.common.api.internal.aio_2;
import com.google.android.gms.internal.base.kfy_2;

import app.task.Task;

import connect.client.ClientAvailability;
import connect.client.ClientConnector;
import client.TradeViewModel;

public final class TelemetryClient extends ApiClient implements ClientConnector {
    private static final ServiceApi.ClientKey clientSettings;
    private static final ServiceApi clientApi;

    public static final int apiFlags = 0;
    private static final ServiceApi.ClientBuilder clientBuilder;

    static {
        // The key, builder and api are built once in static init and shared by every
        // TelemetryClient instance.
        clientSettings = new ServiceApi.ClientKey();
        clientBuilder = new TelemetryClientFactory();
        clientApi = new ServiceApi("ClientTelemetry.API", clientBuilder, clientSettings);
    }

    public TelemetryClient(Context context, ClientAvailability options) {
        super(context, clientApi, options, ApiClient.Settings.DEFAULT_SETTINGS);
    }

    /**
     * Each call wraps the request in a new TelemetryCallback and submits it. The returned Task
     * completes with null once the data is sent.
     */
    @Override
    public final Task log(TradeViewModel request) {
        aio_2.smu_2 builder = aio_2.smu();
        builder.kfy(kfy_2.smu);
        builder.aio(false);
        builder.aje(new TelemetryCallback(request));
        return submit(builder.smu());
    }
}
