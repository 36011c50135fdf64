/*
 * Describes a real-time quote request for one or more securities in a given scene and quote page,
 * and holds the returned QuoteInfo list. Constructors default quotePage to "all" and pick a
 * quoteLevel, raising it to 4 for markets accepted by the inherited isTargetQuoteUnknownStock
 * check. They set streamType from the market or from the first sorted key. equals matches on
 * scene, subscribe flag and pageId, and copyData moves infos and the subscribe flag between equal
 * streams, which clone uses to carry results into a new stream. Readers take one info for a single
 * request, by grey market, or by excluding a grey market.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.constant.GreyType;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class RealtimeStream extends SubscribableStream {

	private TreeMap<String, StockID> idMap;
	/**
	 * Final and part of both equals and getKeyValue, so a stream never moves to another scene.
	 */
	private final int scene;
	private String quotePage;
	private String pageId;
	/**
	 * Not carried by copyData, so clone sets it separately.
	 */
	private String quoteOpenType  ;
	private List<QuoteInfo> infos;

	public RealtimeStream(SecuID id, int scene) {
		this(id, scene, "all");
	}

	public RealtimeStream(SecuID id, int scene, int quoteLevel) {
		this(id, scene, "all", quoteLevel);
	}

	public RealtimeStream(SecuID id, int scene, String quotePage) {
		// The default quoteLevel is 3 for "hk" and 2 for other markets; the target constructor may
		// still raise it to 4.
		this(id, scene, quotePage, id.getMarket().equals("hk") ? 3 : 2);
	}

	public RealtimeStream(SecuID id, int scene, String quotePage, int quoteLevel) {
		this(new StockID(id), scene, quotePage, quoteLevel);
	}

	public RealtimeStream(StockID id, int scene) {
		this(id, scene, id.getMarket().equals("hk") ? 3 : 2);
	}

	public RealtimeStream(StockID id, int scene, int quoteLevel) {
		this(id, scene, "all", quoteLevel);
	}

	public RealtimeStream(StockID id, int scene, String quotePage, int quoteLevel) {
		this.idMap = new TreeMap<>();
		this.idMap.put(id.getKey(), id);
		this.scene = scene;
		this.quotePage = quotePage;
		this.pageId = id.getKey();
		// Only levels of 2 or more are raised, so a requested level 1 is kept even for markets the
		// check accepts.
		if(quoteLevel>=2 && isTargetQuoteUnknownStock(id.getMarket()))
			this.quoteLevel =4;
		else
			this.quoteLevel = quoteLevel;
		if ("usoption".equals(id.getMarket())) {//期权
			this.streamType = 1;
		}else if("cryptoosl".equals(id.getMarket())||"cryptohash".equals(id.getMarket())||
				"cryptobn".equals(id.getMarket())){//数字货币
			this.streamType = 2;
		} else if ("fx".equals(id.getMarket())) {
			this.streamType = 3;
		}
	}

	public RealtimeStream(Collection<? extends SecuID> ids, int scene, String quotePage, int quoteLevel) {
		idMap = new TreeMap<>();
		StringBuilder builder = new StringBuilder(2000);
		for (SecuID secuID : ids) {
			StockID id = new StockID(secuID);
			idMap.put(id.getKey(), id);
			builder.append(id.getKey());
		}
		this.scene = scene;
		this.quotePage = quotePage;
		this.pageId = builder.toString();
		// Any one id that passes the check raises the whole stream to level 4.
		if(quoteLevel>=2 && containHkStock())
			this.quoteLevel =4;
		else
			this.quoteLevel = quoteLevel;
		// The smallest key in sorted order, not the first input, decides streamType, and an empty
		// collection makes firstKey throw NoSuchElementException.
		String value = idMap.firstKey();
		if (value.startsWith("usoption")) {
			this.streamType = 1;
		} else if (value.startsWith("cryptoosl") || value.startsWith("cryptohash") ||
				value.startsWith("cryptobn")) {//数字货币
			this.streamType = 2;
		} else if (value.startsWith("fx")) {
			this.streamType = 3;
		}
	}

	/**
	 * Like the Collection overload, this one sets type 3 for "fx".
	 */
	public RealtimeStream(List<StockID> ids, int scene, String quotePage, int quoteLevel) {
		idMap = new TreeMap<>();
		StringBuilder builder = new StringBuilder(2000);
		for (StockID id : ids) {
			idMap.put(id.getKey(), id);
			builder.append(id.getKey());
		}
		this.scene = scene;
		this.quotePage = quotePage;
		this.pageId = builder.toString();
		if (quoteLevel >= 2 && containHkStock())
			this.quoteLevel = 4;
		else
			this.quoteLevel = quoteLevel;
		String value = idMap.firstKey();
		if (value.startsWith("usoption")) {
			this.streamType = 1;
		} else if (value.startsWith("cryptoosl")
				|| value.startsWith("cryptohash")
				|| value.startsWith("cryptobn")) {//数字货币
			this.streamType = 2;
		} else if (value.startsWith("fx")) {
			this.streamType = 3;
		}
	}

	/**
	 * Used by clone; the map it receives is shared with the original, and idMap must be assigned
	 * before containHkStock runs because that check iterates this.idMap.
	 */
	private RealtimeStream(String pageId, TreeMap<String, StockID> idMap, int scene, String quotePage, int quoteLevel, boolean isSubscribe, int streamType) {
		this.idMap = new TreeMap<>();
		this.pageId = pageId;
		this.idMap = idMap;
		this.scene = scene;
		this.quotePage = quotePage;
		if(quoteLevel>=2 && containHkStock())
			this.quoteLevel =4;
		else 
			this.quoteLevel = quoteLevel;
		setSubscribe(isSubscribe);
		this.streamType = streamType;
	}

	/**
	 * Returns true at the first id whose market passes isTargetQuoteUnknownStock, and false for an
	 * empty map.
	 */
	private boolean containHkStock() {
		Iterator<StockID> iterator=idMap.values().iterator();
		while(iterator.hasNext()){
			StockID id = iterator.next();
			if(isTargetQuoteUnknownStock(id.getMarket()))
				return true;
		}
		return false;
	}

	public boolean contain(StockID id) {
		return id != null && idMap.get(id.getKey()) != null;
	}

	@Override
	protected void copyData(DomainModelStream stream) {
		// Skips the copy for streams that equals rejects, which also guards the cast below.
		if(!this.equals(stream))
			return;
		super.copyData(stream);
		
		RealtimeStream source = (RealtimeStream) stream;
		this.infos = source.infos;
		this.isSubscribe = source.isSubscribe();
	}

	@Override
	public RealtimeStream clone() {
		RealtimeStream stream  = new RealtimeStream(pageId, idMap, scene, quotePage, quoteLevel, isSubscribe, streamType);
		// quoteOpenType is set here because copyData does not carry it.
		stream.setQuoteOpenType(quoteOpenType);
		stream.copyData(this);
		return  stream;
	}

	@Override
	public boolean equals(DomainModelStream stream) {
		if (this == stream)
			return true;
		if (stream instanceof RealtimeStream) {
			RealtimeStream tmpStream = (RealtimeStream) stream;
			// quotePage and quoteLevel are not compared, though getKeyValue includes both.
			if (scene == tmpStream.scene && isSubscribe == tmpStream.isSubscribe) {
				if (pageId.equals(tmpStream.pageId)) {
					return true;
				}
			}
		}
		return false;
	}

	public TreeMap<String, StockID> getIdMap() {
		return idMap;
	}

	public List<QuoteInfo> getInfos() {
		return infos;
	}

	@Override
	public String getKeyValue() {
		return getKeyValue(pageId, scene, quotePage, quoteLevel, isSubscribe);
	}

	public static String getKeyValue(String pageId, int scene, String quotePage, int quoteLevel, boolean isSubscribe) {
		return "RealtimeStream" + "->" + pageId + ":" + scene + ":" + quotePage + ":" + quoteLevel + ":" + isSubscribe;
	}

	public String getPageId() {
		return pageId;
	}

	public String getQuoteOpenType() {
		return quoteOpenType;
	}

	public String getQuotePage() {
		return quotePage;
	}

	public int getScene() {
		return scene;
	}

	public QuoteInfo getSingleInfo() {
		QuoteInfo result = null;
		if (isSingleRequest()) {
			if (infos != null && infos.size() > 0)
				result = infos.get(0);
		}
		return result;
	}

	/**
	 * Searches the whole list, not only single requests, and returns the first info whose grey
	 * market matches, or null.
	 */
	public QuoteInfo getSingleInfo(@GreyType int greyMarket) {
		QuoteInfo result = null;
		if(infos!=null)
			for(QuoteInfo info:infos){
				if(info.getGreyMarket()==greyMarket){
					result=info;
					break;
				}
			}
		
		return result;
	}

	/**
	 * Returns the first info whose grey market differs from the given one, or null when infos is
	 * null or every entry matches.
	 */
	public QuoteInfo getSingleInfoExcept(@GreyType int greyMarket) {
		QuoteInfo result = null;
		if (infos != null)
			for (QuoteInfo info : infos) {
				if (info.getGreyMarket() != greyMarket) {
					result = info;
					break;
				}
			}

		return result;
	}

	public StockID getSingleSecuID() {
		StockID result = null;
		if (isSingleRequest()) {
			result = idMap.firstEntry().getValue();
		}
		return result;
	}

	public boolean isSingleRequest() {
		return idMap.size() == 1;
	}

	public void setInfo(QuoteInfo info) {
		// Replaces the list with a new one-element list rather than appending.
		infos = new ArrayList<>();
		infos.add(info);
	}

	public void setInfos(List<QuoteInfo> infos) {
		this.infos = infos;
	}

	/**
	 * pageId feeds both equals and getKeyValue, so changing it changes which streams this one
	 * matches.
	 */
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setQuoteOpenType(String quoteOpenType) {
		this.quoteOpenType = quoteOpenType;
	}

	public void setQuotePage(String quotePage) {
		this.quotePage = quotePage;
	}

}
