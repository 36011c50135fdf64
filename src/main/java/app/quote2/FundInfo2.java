/*
 * Holds twenty optional numeric, enum and nested-message values in final fields, and converts them
 * to and from the protobuf wire format through the Wire library. Callers fill a Builder, and its
 * build call passes the builder plus its collected unknown fields to the constructor. The nested
 * adapter's decode drives that same path from a ProtoReader, and encodeFields writes the values
 * back out by tag number. Field numbers 1 to 20 and their scalar kinds must agree across
 * encodeFields, encodedSizeOf and decode. Equality, hashing and toString all treat a null field as
 * unset.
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

/**
 * Any field may be null, which means it was not set on the wire. The constructor copies builder
 * values as they are, so the DEFAULT_ constants below are never put in place of a null inside this
 * class.
 */
public final class FundInfo2 extends Message {
    /**
     * Always throws, so an existing instance cannot be copied back into a Builder. To change a
     * value, create a new FundInfo2.Builder, set the wanted fields again and call build.
     */
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


    /**
     * Passed to Message's constructor, so the inherited encoding helpers reach the nested
     * FundInfoAdapter through this single shared instance.
     */
    public static final ProtoAdapter<FundInfo2> ADAPTER = new FundInfo2.FundInfoAdapter();
    public static final Currency DEFAULT_CURRENCY = Currency.OTH;
    public static final Long DEFAULT_ZERO_LONG = 0L;
    public static final Integer DEFAULT_ZERO_INT = 0;
    /**
     * Each DEFAULT_ZERO_n takes the reference of the one above it, so all thirteen end at the same
     * boxed 0L; DEFAULT_ZERO_13 reads DEFAULT_ZERO_12, which chains back to DEFAULT_ZERO_LONG.
     * Declaration order matters: qualified references are not rejected as forward references, so
     * moving one above its source would make it read null during class initialization.
     */
    public static final Long DEFAULT_ZERO_1 = FundInfo2.DEFAULT_ZERO_LONG;
    public static final Long DEFAULT_ZERO_2 = FundInfo2.DEFAULT_ZERO_1;
    public static final Long DEFAULT_ZERO_3 = FundInfo2.DEFAULT_ZERO_2;
    public static final Long DEFAULT_ZERO_4 = FundInfo2.DEFAULT_ZERO_3;
    public static final Long DEFAULT_ZERO_5 = FundInfo2.DEFAULT_ZERO_4;
    public static final Long DEFAULT_ZERO_6 = FundInfo2.DEFAULT_ZERO_5;
    public static final Long DEFAULT_ZERO_7 = FundInfo2.DEFAULT_ZERO_6;
    public static final Long DEFAULT_ZERO_8 = FundInfo2.DEFAULT_ZERO_7;
    public static final Long DEFAULT_ZERO_9 = FundInfo2.DEFAULT_ZERO_8;
    public static final Long DEFAULT_ZERO_10 = FundInfo2.DEFAULT_ZERO_9;
    public static final Long DEFAULT_ZERO_11 = FundInfo2.DEFAULT_ZERO_10;
    public static final Long DEFAULT_ZERO_12 = FundInfo2.DEFAULT_ZERO_11;
    public static final Long DEFAULT_ZERO_13 = FundInfo2.DEFAULT_ZERO_12;
    public static final FundAssetType DEFAULT_ASSET_TYPE = FundAssetType.FUND_ASSET_NONE;
    /**
     * Same ordering rule as the chain above: this reads DEFAULT_ZERO_INT, which is declared
     * earlier, and so gets 0.
     */
    public static final Integer DEFAULT_LEVER = FundInfo2.DEFAULT_ZERO_INT;
    public final Currency currency;
    public final Long navPs;
    public final Integer trdUnit;
    /**
     * issuedShare and floatShare go out as UINT64 under tags 4 and 5. A negative Long is written
     * as the same 64 bits read as unsigned, and decode returns the same Long, so the round trip
     * keeps the value.
     */
    public final Long issuedShare;
    public final Long floatShare;
    public final Long eps;
    public final Long epsTtm;
    public final Long bvps;
    public final Long dividend;
    public final Long netAsset;
    public final Long netIncomeLastYear;
    public final Long netIncomeLtm;
    public final Long totalDividend;
    public final Long issuePrice;
    public final Long listDate;
    public final Long totalAsset;
    public final FundAssetType assetType;
    /**
     * lever uses UINT32 under tag 18, while trdUnit uses INT32 under tag 3. Each Integer must keep
     * its own encoding so that decode reads back what encodeFields wrote.
     */
    public final Integer lever;
    /**
     * industrySectorId and industryInfo are nested messages, written length-delimited by their own
     * ADAPTERs under tags 19 and 20.
     */
    public final FullID industrySectorId;
    public final BriefInfo industryInfo;

    /**
     * Each builder reference is assigned once, so set calls on the builder after build do not
     * reach this instance. Nested FullID and BriefInfo objects are shared with the builder, not
     * cloned. The unknown fields go to Message, and encodeFields writes them back out.
     */
    public FundInfo2(final FundInfo2.Builder builder, final ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.currency = builder.currency;
        this.navPs = builder.navPs;
        this.trdUnit = builder.trdUnit;
        this.issuedShare = builder.issuedShare;
        this.floatShare = builder.floatShare;
        this.eps = builder.eps;
        this.epsTtm = builder.epsTtm;
        this.bvps = builder.bvps;
        this.dividend = builder.dividend;
        this.netAsset = builder.netAsset;
        this.netIncomeLastYear = builder.netIncomeLastYear;
        this.netIncomeLtm = builder.netIncomeLtm;
        this.totalDividend = builder.totalDividend;
        this.issuePrice = builder.issuePrice;
        this.listDate = builder.listDate;
        this.totalAsset = builder.totalAsset;
        this.assetType = builder.assetType;
        this.lever = builder.lever;
        this.industrySectorId = builder.industrySectorId;
        this.industryInfo = builder.industryInfo;
    }

    /**
     * Compares the unknown fields first, then each of the twenty fields in declaration order with
     * Internal.equals, which counts two nulls as equal. The first mismatch ends the chain with
     * false, so two messages that differ only in unknown bytes are unequal.
     */
    @Override
    public boolean equals(final Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof FundInfo2)) {
            return false;
        } else {
            FundInfo2 other = (FundInfo2) object;
            return !this.unknownFields().equals(other.unknownFields()) ? false : (!Internal.equals(this.currency, other.currency) ? false : (!Internal.equals(this.navPs, other.navPs) ? false : (!Internal.equals(this.trdUnit, other.trdUnit) ? false : (!Internal.equals(this.issuedShare, other.issuedShare) ? false : (!Internal.equals(this.floatShare, other.floatShare) ? false : (!Internal.equals(this.eps, other.eps) ? false : (!Internal.equals(this.epsTtm, other.epsTtm) ? false : (!Internal.equals(this.bvps, other.bvps) ? false : (!Internal.equals(this.dividend, other.dividend) ? false : (!Internal.equals(this.netAsset, other.netAsset) ? false : (!Internal.equals(this.netIncomeLastYear, other.netIncomeLastYear) ? false : (!Internal.equals(this.netIncomeLtm, other.netIncomeLtm) ? false : (!Internal.equals(this.totalDividend, other.totalDividend) ? false : (!Internal.equals(this.issuePrice, other.issuePrice) ? false : (!Internal.equals(this.listDate, other.listDate) ? false : (!Internal.equals(this.totalAsset, other.totalAsset) ? false : (!Internal.equals(this.assetType, other.assetType) ? false : (!Internal.equals(this.lever, other.lever) ? false : (!Internal.equals(this.industrySectorId, other.industrySectorId) ? false : (Internal.equals(this.industryInfo, other.industryInfo)))))))))))))))))))));
        }
    }

    @Override
    public int hashCode() {
        // Caches the result in Message's hashCode field, where 0 means not computed yet, so a hash
        // that happens to come out as 0 is rebuilt on every call. Each step adds one field's hash,
        // 0 for null, and multiplies by 37; industryInfo is added last with no final multiply.
        // With every field null, the result is unknownFields().hashCode() times 37 to the power
        // 20, wrapping on int overflow.
        int result = this.hashCode;
        if (result == 0) {
            result = this.unknownFields().hashCode() * 37;
            Currency currency = this.currency;
            result = (result + (currency != null ? currency.hashCode() : 0)) * 37;
            Long longValue = this.navPs;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            Integer intValue = this.trdUnit;
            result = (result + (intValue != null ? intValue.hashCode() : 0)) * 37;
            longValue = this.issuedShare;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.floatShare;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.eps;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.epsTtm;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.bvps;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.dividend;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.netAsset;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.netIncomeLastYear;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.netIncomeLtm;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.totalDividend;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.issuePrice;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.listDate;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            longValue = this.totalAsset;
            result = (result + (longValue != null ? longValue.hashCode() : 0)) * 37;
            FundAssetType assetType = this.assetType;
            result = (result + (assetType != null ? assetType.hashCode() : 0)) * 37;
            intValue = this.lever;
            result = (result + (intValue != null ? intValue.hashCode() : 0)) * 37;
            FullID industrySectorId = this.industrySectorId;
            result = (result + (industrySectorId != null ? industrySectorId.hashCode() : 0)) * 37;
            BriefInfo industryInfo = this.industryInfo;
            result += industryInfo != null ? industryInfo.hashCode() : 0;
            this.hashCode = result;
        }
        return result;
    }

    @Override
    public String toString() {
        // Appends ", name=value" only for fields that are not null. It then replaces the first two
        // characters, the leading comma and space, with "FundInfo{" and closes with "}". With
        // currency and lever set, the text reads FundInfo{currency=…, lever=…}. With nothing set,
        // replace on the empty builder yields FundInfo{}. The label for epsTtm is spelled epsTTM.
        StringBuilder builder = new StringBuilder();
        if (this.currency != null) {
            builder.append(", currency=");
            builder.append(this.currency);
        }

        if (this.navPs != null) {
            builder.append(", navPs=");
            builder.append(this.navPs);
        }

        if (this.trdUnit != null) {
            builder.append(", trdUnit=");
            builder.append(this.trdUnit);
        }

        if (this.issuedShare != null) {
            builder.append(", issuedShare=");
            builder.append(this.issuedShare);
        }

        if (this.floatShare != null) {
            builder.append(", floatShare=");
            builder.append(this.floatShare);
        }

        if (this.eps != null) {
            builder.append(", eps=");
            builder.append(this.eps);
        }

        if (this.epsTtm != null) {
            builder.append(", epsTTM=");
            builder.append(this.epsTtm);
        }

        if (this.bvps != null) {
            builder.append(", bvps=");
            builder.append(this.bvps);
        }

        if (this.dividend != null) {
            builder.append(", dividend=");
            builder.append(this.dividend);
        }

        if (this.netAsset != null) {
            builder.append(", netAsset=");
            builder.append(this.netAsset);
        }

        if (this.netIncomeLastYear != null) {
            builder.append(", netIncomeLastYear=");
            builder.append(this.netIncomeLastYear);
        }

        if (this.netIncomeLtm != null) {
            builder.append(", netIncomeLtm=");
            builder.append(this.netIncomeLtm);
        }

        if (this.totalDividend != null) {
            builder.append(", totalDividend=");
            builder.append(this.totalDividend);
        }

        if (this.issuePrice != null) {
            builder.append(", issuePrice=");
            builder.append(this.issuePrice);
        }

        if (this.listDate != null) {
            builder.append(", listDate=");
            builder.append(this.listDate);
        }

        if (this.totalAsset != null) {
            builder.append(", totalAsset=");
            builder.append(this.totalAsset);
        }

        if (this.assetType != null) {
            builder.append(", assetType=");
            builder.append(this.assetType);
        }

        if (this.lever != null) {
            builder.append(", lever=");
            builder.append(this.lever);
        }

        if (this.industrySectorId != null) {
            builder.append(", industrySectorId=");
            builder.append(this.industrySectorId);
        }

        if (this.industryInfo != null) {
            builder.append(", industryInfo=");
            builder.append(this.industryInfo);
        }

        return builder.replace(0, 2, "FundInfo{").append('}').toString();
    }

    /**
     * Translates FundInfo2 to and from protobuf bytes. It extends the raw ProtoAdapter type, so
     * the Object overrides encode and encodedSize cast to FundInfo2 and hand off to the typed
     * encodeFields and encodedSizeOf; any other type fails the cast.
     */
    private static final class FundInfoAdapter extends ProtoAdapter {
     /**
      * Throws for every value, so Wire's redaction cannot be applied to this type.
      */
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }

        public FundInfoAdapter() {
            // LENGTH_DELIMITED because this message, when nested in another, is written as a
            // length prefix followed by its bytes.
            super(FieldEncoding.LENGTH_DELIMITED, FundInfo2.class);
        }

        public void encodeFields(ProtoWriter writer, FundInfo2 value) throws IOException {
            // Writes the fields in ascending tag order, then the unknown bytes kept from decoding.
            // Wire's encodeWithTag writes nothing for a null value, so unset fields cost no bytes.
            // The tag and adapter used for each field here must be the same in encodedSizeOf and
            // decode.
            Currency.ADAPTER.encodeWithTag(writer, 1, value.currency);
            INT64.encodeWithTag(writer, 2, value.navPs);
            INT32.encodeWithTag(writer, 3, value.trdUnit);
            UINT64.encodeWithTag(writer, 4, value.issuedShare);
            UINT64.encodeWithTag(writer, 5, value.floatShare);
            INT64.encodeWithTag(writer, 6, value.eps);
            INT64.encodeWithTag(writer, 7, value.epsTtm);
            INT64.encodeWithTag(writer, 8, value.bvps);
            INT64.encodeWithTag(writer, 9, value.dividend);
            INT64.encodeWithTag(writer, 10, value.netAsset);
            INT64.encodeWithTag(writer, 11, value.netIncomeLastYear);
            INT64.encodeWithTag(writer, 12, value.netIncomeLtm);
            INT64.encodeWithTag(writer, 13, value.totalDividend);
            INT64.encodeWithTag(writer, 14, value.issuePrice);
            INT64.encodeWithTag(writer, 15, value.listDate);
            INT64.encodeWithTag(writer, 16, value.totalAsset);
            FundAssetType.ADAPTER.encodeWithTag(writer, 17, value.assetType);
            UINT32.encodeWithTag(writer, 18, value.lever);
            FullID.ADAPTER.encodeWithTag(writer, 19, value.industrySectorId);
            BriefInfo.ADAPTER.encodeWithTag(writer, 20, value.industryInfo);
            // Unknown bytes go last, so tags that decode did not recognise survive a
            // decode-then-encode round trip.
            writer.writeBytes(value.unknownFields());
        }

        public int encodedSizeOf(FundInfo2 value) {
            // Must equal the byte count encodeFields produces, because Wire uses it for the length
            // prefix when this message is nested. Each term is key size plus value size, and a
            // null field adds 0. For example, navPs = 300 gives key 2 << 3 = 16, one byte, plus a
            // two-byte varint for 300, a total of 3. Tags 16 to 20 have keys of 128 or more and
            // need two key bytes.
            return Currency.ADAPTER.encodedSizeWithTag(1, value.currency) + INT64.encodedSizeWithTag(2, value.navPs) + INT32.encodedSizeWithTag(3, value.trdUnit) + UINT64.encodedSizeWithTag(4, value.issuedShare) + UINT64.encodedSizeWithTag(5, value.floatShare) + INT64.encodedSizeWithTag(6, value.eps) + INT64.encodedSizeWithTag(7, value.epsTtm) + INT64.encodedSizeWithTag(8, value.bvps) + INT64.encodedSizeWithTag(9, value.dividend) + INT64.encodedSizeWithTag(10, value.netAsset) + INT64.encodedSizeWithTag(11, value.netIncomeLastYear) + INT64.encodedSizeWithTag(12, value.netIncomeLtm) + INT64.encodedSizeWithTag(13, value.totalDividend) + INT64.encodedSizeWithTag(14, value.issuePrice) + INT64.encodedSizeWithTag(15, value.listDate) + INT64.encodedSizeWithTag(16, value.totalAsset) + FundAssetType.ADAPTER.encodedSizeWithTag(17, value.assetType) + UINT32.encodedSizeWithTag(18, value.lever) + FullID.ADAPTER.encodedSizeWithTag(19, value.industrySectorId) + BriefInfo.ADAPTER.encodedSizeWithTag(20, value.industryInfo) + value.unknownFields().size();
        }

        @Override
        public int encodedSize(Object value) {
            return encodedSizeOf((FundInfo2) value);
        }

        @Override
        public FundInfo2 decode(ProtoReader reader) throws IOException {
            // Fills a fresh Builder. beginMessage returns a token, which
            // endMessageAndGetUnknownFields needs once nextTag reports -1 at the end of this
            // message. Because each setter just assigns, a tag seen twice keeps only its last
            // value.
            FundInfo2.Builder builder = new FundInfo2.Builder();
            long token = reader.beginMessage();

            while (true) {
                int tag = reader.nextTag();
                if (tag == -1) {
                    builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                    return builder.build();
                }

                switch (tag) {
                    case 1:
                        // A number that Currency.ADAPTER cannot map raises
                        // EnumConstantNotFoundException. The number is kept as an unknown VARINT
                        // field under tag 1, so currency stays null but the number is written
                        // again on encode.
                        try {
                            builder.setCurrency(Currency.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                        break;
                    case 2:
                        builder.setNavPs(INT64.decode(reader));
                        break;
                    case 3:
                        builder.setTrdUnit(INT32.decode(reader));
                        break;
                    case 4:
                        // Decoded with UINT64, the same kind encodeFields uses for tag 4; the same
                        // holds for tag 5 below.
                        builder.setIssuedShare(UINT64.decode(reader));
                        break;
                    case 5:
                        builder.setFloatShare(UINT64.decode(reader));
                        break;
                    case 6:
                        builder.setEps(INT64.decode(reader));
                        break;
                    case 7:
                        builder.setEpsTtm(INT64.decode(reader));
                        break;
                    case 8:
                        builder.setBvps(INT64.decode(reader));
                        break;
                    case 9:
                        builder.setDividend(INT64.decode(reader));
                        break;
                    case 10:
                        builder.setNetAsset(INT64.decode(reader));
                        break;
                    case 11:
                        builder.setNetIncomeLastYear(INT64.decode(reader));
                        break;
                    case 12:
                        builder.setNetIncomeLtm(INT64.decode(reader));
                        break;
                    case 13:
                        builder.setTotalDividend(INT64.decode(reader));
                        break;
                    case 14:
                        builder.setIssuePrice(INT64.decode(reader));
                        break;
                    case 15:
                        builder.setListDate(INT64.decode(reader));
                        break;
                    case 16:
                        builder.setTotalAsset(INT64.decode(reader));
                        break;
                    case 17:
                        // Same recovery as tag 1: an unmapped FundAssetType number is kept as an
                        // unknown VARINT under tag 17.
                        try {
                            builder.setAssetType(FundAssetType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, Long.valueOf(e.value));
                        }
                        break;
                    case 18:
                        // UINT32 here must match the UINT32 used for tag 18 in encodeFields and
                        // encodedSizeOf.
                        builder.setLever(UINT32.decode(reader));
                        break;
                    case 19:
                        // Tag 19 fills industrySectorId through setIndustrySector, the one setter
                        // whose name differs from its field.
                        builder.setIndustrySector(FullID.ADAPTER.decode(reader));
                        break;
                    case 20:
                        builder.setIndustryInfo(BriefInfo.ADAPTER.decode(reader));
                        break;
                    default:
                        // Any tag without a case is handed to readUnknownField, so parsing can
                        // move on to the next tag. What the reader gathers comes back in
                        // endMessageAndGetUnknownFields.
                        reader.readUnknownField(tag);
                }
            }
        }

        @Override
        public void encode(ProtoWriter writer, Object value) throws IOException {
            this.encodeFields(writer, (FundInfo2) value);
        }
    }

    /**
     * Mutable holder whose public fields and chained setters may be set in any order and any
     * number of times. No field is required before build, and an unset field stays null in the
     * message. decode also feeds it unknown fields through the inherited addUnknownField and
     * addUnknownFields.
     */
    public static final class Builder extends Message.Builder {
        public Long navPs;
        public Long totalAsset;
        public Long epsTtm;
        public Long netAsset;
        public Integer trdUnit;
        public Long netIncomeLastYear;
        public FullID industrySectorId;
        public Long issuePrice;
        public Currency currency;
        public Integer lever;
        public Long floatShare;
        public Long eps;
        public Long listDate;
        public Long dividend;
        public Long totalDividend;
        public BriefInfo industryInfo;
        public Long bvps;
        public Long netIncomeLtm;
        public FundAssetType assetType;
        public Long issuedShare;

        public Builder() {
        }

        public FundInfo2.Builder setNavPs(Long navPs) {
            this.navPs = navPs;
            return this;
        }

        public FundInfo2.Builder setEps(Long eps) {
            this.eps = eps;
            return this;
        }

        public FundInfo2.Builder setTrdUnit(Integer trdUnit) {
            this.trdUnit = trdUnit;
            return this;
        }

        public FundInfo2.Builder setIndustryInfo(BriefInfo industryInfo) {
            this.industryInfo = industryInfo;
            return this;
        }

        /**
         * Each call creates a new FundInfo2 from the current field values and buildUnknownFields,
         * so one builder can produce several messages. Later setter calls affect only the messages
         * built after them.
         */
        public FundInfo2 build() {
            return new FundInfo2(this, super.buildUnknownFields());
        }

        /**
         * Stores into industrySectorId; decode calls it for tag 19.
         */
        public FundInfo2.Builder setIndustrySector(FullID industrySectorId) {
            this.industrySectorId = industrySectorId;
            return this;
        }

        public FundInfo2.Builder setNetIncomeLtm(Long netIncomeLtm) {
            this.netIncomeLtm = netIncomeLtm;
            return this;
        }

        public FundInfo2.Builder setLever(Integer lever) {
            this.lever = lever;
            return this;
        }

        public FundInfo2.Builder setNetIncomeLastYear(Long netIncomeLastYear) {
            this.netIncomeLastYear = netIncomeLastYear;
            return this;
        }

        public FundInfo2.Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public FundInfo2.Builder setDividend(Long dividend) {
            this.dividend = dividend;
            return this;
        }

        public FundInfo2.Builder setListDate(Long listDate) {
            this.listDate = listDate;
            return this;
        }

        public FundInfo2.Builder setFloatShare(Long floatShare) {
            this.floatShare = floatShare;
            return this;
        }

        public FundInfo2.Builder setTotalDividend(Long totalDividend) {
            this.totalDividend = totalDividend;
            return this;
        }

        public FundInfo2.Builder setIssuedShare(Long issuedShare) {
            this.issuedShare = issuedShare;
            return this;
        }

        public FundInfo2.Builder setTotalAsset(Long totalAsset) {
            this.totalAsset = totalAsset;
            return this;
        }

        public FundInfo2.Builder setEpsTtm(Long epsTtm) {
            this.epsTtm = epsTtm;
            return this;
        }

        public FundInfo2.Builder setAssetType(FundAssetType assetType) {
            this.assetType = assetType;
            return this;
        }

        public FundInfo2.Builder setIssuePrice(Long issuePrice) {
            this.issuePrice = issuePrice;
            return this;
        }

        public FundInfo2.Builder setNetAsset(Long netAsset) {
            this.netAsset = netAsset;
            return this;
        }

        public FundInfo2.Builder setBvps(Long bvps) {
            this.bvps = bvps;
            return this;
        }
    }
}
