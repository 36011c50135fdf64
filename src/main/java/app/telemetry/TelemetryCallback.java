/*
 * Remote call run by the Play services API machinery: it sends one TelemetryData to the bound
 * telemetry service, then completes the task with a null result.
 */
package app.telemetry;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TelemetryCallback implements RemoteCall {
    public final TelemetryData request;

    public TelemetryCallback(TelemetryData request) {
        this.request = request;
    }

    @Override
    public final void accept(Object serviceClient, Object taskCompletionSource) throws RemoteException {
        // The casts throw ClassCastException if the client is not a TelemetryConnection or its
        // service is not a TelemetryServiceProxy.
        BaseGmsClient client = (TelemetryConnection) serviceClient;
        TaskCompletionSource completionSource = (TaskCompletionSource) taskCompletionSource;
        int apiFlags = TelemetryClient.apiFlags;
        ((TelemetryServiceProxy) client.getService()).sendData(request);
        // The result is set only after sendData returns; a RemoteException from sendData skips
        // this line and propagates to the caller.
        completionSource.setResult(null);
    }
}
