package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.internal.base.kfy_2;

import client.AppConfig;
import connect.client.ClientAvailability;
import client.DimenProvider;

import callback.ConnectionCallbacks;
import callback.OrderCallback;

import feature.Feature2;

public final class TelemetryConnection extends DimenProvider {
    private final ClientAvailability options;

    public TelemetryConnection(Context context, Looper looper, AppConfig clientSettings, ClientAvailability options, ConnectionCallbacks connectionCallbacks, OrderCallback connectionFailedListener) {
        super(context, looper, 270, clientSettings, connectionCallbacks, connectionFailedListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        // This is the lowest service APK version this client accepts when it connects.
        return 203400000;
    }

    @Override
    protected final boolean supportsDynamicLookup() {
        return true;
    }

    @Override
    protected final String getLocalServiceAction() {
        // This is the action used to find and bind the service. It works together with
        // supportsDynamicLookup returning true.
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    protected final String getServiceClassName() {
        // This must match the descriptor in createServiceInterface and TelemetryServiceProxy, or
        // no connection is made to the service.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Feature2[] getRequiredFeatures() {
        return kfy_2.aje;
    }

    @Override
    protected final Bundle getBaseArguments() {
        // The options are converted to a bundle and sent as the base arguments on every
        // connection.
        return options.toBundle();
    }

    @Override
    protected final IInterface createServiceInterface(IBinder binder)
    {
        TelemetryServiceProxy proxy;
        // A null binder gives a null proxy. An in-process binder that already holds a proxy is
        // reused; any other binder is wrapped in a new one.
        if (binder == null) {
            proxy = null;
        } else {
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (iInterface instanceof TelemetryServiceProxy) {
                proxy = (TelemetryServiceProxy) iInterface;
            } else {
                proxy = new TelemetryServiceProxy(binder);
            }
        }
        return proxy;
    }
}
