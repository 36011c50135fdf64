/*
 * Option info layered on the base fields: multiplier, contractSize, strikePrice, expDate,
 * remainingTime, call_put_flag, exerciseStyle, aheadClosedTimeSec, maturityPeriodType and
 * relative_stock. The primitive fields are parcelled in a fixed order after the base ints. The
 * linked relative_stock is reduced to its id string, written last and rebuilt from that id on the
 * way back. After unparcelling, the option holds a Stock made by Stock.newStock from the id, not
 * the original object.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;
import android.text.TextUtils;

import com.yx.quote.domainmodel.model.Stock;

/**
 * 期权信息
 */
@SuppressWarnings("WeakerAccess")
public class OptionInfo extends BaseInfo {

    protected int multiplier;      //合约乘数
    protected int contractSize;    //合约单位
    protected double strikePrice;  //行权价
    protected long expDate;        //到期日期时间戳
    protected int remainingTime;   //剩余交易天数
    protected int call_put_flag;   //看涨1  看跌-1
    protected Stock relative_stock;//所属正股
    protected int exerciseStyle;       // 行权方式
    protected long aheadClosedTimeSec;
    protected int maturityPeriodType;

    public OptionInfo() {

    }

    public long getAheadClosedTimeSec() {
        return aheadClosedTimeSec;
    }

    public int getCall_put_flag() {
        return call_put_flag;
    }

    public int getContractSize() {
        return contractSize;
    }

    public int getExerciseStyle() {
        return exerciseStyle;
    }

    public long getExpDate() {
        return expDate;
    }

    public int getMaturityPeriodType() {
        return maturityPeriodType;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public Stock getRelative_stock() {
        return relative_stock;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public double getStrikePrice() {
        return strikePrice;
    }

    public void setAheadClosedTimeSec(long aheadClosedTimeSec) {
        this.aheadClosedTimeSec = aheadClosedTimeSec;
    }

    public void setCall_put_flag(int call_put_flag) {
        this.call_put_flag = call_put_flag;
    }

    public void setContractSize(int contractSize) {
        this.contractSize = contractSize;
    }

    public void setExerciseStyle(int exerciseStyle) {
        this.exerciseStyle = exerciseStyle;
    }

    public void setExpDate(long expDate) {
        this.expDate = expDate;
    }

    public void setMaturityPeriodType(int maturityPeriodType) {
        this.maturityPeriodType = maturityPeriodType;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setRelative_stock(Stock relative_stock) {
        this.relative_stock = relative_stock;
    }

    public void setRemainingTime(int remainingTime) {
        this.remainingTime = remainingTime;
    }

    public void setStrikePrice(double strikePrice) {
        this.strikePrice = strikePrice;
    }

    // region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // relative_stock is written last even though it is declared earlier, so follow this
        // method's order, not the field list. The Parcel constructor must mirror this order
        // exactly.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.multiplier);
        dest.writeInt(this.contractSize);
        dest.writeDouble(this.strikePrice);
        dest.writeLong(this.expDate);
        dest.writeInt(this.remainingTime);
        dest.writeInt(this.call_put_flag);
        dest.writeInt(this.exerciseStyle);
        dest.writeLong(this.aheadClosedTimeSec);
        dest.writeInt(this.maturityPeriodType);
        // A null relative_stock is written as a null string; otherwise only the id from getId is
        // written.
        dest.writeString(this.relative_stock == null ? null : this.relative_stock.getId());
    }

    protected OptionInfo(Parcel in) {
        super(in);
        this.multiplier = in.readInt();
        this.contractSize = in.readInt();
        this.strikePrice = in.readDouble();
        this.expDate = in.readLong();
        this.remainingTime = in.readInt();
        this.call_put_flag = in.readInt();
        this.exerciseStyle = in.readInt();
        this.aheadClosedTimeSec = in.readLong();
        this.maturityPeriodType = in.readInt();
        // Read last, matching its write position after maturityPeriodType.
        String relativeStockId = in.readString();
        // A null or empty id leaves relative_stock null. For example, a Stock whose getId returned
        // an empty string comes back as no stock at all.
        if (!TextUtils.isEmpty(relativeStockId)) {
            this.relative_stock = Stock.newStock(relativeStockId);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Has its own CREATOR so Android rebuilds an OptionInfo from the parcel.
     */
    public static final Creator<OptionInfo> CREATOR = new Creator<OptionInfo>() {
        @Override
        public OptionInfo createFromParcel(Parcel source) {
            return new OptionInfo(source);
        }

        @Override
        public OptionInfo[] newArray(int size) {
            return new OptionInfo[size];
        }
    };
    // endregion

}
