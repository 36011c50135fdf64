/*
 * Describes one page of an option chain request for a single underlying security and maturity, and
 * holds the put and call lists plus the paging state returned for it. The request fields set in
 * the constructor define equality and the cache key. put, call, nextPageBegin and hasMore are
 * filled later through setters. clone rebuilds a stream from the request fields and then pulls the
 * results across with copyData.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.data.OptionChainData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.List;

public class OptionChainStream extends DomainModelStream {

	private SecuID id;
	private long maturityDate;
	private int count;
	private double pageBegin;
	private int direction;
	/**
	 * Not part of equals or getKeyValue, so streams that differ only here count as the same
	 * request.
	 */
	private int maturityPeriodType;
	private double nextPageBegin;
	private boolean hasMore;
	/**
	 * Result lists, null until setPut and setCall run.
	 */
	private List<OptionChainData> put, call;

	public OptionChainStream(String code, String market, long maturityDate, double pageBegin, int count, int direction, int maturityPeriodType) {
		this(new SecuID(code, market), maturityDate, pageBegin, count, direction, maturityPeriodType);
	}

	public OptionChainStream(SecuID id, long maturityDate, double pageBegin, int count, int direction, int maturityPeriodType) {
		this.id = id;
		this.maturityDate = maturityDate;
		this.pageBegin = pageBegin;
		this.count = count;
		this.direction = direction;
		this.maturityPeriodType = maturityPeriodType;
	}

	
	@Override
	protected void copyData(DomainModelStream stream) {
		// Returns without copying when equals rejects the stream, which also keeps the cast below
		// from failing.
		if (!this.equals(stream))
			return;
		super.copyData(stream);

		OptionChainStream source = (OptionChainStream) stream;
		// put and call lists are shared by reference; paging fields nextPageBegin and
		// hasMore are copied.
		this.call = source.call;
		this.put = source.put;
		this.nextPageBegin = source.nextPageBegin;
		this.hasMore = source.hasMore;
	}

	
	@Override
	public DomainModelStream clone() {
		OptionChainStream stream = new OptionChainStream(id, maturityDate, pageBegin, count, direction, maturityPeriodType);
		stream.copyData(this);
		return stream;
	}

	
	@Override
	public boolean equals(DomainModelStream stream) {
		if (this == stream)
			return true;
		if (stream instanceof OptionChainStream) {
			OptionChainStream tmpStream = (OptionChainStream) stream;
			// pageBegin is compared as a double with ==, so 1.0 and 1.0000001 are different pages;
			// maturityPeriodType is left out.
			if (id.equalsId(tmpStream.id) 
					&& maturityDate == tmpStream.maturityDate 
					&& pageBegin == tmpStream.pageBegin 
					&& count == tmpStream.count
					&& direction == tmpStream.direction) {
				return true;
			}
		}
		return false;
	}

	public List<OptionChainData> getCall() {
		return call;
	}

	public String getCode() {
		return id.getCode();
	}

	public int getCount() {
		return count;
	}

	public int getDirection() {
		return direction;
	}

	
	@Override
	public String getKeyValue() {
		// Uses the same fields as equals; maturityDate 5, pageBegin 0, count 10 and direction 1
		// end the key with ":5:0.0:10:1", since a double prints with its decimal part.
		return "OptionChainStream" + "->" + id.getId() + ":" + maturityDate + ":" + pageBegin + ":" + count + ":" + direction;
	}

	public String getMarket() {
		return id.getMarket();
	}

	public long getMaturityDate() {
		return maturityDate;
	}

	public int getMaturityPeriodType() {
		return maturityPeriodType;
	}

	/**
	 * Start of the following page as set by setNextPageBegin, meant to be read together with
	 * isHasMore.
	 */
	public double getNextPageBegin() {
		return nextPageBegin;
	}

	public double getPageBegin() {
		return pageBegin;
	}

	public List<OptionChainData> getPut() {
		return put;
	}

	public boolean isHasMore() {
		return hasMore;
	}

	public void setCall(List<OptionChainData> call) {
		this.call = call;
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public void setMaturityPeriodType(int maturityPeriodType) {
		this.maturityPeriodType = maturityPeriodType;
	}

	public void setNextPageBegin(double nextPageBegin) {
		this.nextPageBegin = nextPageBegin;
	}

	public void setPut(List<OptionChainData> put) {
		this.put = put;
	}

}
