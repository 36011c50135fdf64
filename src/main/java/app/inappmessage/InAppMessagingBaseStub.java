package app.inappmessage;

import io.grpc.stub.AbstractStub;

abstract class InAppMessagingBaseStub implements AbstractStub.StubFactory {
}
