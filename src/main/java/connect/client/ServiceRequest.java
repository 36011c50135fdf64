/*
 * Carries what a client sends when asking for a service binder: versions, calling package, account
 * binder or Account, scopes, extras, two feature lists and flags. The constructor stores each
 * argument as given, with no copying or defaults. All parceling goes through
 * ServiceRequestCreator, so the field layout lives in that one class.
 */
package connect.client;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A request for a service binder, sent to the broker; ServiceRequestCreator reads and writes it.
 */
public class ServiceRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator CREATOR = new ServiceRequestCreator();
    /**
     * Package-visible zero-length arrays; the same instance is reused wherever one is referenced.
     */
    static final Scope[] EMPTY_SCOPES = new Scope[0];
    static final Feature[] EMPTY_FEATURES = new Feature[0];

    final int version;
    final int apiVersion;
    final int clientVersion;
    /**
     * These fields are non-final and package-visible, so code in this package can change them
     * after construction. The final fields are fixed by the constructor.
     */
    String callingPackage;
    IBinder accountBinder;
    Scope[] scopes;
    Bundle extras;
    Account account;
    Feature[] defaultFeatures;
    Feature[] apiFeatures;
    final boolean connectionInfoRequested;
    final int requestFlags;
    boolean secureConnection;
    private final String extraParam;

    ServiceRequest(int version, int apiVersion, int clientVersion, String callingPackage, IBinder accountBinder,
            Scope[] scopes, Bundle extras, Account account, Feature[] defaultFeatures, Feature[] apiFeatures,
            boolean connectionInfoRequested, int requestFlags, boolean secureConnection, String extraParam) {
        this.version = version;
        this.apiVersion = apiVersion;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
        this.accountBinder = accountBinder;
        this.scopes = scopes;
        this.extras = extras;
        this.account = account;
        this.defaultFeatures = defaultFeatures;
        this.apiFeatures = apiFeatures;
        this.connectionInfoRequested = connectionInfoRequested;
        this.requestFlags = requestFlags;
        this.secureConnection = secureConnection;
        this.extraParam = extraParam;
    }

    public final String getExtraParam() {
        return extraParam;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Field ids and order are defined only in ServiceRequestCreator.writeRequest. A field
        // added here must also be written there, or it will not cross the parcel.
        ServiceRequestCreator.writeRequest(this, parcel, flags);
    }
}
