/*
 * Immutable protobuf message holding a uint64 latestTime as field 1 and ten optional strings
 * numbered 3 to 12, plus any unrecognised bytes. The Builder collects values, and build() passes
 * them to the constructor in a fixed order. The private Adapter sizes and writes fields in number
 * order followed by the unknown bytes, and decodes by routing each tag to a Builder setter. Field
 * number 2 is not mapped, so any tag 2 on the wire ends up among the unknown fields.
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

public final class CryptosKline extends Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws, so a modified copy has to be assembled in a new Builder.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter ADAPTER;
    /**
     * DEFAULT_LATEST_TIME is not applied by the constructor or the Builder; an unset latestTime
     * stays null and is skipped by encode and toString.
     */
    public static final Long DEFAULT_LATEST_TIME;
    public final Long latestTime;
    public final String amount;
    public final String close;
    public final String high;
    public final String low;
    public final String market;
    public final String netChng;
    public final String open;
    public final String preClose;
    public final String pctChng;
    public final String volume;

    static {
        ADAPTER = new CryptosKline.Adapter();
        DEFAULT_LATEST_TIME = Long.valueOf(0);
    }

    /**
     * Parameters follow field-number order rather than declaration order, and all ten after
     * latestTime are Strings, so swapping two arguments still compiles; Builder.build must pass
     * them in exactly this order.
     */
    public CryptosKline(Long latestTime, String open, String high, String low, String close, String amount, String volume, String preClose, String netChng, String pctChng, String market, ByteString unknownFields) {
        super(CryptosKline.ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;
        this.amount = amount;
        this.volume = volume;
        this.preClose = preClose;
        this.netChng = netChng;
        this.pctChng = pctChng;
        this.market = market;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof CryptosKline)) {
            return false;
        }
        CryptosKline kline = (CryptosKline) object;
        // Every field plus the unknown bytes must match. Strings compare by content, so an open of
        // "1.0" and one of "1.00" count as different.
        if (!this.unknownFields().equals(kline.unknownFields()) || !Internal.equals(this.latestTime, kline.latestTime) || !Internal.equals(this.open, kline.open) || !Internal.equals(this.high, kline.high) || !Internal.equals(this.low, kline.low) || !Internal.equals(this.close, kline.close) || !Internal.equals(this.amount, kline.amount) || !Internal.equals(this.volume, kline.volume) || !Internal.equals(this.preClose, kline.preClose) || !Internal.equals(this.netChng, kline.netChng) || !Internal.equals(this.pctChng, kline.pctChng) || !Internal.equals(this.market, kline.market)) {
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
        // Each step multiplies the running total by 37 and adds the next field's hash, with null
        // counting as 0, in the order the constructor takes them; reordering changes every hash.
        // Because 0 marks the hash as not yet computed, a total of exactly 0 is recalculated on
        // each call.
        int hashCode = (((((((((((((((((((((this.unknownFields().hashCode() * 37)
                + (this.latestTime != null ? this.latestTime.hashCode() : 0)) * 37)
                + (this.open != null ? this.open.hashCode() : 0)) * 37)
                + (this.high != null ? this.high.hashCode() : 0)) * 37)
                + (this.low != null ? this.low.hashCode() : 0)) * 37)
                + (this.close != null ? this.close.hashCode() : 0)) * 37)
                + (this.amount != null ? this.amount.hashCode() : 0)) * 37)
                + (this.volume != null ? this.volume.hashCode() : 0)) * 37)
                + (this.preClose != null ? this.preClose.hashCode() : 0)) * 37)
                + (this.netChng != null ? this.netChng.hashCode() : 0)) * 37)
                + (this.pctChng != null ? this.pctChng.hashCode() : 0)) * 37)
                + (this.market != null ? this.market.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.latestTime != null) {
            sb.append(", latestTime=").append(this.latestTime);
        }
        if (this.open != null) {
            sb.append(", open=").append(this.open);
        }
        if (this.high != null) {
            sb.append(", high=").append(this.high);
        }
        if (this.low != null) {
            sb.append(", low=").append(this.low);
        }
        if (this.close != null) {
            sb.append(", close=").append(this.close);
        }
        if (this.amount != null) {
            sb.append(", amount=").append(this.amount);
        }
        if (this.volume != null) {
            sb.append(", volume=").append(this.volume);
        }
        if (this.preClose != null) {
            sb.append(", preClose=").append(this.preClose);
        }
        if (this.netChng != null) {
            sb.append(", netchng=").append(this.netChng);
        }
        if (this.pctChng != null) {
            sb.append(", pctchng=").append(this.pctChng);
        }
        if (this.market != null) {
            sb.append(", market=").append(this.market);
        }
        // Replace the leading ", " with the type name
        sb.replace(0, 2, "CryptosKline{");
        // With every field null the output is just CryptosKline{}.
        sb.append('}');
        return sb.toString();
    }

    /**
     * All fields start null, and each setter returns this so calls can be chained before build().
     */
    public static final class Builder extends Message.Builder {
        public String amount;
        public String close;
        public String high;
        public String low;
        public String market;
        public String netChng;
        public String open;
        public String preClose;
        public String pctChng;
        public String volume;
        public Long latestTime;

        public CryptosKline.Builder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public CryptosKline.Builder setOpen(String open) {
            this.open = open;
            return this;
        }

        public CryptosKline.Builder setHigh(String high) {
            this.high = high;
            return this;
        }

        public CryptosKline.Builder setLow(String low) {
            this.low = low;
            return this;
        }

        public CryptosKline.Builder setClose(String close) {
            this.close = close;
            return this;
        }

        public CryptosKline.Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public CryptosKline.Builder setVolume(String volume) {
            this.volume = volume;
            return this;
        }

        public CryptosKline.Builder setPreClose(String preClose) {
            this.preClose = preClose;
            return this;
        }

        public CryptosKline.Builder setNetChng(String netChng) {
            this.netChng = netChng;
            return this;
        }

        public CryptosKline.Builder setPctChng(String pctChng) {
            this.pctChng = pctChng;
            return this;
        }

        public CryptosKline.Builder setMarket(String market) {
            this.market = market;
            return this;
        }

        public CryptosKline build() {
            // Unknown bytes gathered during decode are attached here, so a decoded-then-rebuilt
            // kline keeps tags such as 2 that have no setter.
            return new CryptosKline(this.latestTime, this.open, this.high, this.low, this.close, this.amount, this.volume, this.preClose, this.netChng, this.pctChng, this.market, super.buildUnknownFields());
        }
    }

    private static final class Adapter extends ProtoAdapter {
     @Override
     public Object redact(Object value) {
      // Redaction is not supported; every call throws.
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            // LENGTH_DELIMITED makes a parent message write this one as wire type 2 with a
            // byte-length prefix.
            super(FieldEncoding.LENGTH_DELIMITED, CryptosKline.class);
        }

        public int sizeOf(CryptosKline kline) {
            // This must agree field for field with encode, because a parent message uses the total
            // as the length prefix. Worked case: latestTime 1 costs 2 bytes, and an open of "12.5"
            // costs 1 key byte, 1 length byte and 4 UTF-8 bytes (6), so those two alone size to 8.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, kline.latestTime)
                    + ProtoAdapter.STRING.encodedSizeWithTag(3, kline.open)
                    + ProtoAdapter.STRING.encodedSizeWithTag(4, kline.high)
                    + ProtoAdapter.STRING.encodedSizeWithTag(5, kline.low)
                    + ProtoAdapter.STRING.encodedSizeWithTag(6, kline.close)
                    + ProtoAdapter.STRING.encodedSizeWithTag(7, kline.amount)
                    + ProtoAdapter.STRING.encodedSizeWithTag(8, kline.volume)
                    + ProtoAdapter.STRING.encodedSizeWithTag(9, kline.preClose)
                    + ProtoAdapter.STRING.encodedSizeWithTag(10, kline.netChng)
                    + ProtoAdapter.STRING.encodedSizeWithTag(11, kline.pctChng)
                    + ProtoAdapter.STRING.encodedSizeWithTag(12, kline.market)
                    + kline.unknownFields().size();
        }

        public void encode(ProtoWriter protoWriter, CryptosKline kline) throws IOException {
            // uint64 writes the long's bit pattern, so a negative Long is sent as a value at or
            // above 2^63 and takes ten bytes.
            ProtoAdapter.UINT64.encodeWithTag(protoWriter, 1, kline.latestTime);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 3, kline.open);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 4, kline.high);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 5, kline.low);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 6, kline.close);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 7, kline.amount);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 8, kline.volume);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 9, kline.preClose);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 10, kline.netChng);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 11, kline.pctChng);
            ProtoAdapter.STRING.encodeWithTag(protoWriter, 12, kline.market);
            // Unknown bytes are appended after the known fields, so unmapped tags are written back
            // unchanged.
            protoWriter.writeBytes(kline.unknownFields());
        }

        @Override
        public CryptosKline decode(ProtoReader protoReader) throws IOException {
            CryptosKline.Builder builder = new CryptosKline.Builder();
            // The token is handed back to endMessageAndGetUnknownFields when nextTag returns -1,
            // the end of this message.
            long token = protoReader.beginMessage();
            while (true) {
                int tag = protoReader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }
                // The cases must list the same numbers that encode writes. A repeated tag
                // overwrites, so the last value wins. Tag 2 and any number above 12 fall to
                // default and are kept as raw bytes.
                switch (tag) {
                    case 1:
                        // A uint64 above Long.MAX_VALUE comes back as a negative Long.
                        builder.setLatestTime(ProtoAdapter.UINT64.decode(protoReader));
                        break;
                    case 3:
                        builder.setOpen(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 4:
                        builder.setHigh(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 5:
                        builder.setLow(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 6:
                        builder.setClose(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 7:
                        builder.setAmount(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 8:
                        builder.setVolume(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 9:
                        builder.setPreClose(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 10:
                        builder.setNetChng(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 11:
                        builder.setPctChng(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    case 12:
                        builder.setMarket(ProtoAdapter.STRING.decode(protoReader));
                        break;
                    default:
                        // readUnknownField keeps the raw bytes for this tag so that
                        // endMessageAndGetUnknownFields can return them.
                        protoReader.readUnknownField(tag);
                        break;
                }
            }
        }

        @Override
        public int encodedSize(Object value) {
            // Bridges the untyped ProtoAdapter methods to the typed ones; a value of another type
            // fails the cast with ClassCastException.
            return sizeOf((CryptosKline) value);
        }

        @Override
        public void encode(ProtoWriter protoWriter, Object value) throws IOException {
            encode(protoWriter, (CryptosKline) value);
        }
    }
}
