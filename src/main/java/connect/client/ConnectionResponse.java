package connect.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import feature.Feature2;
import parcel.BaseParcelable;
import parcel.ParcelWriter;

/**
 * Reply to a connection request; extras, features, result code and account accessor are stored as
 * fields 1 to 4.
 */
public final class ConnectionResponse extends BaseParcelable {

    public static final Parcelable.Creator<ConnectionResponse> CREATOR = new ConnectionResponseCreator();

    Bundle extras;
    Feature2[] features;
    int resultCode;
    ConnectionAccount accountAccessor;

    ConnectionResponse(Bundle extras, Feature2[] features, int resultCode, ConnectionAccount accountAccessor) {
        this.extras = extras;
        this.features = features;
        this.resultCode = resultCode;
        this.accountAccessor = accountAccessor;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids here must stay in step with the matching creator.
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeBundle(parcel, 1, this.extras, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.features, flags, false);
        ParcelWriter.writeInt(parcel, 3, this.resultCode);
        ParcelWriter.writeParcelable(parcel, 4, this.accountAccessor, flags, false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }
}
