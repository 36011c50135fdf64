/*
 * Keys for the quote detail (pankou) fields, grouped by kind: price and volume, valuation, warrant
 * terms, stock flags, options, ETF and crypto data. Each value is an Android string resource ID,
 * so a key also names its label. Every constant points at a different resource, so no two keys are
 * equal; giving a new key an existing resource would make the two indistinguishable.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.R;

public interface IPankouKey {

    /**
     * OPEN here uses stock_detail_open, unlike IKInfoKey.OPEN, so the two OPEN keys are different
     * ints.
     */
    int OPEN = R.string.stock_detail_open;
    int P_CLOSE = R.string.stock_detail_prve_close;

    /**
     * HIGH_PRICE and LOW_PRICE reuse the IKInfoKey.HIGH and LOW resources, so they equal those
     * keys.
     */
    int HIGH_PRICE =  R.string.stock_detail_high;
    int LOW_PRICE = R.string.stock_detail_low;
    /**
     * Today's high and low as one combined entry, a separate key from HIGH_PRICE and LOW_PRICE.
     */
    int HIGH_LOW_TODAY = R.string.quote_today_high_low;

    int VOL_TRADE = R.string.stock_detail_vol;

    int SUM_TRADE = R.string.stock_detail_sum_trade;

    int PE_STATIC =  R.string.stock_detail_pe_static;

    int PE_TTM =  R.string.stock_detail_pe_ttm;

    int YIELD_RATIO = R.string.yield_ttm;

    int DIVIDEND = R.string.dividends_rate_ttm;

    int MARKET_VALUE = R.string.stock_detail_mkt_cap;

    int PERHAND =  R.string.trading_unit;
    int OUTSTANDiNG_RATIO = R.string.stock_detail_os;

    int IMPLIED_VOLATILITY =  R.string.stock_detail_iv;
    int CALL_PRICE =  R.string.stock_detail_call;
    int TURNOVER_RATE =  R.string.stock_detail_turnover;
    int PUBLISH_VOLUME =  R.string.off_vol;
    int DUE_DATE = R.string.stock_detail_maturity;
    int INLINE_PRICE_CEIL =  R.string.warrants_upper_strike;
    int INLINE_PRICE_FLLOR = R.string.warrants_lower_strike;
    int INLINE_TO_CEIL = R.string.warrants_to_upper_strike;
    int INLINE_TO_FLOOR =  R.string.warrants_to_lower_strike;
    int AMPLITUDE = R.string.stock_detail_amplitude;
    int HIGHEST_52 = R.string.stock_detail_52w_high;
    int LOWEST_52 = R.string.stock_detail_52w_low;
    /**
     * Combined 52-week range, distinct from the separate HIGHEST_52 and LOWEST_52 keys.
     */
    int HIGH_LOW_52 = R.string.quote_52_high_low;
    int GEARING = R.string.stock_detail_effect_gear;
    int GEARING_RATE = R.string.gearing;
    int OUTSTANDING_QUANTITY =  R.string.stock_detail_outs_qty;
    int PREMIUM = R.string.stock_detail_premium;
    int CONV_PRICE = R.string.stock_detail_conv_price;
    int STRIKE =  R.string.stock_detail_strike;
    int BREAK_EVEN_POINT = R.string.stock_detail_breakeven;
    int LAST_TRADE = R.string.stock_detail_last_trading;
    int CONVERTION_RATIO = R.string.stock_detail_ent_ratio;
    int DELEGATION_RATIO = R.string.stock_detail_rate_ratio;

    int VOL_RATIO = R.string.stock_detail_vol_ratio;
    int PB = R.string.stock_detail_pb;
    int CIRCULATING_CAP = R.string.stock_detail_circ_cap;
    int TOTAL_SHARE_CAPITAL = R.string.stock_detail_total_share;
    int CIRCUlATING_SHARE = R.string.stock_detail_circ_shares;

    /**
     * Same resource IDs as IKInfoKey.POST_AMOUNT and POST_VOLUME.
     */
    int POST_AMOUNT = R.string.stockdetail_post_anount;
    int POST_VOLUME = R.string.stockdetail_post_volume;

    int UPPER_LIMIT = R.string.stock_detail_upper_limit;
    int LOWER_LIMIT = R.string.stock_detail_lower_limit;
    int UP_NUM = R.string.up_num;
    int DOWN_NUM =R.string.down_num;
    int DRAW_NUM =R.string.draw_num;
    int HISTORY_HIGH =  R.string.quote_history_high;
    int HISTORY_LOW =  R.string.quote_history_low;
    int AVERRAGE_PRICE =  R.string.quote_average_price;
    /**
     * The general DELTA differs from OPTION_DELTA further down; each has its own resource.
     */
    int DELTA = R.string.quote_delta;
    int SPOT_VS_CALL =  R.string.warrants_spot_vs_call;
    int CB_IN_OUT = R.string.warrants_in_out;
    int IS_PROFIT = R.string.quote_is_profit;
    int IS_SAME_RIGHTS = R.string.quote_is_same_rights;
    int VOTE_DIFFERENT =  R.string.quote_vote_different;
    int PROTOCOL_CONTROL_ARCHITECTURE = R.string.quote_protocol_control_architecture;
    int IS_REGISTER_SYSTEM =  R.string.quote_is_register_system;


    // 期权
    int OPTION_OPEN_COUNT = R.string.option_open_count;
    /**
     * Separate from IMPLIED_VOLATILITY above, which uses the stock detail resource.
     */
    int OPTION_IMPLIED_VOLATILITY = R.string.option_chain_implied_volatility;
    int OPTION_PER_CONTRACT = R.string.option_per_contract;

    //ETF
    int ETF_NET_PS = R.string.net_ps;
    int ETF_ASSET_TYPE = R.string.asset_type;
    int ETF_ASSET_TOTAL = R.string.asset_total;
    int ETF_TRADE_CURRENCY = R.string.trade_currency;

    /**
     * TRADE_CURRENCY (trade_currency_2) and ETF_TRADE_CURRENCY (trade_currency) are different
     * resources, so both keys can coexist.
     */
    int TRADE_CURRENCY = R.string.trade_currency_2;

    int OPTION_TYPE = R.string.quote_option_type;


    //加密占了

    int CRYPTOS_HIGH = R.string.cryptos_high; // 24最高
    int CRYPTOS_LOW = R.string.cryptos_low; // 24最低
    int CRYPTOS_OPEN = R.string.cryptos_open; // 开
    int CRYPTOS_VOLUME = R.string.cryptos_volume;
    int CRYPTOS_AMOUNT = R.string.stock_detail_24_amount;
    /**
     * Unlike the other crypto keys, CRYPTOS_PRE_CLOSE has no counterpart in IKInfoKey.
     */
    int CRYPTOS_PRE_CLOSE = R.string.cryptos_pclose;

    /**
     * The EPS keys sit apart from the PE keys but follow the same ttm/static pairing.
     */
    int EPS_TTM = R.string.stock_detail_eps_ttm; //收益
    int EPS_STATIC = R.string.stock_detail_eps_static;

    /**
     * Option-specific keys, each with its own option_ resource, distinct from the general DELTA
     * and IMPLIED_VOLATILITY entries.
     */
    int OPTION_DELTA = R.string.option_delta;
    int OPTION_GAMMA = R.string.option_gamma;
    int OPTION_VEGA = R.string.option_vega;
    int OPTION_THETA = R.string.option_theta;
    int OPTION_RHO = R.string.option_rho;
    int OPTION_IN_VALUE = R.string.option_in_value;
    int OPTION_TIME_VALUE = R.string.option_time_value;
    int OPTION_MULTIPLIER = R.string.option_multiplier;
    int OPTION_CONTRACT_SIZE = R.string.option_contract_size;
}
