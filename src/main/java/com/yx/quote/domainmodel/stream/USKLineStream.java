/*
 * Keyed stream carrying a list of K-line data for one security, matched by id, type and direct.
 * The key also includes quoteLevel, but equals ignores it. copyData only moves price_base, the
 * list reference and type, so a clone gets id, direct and quoteLevel from its constructor.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

public class USKLineStream extends DomainModelStream {
	
	private SecuID id;
	
	private int		type = 0;
	private int     direct = 0;
	private int		quoteLevel = 0;
	private int		price_base = 0;
	private List<KLineData> datas;
	
	public static String getKeyValue(String market, String code, int type, int direct, int quotelevel) {
		return "USKLineStream->" + market + ":" + code + ":" + type + ":" + direct + ":" + quotelevel;
	}
	
	@Override
	public String getKeyValue() {
		// The key uses the security's code, not a symbol.
		return getKeyValue(id.getMarket(),id.getCode(), type, direct, quoteLevel);
	}
	
	@Override
	public DomainModelStream clone() {
		USKLineStream stream = new USKLineStream(this.id, type, direct, quoteLevel);
		stream.copyData(this);
		return stream;
	}
	
	@Override
	protected void copyData(DomainModelStream dms) {
		if (!equals(dms)) {
			return;
		}
		super.copyData(dms);
		USKLineStream data = (USKLineStream)dms;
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
		if (dms instanceof USKLineStream){
			USKLineStream stream = (USKLineStream)dms;
			// quoteLevel is not compared, so streams differing only in quote level are equal but
			// have different keys.
			if(id.equalsId(stream.id)
					&& type == stream.type 
					&& direct == stream.direct){
				return true;
			}
		}
		return false;
	}

	public USKLineStream(SecuID id, int type, int direct, int quoteLevel){
		this.id = id;
		this.type = type;
		this.direct = direct;
		this.quoteLevel = quoteLevel;
	}
	
	public SecuID getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getDirect() {
		return direct;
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

	public List<KLineData> getDatas() {
		return datas;
	}

	public void setDatas(List<KLineData> datas) {
		this.datas = datas;
	}

	public int getDataSize(){
		// Returns 0 when no list has been set.
		return this.datas == null ? 0 : this.datas.size();
	}
	
	

}
