/*
 * Wire protobuf message for the bond part of a quote, holding four optional 64-bit numbers.
 * BondQuoteAdapter turns it to and from bytes: decode reads tags into a Builder whose build()
 * calls the constructor, while encode and encodedSize cover the same four tags in order and then
 * append any unknown fields kept from decoding. equals, hashCode and toString all take null fields
 * into account.
 */
package quote;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import okio.ByteString;

import java.io.IOException;

/**
 * Bond part of a quote (field 43 of QuoteData): inner and outer volume, market value and float
 * value. Fields stay null when absent on the wire.
 */
public final class BondQuote extends Message {

    public static final ProtoAdapter<BondQuote> ADAPTER = new BondQuoteAdapter();
    /**
     * Null means the tag was absent on the wire, not zero; equals, hashCode and toString all keep
     * that difference.
     */
    public final Long inVolume;
    public final Long outVolume;
    public final Long marketValue;
    public final Long floatValue;

    /**
     * unknownFields carries tags this class does not know, so encode can write them back
     * unchanged.
     */
    public BondQuote(Long inVolume, Long outVolume, Long marketValue, Long floatValue, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.inVolume = inVolume;
        this.outVolume = outVolume;
        this.marketValue = marketValue;
        this.floatValue = floatValue;
    }

    @Override
    public Builder newBuilder() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof BondQuote)) {
            return false;
        }
        BondQuote that = (BondQuote) other;
        // Unknown fields take part, so two quotes with equal values but different unrecognised
        // tags are not equal; Internal.equals treats two nulls as equal.
        return unknownFields().equals(that.unknownFields()) && Internal.equals(inVolume, that.inVolume) && Internal.equals(outVolume, that.outVolume)
                && Internal.equals(marketValue, that.marketValue) && Internal.equals(floatValue, that.floatValue);
    }

    @Override
    public int hashCode() {
        // hashCode is the cache field inherited from Message; 0 means not computed yet, so a hash
        // that itself comes out as 0 is computed again on each call.
        int result = hashCode;
        if (result == 0) {
            result = unknownFields().hashCode();
            // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
            // e.g. with only inVolume = 5 set, the result is ((u*37 + 5)*37)*37*37, where u is the
            // unknown fields' hash.
            result = result * 37 + (inVolume != null ? inVolume.hashCode() : 0);
            result = result * 37 + (outVolume != null ? outVolume.hashCode() : 0);
            result = result * 37 + (marketValue != null ? marketValue.hashCode() : 0);
            result = result * 37 + (floatValue != null ? floatValue.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if (inVolume != null) builder.append(", inVolume=").append(inVolume);
        if (outVolume != null) builder.append(", outVolume=").append(outVolume);
        if (marketValue != null) builder.append(", marketValue=").append(marketValue);
        if (floatValue != null) builder.append(", floatValue=").append(floatValue);
        // Each present field is added with a leading ", ", and replacing the first two characters
        // turns that separator into the prefix: inVolume=5 and floatValue=7 give
        // "BondQuote{inVolume=5, floatValue=7}", and with no field set the result is
        // "BondQuote{}".
        return builder.replace(0, 2, "BondQuote{").append('}').toString();
    }

    public static final class Builder extends Message.Builder {

        public Long inVolume;
        public Long outVolume;
        public Long marketValue;
        public Long floatValue;

        public BondQuote build() {
            return new BondQuote(inVolume, outVolume, marketValue, floatValue, super.buildUnknownFields());
        }
    }

    private static final class BondQuoteAdapter extends ProtoAdapter {

        public BondQuoteAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, BondQuote.class);
        }

        @Override
        public int encodedSize(final Object value) {
            BondQuote quote = (BondQuote) value;
            // A null field adds nothing, because encodedSizeWithTag gives 0 for null; the total
            // must match what encode writes, including the unknown fields.
            return ProtoAdapter.UINT64.encodedSizeWithTag(1, quote.inVolume) + ProtoAdapter.UINT64.encodedSizeWithTag(2, quote.outVolume)
                    + ProtoAdapter.SINT64.encodedSizeWithTag(3, quote.marketValue) + ProtoAdapter.SINT64.encodedSizeWithTag(4, quote.floatValue)
                    + quote.unknownFields().size();
        }

        @Override
        public void encode(final ProtoWriter writer, final Object value) throws IOException {
            BondQuote quote = (BondQuote) value;
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, quote.inVolume);
            ProtoAdapter.UINT64.encodeWithTag(writer, 2, quote.outVolume);
            // Tags 3 and 4 use zigzag (SINT64), which keeps small negative numbers short, while
            // tags 1 and 2 use plain unsigned varints.
            ProtoAdapter.SINT64.encodeWithTag(writer, 3, quote.marketValue);
            ProtoAdapter.SINT64.encodeWithTag(writer, 4, quote.floatValue);
            writer.writeBytes(quote.unknownFields());
        }

        @Override
        public BondQuote decode(final ProtoReader reader) throws IOException {
            BondQuote.Builder builder = new BondQuote.Builder();
            final long token = reader.beginMessage();
            // nextTag gives -1 at the end of this message. A tag seen twice keeps its last value,
            // and any other tag goes into the reader's unknown-field buffer, which
            // endMessageAndGetUnknownFields returns.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: builder.inVolume = ProtoAdapter.UINT64.decode(reader); break;
                    case 2: builder.outVolume = ProtoAdapter.UINT64.decode(reader); break;
                    case 3: builder.marketValue = ProtoAdapter.SINT64.decode(reader); break;
                    case 4: builder.floatValue = ProtoAdapter.SINT64.decode(reader); break;
                    default: reader.readUnknownField(tag); break;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        @Override
        public Object redact(final Object value) {
            throw new UnsupportedOperationException();
        }
    }
}
