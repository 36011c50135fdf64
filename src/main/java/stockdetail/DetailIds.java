/*
 * Names the Android string resource ids that key the detail rows. StockDetailBuilder.fillAll
 * compares each map key against these constants to choose how that row's value is filled, and each
 * constant here has a branch there.
 */
package stockdetail;

import com.fentalor.stock.R;

/**
 * Interface fields are implicitly public static final, so each name is only an alias for the
 * generated resource integer. Because the ids are map keys, one map can never hold two rows with
 * the same id.
 */
public interface DetailIds {

    /**
     * These are the price and trading basics. todayHighLow is filled as a low-high pair built from
     * the same texts used for lowPrice and highPrice.
     */
    int openPrice = R.string.stock_detail_open;
    int prevClose = R.string.stock_detail_prve_close;
    int highPrice = R.string.stock_detail_high;
    int lowPrice = R.string.stock_detail_low;
    int todayHighLow = R.string.quote_today_high_low;
    int volume = R.string.stock_detail_vol;
    int totalTrade = R.string.stock_detail_sum_trade;
    int staticPe = R.string.stock_detail_pe_static;
    int ttmPe = R.string.stock_detail_pe_ttm;
    int dividendYield = R.string.stock_detail_div_yield;
    int dividend = R.string.stock_dividend;
    int marketCap = R.string.stock_detail_mkt_cap;

    /**
     * tradingUnit and lotSize share one branch in fillAll and get the same text, so a map holding
     * both shows that value twice.
     */
    int tradingUnit = R.string.trading_unit;
    int lotSize = R.string.stock_detail_lot_size;
    int outstandingShares = R.string.stock_detail_os;
    int impliedVolatility = R.string.stock_detail_iv;
    int call = R.string.stock_detail_call;
    int turnover = R.string.stock_detail_turnover;
    int offVolume = R.string.off_vol;
    int maturity = R.string.stock_detail_maturity;
    int upperStrike = R.string.warrants_upper_strike;
    int lowerStrike = R.string.warrants_lower_strike;
    /**
     * Both distance-to-strike rows also get a tip icon and a click listener that calls
     * showCeilFloorDialog.
     */
    int toUpperStrike = R.string.warrants_to_upper_strike;
    int toLowerStrike = R.string.warrants_to_lower_strike;

    int amplitude = R.string.stock_detail_amplitude;
    int high52w = R.string.stock_detail_52w_high;
    int low52w = R.string.stock_detail_52w_low;
    int quote52HighLow = R.string.quote_52_high_low;
    int effectiveGear = R.string.stock_detail_effect_gear;
    int gearing = R.string.gearing;
    int outstandingQty = R.string.stock_detail_outs_qty;
    int premium = R.string.stock_detail_premium;
    int conversionPrice = R.string.stock_detail_conv_price;
    /**
     * strike and exercisePrice share a branch and are filled from the same strike price text.
     */
    int strike = R.string.stock_detail_strike;
    int exercisePrice = R.string.exercise_price_2;
    int breakeven = R.string.stock_detail_breakeven;
    int lastTradingDate = R.string.stock_detail_last_trading;
    /**
     * enterpriseRatio is not written directly; its formatted text is handed to
     * DetailCallbacks.fillStrike.
     */
    int enterpriseRatio = R.string.stock_detail_ent_ratio;

    int rateRatio = R.string.stock_detail_rate_ratio;
    int volumeRatio = R.string.stock_detail_vol_ratio;
    int priceToBook = R.string.stock_detail_pb;
    int circulatingCap = R.string.stock_detail_circ_cap;
    int totalShares = R.string.stock_detail_total_share;
    int circulatingShares = R.string.stock_detail_circ_shares;
    int postAmount = R.string.stockdetail_post_anount;
    int postVolume = R.string.stockdetail_post_volume;
    int upperLimit = R.string.stock_detail_upper_limit;
    int lowerLimit = R.string.stock_detail_lower_limit;

    /**
     * upCount through averagePrice are filled from StockTypeUtil instead of QuoteFormatter.
     */
    int upCount = R.string.up_num;
    int downCount = R.string.down_num;
    int drawCount = R.string.draw_num;
    int historyHigh = R.string.quote_history_high;
    int historyLow = R.string.quote_history_low;
    int averagePrice = R.string.quote_average_price;
    int delta = R.string.quote_delta;
    int spotVsCall = R.string.warrants_spot_vs_call;
    int inOut = R.string.warrants_in_out;
    int isProfit = R.string.quote_is_profit;
    int isSameRights = R.string.quote_is_same_rights;
    int voteDifferent = R.string.quote_vote_different;
    int protocolControlArch = R.string.quote_protocol_control_architecture;
    int isRegisterSystem = R.string.quote_is_register_system;

    int optionOpenCount = R.string.option_open_count;
    int optionChainIv = R.string.option_chain_implied_volatility;
    /**
     * optionPerContract and optionContractSize have separate branches, but both use the same
     * contract size formatter.
     */
    int optionPerContract = R.string.option_per_contract;

    int netPs = R.string.net_ps;
    int assetType = R.string.asset_type;
    int assetTotal = R.string.asset_total;
    int tradeCurrency = R.string.trade_currency;

    int optionType = R.string.quote_option_type;
    int optionDelta = R.string.option_delta;
    int optionGamma = R.string.option_gamma;
    int optionVega = R.string.option_vega;
    int optionTheta = R.string.option_theta;
    /**
     * optionRho is the only option row that gets an icon and opens a web page when clicked.
     */
    int optionRho = R.string.option_rho;
    int optionInValue = R.string.option_in_value;
    int optionTimeValue = R.string.option_time_value;
    int optionMultiplier = R.string.option_multiplier;
    int optionContractSize = R.string.option_contract_size;
}
