/*
 * Describes a time-sharing data request for one or more securities over a number of days, and
 * holds the per-security result lists once they arrive. Each constructor fills idMap keyed by
 * security id, builds pageId by concatenating those ids in input order, and turns subscription
 * off. equals matches streams by pageId and days. copyData then moves results between equal
 * streams, and clone relies on it to carry them over. Results go in through setDataInfos or
 * setDataInfo and are read back per key or, when only one id was requested, through getSingleInfo.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class MultipleTimeSharingStream extends SubscribableStream {

	/**
	 * Sorted by id, so firstEntry is the smallest id; it keeps one entry per id even when the same
	 * id is passed twice.
	 */
	private TreeMap<String, StockID> idMap;
	private int days;
	private final String pageId;
	private int quoteLevel;
	/**
	 * Maps a key to its time-sharing list; it is null until a setter runs, and it is shared by
	 * reference with any stream filled through copyData.
	 */
	private Map<String, List<TimeSharingData>> dataInfos;
	private int price_base;
	private long time;

	public MultipleTimeSharingStream(Collection<? extends SecuID> ids, int days, int quoteLevel) {
		idMap = new TreeMap<>();
		StringBuilder builder = new StringBuilder(2000);
		for (SecuID secuID : ids) {
			idMap.put(secuID.getId(), new StockID(secuID));
			builder.append(secuID.getId());
			// Every id is checked, so one "fx" market anywhere in the collection sets streamType
			// to 3.
			if ("fx".equals(secuID.getMarket())) {
				streamType = 3;
			}
		}
		this.days = days;
		// pageId keeps input order, so ids A then B give "AB" while B then A give "BA", and the
		// two streams are not equal.
		this.pageId = builder.toString();
		this.quoteLevel = quoteLevel;
		this.isSubscribeEnable = false;
	}

	public MultipleTimeSharingStream(List<StockID> ids, int days, int quoteLevel) {
		idMap = new TreeMap<>();
		StringBuilder builder = new StringBuilder(2000);
		for (StockID stock : ids) {
			idMap.put(stock.getKey(), stock);
			builder.append(stock.getKey());
		}
		this.days = days;
		this.pageId = builder.toString();
		this.quoteLevel = quoteLevel;
		// Only the first element decides streamType here, and an empty list makes get(0) throw
		// IndexOutOfBoundsException.
		if ("fx".equals(ids.get(0).getMarket())) {
			streamType = 3;
		}
		this.isSubscribeEnable = false;
	}

	public MultipleTimeSharingStream(StockID id, int days, int quoteLevel) {
		idMap = new TreeMap<>();
		idMap.put(id.getKey(), id);
		this.days = days;
		this.pageId = id.getKey();
		this.quoteLevel = quoteLevel;
		if ("fx".equals(id.getMarket())) {
			streamType = 3;
		}
		this.isSubscribeEnable = false;
	}

	public MultipleTimeSharingStream(String code, String market, int days) {
		this(new StockID(code, market), days, 3);
	}

	/**
	 * Used only by clone; the idMap passed in is kept as is, so the copy and the original share
	 * one map.
	 */
	private MultipleTimeSharingStream(String pageId, TreeMap<String, StockID> idMap, int days, int quoteLevel) {
		this.idMap = new TreeMap<>();
		this.pageId = pageId;
		this.idMap = idMap;
		this.days = days;
		this.quoteLevel = quoteLevel;
		this.isSubscribeEnable = false;
	}

	public boolean contain(SecuID id) {
		return id != null && idMap.get(id.getId()) != null;
	}

	@Override
	protected void copyData(DomainModelStream stream) {
		// Skips the copy for any stream that equals rejects, which also guards the cast below.
		if (!this.equals(stream))
			return;
		super.copyData(stream);

		MultipleTimeSharingStream source = (MultipleTimeSharingStream) stream;
		this.days = source.days;
		this.price_base = source.price_base;
		this.dataInfos = source.dataInfos;
		this.time = source.time;
		this.quoteLevel = source.quoteLevel;
		this.streamType = source.streamType;
		this.isSubscribeEnable = source.isSubscribeEnable;
	}

	@Override
	public DomainModelStream clone() {
		// The constructor sets the identity fields, then copyData fills price_base, results and
		// time from this stream.
		MultipleTimeSharingStream stream = new MultipleTimeSharingStream(pageId, idMap, days, quoteLevel);
		stream.copyData(this);
		return stream;
	}

	@Override
	public boolean equals(DomainModelStream stream) {
		if (this == stream)
			return true;
		if (stream instanceof MultipleTimeSharingStream) {
			MultipleTimeSharingStream tmpStream = (MultipleTimeSharingStream) stream;
			if (pageId.equals(tmpStream.pageId) && days == tmpStream.days)
				return true;
		}
		return false;
	}

	public Map<String, List<TimeSharingData>> getDataInfos() {
		return dataInfos;
	}

	public int getDays() {
		return days;
	}

	public TreeMap<String, StockID> getIdMap() {
		return idMap;
	}

	@Override
	public String getKeyValue() {
		// The key holds time and quoteLevel but not days, while equals compares days, so two equal
		// streams can have different keys when their time or quoteLevel differ.
		return getKeyValue(pageId, time, quoteLevel);
	}

	public static String getKeyValue(String pageId, long time, int quoteLevel) {
		return "MultipleTimeSharingStream" + "->" + pageId + ":" + time + ":" + quoteLevel;
	}

	public int getPrice_base() {
		return price_base;
	}

	@Override
	public int getQuoteLevel() {
		return quoteLevel;
	}

	public List<TimeSharingData> getSingleInfo() {
		List<TimeSharingData> result = null;
		// Returns null when more than one id was requested or when no results are set.
		if (isSingleRequest()) {
			if (dataInfos != null && dataInfos.size() > 0)
				result = dataInfos.values().iterator().next();
		}
		return result;
	}

	public StockID getSingleSecuID() {
		StockID result = null;
		if (isSingleRequest()) {
			// With exactly one entry in idMap, firstEntry cannot be null.
			result = idMap.firstEntry().getValue();
		}
		return result;
	}

	public long getTime() {
		return time;
	}

	public boolean isSingleRequest() {
		return idMap.size() == 1;
	}

	public void setDataInfo(List<TimeSharingData> data, String key) {
		// Replaces any earlier map with a new one-entry map, so getSingleInfo afterwards returns
		// this data when one id was requested.
		dataInfos = new HashMap<>(1);
		dataInfos.put(key, data);
	}

	public void setDataInfos(Map<String, List<TimeSharingData>> dataInfos) {
		this.dataInfos = dataInfos;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public void setPrice_base(int price_base) {
		this.price_base = price_base;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
