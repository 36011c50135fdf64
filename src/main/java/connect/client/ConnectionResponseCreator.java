/*
 * Rebuilds a ConnectionResponse from a SafeParcelable parcel. It validates the object header to
 * learn where the object ends, then reads field headers up to that position and dispatches each
 * one by field id. Ids it does not know are skipped, so a parcel carrying extra fields still
 * reads.
 */
package connect.client;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads the fields ConnectionResponse.writeToParcel writes, by id 1 to 4.
 */
final class ConnectionResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // A field absent from the parcel keeps its default here: null extras, features and
        // telemetry, and result code 0.
        Bundle extras = null;
        Feature[] features = null;
        int resultCode = 0;
        ConnectionTelemetryConfiguration accountAccessor = null;
        while (in.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    extras = SafeParcelReader.createBundle(in, fieldHeader);
                    break;
                case 2:
                    features = SafeParcelReader.createTypedArray(in, fieldHeader, Feature.CREATOR);
                    break;
                case 3:
                    resultCode = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                case 4:
                    accountAccessor = SafeParcelReader.createParcelable(in, fieldHeader, ConnectionTelemetryConfiguration.CREATOR);
                    break;
                default:
                    // The skip uses the size stored in the field header, so an unknown field does
                    // not derail the loop.
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }
        // Throws if reading did not stop exactly at the declared end, so a malformed parcel fails
        // here instead of yielding a half-read object.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ConnectionResponse(extras, features, resultCode, accountAccessor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConnectionResponse[size];
    }
}
