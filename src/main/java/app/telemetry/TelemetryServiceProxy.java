package app.telemetry;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.base.aio_2;
import com.google.android.gms.internal.base.smu_2;

import client.TradeViewModel;

public final class TelemetryServiceProxy extends smu_2 {
    TelemetryServiceProxy(IBinder binder) {
        // This descriptor must match the one TelemetryConnection uses for getServiceClassName and
        // queryLocalInterface.
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }

    /**
     * Writes the request into a fresh parcel and sends it over the binder.
     */
    public final void sendData(TradeViewModel request) {
        Parcel parcel = smu();
        aio_2.aje(parcel, request);
        luw(1, parcel);
    }
}
