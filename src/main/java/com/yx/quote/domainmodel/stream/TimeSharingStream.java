/*
 * Keyed stream holding a single list of time-sharing data for one security, matched by id, session
 * and subscribe flag. The session is stored directly but also travels as a data status code:
 * setDataStatus maps 31 to session 2, 32 to 3 and anything else to 1, and getDataStatus maps back,
 * which is how clone rebuilds a stream with the same session. As in TimeSharingProStream,
 * setSession keeps a passed session only for US markets, so non-US streams always end up with
 * session 1.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

public class TimeSharingStream extends SubscribableStream {

	private final StockID id;
	private int 	days = 0;
	private int		price_base = 0;
	/**
	 * 1 is the default; other values survive only for US markets.
	 */
	private int		session = 1;
	private long	time = 0;
	private int		type = 0;
	private List<TimeSharingData> datas ;
	private Long date;

	public static String getKeyValue(String market, String symbol, int greyMarket, int session,long time, int quotelevel, boolean isSubscribe, Long date) {
		// Unlike equals, the key also carries time, quote level and date, so two equal streams can
		// still have different keys.
		return "TimeSharingStream->" + market + ":" + symbol + ":" + greyMarket + ":" + session + ":" + time + ":" + quotelevel + ":" + isSubscribe + ":" +date;
	}

	@Override
	public String getKeyValue() {
		return getKeyValue(id.getMarket(),id.getSymbol(), id.getGreyMarket(), session, time, quoteLevel,isSubscribe, date);
	}

	@Override
	public DomainModelStream clone() {
		// Passes getDataStatus() where the constructor expects a status code: session 3 becomes
		// 32, which setDataStatus maps back to 3.
		TimeSharingStream stream = new TimeSharingStream(this.id, days, getDataStatus(), quoteLevel, isSubscribe,date);
		stream.copyData(this);
		return stream;
	}

	@Override
	protected void copyData(DomainModelStream dms) {
		if (!equals(dms)) {
			return;
		}
		super.copyData(dms);
		TimeSharingStream data = (TimeSharingStream) dms;
		days = data.days;
		price_base = data.price_base;
		time = data.time;
		type = data.type;
		// Shares the source list object rather than copying its items.
		datas = data.datas;
		this.date = ((TimeSharingStream) dms).date;
		streamType = data.streamType;
	}

	@Override
	public boolean equals(DomainModelStream dms) {
		if (this == dms){
			return true;
		}

		if (dms instanceof TimeSharingStream) {
			TimeSharingStream stream = (TimeSharingStream) dms;
			if (id.equalsId(stream.id)
					&& session == stream.session
					&& isSubscribe == stream.isSubscribe) {
				return true;
			}
		}
		return false;
	}

	public TimeSharingStream(String market, String symbol, int days, int quoteLevel) {
		this(new SecuID(market, symbol), days, quoteLevel);
	}


	public TimeSharingStream(String market, String symbol, int days) {
		this(new SecuID(market, symbol), days);
	}

	public TimeSharingStream(SecuID id, int days) {
		this(id, days, id.getMarket().equals("hk") ? 3 : 2);
	}

	public TimeSharingStream(StockID id, int days) {
		// dataStatus 0 gives session 1.
		this(id, days, 0, id.getMarket().equals("hk") ? 3 : 2, false);
	}

	public TimeSharingStream(SecuID id, int days, int quoteLevel){
	this(id, days, quoteLevel, false);
	}

	public TimeSharingStream(StockID id, int days, int quoteLevel){
		this(id, days, 0, quoteLevel, false);
	}

	public TimeSharingStream(SecuID id, int days, int quoteLevel, boolean isSubscribe){
		this(id, days, 0, quoteLevel, isSubscribe);
	}

	public TimeSharingStream(SecuID id, int days, int dataStatus, int quoteLevel, boolean isSubscribe){
		this(new StockID(id), days, dataStatus, quoteLevel, isSubscribe);
	}

	public TimeSharingStream(StockID id, int days, int dataStatus, int quoteLevel, boolean isSubscribe){
		this(id, days, dataStatus, quoteLevel, isSubscribe, null);
	}


	public TimeSharingStream(StockID id, int days, int dataStatus, int quoteLevel, boolean isSubscribe, Long date) {
		this.id = id ;
		this.days = days;
		// setDataStatus goes through setSession, which reads id, so id is assigned first.
		setDataStatus(dataStatus);
		if(quoteLevel >= 2 && isTargetQuoteUnknownStock(id.getMarket())){
			this.quoteLevel = 4;
		}else{
			this.quoteLevel = quoteLevel;
		}
		this.setSubscribe(isSubscribe);
		this.date = date;
		if("usoption".equals(id.getMarket())) {
			this.streamType = 1;
		} else if("cryptoosl".equals(id.getMarket()) || "cryptohash".equals(id.getMarket()) || "cryptobn".equals(id.getMarket())) {
			this.streamType = 2;
		}else if("fx".equals(id.getMarket())){
			this.streamType = 3;
		}
	}

	public boolean isPreHoursData(){
		return id != null && Stock.isUSStock(id.getMarket()) && session == 2;
	}

	public boolean isAfterHoursData(){
		return id != null && Stock.isUSStock(id.getMarket()) && session == 3;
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
		if(this.id != null && Stock.isUSStock(this.id.getMarket())){
			this.session = session;
		}else{
			this.session = 1;
		}

	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public List<TimeSharingData> getDatas() {
		return datas;
	}

	public void setDatas(List<TimeSharingData> datas) {
		this.datas = datas;
	}

	public Long getDate() {
		return date;
	}

	public void setDate(Long date) {
		this.date = date;
	}

	/**
	 * Session 1, or any value other than 2 and 3, gives 0.
	 */
	public int getDataStatus(){
		int status = 0;
		if(session == 2){
			status = 31;
		} else if(session == 3){
			status = 32;
		}
		return status;
	}

	public void setDataStatus(int status){

		int sessionInPro = 1;
		if(status == 31){
			sessionInPro = 2;
		} else if(status == 32){
			sessionInPro = 3;
		}
		setSession(sessionInPro);
	}



	//时分当前session类型
    //1.普通交易时段  2美股盘前盘中  3美股盘后盘中
	public int  getTimeSharingType() {
		// Returns 4 for pre and 5 for after session, the same numbers
		// TimeSharingProStream.getTimeSharingSimpleList reads as subtypes for those sessions.
		if (isPreHoursData()) {
			return 4;
		} else if (isAfterHoursData()) {
			return 5;
		} else {
			return 0;
		}
	}

}
