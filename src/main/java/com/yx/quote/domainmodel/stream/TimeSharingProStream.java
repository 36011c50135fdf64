/*
 * Holds several days of time-sharing data lists for one security as a keyed stream, grouped first
 * by an integer date and then by an integer subtype. addData fills a SparseArray of
 * TimeSharingBean, one bean per date, and the index-based getters read it back in ascending date
 * order, so index 0 is the earliest date and size minus one is the latest. The session field
 * decides which subtype lists getTimeSharingSimpleList returns. equals, copyData and clone let the
 * base class match and copy streams, and copyData shares the same data array instead of
 * duplicating it.
 */
package com.yx.quote.domainmodel.stream;

import android.util.SparseArray;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

public class TimeSharingProStream extends SubscribableStream {


    /**
     * Maps a subtype number to its list for one date; the SparseArray is created on the first put,
     * and until then every reader returns null, 0 or -1.
     */
    public static class TimeSharingBean{

        private SparseArray<List<TimeSharingData>> dataArray;


        public TimeSharingBean() {
        }

        public void put(int subtype,List<TimeSharingData> datas){
            if (dataArray == null) {
                dataArray = new SparseArray<List<TimeSharingData>>();
            }

            // A second put with the same subtype replaces the earlier list.
            this.dataArray.put(subtype, datas);
        }

        public List<TimeSharingData> get(int subtype){
            return dataArray != null ? dataArray.get(subtype) : null;
        }

        public int size(){
            return dataArray != null ? dataArray.size() : 0;
        }

        public List<TimeSharingData> valueAtIndex(int index){
            return dataArray != null ? dataArray.valueAt(index) : null;
        }

        public int indexOfKey(int subtype){
            // A negative result means the subtype is absent, as with SparseArray itself, so
            // callers test for >= 0.
            return dataArray != null ? dataArray.indexOfKey(subtype) : -1;
        }
    }




    private final StockID id;
    private int	days = 0;
    private int   session = 0;
    private Long date;

    /**
     * Outer key is the date passed to addData; SparseArray keeps keys sorted ascending, which the
     * index-based getters rely on.
     */
    private SparseArray<TimeSharingBean> datas;
    private int	price_base = 0;


    // quoteLevel is accepted but not part of the key
    public static String getKeyValue(String market, String symbol, int greyMarket, int quotelevel, boolean issubscribe, Long date) {
        return "TimeSharingStreamPro->" + market + ":" + symbol + ":" + greyMarket + ":" + issubscribe + ":" + date;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(id.getMarket(), id.getSymbol(), id.getGreyMarket(), quoteLevel, isSubscribe, date);
    }

    @Override
    public DomainModelStream clone() {
        // The constructor derives session, quoteLevel and streamType again from the passed values,
        // then copyData fills days, price_base, date and the data array.
        TimeSharingProStream stream = new TimeSharingProStream(this.id, days, session, quoteLevel, isSubscribe, date);
        stream.copyData(this);
        return stream;
    }

    @Override
    protected void copyData(DomainModelStream dms) {
        // Nothing is copied unless dms matches by equals, so the cast below only runs on a
        // TimeSharingProStream.
        if (!equals(dms)) {
            return;
        }
        super.copyData(dms);
        TimeSharingProStream data = (TimeSharingProStream) dms;
        days = data.days;
        price_base = data.price_base;
        // Assigns the same SparseArray object, so when the source already held data, later addData
        // calls on either stream show up in both.
        this.datas = data.datas;
        this.date = ((TimeSharingProStream) dms).date;
        streamType = data.streamType;
    }

    @Override
    public boolean equals(DomainModelStream dms) {
        if (this == dms){
            return true;
        }

        if (dms instanceof TimeSharingProStream) {
            TimeSharingProStream stream = (TimeSharingProStream) dms;
            if (id.equalsId(stream.id)
                    && isSubscribe == stream.isSubscribe) {
                // A session of 0 on this side accepts any session on the other, so the check is
                // one-sided: a 0-session stream equals a session-2 stream with the same id and
                // subscribe flag, but not the reverse; days and date are not compared.
                if ((session == 0 || session == stream.session)) {
                    return true;
                }
            }
        }
        return false;
    }

    public TimeSharingProStream(String market, String symbol, int days, int quoteLevel){
        this(new SecuID(market, symbol), days, quoteLevel);
    }


    public TimeSharingProStream(String market, String symbol, int days){
        this(new SecuID(market, symbol), days);
    }

    public TimeSharingProStream(SecuID id, int days){
        // Default quote level is 3 for the "hk" market and 2 for any other.
        this(id, days, id.getMarket().equals("hk") ? 3 : 2);
    }

    public TimeSharingProStream(SecuID id, int days, int quoteLevel){
        this(id, days, quoteLevel, false);
    }

    public TimeSharingProStream(SecuID id, int days, int quoteLevel, boolean isSubscribe){
        // Session defaults to 1 here.
        this(id, days, 1, quoteLevel, isSubscribe);
    }

    public TimeSharingProStream(SecuID id, int days, int session, int quoteLevel, boolean isSubscribe){
        this(new StockID(id), days, session, quoteLevel, isSubscribe);
    }

    public TimeSharingProStream(StockID id, int days, int session, int quoteLevel, boolean isSubscribe){
        this(id, days, session, quoteLevel, isSubscribe, null);
    }

    public TimeSharingProStream(StockID id, int days, int session, int quoteLevel, boolean isSubscribe, Long date) {
        this.id = id ;
        this.days = days;
        // setSession reads id to decide whether to keep the session, so id must be assigned first.
        setSession(session);
        // A quoteLevel of 2 or more becomes 4 when isTargetQuoteUnknownStock accepts the market;
        // lower levels pass through unchanged.
        if(quoteLevel >= 2 && isTargetQuoteUnknownStock(id.getMarket())){
            this.quoteLevel = 4;
        }else{
            this.quoteLevel = quoteLevel;
        }
        this.setSubscribe(isSubscribe);
        this.date = date;
        // Markets not named here leave streamType as the superclass set it.
        if("usoption".equals(id.getMarket())) {
            this.streamType = 1;
        } else if("cryptoosl".equals(id.getMarket()) || "cryptohash".equals(id.getMarket()) || "cryptobn".equals(id.getMarket())) {
            this.streamType = 2;
        }else if("fx".equals(id.getMarket())){
            this.streamType = 3;
        }
    }



    public void cleanDatas(){
        this.datas = null;
    }

    public void setDatas(SparseArray<TimeSharingBean> datas) {
        this.datas = datas;
    }

    /**
     * Example: addData(d, 5, a) then addData(d, 6, b) leaves one bean under d holding both lists;
     * a later addData(d, 5, c) replaces a.
     */
    public void addData(int date, int subtype, List<TimeSharingData> datas) {
        if (this.datas == null) {
            this.datas = new SparseArray<TimeSharingBean>();
        }

        TimeSharingBean bean = this.datas.get(date);

        if (bean == null) {
            bean = new TimeSharingBean();
            this.datas.put(date, bean);
        }

        bean.put(subtype, datas);

    }


    public boolean isUsPreSessionData(){
        // Outside US markets setSession pins session to 1, so the three US session checks are
        // false for them.
        return id != null && Stock.isUSStock(id.getMarket()) && session == 2;
    }

    public boolean isUsAfterSessionData(){
         return id != null && Stock.isUSStock(id.getMarket()) && session == 3;
    }

    public boolean isUsAllSessionData(){
        return id != null && Stock.isUSStock(id.getMarket()) && session == 0;
    }


    /**
     * True for every non-US stream, since setSession forces 1 outside US markets.
     */
    public boolean isNormalSessionData(){
        return  session == 1;
    }

    public boolean isStockGreyData(){
        // Both checks look only at the earliest date, index 0.
        return hasDarkPollData() || hasDarkPollHalfData();
    }
    public StockID getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getPrice_base() {
        return price_base;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public int getSession() {
        return session;
    }

    public void setSession(int session) {
        // Only US markets keep the passed session; every other market, and a stream whose id is
        // still null, is pinned to 1.
        if(this.id != null && Stock.isUSStock(this.id.getMarket())){
            this.session = session;
        }else{
            this.session = 1;
        }

    }

    public int getDataOfDays(){
        return this.datas != null? this.datas.size() : 0;
    }

    public int getTimeSharingDate(int index){
        // Returns 0 when index is not below the size; otherwise the key at that position in
        // ascending date order.
        return this.datas != null && this.datas.size() > index ? this.datas.keyAt(index) : 0;
    }

    public TimeSharingBean getTimeSharingBean(int index){
        return this.datas != null && this.datas.size() > index ? this.datas.valueAt(index) : null;
    }

    public List<TimeSharingData> getTimeSharingList(int index, int subtype){
        List<TimeSharingData> arrayList = null;
        TimeSharingBean bean = getTimeSharingBean(index);
        if (bean != null) {
            arrayList = bean.get(subtype);
        }
        return arrayList;
    }

    public List<TimeSharingData> getTimeSharingSimpleList(int index){
        TimeSharingBean bean = getTimeSharingBean(index);
        if(bean != null){
            // After session prefers subtype 5 and falls back to 6, giving null when neither
            // exists; pre session reads 4; normal and all-session streams get null.
            if(isUsAfterSessionData()){
                if (bean.indexOfKey(5) >= 0) {
                    return bean.get(5);
                }
                return bean.get(6);
            } else if(isUsPreSessionData()){
                return bean.get(4);
            }
        }
        return null;
    }

    public int getLastDayDate(){
        if (this.datas != null && this.datas.size() > 0 ) {
            // The last index holds the largest date key, because SparseArray keeps keys ascending.
            int index = this.datas.size() - 1;
            return getTimeSharingDate(index);
        }
        return 0;
    }

    public List<TimeSharingData> getLastDayList(int subtype){
        if (this.datas != null && this.datas.size() > 0) {
            int index = this.datas.size() - 1;
            return getTimeSharingList(index, subtype);
        }
        return null;
    }

    public boolean hasUsHalfAfterData() {
        // Subtypes 6, 1 and 2 are looked up in the earliest date only.
        TimeSharingBean bean = getTimeSharingBean(0);
        return bean != null && bean.indexOfKey(6) >= 0;
    }

    public boolean hasDarkPollData() {
        TimeSharingBean bean = getTimeSharingBean(0);
        return bean != null && bean.indexOfKey(1) >= 0;
    }

    public boolean hasDarkPollHalfData() {
        TimeSharingBean bean = getTimeSharingBean(0);
        return bean != null && bean.indexOfKey(2) >= 0;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }
}
