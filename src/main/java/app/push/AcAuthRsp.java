/*
 * Holds a protobuf reply with three optional fields: an error of type Currency, an unsigned auth
 * bitmap and a repeat-auth flag. The nested codec converts it to and from the wire format. Builder
 * collects the values, and build passes them with any preserved unknown bytes to the immutable
 * constructor. CODEC decodes tags 1 to 3 into that Builder. Encoding walks the same tags, skips
 * null fields and then appends the unknown bytes, so unmodelled tags survive a decode and
 * re-encode.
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

public final class AcAuthRsp extends Message {
    /**
     * newBuilder throws, so an existing instance cannot be copied into a Builder; new values must
     * come through Builder or the constructor.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


    public static final ProtoAdapter<AcAuthRsp> CODEC = new AcAuthRspCodec();
    /**
     * Neither default is applied by the constructor or the decoder, so a field missing from the
     * input stays null and callers must substitute 0 or false themselves.
     */
    public static final Integer DEFAULT_AUTH_BITMAP = 0;
    public static final Boolean DEFAULT_REPEAT_AUTH = Boolean.FALSE;
    public final Currency error;
    public final Integer authBitmap;
    public final Boolean repeatAuth;

    public AcAuthRsp(Currency error, Integer authBitmap, Boolean repeatAuth, ByteString unknownFields) {
        super(CODEC, unknownFields);
        this.error = error;
        this.authBitmap = authBitmap;
        this.repeatAuth = repeatAuth;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AcAuthRsp)) {
            return false;
        }
        AcAuthRsp that = (AcAuthRsp) other;
        // Unknown bytes take part in equality, so two replies with the same known fields but
        // different unrecognised tags compare unequal.
        return unknownFields().equals(that.unknownFields()) && Internal.equals(error, that.error) && Internal.equals(authBitmap, that.authBitmap) && Internal.equals(repeatAuth, that.repeatAuth);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the inherited hashCode field, with 0 meaning not yet computed, so
        // a result that really is 0 is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (error != null ? this.error.hashCode() : 0);
            result = result * 37 + (authBitmap != null ? this.authBitmap.hashCode() : 0);
            result = result * 37 + (repeatAuth != null ? this.repeatAuth.hashCode() : 0);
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
        if (authBitmap != null) {
            builder.append(", AuthBitmap=");
            builder.append(authBitmap);
        }
        if (repeatAuth != null) {
            builder.append(", RepeatAuth=");
            builder.append(repeatAuth);
        }
        // Each present field adds a leading ", ", and replacing the first two characters swaps
        // that separator for the prefix. With only authBitmap 5 set the result is
        // "AcAuthRsp{AuthBitmap=5}"; with nothing set the replace acts on an empty builder and
        // gives "AcAuthRsp{}".
        return builder.replace(0, 2, "AcAuthRsp{").append('}').toString();
    }

    public static final class Builder extends Message.Builder {

        public Currency error;
        public Integer authBitmap;
        public Boolean repeatAuth;

        public Builder() {
        }

        public Builder setRepeatAuth(final Boolean repeatAuth) {
            this.repeatAuth = repeatAuth;
            return this;
        }

        public Builder setError(final Currency error) {
            this.error = error;
            return this;
        }

        public Builder setAuthBitmap(final Integer authBitmap) {
            this.authBitmap = authBitmap;
            return this;
        }

        public AcAuthRsp build() {
            return new AcAuthRsp(error, authBitmap, repeatAuth, super.buildUnknownFields());
        }
    }

    private static final class AcAuthRspCodec extends ProtoAdapter {
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }


        public AcAuthRspCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, AcAuthRsp.class);
        }

        @Override
        public int encodedSize(final Object value) {
            return encodedSize((AcAuthRsp) value);
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            encodeTo(writer, (AcAuthRsp) value);
        }

        @Override
        public AcAuthRsp decode(final ProtoReader reader) throws IOException {
            AcAuthRsp.Builder builder = new AcAuthRsp.Builder();
            // The token marks this message's bounds. nextTag returns -1 at its end, and
            // endMessageAndGetUnknownFields with the same token closes it and returns the bytes
            // skipped by readUnknownField.
            final long token = reader.beginMessage();
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setError(Currency.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Tag 2 is read as uint32 into a Java Integer, so values of 2^31 or more
                        // arrive as negative numbers.
                        builder.setAuthBitmap(ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.setRepeatAuth(ProtoAdapter.BOOL.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public void encodeTo(final ProtoWriter writer, final AcAuthRsp value) throws IOException {
            // encodeWithTag writes nothing for a null value, so unset fields cost no bytes; the
            // order 1, 2, 3 and then unknown bytes must match encodedSize.
            Currency.ADAPTER.encodeWithTag(writer, 1, value.error);
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.authBitmap);
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.repeatAuth);
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSize(final AcAuthRsp value) {
            // The sum must equal exactly what encodeTo writes, because it becomes the length
            // prefix when this message is nested in another.
            return Currency.ADAPTER.encodedSizeWithTag(1, value.error) + ProtoAdapter.UINT32.encodedSizeWithTag(2, value.authBitmap) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.repeatAuth) + value.unknownFields().size();
        }
    }
}
