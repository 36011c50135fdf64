package app.inappmessage;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The in-app messaging service's message for the campaigns the app may show (FetchEligibleCampaigns), a
 * protobuf-lite message; its fields are read nowhere in the app, so it holds none.
 */
public final class EligibleCampaignsResponse extends GeneratedMessageLite<EligibleCampaignsResponse, EligibleCampaignsResponse.Builder> {

    private static final EligibleCampaignsResponse DEFAULT_INSTANCE = new EligibleCampaignsResponse();

    static {
        GeneratedMessageLite.registerDefaultInstance(EligibleCampaignsResponse.class, DEFAULT_INSTANCE);
    }

    public static EligibleCampaignsResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EligibleCampaignsResponse();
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

    public static final class Builder extends GeneratedMessageLite.Builder<EligibleCampaignsResponse, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
