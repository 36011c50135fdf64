/*
 * Client-side proxy that writes a TelemetryData into a parcel and hands it to the bound service's
 * binder.
 */
package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.base.zaa;
import com.google.android.gms.internal.base.zac;

public final class TelemetryServiceProxy extends zaa {
    TelemetryServiceProxy(IBinder binder) {
        // This descriptor must match the one TelemetryConnection uses for getServiceDescriptor and
        // queryLocalInterface.
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    /**
     * The parcel comes from the base class's zaa, zac.zac writes the request into it, and zad
     * sends it with the value 1 that is fixed for this method; a RemoteException reaches the
     * caller.
     */
    public final void sendData(TelemetryData request) throws RemoteException {
        Parcel parcel = zaa();
        zac.zac(parcel, request);
        zad(1, parcel);
    }
}
