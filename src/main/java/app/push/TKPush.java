/*
 * Defines an immutable protobuf message with six optional fields at tags 1 to 6: a FullID, a price
 * base, a TickData2 payload, a send time, a MarketType and a CryptosTick payload. The nested
 * builder or the constructor creates instances; the private adapter writes the set fields and then
 * the saved unknown bytes, and decode walks the tags back into a new builder until the message
 * ends. QuotePush2 carries one of these at its field 4. Equality, hashing and printing cover all
 * six fields plus the unknown bytes.
 */
package app.push;

import com.squareup.wire.internal.Internal;
import okio.ByteString;
import app.quote.CryptosTick;
import app.quote.TickData2;
import app.quote2.FullID;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

import java.io.IOException;

public final class TKPush extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Instances cannot be converted back to a builder; create a new TKPushBuilder instead.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<TKPush> marshaller = new TKPushMarshaller();
    /**
     * The builder does not copy these defaults in, so a field left unset stays null rather than
     * taking one of these values.
     */
    public static final Integer defaultPriceBase = 0;
    public static final Long defaultSendTime = 0L;
    public static final MarketType defaultDataType = MarketType.Normal;
    public final FullID id;
    /**
     * Held in a Java Integer but written as an unsigned 32-bit varint, so wire values of
     * 2147483648 and up read back as negative numbers.
     */
    public final Integer priceBase;
    public final TickData2 data;
    /**
     * Written as an unsigned 64-bit varint, so wire values above 9223372036854775807 read back as
     * negative Longs.
     */
    public final Long sendTime;
    public final MarketType dataType;
    public final CryptosTick cryptosData;

    public static final class TKPushBuilder extends Message.Builder {
        public FullID id;
        public Integer priceBase;
        public TickData2 data;
        public Long sendTime;
        public MarketType dataType;
        public CryptosTick cryptosData;

        public TKPushBuilder() {
        }

        public TKPushBuilder id(FullID id2) {
            this.id = id2;
            return this;
        }

        public TKPushBuilder priceBase(Integer priceBase2) {
            this.priceBase = priceBase2;
            return this;
        }

        public TKPushBuilder data(TickData2 data2) {
            this.data = data2;
            return this;
        }

        public TKPushBuilder sendTime(Long sendTime2) {
            this.sendTime = sendTime2;
            return this;
        }

        public TKPushBuilder dataType(MarketType dataType2) {
            this.dataType = dataType2;
            return this;
        }

        public TKPushBuilder cryptosData(CryptosTick cryptosData2) {
            this.cryptosData = cryptosData2;
            return this;
        }

        /**
         * No checks are made; fields left unset stay null, and the unknown bytes gathered during
         * decoding are attached.
         */
        public TKPush build() {
            return new TKPush(
                    this.id,
                    this.priceBase,
                    this.data,
                    this.sendTime,
                    this.dataType,
                    this.cryptosData,
                    super.buildUnknownFields());
        }
    }


    public TKPush(
            FullID id2,
            Integer priceBase2,
            TickData2 data2,
            Long sendTime2,
            MarketType dataType2,
            CryptosTick cryptosData2,
            ByteString unknownFields) {
        super(marshaller, unknownFields);
        this.id = id2;
        this.priceBase = priceBase2;
        this.data = data2;
        this.sendTime = sendTime2;
        this.dataType = dataType2;
        this.cryptosData = cryptosData2;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof TKPush == false) {
            return false;
        }
        TKPush that = (TKPush) other;
        // Equal only when the unknown bytes and all six fields match; two nulls count as equal.
        return !this.unknownFields().equals(that.unknownFields()) || !Internal.equals(this.id, that.id) || !Internal.equals(this.priceBase, that.priceBase) || !Internal.equals(this.data, that.data) || !Internal.equals(this.sendTime, that.sendTime) || !Internal.equals(this.dataType, that.dataType) || !Internal.equals(this.cryptosData, that.cryptosData) ? false : true;
    }

    @Override
    public int hashCode() {
        // The hash is cached; zero means not computed yet.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Combines the unknown bytes and the six fields in declaration order, scaling by 37 at
        // each step and adding 0 for null; Integer and Long use their own hashCode, so priceBase 5
        // adds 5.
        int result = (this.unknownFields().hashCode() * 37) + (this.id != null ? this.id.hashCode() : 0);

        result = (result * 37) + (this.priceBase != null ? this.priceBase.hashCode() : 0);

        result = (result * 37) + (this.data != null ? this.data.hashCode() : 0);

        result = (result * 37) + (this.sendTime != null ? this.sendTime.hashCode() : 0);

        result = (result * 37) + (this.dataType != null ? this.dataType.hashCode() : 0);

        result = (result * 37) + (this.cryptosData != null ? this.cryptosData.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.id != null) {

            builder.append(", id=");

            builder.append(this.id);
        }
        if (this.priceBase != null) {

            builder.append(", priceBase=");

            builder.append(this.priceBase);
        }
        if (this.data != null) {

            builder.append(", data=");

            builder.append(this.data);
        }
        if (this.sendTime != null) {

            builder.append(", sendTime=");

            builder.append(this.sendTime);
        }
        if (this.dataType != null) {

            builder.append(", dataType=");

            builder.append(this.dataType);
        }
        if (this.cryptosData != null) {

            builder.append(", cryptosData=");

            builder.append(this.cryptosData);
        }
        // Each part begins with ", ", which the replace strips: only priceBase 100 set gives
        // "TKPush{priceBase=100}", and nothing set gives "TKPush{}".
        return builder.replace(0, 2, "TKPush{").append('}').toString();
    }

    /**
     * Encode, size and decode must all use the same adapter for each field number. Field 2 is
     * written and read with UINT32, and field 4 with UINT64.
     */
    private static final class TKPushMarshaller extends ProtoAdapter<TKPush> {
     @Override
     public TKPush redact(TKPush value) {
      throw new UnsupportedOperationException();
     }

        public TKPushMarshaller() {
            // LENGTH_DELIMITED is the wire type used when this message is nested, as in field 4 of
            // QuotePush2.
            super(FieldEncoding.LENGTH_DELIMITED, TKPush.class);
        }

        @Override
        public void encode(ProtoWriter writer, TKPush value) throws IOException {
            // Fields are written in tag order; null ones produce no bytes.
            FullID.ADAPTER.encodeWithTag(writer, 1, value.id);
            UINT32.encodeWithTag(writer, 2, value.priceBase);
            TickData2.CODEC.encodeWithTag(writer, 3, value.data);
            UINT64.encodeWithTag(writer, 4, value.sendTime);
            MarketType.CODEC.encodeWithTag(writer, 5, value.dataType);
            CryptosTick.ADAPTER.encodeWithTag(writer, 6, value.cryptosData);
            // Raw unknown bytes go last so unrecognized fields survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public int encodedSize(TKPush value) {
            // Must match encode term for term. Example: only priceBase 100 gives 1 key byte plus a
            // 1-byte varint, 2 bytes; priceBase 300 needs a 2-byte varint, 3 bytes; a negative
            // priceBase takes a 5-byte varint.
            return (((((FullID.ADAPTER.encodedSizeWithTag(1, value.id) + UINT32.encodedSizeWithTag(2, value.priceBase)) + TickData2.CODEC.encodedSizeWithTag(3, value.data)) + UINT64.encodedSizeWithTag(4, value.sendTime)) + MarketType.CODEC.encodedSizeWithTag(5, value.dataType)) + CryptosTick.ADAPTER.encodedSizeWithTag(6, value.cryptosData)) + value.unknownFields().size();
        }

        @Override
        public TKPush decode(ProtoReader reader) throws IOException {
            TKPushBuilder builder = new TKPushBuilder();
            long token = reader.beginMessage();
            while (true) {
                int next = reader.nextTag();
                int tag = next;
                // -1 means the message's bytes are used up; buffered unknown fields are attached
                // and the message is built.
                if (next == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                switch (tag) {
                    // When a tag repeats, the last value read replaces earlier ones; nested
                    // messages are not merged.
                    case 1:
                        builder.id(FullID.ADAPTER.decode(reader));
                        break;
                    case 2:
                        builder.priceBase(UINT32.decode(reader));
                        break;
                    case 3:
                        builder.data(TickData2.CODEC.decode(reader));
                        break;
                    case 4:
                        builder.sendTime(UINT64.decode(reader));
                        break;
                    case 5:
                        // The enum adapter consumes the varint before looking it up, so on failure
                        // the value is kept as an unknown field and dataType stays unset, null
                        // unless an earlier field 5 was read.
                        try {
                            builder.dataType(MarketType.CODEC.decode(reader));
                            break;
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // An unrecognized enum value is kept as an unknown field.
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                            break;
                        }
                    case 6:
                        builder.cryptosData(CryptosTick.ADAPTER.decode(reader));
                        break;
                    default:
                        // Other tags are skipped and kept by the reader, so they come back among
                        // the unknown bytes.
                        reader.readUnknownField(tag);
                        break;
                }
            }
        }
    }
}
