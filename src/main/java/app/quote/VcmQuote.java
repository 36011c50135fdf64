/*
 * Holds a five-field record of two times and three prices, and encodes it to and decodes it from
 * protobuf bytes with Wire. Unlike CfdQuoteData, the constructor takes each value directly; the
 * nested Builder gathers them during decode and passes them in through build(). The Adapter maps
 * startTime and endTime to INT64 tags 1 and 2 and the three prices to UINT64 tags 3 to 5, then
 * writes any kept unknown bytes after them.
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

public final class VcmQuote extends Message {
    /**
     * Calling this always throws, so a changed copy has to be made by filling a new Builder.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<VcmQuote> ADAPTER = new Adapter();
    /**
     * All five defaults resolve to 0L through the chain; decoding doesn't apply them, so an absent
     * tag leaves its field null.
     */
    public static final Long DEFAULT_START_TIME = 0L;
    public static final Long DEFAULT_END_TIME = VcmQuote.DEFAULT_START_TIME;
    public static final Long DEFAULT_REF_PRICE = VcmQuote.DEFAULT_END_TIME;
    public static final Long DEFAULT_LOWER_PRICE = VcmQuote.DEFAULT_REF_PRICE;
    public static final Long DEFAULT_UPPER_PRICE = VcmQuote.DEFAULT_LOWER_PRICE;
    /**
     * Each field is nullable, and a null field is skipped by encode, encodedSize and toString.
     */
    public final Long startTime;
    public final Long endTime;
    public final Long refPrice;
    public final Long lowerPrice;
    public final Long upperPrice;

    /**
     * Arguments follow the field order, startTime through upperPrice, then the unknown bytes;
     * build() relies on this order, so swapping two Long parameters would silently swap values.
     */
    public VcmQuote(final Long startTime, final Long endTime, final Long refPrice, final Long lowerPrice, final Long upperPrice, final ByteString unknownFields) {
        super(VcmQuote.ADAPTER, unknownFields);
        this.startTime = startTime;
        this.endTime = endTime;
        this.refPrice = refPrice;
        this.lowerPrice = lowerPrice;
        this.upperPrice = upperPrice;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof VcmQuote)) {
            return false;
        }
        final VcmQuote that = (VcmQuote)other;
        // Compares the unknown bytes first, then the five fields in tag order, stopping at the
        // first mismatch; two nulls count as equal.
        return !(!this.unknownFields().equals(that.unknownFields()) || !Internal.equals(this.startTime, that.startTime) || !Internal.equals(this.endTime, that.endTime) || !Internal.equals(this.refPrice, that.refPrice) || !Internal.equals(this.lowerPrice, that.lowerPrice) || !Internal.equals(this.upperPrice, that.upperPrice));
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed;
        // each field is folded in by multiplying by 37 and adding its hash, or 0 if it is null.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode();
            result = result * 37 + ((this.startTime != null) ? this.startTime.hashCode() : 0);
            result = result * 37 + ((this.endTime != null) ? this.endTime.hashCode() : 0);
            result = result * 37 + ((this.refPrice != null) ? this.refPrice.hashCode() : 0);
            result = result * 37 + ((this.lowerPrice != null) ? this.lowerPrice.hashCode() : 0);
            result = result * 37 + ((this.upperPrice != null) ? this.upperPrice.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Only non-null fields are appended. For startTime=10 and refPrice=7 the buffer is ",
        // startTime=10, refPrice=7", which becomes "VCMQuote{startTime=10, refPrice=7}"; with
        // every field null it becomes "VCMQuote{}".
        final StringBuilder builder = new StringBuilder();
        if (this.startTime != null) {
            builder.append(", startTime=");
            builder.append(this.startTime);
        }
        if (this.endTime != null) {
            builder.append(", endTime=");
            builder.append(this.endTime);
        }
        if (this.refPrice != null) {
            builder.append(", refPrice=");
            builder.append(this.refPrice);
        }
        if (this.lowerPrice != null) {
            builder.append(", lowerPrice=");
            builder.append(this.lowerPrice);
        }
        if (this.upperPrice != null) {
            builder.append(", upperPrice=");
            builder.append(this.upperPrice);
        }
        // the leading ", " is replaced by the type name
        return builder.replace(0, 2, "VCMQuote{").append('}').toString();
    }

    /**
     * Raw-typed adapter; the Object overloads cast to VcmQuote and forward to the typed methods,
     * so any other type gives a ClassCastException.
     */
    private static final class Adapter extends ProtoAdapter
    {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }


        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, VcmQuote.class);
        }

        public void encode(final ProtoWriter writer, final VcmQuote value) throws IOException {
            // Tags and adapters here must match encodedSize and the decode switch; null fields
            // write nothing.
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.startTime);
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.endTime);
            ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.refPrice);
            ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.lowerPrice);
            ProtoAdapter.UINT64.encodeWithTag(writer, 5, value.upperPrice);
            writer.writeBytes(value.unknownFields());
        }

        /**
         * Must equal the number of bytes encode writes, since it supplies the length prefix when
         * this message is nested.
         */
        public int encodedSize(final VcmQuote value) {
            int i = ProtoAdapter.INT64.encodedSizeWithTag(1, value.startTime);
            i += ProtoAdapter.INT64.encodedSizeWithTag(2, value.endTime);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.refPrice);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.lowerPrice);
            i += ProtoAdapter.UINT64.encodedSizeWithTag(5, value.upperPrice);
            i += value.unknownFields().size();
            return i;
        }

        @Override
        public int encodedSize(final Object value) {
            return encodedSize((VcmQuote) value);
        }

        @Override
        public VcmQuote decode(final ProtoReader reader) throws IOException {
            // Loops until nextTag returns -1; a repeated tag keeps its last value, and tags other
            // than 1 to 5 are recorded as unknown and returned by endMessageAndGetUnknownFields.
            final Builder builder = new Builder();
            long token = reader.beginMessage();
            int nextTag;
            while ((nextTag = reader.nextTag()) != -1) {
                switch (nextTag) {
                    case 1: {
                        builder.setStartTime(ProtoAdapter.INT64.decode(reader));
                        continue;
                    }
                    case 2: {
                        builder.setEndTime(ProtoAdapter.INT64.decode(reader));
                        continue;
                    }
                    case 3: {
                        builder.setRefPrice(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 4: {
                        builder.setLowerPrice(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    case 5: {
                        builder.setUpperPrice(ProtoAdapter.UINT64.decode(reader));
                        continue;
                    }
                    default: {
                        reader.readUnknownField(nextTag);
                        continue;
                    }
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            encode(writer, (VcmQuote) value);
        }
    }
    
    /**
     * Collects values during decode, or from callers, until build(); setters return this for
     * chaining and accept null to clear a field.
     */
    public static final class Builder extends Message.Builder
    {
        public Long startTime;
        public Long endTime;
        public Long refPrice;
        public Long lowerPrice;
        public Long upperPrice;

        public Builder() {
        }

        public Builder setStartTime(final Long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(final Long endTime) {
            this.endTime = endTime;
            return this;
        }

        public Builder setRefPrice(final Long refPrice) {
            this.refPrice = refPrice;
            return this;
        }

        public Builder setLowerPrice(final Long lowerPrice) {
            this.lowerPrice = lowerPrice;
            return this;
        }

        public Builder setUpperPrice(final Long upperPrice) {
            this.upperPrice = upperPrice;
            return this;
        }

        public VcmQuote build() {
            // Passes the current field values positionally to the constructor together with the
            // unknown bytes gathered through addUnknownFields.
            return new VcmQuote(this.startTime, this.endTime, this.refPrice, this.lowerPrice, this.upperPrice, super.buildUnknownFields());
        }
    }
}
