/*
 * Models a message of three signed 64-bit values (price, size, id) and converts it to and from
 * protobuf wire bytes through the nested adapter. decode fills an OrderBuilder tag by tag, and
 * build() yields the immutable message with unrecognised input kept as unknownFields. encode
 * writes tags 1 to 3 as zigzag SINT64 and then those bytes. equals and hashCode include
 * unknownFields, while toString lists only non-null fields.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;

public final class Order extends Message<Order, Order.OrderBuilder> {
    @Override
    public Order.OrderBuilder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<Order> ADAPTER = new OrderAdapter();
    /**
     * All three defaults are 0L through the chain id to size to price. Each must stay below the
     * constant it reads, or the static forward reference fails to compile.
     */
    public static final Long DEFAULT_PRICE = 0L;
    public static final Long DEFAULT_SIZE = DEFAULT_PRICE;
    public static final Long DEFAULT_ID = DEFAULT_SIZE;
    public final Long id;
    public final Long price;
    public final Long size;

    /**
     * Parameters follow tag order price, size, id, not field declaration order. All are Long, so a
     * misordered call compiles and swaps values.
     */
    public Order(Long price, Long size, Long id, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.price = price;
        this.size = size;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Order)) {
            return false;
        }
        Order other = (Order) obj;
        // Internal.equals treats two nulls as equal, so an unset field matches only another unset
        // field, not an explicit 0.
        if (unknownFields().equals(other.unknownFields()) && Internal.equals(this.price, other.price) && Internal.equals(this.size, other.size) && Internal.equals(this.id, other.id)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // the inherited hashCode field caches the result; 0 means not computed yet
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = (unknownFields().hashCode() * 37) + (this.price != null ? this.price.hashCode() : 0);
        int i = hashCode * 37;
        hashCode = (this.size != null ? this.size.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.id != null ? this.id.hashCode() : 0) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.price != null) {
            builder.append(", price=").append(this.price);
        }
        if (this.size != null) {
            builder.append(", size=").append(this.size);
        }
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }
        // For price 5 and size 2 with id null, the builder holds ", price=5, size=2" and the
        // result is "Order{price=5, size=2}".
        return builder.replace(0, 2, "Order{").append('}').toString();
    }

    private static final class OrderAdapter extends ProtoAdapter<Order> {
        @Override
        public Order redact(Order value) {
            throw new UnsupportedOperationException();
        }

        public OrderAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, Order.class);
        }

        @Override
        public int encodedSize(Order value) {
            // Every field is zigzag SINT64, so small negatives stay short. Size -1 maps to 1 and
            // with key 16 takes 2 bytes, while a null field adds nothing.
            return ((ProtoAdapter.SINT64.encodedSizeWithTag(1, value.price) + ProtoAdapter.SINT64.encodedSizeWithTag(2, value.size)) + ProtoAdapter.SINT64.encodedSizeWithTag(3, value.id)) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, Order value) throws IOException {
            ProtoAdapter.SINT64.encodeWithTag(writer, 1, value.price);
            ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.size);
            ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.id);
            // Unknown bytes go last, matching the unknownFields().size() term in encodedSize.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public Order decode(ProtoReader reader) throws IOException {
            OrderBuilder builder = new OrderBuilder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (tag == 1) {
                    builder.setPrice(ProtoAdapter.SINT64.decode(reader));
                } else if (tag == 2) {
                    builder.setSize(ProtoAdapter.SINT64.decode(reader));
                } else if (tag != 3) {
                    // Tags outside 1 to 3 are skipped and held by the reader until
                    // endMessageAndGetUnknownFields returns them.
                    reader.readUnknownField(tag);
                } else {
                    // Only tag 3 reaches here, since tags 1 and 2 were caught above.
                    builder.setId(ProtoAdapter.SINT64.decode(reader));
                }
            }
        }
    }

    public static final class OrderBuilder extends Message.Builder<Order, OrderBuilder> {
        public Long id;
        public Long price;
        public Long size;

        public OrderBuilder() {
        }

        public OrderBuilder setPrice(Long price) {
            this.price = price;
            return this;
        }

        public OrderBuilder setSize(Long size) {
            this.size = size;
            return this;
        }

        public OrderBuilder setId(Long id) {
            this.id = id;
            return this;
        }

        @Override
        public Order build() {
            // Fields never set stay null, so the built order omits them when encoded rather than
            // writing 0.
            return new Order(this.price, this.size, this.id, super.buildUnknownFields());
        }
    }
}
