/*
 * Immutable protobuf message carrying three optional numbers: price and size as int64 and direct
 * as int32, numbered 1 to 3, plus any unrecognised bytes held in unknownFields. A Builder collects
 * values and build() creates the message. The private Adapter writes the fields in number order
 * followed by the unknown bytes, and decodes by feeding each tag into a fresh Builder. sizeOf and
 * encode must list the same fields with the same numbers and types, or length prefixes will
 * disagree with the bytes written.
 */
package app.quote;

import okio.ByteString;
import java.io.IOException;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;

public final class CfdOrder extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws, so a changed copy has to be made from a new Builder with every field set
        // again.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter ADAPTER;
    /**
     * The DEFAULT_ values are not applied by the constructor or the Builder, so a field that was
     * never set stays null, is skipped when encoding and is left out of toString.
     */
    public static final Integer DEFAULT_DIRECT;
    public static final Long DEFAULT_PRICE;
    public static final Long DEFAULT_SIZE;
    public final Integer direct;
    public final Long price;
    public final Long size;

    static {
        ADAPTER = new CfdOrder.Adapter();
        DEFAULT_PRICE = Long.valueOf(0);
        DEFAULT_SIZE = DEFAULT_PRICE;
        DEFAULT_DIRECT = Integer.valueOf(0);
    }

    public CfdOrder(Long price, Long size, Integer direct, ByteString unknownFields) {
        super(CfdOrder.ADAPTER, unknownFields);
        this.price = price;
        this.size = size;
        this.direct = direct;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof CfdOrder)) {
            return false;
        }
        CfdOrder cfdOrder = (CfdOrder) object;
        // Unknown fields take part in equality, so two orders with the same price, size and direct
        // but different unrecognised bytes are not equal; Internal.equals treats two nulls as
        // equal.
        if (!this.unknownFields().equals(cfdOrder.unknownFields()) || !Internal.equals(this.price, cfdOrder.price) || !Internal.equals(this.size, cfdOrder.size) || !Internal.equals(this.direct, cfdOrder.direct)) {
            equal = false;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means the hash has not been computed yet
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Computes ((u*37+p)*37+s)*37+d with a null field counting as 0, which is
        // u*50653+p*1369+s*37+d in 32-bit arithmetic; for price 5, size 2 and direct 1 the fields
        // add 6845+74+1 = 6920 to the unknown-fields term. A result of exactly 0 is never cached,
        // so it is recomputed on every call.
        int hashCode = (((((this.unknownFields().hashCode() * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37) + (this.size != null ? this.size.hashCode() : 0)) * 37) + (this.direct != null ? this.direct.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.price != null) {
            sb.append(", price=").append(this.price);
        }
        if (this.size != null) {
            sb.append(", size=").append(this.size);
        }
        if (this.direct != null) {
            sb.append(", direct=").append(this.direct);
        }
        // Replace the leading ", " with the type name
        sb.replace(0, 2, "CfdOrder{");
        // When every field is null the builder is empty, the replace still inserts the prefix, and
        // the result is CfdOrder{}.
        sb.append('}');
        return sb.toString();
    }

    public static final class Builder extends Message.Builder {
        public Integer direct;
        public Long price;
        public Long size;

        public CfdOrder.Builder setPrice(Long price) {
            this.price = price;
            return this;
        }

        public CfdOrder.Builder setSize(Long size) {
            this.size = size;
            return this;
        }

        public CfdOrder.Builder setDirect(Integer direct) {
            this.direct = direct;
            return this;
        }

        public CfdOrder build() {
            return new CfdOrder(this.price, this.size, this.direct, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            // LENGTH_DELIMITED means that when this message is a field of another message, it is
            // written as wire type 2 behind a byte-length prefix taken from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, CfdOrder.class);
        }

        public int sizeOf(CfdOrder cfdOrder) {
            // Null fields add nothing. For example, price 300 costs one key byte plus two varint
            // bytes (3), and direct 1 costs 2, so an order with only those set and no unknown
            // bytes sizes to 5; a negative direct takes ten value bytes because int32 is
            // sign-extended.
            return ((ProtoAdapter.INT64.encodedSizeWithTag(1, cfdOrder.price) + ProtoAdapter.INT64.encodedSizeWithTag(2, cfdOrder.size)) + ProtoAdapter.INT32.encodedSizeWithTag(3, cfdOrder.direct)) + cfdOrder.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, CfdOrder cfdOrder) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 1, cfdOrder.price);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 2, cfdOrder.size);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, cfdOrder.direct);
            // Unknown bytes go last, so tags this adapter does not know survive a
            // decode-then-encode round trip.
            protoWriter.writeBytes(cfdOrder.unknownFields());
        }

        @Override
        public CfdOrder decode(ProtoReader protoReader) throws IOException {
            CfdOrder.Builder builder = new CfdOrder.Builder();
            // The token must be passed back to endMessageAndGetUnknownFields once nextTag reports
            // -1, the end of this message.
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                // A tag seen twice overwrites the earlier value, so the last occurrence wins; any
                // other tag is stored by readUnknownField and ends up in unknownFields.
                switch (tag) {
                    case 1:
                        builder.setPrice(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 2:
                        builder.setSize(ProtoAdapter.INT64.decode(protoReader));
                        break;
                    case 3:
                        builder.setDirect(ProtoAdapter.INT32.decode(protoReader));
                        break;
                    default:
                        protoReader.readUnknownField(tag);
                        break;
                }
            }
        }

        @Override
        public int encodedSize(Object value) {
            // Bridges the untyped ProtoAdapter methods to the typed ones; a value of another type
            // fails the cast with ClassCastException.
            return sizeOf((CfdOrder) value);
        }

        @Override
        public void encode(ProtoWriter protoWriter, Object value) throws IOException {
            encode(protoWriter, (CfdOrder) value);
        }
    }
}
