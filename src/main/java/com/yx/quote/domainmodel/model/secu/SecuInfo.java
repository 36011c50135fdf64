/*
 * Mutable record of 31 scalar attributes of a security plus an optional BaseInfo, filled through
 * setters after the no-argument constructor. writeToParcel and the Parcel constructor form a pair
 * that must list the same fields in the same order, and CREATOR uses that constructor to rebuild
 * instances. Only part of the state is parcelled, so some fields come back at Java defaults after
 * a round trip.
 */
package com.yx.quote.domainmodel.model.secu;

import android.os.Parcel;
import android.os.Parcelable;

import com.yx.quote.domainmodel.base.DomainModelObject;
import com.yx.quote.domainmodel.model.secu.info.BaseInfo;

public class SecuInfo extends DomainModelObject implements Parcelable {
  /**
   * Starts non-null, so getName and getPinyin return a string before any setter runs;
   * setName(null) can still make it null.
   */
  protected String name = "";
  protected String pinyin = "";
  protected int type1;
  protected int type2;
  protected int type3;
  protected int typeTip;
  protected int scm_type;
  protected int exchange;
  protected boolean cas_flag;
  protected boolean vcm_flag;
  protected boolean short_sell_flag;
  protected int grey_flag;// 标记证券是否允许港股暗盘交易
  /**
   * greyStyle and greyTradingMarkets are not written to the Parcel, so a rebuilt copy has them as
   * 0.
   */
  protected int greyStyle;
  protected int greyMarket;// 仅对美股有效，标识该证券是否具备暗盘交易访问权限市场  0 不具备权限市场 1 OTC  2 ARCA  3 OTC|ARCA
  protected int supportGreyMarkets;//OTC|ARCA
  protected int stc;
  protected int listedSector;
  protected int list_status;
  protected int margin;
  protected double marginRatio;
  protected int otcAdrTradingType;
  protected int greyTradingMarkets;

  /**
   * The fields from here down to autoInvestment are not parcelled either; after a Parcel round
   * trip the numbers are 0 and the booleans false.
   */
  protected double shortRate;
  protected double shortFeeRate;
  protected long shortMaxAvailable;
  protected boolean shortSelling;
  protected boolean fractionalTrade; //美股可以碎股交易
  protected boolean autoInvestment; // 美股是否可以定投
  protected boolean dailyMargin;// 是否融资融券 true=支持 false=不支持
  protected int dailyMarginGearing;
  /**
   * Read and written through getStockFlag and setStockFlag, whose names drop the leading a.
   */
  protected int aStockFlag; // 是否是A股上的标记

  /**
   * Null until setInfo is called; it is parcelled as a nested Parcelable, which Android writes and
   * reads back as null when unset.
   */
  protected BaseInfo info;

  /**
   * Leaves every field except name and pinyin at its Java default; callers fill it through
   * setters.
   */
  public SecuInfo() {
  }

  /**
   * The getters and setters below are plain field access with no validation, so values such as
   * greyMarket are not checked against the codes in their field comments.
   */
  public int getDailyMarginGearing() {
    return dailyMarginGearing;
  }

  public int getExchange() {
    return exchange;
  }

  public int getGreyMarket() {
    return greyMarket;
  }

  public int getGreyStyle() {
    return greyStyle;
  }

  public int getGreyTradingMarkets() {
    return greyTradingMarkets;
  }

  public int getGrey_flag() {
    return grey_flag;
  }

  public BaseInfo getInfo() {
    return info;
  }

  public int getList_status() {
    return list_status;
  }

  public int getListedSector() {
    return listedSector;
  }

  public int getMargin() {
    return margin;
  }

  public double getMarginRatio() {
    return marginRatio;
  }

  public String getName() {
    return name;
  }

  public int getOtcAdrTradingType() {
    return otcAdrTradingType;
  }

  public String getPinyin() {
    return pinyin;
  }

  public int getScm_type() {
    return scm_type;
  }

  public double getShortFeeRate() {
    return shortFeeRate;
  }

  public long getShortMaxAvailable() {
    return shortMaxAvailable;
  }

  public double getShortRate() {
    return shortRate;
  }

  public int getStc() {
    return stc;
  }

  public int getStockFlag() {
    return aStockFlag;
  }

  public int getSupportGreyMarkets() {
    return supportGreyMarkets;
  }

  public int getType1() {
    return type1;
  }

  public int getType2() {
    return type2;
  }

  public int getType3() {
    return type3;
  }

  public int getTypeTip() {
    return typeTip;
  }

  public boolean isAutoInvestment() {
    return autoInvestment;
  }

  public boolean isCas_flag() {
    return cas_flag;
  }

  public boolean isDailyMargin() {
    return dailyMargin;
  }

  public boolean isFractionalTrade() {
    return fractionalTrade;
  }

  public boolean isShortSelling() {
    return shortSelling;
  }

  public boolean isShort_sell_flag() {
    return short_sell_flag;
  }

  public boolean isVcm_flag() {
    return vcm_flag;
  }

  public void setAutoInvestment(boolean autoInvestment) {
    this.autoInvestment = autoInvestment;
  }

  public void setCas_flag(boolean cas_flag) {
    this.cas_flag = cas_flag;
  }

  public void setDailyMargin(boolean dailyMargin) {
    this.dailyMargin = dailyMargin;
  }

  public void setDailyMarginGearing(int dailyMarginGearing) {
    this.dailyMarginGearing = dailyMarginGearing;
  }

  public void setExchange(int exchange) {
    this.exchange = exchange;
  }

  public void setFractionalTrade(boolean fractionalTrade) {
    this.fractionalTrade = fractionalTrade;
  }

  public void setGreyMarket(int greyMarket) {
    this.greyMarket = greyMarket;
  }

  public void setGreyStyle(int greyStyle) {
    this.greyStyle = greyStyle;
  }

  public void setGreyTradingMarkets(int greyTradingMarkets) {
    this.greyTradingMarkets = greyTradingMarkets;
  }

  public void setGrey_flag(int grey_flag) {
    this.grey_flag = grey_flag;
  }

  public void setInfo(BaseInfo info) {
    this.info = info;
  }

  public void setList_status(int list_status) {
    this.list_status = list_status;
  }

  public void setListedSector(int listedSector) {
    this.listedSector = listedSector;
  }

  public void setMargin(int margin) {
    this.margin = margin;
  }

  public void setMarginRatio(double marginRatio) {
    this.marginRatio = marginRatio;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOtcAdrTradingType(int otcAdrTradingType) {
    this.otcAdrTradingType = otcAdrTradingType;
  }

  public void setPinyin(String pinyin) {
    this.pinyin = pinyin;
  }

  public void setScm_type(int scm_type) {
    this.scm_type = scm_type;
  }

  public void setShortFeeRate(double shortFeeRate) {
    this.shortFeeRate = shortFeeRate;
  }

  public void setShortMaxAvailable(long shortMaxAvailable) {
    this.shortMaxAvailable = shortMaxAvailable;
  }

  public void setShortRate(double shortRate) {
    this.shortRate = shortRate;
  }

  public void setShortSelling(boolean shortSelling) {
    this.shortSelling = shortSelling;
  }

  public void setShort_sell_flag(boolean short_sell_flag) {
    this.short_sell_flag = short_sell_flag;
  }

  public void setStc(int stc) {
    this.stc = stc;
  }

  public void setStockFlag(int aStockFlag) {
    this.aStockFlag = aStockFlag;
  }

  public void setSupportGreyMarkets(int supportGreyMarkets) {
    this.supportGreyMarkets = supportGreyMarkets;
  }

  public void setType1(int type1) {
    this.type1 = type1;
  }

  public void setType2(int type2) {
    this.type2 = type2;
  }

  public void setType3(int type3) {
    this.type3 = type3;
  }

  public void setTypeTip(int typeTip) {
    this.typeTip = typeTip;
  }

  public void setVcm_flag(boolean vcm_flag) {
    this.vcm_flag = vcm_flag;
  }

  /**
   * Only the names, type codes, exchange and info appear; scm_type is labelled connect_type in the
   * output, and the flags, margin and grey values are left out.
   */
  @Override
  public String toString () {
    return "SecuInfo{" +
            "name='" + name + '\'' +
            ", pinyin='" + pinyin + '\'' +
            ", type1=" + type1 +
            ", type2=" + type2 +
            ", type3=" + type3 +
            ", typeTip=" + typeTip +
            ", connect_type=" + scm_type +
            ", exchange=" + exchange +
            ", info=" + info +
            '}';
  }

  /**
   * 0 means the parcelled data holds no file descriptors.
   */
  @Override
  public int describeContents () {
    return 0;
  }

  /**
   * Writes 24 values in a fixed order that the Parcel constructor mirrors. Adding or moving a
   * field means changing both places together, or every later read shifts onto the wrong value.
   * Booleans go out as 1 or 0 ints.
   */
  @Override
  public void writeToParcel (Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeString(pinyin);
    dest.writeInt(type1);
    dest.writeInt(type2);
    dest.writeInt(type3);
    dest.writeInt(typeTip);
    dest.writeInt(scm_type);
    dest.writeInt(exchange);
    dest.writeInt(cas_flag ? 1 : 0);
    dest.writeInt(vcm_flag ? 1 : 0);
    dest.writeInt(short_sell_flag ? 1 : 0);
    dest.writeInt(grey_flag);
    dest.writeInt(greyMarket);
    dest.writeInt(supportGreyMarkets);
    dest.writeInt(stc);
    dest.writeInt(listedSector);
    dest.writeInt(list_status);
    dest.writeInt(margin);
    dest.writeDouble(marginRatio);
    dest.writeInt(otcAdrTradingType);
    dest.writeInt(dailyMargin ? 1 : 0);
    dest.writeInt(dailyMarginGearing);
    dest.writeInt(aStockFlag);
    // flags is passed through so the nested object sees the same write options.
    dest.writeParcelable(info, flags);
  }


  /**
   * Reads back in writeToParcel's order; any mismatch would shift every later field onto the wrong
   * bytes.
   */
  protected SecuInfo(Parcel in) {
    name = in.readString();
    pinyin = in.readString();
    type1 = in.readInt();
    type2 = in.readInt();
    type3 = in.readInt();
    typeTip = in.readInt();
    scm_type = in.readInt();
    exchange = in.readInt();
    // Only an exact 1 reads as true; any other int, such as 2, becomes false.
    cas_flag = in.readInt() == 1;
    vcm_flag = in.readInt() == 1;
    short_sell_flag = in.readInt() == 1;
    grey_flag = in.readInt();
    greyMarket = in.readInt();
    supportGreyMarkets = in.readInt();
    stc = in.readInt();
    listedSector = in.readInt();
    list_status = in.readInt();
    margin = in.readInt();
    marginRatio = in.readDouble();
    otcAdrTradingType = in.readInt();
    dailyMargin = in.readInt() == 1;
    dailyMarginGearing = in.readInt();
    aStockFlag = in.readInt();
    // BaseInfo's class loader is used to find the concrete class recorded in the Parcel, so it
    // must be able to load that class.
    info = in.readParcelable(BaseInfo.class.getClassLoader());
  }

  /**
   * Required by Parcelable: createFromParcel delegates to the protected Parcel constructor, and
   * newArray allocates an array of nulls of the given size.
   */
  public static final Parcelable.Creator<SecuInfo> CREATOR = new Parcelable.Creator<SecuInfo>() {
    @Override
    public SecuInfo createFromParcel (Parcel source) {
      return new SecuInfo(source);
    }

    @Override
    public SecuInfo[] newArray (int size) {
      return new SecuInfo[size];
    }
  };
}
