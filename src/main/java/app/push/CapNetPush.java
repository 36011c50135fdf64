/*
 * Holds one push message carrying an id, a price base and a capnet payload, and converts it to and
 * from protobuf bytes with the Wire library. The nested Adapter writes fields 1, 2 and 3 and then
 * any unknown fields. Its decode fills a Builder tag by tag, and build then creates the immutable
 * message. Equality and hashing cover the unknown fields as well as the three known ones, so two
 * messages decoded from bytes with different extra fields are not equal.
 */
package app.push;

import com.squareup.wire.Message;

import app.quote.CapNetData2;
import app.quote2.FullID;

import java.io.IOException;

public final class CapNetPush extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Shared encoder and decoder for this message, handed to the Message base class by the
     * constructor.
     */
    public static final com.squareup.wire.ProtoAdapter<CapNetPush> ADAPTER = new Adapter();
    /**
     * Neither build nor decode applies this value, so a message without field 2 keeps priceBase
     * null rather than 0.
     */
    public static final Integer DEFAULT_PRICE_BASE = 0;

    public final FullID pushId;
    public final Integer priceBase;
    public final CapNetData2 capnet;

    public CapNetPush(FullID pushId, Integer priceBase, CapNetData2 capnet, okio.ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pushId = pushId;
        this.priceBase = priceBase;
        this.capnet = capnet;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof CapNetPush)) {
            return false;
        } else {
            CapNetPush o = (CapNetPush)other;
            // Unknown fields are compared first, then each field with a null-safe check, so two
            // null fields count as equal and a null never equals a set value.
            return !unknownFields().equals(o.unknownFields()) ? false : (!com.squareup.wire.internal.Internal.equals(this.pushId, o.pushId) ? false : (!com.squareup.wire.internal.Internal.equals(this.priceBase, o.priceBase) ? false : com.squareup.wire.internal.Internal.equals(this.capnet, o.capnet)));
        }
    }

    @Override
    public int hashCode() {
        // cached hash code; 0 means not computed yet
        int result = this.hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step folds in one field as result * 37 plus its hash, with 0 for a null field;
            // a message with only unknown fields u therefore hashes to u's hash times 37 cubed,
            // wrapping on overflow.
            result = result * 37 + (this.pushId != null ? this.pushId.hashCode() : 0);
            result = result * 37 + (this.priceBase != null ? this.priceBase.hashCode() : 0);
            result = result * 37 + (this.capnet != null ? this.capnet.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.pushId != null) {
            builder.append(", id=");
            builder.append(this.pushId);
        }

        if (this.priceBase != null) {
            builder.append(", price_base=");
            builder.append(this.priceBase);
        }

        if (this.capnet != null) {
            builder.append(", capnet=");
            builder.append(this.capnet);
        }

        // Each present field adds a leading ", " and replacing the first two characters swaps that
        // separator for the prefix, so id X with price base 5 gives CapNetPush{id=X,
        // price_base=5}, and with nothing set the result is CapNetPush{}.
        return builder.replace(0, 2, "CapNetPush{").append('}').toString();
    }

    private static final class Adapter extends com.squareup.wire.ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, CapNetPush.class);
        }

        public void writeTo(com.squareup.wire.ProtoWriter writer, CapNetPush value) throws IOException {
            // encodeWithTag skips a null value, so an unset field takes no bytes; the unknown
            // fields are written last, unchanged.
            FullID.ADAPTER.encodeWithTag(writer, 1, value.pushId);
            com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.priceBase);
            CapNetData2.CODEC.encodeWithTag(writer, 3, value.capnet);
            writer.writeBytes(value.unknownFields());
        }

        public int getSerializedSize(CapNetPush value) {
            // Must add up exactly what writeTo emits, because this size becomes the length prefix
            // when the message is nested; a null field contributes 0.
            return FullID.ADAPTER.encodedSizeWithTag(1, value.pushId)
                + com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(2, value.priceBase)
                + CapNetData2.CODEC.encodedSizeWithTag(3, value.capnet)
                + value.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return getSerializedSize((CapNetPush) value);
        }

        @Override
        public CapNetPush decode(com.squareup.wire.ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A tag seen twice overwrites the earlier value in the builder, so the last one
                // wins; tags other than 1 to 3 are kept as unknown fields and written back on
                // re-encoding.
                switch(tag) {
                    case 1:
                        builder.setPushId(FullID.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.setPriceBase(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.setCapnet((CapNetData2) CapNetData2.CODEC.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws IOException {
            this.writeTo(writer, (CapNetPush) value);
        }
    }

    public static final class Builder extends Message.Builder {
        public FullID pushId;
        public Integer priceBase;
        public CapNetData2 capnet;

        public Builder() {
        }

        public CapNetPush.Builder setPushId(FullID value) {
            pushId = value;
            return this;
        }

        public CapNetPush.Builder setPriceBase(Integer value) {
            priceBase = value;
            return this;
        }

        public CapNetPush.Builder setCapnet(CapNetData2 value) {
            capnet = value;
            return this;
        }

        /**
         * Fields never set stay null, and buildUnknownFields supplies whatever addUnknownFields
         * collected during decode.
         */
        public CapNetPush build() {
            return new CapNetPush(this.pushId, this.priceBase, this.capnet, super.buildUnknownFields());
        }
    }
}
