/*
 * Holds one quote snapshot of eighteen optional numeric and status fields and converts it to and
 * from protobuf bytes with the Wire library. Values are set on the nested Builder, whose build()
 * freezes them into an immutable instance along with any unknown field bytes it gathered. The
 * nested Adapter, reachable through ADAPTER, writes each field under a fixed tag from 1 to 18
 * followed by the kept unknown bytes, and decodes by feeding each tag to a fresh Builder. equals
 * and hashCode cover the unknown bytes as well as every field, and treat an unset (null) field as
 * different from one set to 0.
 */
package app.quote;

import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.Message;
import com.squareup.wire.internal.Internal;

import java.io.IOException;

public final class CfdQuoteData extends Message {
    /**
     * Calling this always throws, so a changed copy can't be derived from an existing instance; a
     * new Builder has to be filled field by field instead.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    /**
     * One adapter instance, handed to every instance through the Message constructor and used by
     * callers to encode or decode this type.
     */
    public static final ProtoAdapter<CfdQuoteData> ADAPTER = new Adapter();
    /**
     * Each Long default in this chain resolves to 0L and each Integer default below to 0, since
     * every line only copies an earlier constant. Decoding doesn't apply them: a field absent from
     * the bytes stays null, not 0.
     */
    public static final Long DEFAULT_LATEST_TIME = 0L;
    public static final Long DEFAULT_PRE_CLOSE = CfdQuoteData.DEFAULT_LATEST_TIME;
    public static final Long DEFAULT_OPEN = CfdQuoteData.DEFAULT_PRE_CLOSE;
    public static final Long DEFAULT_LATEST_PRICE = CfdQuoteData.DEFAULT_OPEN;
    public static final Long DEFAULT_HIGH = CfdQuoteData.DEFAULT_LATEST_PRICE;
    public static final Long DEFAULT_LOW = CfdQuoteData.DEFAULT_HIGH;
    public static final Long DEFAULT_CLOSE = CfdQuoteData.DEFAULT_LOW;
    public static final Long DEFAULT_VOLUME = CfdQuoteData.DEFAULT_CLOSE;
    public static final Long DEFAULT_AMOUNT = CfdQuoteData.DEFAULT_VOLUME;
    /**
     * The one non-numeric default; it is a TradeStatus constant, not a number.
     */
    public static final TradeStatus DEFAULT_TRD_STATUS = TradeStatus.TS_UNKNOWN;
    public static final Long DEFAULT_NETCHNG = CfdQuoteData.DEFAULT_AMOUNT;
    public static final Integer DEFAULT_PCTCHNG = 0;
    public static final Integer DEFAULT_AMP = CfdQuoteData.DEFAULT_PCTCHNG;
    public static final Long DEFAULT_AVG = CfdQuoteData.DEFAULT_NETCHNG;
    public static final Long DEFAULT_BID_PRICE = CfdQuoteData.DEFAULT_AVG;
    public static final Long DEFAULT_ASK_PRICE = CfdQuoteData.DEFAULT_BID_PRICE;
    public static final Integer DEFAULT_BID_SIZE = CfdQuoteData.DEFAULT_AMP;
    public static final Integer DEFAULT_ASK_SIZE = CfdQuoteData.DEFAULT_BID_SIZE;
    /**
     * Every field is nullable; null means the field was never set or was absent from decoded
     * bytes, and such a field is left out of encoding and of toString.
     */
    public final Long latestTime;
    public final Long preClose;
    public final Long open;
    public final Long latestPrice;
    public final Long high;
    public final Long low;
    public final Long close;
    public final Long volume;
    public final Long amount;
    public final TradeStatus trdStatus;
    public final Long netchng;
    public final Integer pctchng;
    public final Integer amp;
    public final Long avg;
    public final Long bidPrice;
    public final Long askPrice;
    public final Integer bidSize;
    public final Integer askSize;

    /**
     * Copies the builder's current references, so later setter calls on the same builder leave
     * this instance unchanged; unknownFields carries the raw bytes of tags that this class doesn't
     * map to a field.
     */
    public CfdQuoteData(final Builder builder, final ByteString unknownFields) {
        super(CfdQuoteData.ADAPTER, unknownFields);
        this.latestTime = builder.latestTime;
        this.preClose = builder.preClose;
        this.open = builder.open;
        this.latestPrice = builder.latestPrice;
        this.high = builder.high;
        this.low = builder.low;
        this.close = builder.close;
        this.volume = builder.volume;
        this.amount = builder.amount;
        this.trdStatus = builder.trdStatus;
        this.netchng = builder.netchng;
        this.pctchng = builder.pctchng;
        this.amp = builder.amp;
        this.avg = builder.avg;
        this.bidPrice = builder.bidPrice;
        this.askPrice = builder.askPrice;
        this.bidSize = builder.bidSize;
        this.askSize = builder.askSize;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CfdQuoteData)) {
            return false;
        }
        final CfdQuoteData that = (CfdQuoteData)other;
        // Checks the unknown bytes first, then each field in tag order, and stops at the first
        // mismatch; Internal.equals treats two nulls as equal and a null against a value as
        // unequal.
        return !(!this.unknownFields().equals(that.unknownFields()) || !Internal.equals(this.latestTime, that.latestTime) || !Internal.equals(this.preClose, that.preClose) || !Internal.equals(this.open, that.open) || !Internal.equals(this.latestPrice, that.latestPrice) || !Internal.equals(this.high, that.high) || !Internal.equals(this.low, that.low) || !Internal.equals(this.close, that.close) || !Internal.equals(this.volume, that.volume) || !Internal.equals(this.amount, that.amount) || !Internal.equals(this.trdStatus, that.trdStatus) || !Internal.equals(this.netchng, that.netchng) || !Internal.equals(this.pctchng, that.pctchng) || !Internal.equals(this.amp, that.amp) || !Internal.equals(this.avg, that.avg) || !Internal.equals(this.bidPrice, that.bidPrice) || !Internal.equals(this.askPrice, that.askPrice) || !Internal.equals(this.bidSize, that.bidSize) || !Internal.equals(this.askSize, that.askSize));
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed; an
        // instance whose hash really comes out as 0 recomputes it on every call and still returns
        // the same value, since the fields never change.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            // Each step multiplies the running value by 37 before adding the next field's hash, so
            // position matters: a null field adds 0 but still shifts everything before it, and the
            // int arithmetic wraps on overflow.
            result = result * 37 + ((this.latestTime != null) ? this.latestTime.hashCode() : 0);
            result = result * 37 + ((this.preClose != null) ? this.preClose.hashCode() : 0);
            result = result * 37 + ((this.open != null) ? this.open.hashCode() : 0);
            result = result * 37 + ((this.latestPrice != null) ? this.latestPrice.hashCode() : 0);
            result = result * 37 + ((this.high != null) ? this.high.hashCode() : 0);
            result = result * 37 + ((this.low != null) ? this.low.hashCode() : 0);
            result = result * 37 + ((this.close != null) ? this.close.hashCode() : 0);
            result = result * 37 + ((this.volume != null) ? this.volume.hashCode() : 0);
            result = result * 37 + ((this.amount != null) ? this.amount.hashCode() : 0);
            result = result * 37 + ((this.trdStatus != null) ? this.trdStatus.hashCode() : 0);
            result = result * 37 + ((this.netchng != null) ? this.netchng.hashCode() : 0);
            result = result * 37 + ((this.pctchng != null) ? this.pctchng.hashCode() : 0);
            result = result * 37 + ((this.amp != null) ? this.amp.hashCode() : 0);
            result = result * 37 + ((this.avg != null) ? this.avg.hashCode() : 0);
            result = result * 37 + ((this.bidPrice != null) ? this.bidPrice.hashCode() : 0);
            result = result * 37 + ((this.askPrice != null) ? this.askPrice.hashCode() : 0);
            result = result * 37 + ((this.bidSize != null) ? this.bidSize.hashCode() : 0);
            result = result * 37 + ((this.askSize != null) ? this.askSize.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are appended, each with a ", " prefix. For latestTime=5 and low=2
        // the buffer is ", latestTime=5, low=2" and the result is "CfdQuoteData{latestTime=5,
        // low=2}". With every field null the buffer is empty, replace clamps its end to length 0,
        // and the result is "CfdQuoteData{}".
        final StringBuilder builder = new StringBuilder();
        if (this.latestTime != null) {
            builder.append(", latestTime=");
            builder.append(this.latestTime);
        }
        if (this.preClose != null) {
            builder.append(", preClose=");
            builder.append(this.preClose);
        }
        if (this.open != null) {
            builder.append(", open=");
            builder.append(this.open);
        }
        if (this.latestPrice != null) {
            builder.append(", latestPrice=");
            builder.append(this.latestPrice);
        }
        if (this.high != null) {
            builder.append(", high=");
            builder.append(this.high);
        }
        if (this.low != null) {
            builder.append(", low=");
            builder.append(this.low);
        }
        if (this.close != null) {
            builder.append(", close=");
            builder.append(this.close);
        }
        if (this.volume != null) {
            builder.append(", volume=");
            builder.append(this.volume);
        }
        if (this.amount != null) {
            builder.append(", amount=");
            builder.append(this.amount);
        }
        if (this.trdStatus != null) {
            builder.append(", trdStatus=");
            builder.append(this.trdStatus);
        }
        if (this.netchng != null) {
            builder.append(", netchng=");
            builder.append(this.netchng);
        }
        if (this.pctchng != null) {
            builder.append(", pctchng=");
            builder.append(this.pctchng);
        }
        if (this.amp != null) {
            builder.append(", amp=");
            builder.append(this.amp);
        }
        if (this.avg != null) {
            builder.append(", avg=");
            builder.append(this.avg);
        }
        if (this.bidPrice != null) {
            builder.append(", bidPrice=");
            builder.append(this.bidPrice);
        }
        if (this.askPrice != null) {
            builder.append(", askPrice=");
            builder.append(this.askPrice);
        }
        if (this.bidSize != null) {
            builder.append(", bidSize=");
            builder.append(this.bidSize);
        }
        if (this.askSize != null) {
            builder.append(", askSize=");
            builder.append(this.askSize);
        }
        // the leading ", " is replaced by the type name
        return builder.replace(0, 2, "CfdQuoteData{").append('}').toString();
    }

    /**
     * Raw-typed ProtoAdapter, so the Object overloads below cast and forward to the typed encode
     * and encodedSize; passing anything other than a CfdQuoteData gives a ClassCastException.
     */
    private static final class Adapter extends ProtoAdapter
    {
     /**
      * Always throws, so Wire's redaction can't be used on this message type.
      */
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }


        public Adapter() {
            // When this message is nested inside another, it is written as a length prefix
            // followed by its bytes, and the prefix is taken from encodedSize.
            super(FieldEncoding.LENGTH_DELIMITED, CfdQuoteData.class);
        }

        /**
         * Tag numbers and adapters here must match encodedSize and the decode switch, or a round
         * trip puts values in the wrong fields. Wire's encodeWithTag writes nothing for a null
         * value, so unset fields cost no bytes. latestTime and volume use INT64, the other Long
         * fields UINT64, and the four Integer fields INT32.
         */
        public void encode(final ProtoWriter writer, final CfdQuoteData value) throws IOException {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.latestTime);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.preClose);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.open);
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.latestPrice);
            ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.high);
            ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.low);
            ProtoAdapter.UINT64.encodeWithTag(writer, 7, value.close);
            ProtoAdapter.INT64.encodeWithTag(writer, 8, value.volume);
            ProtoAdapter.UINT64.encodeWithTag(writer, 9, value.amount);
            TradeStatus.CODEC.encodeWithTag(writer, 10, value.trdStatus);
            ProtoAdapter.UINT64.encodeWithTag(writer, 11, value.netchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 12, value.pctchng);
            ProtoAdapter.INT32.encodeWithTag(writer, 13, value.amp);
            ProtoAdapter.UINT64.encodeWithTag(writer, 14, value.avg);
            ProtoAdapter.UINT64.encodeWithTag(writer, 15, value.bidPrice);
            ProtoAdapter.UINT64.encodeWithTag(writer, 16, value.askPrice);
            ProtoAdapter.INT32.encodeWithTag(writer, 17, value.bidSize);
            ProtoAdapter.INT32.encodeWithTag(writer, 18, value.askSize);
            // Unknown bytes captured during decode are written back unchanged after the known
            // fields, so decoding and then re-encoding keeps tags this class doesn't map.
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Must add up to exactly the number of bytes encode writes, because writers use it for the
         * length prefix; a tag added to encode without the matching line here would give a wrong
         * prefix for nested output.
         */
        public int encodedSize(final CfdQuoteData value) {
            int i = ProtoAdapter.INT64.encodedSizeWithTag(1, value.latestTime);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.preClose);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.open);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.latestPrice);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.high);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.low);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(7, value.close);
            i += ProtoAdapter.INT64.encodedSizeWithTag(8, value.volume);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(9, value.amount);
            i += TradeStatus.CODEC.encodedSizeWithTag(10, value.trdStatus);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(11, value.netchng);
            i += ProtoAdapter.INT32.encodedSizeWithTag(12, value.pctchng);
            i += ProtoAdapter.INT32.encodedSizeWithTag(13, value.amp);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(14, value.avg);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(15, value.bidPrice);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(16, value.askPrice);
            i += ProtoAdapter.INT32.encodedSizeWithTag(17, value.bidSize);
            i += ProtoAdapter.INT32.encodedSizeWithTag(18, value.askSize);
            // Unknown bytes are already in wire form, so their size is simply the ByteString
            // length.
            i += value.unknownFields().size();
            return i;
        }

        @Override
        public int encodedSize(final Object value) {
            // Bridge for the raw ProtoAdapter type; the cast picks the typed overload above.
            return encodedSize((CfdQuoteData) value);
        }

        @Override
        public CfdQuoteData decode(final ProtoReader reader) throws IOException {
            // Reads tag by tag until nextTag returns -1 at the end of this message's bytes. A
            // repeated tag overwrites the earlier value through its setter, so the last one wins;
            // a missing tag leaves the field null rather than its DEFAULT_ constant.
            final Builder builder = new Builder();
            // The token marks where this message began and must be handed back to
            // endMessageAndGetUnknownFields once the loop ends.
            long token = reader.beginMessage();
            int nextTag;
            while ((nextTag = reader.nextTag()) != -1) {
                switch (nextTag) {
                    case 1: {
                        builder.setLatestTime(ProtoAdapter.INT64.decode(reader));
                        continue;
                    }
                    case 2: {
                        builder.setPreClose(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 3: {
                        builder.setOpen(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 4: {
                        builder.setLatestPrice(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 5: {
                        builder.setHigh(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 6: {
                        builder.setLow(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 7: {
                        builder.setClose(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 8: {
                        builder.setVolume(ProtoAdapter.INT64.decode(reader));
                        continue;
                    }
                    case 9: {
                        builder.setAmount(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 10: {
                        // TradeStatus.CODEC throws EnumConstantNotFoundException for a number with
                        // no matching constant; in that case trdStatus keeps its earlier value,
                        // which is null if tag 10 hasn't been seen before.
                        try {
                            builder.setTrdStatus((TradeStatus) TradeStatus.CODEC.decode(reader));
                            continue;
                        }
                        catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            // an unknown enum value is kept as an unknown varint field
                            builder.addUnknownField(nextTag, FieldEncoding.VARINT, e.value);
                            continue;
                        }
                    }
                    case 11: {
                        builder.setNetchng(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 12: {
                        builder.setPctchng(ProtoAdapter.INT32.decode(reader));
                        continue;
                    }
                    case 13: {
                        builder.setAmp(ProtoAdapter.INT32.decode(reader));
                        continue;
                    }
                    case 14: {
                        builder.setAvg(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 15: {
                        builder.setBidPrice(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 16: {
                        builder.setAskPrice(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 17: {
                        builder.setBidSize(ProtoAdapter.INT32.decode(reader));
                        continue;
                    }
                    case 18: {
                        builder.setAskSize(ProtoAdapter.INT32.decode(reader));
                        continue;
                    }
                    default: {
                        // Tags outside 1 to 18 are skipped over, but the reader records them so
                        // endMessageAndGetUnknownFields can return them.
                        reader.readUnknownField(nextTag);
                        continue;
                    }
                }
            }
            // Merges the reader's recorded unknown bytes with any added in the enum case, before
            // build() takes its snapshot.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            // Bridge for the raw ProtoAdapter type; the cast picks the typed encode above.
            encode(writer, (CfdQuoteData) value);
        }
    }
    
    /**
     * Mutable holder whose public fields and chaining setters keep values until build(); one
     * builder can be built more than once, and each call gives a new instance from its current
     * values.
     */
    public static final class Builder extends Message.Builder
    {
        public Long latestTime;
        public Long preClose;
        public Long open;
        public Long latestPrice;
        public Long high;
        public Long low;
        public Long close;
        public Long volume;
        public Long amount;
        public TradeStatus trdStatus;
        public Long netchng;
        public Integer pctchng;
        public Integer amp;
        public Long avg;
        public Long bidPrice;
        public Long askPrice;
        public Integer bidSize;
        public Integer askSize;

        public Builder() {
        }

        /**
         * Every setter accepts null, which clears the field so it is left out of encoding, and
         * returns this so calls can be chained.
         */
        public Builder setLatestTime(final Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public Builder setPreClose(final Long preClose) {
            this.preClose = preClose;
            return this;
        }

        public Builder setOpen(final Long open) {
            this.open = open;
            return this;
        }

        public Builder setLatestPrice(final Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }

        public Builder setHigh(final Long high) {
            this.high = high;
            return this;
        }

        public Builder setLow(final Long low) {
            this.low = low;
            return this;
        }

        public Builder setClose(final Long close) {
            this.close = close;
            return this;
        }

        public Builder setVolume(final Long volume) {
            this.volume = volume;
            return this;
        }

        public Builder setAmount(final Long amount) {
            this.amount = amount;
            return this;
        }

        public Builder setTrdStatus(final TradeStatus trdStatus) {
            this.trdStatus = trdStatus;
            return this;
        }

        public Builder setNetchng(final Long netchng) {
            this.netchng = netchng;
            return this;
        }

        public Builder setPctchng(final Integer pctchng) {
            this.pctchng = pctchng;
            return this;
        }

        public Builder setAmp(final Integer amp) {
            this.amp = amp;
            return this;
        }

        public Builder setAvg(final Long avg) {
            this.avg = avg;
            return this;
        }

        public Builder setBidPrice(final Long bidPrice) {
            this.bidPrice = bidPrice;
            return this;
        }

        public Builder setAskPrice(final Long askPrice) {
            this.askPrice = askPrice;
            return this;
        }

        public Builder setBidSize(final Integer bidSize) {
            this.bidSize = bidSize;
            return this;
        }

        public Builder setAskSize(final Integer askSize) {
            this.askSize = askSize;
            return this;
        }

        public CfdQuoteData build() {
            // buildUnknownFields returns the bytes added through addUnknownField and
            // addUnknownFields, such as those added during decode.
            return new CfdQuoteData(this, super.buildUnknownFields());
        }
    }
}
