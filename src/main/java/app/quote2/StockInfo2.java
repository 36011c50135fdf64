/*
 * Holds one record of basic stock data as an immutable Wire protobuf message: numeric fields as
 * Long or Integer, a Currency, and several identifier and info pairs for linked entries.
 * StockInfoBuilder collects values, build() turns them and any unknown fields into a StockInfo2,
 * and StockInfoAdapter converts instances to and from bytes. On decode the adapter fills a fresh
 * builder tag by tag and builds it when the message ends. On encode it writes each non-null field
 * in ascending tag order and then the unknown bytes. equals and hashCode cover all 24 fields plus
 * the unknown fields, while toString lists only the non-null fields.
 */
package app.quote2;

import com.squareup.wire.Message;

import java.io.IOException;

/**
 * description: 股票基本信息
 */
public final class StockInfo2 extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        throw new UnsupportedOperationException();
    }


    /**
     * This is the single codec for the class. The constructor hands it to Message, and static
     * fields are set when the class initializes, so it exists before any instance is created.
     */
    public static final com.squareup.wire.ProtoAdapter<StockInfo2> ADAPTER = new StockInfoAdapter();

    /**
     * Tags 1 and 2 on the wire. In this pair and in the pairs at tags 20 and 21, 30 and 31, and 32
     * and 33, the identifier and its info are separate fields that are set independently. Either
     * one may be null while the other is present.
     */
    public final FullID ahId;

    public final EntityInfo ahInfo;

    /**
     * 货币
     */
    public final Currency currency;

    /**
     * 总股本数
     */
    public final Long issuedShare;

    /**
     * 流通股本数
     */
    public final Long floatShare;

    /**
     * 每股收益EPS
     */
    public final Long eps;

    /**
     * 每股收益TTM
     */
    public final Long epsTtm;

    /**
     * 每股净资产
     */
    public final Long bvps;

    /**
     * 每股股利
     */
    public final Long dividend;

    /**
     * 净资产
     */
    public final Long netAsset;

    /**
     * 上年净利润
     */
    public final Long netIncomeLastYear;

    /**
     * 净利润TTM
     */
    public final Long netIncomeLtm;

    /**
     * 总股息
     */
    public final Long totalDividend;

    /**
     * 营业收入
     */
    public final Long totalRevenues;

    /**
     * 每手股
     */
    public final Integer trdUnit;

    /**
     * 上市日期
     */
    public final Long listDate;

    /**
     * 发行价
     */
    public final Long issuePrice;

    /**
     * 初次收盘价
     */
    public final Long firstDayClosePrice;

    /**
     * 板块信息-所属行业
     */
    public final FullID industrySectorId;

    /**
     * 板块信息-所属行业
     */
    public final BriefInfo industryInfo;

    /**
     * 关联ADR
     */
    public final FullID adrId;

    /**
     * 关联ADR
     */
    public final EntityInfo adrInfo;

    /**
     * 关联证券
     */
    public final FullID relateId;

    /**
     * 关联证券
     */
    public final EntityInfo relateInfo;

    /**
     * Copies each builder field by reference at this moment. Calling a setter on the builder
     * afterwards replaces the builder's field but leaves this message unchanged.
     */
    public StockInfo2(StockInfoBuilder stockInfoBuilder, okio.ByteString unknownFields) {
        // Message keeps the adapter and the unknown bytes. unknownFields() later feeds equals,
        // hashCode and encode, so tags this class does not list survive a decode followed by a
        // re-encode.
        super(ADAPTER,unknownFields);
        ahId = stockInfoBuilder.ahId;
        ahInfo = stockInfoBuilder.ahInfo;
        currency = stockInfoBuilder.currency;
        issuedShare = stockInfoBuilder.issuedShare;
        floatShare = stockInfoBuilder.floatShare;
        eps = stockInfoBuilder.eps;
        epsTtm = stockInfoBuilder.epsTtm;
        bvps = stockInfoBuilder.bvps;
        dividend = stockInfoBuilder.dividend;
        netAsset = stockInfoBuilder.netAsset;
        netIncomeLastYear = stockInfoBuilder.netIncomeLastYear;
        netIncomeLtm = stockInfoBuilder.netIncomeLtm;
        totalDividend = stockInfoBuilder.totalDividend;
        totalRevenues = stockInfoBuilder.totalRevenues;
        trdUnit = stockInfoBuilder.trdUnit;
        listDate = stockInfoBuilder.listDate;
        issuePrice = stockInfoBuilder.issuePrice;
        firstDayClosePrice = stockInfoBuilder.firstDayClosePrice;
        industrySectorId = stockInfoBuilder.industrySectorId;
        industryInfo = stockInfoBuilder.industryInfo;
        adrId = stockInfoBuilder.adrId;
        adrInfo = stockInfoBuilder.adrInfo;
        relateId = stockInfoBuilder.relateId;
        relateInfo = stockInfoBuilder.relateInfo;
    }

    /**
     * Only zero values and Currency.OTH appear among these constants. A message whose currency is
     * null is not equal to one whose currency is OTH.
     */
    public static final Currency DEFAULT_CURRENCY = Currency.OTH;
    public static final Long DEFAULT_ISSUED_SHARE = 0L;
    /**
     * Each Long default below names the one before it, so all of them resolve to 0L. Long is not a
     * compile-time constant, so these are assigned in declaration order during class
     * initialization, and each must come after the constant it refers to.
     */
    public static final Long DEFAULT_FLOAT_SHARE = DEFAULT_ISSUED_SHARE;
    public static final Long DEFAULT_EPS = DEFAULT_FLOAT_SHARE;
    public static final Long DEFAULT_EPS_TTM = DEFAULT_EPS;
    public static final Long DEFAULT_BVPS = DEFAULT_EPS_TTM;
    public static final Long DEFAULT_DIVIDEND = DEFAULT_BVPS;
    public static final Long DEFAULT_NET_ASSET = DEFAULT_DIVIDEND;
    public static final Long DEFAULT_NET_INCOME_LAST_YEAR = DEFAULT_NET_ASSET;
    public static final Long DEFAULT_NET_INCOME_LTM = DEFAULT_NET_INCOME_LAST_YEAR;
    public static final Long DEFAULT_TOTAL_DIVIDEND = DEFAULT_NET_INCOME_LTM;
    public static final Long DEFAULT_TOTAL_REVENUES = DEFAULT_TOTAL_DIVIDEND;
    /**
     * A separate constant is needed because trdUnit is the only Integer field, and an Integer
     * constant cannot join the Long chain.
     */
    public static final Integer DEFAULT_TRD_UNIT = 0;
    /**
     * Continues the Long chain from DEFAULT_TOTAL_REVENUES, skipping the Integer default just
     * above. Changing DEFAULT_ISSUED_SHARE changes this constant and every Long default in the
     * chain.
     */
    public static final Long DEFAULT_LIST_DATE = DEFAULT_TOTAL_REVENUES;
    public static final Long DEFAULT_ISSUE_PRICE = DEFAULT_LIST_DATE;
    public static final Long DEFAULT_FIRST_DAY_CLOSE_PRICE = DEFAULT_ISSUE_PRICE;

    /**
     * Two messages are equal only when the unknown bytes and all 24 fields match. Internal.equals
     * compares with nulls allowed, so two nulls match and a null against a value does not. The
     * ternary chain stops at the first mismatch, so the order of checks affects speed but not the
     * result.
     */
    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        } else if(!(other instanceof StockInfo2)) {
            return false;
        }
        StockInfo2 that = (StockInfo2)other;
        return !unknownFields().equals(that.unknownFields())?false: !com.squareup.wire.internal.Internal.equals(ahId, that.ahId)?false: !com.squareup.wire.internal.Internal.equals(ahInfo, that.ahInfo)?false: !com.squareup.wire.internal.Internal.equals(currency, that.currency)?false: !com.squareup.wire.internal.Internal.equals(issuedShare, that.issuedShare)?false: !com.squareup.wire.internal.Internal.equals(floatShare, that.floatShare)?false: !com.squareup.wire.internal.Internal.equals(eps, that.eps)?false: !com.squareup.wire.internal.Internal.equals(epsTtm, that.epsTtm)?false: !com.squareup.wire.internal.Internal.equals(bvps, that.bvps)?false: !com.squareup.wire.internal.Internal.equals(dividend, that.dividend)?false: !com.squareup.wire.internal.Internal.equals(netAsset, that.netAsset)?false: !com.squareup.wire.internal.Internal.equals(netIncomeLastYear, that.netIncomeLastYear)?false: !com.squareup.wire.internal.Internal.equals(netIncomeLtm, that.netIncomeLtm)?false: !com.squareup.wire.internal.Internal.equals(totalDividend, that.totalDividend)?false: !com.squareup.wire.internal.Internal.equals(totalRevenues, that.totalRevenues)?false: !com.squareup.wire.internal.Internal.equals(trdUnit, that.trdUnit)?false: !com.squareup.wire.internal.Internal.equals(listDate, that.listDate)?false: !com.squareup.wire.internal.Internal.equals(issuePrice, that.issuePrice)?false: !com.squareup.wire.internal.Internal.equals(firstDayClosePrice, that.firstDayClosePrice)?false: !com.squareup.wire.internal.Internal.equals(industrySectorId, that.industrySectorId)?false: !com.squareup.wire.internal.Internal.equals(industryInfo, that.industryInfo)?false: !com.squareup.wire.internal.Internal.equals(adrId, that.adrId)?false: !com.squareup.wire.internal.Internal.equals(adrInfo, that.adrInfo)?false: !com.squareup.wire.internal.Internal.equals(relateId, that.relateId)?false: com.squareup.wire.internal.Internal.equals(relateInfo, that.relateInfo);
    }

    /**
     * Starts from the unknown-field hash h and folds in each field in declaration order as result
     * * 37 + fieldHash, using 0 for null. For example, with only currency set to hash c, the value
     * is h * 37^3 + c, then multiplied by 37 once for each of the 21 later fields, all in wrapping
     * int arithmetic. It must cover the same fields as equals so that equal messages get equal
     * hashes.
     */
    @Override
    public int hashCode() {
        // The hash is cached in hashCode after the first call, which is sound only because every field
        // is final. A computed hash of exactly 0 is never cached and is recomputed on each call.
        int result = hashCode;
        if(result == 0) {
            result = unknownFields().hashCode();
            result = result * 37 + (ahId != null?ahId.hashCode():0);
            result = result * 37 + (ahInfo != null?ahInfo.hashCode():0);
            result = result * 37 + (currency != null?currency.hashCode():0);
            result = result * 37 + (issuedShare != null?issuedShare.hashCode():0);
            result = result * 37 + (floatShare != null?floatShare.hashCode():0);
            result = result * 37 + (eps != null?eps.hashCode():0);
            result = result * 37 + (epsTtm != null?epsTtm.hashCode():0);
            result = result * 37 + (bvps != null?bvps.hashCode():0);
            result = result * 37 + (dividend != null?dividend.hashCode():0);
            result = result * 37 + (netAsset != null?netAsset.hashCode():0);
            result = result * 37 + (netIncomeLastYear != null?netIncomeLastYear.hashCode():0);
            result = result * 37 + (netIncomeLtm != null?netIncomeLtm.hashCode():0);
            result = result * 37 + (totalDividend != null?totalDividend.hashCode():0);
            result = result * 37 + (totalRevenues != null?totalRevenues.hashCode():0);
            result = result * 37 + (trdUnit != null?trdUnit.hashCode():0);
            result = result * 37 + (listDate != null?listDate.hashCode():0);
            result = result * 37 + (issuePrice != null?issuePrice.hashCode():0);
            result = result * 37 + (firstDayClosePrice != null?firstDayClosePrice.hashCode():0);
            result = result * 37 + (industrySectorId != null?industrySectorId.hashCode():0);
            result = result * 37 + (industryInfo != null?industryInfo.hashCode():0);
            result = result * 37 + (adrId != null?adrId.hashCode():0);
            result = result * 37 + (adrInfo != null?adrInfo.hashCode():0);
            result = result * 37 + (relateId != null?relateId.hashCode():0);
            result = result * 37 + (relateInfo != null?relateInfo.hashCode():0);
            hashCode = result;
        }

        return result;
    }

    /**
     * Each non-null field adds ", name=value"; null fields and unknown bytes are left out. The
     * label for epsTtm is written as epsTTM.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        if(ahId != null) {
            builder.append(", ahId=").append(ahId);
        }

        if(ahInfo != null) {
            builder.append(", ahInfo=").append(ahInfo);
        }

        if(currency != null) {
            builder.append(", currency=").append(currency);
        }

        if(issuedShare != null) {
            builder.append(", issuedShare=").append(issuedShare);
        }

        if(floatShare != null) {
            builder.append(", floatShare=").append(floatShare);
        }

        if(eps != null) {
            builder.append(", eps=").append(eps);
        }

        if(epsTtm != null) {
            builder.append(", epsTTM=").append(epsTtm);
        }

        if(bvps != null) {
            builder.append(", bvps=").append(bvps);
        }

        if(dividend != null) {
            builder.append(", dividend=").append(dividend);
        }

        if(netAsset != null) {
            builder.append(", netAsset=").append(netAsset);
        }

        if(netIncomeLastYear != null) {
            builder.append(", netIncomeLastYear=").append(netIncomeLastYear);
        }

        if(netIncomeLtm != null) {
            builder.append(", netIncomeLtm=").append(netIncomeLtm);
        }

        if(totalDividend != null) {
            builder.append(", totalDividend=").append(totalDividend);
        }

        if(totalRevenues != null) {
            builder.append(", totalRevenues=").append(totalRevenues);
        }

        if(trdUnit != null) {
            builder.append(", trdUnit=").append(trdUnit);
        }

        if(listDate != null) {
            builder.append(", listDate=").append(listDate);
        }

        if(issuePrice != null) {
            builder.append(", issuePrice=").append(issuePrice);
        }

        if(firstDayClosePrice != null) {
            builder.append(", firstDayClosePrice=").append(firstDayClosePrice);
        }

        if(industrySectorId != null) {
            builder.append(", industrySectorId=").append(industrySectorId);
        }

        if(industryInfo != null) {
            builder.append(", industryInfo=").append(industryInfo);
        }

        if(adrId != null) {
            builder.append(", adrId=").append(adrId);
        }

        if(adrInfo != null) {
            builder.append(", adrInfo=").append(adrInfo);
        }

        if(relateId != null) {
            builder.append(", relateId=").append(relateId);
        }

        if(relateInfo != null) {
            builder.append(", relateInfo=").append(relateInfo);
        }

        // Replaces the leading ", " of the first entry with the prefix. With nothing set the
        // builder is empty, replace clamps its end to the length, and the result is "StockInfo{}".
        return builder.replace(0, 2, "StockInfo{").append('}').toString();
    }

    /**
     * Mutable collector for one StockInfo2, with public fields, fluent setters that return this
     * for chaining, and unknown-field storage inherited from Message.Builder. Nothing is
     * validated: any field may stay null, and Wire's encodeWithTag writes nothing for a null
     * field.
     */
    public static final class StockInfoBuilder extends Message.Builder {

        public FullID ahId;
        public EntityInfo ahInfo;
        public Currency currency;
        public Long issuedShare;
        public Long floatShare;
        public Long eps;
        public Long epsTtm;
        public Long bvps;
        public Long dividend;
        public Long netAsset;
        public Long netIncomeLastYear;
        public Long netIncomeLtm;
        public Long totalDividend;
        public Long totalRevenues;
        public Integer trdUnit;
        public Long listDate;
        public Long issuePrice;
        public Long firstDayClosePrice;
        public FullID industrySectorId;
        public BriefInfo industryInfo;
        public FullID adrId;
        public EntityInfo adrInfo;
        public FullID relateId;
        public EntityInfo relateInfo;

        public StockInfoBuilder() {
        }

        /**
         * Each setter overwrites the previous value, so when the decoder meets the same tag twice
         * the later value replaces the earlier one. Passing null clears the field.
         */
        public StockInfoBuilder setAhId(FullID ahId) {
            this.ahId = ahId;
            return this;
        }

        public StockInfoBuilder setAhInfo(EntityInfo ahInfo) {
            this.ahInfo = ahInfo;
            return this;
        }

        /**
         * While decoding, only Currency constants reach this setter. A number with no matching
         * constant goes to the unknown fields instead, and this setter is not called.
         */
        public StockInfoBuilder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Tags 4 and 5 use UINT64, so the Long is written as an unsigned varint. A negative value
         * therefore takes the full ten varint bytes.
         */
        public StockInfoBuilder setIssuedShare(Long issuedShare) {
            this.issuedShare = issuedShare;
            return this;
        }

        public StockInfoBuilder setFloatShare(Long floatShare) {
            this.floatShare = floatShare;
            return this;
        }

        /**
         * This field and the other SINT64 fields use zigzag varints, which keep small negatives
         * short. For example, -1 maps to 1 and encodes in one byte after the tag.
         */
        public StockInfoBuilder setEps(Long eps) {
            this.eps = eps;
            return this;
        }

        public StockInfoBuilder setEpsTtm(Long epsTtm) {
            this.epsTtm = epsTtm;
            return this;
        }

        public StockInfoBuilder setBvps(Long bvps) {
            this.bvps = bvps;
            return this;
        }

        public StockInfoBuilder setDividend(Long dividend) {
            this.dividend = dividend;
            return this;
        }

        public StockInfoBuilder setNetAsset(Long netAsset) {
            this.netAsset = netAsset;
            return this;
        }

        public StockInfoBuilder setNetIncomeLastYear(Long netIncomeLastYear) {
            this.netIncomeLastYear = netIncomeLastYear;
            return this;
        }

        public StockInfoBuilder setNetIncomeLtm(Long netIncomeLtm) {
            this.netIncomeLtm = netIncomeLtm;
            return this;
        }

        public StockInfoBuilder setTotalDividend(Long totalDividend) {
            this.totalDividend = totalDividend;
            return this;
        }

        public StockInfoBuilder setTotalRevenues(Long totalRevenues) {
            this.totalRevenues = totalRevenues;
            return this;
        }

        /**
         * Tag 16 uses UINT32 and is the only Integer field. Any non-negative int fits, but encodes
         * in up to five bytes.
         */
        public StockInfoBuilder setTrdUnit(Integer trdUnit) {
            this.trdUnit = trdUnit;
            return this;
        }

        public StockInfoBuilder setListDate(Long listDate) {
            this.listDate = listDate;
            return this;
        }

        public StockInfoBuilder setIssuePrice(Long issuePrice) {
            this.issuePrice = issuePrice;
            return this;
        }

        public StockInfoBuilder setFirstDayClosePrice(Long firstDayClosePrice) {
            this.firstDayClosePrice = firstDayClosePrice;
            return this;
        }

        /**
         * Tags 20 and 21 pair a FullID with a BriefInfo, whereas the other pairs use EntityInfo.
         */
        public StockInfoBuilder setIndustrySectorId(FullID industrySectorId) {
            this.industrySectorId = industrySectorId;
            return this;
        }

        public StockInfoBuilder setIndustryInfo(BriefInfo industryInfo) {
            this.industryInfo = industryInfo;
            return this;
        }

        public StockInfoBuilder setAdrId(FullID adrId) {
            this.adrId = adrId;
            return this;
        }

        public StockInfoBuilder setAdrInfo(EntityInfo adrInfo) {
            this.adrInfo = adrInfo;
            return this;
        }

        public StockInfoBuilder setRelateId(FullID relateId) {
            this.relateId = relateId;
            return this;
        }

        public StockInfoBuilder setRelateInfo(EntityInfo relateInfo) {
            this.relateInfo = relateInfo;
            return this;
        }

        /**
         * Takes a snapshot of the unknown fields gathered through addUnknownField and
         * addUnknownFields, then passes this builder to the constructor, which reads every field.
         */
        public StockInfo2 build() {
            return new StockInfo2(this, buildUnknownFields());
        }
    }

    /**
     * Extends ProtoAdapter with no type argument. The typed encodedSize and encode do the work,
     * and the Object overrides cast to StockInfo2 and delegate to them, so passing any other type
     * fails with ClassCastException.
     */
    private static final class StockInfoAdapter extends com.squareup.wire.ProtoAdapter {
     @Override
     public Object redact(Object value) {
      throw new UnsupportedOperationException();
     }


        public StockInfoAdapter() {
            // LENGTH_DELIMITED because a StockInfo2 nested in another message is written as a
            // length prefix followed by its bytes. StockInfo2.class is the Java type this adapter
            // handles.
            super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, StockInfo2.class);
        }

        /**
         * encodedSizeWithTag counts 0 bytes for a null field, so unset fields add nothing. The
         * unknown bytes are added at their raw size because they already carry their own tags.
         */
        public int encodedSize(StockInfo2 stockInfo) {
            // Must list exactly the same tags and adapters as encode, or the length prefix will
            // not match the written bytes. Tag 15 and tags 22 to 29 are not used. Fields 4 and 5
            // use the UINT64 adapter, fields 6 to 14 and 17 to 19 use SINT64, and trdUnit uses UINT32, so
            // the adapter for a tag must stay the same in all three methods.
            return FullID.ADAPTER.encodedSizeWithTag(1, stockInfo.ahId) + EntityInfo.ADAPTER.encodedSizeWithTag(2, stockInfo.ahInfo) + Currency.ADAPTER.encodedSizeWithTag(3, stockInfo.currency) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(4, stockInfo.issuedShare) + com.squareup.wire.ProtoAdapter.UINT64.encodedSizeWithTag(5, stockInfo.floatShare) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(6, stockInfo.eps) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(7, stockInfo.epsTtm) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(8, stockInfo.bvps) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(9, stockInfo.dividend) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(10, stockInfo.netAsset) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(11, stockInfo.netIncomeLastYear) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(12, stockInfo.netIncomeLtm) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(13, stockInfo.totalDividend) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(14, stockInfo.totalRevenues) + com.squareup.wire.ProtoAdapter.UINT32.encodedSizeWithTag(16, stockInfo.trdUnit) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(17, stockInfo.listDate) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(18, stockInfo.issuePrice) + com.squareup.wire.ProtoAdapter.SINT64.encodedSizeWithTag(19, stockInfo.firstDayClosePrice) + FullID.ADAPTER.encodedSizeWithTag(20, stockInfo.industrySectorId) + BriefInfo.ADAPTER.encodedSizeWithTag(21, stockInfo.industryInfo) + FullID.ADAPTER.encodedSizeWithTag(30, stockInfo.adrId) + EntityInfo.ADAPTER.encodedSizeWithTag(31, stockInfo.adrInfo) + FullID.ADAPTER.encodedSizeWithTag(32, stockInfo.relateId) + EntityInfo.ADAPTER.encodedSizeWithTag(33, stockInfo.relateInfo) + stockInfo.unknownFields().size();
        }

        @Override
        public int encodedSize(Object o) {
            return encodedSize((StockInfo2) o);
        }

        /**
         * Writes fields in ascending tag order, and each encodeWithTag skips null values. Nested
         * FullID, EntityInfo and BriefInfo values go through their own adapters, so changing one
         * of those types changes the bytes written here.
         */
        public void encode(com.squareup.wire.ProtoWriter protoWriter, StockInfo2 stockInfo) throws IOException {
            FullID.ADAPTER.encodeWithTag(protoWriter, 1, stockInfo.ahId);
            EntityInfo.ADAPTER.encodeWithTag(protoWriter, 2, stockInfo.ahInfo);
            Currency.ADAPTER.encodeWithTag(protoWriter, 3, stockInfo.currency);
            com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(protoWriter, 4, stockInfo.issuedShare);
            com.squareup.wire.ProtoAdapter.UINT64.encodeWithTag(protoWriter, 5, stockInfo.floatShare);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 6, stockInfo.eps);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 7, stockInfo.epsTtm);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 8, stockInfo.bvps);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 9, stockInfo.dividend);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 10, stockInfo.netAsset);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 11, stockInfo.netIncomeLastYear);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 12, stockInfo.netIncomeLtm);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 13, stockInfo.totalDividend);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 14, stockInfo.totalRevenues);
            com.squareup.wire.ProtoAdapter.UINT32.encodeWithTag(protoWriter, 16, stockInfo.trdUnit);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 17, stockInfo.listDate);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 18, stockInfo.issuePrice);
            com.squareup.wire.ProtoAdapter.SINT64.encodeWithTag(protoWriter, 19, stockInfo.firstDayClosePrice);
            FullID.ADAPTER.encodeWithTag(protoWriter, 20, stockInfo.industrySectorId);
            BriefInfo.ADAPTER.encodeWithTag(protoWriter, 21, stockInfo.industryInfo);
            FullID.ADAPTER.encodeWithTag(protoWriter, 30, stockInfo.adrId);
            EntityInfo.ADAPTER.encodeWithTag(protoWriter, 31, stockInfo.adrInfo);
            FullID.ADAPTER.encodeWithTag(protoWriter, 32, stockInfo.relateId);
            EntityInfo.ADAPTER.encodeWithTag(protoWriter, 33, stockInfo.relateInfo);
            // Appended last so that tags this class does not list are written back unchanged.
            // encodedSize counts the same bytes through unknownFields().size().
            protoWriter.writeBytes(stockInfo.unknownFields());
        }

        /**
         * Starts from an empty builder, consumes tags until this message ends, and returns the
         * built result. Fields never seen stay null, and none of the DEFAULT_ constants are filled
         * in.
         */
        @Override
        public StockInfo2 decode(com.squareup.wire.ProtoReader protoReader) throws IOException {
            StockInfoBuilder stockInfoBuilder = new StockInfoBuilder();
            // The token marks where this message starts; it is handed back to endMessageAndGetUnknownFields when the end tag
            // comes, to collect the unknown fields for this message only.
            long token = protoReader.beginMessage();

            // The inner loop runs until nextTag reports the end of the message, and the return
            // inside it is the way out. An I/O error from the reader propagates as IOException.
            while (true) {
                while (true) {
                    int tag = protoReader.nextTag();
                    // nextTag gives -1 at the end of this message. The unknown fields collected
                    // since beginMessage are attached before build so they are kept in the result.
                    if (tag == -1) {
                        stockInfoBuilder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                        return stockInfoBuilder.build();
                    }

                    // Tags are split across three nested switches by range: 1 to 14, 16 to 21, and
                    // 30 to 33. Any tag not listed in one of them falls through to
                    // readUnknownField.
                    switch (tag) {
                        case 1:
                            stockInfoBuilder.setAhId(FullID.ADAPTER.decode(protoReader));
                            break;
                        case 2:
                            stockInfoBuilder.setAhInfo(EntityInfo.ADAPTER.decode(protoReader));
                            break;
                        case 3:
                            // A currency number with no Currency constant throws
                            // EnumConstantNotFoundException. The catch stores the raw number as a
                            // VARINT unknown field under tag 3, so re-encoding writes it back. The
                            // currency field keeps whatever it held before, which is null if tag 3
                            // was not seen earlier.
                            try {
                                stockInfoBuilder.setCurrency(Currency.ADAPTER.decode(protoReader));
                            } catch (com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException e) {
                                stockInfoBuilder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long)e.value);
                            }
                            break;
                        case 4:
                            // UINT64 yields the raw 64 bits as a Long, so an unsigned value above
                            // Long.MAX_VALUE arrives as a negative number.
                            stockInfoBuilder.setIssuedShare(com.squareup.wire.ProtoAdapter.UINT64.decode(protoReader));
                            break;
                        case 5:
                            stockInfoBuilder.setFloatShare(com.squareup.wire.ProtoAdapter.UINT64.decode(protoReader));
                            break;
                        case 6:
                            stockInfoBuilder.setEps(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 7:
                            stockInfoBuilder.setEpsTtm(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 8:
                            stockInfoBuilder.setBvps(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 9:
                            stockInfoBuilder.setDividend(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 10:
                            stockInfoBuilder.setNetAsset(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 11:
                            stockInfoBuilder.setNetIncomeLastYear(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 12:
                            stockInfoBuilder.setNetIncomeLtm(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 13:
                            stockInfoBuilder.setTotalDividend(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        case 14:
                            stockInfoBuilder.setTotalRevenues(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                            break;
                        default:
                            switch (tag) {
                                case 16:
                                    // UINT32 yields an int, so an unsigned value of 2^31 or more
                                    // arrives as a negative Integer.
                                    stockInfoBuilder.setTrdUnit(com.squareup.wire.ProtoAdapter.UINT32.decode(protoReader));
                                    break;
                                case 17:
                                    stockInfoBuilder.setListDate(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                                    break;
                                case 18:
                                    stockInfoBuilder.setIssuePrice(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                                    break;
                                case 19:
                                    stockInfoBuilder.setFirstDayClosePrice(com.squareup.wire.ProtoAdapter.SINT64.decode(protoReader));
                                    break;
                                case 20:
                                    stockInfoBuilder.setIndustrySectorId(FullID.ADAPTER.decode(protoReader));
                                    break;
                                case 21:
                                    stockInfoBuilder.setIndustryInfo(BriefInfo.ADAPTER.decode(protoReader));
                                    break;
                                default:
                                    switch (tag) {
                                        case 30:
                                            stockInfoBuilder.setAdrId(FullID.ADAPTER.decode(protoReader));
                                            break;
                                        case 31:
                                            stockInfoBuilder.setAdrInfo(EntityInfo.ADAPTER.decode(protoReader));
                                            break;
                                        case 32:
                                            stockInfoBuilder.setRelateId(FullID.ADAPTER.decode(protoReader));
                                            break;
                                        case 33:
                                            stockInfoBuilder.setRelateInfo(EntityInfo.ADAPTER.decode(protoReader));
                                            break;
                                        default:
                                            // Skips over the field's value and records its bytes,
                                            // so endMessageAndGetUnknownFields can hand them back
                                            // at the end. Decoding then continues with the next
                                            // tag.
                                            protoReader.readUnknownField(tag);
                                    }
                            }
                    }
                }
            }
        }

        @Override
        public void encode(com.squareup.wire.ProtoWriter protoWriter, Object o) throws IOException {
            // Bridges the untyped ProtoAdapter signature with the same cast used by
            // encodedSize(Object).
            encode(protoWriter, (StockInfo2) o);
        }
    }
}
