/*
 * Gathers what is displayed for one security: the Stock, optional quote payloads (full, simple,
 * position, broker and crypto), the market status and display flags, all set through setters and
 * read back unchanged except greyMarket. The session methods derive state from the market status
 * code, and only for US stocks: isSimplePreHours accepts 31, isSimpleAfterHours accepts 32, 7 or
 * 1, and the combined, trading and Quote variants build on those, the Quote ones also requiring a
 * simple quote with a nonzero now value. These checks dereference stock unguarded, so it must be
 * set first.
 */
package com.yx.quote.domainmodel.model.quote;

import com.yx.quote.domainmodel.base.DomainModelObject;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.BrokerQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosPositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.CryptosQuoteData;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;

public class QuoteInfo extends DomainModelObject {
    private Stock stock; //证券持有
    private QuoteData quote_data; //行情详细数据
    private MarketStatusInfo market_status_info; //市场状态

    private BrokerQuoteData broker_quote;

    @Override
    public String toString() {
        // Leaves out market status, broker quote, cmpActiveFlag, attributeMap, the grey flags and
        // hasReversePair.
        return "QuoteInfo{" +
                "price_base=" + price_base +
                ", spreadTab='" + spreadTab + '\'' +
                ", stock=" + stock +
                ", quote_data=" + quote_data +
                ", simple_quote" + simple_quote +
                ", position_quote" + position_quote +
                ", quoteLevel =" + quote_level +
                ", cryptos_quote_data=" + cryptos_quote_data +
                ", cryptos_position_quote=" + cryptos_position_quote +
                '}';
    }

    public BrokerQuoteData getBroker_quote() {
        return broker_quote;
    }

    public void setBroker_quote(BrokerQuoteData broker_quote) {
        this.broker_quote = broker_quote;
    }

    private CryptosQuoteData cryptos_quote_data; //crypto行情
    private CryptosPositionQuoteData cryptos_position_quote; //crypto行情 仓位

    public CryptosPositionQuoteData getCryptos_position_quote() {
        return cryptos_position_quote;
    }

    public void setCryptos_position_quote(CryptosPositionQuoteData cryptos_position_quote) {
        this.cryptos_position_quote = cryptos_position_quote;
    }

    public CryptosQuoteData getCryptos_quote_data() {
        return cryptos_quote_data;
    }

    public void setCryptos_quote_data(CryptosQuoteData cryptos_quote_data) {
        this.cryptos_quote_data = cryptos_quote_data;
    }

    public String getSpreadTab() {
        return spreadTab;
    }

    public void setSpreadTab(String spreadTab) {
        this.spreadTab = spreadTab;
    }

    private String spreadTab ; //价差表维度

    protected int cmpActiveFlag;

    public int getCmpActiveFlag() {
        return cmpActiveFlag;
    }

    public void setCmpActiveFlag(int cmpActiveFlag) {
        this.cmpActiveFlag = cmpActiveFlag;
    }

    private SimpleQuoteData simple_quote; //简化版行情，主 app 自选行情需要
    private PositionQuoteData position_quote; //简化版行情，主 app 仓位需要

    /**
     * Bit flags read by isAsia (bit 0) and isMajor (bit 1); this class reads no other bits.
     */
    protected int attributeMap;
    protected int greyMarket = 1; // 是否置灰,1 无特效   2 灰色
    protected int greyTradingMarkets = 0;// 置灰的市场,0 无   1，美股
    protected int greyStyle = 0; //置灰的Style, 0 自选行情背景     1 自选行情字体
    private int price_base;//报价精度,3小数，2小数

    public int getAttributeMap() {
        return attributeMap;
    }

    public void setAttributeMap(int attributeMap) {
        this.attributeMap = attributeMap;
    }

    public int getGreyMarket() {
        // setGreyMarket stores any int unchecked, so the guard sits here: a stored 0 or 5 reads
        // back as 1.
        switch (greyMarket){
            case 1 :
            case 2 :
                return greyMarket;
            default:
                // 未知取值按无特效处理
                return 1;
        }
    }

    public void setGreyMarket(int greyMarket) {
        this.greyMarket = greyMarket;
    }

    public int getGreyStyle() {
        return greyStyle;
    }

    public void setGreyStyle(int greyStyle) {
        this.greyStyle = greyStyle;
    }

    public int getGreyTradingMarkets() {
        return greyTradingMarkets;
    }

    public void setGreyTradingMarkets(int greyTradingMarkets) {
        this.greyTradingMarkets = greyTradingMarkets;
    }

    public boolean isHasReversePair() {
        return hasReversePair;
    }

    public void setHasReversePair(boolean hasReversePair) {
        this.hasReversePair = hasReversePair;
    }

    protected boolean hasReversePair; //是否有 反向 交叉兑 or 直接报价 不存在就不显示了 否则显示

    private int quote_level;

    public String getStockId(){
        // Returns an empty string instead of null when no stock is attached, so unlike the session
        // checks it tolerates a null stock.
        return stock!=null?stock.getId():"";
    }

    public SimpleQuoteData getSimple_quote() {
        return simple_quote;
    }

    public void setSimple_quote(SimpleQuoteData simple_quote) {
        this.simple_quote = simple_quote;
    }

    public MarketStatusInfo getMarket_status_info() {
        return market_status_info;
    }

    /**
     * 获取行情时段
     * 1:常规时段
     * 2:盘前
     * 3:盘后
     */

    public int getQuoteSession() {
        int quoteSession = 0;
        // After-hours is tested inside the extended branch, so status 31 gives 2, status 32, 7 or
        // 1 gives 3, and anything else, including any non-US stock or a missing market status,
        // gives 1.
        if (isSimpleHours()) {
            if (isSimpleAfterHours()) {
                quoteSession = 3;
            } else {
                quoteSession = 2;
            }
        } else {
            quoteSession = 1;
        }
        return quoteSession;
    }

    public int getQuoteDataStatus(){
        int status = 0;
        // After-hours states (32, 7 or 1) collapse to 32; everything else, even regular hours or a
        // non-US stock, gives 31.
        if(isSimpleAfterHours()){
            status = 32;
        }else{
            status = 31;
        }

        return status;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    /*****************
     * 判断 夜盘
     ******************/
    public boolean isSimpleAfterHours() {

        boolean isSimpleAfterHours = false;
        // Non-US stocks never count as after-hours; a null stock throws here.
        if (stock.isUSStock()) {//区分美股港股
            // A missing market status also yields false.
            if (market_status_info != null) {
                switch (market_status_info.getStatus()) {
                    // Three codes count here; isSimpleAfterHourTrading below accepts only 32.
                    case 32:
                    case 7:
                    case 1:
                        isSimpleAfterHours = true;
                        break;
                }
            }
        }
        return isSimpleAfterHours;
    }

    /*****************
     * 判断 夜盘
     ******************/
    public boolean isSimpleAfterHourTrading() {

        boolean isSimpleAfterHours = false;
        if (stock.isUSStock()) {//区分美股港股
            if (market_status_info != null) {
                switch (market_status_info.getStatus()) {
                    case 32:
                        isSimpleAfterHours = true;
                        break;
                }
            }
        }
        return isSimpleAfterHours;
    }

    /*****************
     * 判断 晨盘
     ******************/
    public boolean isSimplePreHours() {
        boolean isSimpleAfterHours = false;
        if (stock.isUSStock()) {//区分美股港股
            if (market_status_info != null) {
                switch (market_status_info.getStatus()) {
                    // Only 31 counts as pre-market; the local keeps the after-hours name but holds
                    // the pre-market result.
                    case 31:
                        isSimpleAfterHours = true;
                        break;
                }
            }
        }
        return isSimpleAfterHours;
    }

    /********
     * 是否有数据
     ***********/
    public boolean isSimpleQuoteAfterHours() {
        // Needs both the after-hours state and a simple quote whose now value is nonzero; a zero
        // now is read as no data for the session.
        if (isSimpleAfterHours() && simple_quote != null) {
            if (simple_quote.getNow() != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isSimpleHours() {
        // False during regular hours, which is what sends getQuoteSession to 1.
        return isSimplePreHours() || isSimpleAfterHours();
    }

    public boolean isSimpleQuoteHours() {
        // Like isSimpleHours, but each side also demands nonzero simple-quote data.
        return isSimpleQuotePreHours() || isSimpleQuoteAfterHours();
    }

    public boolean isSimpleQuotePreHours() {
        // Mirrors isSimpleQuoteAfterHours for status 31.
        if (isSimplePreHours() && simple_quote != null) {
            if (simple_quote.getNow() != 0) {
                return true;
            }
        }
        return false;
    }

    public void setPosition_quote(PositionQuoteData position_quote) {
        this.position_quote = position_quote;
    }

    public void setMarket_status_info(MarketStatusInfo market_status_info) {
        this.market_status_info = market_status_info;
    }

    public Stock getStock() {
        return stock;
    }

    public void setStock(Stock stock) {
        this.stock = stock;
    }

    public void setQuote_level(int quote_level) {
        this.quote_level = quote_level;
    }

    public void setQuote_data(QuoteData quote_data) {
        this.quote_data = quote_data;
    }

    /**资则产信息 1.是亚*/
    public boolean isAsia(){
        // Example: attributeMap 3 makes both isAsia and isMajor true; 2 makes only isMajor true.
        return  (getAttributeMap() & 1)!=0 ;
    }

    /**资则产信息 2.是主要货币对*/
    public boolean isMajor(){
        // Tests bit 1, independent of the bit 0 that isAsia reads.
        return  (getAttributeMap() & 2)!=0 ;
    }

    public QuoteData getQuote_data() {
        return quote_data;
    }

    public PositionQuoteData getPosition_quote() {
        return position_quote;
    }

    public int getQuote_level() {
        return quote_level;
    }

    /**
     * Leaves stock null, so setStock must run before any session check.
     */
    public QuoteInfo() {
    }

    public QuoteInfo(Stock stock) {
        // Only stock is set; the payloads and market status stay null until their setters run.
        super();
        this.stock = stock;
    }
}
