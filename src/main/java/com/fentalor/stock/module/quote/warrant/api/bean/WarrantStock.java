/*
 * Holds one warrant row as the server sends it, with scaled numbers, and turns each field into
 * display text on demand. Each text getter formats on its first call, stores the string in a
 * transient field and returns that stored copy afterwards. The raw field must therefore be set
 * before the first call, because changing it later leaves the old text in place. Prices are
 * divided by 10000 and most percentage fields by 100 before formatting, and fields that apply only
 * to certain type values fall back to "--".
 */
package com.fentalor.stock.module.quote.warrant.api.bean;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;

import app.finance.QuoteFormatter;


@Keep
public class WarrantStock {

    public String code;
    /**
     * latest_price, price_change, strike_price, call_price, price_ceiling and price_floor are
     * scaled by 10000; for example 12345 becomes 1.2345 before formatting to 3 decimals.
     */
    public double latest_price;
    public String name;
    public double price_change;
    /**
     * turnover is also divided by 10000 in getAmountText, while volume goes to the formatter
     * unscaled.
     */
    public double turnover;
    public String code_belong;
    /**
     * type decides which getters show values: 1 and 2 enable implied volatility and effective
     * leverage, and 3 and 4 enable call price and distance to call price.
     */
    public int type;
    public int issuer;
    public String issuer_name;
    public double delta;
    public double effective_leverage;
    /**
     * Read by getExpiryDateText as digits in the 17-character yyyyMMddHHmmssSSS pattern.
     */
    public long expire_date;
    public double leverage_ratio;
    public long outstanding_quantity;
    public double outstanding_ratio;
    public int status;
    public double premium;
    public double price_ceiling;
    public double price_floor;
    public double to_price_floor;
    public double to_price_ceiling;
    public double exchange_ratio;
    public double strike_price;
    public double to_call_price;
    public double call_price;
    public double implied_volatility;
    public double volume;
    public double moneyness;
    public boolean is_hot;
    public int score;
    /**
     * Percent times 100: 150 becomes 1.5, which is shown with a sign and a trailing %.
     */
    public double price_change_rate;

    public long quote_time;

    /**
     * Cache for getRocText; it and the caches below treat null or empty as not yet computed, so a
     * formatter that returns an empty string is called again on every access.
     */
    private transient String mRocText;

    /**
     * @return 价格涨跌颜色
     */
    private transient int mTextColor;

    /**
     * @return 最新价
     */
    private transient String mNowPriceText;

    /**
     * @return 涨跌额
     */
    private transient String mChangeText;

    /**
     * @return 成交量格式化 文字
     */
    private transient String mVolumeText;


    /**
     * @return 成交额
     */
    private transient String mAmountText;

    /**
     * @return 至收回价(%)
     */
    private transient String mToCallPriceText;

    /**
     * @return 行使价
     */
    private transient String mExercisePriceText;

    /**
     * @return 引伸波幅
     */
    private transient String mImpliedVolatilityText;

    /**
     * @return 收回价
     */
    private transient String mCallPriceText;

    /**
     * @return 回收价
     */
    private transient String mCittthanText;

    /**
     * @return 到期日
     */
    private transient String mExpiryDateText;

    /**
     * @return 换股比率
     */
    private transient String mConversionRatioText;


    /**
     * @return 引伸杠杆
     */
    private transient String mLeverageRatioText;


    /**
     * @return 街货比
     */
    private transient String mOutstandingRatioText;


    /**
     * @return 实际杠杆
     */
    private transient String mEffectiveLeverageText;


    /**
     * @return 溢价
     */
    private transient String mPremiumText;


    /**
     * @return 价内/价外
     */
    private transient String mMoneynessText;


    /**
     * @return 上限
     */
    private transient String mPriceCeilingText;

    /**
     * @return 下限
     */
    private transient String mPriceFloorText;

    /**
     * @return 至上限(%)
     */
    private transient String mToPriceCeilingText;

    /**
     * @return 至下限(%)
     */
    private transient String mToPriceFloorText;

    /**
     * Example: -235 is passed as -2.35 to the signed formatter with 2 decimals, and % is appended.
     */
    public String getRocText() {
        if (TextUtils.isEmpty(mRocText)) {
            mRocText = Utils.reBuildNumWidthSign(
                    2,
                    price_change_rate / 100
            ) + "%";
        }
        return mRocText;
    }

    public int getPriceTextColor() {
        // 0 means no colour is cached yet, so a resolved colour whose int value is 0 is looked up
        // again on every call.
        if (mTextColor == 0) {
            // The flat check runs first, on the rate divided by 100, so any rate Utils treats as
            // zero never reaches the sign test.
            if (Utils.doubleEqualsZero(price_change_rate / 100)) {
                mTextColor = ResourceUtils.getColorInt(
                        BaseApplication.get(), R.color.flat
                );
            } else if (price_change_rate > 0d) {
                mTextColor = StockUiUtils.getPriceColorDefault();
            } else {
                // Only non-zero rates that are not above 0 reach this branch.
                mTextColor = StockUiUtils.getFallRiseColor();
            }
        }
        return mTextColor;
    }

    public String getNowPriceText() {
        if (TextUtils.isEmpty(mNowPriceText)) {
            // Uses reBuildNumWithoutZero, where the other price getters use reBuildNum, still with
            // 3 decimals after dividing by 10000.
            mNowPriceText = Utils.reBuildNumWithoutZero(
                    3,
                    latest_price / 10000
            );
        }
        return mNowPriceText;
    }


    public String getVolumeText() {
        if (TextUtils.isEmpty(mVolumeText)) {
            // The unit_amount resource receives one argument, so a second placeholder in it would
            // throw MissingFormatArgumentException.
            mVolumeText = String.format(
                    ResourceUtils.getString(R.string.unit_amount),
                    QuoteFormatter.formatAmount(volume)
            );
        }
        return mVolumeText;
    }

    public String getAmountText() {
        if (TextUtils.isEmpty(mAmountText)) {
            // Example: turnover 25000000 becomes 2500 before formatAmount.
            mAmountText = QuoteFormatter.formatAmount(turnover / 10000);
        }
        return mAmountText;
    }

    public String getChangeText() {
        if (TextUtils.isEmpty(mChangeText)) {
            mChangeText = Utils.reBuildNumWidthSign(
                    3,
                    price_change / 10000
            );
        }
        return mChangeText;
    }

    public String getToCallPriceText() {

        if (TextUtils.isEmpty(mToCallPriceText)) {
            // Only types 3 and 4 have a value here; every other type shows "--".
            if (type != 3 && type != 4) {
                mToCallPriceText = "--";
            } else {
                // Example: to_call_price 512 becomes 5.12, which is passed to the signed formatter
                // before % is appended.
                mToCallPriceText = Utils.reBuildNumWidthSign(
                        2,
                        to_call_price / 100
                ) + "%";
            }
        }
        return mToCallPriceText;
    }

    public String getExercisePriceText() {
        if (TextUtils.isEmpty(mExercisePriceText)) {
            mExercisePriceText = Utils.reBuildNum(
                    3,
                    strike_price / 10000
            );
        }
        return mExercisePriceText;
    }

    public String getImpliedVolatilityText() {
        if (TextUtils.isEmpty(mImpliedVolatilityText)) {
            // Needs both type 1 or 2 and a value above 0; zero or negative volatility also shows
            // "--".
            if (type == 1 /* 认购 */ || type == 2 /* 认沽 */) {
                if (implied_volatility > 0) {
                    mImpliedVolatilityText = Utils.reBuildNum(
                            2,
                            implied_volatility / 10000
                    );
                } else {
                    mImpliedVolatilityText = "--";
                }
            } else {
                // 其他
                mImpliedVolatilityText = "--";
            }
        }
        return mImpliedVolatilityText;
    }

    public String getCallPriceText() {
        if (TextUtils.isEmpty(mCallPriceText)) {
            // Same type test as getToCallPriceText, so these two fields show "--" together.
            if (type != 3 && type != 4) {
                mCallPriceText = "--";
            } else {
                mCallPriceText = Utils.reBuildNum(
                        3,
                        call_price / 10000
                );
            }
        }
        return mCallPriceText;
    }


    public String getExpiryDateText() {
        if (TextUtils.isEmpty(mExpiryDateText)) {
            // expire_date is turned into its decimal digits and parsed with the 17-character
            // pattern, so a value with fewer digits, such as 0, cannot match it.
            mExpiryDateText = DateUtil.changeDateFormat(
                    String.valueOf(expire_date),
                    "yyyyMMddHHmmssSSS",
                    "yyyy-MM-dd");
        }
        return mExpiryDateText;
    }

    public String getConversionRatioText() {
        if (TextUtils.isEmpty(mConversionRatioText)) {
            // exchange_ratio 100000 becomes 10 before formatting to 2 decimals.
            mConversionRatioText = Utils.reBuildNum(
                    2,
                    exchange_ratio / 10000
            );
        }
        return mConversionRatioText;
    }

    public String getLeverageRatioText() {
        if (TextUtils.isEmpty(mLeverageRatioText)) {
            mLeverageRatioText = Utils.reBuildNum(
                    2,
                    leverage_ratio / 10000
            );
        }
        return mLeverageRatioText;
    }

    public String getOutstandingRatioText() {
        if (TextUtils.isEmpty(mOutstandingRatioText)) {
            // Scaled by 10000, unlike premium and the distance fields, before % is appended:
            // 123400 becomes 12.34.
            mOutstandingRatioText = Utils.reBuildNum(
                    2,
                    outstanding_ratio / 10000
            ) + "%";
        }
        return mOutstandingRatioText;
    }

    public String getEffectiveLeverageText() {
        if (TextUtils.isEmpty(mEffectiveLeverageText)) {
            if (type == 1 /* 认购 */ || type == 2 /* 认沽 */) {
                // Same test as implied volatility: type 1 or 2 and a value above 0.
                if (effective_leverage > 0) {
                    mEffectiveLeverageText = Utils.reBuildNum(
                            2,
                            effective_leverage / 10000
                    );
                } else {
                    mEffectiveLeverageText = "--";
                }
            } else {
                // 其他
                mEffectiveLeverageText = "--";
            }
        }
        return mEffectiveLeverageText;
    }

    public String getPremiumText() {
        if (TextUtils.isEmpty(mPremiumText)) {
            // Example: premium 1050 becomes 10.5 before 2-decimal formatting and a trailing %.
            mPremiumText = Utils.reBuildNum(
                    2,
                    premium / 100
            ) + "%";
        }
        return mPremiumText;
    }

    public String getMoneynessText() {
        if (TextUtils.isEmpty(mMoneynessText)) {
            // Uses the signed formatter, unlike premium: -300 becomes -3 before formatting and a
            // trailing %.
            mMoneynessText = Utils.reBuildNumWidthSign(
                    2,
                    moneyness / 100
            ) + "%";
        }
        return mMoneynessText;
    }

    public String getPriceCeilingText() {
        if (TextUtils.isEmpty(mPriceCeilingText)) {
            // Ceiling and floor keep 3 decimals like the other prices, while the distances to them
            // below use 2 decimals and a division by 100.
            mPriceCeilingText = Utils.reBuildNum(
                    3,
                    price_ceiling / 10000);
        }
        return mPriceCeilingText;
    }

    public String getPriceFloorText() {
        if (TextUtils.isEmpty(mPriceFloorText)) {
            mPriceFloorText = Utils.reBuildNum(
                    3,
                    price_floor / 10000);
        }
        return mPriceFloorText;
    }


    public String getToPriceCeilingText() {
        if (TextUtils.isEmpty(mToPriceCeilingText)) {
            // Example: to_price_ceiling 875 becomes 8.75 before formatting and a trailing %.
            mToPriceCeilingText = Utils.reBuildNum(
                    2,
                    to_price_ceiling / 100
            ) + "%";
        }
        return mToPriceCeilingText;
    }

    public String getToPriceFloorText() {
        if (TextUtils.isEmpty(mToPriceFloorText)) {
            mToPriceFloorText = Utils.reBuildNum(
                    2,
                    to_price_floor / 100
            ) + "%";
        }
        return mToPriceFloorText;
    }
}
