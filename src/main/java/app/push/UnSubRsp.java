/*
 * Represents a reply with a single optional error value of type Currency on tag 1, plus any
 * unknown bytes kept from decoding. Builder gathers the value, and build freezes it with the
 * unknown bytes into the immutable message. The nested codec reads tag 1 into Builder and writes
 * it back, followed by the unknown bytes.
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

public final class UnSubRsp extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


    public static final ProtoAdapter<UnSubRsp> CODEC = new UnSubRspCodec();
    public final Currency error;

    public UnSubRsp(Currency error, ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.error = error;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UnSubRsp)) {
            return false;
        }
        UnSubRsp that = (UnSubRsp) other;
        // Unknown bytes take part in equality and in the hash, so replies differing only in
        // unrecognised tags are unequal.
        return unknownFields().equals(that.unknownFields()) && Internal.equals(error, that.error);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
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
        // With error unset the builder is empty and the result is "UnSubRsp{}"; otherwise the
        // leading ", " is replaced by the prefix.
        return builder.replace(0, 2, "UnSubRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder {

        public Currency error;

        public Builder() {
        }

        public Builder setError(final Currency error) {
            this.error = error;
            return this;
        }

        public UnSubRsp build() {
            return new UnSubRsp(error, super.buildUnknownFields());
        }
    }

    private static final class UnSubRspCodec extends ProtoAdapter {
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }


        public UnSubRspCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, UnSubRsp.class);
        }

        @Override
        public int encodedSize(final Object value) {
            return encodedSize((UnSubRsp) value);
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            encodeTo(writer, (UnSubRsp) value);
        }

        @Override
        public UnSubRsp decode(final ProtoReader reader) throws IOException {
            UnSubRsp.Builder builder = new UnSubRsp.Builder();
            final long token = reader.beginMessage();
            // Every tag other than 1 goes to readUnknownField and is kept, and a repeated tag 1
            // overwrites the earlier error through setError.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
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

        public void encodeTo(final ProtoWriter writer, final UnSubRsp value) throws IOException {
            // A null error writes nothing, so a reply without an error encodes to only its unknown
            // bytes, which may be zero bytes.
            Currency.ADAPTER.encodeWithTag(writer, 1, value.error);
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSize(final UnSubRsp value) {
            // This must equal the bytes encodeTo writes; a reply with no error and no unknown
            // fields measures 0.
            return Currency.ADAPTER.encodedSizeWithTag(1, value.error) + value.unknownFields().size();
        }
    }
}
