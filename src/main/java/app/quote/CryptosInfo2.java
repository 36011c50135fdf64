/*
 * Immutable Wire protocol-buffer message describing one tradable pair under tags 1 to 13: base and
 * quote asset strings with int32 precisions, a name, a repeated SecurityName list, three enum
 * classifications, an icon, a displayed symbol, a market and a nested QuoteBasic. The nested
 * adapter decodes tags in any order into a CryptosInfoBuilder, and encodes and sizes the same
 * thirteen fields. Unrecognised tags and unrecognised enum numbers are kept as unknown fields, so
 * they are written back unchanged. equals, hashCode and toString cover every field plus
 * unknownFields, and hashCode caches its result in the inherited hashCode field.
 */
package app.quote;

import app.quote2.QuoteBasic;
import app.quote2.SecurityName;
import app.quote2.SecurityType;
import app.quote2.SecurityType2;
import app.quote2.SecurityType3;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

public final class CryptosInfo2 extends
        Message {
    @Override
    public Message.Builder newBuilder() {
        // Always throws, so an instance cannot be copied into a builder; new values come only from
        // CryptosInfoBuilder or ADAPTER.decode.
        throw new UnsupportedOperationException();
    }

    /**
     * Passed to the Message super constructor by every instance, and used by other messages to
     * read and write this type.
     */
    public static final ProtoAdapter<CryptosInfo2> ADAPTER =
            new CryptosInfoAdapter();

    public static final Integer DEFAULT_BASE_PRECISION = 0;

    public static final Integer DEFAULT_QUOTE_PRECISION = 0;

    public static final SecurityType2 DEFAULT_TYPE1 =
            SecurityType2.ST1_NONE;

    public static final SecurityType3 DEFAULT_TYPE2 =
            SecurityType3.ST2_NONE;

    public static final SecurityType DEFAULT_TYPE3 =
            SecurityType.ST3_NONE;

    public final String displayedSymbol;

    public final String name;

    public final Integer basePrecision;

    public final SecurityType2 type1;

    public final SecurityType3 type2;

    public final SecurityType type3;

    public final List<SecurityName> secuNames;

    public final String quoteAsset;

    public final Integer quotePrecision;

    public final String baseAsset;

    public final String iconUrl;

    public final String market;

    public final QuoteBasic quoteBasic;

    /**
     * The parameter order is neither the field declaration order nor pure tag order: tags 1 to 5,
     * then secuNames (tag 9), then the enums (tags 6 to 8), then tags 10 to 13. Positional calls
     * must follow this list, as build does.
     */
    public CryptosInfo2(String baseAsset,
                        String quoteAsset,
                        Integer basePrecision,
                        Integer quotePrecision,
                        String name,
                        List secuNames,
                        SecurityType2 type1,
                        SecurityType3 type2,
                        SecurityType type3,
                        String iconUrl,
                        String displayedSymbol,
                        String market,
                        QuoteBasic quoteBasic, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.baseAsset = baseAsset;
        this.quoteAsset = quoteAsset;
        this.basePrecision = basePrecision;
        this.quotePrecision = quotePrecision;
        this.name = name;
        // secuNames must be non-null, because equals, hashCode and toString call methods on it
        // without a check; the builder creates it in its constructor, so build always passes a
        // list.
        this.secuNames = Internal.immutableCopyOf("secuNames", secuNames);
        this.type1 = type1;
        this.type2 = type2;
        this.type3 = type3;
        this.iconUrl = iconUrl;
        this.displayedSymbol = displayedSymbol;
        this.market = market;
        this.quoteBasic = quoteBasic;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CryptosInfo2)) {
            return false;
        }
        CryptosInfo2 o = (CryptosInfo2) other;
        // Internal.equals compares optional fields so that two nulls match, and unknownFields are
        // compared too, so two values whose known fields match but which carry different retained
        // bytes are unequal.
        return (this.unknownFields().equals(o.unknownFields()))
                && (Internal.equals(this.baseAsset, o.baseAsset))
                && (Internal.equals(this.quoteAsset, o.quoteAsset))
                && (Internal.equals(this.basePrecision, o.basePrecision))
                && (Internal.equals(this.quotePrecision, o.quotePrecision))
                && (Internal.equals(this.name, o.name))
                && (this.secuNames.equals(o.secuNames))
                && (Internal.equals(this.type1, o.type1))
                && (Internal.equals(this.type2, o.type2))
                && (Internal.equals(this.type3, o.type3))
                && (Internal.equals(this.iconUrl, o.iconUrl))
                && (Internal.equals(this.displayedSymbol, o.displayedSymbol))
                && (Internal.equals(this.market, o.market))
                && (Internal.equals(this.quoteBasic, o.quoteBasic));
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        String displayedString;
        String type1String;
        String market;
        QuoteBasic quoteBasic;
        // The inherited hashCode field holds the cached result, with 0 meaning not computed yet; a
        // hash that really comes out as 0 is recomputed on every call. Fields are folded in the
        // same order equals checks them.
        if (result == 0) {
            // Each step is result * 37 + field hash, with null counting as 0 and int overflow
            // wrapping; a running value of 3 followed by a null field gives 111.
            result = this.unknownFields().hashCode();
            int i = result * 37;
            displayedString = this.baseAsset;
            result = i + (displayedString != null ? displayedString.hashCode() : 0);
            i = result * 37;
            displayedString = this.quoteAsset;
            result = i + (displayedString != null ? displayedString.hashCode() : 0);
            i = result * 37;
            Integer integer2 = this.basePrecision;
            result = i + (integer2 != null ? integer2.hashCode() : 0);
            i = result * 37;
            integer2 = this.quotePrecision;
            result = i + (integer2 != null ? integer2.hashCode() : 0);
            i = result * 37;
            displayedString = this.name;
            result = i + (displayedString != null ? displayedString.hashCode() : 0);
            // secuNames is folded in without a null check, and the extra multiply on the next line
            // keeps the same * 37 step before type1 is added.
            i = result * 37 + this.secuNames.hashCode();
            i *= 37;
            SecurityType2 securityType2 = this.type1;
            result = i + (securityType2 != null ? securityType2.hashCode() : 0);
            i = result * 37;
            SecurityType3 securityType3 = this.type2;
            result = i + (securityType3 != null ? securityType3.hashCode() : 0);
            i = result * 37;
            SecurityType securityType = this.type3;
            result = i + (securityType != null ? securityType.hashCode() : 0);
            i = result * 37;
            type1String = this.iconUrl;
            result = i + (type1String != null ? type1String.hashCode() : 0);
            i = result * 37;
            type1String = this.displayedSymbol;
            result = i + (type1String != null ? type1String.hashCode() : 0);
            i = result * 37;
            market = this.market;
            result = i + (market != null ? market.hashCode() : 0);
            i = result * 37;
            quoteBasic = this.quoteBasic;
            result = i + (quoteBasic != null ? quoteBasic.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.baseAsset != null) {
            sb.append(", baseAsset=").append(this.baseAsset);
        }
        if (this.quoteAsset != null) {
            sb.append(", quoteAsset=").append(this.quoteAsset);
        }
        if (this.basePrecision != null) {
            sb.append(", basePrecision=").append(this.basePrecision);
        }
        if (this.quotePrecision != null) {
            sb.append(", quotePrecision=").append(this.quotePrecision);
        }
        if (this.name != null) {
            sb.append(", name=").append(this.name);
        }
        if (!this.secuNames.isEmpty()) {
            sb.append(", secuNames=").append(this.secuNames);
        }
        if (this.type1 != null) {
            sb.append(", type1=").append(this.type1);
        }
        if (this.type2 != null) {
            sb.append(", type2=").append(this.type2);
        }
        if (this.type3 != null) {
            sb.append(", type3=").append(this.type3);
        }
        if (this.iconUrl != null) {
            sb.append(", iconUrl=").append(this.iconUrl);
        }
        if (this.displayedSymbol != null) {
            sb.append(", displayedSymbol=").append(this.displayedSymbol);
        }
        if (this.market != null) {
            sb.append(", market=").append(this.market);
        }
        if (this.quoteBasic != null) {
            sb.append(", quoteBasic=").append(this.quoteBasic);
        }
        // Each part starts with ", ", so replacing the first two characters drops the leading
        // separator; with all fields unset the builder is empty, the end of the replace clamps to
        // 0, and the result is "CryptosInfo{}".
        return sb.replace(0, 2, "CryptosInfo{").append('}').toString();
    }

    private static final class CryptosInfoAdapter extends
            ProtoAdapter {
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }

        public CryptosInfoAdapter() {
            super(FieldEncoding.LENGTH_DELIMITED, CryptosInfo2.class);
        }

        public int encodedSize(CryptosInfo2 value) {
            ProtoAdapter stringAdapter = ProtoAdapter.STRING;
            ProtoAdapter int32Adapter = ProtoAdapter.INT32;
            // Must stay in step with encode: unset optional fields and an empty secuNames list add
            // 0, each SecurityName element counts as its own tag-9 record, and the retained
            // unknown bytes are added as they are. The order of the terms does not change the
            // total.
            return stringAdapter.encodedSizeWithTag(1, value.baseAsset)
                    + stringAdapter.encodedSizeWithTag(2, value.quoteAsset)
                    + int32Adapter.encodedSizeWithTag(3, value.basePrecision)
                    + int32Adapter.encodedSizeWithTag(4, value.quotePrecision)
                    + stringAdapter.encodedSizeWithTag(5, value.name)
                    + SecurityName.ADAPTER.asRepeated().encodedSizeWithTag(9, value.secuNames)
                    + SecurityType2.ADAPTER.encodedSizeWithTag(6, value.type1)
                    + SecurityType3.ADAPTER.encodedSizeWithTag(7, value.type2)
                    + SecurityType.ADAPTER.encodedSizeWithTag(8, value.type3)
                    + stringAdapter.encodedSizeWithTag(10, value.iconUrl)
                    + stringAdapter.encodedSizeWithTag(11, value.displayedSymbol)
                    + stringAdapter.encodedSizeWithTag(12, value.market)
                    + QuoteBasic.ADAPTER.encodedSizeWithTag(13, value.quoteBasic)
                    + value.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return encodedSize((CryptosInfo2) value);
        }

        public CryptosInfo2 decode(ProtoReader reader) throws IOException {
            CryptosInfoBuilder builder = new CryptosInfoBuilder();
            // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
            // after nextTag returns -1, which marks the end of this message.
            long l = reader.beginMessage();
            while (true) {
                int i = reader.nextTag();
                if (i == -1) {
                    break;
                }
                switch (i) {
                    case 1:
                        // For scalar and nested-message tags a repeated occurrence overwrites the
                        // earlier value, so the last one read wins.
                        builder.baseAsset(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 2:
                        builder.quoteAsset(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 3:
                        builder.basePrecision(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 4:
                        builder.quotePrecision(ProtoAdapter.INT32.decode(reader));
                        continue;
                    case 5:
                        builder.name(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 6:
                        // A number that SecurityType2 does not define raises
                        // EnumConstantNotFoundException; type1 is then left as it was, and the
                        // number is stored as an unknown varint under the same tag so it is
                        // re-encoded. For example, a value of 42 on tag 6 leaves type1 null on a
                        // first read and adds tag 6 = 42 to unknownFields.
                        try {
                            builder.type1(SecurityType2.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(i, FieldEncoding.VARINT, (long) e.value);
                        }
                        continue;
                    case 7:
                        try {
                            builder.type2(SecurityType3.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(i, FieldEncoding.VARINT, (long) e.value);
                        }
                        continue;
                    case 8:
                        try {
                            builder.type3(SecurityType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(i, FieldEncoding.VARINT, (long) e.value);
                        }
                        continue;
                    case 9:
                        // Each tag-9 record adds one element, so the names keep wire order and may
                        // be spread between other tags.
                        builder.secuNames.add(SecurityName.ADAPTER.decode(reader));
                        continue;
                    case 10:
                        builder.iconUrl(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 11:
                        builder.displayedSymbol(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 12:
                        builder.market(ProtoAdapter.STRING.decode(reader));
                        continue;
                    case 13:
                        builder.quoteBasic(QuoteBasic.ADAPTER.decode(reader));
                        continue;
                    default:
                        // Unrecognised tags are kept by the reader and returned at the end of the
                        // message, so encode can write them back.
                        reader.readUnknownField(i);
                        continue;
                }
            }
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(l));
            return builder.build();
        }

        public void encode(ProtoWriter writer, CryptosInfo2 value) throws IOException {
            ProtoAdapter stringAdapter = ProtoAdapter.STRING;
            // Fields are written as tags 1 to 5, then 9, then 6 to 8, then 10 to 13; decode
            // accepts any order, so this order only affects the byte layout, not the decoded
            // value.
            stringAdapter.encodeWithTag(writer, 1, value.baseAsset);
            stringAdapter.encodeWithTag(writer, 2, value.quoteAsset);
            ProtoAdapter int32Adapter = ProtoAdapter.INT32;
            int32Adapter.encodeWithTag(writer, 3, value.basePrecision);
            int32Adapter.encodeWithTag(writer, 4, value.quotePrecision);
            stringAdapter.encodeWithTag(writer, 5, value.name);
            SecurityName.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.secuNames);
            SecurityType2.ADAPTER.encodeWithTag(writer, 6, value.type1);
            SecurityType3.ADAPTER.encodeWithTag(writer, 7, value.type2);
            SecurityType.ADAPTER.encodeWithTag(writer, 8, value.type3);
            stringAdapter.encodeWithTag(writer, 10, value.iconUrl);
            stringAdapter.encodeWithTag(writer, 11, value.displayedSymbol);
            stringAdapter.encodeWithTag(writer, 12, value.market);
            QuoteBasic.ADAPTER.encodeWithTag(writer, 13, value.quoteBasic);
            // Unknown bytes go after all known fields, as encodedSize assumes.
            writer.writeBytes(value.unknownFields());
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            encode(writer, (CryptosInfo2) value);
        }
    }

    /**
     * Mutable builder with public fields and chaining setters; decode fills it one tag at a time
     * and then calls build. secuNames has no setter and is filled by adding to the public list.
     */
    public final static class CryptosInfoBuilder extends
            Message.Builder {
        public String displayedSymbol;

        public String name;

        public Integer basePrecision;

        public SecurityType2 type1;

        public SecurityType3 type2;

        public SecurityType type3;

        public List secuNames;

        public String quoteAsset;

        public Integer quotePrecision;

        public String baseAsset;

        public String iconUrl;

        public String market;

        public QuoteBasic quoteBasic;

        public CryptosInfoBuilder() {
            // The list is created here so decode can add to it directly and build never hands the
            // constructor a null list.
            this.secuNames = Internal.newMutableList();
        }

        public CryptosInfo2.CryptosInfoBuilder quoteBasic(QuoteBasic quoteBasic) {
            this.quoteBasic = quoteBasic;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder displayedSymbol(String displayedSymbol) {
            this.displayedSymbol = displayedSymbol;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder name(String name) {
            this.name = name;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder type1(SecurityType2 type1) {
            this.type1 = type1;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder type2(SecurityType3 type2) {
            this.type2 = type2;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder type3(SecurityType type3) {
            this.type3 = type3;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder quoteAsset(String quoteAsset) {
            this.quoteAsset = quoteAsset;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder quotePrecision(Integer quotePrecision) {
            this.quotePrecision = quotePrecision;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder market(String market) {
            this.market = market;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder baseAsset(String baseAsset) {
            this.baseAsset = baseAsset;
            return this;
        }

        public CryptosInfo2.CryptosInfoBuilder basePrecision(Integer basePrecision) {
            this.basePrecision = basePrecision;
            return this;
        }

        public CryptosInfo2 build() {
            // Arguments follow the constructor's parameter order rather than field order; the
            // builder's secuNames goes through the constructor's immutableCopyOf, and
            // super.buildUnknownFields supplies the bytes collected by addUnknownField and
            // addUnknownFields.
            return new CryptosInfo2(this.baseAsset, this.quoteAsset, this.basePrecision, this.quotePrecision, this.name, this.secuNames, this.type1, this.type2, this.type3, this.iconUrl, this.displayedSymbol, this.market, this.quoteBasic, super.buildUnknownFields());
        }
    }
}
