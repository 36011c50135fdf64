/*
 * Wire protobuf message with two optional fields, an int32 code at tag 1 and a string at tag 2,
 * plus any unknown fields kept as raw bytes. Values come from Builder or from the nested adapter's
 * decode. The adapter writes them back in tag order, followed by the unknown bytes. newBuilder and
 * redact throw, so a value cannot be copied back into a builder or redacted.
 */
package app.push;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

import java.io.IOException;

/**
 * Error part of a quote server reply (field 1 of AcAuthRsp, SubRsp and UnSubRsp): a code, 0 on
 * success, and its text. Fields stay null when absent on the wire.
 */
public final class Currency extends Message {

    /**
     * Passed to the Message base so every instance encodes through it. Other messages also use it
     * for their embedded error field, for example SubRsp tag 1.
     */
    public static final ProtoAdapter<Currency> ADAPTER = new CurrencyAdapter();
    public final Integer errorCode;
    public final String errorMessage;

    public Currency(Integer errorCode, String errorMessage, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    @Override
    public Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Currency)) {
            return false;
        }
        Currency that = (Currency) other;
        // Unknown bytes take part in equality, so two errors with the same code and text but
        // different extra fields are not equal.
        return unknownFields().equals(that.unknownFields()) && Internal.equals(errorCode, that.errorCode) && Internal.equals(errorMessage, that.errorMessage);
    }

    @Override
    public int hashCode() {
        // The hash is cached in the base class's hashCode field, where 0 means not yet computed. A
        // value whose hash really is 0 is therefore recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (errorCode != null ? errorCode.hashCode() : 0);
            result = result * 37 + (errorMessage != null ? errorMessage.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Each present field is prefixed with ", ", and replacing the first two characters yields,
        // for code 5 and text x, Error{errorCode=5, errorMessage=x}. With neither field set, the
        // result is Error{}.
        StringBuilder builder = new StringBuilder();
        if (errorCode != null) {
            builder.append(", errorCode=").append(errorCode);
        }
        if (errorMessage != null) {
            builder.append(", errorMessage=").append(errorMessage);
        }
        return builder.replace(0, 2, "Error{").append('}').toString();
    }

    public static final class Builder extends Message.Builder {

        /**
         * Both fields stay null until set, and build passes null through as an absent field.
         */
        public Integer errorCode;
        public String errorMessage;

        public Builder setErrorCode(final Integer errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder setErrorMessage(final String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Currency build() {
            // Attaches the unknown fields gathered by addUnknownFields during decode.
            return new Currency(errorCode, errorMessage, super.buildUnknownFields());
        }
    }

    private static final class CurrencyAdapter extends ProtoAdapter {

        public CurrencyAdapter() {
            // LENGTH_DELIMITED because, as a field of another message, it is written as a
            // length-prefixed block.
            super(FieldEncoding.LENGTH_DELIMITED, Currency.class);
        }

        @Override
        public int encodedSize(final Object value) {
            Currency error = (Currency) value;
            // encodedSizeWithTag counts nothing for a null field, so absent fields add no bytes.
            // This matches encode, which skips them too.
            return ProtoAdapter.INT32.encodedSizeWithTag(1, error.errorCode) + ProtoAdapter.STRING.encodedSizeWithTag(2, error.errorMessage) + error.unknownFields().size();
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            Currency error = (Currency) value;
            ProtoAdapter.INT32.encodeWithTag(writer, 1, error.errorCode);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, error.errorMessage);
            writer.writeBytes(error.unknownFields());
        }

        @Override
        public Currency decode(final ProtoReader reader) throws IOException {
            Currency.Builder builder = new Currency.Builder();
            // The token marks this nesting level; endMessageAndGetUnknownFields needs it to close
            // the same level and collect the skipped fields.
            final long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message's bytes, which ends the loop.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1:
                        builder.setErrorCode(ProtoAdapter.INT32.decode(reader));
                        break;
                    case 2:
                        builder.setErrorMessage(ProtoAdapter.STRING.decode(reader));
                        break;
                    default:
                        // Unrecognised tags are buffered, not dropped, so re-encoding the decoded
                        // value keeps them.
                        reader.readUnknownField(tag);
                        break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Object redact(final Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
