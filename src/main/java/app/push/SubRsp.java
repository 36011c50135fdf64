/*
 * Wire message that wraps one optional embedded Currency at tag 1. Decoding hands that field's
 * bytes to Currency.ADAPTER and keeps any other tag as unknown bytes. Encoding writes the error
 * first and the unknown bytes after. Equality and hashing compare the unknown bytes as well as the
 * error.
 */
package app.push;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

/**
 * Reply to a subscribe request (command 1); only its error part is read.
 */
public final class SubRsp extends Message {
    @Override
    public Message.Builder newBuilder() {
        // A value cannot be turned back into a builder; new replies are made with SubRsp.Builder.
        throw new UnsupportedOperationException();
    }


    /**
     * Given to the Message base, which encodes and decodes every SubRsp through it.
     */
    public static final ProtoAdapter<SubRsp> CODEC = new SubRspCodec();
    public final Currency error;

    public SubRsp(Currency error, ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.error = error;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SubRsp)) {
            return false;
        }
        SubRsp that = (SubRsp) other;
        return unknownFields().equals(that.unknownFields()) && Internal.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // A null error adds 0, so a reply without one hashes from its unknown fields alone.
            result = result * 37 + (error != null ? this.error.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (error != null) {
            builder.append(", error=");
            builder.append(error);
        }
        // Yields SubRsp{} when there is no error, otherwise SubRsp{error=Error{...}} using
        // Currency's own toString.
        return builder.replace(0, 2, "SubRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder {

        public Currency error;

        public Builder() {
        }

        public Builder setError(final Currency error) {
            this.error = error;
            return this;
        }

        public SubRsp build() {
            // error stays null when tag 1 never appeared on the wire.
            return new SubRsp(error, super.buildUnknownFields());
        }
    }

    private static final class SubRspCodec extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }


        public SubRspCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, SubRsp.class);
        }

        @Override
        public int encodedSize(final Object value) {
            // The Object overrides cast the value and forward it to the typed helpers at the end
            // of this class.
            return encodedSize((SubRsp) value);
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            encodeTo(writer, (SubRsp) value);
        }

        @Override
        public SubRsp decode(final ProtoReader reader) throws IOException {
            SubRsp.Builder builder = new SubRsp.Builder();
            final long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        // Currency.ADAPTER reads only the embedded message's length-prefixed
                        // bytes. If tag 1 appears more than once, the later value replaces the
                        // earlier one.
                        builder.setError(Currency.ADAPTER.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final SubRsp value) throws IOException {
            // A null error writes nothing for tag 1, and the unknown bytes follow the known field.
            Currency.ADAPTER.encodeWithTag(writer, 1, value.error);
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSize(final SubRsp value) {
            return Currency.ADAPTER.encodedSizeWithTag(1, value.error) + value.unknownFields().size();
        }
    }
}
