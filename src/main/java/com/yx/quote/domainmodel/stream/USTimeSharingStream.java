/*
 * Keyed stream carrying one list of time-sharing data for a security. equals compares only the id,
 * while the key adds time and quote level. copyData moves price_base, the list reference and type
 * but not time, so a clone keeps the initial time of 0 until setTime is called.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

public class USTimeSharingStream extends DomainModelStream {
	
	private SecuID id;
	
	private int		type = 0;
	private int		quoteLevel = 0;
	private int		price_base = 0;
	private long	time = 0;
	private List<TimeSharingData> datas;
	
	public static String getKeyValue(String market, String code, long time, int quotelevel) {
		return "USTimeSharingStream->" + market + ":" + code + ":" + time + ":" + quotelevel;
	}
	
	@Override
	public String getKeyValue() {
		return getKeyValue(id.getMarket(),id.getCode(), time, quoteLevel);
	}
	
	@Override
	public DomainModelStream clone() {
		USTimeSharingStream stream = new USTimeSharingStream(this.id, type, quoteLevel);
		stream.copyData(this);
		return stream;
	}
	
	@Override
	protected void copyData(DomainModelStream dms) {
		if (!equals(dms)) {
			return;
		}
		super.copyData(dms);
		USTimeSharingStream data = (USTimeSharingStream)dms;
		price_base = data.price_base;
		// Shares the source list object rather than copying its items.
		datas = data.datas;
		type = data.type;
	}
	
	@Override
	public boolean equals(DomainModelStream dms) {
		if (this == dms){
			return true;
		}
		if (dms instanceof USTimeSharingStream){
			USTimeSharingStream stream = (USTimeSharingStream)dms;
			// type, time and quoteLevel are not compared, so streams for the same id always match.
			if(id.equalsId(stream.id)){
				return true;
			}
		}
		return false;
	}
	
	public USTimeSharingStream(SecuID id, int type, int quoteLevel){
		this.id = id;
		this.type = type;
		this.quoteLevel = quoteLevel;
	}
	
	public SecuID getId() {
		return id;
	}

	/**
	 * id feeds both the key and equals, so changing it changes which streams this one matches.
	 */
	public void setId(SecuID id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getQuoteLevel() {
		return quoteLevel;
	}

	public int getPrice_base() {
		return price_base;
	}

	public void setPrice_base(int price_base) {
		this.price_base = price_base;
	}

	public List<TimeSharingData> getDatas() {
		return datas;
	}

	public void setDatas(List<TimeSharingData> datas) {
		this.datas = datas;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
