/*
 * Holds a market and symbol pair plus a grey-market flag, written by Gson as market, symbol and
 * greyMarket inside the quote request bodies. Each constructor sets the flag from the
 * ConfigManager config: 2 when grey quotes and FuTu are both supported, 1 with grey quotes only,
 * and 100 otherwise. getGreyMarket works the flag out again on each call, and getKey and equalsId
 * use that computed value.
 */
package com.yx.quote.conduct.http.api;

import androidx.annotation.Keep;

import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.secu.SecuID;
import com.yx.quote.network.util.ConfigManager;

import com.google.gson.annotations.SerializedName;

/**
 * 股票ID类型json渲染类
 */
@Keep
public class StockID {

	@SerializedName("market")
	private String market; // 市场ID，StockMarketID
	@SerializedName("symbol")
	private String symbol;
	/**
	 * Gson writes this stored value, not the value getGreyMarket returns, so the JSON can carry 1
	 * or 2 for a stock whose grey flag is off.
	 */
	@SerializedName("greyMarket")
	private int greyMarket = 100;

	public StockID(String market, String symbol) {
		this.market = market;
		this.symbol = symbol;

		ConfigManager.Config config = ConfigManager.getsInstance().getConfig();
		if (config.isSupportGreyQuote()) {
			greyMarket = (config.isSupportFuTu() ? 2 : 1);
		} else {
			greyMarket = 100;
		}
	}

	/**
	 * 按市场、代码（忽略大小写）和灰盘标识比较
	 */
	public boolean equalsId(StockID id) {
		if (equals(id)) {
			return true;
		}
		// Market must match exactly and symbol ignoring case. The flags are compared through
		// getGreyMarket, so stored values of 1 and 2 still match when both compute to 100.
		return market != null && market.equals(id.market) && symbol != null && symbol.equalsIgnoreCase(id.symbol) && getGreyMarket() == id.getGreyMarket();
	}


	public int getGreyMarket() {
		if (!ConfigManager.getsInstance().getConfig().
				isSupportGreyQuote())
			return 100;

		//只有灰盘股才需要有灰盘标识
		if (!Stock.newStock(market, symbol).isGrey_flag())
			return 100;

		return greyMarket;
	}

	public String getId() {
		return SecuID.buildId(market, symbol);
	}

	public String getKey() {
		// Example: with grey quotes and FuTu both supported and a grey-flagged stock, the key is
		// the id from SecuID.buildId followed by 2. For a stock without the grey flag, the id is
		// followed by 100.
		return getId() + getGreyMarket();
	}

	public String getMarket() {
		return market;
	}

	public String getSymbol() {
		return symbol;
	}

	public void setGreyMarket(int greyMarket) {
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public Stock toStock() {
		return Stock.newStock(market, symbol);
	}

	public StockID(SecuID securityId) {
		this(securityId.getMarket(), securityId.getCode());
	}

	public StockID(SecuID securityId, int greyMarket) {
		this(securityId.getMarket(), securityId.getCode(),greyMarket);
	}

	public StockID(String market, String symbol, int greyMarket) {
		this(market, symbol);
		this.setGreyMarket(greyMarket);
	}

	public StockID(String secuId) {
		this.market = Stock.getMarket(secuId);
		if (this.market != null) {
			// The symbol is whatever follows the market prefix; if Stock.getMarket finds no
			// market, both market and symbol stay null.
			this.symbol = secuId.substring(market.length());
		}

		if (ConfigManager.getsInstance().getConfig().
				isSupportGreyQuote()) {
			// Grey-quote support gives 2 when FuTu is also supported, otherwise 1, as in the
			// two-argument constructor.
			this.greyMarket = (ConfigManager.getsInstance().getConfig().isSupportFuTu() ? 2 : 1);
		} else {
			this.greyMarket = 100;
		}
	}
}
