/*
 * Flat data holder for one warrant record. It has thirty-eight fields mixing identity strings,
 * prices and ratios as doubles, date strings, volumes as longs and int category codes, each with a
 * plain getter and setter. No method converts, validates or derives anything, so every value is
 * exactly what was set or read in.
 */
package com.fentalor.stock.module.quote.stockquote.api.bean;

import androidx.annotation.Keep;

@Keep
public class StockWarrant {
    /**
     * Three separate identity strings. Nothing here derives one from another or checks that they
     * refer to the same security.
     */
    private  String secu_code;
    private  String secu_name;
    private  String symbol;
    /**
     * Doubles default to 0.0 when never set, so an absent value reads the same as a reported zero.
     * The same holds for every other double field in this class.
     */
    private  double break_even_price;
    private  String issuer;
    private  double effective_gearing;
    private  double ent_ratio;
    private  double exercise_price;
    /**
     * An int code with no mapping in this class. Its meaning lives wherever the value is
     * interpreted.
     */
    private  int exercise_style;
    private  double gearing;
    /**
     * Held as a long, as still_out_vol is, so volumes beyond the int range fit.
     */
    private  long issue_vol;
    private  double implied_volatility;
    /**
     * Listed date, maturity date and last trade day are kept as raw strings. Comparing or
     * formatting them needs parsing elsewhere.
     */
    private  String listed_date;
    private  String maturity_date;
    private  double leverage_ratio;
    private  double moneyness;
    private  double perc_of_still_out;
    private  String last_trade_day;

    /**
     * This group holds price bounds, target details and category codes next to the core warrant
     * fields. Like them, they are plain values with no link enforced between them.
     */
    private  double   recovery_price;
    private  double   price_ceiling;
    private  double   price_floor;
    private  String    positive_secu_code;
    private  String    positive_secu_abbr;
    /**
     * The target code is an int here, while secu_code and positive_secu_code are strings, so they
     * cannot be compared directly.
     */
    private  int    target_code;
    private  int    target_currency_unit;
    private  int    settlement_mode;
    private  String    target_name;
    private  double    target_per_value;
    private  double    premium;
    private  int    days_remain;
    /**
     * An int rather than a boolean, so any non-boolean code passes through unchanged. A missing
     * key reads as 0.
     */
    private  int    if_listed;
    private  int    trd_market;
    private  int    warrant_category;
    private  int    warrant_type;
    /**
     * Stored independently of perc_of_still_out. Nothing here computes the percentage from this
     * volume and issue_vol.
     */
    private  long    still_out_vol;
    private  int    target_type;
    private  int    warrant_character;

    /**
     * An int kept apart from the other fields. It defaults to 0 when never set, so callers
     * dividing by it must guard that case.
     */
    private int trading_unit;

    /**
     * Getters and setters below are in alphabetical order by field name. Each one reads or writes
     * a single field with no checks.
     */
    public double getBreak_even_price() {
        return break_even_price;
    }

    public int getDays_remain() {
        return days_remain;
    }

    public double getEffective_gearing() {
        return effective_gearing;
    }

    public double getEnt_ratio() {
        return ent_ratio;
    }

    public double getExercise_price() {
        return exercise_price;
    }

    public int getExercise_style() {
        return exercise_style;
    }

    public double getGearing() {
        return gearing;
    }

    public int getIf_listed() {
        return if_listed;
    }

    public double getImplied_volatility() {
        return implied_volatility;
    }

    public long getIssue_vol() {
        return issue_vol;
    }

    public String getIssuer() {
        return issuer;
    }

    public String getLast_trade_day() {
        return last_trade_day;
    }

    public double getLeverage_ratio() {
        return leverage_ratio;
    }

    public String getListed_date() {
        return listed_date;
    }

    public String getMaturity_date() {
        return maturity_date;
    }

    public double getMoneyness() {
        return moneyness;
    }

    public double getPerc_of_still_out() {
        return perc_of_still_out;
    }

    public String getPositive_secu_abbr() {
        return positive_secu_abbr;
    }

    public String getPositive_secu_code() {
        return positive_secu_code;
    }

    public double getPremium() {
        return premium;
    }

    public double getPrice_ceiling() {
        return price_ceiling;
    }

    public double getPrice_floor() {
        return price_floor;
    }

    public double getRecovery_price() {
        return recovery_price;
    }

    public String getSecu_code() {
        return secu_code;
    }

    public String getSecu_name() {
        return secu_name;
    }

    public int getSettlement_mode() {
        return settlement_mode;
    }

    public long getStill_out_vol() {
        return still_out_vol;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getTarget_code() {
        return target_code;
    }

    public int getTarget_currency_unit() {
        return target_currency_unit;
    }

    public String getTarget_name() {
        return target_name;
    }

    public double getTarget_per_value() {
        return target_per_value;
    }

    public int getTarget_type() {
        return target_type;
    }

    public int getTrading_unit() {
        return trading_unit;
    }

    public int getTrd_market() {
        return trd_market;
    }

    public int getWarrant_category() {
        return warrant_category;
    }

    public int getWarrant_character() {
        return warrant_character;
    }

    public int getWarrant_type() {
        return warrant_type;
    }

    public void setBreak_even_price(double break_even_price) {
        this.break_even_price = break_even_price;
    }

    public void setDays_remain(int days_remain) {
        this.days_remain = days_remain;
    }

    public void setEffective_gearing(double effective_gearing) {
        this.effective_gearing = effective_gearing;
    }

    public void setEnt_ratio(double ent_ratio) {
        this.ent_ratio = ent_ratio;
    }

    public void setExercise_price(double exercise_price) {
        this.exercise_price = exercise_price;
    }

    public void setExercise_style(int exercise_style) {
        this.exercise_style = exercise_style;
    }

    public void setGearing(double gearing) {
        this.gearing = gearing;
    }

    public void setIf_listed(int if_listed) {
        this.if_listed = if_listed;
    }

    public void setImplied_volatility(double implied_volatility) {
        this.implied_volatility = implied_volatility;
    }

    public void setIssue_vol(long issue_vol) {
        this.issue_vol = issue_vol;
    }

    public void setIssuer(String issuer) {
        this.issuer = issuer;
    }

    public void setLast_trade_day(String last_trade_day) {
        this.last_trade_day = last_trade_day;
    }

    public void setLeverage_ratio(double leverage_ratio) {
        this.leverage_ratio = leverage_ratio;
    }

    public void setListed_date(String listed_date) {
        this.listed_date = listed_date;
    }

    public void setMaturity_date(String maturity_date) {
        this.maturity_date = maturity_date;
    }

    public void setMoneyness(double moneyness) {
        this.moneyness = moneyness;
    }

    public void setPerc_of_still_out(double perc_of_still_out) {
        this.perc_of_still_out = perc_of_still_out;
    }

    public void setPositive_secu_abbr(String positive_secu_abbr) {
        this.positive_secu_abbr = positive_secu_abbr;
    }

    public void setPositive_secu_code(String positive_secu_code) {
        this.positive_secu_code = positive_secu_code;
    }

    public void setPremium(double premium) {
        this.premium = premium;
    }

    public void setPrice_ceiling(double price_ceiling) {
        this.price_ceiling = price_ceiling;
    }

    public void setPrice_floor(double price_floor) {
        this.price_floor = price_floor;
    }

    public void setRecovery_price(double recovery_price) {
        this.recovery_price = recovery_price;
    }

    public void setSecu_code(String secu_code) {
        this.secu_code = secu_code;
    }

    public void setSecu_name(String secu_name) {
        this.secu_name = secu_name;
    }

    public void setSettlement_mode(int settlement_mode) {
        this.settlement_mode = settlement_mode;
    }

    public void setStill_out_vol(long still_out_vol) {
        this.still_out_vol = still_out_vol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTarget_code(int target_code) {
        this.target_code = target_code;
    }

    public void setTarget_currency_unit(int target_currency_unit) {
        this.target_currency_unit = target_currency_unit;
    }

    public void setTarget_name(String target_name) {
        this.target_name = target_name;
    }

    public void setTarget_per_value(double target_per_value) {
        this.target_per_value = target_per_value;
    }

    public void setTarget_type(int target_type) {
        this.target_type = target_type;
    }

    public void setTrading_unit(int trading_unit) {
        this.trading_unit = trading_unit;
    }

    public void setTrd_market(int trd_market) {
        this.trd_market = trd_market;
    }

    public void setWarrant_category(int warrant_category) {
        this.warrant_category = warrant_category;
    }

    public void setWarrant_character(int warrant_character) {
        this.warrant_character = warrant_character;
    }

    public void setWarrant_type(int warrant_type) {
        this.warrant_type = warrant_type;
    }
}
