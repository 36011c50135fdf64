/*
 * Carries a push that pairs an id and a price base with an order book and a CFD order book, and
 * moves it between objects and protobuf bytes with Wire. Adapter.writeTo emits fields 1 to 4
 * followed by the unknown fields, and getSerializedSize sums the same pieces. decode reads tags
 * into a Builder, whose build makes the immutable message. Either book, or both, may be null in a
 * built message, and equality, hashing and toString all treat a null field as absent.
 */
package app.push;

import com.squareup.wire.Message;

import app.quote.CfdOrderBook;
import app.quote.OrderBook2;
import app.quote2.FullID;

import java.io.IOException;

public final class OrderBookPush extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final com.squareup.wire.ProtoAdapter<OrderBookPush> ADAPTER = new Adapter();
    /**
     * Neither build nor decode applies this value, so a push without field 2 has priceBase null,
     * not 0.
     */
    public static final Integer DEFAULT_PRICE_BASE = 0;
    public final FullID pushId;
    public final Integer priceBase;
    public final OrderBook2 orderBook;
    public final CfdOrderBook cfdOrderBook;

    /**
     * Keeps the passed objects as they are; unknownFields is handed to Message and read back
     * through unknownFields().
     */
    public OrderBookPush(FullID pushId, Integer priceBase, OrderBook2 orderBook, CfdOrderBook cfdOrderBook, okio.ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.pushId = pushId;
        this.priceBase = priceBase;
        this.orderBook = orderBook;
        this.cfdOrderBook = cfdOrderBook;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OrderBookPush)) {
            return false;
        } else {
            OrderBookPush o = (OrderBookPush)other;
            // Compares unknown fields, then pushId, priceBase, orderBook and cfdOrderBook in turn,
            // stopping at the first difference; Internal.equals treats two nulls as equal.
            return !unknownFields().equals(o.unknownFields()) ? false : (!com.squareup.wire.internal.Internal.equals(this.pushId, o.pushId) ? false : (!com.squareup.wire.internal.Internal.equals(this.priceBase, o.priceBase) ? false : (!com.squareup.wire.internal.Internal.equals(this.orderBook, o.orderBook) ? false : com.squareup.wire.internal.Internal.equals(this.cfdOrderBook, o.cfdOrderBook))));
        }
    }

    @Override
    public int hashCode() {
        // cached hash code; 0 means not computed yet
        int result = this.hashCode;
        // The hash is cached in hashCode after the first call. A real hash of 0 is never cached and
        // gets recomputed each time.
        if (result == 0) {
            result = unknownFields().hashCode();
            // Fold order matters: each line computes result * 37 plus one field's hash, so
            // swapping two lines changes the hash of most messages; a null field adds 0.
            result = result * 37 + (this.pushId != null ? this.pushId.hashCode() : 0);
            result = result * 37 + (this.priceBase != null ? this.priceBase.hashCode() : 0);
            result = result * 37 + (this.orderBook != null ? this.orderBook.hashCode() : 0);
            result = result * 37 + (this.cfdOrderBook != null ? this.cfdOrderBook.hashCode() : 0);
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
            builder.append(", priceBase=");
            builder.append(this.priceBase);
        }

        if (this.orderBook != null) {
            builder.append(", order_book=");
            builder.append(this.orderBook);
        }

        if (this.cfdOrderBook != null) {
            builder.append(", cfdOrderBook=");
            builder.append(this.cfdOrderBook);
        }

        // With only orderBook B set the text is ", order_book=B", and replacing its first two
        // characters gives OrderBookPush{order_book=B}; with nothing set the result is
        // OrderBookPush{}.
        return builder.replace(0, 2, "OrderBookPush{").append('}').toString();
    }

    private static final class Adapter extends com.squareup.wire.ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            // Declares the message length-delimited, so when it is nested its bytes are preceded
            // by the length that getSerializedSize reports.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, OrderBookPush.class);
        }

        /**
         * Tag numbers here must match those in decode below and in getSerializedSize. Changing one
         * without the others breaks round-tripping.
         */
        public void writeTo(com.squareup.wire.ProtoWriter writer, OrderBookPush value) throws IOException {
            FullID.ADAPTER.encodeWithTag(writer, 1, value.pushId);
            // UINT32 writes priceBase as a varint; a null priceBase, like any null field here, is
            // skipped and costs no bytes.
            com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.priceBase);
            OrderBook2.ADAPTER.encodeWithTag(writer, 3, value.orderBook);
            CfdOrderBook.ADAPTER.encodeWithTag(writer, 4, value.cfdOrderBook);
            // Unknown fields go out after the known ones, exactly as they were captured, so fields
            // this class does not model survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        public int getSerializedSize(OrderBookPush value) {
            // A field that writeTo skips because it is null adds 0 here too, so a message with no
            // fields set and no unknown fields has size 0.
            return FullID.ADAPTER.encodedSizeWithTag(1, value.pushId)
                + com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(2, value.priceBase)
                + OrderBook2.ADAPTER.encodedSizeWithTag(3, value.orderBook)
                + CfdOrderBook.ADAPTER.encodedSizeWithTag(4, value.cfdOrderBook)
                + value.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return getSerializedSize((OrderBookPush) value);
        }

        @Override
        public OrderBookPush decode(com.squareup.wire.ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            long token = reader.beginMessage();

            while(true) {
                int tag = reader.nextTag();
                // The end of input is signalled by -1. Unknown fields gathered since beginMessage are
                // attached before build.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                // A tag appearing twice replaces the earlier value, so the last occurrence wins;
                // tags outside 1 to 4 go to the unknown-field buffer.
                switch(tag) {
                    case 1:
                        builder.setPushId(FullID.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.setPriceBase(com.squareup.wire.ProtoAdapter.UINT32.decode(reader));
                        break;
                    case 3:
                        builder.setOrderBook(OrderBook2.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.setCfdOrderBook(CfdOrderBook.ADAPTER.decode(reader));
                        break;
                    default:
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws IOException {
            this.writeTo(writer, (OrderBookPush) value);
        }
    }

    /**
     * Mutable staging area filled by decode or by callers; its public fields can also be assigned
     * directly, bypassing the setters.
     */
    public static final class Builder extends Message.Builder {
        public FullID pushId;
        public Integer priceBase;
        public OrderBook2 orderBook;
        public CfdOrderBook cfdOrderBook;

        public Builder() {
        }

        public OrderBookPush.Builder setPushId(FullID value) {
            pushId = value;
            return this;
        }

        public OrderBookPush.Builder setPriceBase(Integer value) {
            priceBase = value;
            return this;
        }

        public OrderBookPush.Builder setOrderBook(OrderBook2 value) {
            this.orderBook = value;
            return this;
        }

        public OrderBookPush.Builder setCfdOrderBook(CfdOrderBook value) {
            this.cfdOrderBook = value;
            return this;
        }

        /**
         * Passes whatever the fields hold at this moment, nulls included; reassigning a builder
         * field afterwards does not change the message already built.
         */
        public OrderBookPush build() {
            return new OrderBookPush(this.pushId, this.priceBase, this.orderBook, this.cfdOrderBook, super.buildUnknownFields());
        }
    }
}
