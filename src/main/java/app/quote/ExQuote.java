/*
 * Models a three-field quote message and converts it to and from protobuf wire bytes through the
 * nested adapter. decode reads tags from a ProtoReader into an ExQuoteBuilder, and build()
 * produces the immutable message, carrying any unrecognised bytes as unknownFields. encode writes
 * tags 1 to 3 and then those bytes, so a decode-then-encode round trip keeps data this class does
 * not model. equals and hashCode cover all three fields plus unknownFields, while toString shows
 * only non-null fields.
 */
package app.quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import marketdata.MarketStatus;
import okio.ByteString;

public final class ExQuote extends Message<ExQuote, ExQuote.ExQuoteBuilder> {
    /**
     * Throws, so a changed copy must be made by filling a new ExQuoteBuilder.
     */
    @Override
    public ExQuote.ExQuoteBuilder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<ExQuote> ADAPTER = new ExQuoteAdapter();
    public static final Long DEFAULT_LATEST_PRICE = 0L;
    public static final Long DEFAULT_LATEST_TIME = DEFAULT_LATEST_PRICE;
    public static final MarketStatus DEFAULT_STATUS = MarketStatus.MS_UNKNOWN;
    public final Long latestPrice;
    public final Long latestTime;
    public final MarketStatus status;

    /**
     * Arguments run in tag order, time then price. Both are Long, so swapping them compiles and
     * silently exchanges the values.
     */
    public ExQuote(Long latestTime, Long latestPrice, MarketStatus status, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.latestTime = latestTime;
        this.latestPrice = latestPrice;
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExQuote)) {
            return false;
        }
        ExQuote other = (ExQuote) obj;
        // Unknown fields count, so two quotes with equal values differ if one carries extra
        // decoded bytes.
        if (unknownFields().equals(other.unknownFields()) && Internal.equals(this.latestTime, other.latestTime) && Internal.equals(this.latestPrice, other.latestPrice) && Internal.equals(this.status, other.status)) {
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
        // Folds the parts as result*37 + partHash in the order unknownFields, time, price, status,
        // with null adding 0. For parts u, t, p and s the result is ((u*37 + t)*37 + p)*37 + s in
        // wrapping int arithmetic.
        int hashCode = (unknownFields().hashCode() * 37) + (this.latestTime != null ? this.latestTime.hashCode() : 0);
        int i = hashCode * 37;
        hashCode = (this.latestPrice != null ? this.latestPrice.hashCode() : 0) + i;
        i = hashCode * 37;
        hashCode = (this.status != null ? this.status.hashCode() : 0) + i;
        this.hashCode = hashCode;
        return hashCode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (this.latestTime != null) {
            builder.append(", latestTime=").append(this.latestTime);
        }
        if (this.latestPrice != null) {
            builder.append(", latestPrice=").append(this.latestPrice);
        }
        if (this.status != null) {
            builder.append(", status=").append(this.status);
        }
        // Replacing the first two characters turns the leading ", " into the prefix. With every
        // field null the builder is empty, replace clamps to length 0 and the result is
        // "ExQuote{}".
        return builder.replace(0, 2, "ExQuote{").append('}').toString();
    }

    private static final class ExQuoteAdapter extends ProtoAdapter<ExQuote> {
        @Override
        public ExQuote redact(ExQuote value) {
            throw new UnsupportedOperationException();
        }

        public ExQuoteAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, ExQuote.class);
        }

        @Override
        public int encodedSize(ExQuote value) {
            // Must count the same pieces encode writes, since Wire uses this size as the length
            // prefix when the quote is nested. Null fields add 0. Price -3 zigzags to 5, so with
            // key 16 it costs 2 bytes.
            return (ProtoAdapter.SINT64.encodedSizeWithTag(2, value.latestPrice) + (ProtoAdapter.UINT64.encodedSizeWithTag(1, value.latestTime) + MarketStatus.RESOLVER.encodedSizeWithTag(3, value.status))) + value.unknownFields().size();
        }

        @Override
        public void encode(ProtoWriter writer, ExQuote value) throws IOException {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.latestTime);
            ProtoAdapter.SINT64.encodeWithTag(writer, 2, value.latestPrice);
            MarketStatus.RESOLVER.encodeWithTag(writer, 3, value.status);
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public ExQuote decode(ProtoReader reader) throws IOException {
            ExQuoteBuilder builder = new ExQuoteBuilder();
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // -1 ends the message. Each setter overwrites, so a tag repeated in the input
                // keeps its last value.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (tag == 1) {
                    builder.setLatestTime(ProtoAdapter.UINT64.decode(reader));
                } else if (tag == 2) {
                    builder.setLatestPrice(ProtoAdapter.SINT64.decode(reader));
                } else if (tag != 3) {
                    reader.readUnknownField(tag);
                } else {
                    // On an unrecognised number, status stays null unless an earlier tag 3 set it.
                    // The number is saved on the builder, so re-encoding still emits it.
                    try {
                        builder.setStatus(MarketStatus.RESOLVER.decode(reader));
                    } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                        // keep unrecognised enum values as unknown varint fields
                        builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                    }
                }
            }
        }
    }

    public static final class ExQuoteBuilder extends Message.Builder<ExQuote, ExQuoteBuilder> {
        public Long latestPrice;
        public Long latestTime;
        public MarketStatus status;

        public ExQuoteBuilder() {
        }

        public ExQuoteBuilder setLatestTime(Long latestTime) {
            this.latestTime = latestTime;
            return this;
        }

        public ExQuoteBuilder setLatestPrice(Long latestPrice) {
            this.latestPrice = latestPrice;
            return this;
        }

        public ExQuoteBuilder setStatus(MarketStatus status) {
            this.status = status;
            return this;
        }

        @Override
        public ExQuote build() {
            return new ExQuote(this.latestTime, this.latestPrice, this.status, super.buildUnknownFields());
        }
    }
}
