/*
 * Defines an immutable protobuf message with one optional string at field 1, plus any unrecognized
 * fields kept as raw bytes. Instances come from the nested builder or the constructor; the static
 * adapter encodes field 1 and then the saved unknown bytes, and decodes by reading tags until the
 * message ends. Equality, hashing and printing cover both the string and the unknown bytes.
 */
package app.push;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class AcAuthReq extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Instances cannot be turned back into a builder; start from a new AcAuthReqBuilder
        // instead.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<AcAuthReq> marshaller = new AcAuthReqMarshaller();
    public final String accessToken;

    public static final class AcAuthReqBuilder extends Message.Builder {
        public String accessToken;

        public AcAuthReqBuilder() {
        }

        public AcAuthReqBuilder accessToken(String accessToken2) {
            this.accessToken = accessToken2;
            return this;
        }

        public AcAuthReq build() {
            return new AcAuthReq(
                    this.accessToken,
                    super.buildUnknownFields());
        }
    }


    public AcAuthReq(
            String accessToken2,
            ByteString unknownFields) {
        super(marshaller, unknownFields);
        this.accessToken = accessToken2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof AcAuthReq == false) {
            return false;
        }
        AcAuthReq that = (AcAuthReq) other;
        // Equal only when both the unknown bytes and the token match; Internal.equals treats two
        // nulls as equal.
        return !this.unknownFields().equals(that.unknownFields()) || !Internal.equals(this.accessToken, that.accessToken) ? false : true;
    }

    @Override
    public int hashCode() {
        // The hash is cached; zero means not computed yet.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int result = (this.unknownFields().hashCode() * 37) + (this.accessToken != null ? this.accessToken.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.accessToken != null) {

            builder.append(", AccessToken=");

            builder.append(this.accessToken);
        }
        // Each part starts with ", ", so replacing the first two characters drops that separator:
        // token "abc" gives "AcAuthReq{AccessToken=abc}". With no token the builder is empty,
        // replace clamps its end to 0, and the result is "AcAuthReq{}".
        return builder.replace(0, 2, "AcAuthReq{").append('}').toString();
    }

    private static final class AcAuthReqMarshaller extends ProtoAdapter<AcAuthReq> {
     @Override
     public AcAuthReq redact(AcAuthReq value) {
      throw new UnsupportedOperationException();
     }

        public AcAuthReqMarshaller() {
            super(FieldEncoding.LENGTH_DELIMITED, AcAuthReq.class);
        }

        @Override
        public void encode(ProtoWriter writer, AcAuthReq value) throws IOException {
            STRING.encodeWithTag(writer, 1, value.accessToken);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(AcAuthReq value) {
            // Must count what encode writes: a null token adds 0 bytes, and "abc" adds 1 key byte,
            // 1 length byte and 3 data bytes, 5 in all.
            return STRING.encodedSizeWithTag(1, value.accessToken) + value.unknownFields().size();
        }

        @Override
        public AcAuthReq decode(ProtoReader reader) throws IOException {
            AcAuthReqBuilder builder = new AcAuthReqBuilder();
            long token = reader.beginMessage();
            while (true) {
                int next = reader.nextTag();
                int tag = next;
                // nextTag returns -1 once this message's bytes are used up; the unknown fields
                // buffered by the reader are then attached and the message built.
                if (next == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (tag != 1) {
                    reader.readUnknownField(tag);
                } else {
                    // If field 1 appears more than once, the last value read replaces earlier
                    // ones.
                    builder.accessToken(STRING.decode(reader));
                }
            }
        }
    }
}
