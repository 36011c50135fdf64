/*
 * Wraps a single security id and the Stock loaded for it. equals goes through SecuID.equals, and
 * copyData shares the stock reference between equal streams so clone can carry it across.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;

public class StockStream extends DomainModelStream {

	private SecuID id;
	private Stock stock;

	public StockStream(SecuID id) {
		this.id = id;
	}

	@Override
	protected void copyData(DomainModelStream stream) {
		// Returns early for streams that equals rejects, which also keeps the cast below from
		// failing.
		if (!this.equals(stream))
			return;
		super.copyData(stream);

		StockStream source = (StockStream) stream;
		this.stock = source.stock;
	}

	@Override
	public DomainModelStream clone() {
		StockStream stream = new StockStream(id);
		stream.copyData(this);
		return stream;
	}

	@Override
	public boolean equals(DomainModelStream stream) {
		if (this == stream)
			return true;
		if (stream instanceof StockStream) {
			StockStream tmpStream = (StockStream) stream;
			// equals uses SecuID.equals while getKeyValue uses only getId.
			return id.equals(tmpStream.id);
		}
		return false;
	}

	public SecuID getId() {
		return id;
	}

	@Override
	public String getKeyValue() {
		return getKeyValue(id);
	}

	public static String getKeyValue(SecuID id) {
		return "StockStream" + "->" + "id:" + id.getId();
	}

	public Stock getStock() {
		return stock;
	}

	public void setStock(Stock stock) {
		this.stock = stock;
	}

}
