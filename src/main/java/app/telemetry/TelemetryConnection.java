/*
 * Play services binder client for the client-telemetry service. It supplies the action,
 * descriptor, features and request extras used to find and bind the service. It then turns the
 * resulting IBinder into a TelemetryServiceProxy, on which TelemetryCallback calls sendData.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.internal.base.zaf;

public final class TelemetryConnection extends GmsClient {
    /**
     * Held only to build the extras bundle in getGetServiceRequestExtraArgs.
     */
    private final TelemetryLoggingOptions options;

    public TelemetryConnection(Context context, Looper looper, ClientSettings clientSettings, TelemetryLoggingOptions options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    protected final boolean getUseDynamicLookup() {
        return true;
    }

    @Override
    protected final String getStartServiceAction() {
        // This is the action used to find and bind the service. It works together with
        // getUseDynamicLookup returning true.
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final String getServiceDescriptor() {
        // The same string createServiceInterface passes to queryLocalInterface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Feature[] getApiFeatures() {
        return zaf.zab;
    }

    @Override
    protected final Bundle getGetServiceRequestExtraArgs() {
        // The extras come from the options passed at construction.
        return options.zaa();
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder)
    {
        TelemetryServiceProxy proxy;
        // A null binder yields a null service interface.
        if (binder == null) {
            proxy = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // If the binder is in this process and already exposes a TelemetryServiceProxy, that
            // object is used directly; otherwise a new proxy wraps the binder for cross-process
            // calls.
            if (iInterface instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) iInterface;
            } else {
                proxy = new TelemetryServiceProxy(binder);
            }
        }
        return proxy;
    }
}
