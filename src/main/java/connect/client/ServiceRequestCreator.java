package connect.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import feature.Feature2;
import parcel.ParcelReader;
import parcel.ParcelWriter;

public final class ServiceRequestCreator implements Parcelable.Creator {

    /**
     * Field ids must match createFromParcel; id 9 is not written, and the two feature arrays use
     * 10 and 11.
     */
    static void writeRequest(ServiceRequest request, Parcel parcel, int flags) {
        int header = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeInt(parcel, 1, request.version);
        ParcelWriter.writeInt(parcel, 2, request.apiVersion);
        ParcelWriter.writeInt(parcel, 3, request.clientVersion);
        ParcelWriter.writeString(parcel, 4, request.callingPackage, false);
        ParcelWriter.writeIBinder(parcel, 5, request.accountBinder, false);
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        ParcelWriter.writeBundle(parcel, 7, request.extras, false);
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags, false);
        ParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags, false);
        ParcelWriter.writeBoolean(parcel, 12, request.connectionInfoRequested);
        ParcelWriter.writeInt(parcel, 13, request.requestFlags);
        ParcelWriter.writeBoolean(parcel, 14, request.secureConnection);
        ParcelWriter.writeString(parcel, 15, request.getExtraParam(), false);
        ParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Reads fields by id until the object's end offset, so field order does not matter and
        // fields from a newer writer are skipped.
        int end = ParcelReader.validateObjectHeader(in);
        int version = 0;
        int apiVersion = 0;
        int clientVersion = 0;
        String callingPackage = null;
        IBinder accountBinder = null;
        // Fields absent from the parcel keep these defaults: empty scopes and features, a fresh
        // Bundle, zero and false.
        Scope[] scopes = ServiceRequest.EMPTY_SCOPES;
        Bundle extras = new Bundle();
        Feature2[] defaultFeatures = ServiceRequest.EMPTY_FEATURES;
        Feature2[] apiFeatures = defaultFeatures;
        Account account = null;
        String extraParam = null;
        int requestFlags = 0;
        boolean secureConnection = false;
        boolean connectionInfoRequested = false;
        while (in.dataPosition() < end) {
            int fieldHeader = ParcelReader.readHeader(in);
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 1: {
                    version = ParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 2: {
                    apiVersion = ParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 3: {
                    clientVersion = ParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 4: {
                    callingPackage = ParcelReader.createString(in, fieldHeader);
                    break;
                }
                case 5: {
                    accountBinder = ParcelReader.readIBinder(in, fieldHeader);
                    break;
                }
                case 6: {
                    scopes = (Scope[]) ParcelReader.createTypedArray(in, fieldHeader, Scope.CREATOR);
                    break;
                }
                case 7: {
                    extras = ParcelReader.createBundle(in, fieldHeader);
                    break;
                }
                case 8: {
                    account = (Account) ParcelReader.createParcelable(in, fieldHeader, Account.CREATOR);
                    break;
                }
                case 10: {
                    defaultFeatures = (Feature2[]) ParcelReader.createTypedArray(in, fieldHeader, Feature2.CREATOR);
                    break;
                }
                case 11: {
                    apiFeatures = (Feature2[]) ParcelReader.createTypedArray(in, fieldHeader, Feature2.CREATOR);
                    break;
                }
                case 12: {
                    connectionInfoRequested = ParcelReader.readBoolean(in, fieldHeader);
                    break;
                }
                case 13: {
                    requestFlags = ParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 14: {
                    secureConnection = ParcelReader.readBoolean(in, fieldHeader);
                    break;
                }
                case 15: {
                    extraParam = ParcelReader.createString(in, fieldHeader);
                    break;
                }
                default:
                    ParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }
        // Checks the reader stopped exactly at the declared end of the object.
        ParcelReader.ensureAtEnd(in, end);
        return new ServiceRequest(version, apiVersion, clientVersion, callingPackage, accountBinder, scopes, extras,
                account, defaultFeatures, apiFeatures, connectionInfoRequested, requestFlags, secureConnection, extraParam);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ServiceRequest[size];
    }
}
