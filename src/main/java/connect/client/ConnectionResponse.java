/*
 * Carries a service's reply to a connection request: an extras Bundle, the features the service
 * offers, a result code and a telemetry configuration. writeToParcel writes them as SafeParcel
 * fields 1 to 4 inside one object header, and CREATOR reads them back; ServiceClient stores the
 * reply and reads its features and configuration from it.
 */
package connect.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ConnectionResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ConnectionResponseCreator();

    Bundle extras;
    Feature[] features;
    int resultCode;
    ConnectionTelemetryConfiguration accountAccessor;

    ConnectionResponse(Bundle extras, Feature[] features, int resultCode, ConnectionTelemetryConfiguration accountAccessor) {
        this.extras = extras;
        this.features = features;
        this.resultCode = resultCode;
        this.accountAccessor = accountAccessor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // With writeNull set to false, a null extras, features or configuration writes no field at
        // all, so the reading side keeps its own default for that id.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeBundle(parcel, 1, this.extras, false);
        SafeParcelWriter.writeTypedArray(parcel, 2, this.features, flags, false);
        SafeParcelWriter.writeInt(parcel, 3, this.resultCode);
        SafeParcelWriter.writeParcelable(parcel, 4, this.accountAccessor, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
