/*
 * Models a quoted security as a market and code pair, inherited from SecuID, plus a SecuInfo
 * object that carries its name, numeric type codes, bit flags and a typed detail info. Public
 * creation goes through the static newStock factories, which delegate to StockCache, and parcel
 * decoding also hands each rebuilt object to StockCache.newStock, so the cache sees both creation
 * paths. Almost every getter and setter forwards to the shared secuInfo field. The classification
 * predicates combine the market string with type1, type2 and type3 codes and with the bits in
 * scm_type, stockFlag, hkSecuFlag and supportGreyMarkets. Parcel writing and reading follow the
 * same order: SecuID fields first, then secuInfo.
 */
package com.yx.quote.domainmodel.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.domainmodel.model.secu.SecuInfo;
import com.yx.quote.domainmodel.model.secu.info.BaseInfo;
import com.yx.quote.domainmodel.model.secu.info.BondInfo;
import com.yx.quote.domainmodel.model.secu.info.CryptosInfo;
import com.yx.quote.domainmodel.model.secu.info.FundInfo;
import com.yx.quote.domainmodel.model.secu.info.IndexInfo;
import com.yx.quote.domainmodel.model.secu.info.OptionInfo;
import com.yx.quote.domainmodel.model.secu.info.SectorInfo;
import com.yx.quote.domainmodel.model.secu.info.StockInfo;
import com.yx.quote.domainmodel.model.secu.info.WarrantInfo;
import com.yx.quote.network.util.ConfigManager;

import io.reactivex.rxjava3.annotations.NonNull;

public class Stock extends SecuID {

    /**
     * Derives the market from the code alone, and the rule for that lives entirely in StockCache.
     */
    public static String getMarket(String code) {
        return StockCache.getMarket(code);
    }

    /**
     * 创建一个 Stock 对象
     *
     * @param code 代码
     * @return stock
     */
    public static Stock newStock(String code) {
        // The cache decides which market a bare code belongs to and which instance is returned.
        return StockCache.newStock(code);
    }

    public static Stock newStock(String market, String code) {
        // A null code becomes "" before it reaches the cache, so this overload never passes a null
        // code on; the market is passed unchanged.
        return StockCache.newStock(market, code == null ? "" : code);
    }

    public static Stock newStock(String market, String code, String name) {
        // Unlike the two-argument overload, the code is passed without a null guard, and the name
        // goes straight to the cache.
        return StockCache.newStock(market, code, name);
    }

    /**
     * Kept protected so that callers outside the package or subclasses must use the newStock
     * factories.
     */
    protected Stock(String m, String c) {
        super(m, c);
    }

    /**
     * Copies market and code through the super constructor, then copies selected SecuInfo
     * attributes with copyStock into this object's own freshly created secuInfo.
     */
    protected Stock(Stock stock) {
        super(stock.market, stock.code);
        copyStock(stock);
    }


    /**
     * Market checks compare exact lowercase strings, so "US" or "Hk" do not match any of these
     * static helpers.
     */
    public static boolean isUSStock(String market) {
        return TextUtils.equals(market, "us");
    }

    public static boolean isHSStock(String market) {
        // Both Shenzhen "sz" and Shanghai "sh" count as HS.
        return TextUtils.equals(market, "sz") || TextUtils.equals(market, "sh");
    }

    public static boolean isHKStock(String market) {
        return TextUtils.equals(market, "hk");
    }

    public static boolean isSGStock(String market) {
        return TextUtils.equals(market, "sg");
    }

    /**
     * 创业板Gem
     *
     * @param market 市场
     * @param code   代码
     * @return true/false
     */
    public static boolean isGemStock(String market, String code) {
        // Needs market "sz" and a code starting "300". For example sz/300750 is true, while
        // sh/300750 or sz/000001 are false.
        return TextUtils.equals(market, "sz") && (code != null) && code.startsWith("300");
    }

    /**
     * 科创板Stm
     *
     * @param market 市场
     * @param code   代码
     * @return true/false
     */
    public static boolean isStmStock(String market, String code) {
        // Needs market "sh" and a code starting "688". A null code returns false instead of
        // throwing.
        return TextUtils.equals(market, "sh") && (code != null) && code.startsWith("688");
    }


    /**
     * 是否可以交易 股票
     */
    public boolean canTradeStock() {
        // True for any of the listed special kinds, or when type1 is 1 through 4 inclusive. For
        // example type1 4 (bond) is tradable, while type1 6 (index) or 9 (sector) is not unless a
        // special-kind check matches.
        return isCryptosCoin() || isInlineWarrant()
                || isHKWarrant() || isHKCbbc() || isHKSPAC()
                || isUSStockOpt() || (getType1() >= 1 && getType1() < 5);
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    /**
     * 内部维护了一个 SecuInfo 对象
     */
    protected SecuInfo secuInfo = new SecuInfo();

    /**
     * Copies exactly eleven attributes: exchange, name, pinyin, type1 to type3, typeTip, scm_type,
     * cas_flag, list_status and info. Market and code are untouched, and fields such as stockFlag,
     * margin and grey-market values keep whatever this instance already holds.
     */
    public void copyStock(Stock base) {
        setExchange(base.getExchange());
        setName(base.getName());
        setPinyin(base.getPinyin());
        setType1(base.getType1());
        setType2(base.getType2());
        setType3(base.getType3());
        setTypeTip(base.getTypeTip());
        setScm_type(base.getScm_type());
        setCas_flag(base.isCas_flag());
        setList_status(base.getList_status());
        setInfo(base.getInfo());
    }

    /**
     * Must read in the same order writeToParcel writes: SecuID data first, then the SecuInfo
     * parcelable.
     */
    private Stock(Parcel in) {
        super(in);
        secuInfo = in.readParcelable(SecuInfo.class.getClassLoader());
    }

    @NonNull
    public final String getAccessFlag() {
        // Returns "Access3" only when type1 is 1 (standard stock) and "Access1" for every other
        // type.
        return isStandStock() ? "Access3" : "Access1";
    }

    @NonNull
    public final String getPageId() {
        // Warrant checks run before the plate and index check, so a stock matching both gets the
        // warrants page. Every other stock, in any market, falls through to "HK-detailpage".
        if (isHKWarrant() || isInlineWarrant()) {
            return "HK-detailpage-warrants";
        }
        if (isPlate() || isIndexStock()) {
            return "HKindex-detailpage";
        }
        return "HK-detailpage";
    }


    /**
     * 是否支持沪港通功能
     */
    public boolean isSH_GGT() {
        // Tests scm_type bit 2 (value 4), and only for HK stocks. For example scm_type 12 sets
        // both this flag and the SZ one.
        int flag = CONNECT_TYPE_FLAG_SH_GGT;
        return isHKStock() && (getScm_type() & flag) > 0;
    }


    /**
     * 是否支持深港通功能
     */
    public boolean isSZ_GGT() {
        // Tests scm_type bit 3 (value 8), and only for HK stocks.
        int flag = Stock.CONNECT_TYPE_FLAG_SZ_GGT;
        return isHKStock() && (getScm_type() & flag) > 0;
    }

    /**
     * 是否支持港股CAS交易
     */
    public boolean isHK_CAS() {
        // Reads hkSecuFlag bit 1 (value 2) from the detail info. It is false for non-HK stocks or
        // when info is null; for example a flag of 6 makes both CAS and POS true.
        if (this.isHKStock() && getInfo() != null) {
            return (getInfo().getHkSecuFlag() & HK_SECU_FLAG_CAS) > 0;
        } else {
            return false;
        }
    }

    /**
     * 是否支持港股POS交易
     */
    public boolean isHK_POS() {
        // Reads hkSecuFlag bit 2 (value 4), with the same HK and non-null info preconditions as
        // isHK_CAS.
        if (this.isHKStock() && getInfo() != null) {
            return (getInfo().getHkSecuFlag() & HK_SECU_FLAG_POS) > 0;
        } else {
            return false;
        }
    }


    /**
     * 港股交易功能
     * 1 VCM
     * 2 CAS
     * 4 POS
     * 8 CCASS
     * 16 Dummy
     */

    //港股交易功能flag - VCM
    public static final int HK_SECU_FLAG_VCM = 1 << 0;
    //港股交易功能flag - CAS
    public static final int HK_SECU_FLAG_CAS = 1 << 1;
    //港股交易功能flag - POS
    public static final int HK_SECU_FLAG_POS = 1 << 2;
    //港股交易功能flag - CCASS
    public static final int HK_SECU_FLAG_CCASS = 1 << 3;
    //港股交易功能flag - Dummy
    public static final int HK_SECU_FLAG_DUMMY = 1 << 4;
    //港股交易功能flag - 以上皆无
    public static final int HK_SECU_FLAG_NONE = 0x0;

    //stock 交易类型flag - 沪股通
    public static final int CONNECT_TYPE_FLAG_GGT_SH = 1 << 0;
    //stock 交易类型flag - 深股通
    public static final int CONNECT_TYPE_FLAG_GGT_SZ = 1 << 1;
    //stock 交易类型flag - 沪港通
    public static final int CONNECT_TYPE_FLAG_SH_GGT = 1 << 2;
    //stock 交易类型flag - 深港通
    public static final int CONNECT_TYPE_FLAG_SZ_GGT = 1 << 3;


    /**
     * Returns the detail info cast to this subtype only when it is that subtype, otherwise null.
     * The getters below follow the same pattern for the other info kinds.
     */
    public final StockInfo getStockInfo() {
        if (secuInfo != null && secuInfo.getInfo() != null && (secuInfo.getInfo() instanceof StockInfo)) {
            return (StockInfo) secuInfo.getInfo();
        }
        return null;
    }

    public final IndexInfo getIndexInfo() {
        if (secuInfo != null && secuInfo.getInfo() != null && (secuInfo.getInfo() instanceof IndexInfo)) {
            return (IndexInfo) secuInfo.getInfo();
        }
        return null;
    }

    public final WarrantInfo getWarrantInfo() {
        if (secuInfo != null && secuInfo.getInfo() != null && secuInfo.getInfo() instanceof WarrantInfo) {
            return (WarrantInfo) secuInfo.getInfo();
        }
        return null;
    }

    public final OptionInfo getOptionInfo() {
        if (secuInfo != null && secuInfo.getInfo() != null && secuInfo.getInfo() instanceof OptionInfo) {
            return (OptionInfo) secuInfo.getInfo();
        }
        return null;
    }

    public final FundInfo getFundInfo() {
        if (secuInfo != null && secuInfo.getInfo() != null && secuInfo.getInfo() instanceof FundInfo) {
            return (FundInfo) secuInfo.getInfo();
        }
        return null;
    }

    public final CryptosInfo getCryptosInfo() {
        // No separate null check is needed here, since instanceof is false for a null info.
        if (secuInfo != null && (secuInfo.getInfo() instanceof CryptosInfo)) {
            return (CryptosInfo) secuInfo.getInfo();
        }
        return null;
    }

    public final BondInfo getBondInfo() {
        if (secuInfo != null && secuInfo.getInfo() != null && (secuInfo.getInfo() instanceof BondInfo)) {
            return (BondInfo) secuInfo.getInfo();
        }
        return null;
    }

    public final SectorInfo getSectorInfo() {
        if (secuInfo != null && secuInfo.getInfo() != null && (secuInfo.getInfo() instanceof SectorInfo)) {
            return (SectorInfo) secuInfo.getInfo();
        }
        return null;
    }

    //SecuInfo

    /**
     * 可以有多个status
     */
    private static final int A_FLAG_REGISTER = 1;
    /**
     * stockFlag bits: 1 register, 2 set means no profit, 4 vote difference, 8 protocol.
     * A_FLAG_SAME_RIGHT has the same value 4 as A_FLAG_VOTE_DIFF, and isSameRight is derived by
     * negating isVoteDifferent rather than from this constant.
     */
    private static final int A_FLAG_PROFIT = 2;//无盈利
    private static final int A_FLAG_VOTE_DIFF = 4;//表决权差异
    private static final int A_FLAG_SAME_RIGHT = 4;//表决权差异
    private static final int A_FLAG_PROTOCOL = 8;//协议标志

    public void setName(String name) {
        secuInfo.setName(name);
    }

    public String getName() {
        return secuInfo.getName();
    }

    public boolean isFXStock() {
        // Foreign exchange is recognised only by the exact market string "fx".
        return TextUtils.equals(market, "fx");
    }

    public boolean isUSWarrant() {
        // Requires both the US market and type3 50202.
        return isUSStock() && getType3() == 50202;
    }

    public boolean isStandStock() {
        // type1 codes used in this class: 1 standard stock, 2 fund, 4 bond, 6 index, 9 sector or
        // plate.
        return getType1() == 1;
    }

    public boolean isFundStock() {
        return getType1() == 2;
    }

    public boolean isOtcFundStock() {
        // && binds tighter than ||, so this is true for type1 2 with type2 202, or for market "of"
        // regardless of its type codes. For example market "of" with type1 1 returns true.
        return getType1() == 2 && getType2() == 202 || "of".equals(market);
    }

    public boolean isBond() {
        return getType1() == 4;
    }

    public boolean isIndexStock() {
        return getType1() == 6;
    }

    public boolean isSector() {
        return getType1() == 9;
    }

    /**
     * 是否是板块
     */
    public boolean isPlate() {
        // Same test as isSector: both return true exactly when type1 is 9.
        return getType1() == 9;
    }


    public boolean isHKCbbc() {
        // HK type3 codes: 50102 warrant, 50103 CBBC, 50105 SPAC. Each requires the "hk" market.
        return isHKStock() && this.getType3() == 50103;
    }

    public boolean isHKSPAC() {
        return isHKStock() && this.getType3() == 50105;
    }

    public boolean isHKWarrant() {
        return isHKStock() && this.getType3() == 50102;
    }

    @Deprecated
    public boolean isIpoPreList() {
        // A list_status of 5 marks the pre-listing state.
        return getList_status() == 5;
    }

    public boolean isDelay() {
        // Any HK stock without either HK connect bit counts as delayed, and non-HK stocks never
        // do. For example an HK stock with scm_type 4 is not delayed.
        return isHKStock() && !isSZ_GGT() && !isSH_GGT();
    }


    public boolean isHighAdr() {
        // type2 102 is a high ADR and 103 a low ADR; isAdr accepts either.
        return getType2() == 102;
    }

    public boolean isLowAdr() {
        return getType2() == 103;
    }

    public boolean isAdr() {
        return isLowAdr() || isHighAdr();
    }

    public boolean isHSStock() {
        return isSZStock() || isSHStock();
    }

    public boolean isUSStock() {
        // Instance forms apply the static market checks to this stock's own market.
        return isUSStock(market);
    }

    public boolean isHKStock() {
        return isHKStock(market);
    }

    public boolean isSGStock() {
        return isSGStock(market);
    }

    public boolean isUSStockOpt() {
        // Unlike the other market checks, this one ignores case, so "USOPTION" also matches.
        return "usoption".equalsIgnoreCase(market);
    }

    public boolean isUSIndexOpt() {
        if (isUSStockOpt()) {
            // An index option is a US stock option whose option info names a related stock that is
            // itself an index. A missing option info or related stock gives false.
            if (getOptionInfo() != null && getOptionInfo().getRelative_stock() != null) {
                return getOptionInfo().getRelative_stock().isIndexStock();
            }
        }
        return false;
    }

    public boolean isSZStock() {
        return TextUtils.equals(market, "sz");
    }

    public boolean isGemStock() {
        // Matches either by the sz/"300" code rule or by listedSector 3 on sz or sh. For example
        // an sh stock with listedSector 3 counts even without the prefix.
        return isGemStock(market, code) || (isHSStock() && getListedSector() == 3);

    }

    public boolean isStmStock() {
        // Matches either by the sh/"688" code rule or by listedSector 12 on sz or sh.
        return isStmStock(market, code) || (isHSStock() && getListedSector() == 12);
    }

    public boolean isSHStock() {
        return TextUtils.equals(market, "sh");
    }

    public boolean isAShareStock() {
        // All three must hold: an sh or sz market, type1 1, and type3 10101.
        return (isSHStock() || isSZStock()) && getType1() == 1 && getType3() == 10101;
    }

    public boolean isProtocol() {
        // Tests stockFlag bit value 8, the same value as A_FLAG_PROTOCOL.
        return (secuInfo.getStockFlag() & 8) == 8;
    }

    public boolean isInfoNoNull() {
        // Checks only that the SecuInfo holder exists, not whether its detail info is set.
        return secuInfo != null;
    }

    public BaseInfo getInfo() {
        // May return null when no detail info has been set; the typed getters above guard against
        // that.
        return secuInfo.getInfo();
    }

    public void setInfo(BaseInfo info) {
        secuInfo.setInfo(info);
    }

    public String getPinyin() {
        return secuInfo.getPinyin();
    }

    public void setPinyin(String pinyin) {
        secuInfo.setPinyin(pinyin);
    }

    public int getType1() {
        return secuInfo.getType1();
    }

    public void setType1(int type1) {
        secuInfo.setType1(type1);
    }

    public int getType2() {
        return secuInfo.getType2();
    }

    public void setType2(int type2) {
        secuInfo.setType2(type2);
    }

    public int getType3() {
        return secuInfo.getType3();
    }

    public void setType3(int type3) {
        secuInfo.setType3(type3);
    }

    public int getTypeTip() {
        return secuInfo.getTypeTip();
    }

    public void setTypeTip(int typeTip) {
        secuInfo.setTypeTip(typeTip);
    }

    public int getScm_type() {
        return secuInfo.getScm_type();
    }

    public void setScm_type(int scmType) {
        secuInfo.setScm_type(scmType);
    }

    public int getExchange() {
        return secuInfo.getExchange();
    }

    public boolean isCas_flag() {
        return secuInfo.isCas_flag();
    }

    public void setCas_flag(boolean cas_flag) {
        secuInfo.setCas_flag(cas_flag);
    }

    public boolean isShort_sell_flag() {
        return secuInfo.isShort_sell_flag();
    }

    public void setShort_sell_flag(boolean b) {
        secuInfo.setShort_sell_flag(b);
    }

    public int getGrey_flag() {
        return secuInfo.getGrey_flag();
    }

    public void setGrey_flag(int grey_flag) {
        secuInfo.setGrey_flag(grey_flag);
    }

    public boolean isGrey_flag() {
        // Any nonzero grey_flag counts as true.
        return secuInfo.getGrey_flag() != 0;
    }

    public void setExchange(int exchange) {
        secuInfo.setExchange(exchange);
    }

    public int getStc() {
        return secuInfo.getStc();
    }

    public void setStc(int stc) {
        secuInfo.setStc(stc);
    }

    /**
     * 每日提供动态杠杆倍数
     */
    public boolean isDailyMargin() {
        return secuInfo.isDailyMargin();
    }

    public void setDailyMargin(boolean dailyMargin) {
        secuInfo.setDailyMargin(dailyMargin);
    }

    public int getList_status() {
        return secuInfo.getList_status();
    }

    public void setList_status(int list_status) {
        secuInfo.setList_status(list_status);
    }

    public boolean isVcm_flag() {
        return secuInfo.isVcm_flag();
    }

    public void setVcm_flag(boolean vcm_flag) {
        secuInfo.setVcm_flag(vcm_flag);
    }

    public int getGreyStyle() {
        return secuInfo.getGreyStyle();
    }

    public void setGreyStyle(int greyStyle) {
        secuInfo.setGreyStyle(greyStyle);
    }

    public int getGreyTradingMarkets() {
        return secuInfo.getGreyTradingMarkets();
    }

    public void setGreyTradingMarkets(int greyTradingMarkets) {
        secuInfo.setGreyTradingMarkets(greyTradingMarkets);
    }

    public int getGreyMarket() {
        return secuInfo.getGreyMarket();
    }

    public void setGreyMarket(int greyMarket) {
        secuInfo.setGreyMarket(greyMarket);
    }

    public int getListedSector() {
        return secuInfo.getListedSector();
    }

    public void setListedSector(int listedSector) {
        secuInfo.setListedSector(listedSector);
    }

    public void setStockFlag(int stockFlag) {
        secuInfo.setStockFlag(stockFlag);
    }

    /**
     * 惠理,福途暗盘交易信息
     */
    public int getSupportGreyMarkets() {
        return secuInfo.getSupportGreyMarkets();
    }

    public void setSupportGreyMarkets(int supportGreyMarkets) {
        secuInfo.setSupportGreyMarkets(supportGreyMarkets);
    }


    public boolean isRegisterSystem() {
        // Tests stockFlag bit value 1.
        return (secuInfo.getStockFlag() & A_FLAG_REGISTER) == A_FLAG_REGISTER;
    }

    public boolean isProfit() {
        // Inverted test: true when bit 2 is clear. For example stockFlag 3 gives registered but
        // not profitable, while stockFlag 1 gives profitable.
        return (secuInfo.getStockFlag() & A_FLAG_PROFIT) != A_FLAG_PROFIT;
    }

    public boolean isVoteDifferent() {
        // Tests stockFlag bit value 4.
        return (secuInfo.getStockFlag() & A_FLAG_VOTE_DIFF) == A_FLAG_VOTE_DIFF;
    }

    public boolean isSameRight() {
        return !isVoteDifferent();
    }

    public boolean isGGT_SZ() {
        int targetValue = Stock.CONNECT_TYPE_FLAG_GGT_SZ;
        // For A-share markets the low scm_type bits are read: bit 1 (value 2) on sz here, and bit
        // 0 (value 1) on sh below. HK stocks use bits 2 and 3 instead, so the same bits mean
        // different things by market.
        return isSZStock() && (getScm_type() & targetValue) > 0;
    }

    public boolean isGGT_SH() {
        if (!isSHStock()) {
            return false;
        }
        int targetValue = CONNECT_TYPE_FLAG_GGT_SH;
        return (getScm_type() & targetValue) > 0;
    }


    public boolean isCryptosCoin() {
        // Recognised only by these three exact market strings.
        return TextUtils.equals(market, "cryptoosl")
                || TextUtils.equals(market, "cryptobn")
                || TextUtils.equals(market, "cryptohash");
    }

    public boolean isInlineWarrant() {
        // Unlike the HK warrant checks, this one does not check the market, so any market with
        // type3 50104 qualifies.
        return getType3() == 50104;
    }

    /**
     * 是否自动投资
     */
    public void setAutoInvestment(boolean flag) {
        secuInfo.setAutoInvestment(flag);
    }

    public boolean isAutoInvestment() {
        return secuInfo.isAutoInvestment();
    }

    /**
     * 是否支持碎股交易
     */
    public void setFractionalTrade(boolean flag) {
        secuInfo.setFractionalTrade(flag);
    }

    public boolean isFractionalTrade() {
        return secuInfo.isFractionalTrade();
    }

    public boolean isSupportFutuGrey() {
        // Needs supportGreyMarkets bit 1 (value 2) and the FuTu switch from the ConfigManager
        // singleton, which is read on every call.
        return (getSupportGreyMarkets() & 0x2) == 0x2 && ConfigManager.getsInstance().getConfig().isSupportFuTu();
    }

    public boolean isSupportPmpGrey() {
        // Needs supportGreyMarkets bit 0 (value 1) and the HuiLi switch in the shared config.
        return (getSupportGreyMarkets() & 0x1) == 0x1 && ConfigManager.getsInstance().getConfig().isSupportHuiLi();
    }

    public boolean isSupportAllGrey() {
        // True only when both grey venues are supported, for example supportGreyMarkets 3 with
        // both config switches on.
        return isSupportFutuGrey() && isSupportPmpGrey();
    }


    /**
     * 是否可进行交易
     */
    public boolean canOtcAdrTrade() {
        // Any nonzero trading type counts as tradable.
        return secuInfo.getOtcAdrTradingType() != 0;
    }


    public int getOtcAdrTradingType() {
        return secuInfo.getOtcAdrTradingType();
    }

    /**
     * otc ADR交易类型
     */
    public void setOtcAdrTradingType(int type) {
        secuInfo.setOtcAdrTradingType(type);
    }

    /**
     * 日内交易的杠杆倍数
     */
    public void setDailyMarginGearing(int dailyMarginGearing) {
        secuInfo.setDailyMarginGearing(dailyMarginGearing);
    }

    public int getDailyMarginGearing() {
        return secuInfo.getDailyMarginGearing();
    }


    /**
     * 是否支持融资融券
     */
    public void setMargin(int margin) {
        secuInfo.setMargin(margin);
    }

    public int getMargin() {
        return secuInfo.getMargin();
    }

    public boolean isSupportMargin() {
        // Only a margin value of exactly 1 counts, so values such as 2 return false.
        return secuInfo.getMargin() == 1;
    }

    /**
     * 融资比例
     */
    public void setMarginRatio(double marginRatio) {
        secuInfo.setMarginRatio(marginRatio);
    }

    public double getMarginRatio() {
        return secuInfo.getMarginRatio();
    }

    /**
     * 费率
     */
    public void setShortFeeRate(double rate) {
        secuInfo.setShortFeeRate(rate);
    }

    public double getShortFeeRate() {
        return secuInfo.getShortFeeRate();
    }

    /**
     * 做空可用数量
     */
    public void setShortMaxAvailable(long availableAmount) {
        secuInfo.setShortMaxAvailable(availableAmount);
    }

    public long getShortMaxAvailable() {
        return secuInfo.getShortMaxAvailable();
    }

    /**
     * 做空比例
     */
    public void setShortRate(double rate) {
        secuInfo.setShortRate(rate);
    }

    public double getShortRate() {
        return secuInfo.getShortRate();
    }

    /**
     * 是否支持融券
     */
    public boolean isShortSelling() {
        return secuInfo.isShortSelling();
    }

    public void setShortSelling(boolean shortSelling) {
        secuInfo.setShortSelling(shortSelling);
    }

    @Override
    public String toString() {
        // The format is "Stock{" followed by the SecuID text, a comma, the SecuInfo text and "}".
        return "Stock{" +
                super.toString() +
                "," +
                secuInfo.toString() +
                "}";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the private parcel constructor: SecuID fields first, then secuInfo.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(secuInfo, flags);
    }

    public static final Parcelable.Creator<Stock> CREATOR = new Parcelable.Creator<Stock>() {

        @Override
        public Stock createFromParcel(Parcel in) {
            // Each unparceled Stock is passed through StockCache.newStock, so the caller receives
            // whatever instance the cache returns for it.
            return StockCache.newStock(new Stock(in));
        }

        @Override
        public Stock[] newArray(int size) {
            return new Stock[size];
        }
    };

    public boolean hasAhStock() {
        // AH and ADR counterparts are read only from StockInfo, so any other info kind, or no
        // info, gives false.
        StockInfo stockInfo = getStockInfo();
        return stockInfo != null && stockInfo.getAh_stock() != null;
    }

    public boolean hasAdrStock() {
        StockInfo stockInfo = getStockInfo();
        return stockInfo != null && stockInfo.getAdrh_stock() != null;
    }


}
