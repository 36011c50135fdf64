package app.telemetry;

import app.task.TaskCompletionSource;

import connect.client.ServiceClient;

import client.TradeViewModel;

import callback.RefreshLayout;

/**
 * Sends the wrapped request through a connected client and then completes the task with null.
 */
public final class TelemetryCallback implements RefreshLayout {
    public final TradeViewModel request;

    public TelemetryCallback(TradeViewModel request) {
        this.request = request;
    }

    @Override
    public final void accept(Object serviceClient, Object taskCompletionSource) {
        // The client must be a TelemetryConnection whose service is a TelemetryServiceProxy, or
        // the casts throw.
        ServiceClient client = (TelemetryConnection) serviceClient;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskCompletionSource;
        int apiFlags = TelemetryClient.apiFlags;
        ((TelemetryServiceProxy) client.getService()).sendData(request);
        // The result is set only after sendData returns. If sending throws, the task is not
        // completed here.
        completionSource.setResult(null);
    }
}
