/*
 * Equity info that keeps linked stocks, the credit flag, share counts, earnings and asset figures,
 * dividends and IPO data on top of the base fields, plus listing checks built on the IPO fields.
 * isListed combines ipo_list_date, ipo_first_date_close_price and isNewIpoInToday, and
 * isNewIpoInToday hands the date test to DomainModelUtil. Parcelling writes the base ints, then
 * the ah_stock and adrh_stock ids, then the primitive fields, and the industry_sector id last. The
 * Parcel constructor reads them in that order and rebuilds each of those linked stocks from its id
 * through Stock.newStock.
 */
package com.yx.quote.domainmodel.model.secu.info;

import android.os.Parcel;
import android.text.TextUtils;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.util.DomainModelUtil;

/**
 * 正股
 */
@SuppressWarnings("WeakerAccess")
public class StockInfo extends BaseInfo {

    protected Stock ah_stock;            // A股配套H股
    protected Stock adrh_stock;          // 中概股ADR配套H股
    protected Stock relate_stock;
    protected boolean credit = false;    // 融资融券标识
    /**
     * Longs, so share counts above the int range fit; they are parcelled with writeLong.
     */
    protected long issued_share;         // 总股本   --市盈
    protected long float_share;          // 流通股本 --市盈
    protected double eps;                // 公司年报每股收益 --市盈
    protected double eps_ttm;            // 公司滚动12个月年每股收益 --市盈
    protected double bvps;               // 公司最新每股净资产   --市净
    protected int rpt;                   // 公司年报类型
    protected double dividend;           // 公司每股股息
    protected double net_asset;          // 公司净资产
    protected double net_income_lastyear;// 公司上年净利润
    protected double net_income_ltm;     // 公司滚动12个月净利润
    protected double total_dividend;     // 公司总股息
    /**
     * isListed treats a value of 0 as no IPO date, and isNewIpoInToday only consults
     * DomainModelUtil when the value is above 0.
     */
    protected long ipo_list_date;        // 新股上市时间
    protected double ipo_issue_price;    // 新股发行价
    protected double ipo_first_date_close_price;  // 新股首日收盘
    protected Stock industry_sector;     // 所属行业

    public StockInfo() {

    }

    public Stock getAdrh_stock() {
        return adrh_stock;
    }

    public Stock getAh_stock() {
        return ah_stock;
    }

    public double getBvps() {
        return bvps;
    }

    public double getDividend() {
        return dividend;
    }

    public double getEps() {
        return eps;
    }

    public double getEps_ttm() {
        return eps_ttm;
    }

    public long getFloat_share() {
        return float_share;
    }

    public Stock getIndustry_sector() {
        return industry_sector;
    }

    public double getIpo_first_date_close_price() {
        return ipo_first_date_close_price;
    }

    public double getIpo_issue_price() {
        return ipo_issue_price;
    }

    public long getIpo_list_date() {
        return ipo_list_date;
    }

    public long getIssued_share() {
        return issued_share;
    }

    public double getNet_asset() {
        return net_asset;
    }

    public double getNet_income_lastyear() {
        return net_income_lastyear;
    }

    public double getNet_income_ltm() {
        return net_income_ltm;
    }

    public Stock getRelate_stock() {
        return relate_stock;
    }

    public int getRpt() {
        return rpt;
    }

    public double getTotal_dividend() {
        return total_dividend;
    }

    public boolean isCredit() {
        return credit;
    }

    /**
     * Returns true in three cases, checked in this order: no IPO date (ipo_list_date is 0),
     * isNewIpoInToday reports today, or a first-day close above 0. For example, a nonzero
     * ipo_list_date that isQuoteTimeToday does not report as today, with
     * ipo_first_date_close_price still 0, gives false. Once a positive first-day close is set, the
     * result is true whatever the date. A negative ipo_list_date fails the first test and makes
     * isNewIpoInToday false, so the result then depends on the close price alone.
     */
    public boolean isListed(){
       return ipo_list_date == 0 || isNewIpoInToday() || ipo_first_date_close_price > 0;
    }
    /**
     * 新股是不是今天IPO上市
     * @return true-是
     */
    public boolean isNewIpoInToday(){
        // Zero or negative timestamps return false without calling
        // DomainModelUtil.isQuoteTimeToday.
        if(ipo_list_date > 0){
            return DomainModelUtil.isQuoteTimeToday(ipo_list_date);
        }
        return false;
    }

    public void setAdrh_stock(Stock adrh_stock) {
        this.adrh_stock = adrh_stock;
    }

    public void setAh_stock(Stock ah_stock) {
        this.ah_stock = ah_stock;
    }

    public void setBvps(double bvps) {
        this.bvps = bvps;
    }

    public void setCredit(boolean credit) {
        this.credit = credit;
    }

    public void setDividend(double dividend) {
        this.dividend = dividend;
    }

    public void setEps(double eps) {
        this.eps = eps;
    }

    public void setEps_ttm(double eps_ttm) {
        this.eps_ttm = eps_ttm;
    }

    public void setFloat_share(long float_share) {
        this.float_share = float_share;
    }

    public void setIndustry_sector(Stock industry_sector) {
        this.industry_sector = industry_sector;
    }

    public void setIpo_first_date_close_price(double ipo_first_date_close_price) {
        this.ipo_first_date_close_price = ipo_first_date_close_price;
    }

    public void setIpo_issue_price(double ipo_issue_price) {
        this.ipo_issue_price = ipo_issue_price;
    }

    public void setIpo_list_date(long ipo_list_date) {
        this.ipo_list_date = ipo_list_date;
    }

    public void setIssued_share(long issued_share) {
        this.issued_share = issued_share;
    }

    public void setNet_asset(double net_asset) {
        this.net_asset = net_asset;
    }

    public void setNet_income_lastyear(double net_income_lastyear) {
        this.net_income_lastyear = net_income_lastyear;
    }

    public void setNet_income_ltm(double net_income_ltm) {
        this.net_income_ltm = net_income_ltm;
    }

    public void setRelate_stock(Stock relate_stock) {
        this.relate_stock = relate_stock;
    }

    public void setRpt(int rpt) {
        this.rpt = rpt;
    }

    public void setTotal_dividend(double total_dividend) {
        this.total_dividend = total_dividend;
    }

    //region Parcelable
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Linked stocks are reduced to their ids, and null is written when the field is null. The
        // constructor reads these ids back at this same position.
        dest.writeString(this.ah_stock == null ? null : this.ah_stock.getId());
        dest.writeString(this.adrh_stock == null ? null : this.adrh_stock.getId());
        // Credit is written as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.credit ? (byte) 1 : (byte) 0);
        dest.writeLong(this.issued_share);
        dest.writeLong(this.float_share);
        dest.writeDouble(this.eps);
        dest.writeDouble(this.eps_ttm);
        dest.writeDouble(this.bvps);
        dest.writeInt(this.rpt);
        dest.writeDouble(this.dividend);
        dest.writeDouble(this.net_asset);
        dest.writeDouble(this.net_income_lastyear);
        dest.writeDouble(this.net_income_ltm);
        dest.writeDouble(this.total_dividend);
        dest.writeLong(this.ipo_list_date);
        dest.writeDouble(this.ipo_issue_price);
        dest.writeDouble(this.ipo_first_date_close_price);
        // industry_sector is written last, so its id is the final string the constructor reads.
        dest.writeString(this.industry_sector == null ? null : this.industry_sector.getId());
    }

    /**
     * super(in) must run first to read the three base ints. After that the reads follow
     * writeToParcel exactly: two ids, one byte, two longs, three doubles, an int, five doubles, a
     * long, two doubles, then one id.
     */
    protected StockInfo(Parcel in) {
        super(in);
        String ahId = in.readString();
        // A null or empty id leaves ah_stock null instead of creating a Stock. The same rule
        // applies to adrh_stock and industry_sector below.
        if (!TextUtils.isEmpty(ahId)) {
            this.ah_stock = Stock.newStock(ahId);
        }
        String adrhId = in.readString();
        if (!TextUtils.isEmpty(adrhId)) {
            this.adrh_stock = Stock.newStock(adrhId);
        }
        this.credit = in.readByte() != 0;
        this.issued_share = in.readLong();
        this.float_share = in.readLong();
        this.eps = in.readDouble();
        this.eps_ttm = in.readDouble();
        this.bvps = in.readDouble();
        this.rpt = in.readInt();
        this.dividend = in.readDouble();
        this.net_asset = in.readDouble();
        this.net_income_lastyear = in.readDouble();
        this.net_income_ltm = in.readDouble();
        this.total_dividend = in.readDouble();
        this.ipo_list_date = in.readLong();
        this.ipo_issue_price = in.readDouble();
        this.ipo_first_date_close_price = in.readDouble();
        String industry_sector = in.readString();
        if (!TextUtils.isEmpty(industry_sector)) {
            this.industry_sector = Stock.newStock(industry_sector);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * StockInfo has its own CREATOR so unparcelling produces this subclass.
     */
    public static final Creator<StockInfo> CREATOR = new Creator<StockInfo>() {
        @Override
        public StockInfo createFromParcel(Parcel source) {
            return new StockInfo(source);
        }

        @Override
        public StockInfo[] newArray(int size) {
            return new StockInfo[size];
        }
    };
    //endregion
}
