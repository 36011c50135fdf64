package app.inappmessage;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractBlockingStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;

public abstract class InAppMessagingSdk {
    private static volatile MethodDescriptor<AppConfig, EligibleCampaignsResponse> sdkChannel;

    public static final class FetchCampaignsStub extends AbstractBlockingStub<FetchCampaignsStub> {
        @Override
        protected FetchCampaignsStub build(Channel channel, CallOptions callOptions) {
            return new FetchCampaignsStub(channel, callOptions);
        }

        private FetchCampaignsStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        public EligibleCampaignsResponse fetchCampaigns(AppConfig appConfig) {
            return ClientCalls.blockingUnaryCall(getChannel(), InAppMessagingSdk.getSdkChannel(), getCallOptions(), appConfig);
        }
    }

    public static FetchCampaignsStub create(Channel channel) {
        return AbstractBlockingStub.newStub(new AbstractStub.StubFactory<FetchCampaignsStub>() {
            @Override
            public FetchCampaignsStub newStub(Channel channel, CallOptions callOptions) {
                return new FetchCampaignsStub(channel, callOptions);
            }
        }, channel);
    }

    public static MethodDescriptor<AppConfig, EligibleCampaignsResponse> getSdkChannel() {
        MethodDescriptor<AppConfig, EligibleCampaignsResponse> methodDescriptor = sdkChannel;
        if (methodDescriptor == null) {
            synchronized (InAppMessagingSdk.class) {
                methodDescriptor = sdkChannel;
                if (methodDescriptor == null) {
                    methodDescriptor = MethodDescriptor.<AppConfig, EligibleCampaignsResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing", "FetchEligibleCampaigns")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(AppConfig.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(EligibleCampaignsResponse.getDefaultInstance())).build();
                    sdkChannel = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
