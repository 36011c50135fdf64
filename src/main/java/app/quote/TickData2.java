/*
 * Carries one trade tick as a protobuf message of twelve optional fields, two of them enums, and
 * converts it to and from the wire format with the Wire runtime. TickDataBuilder gathers values,
 * and build() passes them in tag order to the constructor. The private codec's decode reads tags
 * one at a time into a builder, while writeFields and getEncodedSize walk the same tags back out.
 * No field uses tag 7, so a tag 7 on input is kept with the other unknown fields and written back
 * after the known ones. Enum numbers that neither enum adapter recognises are kept the same way,
 * and they do not stop the decode.
 */
package app.quote;

import java.io.IOException;
import okio.ByteString;
import marketdata.Exchange;
import com.squareup.wire.internal.Internal;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;

/**
 * Every field is final and the hash is cached after its first computation, so an instance does not
 * change once built.
 */
public final class TickData2 extends Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * Single adapter given to every instance by the constructor; despite its class name it reads
     * and writes TickData2.
     */
    public static final ProtoAdapter<TickData2> CODEC = new TickDataCodec();
    public static final Long DEFAULT_ID = Long.valueOf(0);
    public static final Long DEFAULT_TIME = Long.valueOf(0);
    public static final Long DEFAULT_PRICE = Long.valueOf(0);
    public static final Long DEFAULT_VOLUME = Long.valueOf(0);
    /**
     * decode does not apply these defaults: a field absent from the input, including direction and
     * exchange, stays null on the built message.
     */
    public static final TradeDirection DEFAULT_DIRECTION = TradeDirection.TD_BOTH;
    public static final Integer DEFAULT_TICK = 0;
    public static final Long DEFAULT_BID_ORDER_NO = Long.valueOf(0);
    public static final Long DEFAULT_BID_ORDER_SIZE = Long.valueOf(0);
    public static final Long DEFAULT_ASK_ORDER_NO = Long.valueOf(0);
    public static final Long DEFAULT_ASK_ORDER_SIZE = Long.valueOf(0);
    public static final Integer DEFAULT_TRD_TYPE = 0;
    public static final Exchange DEFAULT_EXCHANGE = Exchange.EXCHANGE_NONE;
    /**
     * Null means unset or absent on the wire. Declaration order here is not tag order; the
     * constructor, codec and toString use tags 1 to 6, then 8 to 13.
     */
    public final Long askOrderNo;
    public final Long askOrderSize;
    public final Long bidOrderNo;
    public final Long bidOrderSize;
    public final Exchange exchange;
    public final Long id;
    public final Long price;
    public final Long time;
    public final Integer trdType;
    public final TradeDirection direction;
    public final Integer tick;
    public final Long volume;

    /**
     * Mutable collector. The setters may be called in any order, each replaces any earlier value
     * for its field, and anything never set reaches the constructor as null.
     */
    public static final class TickDataBuilder extends Message.Builder {
        public Long askOrderNo;
        public Long askOrderSize;
        public Long bidOrderNo;
        public Long bidOrderSize;
        public Exchange exchange;
        public Long id;
        public Long price;
        public Long time;
        public Integer trdType;
        public TradeDirection direction;
        public Integer tick;
        public Long volume;

        public TickDataBuilder setDirection(TradeDirection direction) {
            this.direction = direction;
            return this;
        }

        public TickDataBuilder setPrice(Long price) {
            this.price = price;
            return this;
        }

        public TickDataBuilder setAskOrderSize(Long askOrderSize) {
            this.askOrderSize = askOrderSize;
            return this;
        }

        public TickDataBuilder setTick(Integer tick) {
            this.tick = tick;
            return this;
        }

        public TickDataBuilder setVolume(Long volume) {
            this.volume = volume;
            return this;
        }

        public TickDataBuilder setBidOrderSize(Long bidOrderSize) {
            this.bidOrderSize = bidOrderSize;
            return this;
        }

        /**
         * Arguments go in tag order to match the constructor's parameters. Eight of them are Long,
         * so a swapped pair would compile and silently store values in the wrong fields.
         */
        public TickData2 build() {
            return new TickData2(this.id, this.time, this.price, this.volume, this.direction, this.tick, this.bidOrderNo, this.bidOrderSize, this.askOrderNo, this.askOrderSize, this.trdType, this.exchange, super.buildUnknownFields());
        }

        public TickDataBuilder setId(Long id) {
            this.id = id;
            return this;
        }

        public TickDataBuilder setTrdType(Integer trdType) {
            this.trdType = trdType;
            return this;
        }

        public TickDataBuilder setExchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        public TickDataBuilder setAskOrderNo(Long askOrderNo) {
            this.askOrderNo = askOrderNo;
            return this;
        }

        public TickDataBuilder setTime(Long time) {
            this.time = time;
            return this;
        }

        public TickDataBuilder setBidOrderNo(Long bidOrderNo) {
            this.bidOrderNo = bidOrderNo;
            return this;
        }
    }

    /**
     * decode, writeFields and getEncodedSize must use the same tag and adapter for each field. If
     * one is changed alone, the size written ahead of a nested message no longer matches its
     * bytes, or readers parse values with the wrong type.
     */
    private static final class TickDataCodec extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public TickDataCodec() {
            super(FieldEncoding.LENGTH_DELIMITED, TickData2.class);
        }

        /**
         * Written in ascending tag order with 7 skipped, and the unknown bytes go last. An unknown
         * enum number or a stray tag 7 taken in by decode therefore ends up after tag 13 when
         * re-encoded. The two enum fields go through their own adapters, which write the
         * constant's number as a varint.
         */
        public void writeFields(ProtoWriter writer, TickData2 o) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, o.id);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, o.time);
            ProtoAdapter.INT64.encodeWithTag(writer, 3, o.price);
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, o.volume);
            TradeDirection.ADAPTER.encodeWithTag(writer, 5, o.direction);
            ProtoAdapter.INT32.encodeWithTag(writer, 6, o.tick);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, o.bidOrderNo);
            ProtoAdapter.UINT64.encodeWithTag(writer, 9, o.bidOrderSize);
            ProtoAdapter.INT64.encodeWithTag(writer, 10, o.askOrderNo);
            ProtoAdapter.UINT64.encodeWithTag(writer, 11, o.askOrderSize);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, o.trdType);
            Exchange.RESOLVER.encodeWithTag(writer, 13, o.exchange);
            writer.writeBytes(o.unknownFields());
        }

        public int getEncodedSize(TickData2 o) {
            // Must list exactly the tags that writeFields writes. Every tag here is below 16, so
            // each key fits in one byte; for tag 13 the key is 13 << 3 = 104. tick = -1 costs 11
            // bytes, because INT32 sign-extends a negative value to a ten-byte varint, while tick
            // = 5 costs 2.
            return (((((((((((ProtoAdapter.UINT64.encodedSizeWithTag(1, o.id) + ProtoAdapter.UINT64.encodedSizeWithTag(2, o.time)) + ProtoAdapter.INT64.encodedSizeWithTag(3, o.price)) + ProtoAdapter.UINT64.encodedSizeWithTag(4, o.volume)) + TradeDirection.ADAPTER.encodedSizeWithTag(5, o.direction)) + ProtoAdapter.INT32.encodedSizeWithTag(6, o.tick)) + ProtoAdapter.INT64.encodedSizeWithTag(8, o.bidOrderNo)) + ProtoAdapter.UINT64.encodedSizeWithTag(9, o.bidOrderSize)) + ProtoAdapter.INT64.encodedSizeWithTag(10, o.askOrderNo)) + ProtoAdapter.UINT64.encodedSizeWithTag(11, o.askOrderSize)) + ProtoAdapter.INT32.encodedSizeWithTag(12, o.trdType)) + Exchange.RESOLVER.encodedSizeWithTag(13, o.exchange)) + o.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return getEncodedSize((TickData2) value);
        }

        @Override
        public TickData2 decode(ProtoReader reader) throws IOException {
            TickDataBuilder builder = new TickDataBuilder();
            // The token must be handed back to endMessageAndGetUnknownFields at the end, which
            // closes this message's bounds and returns every field the reader buffered as unknown.
            long token = reader.beginMessage();
            while (true) {
                // -1 means the message's bytes are used up, which sends control to the else branch
                // that finishes the build.
                int nextTag = reader.nextTag();
                int tag = nextTag;
                if (nextTag != -1) {
                    switch (tag) {
                        case 1:
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // on the wire wins.
                            builder.setId(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 2:
                            builder.setTime(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 3:
                            builder.setPrice(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 4:
                            builder.setVolume(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 5:
                            // The exception carries the number that was read, so the varint is
                            // already consumed when the catch runs. On that path direction is left
                            // untouched: null, or whatever an earlier tag 5 set.
                            try {
                                builder.setDirection(TradeDirection.ADAPTER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                                // Unknown enum values are kept as unknown fields.
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                                break;
                            }
                        case 6:
                            builder.setTick(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 8:
                            builder.setBidOrderNo(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 9:
                            builder.setBidOrderSize(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 10:
                            builder.setAskOrderNo(ProtoAdapter.INT64.decode(reader));
                            break;
                        case 11:
                            builder.setAskOrderSize(ProtoAdapter.UINT64.decode(reader));
                            break;
                        case 12:
                            builder.setTrdType(ProtoAdapter.INT32.decode(reader));
                            break;
                        case 13:
                            try {
                                // Handled like direction. An unrecognised number is re-added under
                                // tag 13 as a VARINT, and exchange keeps its earlier value or
                                // stays null.
                                builder.setExchange(Exchange.RESOLVER.decode(reader));
                                break;
                            } catch (ProtoAdapter.EnumConstantNotFoundException e2) {
                                builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e2.value);
                                break;
                            }
                        default:
                            // Covers tag 7 and any tag above 13. The reader skips the field's
                            // bytes according to its wire type and buffers them for
                            // endMessageAndGetUnknownFields.
                            reader.readUnknownField(tag);
                            break;
                    }
                } else {
                    // Must come before build(), which reads the collected unknown fields through
                    // buildUnknownFields; adding them afterwards would leave them out of this
                    // message.
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            writeFields(writer, (TickData2) value);
        }
    }

    public TickData2(Long id2, Long time2, Long price2, Long volume2, TradeDirection direction2, Integer tick2, Long bidOrderNo2, Long bidOrderSize2, Long askOrderNo2, Long askOrderSize2, Integer trdType2, Exchange exchange2, ByteString unknownFields) {
        // Stores the codec and the unknown bytes that unknownFields() later returns; the remaining
        // arguments are assigned in tag order.
        super(CODEC, unknownFields);
        this.id = id2;
        this.time = time2;
        this.price = price2;
        this.volume = volume2;
        this.direction = direction2;
        this.tick = tick2;
        this.bidOrderNo = bidOrderNo2;
        this.bidOrderSize = bidOrderSize2;
        this.askOrderNo = askOrderNo2;
        this.askOrderSize = askOrderSize2;
        this.trdType = trdType2;
        this.exchange = exchange2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TickData2)) {
            return false;
        }
        TickData2 o = (TickData2) other;
        // Unknown bytes are compared first, so messages whose known fields match but which carry
        // different unrecognised data are unequal. Internal.equals treats two nulls as equal, and
        // the enums are compared as constants.
        if (!unknownFields().equals(o.unknownFields()) || !Internal.equals(this.id, o.id) || !Internal.equals(this.time, o.time) || !Internal.equals(this.price, o.price) || !Internal.equals(this.volume, o.volume) || !Internal.equals(this.direction, o.direction) || !Internal.equals(this.tick, o.tick) || !Internal.equals(this.bidOrderNo, o.bidOrderNo) || !Internal.equals(this.bidOrderSize, o.bidOrderSize) || !Internal.equals(this.askOrderNo, o.askOrderNo) || !Internal.equals(this.askOrderSize, o.askOrderSize) || !Internal.equals(this.trdType, o.trdType) || !Internal.equals(this.exchange, o.exchange)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The cached value lives in the inherited hashCode field, where 0 means not yet computed.
        // A message whose hash is truly 0 is recomputed each call and still gives the same result.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Running hash in tag order: start from the unknown bytes' hash, then for each field
        // multiply by 37 and add that field's hash, or 0 when it is null. It uses the same fields
        // as equals, so equal messages hash alike.
        int hashCode = (((((((((((((((((((((((unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0)) * 37) + (this.time != null ? this.time.hashCode() : 0)) * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37) + (this.volume != null ? this.volume.hashCode() : 0)) * 37) + (this.direction != null ? this.direction.hashCode() : 0)) * 37) + (this.tick != null ? this.tick.hashCode() : 0)) * 37) + (this.bidOrderNo != null ? this.bidOrderNo.hashCode() : 0)) * 37) + (this.bidOrderSize != null ? this.bidOrderSize.hashCode() : 0)) * 37) + (this.askOrderNo != null ? this.askOrderNo.hashCode() : 0)) * 37) + (this.askOrderSize != null ? this.askOrderSize.hashCode() : 0)) * 37) + (this.trdType != null ? this.trdType.hashCode() : 0)) * 37) + (this.exchange != null ? this.exchange.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Each present field is appended with a leading ", "; null fields are left out entirely.
        if (this.id != null) {
            sb.append(", id=");
            sb.append(this.id);
        }
        if (this.time != null) {
            sb.append(", time=");
            sb.append(this.time);
        }
        if (this.price != null) {
            sb.append(", price=");
            sb.append(this.price);
        }
        if (this.volume != null) {
            sb.append(", volume=");
            sb.append(this.volume);
        }
        if (this.direction != null) {
            sb.append(", direction=");
            sb.append(this.direction);
        }
        if (this.tick != null) {
            sb.append(", tick=");
            sb.append(this.tick);
        }
        if (this.bidOrderNo != null) {
            sb.append(", bidOrderNo=");
            sb.append(this.bidOrderNo);
        }
        if (this.bidOrderSize != null) {
            sb.append(", bidOrderSize=");
            sb.append(this.bidOrderSize);
        }
        if (this.askOrderNo != null) {
            sb.append(", askOrderNo=");
            sb.append(this.askOrderNo);
        }
        if (this.askOrderSize != null) {
            sb.append(", askOrderSize=");
            sb.append(this.askOrderSize);
        }
        if (this.trdType != null) {
            sb.append(", trdType=");
            sb.append(this.trdType);
        }
        if (this.exchange != null) {
            sb.append(", exchange=");
            sb.append(this.exchange);
        }
        // Replacing the first two characters drops the leading ", " and adds the prefix
        // "TickData{", so an id of 3 alone prints "TickData{id=3}". With every field null the
        // buffer is empty, and the result is "TickData{}".
        return sb.replace(0, 2, "TickData{").append('}').toString();
    }
}
