/*
 * Holds one immutable warrant quote (two Long values under tags 1 and 2, a WarrantType, a set of
 * Integer ratios, a Long under tag 11 and a nested UnderlyingQuote) and turns it into and out of
 * protocol buffer bytes through the Wire library. WarrantQuoteBuilder gathers values and its
 * build() passes them, with retained unknown bytes, to the constructor. The private adapter behind
 * ADAPTER encodes tags 1 and 2 as unsigned 64-bit varints, tag 11 as zig-zag 64-bit, tag 3 through
 * WarrantType.ADAPTER, tags 4 to 10 and 12 to 14 as zig-zag 32-bit, and tag 20 through
 * UnderlyingQuote.ADAPTER. encode, decode and encodedSize must keep that same tag-to-adapter
 * mapping.
 */
package app.quote;

import java.io.IOException;
import okio.ByteString;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;

/**
 * All fields are final and each may be null when absent; the nested underlyingQt is compared,
 * hashed, printed and encoded as a whole message.
 */
public final class WarrantQuote extends Message {
  @Override
  public Message.Builder newBuilder() {
    // Calling newBuilder throws, so a modified copy has to be made by filling a new
    // WarrantQuoteBuilder directly.
    throw new UnsupportedOperationException();
  }

  /**
   * Shared adapter handed to Message by the constructor, so serializing any instance goes through
   * WarrantQuoteAdapter.
   */
  public static final ProtoAdapter<WarrantQuote> ADAPTER = new WarrantQuoteAdapter();
  public static final Long DEFAULT_ZERO_LONG = 0L;
  public static final Long DEFAULT_OUT = 0L;
  public static final WarrantType DEFAULT_WRNT_TYPE = WarrantType.WRNT_NONE;
  public static final Integer DEFAULT_ZERO_INT = 0;
  public static final Integer DEFAULT_PREMIUM = 0;
  public static final Integer DEFAULT_IMPLIED_VOLATILITY = 0;
  public static final Integer DEFAULT_DELTA = 0;
  public static final Integer DEFAULT_MONEYNESS = 0;
  public static final Integer DEFAULT_GEARING = 0;
  public static final Integer DEFAULT_EFF_GEARING = 0;
  public static final Long DEFAULT_CONVERT_PRICE = 0L;
  public static final Integer DEFAULT_DIFF_RATIO = 0;
  public static final Integer DEFAULT_BREAKEVEN_POINT = 0;
  public static final Integer DEFAULT_FROM_UPPER = 0;


  /**
   * inValue and outValue travel as unsigned 64-bit varints under tags 1 and 2, so a negative value
   * costs ten bytes on the wire.
   */
  public final Long inValue;          //行使价
  public final Long outValue;         //牛熊价
  public final WarrantType wrnType;   //权证类型
  /**
   * The Integer fields below are zig-zag encoded, so small negative values stay as short as small
   * positive ones.
   */
  public final Integer premium;       //溢价
  public final Integer impliedVolatility;   //引伸波幅
  public final Integer delta;         //Delta
  public final Integer moneyness;     //价平
  public final Integer gearing;       //杠杆
  public final Integer effgearing;    //实际杠杆
  public final Integer diffRatio;     //换股比率
  public final Long convertPrice;     //摊薄换股价
  public final Integer breakevenPoint;//回本率
  public final Integer fromUpper;     //距上界
  public final Integer fromLower;     //距下界
  /**
   * Nested message written under tag 20; when it is null nothing is written for it.
   */
  public final UnderlyingQuote underlyingQt;  //正股行情实体

  /**
   * Arguments are stored as given without checks; unknownFields carries the raw bytes of tags
   * decode did not recognise, including WarrantType numbers it could not map, so they can be
   * written back.
   */
  public WarrantQuote(Long inValue, Long outValue, WarrantType wrnType, Integer premium, Integer impliedVolatility,
                      Integer delta, Integer moneyness, Integer gearing, Integer effgearing, Integer diffRatio,
                      Long convertPrice, Integer breakevenPoint, Integer fromUpper, Integer fromLower, UnderlyingQuote underlyingQt,
                      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.inValue = inValue;
    this.outValue = outValue;
    this.wrnType = wrnType;
    this.premium = premium;
    this.impliedVolatility = impliedVolatility;
    this.delta = delta;
    this.moneyness = moneyness;
    this.gearing = gearing;
    this.effgearing = effgearing;
    this.diffRatio = diffRatio;
    this.convertPrice = convertPrice;
    this.breakevenPoint = breakevenPoint;
    this.fromUpper = fromUpper;
    this.fromLower = fromLower;
    this.underlyingQt = underlyingQt;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof WarrantQuote)) {
      return false;
    }
    WarrantQuote that = (WarrantQuote) other;
    // Equality requires identical unknown bytes as well as all fifteen fields; underlyingQt is
    // compared through its own equals, and Internal.equals treats a pair of nulls as equal.
    return unknownFields().equals(that.unknownFields())
            && com.squareup.wire.internal.Internal.equals(this.inValue, that.inValue)
            && com.squareup.wire.internal.Internal.equals(this.outValue, that.outValue)
            && com.squareup.wire.internal.Internal.equals(this.wrnType, that.wrnType)
            && com.squareup.wire.internal.Internal.equals(this.premium, that.premium)
            && com.squareup.wire.internal.Internal.equals(this.impliedVolatility, that.impliedVolatility)
            && com.squareup.wire.internal.Internal.equals(this.delta, that.delta)
            && com.squareup.wire.internal.Internal.equals(this.moneyness, that.moneyness)
            && com.squareup.wire.internal.Internal.equals(this.gearing, that.gearing)
            && com.squareup.wire.internal.Internal.equals(this.effgearing, that.effgearing)
            && com.squareup.wire.internal.Internal.equals(this.diffRatio, that.diffRatio)
            && com.squareup.wire.internal.Internal.equals(this.convertPrice, that.convertPrice)
            && com.squareup.wire.internal.Internal.equals(this.breakevenPoint, that.breakevenPoint)
            && com.squareup.wire.internal.Internal.equals(this.fromUpper, that.fromUpper)
            && com.squareup.wire.internal.Internal.equals(this.fromLower, that.fromLower)
            && com.squareup.wire.internal.Internal.equals(this.underlyingQt, that.underlyingQt);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in hashCode; a hash of exactly zero is never cached and is
    // recomputed each time, which is harmless since every field is final.
    int result = hashCode;
    if (result == 0) {
      result = unknownFields().hashCode();
      // Fields are folded in the same order equals uses, multiplying by 37 before each addition
      // and letting int overflow wrap; underlyingQt adds its own hashCode, so the nested message's
      // contents count too.
      result = result * 37 + (this.inValue != null? this.inValue.hashCode() : 0);
      result = result * 37 + (this.outValue != null? this.outValue.hashCode() : 0);
      result = result * 37 + (this.wrnType != null? this.wrnType.hashCode() : 0);
      result = result * 37 + (this.premium != null? this.premium.hashCode(): 0);
      result = result * 37 + (this.impliedVolatility != null? this.impliedVolatility.hashCode(): 0);
      result = result * 37 + (this.delta != null? this.delta.hashCode(): 0);
      result = result * 37 + (this.moneyness != null? this.moneyness.hashCode(): 0);
      result = result * 37 + (this.gearing != null? this.gearing.hashCode(): 0);
      result = result * 37 + (this.effgearing != null? this.effgearing.hashCode(): 0);
      result = result * 37 + (this.diffRatio != null? this.diffRatio.hashCode(): 0);
      result = result * 37 + (this.convertPrice != null? this.convertPrice.hashCode(): 0);
      result = result * 37 + (this.breakevenPoint != null? this.breakevenPoint.hashCode(): 0);
      result = result * 37 + (this.fromUpper != null? this.fromUpper.hashCode(): 0);
      result = result * 37 + (this.fromLower != null? this.fromLower.hashCode(): 0);
      result = result * 37 + (this.underlyingQt != null? this.underlyingQt.hashCode(): 0);
      hashCode = result;
    }
    return result;
  }

  @Override
  public String toString() {
    // Each non-null field adds a ", label=value" piece, then replace(0, 2, ...) swaps the leading
    // separator for the prefix "WarrantQuoteData{". With only delta 5 set the output is
    // "WarrantQuoteData{delta=5}"; with nothing set it is "WarrantQuoteData{}".
    StringBuilder builder = new StringBuilder();
    if (this.inValue != null) {
      // inValue and outValue are printed under the shorter labels in and out, so the text does not
      // match the field names.
      builder.append(", in=").append(this.inValue);
    }
    if (this.outValue != null){
      builder.append(", out=").append(this.outValue);
    }
    if (this.wrnType != null) {
      builder.append(", wrnType=").append(this.wrnType);
    }
    if (this.premium != null) {
      builder.append(", premium=").append(this.premium);
    }
    if (this.impliedVolatility != null) {
      builder.append(", impliedVolatility=").append(this.impliedVolatility);
    }
    if (this.delta != null) {
      builder.append(", delta=").append(this.delta);
    }
    if (this.moneyness != null) {
      builder.append(", moneyness=").append(this.moneyness);
    }
    if (this.gearing != null) {
      builder.append(", gearing=").append(this.gearing);
    }
    if (this.effgearing != null) {
      builder.append(", effgearing=").append(this.effgearing);
    }
    if (this.diffRatio != null) {
      builder.append(", diffRatio=").append(this.diffRatio);
    }
    if (this.convertPrice != null) {
      builder.append(", convertPrice=").append(this.convertPrice);
    }
    if (this.breakevenPoint != null) {
      builder.append(", breakevenPoint=").append(this.breakevenPoint);
    }
    if (this.fromUpper != null) {
      builder.append(", fromUpper=").append(this.fromUpper);
    }
    if (this.fromLower != null) {
      builder.append(", fromLower=").append(this.fromLower);
    }
    if (this.underlyingQt != null) {
      // The nested quote is printed through its own toString, so its text appears inline inside
      // this one.
      builder.append(", underlingQt=").append(this.underlyingQt);
    }
    return builder.replace(0, 2, "WarrantQuoteData{").append('}').toString();
  }

  /**
   * Public fields can be set directly or through the chained setters; the nested quote lives in
   * the field underlying here but becomes underlyingQt in the built record.
   */
  public static final class WarrantQuoteBuilder extends Message.Builder {
    public Long inValue;          //行使价
    public Long outValue;         //牛熊价
    public WarrantType wrnType;  //权证类型
    public Integer premium;       //溢价
    public Integer impliedVolatility;   //引伸波幅
    public Integer delta;         //Delta
    public Integer moneyness;     //价平
    public Integer gearing;       //杠杆
    public Integer effgearing;    //实际杠杆
    public Integer diffRatio;     //换股比率
    public Long convertPrice;     //摊薄换股价
    public Integer breakevenPoint;//回本率
    public Integer fromUpper;     //距上界
    public Integer fromLower;     //距下界
    public UnderlyingQuote underlying;  //正股行情实体

    public WarrantQuoteBuilder() {
    }

    /**
     * Each setter overwrites and returns this; when decode meets the same tag twice, the later
     * value replaces the earlier one.
     */
    public WarrantQuoteBuilder setInValue(Long inValue){
      this.inValue = inValue;
      return this;
    }

    public WarrantQuoteBuilder setOutValue(Long value){
      this.outValue = value;
      return this;
    }

    public WarrantQuoteBuilder setWrnType(WarrantType wrnType){
      this.wrnType = wrnType;
      return this;
    }

    public WarrantQuoteBuilder setPremium(Integer premium){
      this.premium = premium;
      return this;
    }

    public WarrantQuoteBuilder setImpliedVolatility(Integer impliedVolatility){
      this.impliedVolatility = impliedVolatility;
      return this;
    }

    public WarrantQuoteBuilder setDelta(Integer delta){
      this.delta = delta;
      return this;
    }

    public WarrantQuoteBuilder setMoneyness(Integer moneyness){
      this.moneyness = moneyness;
      return this;
    }

    public WarrantQuoteBuilder setGearing(Integer gearing){
      this.gearing = gearing;
      return this;
    }

    public WarrantQuoteBuilder setEffGearing(Integer effgearing){
      this.effgearing = effgearing;
      return this;
    }

    public WarrantQuoteBuilder setDiffRatio(Integer diffRatio){
      this.diffRatio = diffRatio;
      return this;
    }

    public WarrantQuoteBuilder setConvertPrice(Long convertPrice){
      this.convertPrice = convertPrice;
      return this;
    }

    public WarrantQuoteBuilder setBreakevenPoint(Integer breakevenPoint){
      this.breakevenPoint = breakevenPoint;
      return this;
    }

    public WarrantQuoteBuilder setFromUpper(Integer fromUpper){
      this.fromUpper = fromUpper;
      return this;
    }

    public WarrantQuoteBuilder setFromLower(Integer fromLower){
      this.fromLower = fromLower;
      return this;
    }

    /**
     * Stores the nested quote as given; a second tag 20 in the input replaces the first one rather
     * than being merged into it.
     */
    public WarrantQuoteBuilder setUnderlying(UnderlyingQuote underlying){
      this.underlying = underlying;
      return this;
    }

    /**
     * Unset builder fields become null in the quote; super.buildUnknownFields() supplies the unknown fields
     * gathered while reading.
     */
    public WarrantQuote build(){
      return new WarrantQuote(this.inValue, this.outValue, this.wrnType, this.premium, this.impliedVolatility,
              this.delta, this.moneyness, this.gearing, this.effgearing, this.diffRatio, this.convertPrice,
              this.breakevenPoint, this.fromUpper, this.fromLower, this.underlying, super.buildUnknownFields());
    }
  }

  /**
   * Declared LENGTH_DELIMITED, so a WarrantQuote nested in another message is written as a
   * length-prefixed block.
   */
  private static final class WarrantQuoteAdapter extends ProtoAdapter<WarrantQuote> {
    @Override
    public WarrantQuote redact(WarrantQuote value) {
      // Redaction is not supported; calling it throws.
      throw new UnsupportedOperationException();
    }


    public WarrantQuoteAdapter() {
      super(com.squareup.wire.FieldEncoding.LENGTH_DELIMITED, WarrantQuote.class);
    }

    @Override
    public void encode(ProtoWriter writer, WarrantQuote value) throws IOException {
      // Fields are written in ascending tag order and Wire skips nulls, so an unset field adds no
      // bytes at all.
      ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.inValue);
      ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.outValue);
      WarrantType.ADAPTER.encodeWithTag(writer,3, value.wrnType);
      // Zig-zag example: premium -3 maps to 5 and takes one byte after the key, while a plain
      // int32 varint of -3 would take ten.
      ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.premium);
      ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.impliedVolatility);
      ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.delta);
      ProtoAdapter.SINT32.encodeWithTag(writer, 7, value.moneyness);
      ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.gearing);
      ProtoAdapter.SINT32.encodeWithTag(writer, 9, value.effgearing);
      ProtoAdapter.SINT32.encodeWithTag(writer, 10, value.diffRatio);
      // convertPrice uses the SINT64 adapter, not UINT64 like inValue and outValue, although all three
      // are Long; switching adapters changes the wire encoding, and sender and receiver must
      // agree.
      ProtoAdapter.SINT64.encodeWithTag(writer, 11, value.convertPrice);
      ProtoAdapter.SINT32.encodeWithTag(writer, 12, value.breakevenPoint);
      ProtoAdapter.SINT32.encodeWithTag(writer, 13, value.fromUpper);
      ProtoAdapter.SINT32.encodeWithTag(writer, 14, value.fromLower);
      // Tag 20 needs a two-byte key because 20 << 3 | 2 is 162, above 127; the nested message's
      // length and bytes follow it.
      UnderlyingQuote.ADAPTER.encodeWithTag(writer,20, value.underlyingQt);
      // Unknown bytes, already in wire format, go last and are copied exactly as received.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public WarrantQuote decode(ProtoReader reader) throws IOException {
      WarrantQuoteBuilder builder = new WarrantQuoteBuilder();
      // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
      // loop; the pair bounds this message and gathers what readUnknownField skipped.
      long token = reader.beginMessage();
      int tag;
      // Reading stops when the reader returns -1; unlisted tags go to readUnknownField so they survive a later
      // re-encode.
      while ((tag = reader.nextTag()) != -1) {
        switch (tag) {
          case 1:
            builder.setInValue(ProtoAdapter.UINT64.decode(reader));
            break;
          case 2:
            builder.setOutValue(ProtoAdapter.UINT64.decode(reader));
            break;
          case 3:
            // When the number does not map to a WarrantType constant, wrnType is left as it was,
            // null unless an earlier tag 3 set it, and only the raw number is kept.
            try {
              builder.setWrnType(WarrantType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // unknown enum value is kept as an unknown varint field
              builder.addUnknownField(tag, com.squareup.wire.FieldEncoding.VARINT, (long) e.value);
            }
            break;
          case 4:
            builder.setPremium(ProtoAdapter.SINT32.decode(reader));
            break;
          case 5:
            builder.setImpliedVolatility(ProtoAdapter.SINT32.decode(reader));
            break;
          case 6:
            builder.setDelta(ProtoAdapter.SINT32.decode(reader));
            break;
          case 7:
            builder.setMoneyness(ProtoAdapter.SINT32.decode(reader));
            break;
          case 8:
            builder.setGearing(ProtoAdapter.SINT32.decode(reader));
            break;
          case 9:
            builder.setEffGearing(ProtoAdapter.SINT32.decode(reader));
            break;
          case 10:
            builder.setDiffRatio(ProtoAdapter.SINT32.decode(reader));
            break;
          case 11:
            // Decoding with SINT64 mirrors encode; reading with UINT64 instead would return the
            // zig-zag form, so -1 would come back as 1.
            builder.setConvertPrice(ProtoAdapter.SINT64.decode(reader));
            break;
          case 12:
            builder.setBreakevenPoint(ProtoAdapter.SINT32.decode(reader));
            break;
          case 13:
            builder.setFromUpper(ProtoAdapter.SINT32.decode(reader));
            break;
          case 14:
            builder.setFromLower(ProtoAdapter.SINT32.decode(reader));
            break;
          case 20:
            // The nested adapter reads exactly the length-prefixed bytes of the UnderlyingQuote
            // before the loop fetches the next tag.
            builder.setUnderlying(UnderlyingQuote.ADAPTER.decode(reader));
            break;
          default:
            reader.readUnknownField(tag);
        }
      }
      // The skipped bytes join any WarrantType numbers already added in case 3, so build() hands
      // both to the record as its unknown fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * A quote with every field null and no unknown bytes has size 0; with only inValue 1 and
     * premium -1 set it is 4 bytes, since each field needs one key byte and one varint byte
     * (zig-zag maps -1 to 1).
     */
    @Override
    public int encodedSize(WarrantQuote value) {
      // Each tag and adapter here must match encode and decode exactly, or the computed size disagrees
      // with the bytes written; tags 15 to 19 are not used.
      return ProtoAdapter.UINT64.encodedSizeWithTag(1, value.inValue)
              + ProtoAdapter.UINT64.encodedSizeWithTag(2, value.outValue)
              + WarrantType.ADAPTER.encodedSizeWithTag(3, value.wrnType)
              + ProtoAdapter.SINT32.encodedSizeWithTag(4, value.premium)
              + ProtoAdapter.SINT32.encodedSizeWithTag(5, value.impliedVolatility)
              + ProtoAdapter.SINT32.encodedSizeWithTag(6, value.delta)
              + ProtoAdapter.SINT32.encodedSizeWithTag(7, value.moneyness)
              + ProtoAdapter.SINT32.encodedSizeWithTag(8, value.gearing)
              + ProtoAdapter.SINT32.encodedSizeWithTag(9, value.effgearing)
              + ProtoAdapter.SINT32.encodedSizeWithTag(10, value.diffRatio)
              + ProtoAdapter.SINT64.encodedSizeWithTag(11,value.convertPrice)
              + ProtoAdapter.SINT32.encodedSizeWithTag(12, value.breakevenPoint)
              + ProtoAdapter.SINT32.encodedSizeWithTag(13, value.fromUpper)
              + ProtoAdapter.SINT32.encodedSizeWithTag(14, value.fromLower)
              + UnderlyingQuote.ADAPTER.encodedSizeWithTag(20, value.underlyingQt)
              + value.unknownFields().size();
    }
  }
}
