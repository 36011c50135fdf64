/*
 * Holds one option contract's descriptive data as an immutable protobuf message and converts it to
 * and from the wire format with the Wire library. Values are gathered in the nested Builder and
 * frozen by build into final fields. The Adapter measures a message with sizeOf before writeTo
 * writes it, and decode fills a fresh Builder tag by tag. Bytes under unrecognized tags, and enum
 * numbers with no matching constant, are kept as unknown fields so they survive a decode and
 * re-encode. equals and hashCode cover the twelve fields plus those unknown bytes, while toString
 * lists only the non-null fields.
 */
package app.quote2;

import com.squareup.wire.Message;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

final public class OptionInfo2 extends com.squareup.wire.Message {
    @Override
    public Message.Builder newBuilder() {
        // Calling this always throws, so a changed copy has to be made by filling a new
        // OptionInfo2.Builder by hand and calling build.
        throw new UnsupportedOperationException();
    }


    /**
     * The single codec handed to every instance's super constructor; it encodes and decodes this
     * type.
     */
    public static final com.squareup.wire.ProtoAdapter<OptionInfo2> ADAPTER = new Adapter();
    public static final Currency defaultCurrency = Currency.OTH;
    public static final OptionType defaultCallPutFlag = OptionType.All;
    public static final Integer defaultContractSize = 0;
    public static final Long defaultStrikePrice = 0L;
    public static final Long defaultExpDate = 0L;
    public static final ExerciseStyle defaultExerciseStyle = ExerciseStyle.EXER_NONE;
    public static final Integer defaultMultiplier = 0;
    public static final Period defaultMaturityPeriodType = Period.OPT_All;
    public static final Integer defaultAheadClosedTimeSec = 0;
    /**
     * Any of these fields may be null, meaning the field was absent. A null field is then skipped
     * when encoding, adds 0 to the hash and is left out of toString.
     */
    public final Currency currency;
    public final OptionType callPutFlag;
    public final Integer contractSize;
    public final Long strikePrice;
    public final Long expDate;
    public final FullID underlyingId;
    public final EntityInfo underlyingInfo;
    public final ExerciseStyle exerciseStyle;
    public final Integer multiplier;
    public final FullID optionSymbol;
    public final Period maturityPeriodType;
    public final Integer aheadClosedTimeSec;

    /**
     * Values are stored exactly as given, with no checks and no defaults filled in; unknownFields
     * carries the raw bytes of unrecognized tags so they can be written back unchanged.
     */
    public OptionInfo2(Currency currency, OptionType callPutFlag, Integer contractSize, Long strikePrice, Long expDate, FullID underlyingId, EntityInfo underlyingInfo, ExerciseStyle exerciseStyle, Integer multiplier, FullID optionSymbol, Period maturityPeriodType, Integer aheadClosedTimeSec, ByteString unknownFields) {
        super(ADAPTER, unknownFields);
        this.currency = currency;
        this.callPutFlag = callPutFlag;
        this.contractSize = contractSize;
        this.strikePrice = strikePrice;
        this.expDate = expDate;
        this.underlyingId = underlyingId;
        this.underlyingInfo = underlyingInfo;
        this.exerciseStyle = exerciseStyle;
        this.multiplier = multiplier;
        this.optionSymbol = optionSymbol;
        this.maturityPeriodType = maturityPeriodType;
        this.aheadClosedTimeSec = aheadClosedTimeSec;
    }

    @Override
    public boolean equals(Object o) {
        // Identity shortcut; the instanceof test below also returns false for null.
        if (o == this) {
            return true;
        }
        if (!(o instanceof OptionInfo2)) {
            return false;
        }
        OptionInfo2 r = (OptionInfo2) o;
        // The chain yields false as soon as any pair differs and true otherwise. Unknown fields
        // are compared too, so two messages with the same known values but different unrecognized
        // bytes are not equal. Internal.equals treats two nulls as equal.
        return !unknownFields().equals(r.unknownFields())
                || !Internal.equals(currency, r.currency)
                || !Internal.equals(callPutFlag, r.callPutFlag)
                || !Internal.equals(contractSize, r.contractSize)
                || !Internal.equals(strikePrice, r.strikePrice)
                || !Internal.equals(expDate, r.expDate)
                || !Internal.equals(underlyingId, r.underlyingId)
                || !Internal.equals(underlyingInfo, r.underlyingInfo)
                || !Internal.equals(exerciseStyle, r.exerciseStyle)
                || !Internal.equals(multiplier, r.multiplier)
                || !Internal.equals(optionSymbol, r.optionSymbol)
                || !Internal.equals(maturityPeriodType, r.maturityPeriodType)
                || !Internal.equals(aheadClosedTimeSec, r.aheadClosedTimeSec) ? false : true;
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, and the final fields keep it
        // valid. A computed hash of exactly 0 looks the same as "not yet computed", so in that
        // case it is recomputed on every call.
        int r = super.hashCode;
        if (r == 0) {
            r = unknownFields().hashCode();
            // Multiplying by 37 before adding each field's hash makes the position matter, so the
            // same value in a different field gives a different result.
            r = r * 37 + (currency != null ? currency.hashCode() : 0);
            r = r * 37 + (callPutFlag != null ? callPutFlag.hashCode() : 0);
            r = r * 37 + (contractSize != null ? contractSize.hashCode() : 0);
            r = r * 37 + (strikePrice != null ? strikePrice.hashCode() : 0);
            r = r * 37 + (expDate != null ? expDate.hashCode() : 0);
            r = r * 37 + (underlyingId != null ? underlyingId.hashCode() : 0);
            r = r * 37 + (underlyingInfo != null ? underlyingInfo.hashCode() : 0);
            r = r * 37 + (exerciseStyle != null ? exerciseStyle.hashCode() : 0);
            r = r * 37 + (multiplier != null ? multiplier.hashCode() : 0);
            r = r * 37 + (optionSymbol != null ? optionSymbol.hashCode() : 0);
            r = r * 37 + (maturityPeriodType != null ? maturityPeriodType.hashCode() : 0);
            r = r * 37 + (aheadClosedTimeSec != null ? aheadClosedTimeSec.hashCode() : 0);
            super.hashCode = r;
        }
        return r;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each present field is prefixed with ", " so that the first two characters can be swapped
        // for the opening text afterwards.
        if (currency != null) builder.append(", currency=").append(currency);
        if (callPutFlag != null) builder.append(", callPutFlag=").append(callPutFlag);
        if (contractSize != null) builder.append(", contractSize=").append(contractSize);
        if (strikePrice != null) builder.append(", strikePrice=").append(strikePrice);
        if (expDate != null) builder.append(", expDate=").append(expDate);
        if (underlyingId != null) builder.append(", underlingID=").append(underlyingId);
        if (underlyingInfo != null) builder.append(", underlingInfo=").append(underlyingInfo);
        if (exerciseStyle != null) builder.append(", exerciseStyle=").append(exerciseStyle);
        if (multiplier != null) builder.append(", multiplier=").append(multiplier);
        if (optionSymbol != null) builder.append(", optionSymbol=").append(optionSymbol);
        if (maturityPeriodType != null) builder.append(", maturityPeriodType=").append(maturityPeriodType);
        if (aheadClosedTimeSec != null) builder.append(", aheadClosedTimeSec=").append(aheadClosedTimeSec);
        // With only strikePrice set to 5 the buffer holds ", strikePrice=5", and the result is
        // "OptionInfo{strikePrice=5}". With every field null the buffer is empty, replace clamps
        // the end to length 0, and the result is "OptionInfo{}".
        return builder.replace(0, 2, "OptionInfo{").append('}').toString();
    }

    /**
     * Extends the raw ProtoAdapter type, so encodedSize and encode receive Object and cast it
     * before delegating to sizeOf and writeTo. Passing anything other than an OptionInfo2 throws
     * ClassCastException.
     */
    private static final class Adapter extends com.squareup.wire.ProtoAdapter {
     @Override
     public Object redact(Object value) {
      // Redaction is not supported; any call throws.
      throw new UnsupportedOperationException();
     }

        public Adapter() {
            // LENGTH_DELIMITED means that when this message is written as a field, its bytes are
            // preceded by the length that sizeOf reports.
            super(FieldEncoding.LENGTH_DELIMITED, OptionInfo2.class);
        }

        @Override
        public int encodedSize(Object value) {
            return sizeOf((OptionInfo2) value);
        }

        @Override
        public void encode(com.squareup.wire.ProtoWriter writer, Object value) throws IOException {
            writeTo(writer, (OptionInfo2) value);
        }

        public int sizeOf(OptionInfo2 value) {
            // Must use the same tags and adapters as writeTo, or the length written before the
            // message will not match the bytes that follow. Null fields add 0. Example: with only
            // contractSize set to 100, the key for tag 3 as a varint is one byte (24), and 100
            // fits in one varint byte, so the total is 2.
            return Currency.ADAPTER.encodedSizeWithTag(1, value.currency)
                    + OptionType.ADAPTER.encodedSizeWithTag(2, value.callPutFlag)
                    + UINT32.encodedSizeWithTag(3, value.contractSize)
                    + SINT64.encodedSizeWithTag(4, value.strikePrice)
                    + UINT64.encodedSizeWithTag(5, value.expDate)
                    + FullID.ADAPTER.encodedSizeWithTag(6, value.underlyingId)
                    + EntityInfo.ADAPTER.encodedSizeWithTag(7, value.underlyingInfo)
                    + ExerciseStyle.ADAPTER.encodedSizeWithTag(8, value.exerciseStyle)
                    + UINT32.encodedSizeWithTag(9, value.multiplier)
                    + FullID.ADAPTER.encodedSizeWithTag(10, value.optionSymbol)
                    + Period.ADAPTER.encodedSizeWithTag(11, value.maturityPeriodType)
                    + UINT32.encodedSizeWithTag(12, value.aheadClosedTimeSec)
                    + value.unknownFields().size();
        }

        @Override
        public OptionInfo2 decode(ProtoReader reader) throws IOException {
            // Builder fields start null, so any tag missing from the input leaves that field null
            // in the result.
            OptionInfo2.Builder builder = new OptionInfo2.Builder();
            // The token must be handed to endMessageAndGetUnknownFields after the loop, which
            // closes this message and returns whatever the reader skipped.
            long token = reader.beginMessage();
            // nextTag returns -1 at the end of this message. If a tag appears twice, the later
            // value overwrites the earlier one through the setter.
            for (int tag; (tag = reader.nextTag()) != -1; ) {
                switch (tag) {
                    case 1: {
                        try {
                            // A number with no matching Currency constant throws
                            // EnumConstantNotFoundException. That number is then kept as a varint
                            // unknown field under tag 1 so re-encoding preserves it, while
                            // currency stays null.
                            builder.setCurrency(Currency.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 2: {
                        try {
                            // Same handling as tag 1: an unrecognized number goes to the unknown
                            // fields and callPutFlag stays unset.
                            builder.setCallPutFlag(OptionType.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 3: {
                        // UINT32 reads the varint as an unsigned 32-bit value into an Integer;
                        // tags 9 and 12 are read the same way.
                        builder.setContractSize(UINT32.decode(reader));
                        break;
                    }
                    case 4: {
                        // SINT64 undoes zigzag coding, so small negative prices arrive as they
                        // were written.
                        builder.setStrikePrice(SINT64.decode(reader));
                        break;
                    }
                    case 5: {
                        builder.setExpDate(UINT64.decode(reader));
                        break;
                    }
                    case 6: {
                        // The nested FullID is read by its own adapter, which consumes exactly its
                        // length-prefixed bytes.
                        builder.setUnderlyingId(FullID.ADAPTER.decode(reader));
                        break;
                    }
                    case 7: {
                        builder.setUnderlyingInfo(EntityInfo.ADAPTER.decode(reader));
                        break;
                    }
                    case 8: {
                        try {
                            // Same handling as tag 1: an unrecognized number is kept as an unknown
                            // field and exerciseStyle stays unset.
                            builder.setExerciseStyle(ExerciseStyle.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 9: {
                        builder.setMultiplier(UINT32.decode(reader));
                        break;
                    }
                    case 10: {
                        builder.setOptionSymbol(FullID.ADAPTER.decode(reader));
                        break;
                    }
                    case 11: {
                        try {
                            // Same handling as tag 1, leaving maturityPeriodType unset.
                            builder.setMaturityPeriodType(Period.ADAPTER.decode(reader));
                        } catch (ProtoAdapter.EnumConstantNotFoundException e) {
                            builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
                        }
                        break;
                    }
                    case 12: {
                        builder.setAheadClosedTimeSec(UINT32.decode(reader));
                        break;
                    }
                    default: {
                        // Any tag outside 1 to 12 is skipped here, but the reader records its
                        // bytes for the call after the loop.
                        reader.readUnknownField(tag);
                    }
                }
            }
            // Adds the fields skipped by readUnknownField; unknown enum numbers were already added
            // one by one with addUnknownField.
            builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
            return builder.build();
        }

        public void writeTo(ProtoWriter writer, OptionInfo2 value) throws IOException {
            // Fields are written in tag order 1 to 12, and a null value writes nothing.
            Currency.ADAPTER.encodeWithTag(writer, 1, value.currency);
            OptionType.ADAPTER.encodeWithTag(writer, 2, value.callPutFlag);
            UINT32.encodeWithTag(writer, 3, value.contractSize);
            // Zigzag coding keeps negative numbers short: -1 maps to 1 and takes one byte instead
            // of the ten a plain varint of -1 would need.
            SINT64.encodeWithTag(writer, 4, value.strikePrice);
            UINT64.encodeWithTag(writer, 5, value.expDate);
            FullID.ADAPTER.encodeWithTag(writer, 6, value.underlyingId);
            EntityInfo.ADAPTER.encodeWithTag(writer, 7, value.underlyingInfo);
            ExerciseStyle.ADAPTER.encodeWithTag(writer, 8, value.exerciseStyle);
            UINT32.encodeWithTag(writer, 9, value.multiplier);
            FullID.ADAPTER.encodeWithTag(writer, 10, value.optionSymbol);
            Period.ADAPTER.encodeWithTag(writer, 11, value.maturityPeriodType);
            UINT32.encodeWithTag(writer, 12, value.aheadClosedTimeSec);
            // Unknown bytes go last and unchanged, so after a round trip they follow the known
            // fields.
            writer.writeBytes(value.unknownFields());
        }
    }

    /**
     * Values are copied into a new message by build, so setter calls made afterwards do not change
     * a message that was already built.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder {
        /**
         * 货币
         */
        public Currency currency;
        /**
         * 类型: 看涨/看跌, 期权
         */
        public OptionType callPutFlag;
        /**
         * 每份合约对应的标的证券手数
         */
        public Integer contractSize;
        /**
         * 执行价格
         */
        public Long strikePrice;
        /**
         * 到期日
         */
        public Long expDate;
        /**
         * 正股证券code
         */
        public FullID underlyingId;
        /**
         * 正股证券信息
         */
        public EntityInfo underlyingInfo;
        /**
         * 执行方式
         */
        public ExerciseStyle exerciseStyle;
        /**
         * 每张合约对应衍生证券数量
         */
        public Integer multiplier;
        /**
         * 期权代码
         */
        public FullID optionSymbol;
        /**
         * 期权有效期
         */
        public Period maturityPeriodType;
        /**
         * 到期日前自然日提前收市的日期, 秒
         */
        public Integer aheadClosedTimeSec;

        /**
         * Each setter assigns without any check and returns this, so calls can be chained, and a
         * later call replaces an earlier value.
         */
        public OptionInfo2.Builder setExerciseStyle(ExerciseStyle exerciseStyle) {
            this.exerciseStyle = exerciseStyle;
            return this;
        }

        public OptionInfo2.Builder setMultiplier(Integer multiplier) {
            this.multiplier = multiplier;
            return this;
        }

        /**
         * Unset fields are passed on as null; nothing here substitutes the default constants. The
         * unknown fields gathered by addUnknownField and addUnknownFields are collected by
         * buildUnknownFields.
         */
        public OptionInfo2 build() {
            return new OptionInfo2(currency, callPutFlag, contractSize, strikePrice, expDate, underlyingId, underlyingInfo, exerciseStyle, multiplier, optionSymbol, maturityPeriodType, aheadClosedTimeSec, super.buildUnknownFields());
        }

        public OptionInfo2.Builder setOptionSymbol(FullID optionSymbol) {
            this.optionSymbol = optionSymbol;
            return this;
        }

        public OptionInfo2.Builder setUnderlyingInfo(EntityInfo underlyingInfo) {
            this.underlyingInfo = underlyingInfo;
            return this;
        }

        public OptionInfo2.Builder setContractSize(Integer contractSize) {
            this.contractSize = contractSize;
            return this;
        }

        public OptionInfo2.Builder setCurrency(Currency currency) {
            this.currency = currency;
            return this;
        }

        public OptionInfo2.Builder setMaturityPeriodType(Period maturityPeriodType) {
            this.maturityPeriodType = maturityPeriodType;
            return this;
        }

        public OptionInfo2.Builder setUnderlyingId(FullID underlyingId) {
            this.underlyingId = underlyingId;
            return this;
        }

        public OptionInfo2.Builder setExpDate(Long expDate) {
            this.expDate = expDate;
            return this;
        }

        public OptionInfo2.Builder setAheadClosedTimeSec(Integer aheadClosedTimeSec) {
            this.aheadClosedTimeSec = aheadClosedTimeSec;
            return this;
        }

        public OptionInfo2.Builder setStrikePrice(Long strikePrice) {
            this.strikePrice = strikePrice;
            return this;
        }

        public OptionInfo2.Builder setCallPutFlag(OptionType callPutFlag) {
            this.callPutFlag = callPutFlag;
            return this;
        }
    }
}
