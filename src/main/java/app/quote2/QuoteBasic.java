/*
 * Holds one quote's currencies and trading limits as twelve optional text fields and converts them
 * to and from protobuf bytes. Instances are immutable and come from a Builder, either filled by
 * hand or by the Adapter's decode, which sets one field per tag and then calls build. Field
 * numbers 1 to 12 follow the declaration order. Tags the reader does not recognise are kept as
 * unknown fields and written back out after the known ones. equals and hashCode cover the twelve
 * fields plus the unknown fields, while toString shows only the twelve fields.
 */
package app.quote2;

import com.squareup.wire.internal.Internal;
import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

public final class QuoteBasic extends Message {
    /**
     * Copying an existing message into a builder is not supported; a changed copy has to be made
     * by filling a new QuoteBasic.Builder.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


    /**
     * Passed to the base constructor, so every instance encodes through this codec, and callers
     * use it to decode bytes into a QuoteBasic.
     */
    public static final ProtoAdapter<QuoteBasic> ADAPTER = new Adapter();

    /**
     * All twelve fields are nullable strings, where null means the field was not set or not
     * present in the decoded bytes. Prices, sizes and decimal counts are kept as text and are
     * never parsed here.
     */
    public final String currency;

    public final String settleCurrency;

    public final String minPrice;

    public final String maxPrice;

    public final String minOrderQty;

    public final String maxOrderQty;

    public final String minValue;

    public final String maxValue;

    public final String tickSize;

    public final String stepSize;

    public final String priceDecimals;

    public final String quantityDecimals;

    public QuoteBasic(String currency, String settleCurrency, String minPrice, String maxPrice, String minOrderQty, String maxOrderQty, String minValue, String maxValue, String tickSize, String stepSize, String priceDecimals, String quantityDecimals, ByteString unknownFields) {
        // The unknown fields go to the base class so that re-encoding reproduces tags this class
        // does not model. The twelve values are stored as given, with no check on their format or
        // on a min being below its max.
        super(ADAPTER, unknownFields);
        this.currency = currency;
        this.settleCurrency = settleCurrency;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.minOrderQty = minOrderQty;
        this.maxOrderQty = maxOrderQty;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.tickSize = tickSize;
        this.stepSize = stepSize;
        this.priceDecimals = priceDecimals;
        this.quantityDecimals = quantityDecimals;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof QuoteBasic)) {
            return false;
        }
        QuoteBasic o = (QuoteBasic) other;
        // A difference in unknown fields alone makes two quotes unequal. The fields are then
        // compared with Internal.equals, under which two nulls match and a null never matches a
        // string.
        return !unknownFields().equals(o.unknownFields()) ? false : Internal.equals(this.currency, o.currency) && Internal.equals(this.settleCurrency, o.settleCurrency) && Internal.equals(this.minPrice, o.minPrice) && Internal.equals(this.maxPrice, o.maxPrice) && Internal.equals(this.minOrderQty, o.minOrderQty) && Internal.equals(this.maxOrderQty, o.maxOrderQty) && Internal.equals(this.minValue, o.minValue) && Internal.equals(this.maxValue, o.maxValue) && Internal.equals(this.tickSize, o.tickSize) && Internal.equals(this.stepSize, o.stepSize) && Internal.equals(this.priceDecimals, o.priceDecimals) && Internal.equals(this.quantityDecimals, o.quantityDecimals);
    }

    @Override
    public int hashCode() {
        // The computed value is cached in the inherited hashCode field; 0 means not yet computed.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Each step multiplies the running total by 37 and adds the next field's hash, using 0 for
        // a null field. For example, hashes 5 then 7 give (5 * 37) + 7 = 192, so field order
        // matters, and swapping two fields' values usually changes the result.
        int result2 = ((((((((((((((0 * 37) + unknownFields().hashCode()) * 37) + (this.currency != null ? this.currency.hashCode() : 0)) * 37) + (this.settleCurrency != null ? this.settleCurrency.hashCode() : 0)) * 37) + (this.minPrice != null ? this.minPrice.hashCode() : 0)) * 37) + (this.maxPrice != null ? this.maxPrice.hashCode() : 0)) * 37) + (this.minOrderQty != null ? this.minOrderQty.hashCode() : 0)) * 37) + (this.maxOrderQty != null ? this.maxOrderQty.hashCode() : 0)) * 37;
        String minValue = this.minValue;
        int result3 = (((result2 + (minValue != null ? minValue.hashCode() : 0)) * 37) + (this.maxValue != null ? this.maxValue.hashCode() : 0)) * 37;
        String tickSize = this.tickSize;
        int result4 = (result3 + (tickSize != null ? tickSize.hashCode() : 0)) * 37;
        String stepSize = this.stepSize;
        int result5 = (result4 + (stepSize != null ? stepSize.hashCode() : 0)) * 37;
        String priceDecimals = this.priceDecimals;
        int result6 = (result5 + (priceDecimals != null ? priceDecimals.hashCode() : 0)) * 37;
        String quantityDecimals = this.quantityDecimals;
        // The last field is added without a trailing multiply by 37. A total of exactly 0 is
        // stored as 0, which still reads as not computed, so it is worked out again on the next
        // call.
        int result7 = result6 + (quantityDecimals != null ? quantityDecimals.hashCode() : 0);
        // The cache holds only because every field is final and the unknown fields are fixed at
        // construction.
        this.hashCode = result7;
        return result7;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is written with a leading ", " separator, and null fields are left
        // out entirely rather than shown as null.
        if (this.currency != null) {
            builder.append(", currency=");
            builder.append(this.currency);
        }
        if (this.settleCurrency != null) {
            builder.append(", settleCurrency=");
            builder.append(this.settleCurrency);
        }
        if (this.minPrice != null) {
            builder.append(", minPrice=");
            builder.append(this.minPrice);
        }
        if (this.maxPrice != null) {
            builder.append(", maxPrice=");
            builder.append(this.maxPrice);
        }
        if (this.minOrderQty != null) {
            builder.append(", minOrderQty=");
            builder.append(this.minOrderQty);
        }
        if (this.maxOrderQty != null) {
            builder.append(", maxOrderQty=");
            builder.append(this.maxOrderQty);
        }
        if (this.minValue != null) {
            builder.append(", minValue=");
            builder.append(this.minValue);
        }
        if (this.maxValue != null) {
            builder.append(", maxValue=");
            builder.append(this.maxValue);
        }
        if (this.tickSize != null) {
            builder.append(", tickSize=");
            builder.append(this.tickSize);
        }
        if (this.stepSize != null) {
            builder.append(", stepSize=");
            builder.append(this.stepSize);
        }
        if (this.priceDecimals != null) {
            builder.append(", priceDecimals=");
            builder.append(this.priceDecimals);
        }
        if (this.quantityDecimals != null) {
            builder.append(", quantityDecimals=");
            builder.append(this.quantityDecimals);
        }
        // The first two characters, the ", " of the first present field, are replaced by the
        // prefix. For example, with only currency "USD" the text ", currency=USD" becomes
        // "CryptosQuoteBasic{currency=USD}". When every field is null the builder is empty,
        // replace clamps its end to length 0, and the result is "CryptosQuoteBasic{}".
        return builder.replace(0, 2, "CryptosQuoteBasic{").append('}').toString();
    }

    /**
     * Mutable collector for the twelve values. Each setter returns this so calls can be chained,
     * and setting a field twice keeps only the last value. The fields are public, so they can also
     * be assigned directly before build.
     */
    public static final class Builder extends Message.Builder {
        public String currency;

        public String settleCurrency;

        public String minPrice;

        public String maxPrice;

        public String minOrderQty;

        public String maxOrderQty;

        public String minValue;

        public String maxValue;

        public String tickSize;

        public String stepSize;

        public String priceDecimals;

        public String quantityDecimals;

        public Builder currency(String currency) {
            this.currency = currency;
            return this;
        }

        public Builder settleCurrency(String settleCurrency) {
            this.settleCurrency = settleCurrency;
            return this;
        }

        public Builder minPrice(String minPrice) {
            this.minPrice = minPrice;
            return this;
        }

        public Builder maxPrice(String maxPrice) {
            this.maxPrice = maxPrice;
            return this;
        }

        public Builder minOrderQty(String minOrderQty) {
            this.minOrderQty = minOrderQty;
            return this;
        }

        public Builder maxOrderQty(String maxOrderQty) {
            this.maxOrderQty = maxOrderQty;
            return this;
        }

        public Builder minValue(String minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder maxValue(String maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder tickSize(String tickSize) {
            this.tickSize = tickSize;
            return this;
        }

        public Builder stepSize(String stepSize) {
            this.stepSize = stepSize;
            return this;
        }

        public Builder priceDecimals(String priceDecimals) {
            this.priceDecimals = priceDecimals;
            return this;
        }

        public Builder quantityDecimals(String quantityDecimals) {
            this.quantityDecimals = quantityDecimals;
            return this;
        }

        /**
         * Attaches any unknown fields gathered through addUnknownFields, as decode does, alongside
         * the twelve values set so far.
         */
        public QuoteBasic build() {
            return new QuoteBasic(currency, settleCurrency, minPrice, maxPrice, minOrderQty, maxOrderQty, minValue, maxValue, tickSize, stepSize, priceDecimals, quantityDecimals, super.buildUnknownFields());
        }
    }

    /**
     * Raw-typed adapter: the typed encode and encodedSize overloads do the work, and the Object
     * overloads at the end cast and forward to them. The LENGTH_DELIMITED encoding means that when
     * a quote is nested in another message it is written with a length prefix.
     */
    private static final class Adapter extends ProtoAdapter {
     /**
      * Redaction is not supported; every call throws.
      */
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            super(FieldEncoding.LENGTH_DELIMITED, QuoteBasic.class);
        }

        public int encodedSize(QuoteBasic value) {
            // encodedSizeWithTag gives 0 for a null value, so absent fields add nothing. A present
            // field costs its tag key, its length varint and its UTF-8 bytes: currency "USD" under
            // tag 1 takes 1 + 1 + 3 = 5 bytes, since tags 1 to 12 all fit a one-byte key. The
            // unknown field bytes are counted as they stand, matching what encode writes.
            return ProtoAdapter.STRING.encodedSizeWithTag(1, value.currency) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.settleCurrency) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.minPrice) + ProtoAdapter.STRING.encodedSizeWithTag(4, value.maxPrice) + ProtoAdapter.STRING.encodedSizeWithTag(5, value.minOrderQty) + ProtoAdapter.STRING.encodedSizeWithTag(6, value.maxOrderQty) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.minValue) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.maxValue) + ProtoAdapter.STRING.encodedSizeWithTag(9, value.tickSize) + ProtoAdapter.STRING.encodedSizeWithTag(10, value.stepSize) + ProtoAdapter.STRING.encodedSizeWithTag(11, value.priceDecimals) + ProtoAdapter.STRING.encodedSizeWithTag(12, value.quantityDecimals) + value.unknownFields().size();
        }

        public void encode(ProtoWriter writer, QuoteBasic value) throws IOException {
            // Fields are written in tag order and null fields are skipped, so the bytes written
            // match encodedSize exactly.
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.currency);
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.settleCurrency);
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.minPrice);
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.maxPrice);
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.minOrderQty);
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.maxOrderQty);
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.minValue);
            ProtoAdapter.STRING.encodeWithTag(writer, 8, value.maxValue);
            ProtoAdapter.STRING.encodeWithTag(writer, 9, value.tickSize);
            ProtoAdapter.STRING.encodeWithTag(writer, 10, value.stepSize);
            ProtoAdapter.STRING.encodeWithTag(writer, 11, value.priceDecimals);
            ProtoAdapter.STRING.encodeWithTag(writer, 12, value.quantityDecimals);
            // Unknown fields kept from decoding are appended after all known fields, so tags this
            // class does not read survive a decode and re-encode.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public QuoteBasic decode(ProtoReader reader) throws IOException {
            Builder builder = new Builder();
            // The token marks where this message's bytes end. It must be passed back to
            // endMessageAndGetUnknownFields, which also returns the unknown fields read since
            // beginMessage.
            long token = reader.beginMessage();
            while (true) {
                int tag = reader.nextTag();
                // nextTag returns -1 once this message's bytes are used up, and only then are the
                // unknown fields attached and the message built. Input with no fields at all
                // decodes to an instance whose twelve fields are all null.
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                } else if (tag == 1) {
                    // If a tag appears more than once, the setter overwrites the earlier value, so
                    // the last occurrence wins.
                    builder.currency(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 2) {
                    builder.settleCurrency(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 3) {
                    builder.minPrice(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 4) {
                    builder.maxPrice(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 5) {
                    builder.minOrderQty(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 6) {
                    builder.maxOrderQty(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 7) {
                    builder.minValue(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 8) {
                    builder.maxValue(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 9) {
                    builder.tickSize(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 10) {
                    builder.stepSize(ProtoAdapter.STRING.decode(reader));
                } else if (tag == 11) {
                    builder.priceDecimals(ProtoAdapter.STRING.decode(reader));
                } else if (tag != 12) {
                    // A tag outside 1 to 12 is read and kept by the reader rather than dropped, so
                    // it comes back through the unknown fields at the end.
                    reader.readUnknownField(tag);
                } else {
                    builder.quantityDecimals(ProtoAdapter.STRING.decode(reader));
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            // Bridges the raw ProtoAdapter signature to the typed method; passing anything other
            // than a QuoteBasic fails with ClassCastException.
            encode(writer, (QuoteBasic) value);
        }

        @Override
        public int encodedSize(Object value) {
            // Same bridge for sizing, forwarding to the typed encodedSize with the same cast.
            return encodedSize((QuoteBasic) value);
        }
    }
}
