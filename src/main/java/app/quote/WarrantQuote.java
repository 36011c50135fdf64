package app.quote;

import java.io.IOException;
import kdz.yve_2;
import ssg.gvk_2;
import ssg.kfy_2;
import ssg.lhk_2;
import ssg.lom_2;

public final class WarrantQuote extends kfy_2 {
  public static final gvk_2<WarrantQuote> ADAPTER = new WarrantQuoteAdapter();
  /**
   * These defaults describe values for absent fields, but the reader and build leave absent fields
   * null rather than applying them.
   */
  public static final Long DEFAULT_ZERO_LONG = 0L;
  public static final Long DEFAULT_OUT = 0L;
  /**
   * WRNT_NONE is the declared default warrant type; an unknown enum number on the wire leaves
   * wrnType null instead.
   */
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


  public final Long inValue;          //行使价
  public final Long outValue;         //牛熊价
  public final WarrantType wrnType;   //权证类型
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
  public final UnderlyingQuote underlyingQt;  //正股行情实体

  public WarrantQuote(Long inValue, Long outValue, WarrantType wrnType, Integer premium, Integer impliedVolatility,
                      Integer delta, Integer moneyness, Integer gearing, Integer effgearing, Integer diffRatio,
                      Long convertPrice, Integer breakevenPoint, Integer fromUpper, Integer fromLower, UnderlyingQuote underlyingQt,
                      yve_2 unknownFields) {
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
    // Equality also compares unknown fields and the nested underlying quote, so two quotes
    // differing only in data this class does not model are not equal.
    return aje().equals(that.aje())
            && ty.aje_2.aje(this.inValue, that.inValue)
            && ty.aje_2.aje(this.outValue, that.outValue)
            && ty.aje_2.aje(this.wrnType, that.wrnType)
            && ty.aje_2.aje(this.premium, that.premium)
            && ty.aje_2.aje(this.impliedVolatility, that.impliedVolatility)
            && ty.aje_2.aje(this.delta, that.delta)
            && ty.aje_2.aje(this.moneyness, that.moneyness)
            && ty.aje_2.aje(this.gearing, that.gearing)
            && ty.aje_2.aje(this.effgearing, that.effgearing)
            && ty.aje_2.aje(this.diffRatio, that.diffRatio)
            && ty.aje_2.aje(this.convertPrice, that.convertPrice)
            && ty.aje_2.aje(this.breakevenPoint, that.breakevenPoint)
            && ty.aje_2.aje(this.fromUpper, that.fromUpper)
            && ty.aje_2.aje(this.fromLower, that.fromLower)
            && ty.aje_2.aje(this.underlyingQt, that.underlyingQt);
  }

  @Override
  public int hashCode() {
    // The hash is computed once and stored in mgj; a hash of exactly zero is never cached and is
    // recomputed each time, which is harmless since every field is final.
    int result = mgj;
    if (result == 0) {
      result = aje().hashCode();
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
      mgj = result;
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (this.inValue != null) {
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
      builder.append(", underlingQt=").append(this.underlyingQt);
    }
    // The label printed here is "WarrantQuoteData", not the class name, and underlyingQt is
    // printed under the key "underlingQt"; anything parsing this text must match those spellings.
    return builder.replace(0, 2, "WarrantQuoteData{").append('}').toString();
  }

  public static final class WarrantQuoteBuilder extends kfy_2.smu_2 {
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
    /**
     * The builder names this field underlying while the built quote names it underlyingQt;
     * setUnderlying fills the latter.
     */
    public UnderlyingQuote underlying;  //正股行情实体

    public WarrantQuoteBuilder() {
    }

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

    public WarrantQuoteBuilder setUnderlying(UnderlyingQuote underlying){
      this.underlying = underlying;
      return this;
    }

    /**
     * Unset builder fields become null in the quote; super.aio() supplies the unknown fields
     * gathered while reading.
     */
    public WarrantQuote build(){
      return new WarrantQuote(this.inValue, this.outValue, this.wrnType, this.premium, this.impliedVolatility,
              this.delta, this.moneyness, this.gearing, this.effgearing, this.diffRatio, this.convertPrice,
              this.breakevenPoint, this.fromUpper, this.fromLower, this.underlying, super.aio());
    }
  }

  private static final class WarrantQuoteAdapter extends gvk_2<WarrantQuote> {

    public WarrantQuoteAdapter() {
      super(ssg.aje_2.LENGTH_DELIMITED, WarrantQuote.class);
    }

    @Override
    public void vni(lom_2 writer, WarrantQuote value) {
      gvk_2.mgj.yve(writer, 1, value.inValue);
      gvk_2.mgj.yve(writer, 2, value.outValue);
      WarrantType.ADAPTER.yve(writer,3, value.wrnType);
      gvk_2.gvk.yve(writer, 4, value.premium);
      gvk_2.gvk.yve(writer, 5, value.impliedVolatility);
      gvk_2.gvk.yve(writer, 6, value.delta);
      gvk_2.gvk.yve(writer, 7, value.moneyness);
      gvk_2.gvk.yve(writer, 8, value.gearing);
      gvk_2.gvk.yve(writer, 9, value.effgearing);
      gvk_2.gvk.yve(writer, 10, value.diffRatio);
      // convertPrice uses the vgu adapter, not mgj like inValue and outValue, although all three
      // are Long; switching adapters changes the wire encoding, and sender and receiver must
      // agree.
      gvk_2.vgu.yve(writer, 11, value.convertPrice);
      gvk_2.gvk.yve(writer, 12, value.breakevenPoint);
      gvk_2.gvk.yve(writer, 13, value.fromUpper);
      gvk_2.gvk.yve(writer, 14, value.fromLower);
      // The underlying quote is nested under tag 20, a gap from the others; the tag number is what
      // is encoded, so it must not be renumbered.
      UnderlyingQuote.ADAPTER.yve(writer,20, value.underlyingQt);
      writer.smu(value.aje());
    }

    @Override
    public WarrantQuote aio(lhk_2 reader) throws IOException {
      WarrantQuoteBuilder builder = new WarrantQuoteBuilder();
      long token = reader.kfy();
      int tag;
      // Reading stops when the reader returns -1; unlisted tags go to ghb so they survive a later
      // re-encode.
      while ((tag = reader.yve()) != -1) {
        switch (tag) {
          case 1:
            builder.setInValue(gvk_2.mgj.aio(reader));
            break;
          case 2:
            builder.setOutValue(gvk_2.mgj.aio(reader));
            break;
          // Tag 3 holds the warrant type; an enum number that WarrantType does not know raises an
          // exception carrying that number.
          case 3:
            try {
              builder.setWrnType(WarrantType.ADAPTER.aio(reader));
            } catch (gvk_2.aje_2 e) {
              // unknown enum value is kept as an unknown varint field
              builder.smu(tag, ssg.aje_2.VARINT, (long) e.vgu);
            }
            break;
          case 4:
            builder.setPremium(gvk_2.gvk.aio(reader));
            break;
          case 5:
            builder.setImpliedVolatility(gvk_2.gvk.aio(reader));
            break;
          case 6:
            builder.setDelta(gvk_2.gvk.aio(reader));
            break;
          case 7:
            builder.setMoneyness(gvk_2.gvk.aio(reader));
            break;
          case 8:
            builder.setGearing(gvk_2.gvk.aio(reader));
            break;
          case 9:
            builder.setEffGearing(gvk_2.gvk.aio(reader));
            break;
          case 10:
            builder.setDiffRatio(gvk_2.gvk.aio(reader));
            break;
          case 11:
            builder.setConvertPrice(gvk_2.vgu.aio(reader));
            break;
          case 12:
            builder.setBreakevenPoint(gvk_2.gvk.aio(reader));
            break;
          case 13:
            builder.setFromUpper(gvk_2.gvk.aio(reader));
            break;
          case 14:
            builder.setFromLower(gvk_2.gvk.aio(reader));
            break;
          case 20:
            builder.setUnderlying(UnderlyingQuote.ADAPTER.aio(reader));
            break;
          default:
            reader.ghb(tag);
        }
      }
      // Unknown fields, including any unrecognized warrant type kept above, are attached before
      // the quote is built.
      builder.aje(reader.vni(token));
      return builder.build();
    }

    @Override
    public int lhk(WarrantQuote value) {
      // Each tag and adapter here must match vni and aio exactly, or the computed size disagrees
      // with the bytes written; tags 15 to 19 are not used.
      return gvk_2.mgj.lom(1, value.inValue)
              + gvk_2.mgj.lom(2, value.outValue)
              + WarrantType.ADAPTER.lom(3, value.wrnType)
              + gvk_2.gvk.lom(4, value.premium)
              + gvk_2.gvk.lom(5, value.impliedVolatility)
              + gvk_2.gvk.lom(6, value.delta)
              + gvk_2.gvk.lom(7, value.moneyness)
              + gvk_2.gvk.lom(8, value.gearing)
              + gvk_2.gvk.lom(9, value.effgearing)
              + gvk_2.gvk.lom(10, value.diffRatio)
              + gvk_2.vgu.lom(11,value.convertPrice)
              + gvk_2.gvk.lom(12, value.breakevenPoint)
              + gvk_2.gvk.lom(13, value.fromUpper)
              + gvk_2.gvk.lom(14, value.fromLower)
              + UnderlyingQuote.ADAPTER.lom(20, value.underlyingQt)
              + value.aje().nsw();
    }
  }
}
