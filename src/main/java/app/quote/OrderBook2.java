/*
 * Defines an immutable protobuf message for an order book: an identifier, repeated ask and bid
 * Order entries, several time stamps, a merge flag and a price base, plus the Wire adapter that
 * sizes, writes and reads it. Decoding runs through OrderBookAdapter.decode, which appends each
 * ask and bid entry to OrderBookBuilder's lists, sets the scalar fields and calls build. Encoding
 * runs through encode and encodedSize, which hand off to encodeOrderBook and sizeOfOrderBook.
 * Unknown tags are kept as unknownFields and written back after the known fields.
 */
package app.quote;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;
import app.quote2.FullID;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class OrderBook2 extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Shared adapter passed to every instance through super(ADAPTER, ...); Message serializes the
     * instance with it.
     */
    public static final ProtoAdapter<OrderBook2> ADAPTER = new OrderBookAdapter();
    /**
     * decode leaves absent scalar fields null and does not fill in these default values.
     */
    public static final Long DEFAULT_TIME = 0L;
    public static final Boolean DEFAULT_MERGE_FLAG = false;
    public static final Long DEFAULT_RECV_TIME = DEFAULT_TIME;
    public static final Long DEFAULT_SEND_TIME = DEFAULT_RECV_TIME;
    public static final Integer DEFAULT_PRICE_BASE = 0;
    public final FullID id;
    /**
     * Tag 2, repeated: each element is written as its own length-prefixed Order entry.
     */
    public final List<Order> ask;
    public final List<Order> bid;
    /**
     * time, recvTime and sendTime are each signed int64 under tags 4, 6 and 7.
     */
    public final Long time;
    public final Boolean mergeFlag;
    public final Long recvTime;
    public final Long sendTime;
    /**
     * Signed int32 under tag 8.
     */
    public final Integer priceBase;

    /**
     * Scalar and id arguments may be null and are stored as given; ask and bid go through
     * Internal.immutableCopyOf, which rejects a null list.
     */
    public OrderBook2(final FullID id, final List ask, final List bid, final Long time,
                      final Boolean mergeFlag,
                      final Long recvTime,
                      final Long sendTime,
                      final Integer priceBase,
                      final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.id = id;
        // Because of this step, ask and bid are never null, which is why equals, hashCode and
        // toString use them without null checks.
        this.ask = Internal.immutableCopyOf("ask", ask);
        this.bid = Internal.immutableCopyOf("bid", bid);
        this.time = time;
        this.mergeFlag = mergeFlag;
        this.recvTime = recvTime;
        this.sendTime = sendTime;
        this.priceBase = priceBase;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof OrderBook2)) {
            return false;
        } else {
            OrderBook2 other = (OrderBook2) o;
            // Unknown fields are compared first, then id and the scalars null-safely, and the ask
            // and bid lists element by element in order, so the same orders in a different order
            // make the books unequal.
            return !this.unknownFields().equals(other.unknownFields()) ? false : (!Internal.equals(this.id, other.id) ? false : (!this.ask.equals(other.ask) ? false : (!this.bid.equals(other.bid) ? false : (!Internal.equals(this.time, other.time) ? false : (!Internal.equals(this.mergeFlag, other.mergeFlag) ? false : (!Internal.equals(this.recvTime, other.recvTime) ? false : (!Internal.equals(this.sendTime, other.sendTime) ? false : Internal.equals(this.priceBase, other.priceBase))))))));
        }
    }

    @Override
    public int hashCode() {
        // the computed value is cached in the inherited hashCode field
        int result = this.hashCode;
        // Zero means nothing is cached, so a hash that computes to 0 is recomputed on every call.
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + (this.id != null ? this.id.hashCode() : 0);
            // List hashes depend on element order, in line with equals.
            result = result * 37 + this.ask.hashCode();
            result = result * 37 + this.bid.hashCode();
            result = result * 37 + (this.time != null ? this.time.hashCode() : 0);
            result = result * 37 + (this.mergeFlag != null ? this.mergeFlag.hashCode() : 0);
            result = result * 37 + (this.recvTime != null ? this.recvTime.hashCode() : 0);
            result = result * 37 + (this.sendTime != null ? this.sendTime.hashCode() : 0);
            result = result * 37 + (this.priceBase != null ? this.priceBase.hashCode() : 0);
            this.hashCode = result;
        }

        return result;
    }

    @Override
    public String toString() {
        // Null scalars and empty ask or bid lists are omitted; a book with only time 5 prints
        // "OrderBook{time=5}", and one with nothing set prints "OrderBook{}".
        StringBuilder builder = new StringBuilder();
        if (this.id != null) {
            builder.append(", id=").append(this.id);
        }

        if (!this.ask.isEmpty()) {
            builder.append(", ask=").append(this.ask);
        }

        if (!this.bid.isEmpty()) {
            builder.append(", bid=").append(this.bid);
        }

        if (this.time != null) {
            builder.append(", time=").append(this.time);
        }

        if (this.mergeFlag != null) {
            builder.append(", mergeFlag=").append(this.mergeFlag);
        }

        if (this.recvTime != null) {
            builder.append(", recvTime=").append(this.recvTime);
        }

        if (this.sendTime != null) {
            builder.append(", sendTime=").append(this.sendTime);
        }

        if (this.priceBase != null) {
            builder.append(", priceBase=").append(this.priceBase);
        }

        // the leading ", " is replaced by the type name
        return builder.replace(0, 2, "OrderBook{").append('}').toString();
    }

    private static final class OrderBookAdapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public OrderBookAdapter() {
            // LENGTH_DELIMITED makes an embedding message write this one as a length-prefixed
            // field.
            super(FieldEncoding.LENGTH_DELIMITED, OrderBook2.class);
        }

        public int sizeOfOrderBook(final OrderBook2 value) {
            // Null scalars add 0 and an empty list adds 0; each list element costs a key byte plus
            // its length prefix plus the Order's own size, so two asks of 10 bytes each add 2 × (1
            // + 1 + 10) = 24.
            return FullID.ADAPTER.encodedSizeWithTag(1, value.id) + Order.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ask) + Order.ADAPTER.asRepeated().encodedSizeWithTag(3, value.bid) + ProtoAdapter.INT64.encodedSizeWithTag(4, value.time) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.mergeFlag) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.recvTime) + ProtoAdapter.INT64.encodedSizeWithTag(7, value.sendTime) + ProtoAdapter.INT32.encodedSizeWithTag(8, value.priceBase) + value.unknownFields().size();
        }

        /**
         * Writes tags 1 to 8 in order, then the unknown bytes, the same parts sizeOfOrderBook
         * counts, so encodedSize matches what is written.
         */
        public void encodeOrderBook(final ProtoWriter writer, final OrderBook2 value) throws IOException {
            FullID.ADAPTER.encodeWithTag(writer, 1, value.id);
            Order.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ask);
            Order.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.bid);
            ProtoAdapter.INT64.encodeWithTag(writer, 4, value.time);
            ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.mergeFlag);
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.recvTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 7, value.sendTime);
            ProtoAdapter.INT32.encodeWithTag(writer, 8, value.priceBase);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public OrderBook2 decode(final ProtoReader reader) throws IOException {
            final OrderBookBuilder builder = new OrderBookBuilder();
            // The token has to be handed back to endMessageAndGetUnknownFields to close this
            // nesting level.
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                // -1 from nextTag signals the end of this message and is the only exit from the
                // loop.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        builder.id(FullID.ADAPTER.decode(reader));
                        break;
                    case 2:
                        // Each occurrence of tag 2 or tag 3 appends one Order, so entries keep the
                        // order in which they arrived.
                        builder.ask.add(Order.ADAPTER.decode(reader));
                        break;
                    case 3:
                        builder.bid.add(Order.ADAPTER.decode(reader));
                        break;
                    case 4:
                        // For scalar tags that occur more than once, the later value overwrites
                        // the earlier one.
                        builder.time(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 5:
                        builder.mergeFlag(ProtoAdapter.BOOL.decode(reader));
                        break;
                    case 6:
                        builder.recvTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 7:
                        builder.sendTime(ProtoAdapter.INT64.decode(reader));
                        break;
                    case 8:
                        builder.priceBase(ProtoAdapter.INT32.decode(reader));
                        break;
                    default:
                        // Unrecognized tags are read and kept so they come back through
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public int encodedSize(Object o) {
            return sizeOfOrderBook((OrderBook2) o);
        }

        @Override
        public void encode(ProtoWriter writer, Object o) throws IOException {
            // A non-OrderBook2 argument fails the cast with ClassCastException.
            encodeOrderBook(writer, (OrderBook2) o);
        }
    }

    /**
     * Mutable staging object: scalar setters overwrite and return this for chaining, while ask and
     * bid have no setters and are filled by adding to the public lists directly.
     */
    public static final class OrderBookBuilder extends Message.Builder {
        public FullID id;
        /**
         * Starts as an empty mutable list so decode can append to it without a null check.
         */
        public List ask = Internal.newMutableList();
        public List bid = Internal.newMutableList();
        public Long time;
        public Boolean mergeFlag;
        public Long recvTime;
        public Long sendTime;
        public Integer priceBase;

        public OrderBook2.OrderBookBuilder id(final FullID id) {
            this.id = id;
            return this;
        }

        public OrderBook2.OrderBookBuilder time(final Long time) {
            this.time = time;
            return this;
        }

        public OrderBook2.OrderBookBuilder mergeFlag(final Boolean mergeFlag) {
            this.mergeFlag = mergeFlag;
            return this;
        }

        public OrderBook2.OrderBookBuilder recvTime(final Long recvTime) {
            this.recvTime = recvTime;
            return this;
        }

        public OrderBook2.OrderBookBuilder sendTime(final Long sendTime) {
            this.sendTime = sendTime;
            return this;
        }

        public OrderBook2.OrderBookBuilder priceBase(final Integer priceBase) {
            this.priceBase = priceBase;
            return this;
        }

        public OrderBook2 build() {
            // buildUnknownFields supplies the bytes that decode collected through
            // addUnknownFields.
            return new OrderBook2(this.id, this.ask, this.bid, this.time, this.mergeFlag, this.recvTime, this.sendTime, this.priceBase, this.buildUnknownFields());
        }
    }
}
