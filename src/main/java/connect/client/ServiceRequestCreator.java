/*
 * Turns ServiceRequest into SafeParcel form and back. writeRequest writes each field under a fixed
 * id inside an object header. createFromParcel reads field headers until the header's end and
 * matches them on the same ids, so both sides must agree on each id and its type. Neither side
 * uses id 9, and the reader skips unknown ids, so a parcel that carries extra fields still reads.
 * newArray supplies typed arrays for the Parcelable machinery.
 */
package connect.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ServiceRequestCreator implements Parcelable.Creator {

    /**
     * Writes ids 1 to 8 and 10 to 15 in ascending order; field 15 comes from getExtraParam(). With
     * writeNull false, a null string, binder, array, bundle or account writes no field, so the
     * reader keeps its default for that id.
     */
    static void writeRequest(ServiceRequest request, Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, request.version);
        SafeParcelWriter.writeInt(parcel, 2, request.apiVersion);
        SafeParcelWriter.writeInt(parcel, 3, request.clientVersion);
        SafeParcelWriter.writeString(parcel, 4, request.callingPackage, false);
        SafeParcelWriter.writeIBinder(parcel, 5, request.accountBinder, false);
        SafeParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags, false);
        SafeParcelWriter.writeBundle(parcel, 7, request.extras, false);
        SafeParcelWriter.writeParcelable(parcel, 8, request.account, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags, false);
        SafeParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 12, request.connectionInfoRequested);
        SafeParcelWriter.writeInt(parcel, 13, request.requestFlags);
        SafeParcelWriter.writeBoolean(parcel, 14, request.secureConnection);
        SafeParcelWriter.writeString(parcel, 15, request.getExtraParam(), false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // end is the offset just past this object, read from the header; the loop below stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        int apiVersion = 0;
        int clientVersion = 0;
        String callingPackage = null;
        IBinder accountBinder = null;
        // Absent fields fall back to empty scope and feature arrays and a fresh Bundle rather than
        // null. A request written with null scopes therefore comes back with an empty array.
        Scope[] scopes = ServiceRequest.EMPTY_SCOPES;
        Bundle extras = new Bundle();
        Feature[] defaultFeatures = ServiceRequest.EMPTY_FEATURES;
        // apiFeatures starts as the very same empty array as defaultFeatures.
        Feature[] apiFeatures = defaultFeatures;
        Account account = null;
        String extraParam = null;
        int requestFlags = 0;
        boolean secureConnection = false;
        boolean connectionInfoRequested = false;
        // Fields may arrive in any order; a repeated id overwrites the earlier value.
        while (in.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1: {
                    version = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 2: {
                    apiVersion = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 3: {
                    clientVersion = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 4: {
                    callingPackage = SafeParcelReader.createString(in, fieldHeader);
                    break;
                }
                case 5: {
                    accountBinder = SafeParcelReader.readIBinder(in, fieldHeader);
                    break;
                }
                case 6: {
                    scopes = SafeParcelReader.createTypedArray(in, fieldHeader, Scope.CREATOR);
                    break;
                }
                case 7: {
                    extras = SafeParcelReader.createBundle(in, fieldHeader);
                    break;
                }
                case 8: {
                    account = SafeParcelReader.createParcelable(in, fieldHeader, Account.CREATOR);
                    break;
                }
                case 10: {
                    defaultFeatures = SafeParcelReader.createTypedArray(in, fieldHeader, Feature.CREATOR);
                    break;
                }
                case 11: {
                    apiFeatures = SafeParcelReader.createTypedArray(in, fieldHeader, Feature.CREATOR);
                    break;
                }
                case 12: {
                    connectionInfoRequested = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;
                }
                case 13: {
                    requestFlags = SafeParcelReader.readInt(in, fieldHeader);
                    break;
                }
                case 14: {
                    secureConnection = SafeParcelReader.readBoolean(in, fieldHeader);
                    break;
                }
                case 15: {
                    extraParam = SafeParcelReader.createString(in, fieldHeader);
                    break;
                }
                default:
                    // Any other id, including 9, is skipped by its declared length.
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                    break;
            }
        }
        // Throws if reading ran past end.
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor takes its fourteen values in id order, matching ids 1 to 8 and 10 to 15
        // one to one.
        return new ServiceRequest(version, apiVersion, clientVersion, callingPackage, accountBinder, scopes, extras,
                account, defaultFeatures, apiFeatures, connectionInfoRequested, requestFlags, secureConnection, extraParam);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the requested size, typed as ServiceRequest.
        return new ServiceRequest[size];
    }
}
