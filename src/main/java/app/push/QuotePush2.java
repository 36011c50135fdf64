/*
 * Defines an immutable protobuf envelope that pairs a PushType at field 1 with optional payload
 * messages at fields 2 through 9, one field per payload class. Instances come from the nested
 * builder or the constructor; the private adapter writes the set fields in tag order followed by
 * the saved unknown bytes, and reads tags back into a fresh builder until the message ends. Each
 * payload is read and written with that payload's own adapter, so a change to a field number or
 * type must be made in encode, encodedSize and decode alike. Equality, hashing and printing cover
 * every field plus the unknown bytes.
 */
package app.push;

import com.squareup.wire.internal.Internal;
import marketdata.StatusMessage;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class QuotePush2 extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Rebuilding from an instance is not supported; start from a new QuotePushBuilder.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<QuotePush2> marshaller = new QuotePushMarshaller();
    public static final PushType defaultType = PushType.NONE;
    /**
     * Any field may be null; a null field is left out of the encoded bytes and of toString.
     */
    public final PushType type;
    public final RTPush rate;
    public final TSPush timestamp;
    public final TKPush token;
    public final KLPush kind;
    public final StatusMessage measures;
    public final CapFlowPush capacity;
    public final CapNetPush contentName;
    public final OrderBookPush orderBook;

    /**
     * Setters store the reference and return this builder for chaining; build applies no checks,
     * so any mix of fields, including none, yields a message.
     */
    public static final class QuotePushBuilder extends Message.Builder {
        public PushType type;
        public RTPush rate;
        public TSPush timestamp;
        public TKPush token;
        public KLPush kind;
        public StatusMessage measures;
        public CapFlowPush capacity;
        public CapNetPush contentName;
        public OrderBookPush orderBook;

        public QuotePushBuilder() {
        }

        public QuotePushBuilder type(PushType type2) {
            this.type = type2;
            return this;
        }

        public QuotePushBuilder rate(RTPush rate2) {
            this.rate = rate2;
            return this;
        }

        public QuotePushBuilder timestamp(TSPush timestamp2) {
            this.timestamp = timestamp2;
            return this;
        }

        public QuotePushBuilder token(TKPush token2) {
            this.token = token2;
            return this;
        }

        public QuotePushBuilder kind(KLPush kind2) {
            this.kind = kind2;
            return this;
        }

        public QuotePushBuilder measures(StatusMessage measures2) {
            this.measures = measures2;
            return this;
        }

        public QuotePushBuilder capacity(CapFlowPush capacity2) {
            this.capacity = capacity2;
            return this;
        }

        public QuotePushBuilder contentName(CapNetPush contentName2) {
            this.contentName = contentName2;
            return this;
        }

        public QuotePushBuilder orderBook(OrderBookPush orderBook2) {
            this.orderBook = orderBook2;
            return this;
        }

        public QuotePush2 build() {
            // Arguments follow the declared field order; the unknown bytes collected during
            // decoding are passed last.
            return new QuotePush2(
                    this.type,
                    this.rate,
                    this.timestamp,
                    this.token,
                    this.kind,
                    this.measures,
                    this.capacity,
                    this.contentName,
                    this.orderBook,
                    super.buildUnknownFields());
        }
    }


    public QuotePush2(
            PushType type2,
            RTPush rate2,
            TSPush timestamp2,
            TKPush token2,
            KLPush kind2,
            StatusMessage measures2,
            CapFlowPush capacity2,
            CapNetPush contentName2,
            OrderBookPush orderBook2,
            ByteString unknownFields) {
        super(marshaller, unknownFields);
        this.type = type2;
        this.rate = rate2;
        this.timestamp = timestamp2;
        this.token = token2;
        this.kind = kind2;
        this.measures = measures2;
        this.capacity = capacity2;
        this.contentName = contentName2;
        this.orderBook = orderBook2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof QuotePush2 == false) {
            return false;
        }
        QuotePush2 that = (QuotePush2) other;
        // True only when the unknown bytes and all nine fields match; Internal.equals counts two
        // nulls as equal, so an unset field matches an unset field.
        return !this.unknownFields().equals(that.unknownFields()) || !Internal.equals(this.type, that.type) || !Internal.equals(this.rate, that.rate) || !Internal.equals(this.timestamp, that.timestamp) || !Internal.equals(this.token, that.token) || !Internal.equals(this.kind, that.kind) || !Internal.equals(this.measures, that.measures) || !Internal.equals(this.capacity, that.capacity) || !Internal.equals(this.contentName, that.contentName) || !Internal.equals(this.orderBook, that.orderBook) ? false : true;
    }

    @Override
    public int hashCode() {
        // The hash is cached; zero means not computed yet.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds the unknown bytes and then the fields in declaration order, multiplying by 37
        // before each addition and adding 0 for a null field; reordering these steps would change
        // every hash value.
        int result = (this.unknownFields().hashCode() * 37) + (this.type != null ? this.type.hashCode() : 0);

        result = (result * 37) + (this.rate != null ? this.rate.hashCode() : 0);

        result = (result * 37) + (this.timestamp != null ? this.timestamp.hashCode() : 0);

        result = (result * 37) + (this.token != null ? this.token.hashCode() : 0);

        result = (result * 37) + (this.kind != null ? this.kind.hashCode() : 0);

        result = (result * 37) + (this.measures != null ? this.measures.hashCode() : 0);

        result = (result * 37) + (this.capacity != null ? this.capacity.hashCode() : 0);

        result = (result * 37) + (this.contentName != null ? this.contentName.hashCode() : 0);

        result = (result * 37) + (this.orderBook != null ? this.orderBook.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.type != null) {

            builder.append(", type=");

            builder.append(this.type);
        }
        if (this.rate != null) {

            builder.append(", rt=");

            builder.append(this.rate);
        }
        if (this.timestamp != null) {

            builder.append(", ts=");

            builder.append(this.timestamp);
        }
        if (this.token != null) {

            builder.append(", tk=");

            builder.append(this.token);
        }
        if (this.kind != null) {

            builder.append(", kl=");

            builder.append(this.kind);
        }
        if (this.measures != null) {

            builder.append(", ms=");

            builder.append(this.measures);
        }
        if (this.capacity != null) {

            builder.append(", cap=");

            builder.append(this.capacity);
        }
        if (this.contentName != null) {

            builder.append(", cn=");

            builder.append(this.contentName);
        }
        if (this.orderBook != null) {

            builder.append(", ob=");

            builder.append(this.orderBook);
        }
        // Each set field adds a part that begins with ", "; replacing the first two characters
        // drops that separator, so a message with only type RT prints as "QuotePush{type=RT}", and
        // one with nothing set as "QuotePush{}".
        return builder.replace(0, 2, "QuotePush{").append('}').toString();
    }

    private static final class QuotePushMarshaller extends ProtoAdapter<QuotePush2> {
     @Override
     public QuotePush2 redact(QuotePush2 value) {
      throw new UnsupportedOperationException();
     }

        public QuotePushMarshaller() {
            // LENGTH_DELIMITED means this message is written as a length-prefixed byte string when
            // nested inside another message.
            super(FieldEncoding.LENGTH_DELIMITED, QuotePush2.class);
        }

        @Override
        public void encode(ProtoWriter writer, QuotePush2 value) throws IOException {
            // Fields go out in tag order 1 to 9; encodeWithTag writes nothing for a null value, so
            // unset fields cost no bytes.
            PushType.marshaller.encodeWithTag(writer, 1, value.type);
            RTPush.CODEC.encodeWithTag(writer, 2, value.rate);
            TSPush.ADAPTER.encodeWithTag(writer, 3, value.timestamp);
            TKPush.marshaller.encodeWithTag(writer, 4, value.token);
            KLPush.ADAPTER.encodeWithTag(writer, 5, value.kind);
            StatusMessage.CODEC.encodeWithTag(writer, 6, value.measures);
            CapFlowPush.CODEC.encodeWithTag(writer, 7, value.capacity);
            CapNetPush.ADAPTER.encodeWithTag(writer, 8, value.contentName);
            OrderBookPush.ADAPTER.encodeWithTag(writer, 9, value.orderBook);
            // Unknown bytes are written last, so fields this class cannot read pass through
            // unchanged on re-encoding.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(QuotePush2 value) {
            // Adds the same nine terms as encode, only in another order, so the sum is the same.
            // Example: only type RT costs 1 key byte plus a 1-byte varint, 2 in all, while
            // RT_NIGHT (2097152) needs a 4-byte varint, 5 in all.
            int size = StatusMessage.CODEC.encodedSizeWithTag(6, value.measures) + (((RTPush.CODEC.encodedSizeWithTag(2, value.rate) + PushType.marshaller.encodedSizeWithTag(1, value.type)) + TSPush.ADAPTER.encodedSizeWithTag(3, value.timestamp)) + TKPush.marshaller.encodedSizeWithTag(4, value.token)) + KLPush.ADAPTER.encodedSizeWithTag(5, value.kind);
            // Unknown bytes are counted at their raw length because encode copies them as they
            // are.
            return (((size) + CapFlowPush.CODEC.encodedSizeWithTag(7, value.capacity)) + CapNetPush.ADAPTER.encodedSizeWithTag(8, value.contentName) + OrderBookPush.ADAPTER.encodedSizeWithTag(9, value.orderBook)) + value.unknownFields().size();
        }

        @Override
        public QuotePush2 decode(ProtoReader reader) throws IOException {
            QuotePushBuilder builder = new QuotePushBuilder();
            long token = reader.beginMessage();
            while (true) {
                int next = reader.nextTag();
                int tag = next;
                // -1 marks the end of this message; the unknown fields buffered by the reader are
                // attached before building.
                if (next == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                switch (tag) {
                    case 1:
                        // The enum adapter reads the varint before it looks up the constant, so
                        // when the lookup fails the reader is already past the value, and type
                        // stays null unless an earlier field 1 was read.
                        try {
                            builder.type(PushType.marshaller.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An unrecognized enum value is kept as an unknown field.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    // Each payload is decoded with its own adapter; a repeated tag replaces the
                    // value read earlier instead of merging with it.
                    case 2:
                        builder.rate(RTPush.CODEC.decode(reader));
                        break;
                    case 3:
                        builder.timestamp(TSPush.ADAPTER.decode(reader));
                        break;
                    case 4:
                        builder.token(TKPush.marshaller.decode(reader));
                        break;
                    case 5:
                        builder.kind(KLPush.ADAPTER.decode(reader));
                        break;
                    case 6:
                        builder.measures(StatusMessage.CODEC.decode(reader));
                        break;
                    case 7:
                        builder.capacity(CapFlowPush.CODEC.decode(reader));
                        break;
                    case 8:
                        builder.contentName(CapNetPush.ADAPTER.decode(reader));
                        break;
                    case 9:
                        builder.orderBook(OrderBookPush.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any other tag is skipped here but kept by the reader, so it reappears
                        // among the unknown bytes.
                        reader.readUnknownField(tag);
                        break;
                }
            }
        }
    }
}
