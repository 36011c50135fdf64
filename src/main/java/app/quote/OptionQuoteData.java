/*
 * Carries sixteen nullable numeric fields as an immutable protobuf message and converts it to and
 * from the wire format through the Wire library. The constructor takes the builder itself and
 * copies every field from it, so build simply passes the builder along with the unknown fields it
 * collected. The adapter writes tags 1 to 16 in order and then re-emits unknown fields. Its decode
 * loop sets one builder field per recognised tag and builds the message when the reader reports
 * the end. Fields absent from the input stay null in the result.
 */
package app.quote;

import okio.ByteString;
import java.io.IOException;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.internal.Internal;

public final class OptionQuoteData extends Message{
    @Override
    public Message.Builder newBuilder() {
        // A finished message can't be turned back into a builder here; a changed copy has to start
        // from a new OptionQuoteDataBuilder.
        throw new UnsupportedOperationException();
    }

    public static final ProtoAdapter<OptionQuoteData> ADAPTER = new OptionQuoteDataAdapter();
    /**
     * These are zero values, one per field. The builder starts every field at null and nothing in
     * decode or build substitutes these zeros, so an absent field reads as null, not 0.
     */
    public static final Integer DEFAULT_PREMIUM = 0;
    public static final Integer DEFAULT_IMPLIEDVOLATILITY = 0;
    public static final Integer DEFAULT_DELTA = 0;
    public static final Integer DEFAULT_GAMMA = 0;
    public static final Integer DEFAULT_THETA = 0;
    public static final Integer DEFAULT_VEGA = 0;
    public static final Integer DEFAULT_RHO = 0;
    public static final Long DEFAULT_OPENINTEREST = 0L;
    public static final Long DEFAULT_THEORYPRICE = 0L;
    public static final Long DEFAULT_BREAKEVENPOINT = 0L;
    public static final Long DEFAULT_INVALUE = 0L;
    public static final Long DEFAULT_TIMEVALUE = 0L;
    public static final Integer DEFAULT_REMAININGTIME = 0;
    public static final Long DEFAULT_MIDPRICE = 0L;
    public static final Long DEFAULT_BREAKEVENPOINTMID = 0L;
    public static final Integer DEFAULT_RISKFREEINTERESTRATE = 0;
    
    /**
     * Integer fields travel on the wire as int32 and Long fields as int64, except openInterest,
     * which uses uint64.
     */
    public final Integer premium;

    public final Integer impliedVolatility;

    public final Integer delta;

    public final Integer gamma;

    public final Integer theta;

    public final Integer vega;

    public final Integer rho;

    public final Long openInterest;

    public final Long theoryPrice;

    public final Long breakevenPoint;

    public final Long inValue;

    public final Long timeValue;

    public final Integer remainingTime;

    public final Long midPrice;

    public final Long breakEvenPointMid;

    public final Integer riskFreeInterestRate;
    
    /**
     * Fields are read straight from the builder instead of being passed as arguments. The boxed
     * numbers are immutable, so later setter calls on the builder don't reach a message that is
     * already built.
     */
    public OptionQuoteData(OptionQuoteDataBuilder builder,ByteString unknownFields){
        super(ADAPTER,unknownFields);
        this.premium = builder.premium;
        this.impliedVolatility = builder.impliedVolatility;
        this.delta = builder.delta;
        this.gamma = builder.gamma;
        this.theta = builder.theta;
        this.vega = builder.vega;
        this.rho = builder.rho;
        this.openInterest = builder.openInterest;
        this.theoryPrice = builder.theoryPrice;
        this.breakevenPoint = builder.breakevenPoint;
        this.inValue = builder.inValue;
        this.timeValue = builder.timeValue;
        this.remainingTime = builder.remainingTime;
        this.midPrice = builder.midPrice;
        this.breakEvenPointMid = builder.breakEvenPointMid;
        this.riskFreeInterestRate = builder.riskFreeInterestRate;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof OptionQuoteData)) {
            return false;
        }
        OptionQuoteData def = (OptionQuoteData) other;
        // Unknown fields are compared first, so two quotes with identical known values but
        // different unrecognised wire data are never equal; every one of the sixteen fields must
        // also match, with null equal only to null through Internal.equals.
        return !this.unknownFields().equals(def.unknownFields()) ? false : (!Internal.equals(this.premium, def.premium) ? 
                false : (!Internal.equals(this.impliedVolatility, def.impliedVolatility) ? 
                        false : (!Internal.equals(this.delta, def.delta) ? 
                                false : (!Internal.equals(this.gamma, def.gamma) ? 
                                        false : (!Internal.equals(this.theta, def.theta) ? 
                                                false : (!Internal.equals(this.vega, def.vega) ? 
                                                        false : (!Internal.equals(this.rho, def.rho) ? 
                                                                false : (!Internal.equals(this.openInterest, def.openInterest) ? 
                                                                        false : (!Internal.equals(this.theoryPrice, def.theoryPrice) ? 
                                                                                false : (!Internal.equals(this.breakevenPoint, def.breakevenPoint) ? 
                                                                                        false : (!Internal.equals(this.inValue, def.inValue) ? 
                                                                                                false : (!Internal.equals(this.timeValue, def.timeValue) ? 
                                                                                                        false : (!Internal.equals(this.remainingTime, def.remainingTime) ? 
                                                                                                                false : (!Internal.equals(this.midPrice, def.midPrice) ? 
                                                                                                                        false : (!Internal.equals(this.breakEvenPointMid, def.breakEvenPointMid) ? 
                                                                                                                                false : (Internal.equals(this.riskFreeInterestRate, def.riskFreeInterestRate)))))))))))))))));
    }
    
    @Override
    public int hashCode(){
        // computed once, then cached
        int result = this.hashCode;
        // The running value is split across two variables. result holds either the cached hash or
        // the unknown-field hash, and result2 folds in the sixteen fields in tag order,
        // multiplying by 37 and adding 0 for null. Only result2 is stored, so a cached call
        // returns that same number from result. A hash that works out to 0 is recomputed on each
        // call.
        if (result == 0) {
            result = unknownFields().hashCode();
            int result2 = result * 37 + (this.premium != null ? this.premium.hashCode() : 0);
            result2 = result2 * 37 + (this.impliedVolatility != null ? this.impliedVolatility.hashCode() : 0);
            result2 = result2 * 37 + (this.delta != null ? this.delta.hashCode() : 0);
            result2 = result2 * 37 + (this.gamma != null ? this.gamma.hashCode() : 0);
            result2 = result2 * 37 + (this.theta != null ? this.theta.hashCode() : 0);
            result2 = result2 * 37 + (this.vega != null ? this.vega.hashCode() : 0);
            result2 = result2 * 37 + (this.rho != null ? this.rho.hashCode() : 0);
            // Long hashes fold the two 32-bit halves together. For example, openInterest 1
            // contributes 1, while -1 contributes 0 because its halves cancel.
            result2 = result2 * 37 + (this.openInterest != null ? this.openInterest.hashCode() : 0);
            result2 = result2 * 37 + (this.theoryPrice != null ? this.theoryPrice.hashCode() : 0);
            result2 = result2 * 37 + (this.breakevenPoint != null ? this.breakevenPoint.hashCode() : 0);
            result2 = result2 * 37 + (this.inValue != null ? this.inValue.hashCode() : 0);
            result2 = result2 * 37 + (this.timeValue != null ? this.timeValue.hashCode() : 0);
            result2 = result2 * 37 + (this.remainingTime != null ? this.remainingTime.hashCode() : 0);
            result2 = result2 * 37 + (this.midPrice != null ? this.midPrice.hashCode() : 0);
            result2 = result2 * 37 + (this.breakEvenPointMid != null ? this.breakEvenPointMid.hashCode() : 0);
            result2 = result2 * 37 + (this.riskFreeInterestRate != null ? this.riskFreeInterestRate.hashCode() : 0);
            this.hashCode = result2;
            return result2;
        }
        return result;                              
    }
    
    @Override
    public String toString() {
        // This uses the same scheme as the order book: comma-prefixed entries, then the first two
        // characters are replaced. With only delta 3 set, the result is OptionQuoteData{delta=3}.
        // openInterest is printed under the shorter label openInt.
        StringBuilder stringBuilder = new StringBuilder();
        if (this.premium != null) {
            stringBuilder.append(", premium=").append(this.premium);
        }
        if (this.impliedVolatility != null) {
            stringBuilder.append(", impliedVolatility=").append(this.impliedVolatility);
        }
        if (this.delta != null) {
            stringBuilder.append(", delta=").append(this.delta);
        }
        if (this.gamma != null) {
            stringBuilder.append(", gamma=").append(this.gamma);
        }
        if (this.theta != null) {
            stringBuilder.append(", theta=").append(this.theta);
        }
        if (this.vega != null) {
            stringBuilder.append(", vega=").append(this.vega);
        }
        if (this.rho != null) {
            stringBuilder.append(", rho=").append(this.rho);
        }
        if (this.openInterest != null) {
            stringBuilder.append(", openInt=").append(this.openInterest);
        }
        if (this.theoryPrice != null) {
            stringBuilder.append(", theoryPrice=").append(this.theoryPrice);
        }
        if (this.breakevenPoint != null) {
            stringBuilder.append(", breakevenPoint=").append(this.breakevenPoint);
        }
        if (this.inValue != null) {
            stringBuilder.append(", inValue=").append(this.inValue);
        }
        if (this.timeValue != null) {
            stringBuilder.append(", timeValue=").append(this.timeValue);
        }
        if (this.remainingTime != null) {
            stringBuilder.append(", remainingTime=").append(this.remainingTime);
        }
        if (this.midPrice != null) {
            stringBuilder.append(", midPrice=").append(this.midPrice);
        }
        if (this.breakEvenPointMid != null) {
            stringBuilder.append(", breakEvenPointMid=").append(this.breakEvenPointMid);
        }
        if (this.riskFreeInterestRate != null) {
            stringBuilder.append(", riskFreeInterestRate=").append(this.riskFreeInterestRate);
        }
        return stringBuilder.replace(0, 2, "OptionQuoteData{").append((char) 125).toString();
    }

    
    
    
    
    /**
     * Every field starts null and each setter returns the builder, so calls chain. No setter
     * checks its argument, so passing null clears a value.
     */
    public static final class OptionQuoteDataBuilder extends Message.Builder {
        public Integer premium;

        public Integer impliedVolatility;

        public Integer delta;

        public Integer gamma;

        public Integer theta;

        public Integer vega;

        public Integer rho;

        public Long openInterest;

        public Long theoryPrice;

        public Long breakevenPoint;

        public Long inValue;

        public Long timeValue;

        public Integer remainingTime;

        public Long midPrice;

        public Long breakEvenPointMid;

        public Integer riskFreeInterestRate;

        public OptionQuoteDataBuilder(){
            
        }
        
        public OptionQuoteDataBuilder premium(Integer premium) {
            this.premium = premium;
            return this;
        }
        
        public OptionQuoteDataBuilder impliedVolatility(Integer impliedVolatility) {
            this.impliedVolatility = impliedVolatility;
            return this;
        }
        
        public OptionQuoteDataBuilder delta(Integer delta) {
            this.delta = delta;
            return this;
        }
        
        public OptionQuoteDataBuilder gamma(Integer gamma) {
            this.gamma = gamma;
            return this;
        }
        
        public OptionQuoteDataBuilder theta(Integer theta) {
            this.theta = theta;
            return this;
        }
        
        public OptionQuoteDataBuilder vega(Integer vega) {
            this.vega = vega;
            return this;
        }
        
        public OptionQuoteDataBuilder rho(Integer rho) {
            this.rho = rho;
            return this;
        }
        
        public OptionQuoteDataBuilder openInterest(Long openInterest) {
            this.openInterest = openInterest;
            return this;
        }
        
        public OptionQuoteDataBuilder theoryPrice(Long theoryPrice) {
            this.theoryPrice = theoryPrice;
            return this;
        }
        
        public OptionQuoteDataBuilder breakevenPoint(Long breakevenPoint) {
            this.breakevenPoint = breakevenPoint;
            return this;
        }
        
        public OptionQuoteDataBuilder inValue(Long inValue) {
            this.inValue = inValue;
            return this;
        }
        
        public OptionQuoteDataBuilder timeValue(Long timeValue) {
            this.timeValue = timeValue;
            return this;
        }
        
        public OptionQuoteDataBuilder remainingTime(Integer remainingTime) {
            this.remainingTime = remainingTime;
            return this;
        }
        
        public OptionQuoteDataBuilder midPrice(Long midPrice) {
            this.midPrice = midPrice;
            return this;
        }
        
        public OptionQuoteDataBuilder breakEvenPointMid(Long breakEvenPointMid) {
            this.breakEvenPointMid = breakEvenPointMid;
            return this;
        }
        
        public OptionQuoteDataBuilder riskFreeInterestRate(Integer riskFreeInterestRate) {
            this.riskFreeInterestRate = riskFreeInterestRate;
            return this;
        }
        
        public OptionQuoteData build() {
            // The builder passes itself to the constructor, which reads its fields directly.
            // buildUnknownFields supplies whatever decode attached through addUnknownFields.
            return new OptionQuoteData(this, super.buildUnknownFields());
        }
    }
    
    private static final class OptionQuoteDataAdapter extends ProtoAdapter{
        @Override
        public Object redact(Object value) {
            throw new UnsupportedOperationException();
        }

        
        public OptionQuoteDataAdapter(){
            // LENGTH_DELIMITED means that, when nested, this message is written as a length prefix
            // followed by the bytes encode produces.
            super(FieldEncoding.LENGTH_DELIMITED, OptionQuoteData.class);
        }
        
        @Override
        public int encodedSize(final Object object) {
            return this.computeEncodedSize((OptionQuoteData) object);
        }
        
        @Override
        public final void encode(final ProtoWriter protoWriter, final Object object) throws IOException{
            this.encodeFields(protoWriter, (OptionQuoteData) object);
        }
        public void encodeFields(final ProtoWriter protoWriter, final OptionQuoteData optionQuoteData) throws IOException{
            // Tags are written 1 to 16 in order, matching computeEncodedSize and decode tag for
            // tag, so changing a field's type means changing all three places. As standard
            // protobuf int32 encoding, a negative value such as a delta of -5 is sign-extended and
            // takes ten varint bytes, where a small positive value takes one.
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 1, optionQuoteData.premium);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 2, optionQuoteData.impliedVolatility);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 3, optionQuoteData.delta);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 4, optionQuoteData.gamma);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 5, optionQuoteData.theta);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 6, optionQuoteData.vega);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 7, optionQuoteData.rho);
            // openInterest alone uses UINT64. For the same 64-bit value, the varint bytes are
            // identical to INT64; only the declared proto type differs.
            ProtoAdapter.UINT64.encodeWithTag(protoWriter, 8, optionQuoteData.openInterest);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 9, optionQuoteData.theoryPrice);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 10, optionQuoteData.breakevenPoint);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 11, optionQuoteData.inValue);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 12, optionQuoteData.timeValue);
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 13, optionQuoteData.remainingTime);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 14, optionQuoteData.midPrice);
            ProtoAdapter.INT64.encodeWithTag(protoWriter, 15, optionQuoteData.breakEvenPointMid);
            // Tag 16 is the first whose key needs two bytes: 16 shifted left by 3 is 128, which no
            // longer fits in one 7-bit varint byte. This field therefore costs one byte more than
            // tags 1 to 15.
            ProtoAdapter.INT32.encodeWithTag(protoWriter, 16, optionQuoteData.riskFreeInterestRate);
            // Unknown fields kept from decoding are written last, so unrecognised data survives a
            // decode and re-encode.
            protoWriter.writeBytes(optionQuoteData.unknownFields());
        }
        
        public final int computeEncodedSize(final OptionQuoteData optionQuoteData){
            // Each field's tagged size is computed with the same adapter encodeFields uses, then
            // the unknown-field bytes are added. For example, premium 1 counts a 1-byte key plus a
            // 1-byte varint, 2 bytes in all. This total must equal what encodeFields writes,
            // because it becomes the length prefix when the message is nested.
            int encodedSize =  ProtoAdapter.INT32.encodedSizeWithTag(1, optionQuoteData.premium) +
                ProtoAdapter.INT32.encodedSizeWithTag(2, optionQuoteData.impliedVolatility) +
                ProtoAdapter.INT32.encodedSizeWithTag(3, optionQuoteData.delta) +
                ProtoAdapter.INT32.encodedSizeWithTag(4, optionQuoteData.gamma) +
                ProtoAdapter.INT32.encodedSizeWithTag(5, optionQuoteData.theta) +
                ProtoAdapter.INT32.encodedSizeWithTag(6, optionQuoteData.vega) +
                ProtoAdapter.INT32.encodedSizeWithTag(7, optionQuoteData.rho) +
                ProtoAdapter.UINT64.encodedSizeWithTag(8, optionQuoteData.openInterest) +
                ProtoAdapter.INT64.encodedSizeWithTag(9, optionQuoteData.theoryPrice) +
                ProtoAdapter.INT64.encodedSizeWithTag(10, optionQuoteData.breakevenPoint)+
                ProtoAdapter.INT64.encodedSizeWithTag(11, optionQuoteData.inValue) +
                ProtoAdapter.INT64.encodedSizeWithTag(12, optionQuoteData.timeValue) +
                ProtoAdapter.INT32.encodedSizeWithTag(13, optionQuoteData.remainingTime) +
                ProtoAdapter.INT64.encodedSizeWithTag(14, optionQuoteData.midPrice) +
                ProtoAdapter.INT64.encodedSizeWithTag(15, optionQuoteData.breakEvenPointMid) +
                ProtoAdapter.INT32.encodedSizeWithTag(16, optionQuoteData.riskFreeInterestRate);
            return encodedSize + optionQuoteData.unknownFields().size();
        }
        
        @Override
        public final OptionQuoteData decode(final ProtoReader protoReader)
                throws IOException {
            final OptionQuoteDataBuilder optionQuoteDataBuilder = new OptionQuoteDataBuilder();
            // The token marks this message's bounds and is handed back to
            // endMessageAndGetUnknownFields when the end is reached.
            final long token = protoReader.beginMessage();
            while (true) {
                final int tag = protoReader.nextTag();
                switch (tag) {
                // Placing default first doesn't change which case matches. Any tag other than -1
                // and 1 to 16 lands here and is kept by the reader as an unknown field.
                default: {
                    protoReader.readUnknownField(tag);
                    break;
                }
                // nextTag returns -1 once this message's bytes are used up; the unknown fields are
                // then attached before build, which reads them through buildUnknownFields.
                case -1: {
                    optionQuoteDataBuilder.addUnknownFields(protoReader.endMessageAndGetUnknownFields(token));
                    return optionQuoteDataBuilder.build();
                }
                case 1: {
                    // Each case just calls a setter, so if a tag appears twice, the later value
                    // replaces the earlier one.
                    optionQuoteDataBuilder.premium(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 2: {
                    optionQuoteDataBuilder.impliedVolatility(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 3: {
                    optionQuoteDataBuilder.delta(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 4: {
                    optionQuoteDataBuilder.gamma(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 5: {
                    optionQuoteDataBuilder.theta(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 6: {
                    optionQuoteDataBuilder.vega(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 7: {
                    optionQuoteDataBuilder.rho(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 8: {
                    // This decodes with UINT64 to match how encodeFields writes tag 8.
                    optionQuoteDataBuilder.openInterest(ProtoAdapter.UINT64.decode(protoReader));
                    break;
                }
                case 9: {
                    // INT64 here is the ProtoAdapter constant, reached without the class prefix
                    // because this adapter extends ProtoAdapter. It is the same adapter
                    // encodeFields uses for tags 9 to 12, 14 and 15.
                    optionQuoteDataBuilder.theoryPrice(INT64.decode(protoReader));
                    break;
                }
                case 10: {
                    optionQuoteDataBuilder.breakevenPoint(INT64.decode(protoReader));
                    break;
                }
                case 11: {
                    optionQuoteDataBuilder.inValue(INT64.decode(protoReader));
                    break;
                }
                case 12: {
                    optionQuoteDataBuilder.timeValue(INT64.decode(protoReader));
                    break;
                }
                case 13: {
                    optionQuoteDataBuilder.remainingTime(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                case 14: {
                    optionQuoteDataBuilder.midPrice(INT64.decode(protoReader));
                    break;
                }
                case 15: {
                    optionQuoteDataBuilder.breakEvenPointMid(INT64.decode(protoReader));
                    break;
                }
                case 16: {
                    optionQuoteDataBuilder.riskFreeInterestRate(ProtoAdapter.INT32.decode(protoReader));
                    break;
                }
                }
            }
        }
    }
    
}
