/*
 * Holds the warrant-specific fields of a security's info on top of BaseInfo, exposed through plain
 * getters and setters, and moves them between Android components as a Parcelable. writeToParcel
 * lets the superclass write its part first and then appends this class's values. The Parcel
 * constructor reads the superclass part and then the same values in the same order, so the two
 * methods must be edited together. The related stock travels only as its id string and is rebuilt
 * on read through Stock.newStock.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yx.quote.domainmodel.model.Stock;

public class WarrantInfo extends BaseInfo {

    protected double conversion_ratio; // 转股比例
    protected double strike_price; // 行权价
    protected long maturity_date; // 到期日
    protected long last_trading_date; // 最后交易日
    protected int call_put_flag; // 认购认沽
    protected long outstanding_qty; // 流通量
    protected double outstanding_pct; // 街货比
    protected long issue_shares; // 总发行量
    protected double strike_upper; // 行权价上限
    protected double strike_lower; // 行权价下限
    /**
     * Only the id of this Stock survives parceling, so the unparceled copy holds a fresh Stock
     * made from that id rather than this instance.
     */
    protected Stock relative_stock; // 正股
    protected double call_price; // 回收价

    public WarrantInfo() {

    }

    public double getCall_price() {
        return call_price;
    }

    public int getCall_put_flag() {
        return call_put_flag;
    }

    public double getConversion_ratio() {
        return conversion_ratio;
    }

    public long getIssue_shares() {
        return issue_shares;
    }

    public long getLast_trading_date() {
        return last_trading_date;
    }

    public long getMaturity_date() {
        return maturity_date;
    }

    public double getOutstanding_pct() {
        return outstanding_pct;
    }

    public long getOutstanding_qty() {
        return outstanding_qty;
    }

    public Stock getRelative_stock() {
        return relative_stock;
    }

    public double getStrike_lower() {
        return strike_lower;
    }

    public double getStrike_price() {
        return strike_price;
    }

    public double getStrike_upper() {
        return strike_upper;
    }

    public void setCall_price(double call_price) {
        this.call_price = call_price;
    }

    public void setCall_put_flag(int call_put_flag) {
        this.call_put_flag = call_put_flag;
    }

    public void setConversion_ratio(double conversion_ratio) {
        this.conversion_ratio = conversion_ratio;
    }

    public void setIssue_shares(long issue_shares) {
        this.issue_shares = issue_shares;
    }

    public void setLast_trading_date(long last_trading_date) {
        this.last_trading_date = last_trading_date;
    }

    public void setMaturity_date(long maturity_date) {
        this.maturity_date = maturity_date;
    }

    public void setOutstanding_pct(double outstanding_pct) {
        this.outstanding_pct = outstanding_pct;
    }

    public void setOutstanding_qty(long outstanding_qty) {
        this.outstanding_qty = outstanding_qty;
    }

    public void setRelative_stock(Stock relative_stock) {
        this.relative_stock = relative_stock;
    }

    public void setStrike_lower(double strike_lower) {
        this.strike_lower = strike_lower;
    }

    public void setStrike_price(double strike_price) {
        this.strike_price = strike_price;
    }

    public void setStrike_upper(double strike_upper) {
        this.strike_upper = strike_upper;
    }

    // 解析与写入

    @Override
    public int describeContents() {
        // Zero tells Android that none of the written values are special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must come first because the Parcel constructor calls super(in)
        // before reading its own values, and Parcel values are read back strictly by position.
        super.writeToParcel(dest, flags);
        dest.writeDouble(conversion_ratio);
        dest.writeDouble(strike_price);
        dest.writeLong(maturity_date);
        dest.writeLong(last_trading_date);
        dest.writeInt(call_put_flag);
        dest.writeLong(outstanding_qty);
        dest.writeDouble(outstanding_pct);
        dest.writeDouble(call_price);
        // A missing related stock is written as a null string, so its slot still exists in the
        // stream.
        String stock_id = relative_stock != null ? relative_stock.getId() : null;
        dest.writeString(stock_id);
    }

    protected WarrantInfo(Parcel in) {
        super(in);
        conversion_ratio = in.readDouble();
        strike_price = in.readDouble();
        maturity_date = in.readLong();
        last_trading_date = in.readLong();
        call_put_flag = in.readInt();
        outstanding_qty = in.readLong();
        outstanding_pct = in.readDouble();
        call_price = in.readDouble();
        String stock_id = in.readString();
        // TextUtils.isEmpty treats both null and "" as empty, so either one leaves relative_stock
        // null instead of building a Stock from a blank id.
        if (!TextUtils.isEmpty(stock_id)) {
            relative_stock = Stock.newStock(stock_id);
        }
    }

    /**
     * This is Android's required factory: the system calls createFromParcel to rebuild an instance
     * and newArray to size typed arrays.
     */
    public static final Parcelable.Creator<WarrantInfo> CREATOR = new Parcelable.Creator<WarrantInfo>() {
        @Override
        public WarrantInfo createFromParcel(Parcel in) {
            return new WarrantInfo(in);
        }

        @Override
        public WarrantInfo[] newArray(int size) {
            return new WarrantInfo[size];
        }
    };
}
