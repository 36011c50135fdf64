/*
 * Drives a connection to a bound remote service as a small state machine: 1 idle, 2 and 3 binding,
 * 4 connected with a service interface, and 5, in which getService throws DeadObjectException.
 * setState does the binding and unbinding through the ConnectionSupervisor while holding
 * stateLock, and the static helpers let the connection and task classes move the state, store
 * results and reach the listeners. Once bound, getRemoteService sends a ServiceRequest through the
 * ServiceBroker under brokerLock. Outcomes come back as Handler messages stamped with
 * lastRequestId, which disconnect2 advances. Subclasses supply the actions, package, account,
 * arguments and callback executor.
 */
package connect.client;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import feature.Feature2;

public abstract class ServiceClient {
	public static final String[] SUPPORTED_SERVICES = new String[] {
			"service_esmobile", "service_googleme"
	};

	private static final Feature2[] EMPTY_FEATURES = new Feature2[0];

	/**
	 * Created on entering state 2 or 3 and kept through state 4; entering state 1 unbinds it and
	 * sets it back to null.
	 */
	private ServiceConnection2 serviceConnection;
	/**
	 * Read and cleared under brokerLock here; setServiceBroker writes it directly.
	 */
	private ServiceBroker serviceBroker;
	private final ConnectionSupervisor supervisor;
	/**
	 * ClientHandler on the given looper; every callback in this class is posted to it as a Message
	 * whose arg1 is a request id.
	 */
	final Handler handler;

	private final com.google.android.gms.common.aio_2 availability;
	private final int apiVersion;
	private final String callingClassName;
	private final ConnectionCallbacks connectionCallbacks;
	private final ConnectionFailedListener connectionFailedListener;

	/**
	 * Guards connectionState and service; setState also binds and unbinds while holding it.
	 */
	private final Object stateLock; // 状态锁
	private final Object brokerLock; // service broker锁
	private final ArrayList pendingListeners; // 待执行的PendingCallback

	/**
	 * Starts at 1; 2 and 3 count as connecting, 4 as connected, and 5 makes getService throw.
	 */
	private int connectionState;
	private int disconnectReason;
	private IInterface service;
	/**
	 * Target of the latest bind; it stays set after unbinding, and setState(1) and
	 * getConnectedPackage both read it.
	 */
	ConnectionSpec currentConnectionSpec;
	protected ResultListener progressCallbacks;
	private com.google.android.gms.common.smu_2 connectionResult;
	/**
	 * Set by scheduleStateUpdate when a failure arrives in state 3; while it is true,
	 * isPackageAvailable reports false.
	 */
	private boolean isRetrying;
	/**
	 * The getters copy it into a local first, so a concurrent applyConnectionInfo cannot swap it
	 * between the null check and the use.
	 */
	private volatile ConnectionResponse connectionInfo;

	/* 统计 start */
	private long lastDisconnectedTime;
	private long lastConnectedTime;
	private long lastErrorTime;
	private int errorCode;
	/* 统计 end */

	protected AtomicInteger lastRequestId; // 请求的序号
	private final Context context;
	private final Looper looper;

	private volatile String connectionTag; // 当前连接的标签
	private volatile String extraParam; // 客户端的额外信息, 会作为ServiceRequest参数传出

	/**
	 * A null context, looper, supervisor or availability fails at once through Preconditions; the
	 * callbacks, failed listener and calling class name are stored without checks.
	 */
	protected ServiceClient(Context context, Looper base, ConnectionSupervisor supervisor,
			com.google.android.gms.common.aio_2 avail, int apiVersion, ConnectionCallbacks connectionCallbacks,
			ConnectionFailedListener connectionFailedListener, String callingClassName) {
		this.connectionTag = null;
		this.stateLock = new Object();
		this.brokerLock = new Object();
		this.pendingListeners = new ArrayList();
		this.connectionState = 1;
		this.connectionResult = null;
		this.isRetrying = false;
		this.connectionInfo = null;
		this.lastRequestId = new AtomicInteger(0);
		Preconditions.checkNotNull(context, "Context must not be null");
		this.context = context;
		Preconditions.checkNotNull(base, "Looper must not be null");
		this.looper = base;
		Preconditions.checkNotNull(supervisor, "Supervisor must not be null");
		this.supervisor = supervisor;
		Preconditions.checkNotNull(avail, "API availability must not be null");
		this.availability = avail;
		this.handler = new ClientHandler(this, base);
		this.apiVersion = apiVersion;
		this.connectionCallbacks = connectionCallbacks;
		this.connectionFailedListener = connectionFailedListener;
		this.callingClassName = callingClassName;
	}

	/**
	 * Compare-and-set on the state: it moves to nextState only if the state is still
	 * expectedState, and both the check and the change run under stateLock, so a racing change in
	 * between is not overwritten.
	 */
	static boolean setStateIfMatches(ServiceClient client, int expectedState, int nextState, IInterface service) {
		synchronized (client.stateLock) {
			if (client.connectionState != expectedState) {
				return false;
			}
			client.setState(nextState, service);
			return true;
		}
	}

	/**
	 * Does not change the state itself but posts a message: what 4 normally, or what 5 with
	 * isRetrying set when the client was in state 3. For example, a client in state 3 with request
	 * id 2 posts what 5, arg1 2, arg2 16.
	 */
	static void scheduleStateUpdate(ServiceClient client, int code) {
		int old;
		synchronized (client.stateLock) {
			old = client.connectionState;
		}
		int newState = 4;
		if (old == 3) {
			client.isRetrying = true;
			newState = 5;
		}

		Handler handler = client.handler;
		handler.sendMessage(handler.obtainMessage(newState, client.lastRequestId.get(), 16));
	}

	static void setConnectionResult(ServiceClient client, com.google.android.gms.common.smu_2 result) {
		client.connectionResult = result;
	}

	static boolean isRetryingState(ServiceClient client) {
		return client.isRetrying;
	}

	/**
	 * Stores the service's connection reply; for secure clients it also passes the reply's
	 * configuration to GlobalTracker, or null when the reply carried none.
	 */
	static void applyConnectionInfo(ServiceClient client, ConnectionResponse response) {
		client.connectionInfo = response;
		if (client.usesSecureConnection()) {
			ConnectionAccount accountAccessor = response.accountAccessor;
			GlobalTracker.getInstance().update(accountAccessor == null ? null : accountAccessor.getConfig());
		}
	}

	static ArrayList getPendingListeners(ServiceClient client) {
		return client.pendingListeners;
	}

	/**
	 * A service interface must come with state 4 and only with state 4, so setState(4, null) and
	 * setState(1, binder) both fail checkState. Under stateLock it then acts on the new state: 1
	 * unbinds any live connection, 4 calls onServiceConnected, 2 and 3 bind afresh, and 5 only
	 * records the state.
	 */
	private final void setState(int state, IInterface iinterface) {
		boolean validArgument = state == 4;
		int ss = validArgument ? 1 : 0;
		int nn = (iinterface == null ? 0 : 1);
		Preconditions.checkState(ss == nn);
		synchronized (stateLock) {
			connectionState = state;
			this.service = iinterface;
			ServiceConnection2 oldConnection;
			ConnectionSpec newSpec;
			if (state == 1) {
				if (serviceConnection != null) {
					ConnectionSupervisor supervisor = this.supervisor;
					String action = currentConnectionSpec.getAction();
					Preconditions.requireNonNull(action);
					// Unbinds with the same action, package, flags and dynamic-lookup setting that
					// the bind used, all taken from currentConnectionSpec.
					supervisor.unbindService(action, currentConnectionSpec.getPackageName(), 4225,
									serviceConnection, getCallingPackageName(), currentConnectionSpec.useDynamicLookup());
					serviceConnection = null;
				}
			}
			else if (state != 2 && state != 3) {
				if ((state == 4)) {
					Preconditions.requireNonNull(iinterface);
					onServiceConnected(iinterface);
				}
			} else {
				// Binding while a connection is still live: the old one is unbound and the request
				// id is advanced, so the old attempt's id no longer equals the current one.
				oldConnection = serviceConnection;
				if (oldConnection != null) {
					ConnectionSpec spec = currentConnectionSpec;
					if (spec != null) {
						Log.e("GmsClient",
								"Calling connect() while still connected, missing disconnect() for " + spec.getAction()
										+ " on " + spec.getPackageName());
						ConnectionSupervisor supervisor = this.supervisor;
						String action = currentConnectionSpec.getAction();
						Preconditions.requireNonNull(action);
						supervisor.unbindService(action, currentConnectionSpec.getPackageName(), 4225, oldConnection,
												getCallingPackageName(), currentConnectionSpec.useDynamicLookup());
						lastRequestId.incrementAndGet();
					}
				}
				// The new connection captures the request id current at bind time.
				serviceConnection = new ServiceConnection2(this, lastRequestId.get());
				// connectionState already holds the new state here. State 3 with a service action
				// binds inside the app's own package; state 2, or a null action, binds to
				// getStartServicePackage with the local action.
				if (connectionState == 3 && getServiceAction() != null) {
					newSpec = new ConnectionSpec(getContext().getPackageName(), getServiceAction(), true, 4225, false);
				} else {
					newSpec = new ConnectionSpec(getStartServicePackage(), getLocalServiceAction(), false,
							4225, supportsDynamicLookup());
				}
				currentConnectionSpec = newSpec;
				// With the default supportsDynamicLookup this throw is not reached, since that
				// method already demands a higher version; only an override that enables lookup
				// below 17895000 reaches it.
				if (newSpec.useDynamicLookup() && getMinApkVersion() < 17895000) {
					throw new IllegalStateException("Internal Error, the minimum apk version of this BaseGmsClient is too low to support dynamic lookup. Start service action: "
							.concat(String.valueOf(currentConnectionSpec.getAction())));
				}
				ConnectionSupervisor supervisor = this.supervisor;
				String action = currentConnectionSpec.getAction();
				Preconditions.requireNonNull(action);
				String packageName = currentConnectionSpec.getPackageName();
				String callingPkgName = getCallingPackageName();
				boolean dynamicLookup = currentConnectionSpec.useDynamicLookup();
				Executor executor = getCallbackExecutor();
				ServiceConnectionRequest request = new ServiceConnectionRequest(action, packageName, 4225, dynamicLookup);
				// A failed bind is reported as error 16 with the current id instead of throwing,
				// and the state stays at 2 or 3.
				boolean connected = supervisor.bindService(request, serviceConnection, callingPkgName, executor);
				if (!connected) {
					Log.w("GmsClient",
							"unable to connect to service: " + currentConnectionSpec.getAction() + " on " + currentConnectionSpec.getPackageName());
					sendErrorCallback(16, null, lastRequestId.get());
				}
			}
		}
	}

	/**
	 * True only when the client is not retrying, both the class name and the service action are
	 * non-empty, and the named class loads in this process.
	 */
	static boolean isPackageAvailable(ServiceClient client) {
		if (client.isRetrying || TextUtils.isEmpty(client.getServiceClassName()) || TextUtils.isEmpty(client.getServiceAction())) {
			return false;
		}
		try {
			Class.forName(client.getServiceClassName());
			return true;
		} catch (ClassNotFoundException ignored) {
		}
		return false;
	}

	static void resetState(ServiceClient client, int state, IInterface service) {
		// Passes null as the service, so any state other than 4 passes setState's check.
		client.setState(state, null);
	}

	static ConnectionFailedListener getFailedListener(ServiceClient client) {
		return client.connectionFailedListener;
	}

	static com.google.android.gms.common.smu_2 getConnectionResult(ServiceClient client) {
		return client.connectionResult;
	}

	static ConnectionCallbacks getConnectionCallbacks(ServiceClient client) {
		return client.connectionCallbacks;
	}

	static void setServiceBroker(ServiceClient client, ServiceBroker serviceBroker) {
		client.serviceBroker = serviceBroker;
	}

	static Object getBrokerLock(ServiceClient client) {
		return client.brokerLock;
	}

	public void setConnectionTag(String tag) {
		this.connectionTag = tag;
		// Changing the tag tears the connection down through disconnect2.
		disconnect2();
	}

	/**
	 * Advances the request id first, so messages already posted carry an older id. It then cancels
	 * and drops the pending callbacks, clears the broker so getRemoteService only logs, and
	 * finally enters state 1, which unbinds.
	 */
	public void disconnect2() {
		lastRequestId.incrementAndGet();
		synchronized (pendingListeners) {
			int size = pendingListeners.size();
			for (int i = 0; i < size; ++i) {
				((PendingCallback) pendingListeners.get(i)).cancel();
			}
			pendingListeners.clear();
		}
		synchronized (brokerLock) {
			serviceBroker = null;
		}
		setState(1, null);
	}

	protected boolean supportsFeature() {
		return false;
	}

	protected void recordDisconnect(int code) {
		disconnectReason = code;
		lastDisconnectedTime = System.currentTimeMillis();
	}

	protected void recordConnectionFailed(com.google.android.gms.common.smu_2 result) {
		// Keeps result.smu() as the error code and stamps the failure time.
		errorCode = result.smu();
		lastErrorTime = System.currentTimeMillis();
	}

	protected void onServiceConnected(IInterface service) {
		lastConnectedTime = System.currentTimeMillis();
	}

	/**
	 * Dynamic lookup is used only when getMinApkVersion reaches 211700000.
	 */
	protected boolean supportsDynamicLookup() {
		return getMinApkVersion() >= 211700000;
	}

	/**
	 * Posts message 6 with the current request id and the given code; getRemoteService uses code 3
	 * when the broker has died.
	 */
	public void notifyError(int what) {
		int requestId = lastRequestId.get();
		Handler handler = this.handler;
		Message message = handler.obtainMessage(6, requestId, what);
		handler.sendMessage(message);
	}

	public int getApiVersion() {
		return apiVersion;
	}

	public ConnectionAccount getServiceAccountInfo() {
		ConnectionResponse connectionInfo = this.connectionInfo;
		return connectionInfo == null ? null : connectionInfo.accountAccessor;
	}

	public String getConnectionTag() {
		return connectionTag;
	}

	public abstract int getMinApkVersion();

	public boolean requiresAccount() {
		return false;
	}

	protected final void checkConnected() {
		if (isConnected()) {
			return;
		}
		throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
	}

	/**
	 * State 5 counts as neither connecting nor connected.
	 */
	public boolean isConnecting() {
		synchronized (stateLock) {
			int state = this.connectionState;
			boolean result = true;
			if (state != 2 && state != 3) {
				result = false;
			}
			return result;
		}
	}

	public boolean isConnected() {
		synchronized (stateLock) {
			return connectionState == 4;
		}
	}

	/**
	 * State 5 raises DeadObjectException, any other state except 4 raises IllegalStateException
	 * through checkConnected, and state 4 returns the service that setState stored with it.
	 */
	public final IInterface getService() {
		try {
			synchronized (stateLock) {
				if (connectionState == 5) {
					throw new DeadObjectException();
				}
				checkConnected();
				IInterface service = this.service;
				Preconditions.checkNotNull(service, "Client is connected but service is null");
				return service;
			}
		} catch (Throwable t) {
			// DeadObjectException leaves this method undeclared
			throw rethrow(t);
		}
	}

	public Feature2[] getRequiredFeatures() {
		return EMPTY_FEATURES;
	}

	public void invokeDisconnect(DisconnectCallback disconnectCallback) {
		disconnectCallback.onDisconnected();
	}

	public void setExtraParam(String extraParam) {
		this.extraParam = extraParam;
	}

	public boolean isConnectionRequired() {
		return true;
	}

	/**
	 * Falls back to the context's class name, not its package name, when no calling class name was
	 * given.
	 */
	protected final String getCallingPackageName() {
		String name = callingClassName;
		return name == null ? context.getClass().getName() : name;
	}

	/**
	 * Builds a version 6 ServiceRequest that asks for connection info and hands it to the broker
	 * with a ServiceConnectionTask stamped with the current request id. When an account is
	 * required and getAccount returns null, a placeholder account is used, and the accessor's
	 * binder goes along with it. A broker-supplied account may be null, and a null scopes set
	 * keeps the empty default.
	 */
	public void getRemoteService(RemoteAccountAccessor accessor, Set scopes) {
		Bundle requestArguments = getBaseArguments();
		String extraParam = this.extraParam;
		int clientVersion = com.google.android.gms.common.aio_2.smu;
		Scope[] defaultScopes = ServiceRequest.EMPTY_SCOPES;
		Bundle extraBundle = new Bundle();
		int apiVersion = this.apiVersion;
		Feature2[] defaultFeatures = ServiceRequest.EMPTY_FEATURES;
		ServiceRequest serviceRequest = new ServiceRequest(
				6, apiVersion, clientVersion, null, null, defaultScopes, extraBundle, null,
				defaultFeatures, defaultFeatures, true, 0, false, extraParam);
		serviceRequest.callingPackage = context.getPackageName();
		serviceRequest.extras = requestArguments;
		if (scopes != null) {
			serviceRequest.scopes = (Scope[]) scopes.toArray(new Scope[0]);
		}
		if (requiresAccount()) {
			Account serviceAccountObject = getAccount();
			if (serviceAccountObject == null) {
				serviceAccountObject = new Account("<<default account>>", "com.google");
			}
			serviceRequest.account = serviceAccountObject;
			if (accessor != null) {
				serviceRequest.accountBinder = accessor.asBinder();
			}
		} else if (usesAccountFromBroker()) {
			serviceRequest.account = getAccount();
		}

		// Replaces the constructor's feature values: defaultFeatures becomes this class's empty
		// array and apiFeatures comes from getRequiredFeatures.
		serviceRequest.defaultFeatures = EMPTY_FEATURES;
		serviceRequest.apiFeatures = getRequiredFeatures();
		if (usesSecureConnection()) {
			serviceRequest.secureConnection = true;
		}

		// DeadObjectException is a RemoteException, so its clause must come first; it is reported
		// through notifyError(3). SecurityException goes back to the caller and must precede the
		// RuntimeException clause. Any other remote or runtime failure posts service callback 8
		// with no binder.
		try {
			synchronized (brokerLock) {
				ServiceBroker serviceBroker = this.serviceBroker;
				if (serviceBroker != null) {
					int requestId = this.lastRequestId.get();
					serviceBroker.getService(new ServiceConnectionTask(this, requestId), serviceRequest);
				} else {
					Log.w("GmsClient", "mServiceBroker is null, client disconnected");
				}
			}
		} catch (DeadObjectException e) {
			Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
			notifyError(3);
		} catch (SecurityException s) {
			throw s;
		} catch (RemoteException | RuntimeException e) {
			Log.w("GmsClient", "IGmsServiceBroker.getService failed", e);
			int requestId = lastRequestId.get();
			sendServiceCallback(8, null, null, requestId);
		}
	}

	public boolean usesAccountFromBroker() {
		return false;
	}

	public final Context getContext() {
		return this.context;
	}

	public void setConnectionProgressCallbacks(ResultListener listener) {
		Preconditions.checkNotNull(listener, "Connection progress callbacks cannot be null.");
		progressCallbacks = listener;
		// Installing the listener moves straight to state 2, which starts the bind.
		setState(2, null);
	}

	public abstract Account getAccount();

	public boolean hasConnectionInfo() {
		return this.connectionInfo != null;
	}

	public Bundle getExtraArgs() {
		return null;
	}

	protected String getStartServicePackage() {
		return "com.google.android.gms";
	}

	protected String getServiceAction() {
		return null;
	}

	protected abstract String getLocalServiceAction();

	protected abstract Set getRequiredScopes();

	protected abstract IInterface createServiceInterface(IBinder iBinder);

	protected abstract String getServiceClassName();

	protected abstract Bundle getBaseArguments();

	/**
	 * Posts message 7 carrying an ErrorTask with the status code, tagged with the given request
	 * id.
	 */
	protected final void sendErrorCallback(int statusCode, Bundle resolution, int requestId) {
		int what = 7;
		ErrorTask errorTask = new ErrorTask(this, statusCode, null);
		Handler serviceClient = handler;
		Message message = serviceClient.obtainMessage(what, requestId, -1, errorTask);
		serviceClient.sendMessage(message);
	}

	/**
	 * Posts message 1 carrying a ServiceResponseTask with the code, binder and bundle, tagged with
	 * the given request id.
	 */
	protected void sendServiceCallback(int code, IBinder binder, Bundle bundle, int requestId) {
		int what = 1;
		ServiceResponseTask task = new ServiceResponseTask(this, code, binder, bundle);
		Handler serviceClient = handler;
		Message message = serviceClient.obtainMessage(what, requestId, -1, task);
		serviceClient.sendMessage(message);
	}

	public boolean usesSecureConnection() {
		return false;
	}

	public final Feature2[] getConnectedFeatures() {
		// Null until applyConnectionInfo has stored a reply.
		ConnectionResponse response = connectionInfo;
		return response == null ? null : response.features;
	}

	protected abstract Executor getCallbackExecutor();

	/**
	 * Answers only for a connected client that has a spec; otherwise it throws.
	 */
	public String getConnectedPackage() {
		if (isConnected()) {
			ConnectionSpec spec = this.currentConnectionSpec;
			if (spec != null) {
				return spec.getPackageName();
			}
		}
		throw new RuntimeException("Failed to connect when checking package");
	}

	/**
	 * Because T is erased, the cast does nothing at run time, so a checked exception leaves
	 * methods that do not declare it. The RuntimeException return type lets callers write throw
	 * rethrow(t).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T) x;
	}

	public interface DisconnectCallback {

		void onDisconnected();
	}

	/**
	 * When result.vni() is true, it goes on to request the remote service with getRequiredScopes;
	 * otherwise it reports the result to the failed listener, if one was given.
	 */
	public class ResultForwarder implements ResultListener {
		@Override
		public final void onResult(com.google.android.gms.common.smu_2 result) {
			if (result.vni()) {
				getRemoteService(null, getRequiredScopes());
			} else if (getFailedListener(ServiceClient.this) != null) {
				getFailedListener(ServiceClient.this).onConnectionFailed(result);
			}
		}
	}

	public interface ResultListener {

		void onResult(com.google.android.gms.common.smu_2 result);
	}

	public interface ConnectionFailedListener {
		void onConnectionFailed(com.google.android.gms.common.smu_2 result);
	}

	public interface ConnectionCallbacks {

		void onConnected2(Bundle extras);

		void onConnectionSuspended(int reason);
	}
}
