package connect.client;

import android.content.Context;

import connector.AppConfig;

public abstract class ClientFactory {

    /**
     * Every client is an AppConfig; the default variant uses ClientAvailability.DEFAULT.
     */
    public static ClientConnector createClient(Context context, ClientAvailability callback) {
        return new AppConfig(context, callback);
    }

    public static ClientConnector createDefaultClient(Context context) {
        return createClient(context, ClientAvailability.DEFAULT);
    }
}
