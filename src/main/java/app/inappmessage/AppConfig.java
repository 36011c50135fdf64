package app.inappmessage;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The in-app messaging service's message for the app's configuration that asks for the campaigns (FetchEligibleCampaigns), a
 * protobuf-lite message; its fields are read nowhere in the app, so it holds none.
 */
public final class AppConfig extends GeneratedMessageLite<AppConfig, AppConfig.Builder> {

    private static final AppConfig DEFAULT_INSTANCE = new AppConfig();

    static {
        GeneratedMessageLite.registerDefaultInstance(AppConfig.class, DEFAULT_INSTANCE);
    }

    public static AppConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AppConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                return new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            default:
                return null;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AppConfig, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
