/*
 * Turns quote snapshots into the strings, colors and drawables shown on instrument detail screens.
 * Most builders follow the same path: walk the QuoteInfo chain (quote data, stock, warrant,
 * option, fund or sector blocks), return the shared dash placeholder at the first null link, and
 * otherwise hand one field to the Utils number builders with the instrument's price_base or a
 * fixed precision, adding "%" for ratios. Large amounts go through formatNumber or
 * formatCompactAmount, which choose units from the app language type. Colors come from
 * changeColorOf, which looks only at the sign of a change. Every member is static and the only
 * field is a constant, so the results depend only on the arguments and on resources, language and
 * user settings read at call time.
 */
package app.finance;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.api.bean.IpoInfo;
import com.fentalor.stock.module.quote.stockquote.api.bean.StockWarrant;
import com.fentalor.stock.module.web.CommonWebViewActivity;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.Global;
import com.yx.basic.common.HttpDomainPath;
import com.yx.basic.common.SingleManager;
import com.yx.basic.model.constant.CurrencyType;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.quote.MarketStatusInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.PositionQuoteData;
import com.yx.quote.domainmodel.model.quote.data.QuoteData;
import com.yx.quote.domainmodel.model.quote.data.SimpleQuoteData;
import com.yx.quote.domainmodel.model.quote.data.secu.StockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.ADRHStockData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.CASData;
import com.yx.quote.domainmodel.model.quote.data.secu.bean.RelativeStockData;
import com.yx.quote.domainmodel.model.secu.info.WarrantInfo;

import fund.AssetTypeHelper;
import app.kline.ConfigProvider;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

/**
 * Abstract and made only of static members, so callers use it through the class name and never
 * create an instance.
 */
public abstract class QuoteFormatter {

    /**
     * Placeholder returned by nearly every text builder when an input is null, missing or
     * deliberately hidden, so the UI shows a dash instead of an empty or zero value.
     */
    private static final String VALUE_DASH = "--";

    // ── 构建器：从 QuoteInfo 构建 UI 文本 ────────────────────────────

    public static String changeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        // Uses the instrument's price_base as the precision argument and the signed builder, so a
        // fall and a rise of the same size differ only by their sign.
        return Utils.reBuildNumWidthSign(info.getPrice_base(), info.getQuote_data().getChange());
    }

    public static String nowText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        // OTC fund stocks ignore the quote's price_base and are always built with 4 as the
        // precision argument. Every other stock uses price_base.
        int priceBase = info.getStock().isOtcFundStock() ? 4 : info.getPrice_base();
        return Utils.reBuildNumWithoutZero(priceBase, info.getQuote_data().getNow());
    }

    public static String simpleNowText(SimpleQuoteData quoteData) {
        if (quoteData == null) {
            return VALUE_DASH;
        }
        // The simple quote carries no price_base, so a fixed precision of 3 is passed instead.
        return Utils.reBuildNumWithoutZero(3, quoteData.getNow());
    }

    public static String simpleRocText(SimpleQuoteData quoteData) {
        if (quoteData == null) {
            return VALUE_DASH;
        }
        // Signed percentage with precision 2. A positive rate of change gets an explicit sign from
        // the signed builder before "%" is appended.
        return Utils.reBuildNumWidthSign(2, quoteData.getRoc()) + "%";
    }

    public static String warrantImpliedVolText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWarrantData().getImplied_volatility());
    }

    public static boolean isAfterGreyEnd(IpoInfo info) {
        if (info == null || info.getServerTime() == null || info.getGreyTimeEnd() == null) {
            return false;
        }
        // Server time must be exactly 19 characters and the grey end exactly 8, matching
        // "yyyy-MM-dd HH:mm:ss" and "HH:mm:ss". Any other length returns false, so malformed times
        // never count as after the end.
        if (info.getServerTime().length() != 19 || info.getGreyTimeEnd().length() != 8) {
            return false;
        }
        // substring(11) keeps only the time of day, and removing the colons turns "16:31:00" into
        // "163100". The date part is dropped, so only times within a day are compared.
        String serverTimeStr = info.getServerTime().substring(11).replaceAll(":", "");
        String greyTimeEndStr = info.getGreyTimeEnd().replaceAll(":", "");
        // The times are compared as plain numbers: 163100 > 163000 gives true. Long.parseLong
        // throws NumberFormatException if any non-digit character is left after the colons are
        // removed.
        return Long.parseLong(serverTimeStr) > Long.parseLong(greyTimeEndStr);
    }

    public static String effGearingText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getWarrantData().getEffgearing());
    }

    public static String gearingText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getWarrantData().getGearing());
    }

    public static String highText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getHigh());
    }

    public static String lowText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getLow());
    }

    public static String dividendYieldText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null) {
            return VALUE_DASH;
        }
        Double dividendYieldRatio = info.getQuote_data().getStockData().getDividend_yield_ratio();
        // A yield of exactly zero is treated the same as a missing one and shows a dash instead of
        // "0.00%".
        if (dividendYieldRatio == null || dividendYieldRatio.doubleValue() == 0.0) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, dividendYieldRatio) + "%";
    }

    public static String pbText(QuoteInfo info) {
        // Plates (sectors) are sent to the sector P/B builder before any stock-data checks,
        // because their ratio comes from the sector block and not from the stock data.
        if (info != null && info.getStock() != null && info.getStock().isPlate()) {
            return sectorPbText(info);
        }
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null) {
            return VALUE_DASH;
        }
        if (info.getQuote_data().getStockData().getPb() == null) {
            return VALUE_DASH;
        }
        // OTC fund stocks have their P/B hidden even when the value is present.
        if (info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getStockData().getPb());
    }

    public static String premiumText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getFundData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getFundData().getPremium()) + "%";
    }

    public static String marketValueText(QuoteInfo info) {
        if (info != null && info.getStock() != null && info.getStock().isPlate()) {
            return sectorMarketValueText(info);
        }
        String text = VALUE_DASH;
        // The plate case has already returned above. OTC fund stocks get a dash here, and a market
        // value of exactly 0 also stays as a dash instead of a formatted zero.
        if (info != null && info.getQuote_data() != null && !info.getStock().isOtcFundStock()) {
            double marketValue = marketValue(info);
            if (marketValue != 0.0) {
                text = formatAmount(marketValue);
            }
        }
        return text;
    }

    public static double marketValue(QuoteInfo info) {
        // The plate branch reads the sector data without null checks. Any exception in either
        // branch, such as a missing sector block, is caught and the method returns 0, which
        // marketValueText then shows as a dash.
        try {
            if (info != null && info.getStock() != null && info.getStock().isPlate()) {
                return info.getQuote_data().getSectorData().getMarket_value();
            } else {
                if (info != null && info.getQuote_data() != null && info.getQuote_data().getStockData() != null) {
                    return info.getQuote_data().getStockData().getMarket_value();
                }
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    public static String turnoverRateText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        // OTC fund stocks show a dash for turnover rate, the same as for amplitude, volume, amount
        // and volume ratio.
        if (info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getTurnover_rate()) + "%";
    }

    public static String sectorPeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        if (info.getQuote_data().getSectorData() == null) {
            return VALUE_DASH;
        }
        if (info.getQuote_data().getSectorData().getPe() == null) {
            return VALUE_DASH;
        }
        Double pe = info.getQuote_data().getSectorData().getPe();
        // A negative P/E is not shown as a number. The "deficit" string is returned instead, as
        // peText and peTtmText also do.
        if (pe < 0) {
            return ResourceUtils.getString(R.string.deficit);
        } else {
            return Utils.reBuildNumWithoutZero(2, pe);
        }
    }

    public static String sectorPbText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        if (info.getQuote_data().getSectorData() == null) {
            return VALUE_DASH;
        }
        if (info.getQuote_data().getSectorData().getPb() == null) {
            return VALUE_DASH;
        }
        Double pb = info.getQuote_data().getSectorData().getPb();
        return Utils.reBuildNumWithoutZero(2, pb);
    }

    public static String sectorFloatValueText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getSectorData() == null) {
            return VALUE_DASH;
        }
        // valueOrDash turns a float value of exactly zero into a dash and formats anything else as
        // an amount in the language's units.
        return valueOrDash(info.getQuote_data().getSectorData().getFloat_value());
    }

    public static String sectorMarketValueText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getSectorData() == null) {
            return VALUE_DASH;
        }
        return valueOrDash(info.getQuote_data().getSectorData().getMarket_value());
    }

    public static String warrantPremiumText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getWarrantData().getPremium()) + "%";
    }

    public static String rocText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getRoc()) + "%";
    }

    public static String thisYearRocText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getThisYearRoc()) + "%";
    }

    public static String convertPriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWarrantData().getConvert_price());
    }

    public static String amplitudeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        if (info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getAmp()) + "%";
    }

    public static String bailText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getBail() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getBail());
    }

    public static String winningRateText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getWinningRate()) + "%";
    }

    public static String warrantDeltaText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWarrantData().getDelta());
    }

    public static String moneynessText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getWarrantData().getMoneyness()) + "%";
    }

    public static String diffRatioText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getWarrantData().getDiff_ratio()) + "%";
    }

    public static String fromLowerRateText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getWarrantData().getFrom_lower_rate()) + "%";
    }

    public static String fromUpperRateText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getWarrantData().getFrom_upper_rate()) + "%";
    }

    public static String strikeUpperText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getWarrantInfo() == null) {
            return VALUE_DASH;
        }
        // The strike is quoted in the underlying's price, so the related stock's price_base is
        // used as the precision when warrant data provides one. Otherwise the warrant's own
        // price_base is used.
        int base = info.getPrice_base();
        RelativeStockData relativeStockData = relativeStockData(info);
        if (relativeStockData != null) {
            base = relativeStockData.getPrice_base();
        }
        return Utils.reBuildNumWithoutZero(base, info.getStock().getWarrantInfo().getStrike_upper());
    }

    public static String strikeLowerText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getWarrantInfo() == null) {
            return VALUE_DASH;
        }
        int base = info.getPrice_base();
        RelativeStockData relativeStockData = relativeStockData(info);
        if (relativeStockData != null) {
            base = relativeStockData.getPrice_base();
        }
        return Utils.reBuildNumWithoutZero(base, info.getStock().getWarrantInfo().getStrike_lower());
    }

    public static String conversionRatioText(QuoteInfo info) {
        // The instanceof test guards the cast below: stock info of any other type gives a dash
        // instead of a ClassCastException.
        if (info == null || info.getStock() == null || info.getStock().getInfo() == null || !(info.getStock().getInfo() instanceof WarrantInfo)) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, ((WarrantInfo) info.getStock().getInfo()).getConversion_ratio());
    }

    public static String breakevenText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWarrantData().getBreakeven_point());
    }

    public static String callPriceText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getInfo() == null || !(info.getStock().getInfo() instanceof WarrantInfo)) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), ((WarrantInfo) info.getStock().getInfo()).getCall_price());
    }

    public static String gammaText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getOptionData().getGamma());
    }

    public static String marginRatioText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getMarginRatio() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getMarginRatio()) + "%";
    }

    public static String vegaText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getOptionData().getVega());
    }

    public static String thetaText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getOptionData().getTheta());
    }

    public static String impliedVolText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        // Zero implied volatility is treated as absent and shows a dash, while any other value is
        // shown as a percentage with precision 2.
        if (Utils.doubleEqualsZero(info.getQuote_data().getOptionData().getImplied_volatility())) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getOptionData().getImplied_volatility()) + "%";
    }

    public static String rhoText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getOptionData().getRho());
    }

    public static String timeValueText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getOptionData().getTimeValue());
    }

    public static String inValueText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getOptionData().getInValue());
    }

    public static String lastTradingDateText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getWarrantInfo() == null) {
            return VALUE_DASH;
        }

        String lastTradingDate = DateUtil.formatQuoteTimeToYYYYMMDD(info.getStock().getWarrantInfo().getLast_trading_date());
        // The date formatter's result is checked for emptiness, so a date it cannot format still
        // ends up as the dash placeholder.
        if (TextUtils.isEmpty(lastTradingDate)) {
            lastTradingDate = VALUE_DASH;
        }

        return lastTradingDate;
    }

    public static String isProtocolText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        return ResourceUtils.getString(info.getStock().isProtocol() ? R.string.yes : R.string.no);
    }

    public static String contractSizeText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getOptionInfo() == null) {
            return VALUE_DASH;
        }
        // Contract size is shown as a whole number (precision 0) followed by the localized
        // share-unit string.
        return Utils.reBuildNumWithoutZero(0, info.getStock().getOptionInfo().getContractSize()) + ResourceUtils.getString(R.string.stock_unit);
    }

    public static String strikePriceText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        Stock stock = info.getStock();
        // US options take the strike from the option info and all other instruments take it from
        // the warrant info. In both branches a missing info block gives a dash.
        if (stock.isUSStockOpt()) {
            if (stock.getOptionInfo() == null)
                return VALUE_DASH;
            return Utils.reBuildNumWithoutZero(info.getPrice_base(), stock.getOptionInfo().getStrikePrice());
        } else {
            if (stock.getWarrantInfo() == null)
                return VALUE_DASH;
            return Utils.reBuildNumWithoutZero(info.getPrice_base(), stock.getWarrantInfo().getStrike_price());
        }
    }

    public static String expiryDateText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }

        String expiryDate = null;
        Stock stock = info.getStock();
        // Expiry comes from the option's exp date for US options and from the warrant's maturity
        // date otherwise. If the info block is missing, expiryDate stays null and the emptiness
        // check below turns it into a dash.
        if (stock.isUSStockOpt()) {
            if (stock.getOptionInfo() != null) {
                expiryDate = DateUtil.formatQuoteTimeToYYYYMMDD(stock.getOptionInfo().getExpDate());
            }
        } else {
            if (stock.getWarrantInfo() != null) {
                expiryDate = DateUtil.formatQuoteTimeToYYYYMMDD(stock.getWarrantInfo().getMaturity_date());
            }
        }
        if (TextUtils.isEmpty(expiryDate)) {
            expiryDate = VALUE_DASH;
        }

        return expiryDate;
    }

    public static String multiplierText(QuoteInfo info) {
        // The quote data and the stock are both checked before the option info lookup.
        if (info == null || info.getQuote_data() == null || info.getStock() == null || info.getStock().getOptionInfo() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(0, info.getStock().getOptionInfo().getMultiplier());
    }

    public static String optionDeltaText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getOptionData().getDelta());
    }

    public static String exerciseStyleText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getOptionInfo() == null) {
            return VALUE_DASH;
        }
        // Only the codes 1, 2, 3 and 99 have labels. Every other exercise-style code falls out of
        // the switch and returns the dash.
        switch (info.getStock().getOptionInfo().getExerciseStyle()) {
            case 1:
                return ResourceUtils.getString(R.string.quote_option_eur);
            case 2:
                return ResourceUtils.getString(R.string.quote_option_usa);
            case 3:
                return ResourceUtils.getString(R.string.quote_option_bmd);
            case 99:
                return ResourceUtils.getString(R.string.stock_other);
        }
        return VALUE_DASH;
    }

    public static Drawable marketIconDrawable(String market) {
        int resId;
        // A switch on a String throws NullPointerException when market is null. Any market other
        // than the four listed, including unknown codes, gets the HK icon.
        switch (market) {
            case "us":
            case "usoption":
                resId = R.drawable.ic_market_us;
                break;
            case "sh":
                resId = R.drawable.ic_market_sh;
                break;
            case "sz":
                resId = R.drawable.ic_market_sz;
                break;
            default:
                resId = R.drawable.ic_market_hk;
                break;
        }

        // The drawable is loaded from the application context, so the method works without an
        // Activity.
        return ContextCompat.getDrawable(BaseApplication.get(), resId);
    }

    public static String stockNameText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        return TextUtils.isEmpty(info.getStock().getName()) ? VALUE_DASH : info.getStock().getName();
    }

    public static PositionQuoteData positionQuote(QuoteInfo info) {
        return info == null ? null : info.getPosition_quote();
    }

    public static int changeColor(QuoteInfo info) {
        // A missing quote is treated as a change of 0.0, which changeColorOf maps to the flat
        // color.
        return changeColorOf(info != null && info.getQuote_data() != null
                ? info.getQuote_data().getChange() : 0.0);
    }

    public static String stockCode(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        return TextUtils.isEmpty(info.getStock().getCode()) ? VALUE_DASH : info.getStock().getCode();
    }

    public static String ipoIssuePriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getIpo_issue_price() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(info.getPrice_base(), info.getQuote_data().getIpo_issue_price());
    }

    public static String ipoFirstdayCloseText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getIpo_firstday_close());
    }

    public static int ipoFirstdayRocColor(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            // Without quote data the flat color is returned directly. Otherwise the color follows
            // the sign of the first-day rate of change.
            return ResourceUtils.getColor(R.color.flat);
        }
        return changeColorOf(info.getQuote_data().getIpo_firstday_roc());
    }

    public static String ipoFirstdayRocText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getIpo_firstday_roc()) + "%";
    }

    public static int ipoAccuRocColor(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return changeColorOf(info.getQuote_data().getIpo_accu_roc());
    }

    public static String ipoAccuRocText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getIpo_accu_roc()) + "%";
    }

    public static String ipoListDateText(QuoteInfo info) {
        // A list date of 0 means no date and shows a dash instead of a malformed string.
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getIpo_list_date() == 0L) {
            return VALUE_DASH;
        }
        // list date is stored as a yyyyMMdd number
        String listDate = "" + info.getQuote_data().getIpo_list_date();
        // The substrings need at least 8 digits. A shorter number would make substring throw
        // StringIndexOutOfBoundsException.
        return listDate.substring(0, 4) + "-" + listDate.substring(4, 6) + "-" + listDate.substring(6, 8);
    }

    public static String ipoListDaysText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return String.valueOf(info.getQuote_data().getIpo_list_days());
    }

    public static String greyRocText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getGreyRoc() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getGreyRoc()) + "%";
    }

    public static int greyRocColor(QuoteInfo info) {
        // The grey-market rate is a boxed value, so it is passed through Utils.doubleValue before
        // the sign decides the color. A missing quote uses 0.0, which gives the flat color.
        return changeColorOf(info != null && info.getQuote_data() != null
                ? Utils.doubleValue(info.getQuote_data().getGreyRoc()) : 0.0);
    }

    public static String lowerLimitText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getLowerLimit());
    }

    public static String upperLimitText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getUpperLimit());
    }

    public static String volumeWithUnit(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        if (info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        // US options state the volume in the option-chain unit string and other stocks use the
        // generic unit_amount string. Both scale the number with formatAmount.
        if (info.getStock() != null && info.getStock().isUSStockOpt()) {
            return String.format(ResourceUtils.getString(R.string.option_chain_unit),
                    formatAmount(info.getQuote_data().getVolume()));
        }
        return String.format(ResourceUtils.getString(R.string.unit_amount),
                formatAmount(info.getQuote_data().getVolume()));
    }

    public static String amountText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        if (info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        return formatAmount(info.getQuote_data().getAmount());
    }

    public static String mainInflowText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        // Unlike netInflowText, a zero main inflow is not replaced by a dash. It is formatted as
        // an ordinary amount.
        return formatAmount(info.getQuote_data().getMainInflow());
    }

    public static String netInflowText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return valueOrDash(info.getQuote_data().getNetInflow());
    }

    public static String postVolumeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        // A post-market volume of zero shows a dash. Other values use the compact formatter, which
        // has fixed precision, before the unit string is applied.
        if (Utils.doubleEqualsZero(info.getQuote_data().getPost_volume())) {
            return VALUE_DASH;
        }
        return ResourceUtils.getFormattedString(R.string.unit_amount, formatAmountPlain(info.getQuote_data().getPost_volume()));
    }

    public static String postAmountText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return valueOrDash(info.getQuote_data().getPost_amount());
    }

    public static boolean isIpoOrUnlisted(QuoteInfo info) {
        // Trading status 3 is the same code that tradingStatusText maps to the "unlisted" string,
        // so either the IPO flag or that status makes this true.
        return info != null && info.getQuote_data() != null
                && (info.getQuote_data().isIpo_flag() || info.getQuote_data().getTrading_status() == 3);
    }

    public static boolean isGreyFlag(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return false;
        }
        return info.getStock().isGrey_flag();
    }

    public static String tradingStatusText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getMarket_status_info() == null) {
            return VALUE_DASH;
        }
        QuoteData quoteData = info.getQuote_data();
        // The instrument's own trading status is checked before the market's status, so for status
        // 1, 3, 4 or 5 the market status description is never shown.
        if (quoteData.getTrading_status() == 1) {
            return ResourceUtils.getString(R.string.suspended);
        }
        if (quoteData.getTrading_status() == 3) {
            return ResourceUtils.getString(R.string.unlisted);
        }
        if (quoteData.getTrading_status() == 5) {
            return ResourceUtils.getString(R.string.delisted);
        }
        if (quoteData.getTrading_status() == 4) {
            return ResourceUtils.getString(R.string.zanting);
        }
        MarketStatusInfo statusInfo = info.getMarket_status_info();
        // The description is looked up for the current app language. If none exists for that
        // language, a dash is shown.
        if (TextUtils.isEmpty(statusInfo.getStatus_desc(Global.getAppLangType()))) {
            return VALUE_DASH;
        }
        return statusInfo.getStatus_desc(Global.getAppLangType());
    }

    public static String marketTimeText(QuoteInfo info) {
        if (info == null || info.getMarket_status_info() == null) {
            return VALUE_DASH;
        }
        MarketStatusInfo statusInfo = info.getMarket_status_info();
        // Grey-market stocks are checked before the IPO/unlisted case, so a grey stock that is
        // also unlisted still follows the grey-market rules.
        if (isGreyFlag(info)) {
            // Market status 55 hides the time (empty string), and status 57 shows a fixed closing
            // time chosen by the grey flag. Any other status falls through to the quote time at
            // the end.
            if (statusInfo.getStatus() == 55) {
                return "";
            } else if (statusInfo.getStatus() == 57) {
                // A grey flag of exactly 1 selects the later fixed time, and every other flag
                // value selects the earlier one.
                if (info.getStock() != null && info.getStock().getGrey_flag() == 1) {
                    return "18:30";
                } else {
                    return "16:30";
                }
            }
        } else if (isIpoOrUnlisted(info)) {
            return "";
        }
        return quoteDateTimeText(info);
    }

    public static String quoteDateTimeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return DateUtil.formatQuoteTimeToMMDDHHmmss(info.getQuote_data().getTime());
    }

    public static String quoteDateMmDd(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return DateUtil.formatQuoteTimeToMMDD(info.getQuote_data().getTime());
    }

    public static boolean isUsOption(QuoteInfo info) {
        // Each market check needs a non-null market string before it delegates to Stock. When the
        // market is missing, the result is false and Stock is never asked.
        if (info == null || info.getStock() == null || info.getStock().getMarket() == null) {
            return false;
        }
        return info.getStock().isUSStockOpt();
    }

    public static boolean isUsMarket(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getMarket() == null) {
            return false;
        }
        return info.getStock().isUSStock();
    }

    public static boolean isHkMarket(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getMarket() == null) {
            return false;
        }
        return info.getStock().isHKStock();
    }

    public static boolean isHsMarket(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getMarket() == null) {
            return false;
        }
        return info.getStock().isHSStock();
    }
    // ── 工具方法 ────────────────────────────────────────────────────

    public static int changeColorOf(double value) {
        // Near-zero values, as judged by Utils.doubleEqualsZero, get the flat color. Positive
        // values use the default price color and negative values use the fall/rise color returned
        // by StockUiUtils.
        if (Utils.doubleEqualsZero(value)) {
            return ResourceUtils.getColor(R.color.flat);
        }
        if (value > 0) {
            return StockUiUtils.getPriceColorDefault();
        }
        return StockUiUtils.getFallRiseColor();
    }

    public static int changeColorByPeriod(QuoteInfo info, int period) {
        double roc;
        if (info == null || info.getQuote_data() == null) {
            roc = 0.0;
        } else if (period == 11) {
            // 11: year to date
            roc = info.getQuote_data().getThisYearRoc();
        } else if (period == 12) {
            // 12: five days
            roc = info.getQuote_data().getPctChg5day();
        } else {
            // Every period other than 11 and 12 falls back to the daily change. When the quote is
            // missing, roc stays 0.0 and the color is flat.
            roc = info.getQuote_data().getChange();
        }
        return changeColorOf(roc);
    }

    public static Drawable changeDrawable(QuoteInfo info, int period) {
        double roc;
        // Only period 11 is special-cased here; every other period, including 12, uses the daily
        // change. Near-zero values are forced to exactly 0.0 before the background is chosen.
        if (period == 11) {
            roc = info == null || info.getQuote_data() == null
                    || Utils.doubleEqualsZero(info.getQuote_data().getThisYearRoc())
                    ? 0.0 : info.getQuote_data().getThisYearRoc();
        } else {
            roc = info == null || info.getQuote_data() == null
                    || Utils.doubleEqualsZero(info.getQuote_data().getChange())
                    ? 0.0 : info.getQuote_data().getChange();
        }
        return StockUiUtils.getPriceBackground(roc);
    }

    public static int cbbcBackgroundColor(double value) {
        // the user's line color setting decides which background marks a rise
        if (SingleManager.getUserInfo().getLineColorHk() == 1) {
            // A value of exactly 0.0 counts as a rise in this branch. When the setting is anything
            // other than 1, the two backgrounds are swapped, so 0.0 then gets the fall background.
            return ResourceUtils.getColor(value >= 0.0 ? R.color.cbbc_bg_rise : R.color.cbbc_bg_fall);
        }
        return ResourceUtils.getColor(value >= 0.0 ? R.color.cbbc_bg_fall : R.color.cbbc_bg_rise);
    }

    public static boolean isStandardStock(QuoteInfo info) {
        // True only for HK or US stocks that Stock reports as standard and not low ADR. A null
        // info or null stock gives false.
        return info != null
                && info.getStock() != null
                && (info.getStock().isHKStock() || info.getStock().isUSStock())
                && info.getStock().isStandStock()
                && !info.getStock().isLowAdr();
    }

    public static void setTextColorIfChanged(TextView view, int color) {
        if (view.getTextColors() != ColorStateList.valueOf(color)) {
            view.setTextColor(color);
        }
    }

    public static void setTextIfChanged(TextView view, String text) {
        // The current text is compared as a String, and setText is called only when it differs, so
        // a refresh with an unchanged value leaves the view's text alone. A null text never equals
        // the current string, so it is always passed to setText.
        if (!Objects.equals(text, view.getText().toString())) {
            view.setText(text);
        }
    }

    // ── 格式化 ───────────────────────────────────────────────────────

    public static String valueOrDash(double value) {
        // Zero, as judged by Utils.doubleEqualsZero, gives a dash. Every other value, including
        // negatives, is formatted as an amount with precision 2.
        if (Utils.doubleEqualsZero(value)) {
            return VALUE_DASH;
        }
        return formatAmount(value);
    }

    public static String formatAmount(double value) {
        // The default amount format uses 2 decimals and no plus sign. The two-argument overload
        // below lets the caller choose the decimal count.
        return formatNumber(value, 2, false);
    }

    public static String formatAmount(double value, int decimals) {
        return formatNumber(value, decimals, false);
    }

    public static String formatAmountPlain(double value) {
        return formatCompactAmount(value, false);
    }

    public static String formatCompactAmount(double value, boolean withPlus) {
        // Units are chosen from the absolute value, and the minus sign is added back at the end.
        // This way, -2500000 scales the same way as 2500000.
        double abs = Math.abs(value);
        String text;
        // language type 3 uses thousand/million/billion, the others wan/yi/trillion
        if (Global.getAppLangType() == 3) {
            // Worked example for language type 3 with 2500000: billions = 0.0025 is below 1,
            // millions = 2.5, so the million string receives "2.50".
            double billions = abs / 1E09;
            if (billions >= 1.0) {
                text = String.format(ResourceUtils.getString(R.string.prefix_billion), String.format("%1$.2f", billions));
            } else {
                double millions = abs / 1E06;
                if (millions >= 1.0) {
                    text = String.format(ResourceUtils.getString(R.string.prefix_million), String.format("%1$.2f", millions));
                } else {
                    double thousands = abs / 1000.0;
                    if (thousands >= 1.0) {
                        text = String.format(ResourceUtils.getString(R.string.prefix_thousand),
                                String.format("%1$.2f", thousands));
                    } else {
                        // Below one thousand (or below ten thousand in the other unit system), the
                        // raw absolute value is printed with no decimals: 950.4 becomes "950".
                        text = String.format("%1$.0f", abs);
                    }
                }
            }
        } else {
            double trillions = abs / 1E12;
            if (trillions >= 1.0) {
                // Worked example for the wan/yi system with 2500000: trillions and yi are below 1,
                // and wan = 250, so the wan string receives "250.00".
                text = String.format(ResourceUtils.getString(R.string.prefix_trillion), String.format("%1$.2f", trillions));
            } else {
                double yi = abs / 1E08;
                if (yi >= 1.0) {
                    text = String.format(ResourceUtils.getString(R.string.prefix_yi), String.format("%1$.2f", yi));
                } else {
                    double wan = abs / 10000.0;
                    if (wan >= 1.0) {
                        text = String.format(ResourceUtils.getString(R.string.prefix_wan), String.format("%1$.2f", wan));
                    } else {
                        text = String.format("%1$.0f", abs);
                    }
                }
            }
        }
        // The sign removed by Math.abs is added back here, so negative inputs read "-" followed by
        // the scaled text.
        if (value < 0.0) {
            text = "-" + text;
        }
        // The plus sign is added only when withPlus is set and the value is strictly positive.
        // Zero gets no sign.
        return withPlus && value > 0.0 ? "+" + text : text;
    }

    public static String formatWithDecimals(double value, int decimals) {
        double abs = Math.abs(value);
        StringBuilder fraction = new StringBuilder();
        // Builds the fraction part of the DecimalFormat pattern. Decimals 0 and 1 both give "#.#",
        // and 3 gives "#.###". Because "#" digits are optional, trailing zeros are dropped.
        if (decimals <= 1) {
            fraction.append("#");
        } else {
            for (int i = 0; i < decimals; i++) {
                fraction.append("#");
            }
        }
        // DecimalFormat rounds with HALF_EVEN by default and uses the default locale's decimal
        // separator.
        NumberFormat format = new DecimalFormat("#." + fraction);
        double millions = abs / 1E06;
        String text;
        // Worked example: 2000000 gives "2M", and 1500 gives "1.5k" because 1.500 drops its
        // trailing zeros. Values below 1000 are formatted without a suffix.
        if (millions >= 1.0) {
            text = format.format(millions) + "M";
        } else {
            double thousands = abs / 1000.0;
            if (thousands >= 1.0) {
                text = format.format(thousands) + "k";
            } else {
                text = format.format(abs);
            }
        }
        return value < 0.0 ? "-" + text : text;
    }

    public static String formatVolumeShort(double value) {
        double abs = Math.abs(value);
        double millions = abs / 1E06;
        String text;
        if (millions >= 1.0) {
            // Locale.CHINA makes the format use "." as the decimal separator whatever the device
            // locale is. One decimal is kept: 1234 becomes "1.2k", and 999 stays "999".
            text = String.format(Locale.CHINA, "%1$.1fM", millions);
        } else {
            double thousands = abs / 1000.0;
            if (thousands >= 1.0) {
                text = String.format(Locale.CHINA, "%1$.1fk", thousands);
            } else {
                text = String.format(Locale.CHINA, "%1$.0f", abs);
            }
        }
        return value < 0.0 ? "-" + text : text;
    }

    public static String formatPriceString(String value) {
        if (value == null || !Utils.isNumber(value)) {
            return VALUE_DASH;
        }
        // A non-numeric or null string gives a dash. Otherwise decimalDigits picks the precision
        // from the magnitude, so 0.005 is built with 8 and 50 with 4.
        double val = Utils.stringToDoubleWithZero(value);
        return Utils.reBuildNumWithoutZero(decimalDigits(val), val);
    }

    public static String formatRawNumber(String value) {
        if (value == null || !Utils.isNumber(value)) {
            return VALUE_DASH;
        }
        double val = Utils.stringToDoubleWithZero(value);
        // Values below 1000 are returned as the original string, so the input's own formatting is
        // kept. Because the test is val >= 1000 with no absolute value, large negative numbers are
        // also returned unchanged.
        return val >= 1000 ? formatVolumeShort(val) : value;
    }

    public static String formatNumber(double value, int decimals, boolean withPlus) {
        double abs = Math.abs(value);
        String text;
        // language type 3 uses thousand/million/billion, the others wan/yi/trillion
        if (Global.getAppLangType() == 3) {
            // Same scaling as formatCompactAmount, but the decimals argument sets the precision at
            // every level, including the unscaled one. With decimals 1, 2500000 gives "2.5" in the
            // million string.
            double billions = abs / 1E09;
            if (billions >= 1.0) {
                text = String.format(ResourceUtils.getString(R.string.prefix_billion),
                        String.format("%1$." + decimals + "f", billions));
            } else {
                double millions = abs / 1E06;
                if (millions >= 1.0) {
                    text = String.format(ResourceUtils.getString(R.string.prefix_million),
                            String.format("%1$." + decimals + "f", millions));
                } else {
                    double thousands = abs / 1000.0;
                    if (thousands >= 1.0) {
                        text = String.format(ResourceUtils.getString(R.string.prefix_thousand),
                                String.format("%1$." + decimals + "f", thousands));
                    } else {
                        // In this branch the value is below one thousand, so no unit string is
                        // applied and only the decimals are formatted.
                        text = String.format("%1$." + decimals + "f", abs);
                    }
                }
            }
        } else {
            double trillions = abs / 1E12;
            if (trillions >= 1.0) {
                text = String.format(ResourceUtils.getString(R.string.prefix_trillion),
                        String.format("%1$." + decimals + "f", trillions));
            } else {
                double yi = abs / 1E08;
                if (yi >= 1.0) {
                    text = String.format(ResourceUtils.getString(R.string.prefix_yi),
                            String.format("%1$." + decimals + "f", yi));
                } else {
                    double wan = abs / 10000.0;
                    if (wan >= 1.0) {
                        text = String.format(ResourceUtils.getString(R.string.prefix_wan),
                                String.format("%1$." + decimals + "f", wan));
                    } else {
                        text = String.format("%1$." + decimals + "f", abs);
                    }
                }
            }
        }
        if (value < 0.0) {
            text = "-" + text;
        }
        // As in the compact formatter, "+" is added only when requested and the value is strictly
        // positive.
        return withPlus && value > 0.0 ? "+" + text : text;
    }

    public static String formatDateFromLong(long value) {
        StringBuilder timeSb = new StringBuilder(String.valueOf(value));
        // Expects a 17-digit quote time laid out as yyyyMMddHHmmssSSS. Any other length returns an
        // empty string instead of throwing.
        if (timeSb.length() != 17) {
            return "";
        }
        // The higher index is inserted first so that the lower insertion does not shift it.
        // "yyyyMMdd…" becomes "yyyy-MM-dd…", and the first 10 characters are kept.
        timeSb.insert(6, "-").insert(4, "-");
        return timeSb.substring(0, 10);
    }

    public static String formatTimeFromLong(long value) {
        StringBuilder timeSb = new StringBuilder(String.valueOf(value));
        if (timeSb.length() != 17) {
            return "";
        }
        // After inserting at 12 and then at 10, the characters from 8 to 16 are "HH:mm:ss". The
        // date digits and the milliseconds are dropped.
        timeSb.insert(12, ":").insert(10, ":");
        return timeSb.substring(8, 16);
    }

    public static String weekdayText(long value) {
        return weekdayText(String.valueOf(value));
    }

    public static String weekdayText(String value) {
        if (value == null) {
            return "";
        }
        // expects a 17-digit quote time starting with yyyyMMdd
        StringBuilder timeSb = new StringBuilder(value);
        if (timeSb.length() != 17) {
            return "";
        }
        // Calendar.getInstance keeps the current time of day and the default time zone. Only year,
        // month and day are replaced below, which is enough to get the weekday.
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, so the month digits are reduced by one. A non-digit
        // character in the first 8 positions makes parseInt throw NumberFormatException.
        calendar.set(Integer.parseInt(timeSb.substring(0, 4)),
                Integer.parseInt(timeSb.substring(4, 6)) - 1,
                Integer.parseInt(timeSb.substring(6, 8)));
        String weekText = "";
        // Each DAY_OF_WEEK value maps to a localized day-name string from the basic module's
        // resources. weekText starts empty only as a default for the switch.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                weekText = ResourceUtils.getString(com.yx.basic.R.string.basic_sunday);
                break;
            case Calendar.MONDAY:
                weekText = ResourceUtils.getString(com.yx.basic.R.string.basic_monday);
                break;
            case Calendar.TUESDAY:
                weekText = ResourceUtils.getString(com.yx.basic.R.string.basic_tuesday);
                break;
            case Calendar.WEDNESDAY:
                weekText = ResourceUtils.getString(com.yx.basic.R.string.basic_wednesday);
                break;
            case Calendar.THURSDAY:
                weekText = ResourceUtils.getString(com.yx.basic.R.string.basic_thursday);
                break;
            case Calendar.FRIDAY:
                weekText = ResourceUtils.getString(com.yx.basic.R.string.basic_friday);
                break;
            case Calendar.SATURDAY:
                weekText = ResourceUtils.getString(com.yx.basic.R.string.basic_saturday);
                break;
        }
        return weekText;
    }

    public static int decimalDigits(double value) {
        double abs = Math.abs(value);
        // More decimals are used for smaller magnitudes: below 0.01 gives 8, below 1 gives 6,
        // below 100 gives 4, and 100 or more gives 2. The sign is ignored.
        if (abs < 0.01) {
            return 8;
        }
        if (abs < 1.0) {
            return 6;
        }
        if (abs < 100.0) {
            return 4;
        }
        return 2;
    }

    public static boolean isBeforeGreyTime(IpoInfo info) {
        if (info == null || info.getServerTime() == null || info.getGreyTimeBegin() == null) {
            return false;
        }
        // This is the mirror of isAfterGreyEnd: same length checks and digit extraction, but the
        // server's time of day must be strictly before the grey begin time.
        if (info.getServerTime().length() != 19 || info.getGreyTimeBegin().length() != 8) {
            return false;
        }
        String serverTimeStr = info.getServerTime().substring(11).replaceAll(":", "");
        String greyTimeBeginStr = info.getGreyTimeBegin().replaceAll(":", "");
        return Long.parseLong(serverTimeStr) < Long.parseLong(greyTimeBeginStr);
    }

    public static int premiumColor(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getFundData() == null) {
            // Without fund data, changeColorOf(0) is called so that the result is the same flat
            // color as a zero premium.
            return changeColorOf(0);
        }
        return changeColorOf(info.getQuote_data().getFundData().getPremium());
    }

    public static int highColor(QuoteInfo info) {
        // A zero high is treated as absent and colored flat. Otherwise the color comes from the
        // high minus the previous close, so a high above the previous close is colored as a gain.
        if (info == null || info.getQuote_data() == null || Utils.doubleEqualsZero(info.getQuote_data().getHigh())) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return StockUiUtils.getPriceTextColor(info.getQuote_data().getHigh() - info.getQuote_data().getPclose());
    }

    public static int openColor(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || Utils.doubleEqualsZero(info.getQuote_data().getOpen())) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return StockUiUtils.getPriceTextColor(info.getQuote_data().getOpen() - info.getQuote_data().getPclose());
    }

    public static int lowColor(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || Utils.doubleEqualsZero(info.getQuote_data().getLow())) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return StockUiUtils.getPriceTextColor(info.getQuote_data().getLow() - info.getQuote_data().getPclose());
    }

    public static int getAverageValueColor(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || Utils.doubleEqualsZero(info.getQuote_data().getAvg())) {
            return ResourceUtils.getColor(R.color.flat);
        }
        return StockUiUtils.getPriceTextColor(info.getQuote_data().getAvg() - info.getQuote_data().getPclose());
    }

    public static String openText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getOpen());
    }

    public static String prevCloseText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getPclose());
    }

    public static String preCloseText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        // Reads the same previous-close field with the same precision as prevCloseText, so both
        // return identical text.
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getPclose());
    }

    public static String closeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getClose());
    }

    public static String volumeRatioText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null
                || info.getQuote_data().getVolume_ratio() == null) {
            return VALUE_DASH;
        }
        // The volume ratio is checked for null first and OTC funds are checked next. Both give a
        // dash before any formatting.
        if (info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getVolume_ratio());
    }

    public static int relativeRocColor(RelativeStockData stockData) {
        return changeColorOf(stockData == null ? 0 : stockData.getRoc());
    }

    public static int accer3Color(QuoteInfo info) {
        return changeColorOf(info == null || info.getQuote_data() == null ? 0 : info.getQuote_data().getAccer3());
    }

    public static String fundAssetTypeText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getFundInfo() == null) {
            return VALUE_DASH;
        }
        // The helper's null result, for an asset type it has no name for, is turned into a dash.
        String assetType = AssetTypeHelper.getAssetTypeName(info.getStock().getFundInfo().getAssetType());
        if (assetType == null) {
            return VALUE_DASH;
        }
        return assetType;
    }

    public static String fundDividendText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getFundInfo() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getStock().getFundInfo().getDividend());
    }

    public static String navText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getFundInfo() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getStock().getFundInfo().getNav_ps());
    }

    public static String totalAssetText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getFundInfo() == null) {
            return VALUE_DASH;
        }
        return valueOrDash(info.getStock().getFundInfo().getTotalAsset());
    }

    public static int signalColor(HistorySignalResponse.SignalBean item) {
        if (item != null) {
            // A signal change of 3 or less is drawn in the default price color and labelled as a
            // buy in signalDirectionText. Higher values use the fall/rise color and the sell
            // label.
            if (item.getSignalChg() <= 3) {
                return StockUiUtils.getPriceColorDefault();

            } else {
                return StockUiUtils.getFallRiseColor();
            }
        }
        return ResourceUtils.getColor(R.color.flat);
    }

    public static String signalDirectionText(HistorySignalResponse.SignalBean item) {
        if (item != null) {
            if (item.getSignalChg() <= 3) {
                return ResourceUtils.getString(R.string.zaldavex_channel_buy);
            } else {
                return ResourceUtils.getString(R.string.zaldavex_channel_sell);
            }

        }
        return "";
    }

    public static String adrConvRatioText(ADRHStockData item) {
        if (item == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(2, item.getConv_ratio());
    }

    public static String relativeRocText(RelativeStockData item) {
        if (item == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, item.getRoc()) + "%";
    }

    public static Stock relatedStock(QuoteInfo info) {
        RelativeStockData item = relativeStockData(info);
        // Returns null both when there is no related stock data and when its stock is null.
        // Callers must check before use.
        return item == null ? null : item.getStock();
    }

    public static String relatedNameText(QuoteInfo info) {
        return stockNameOrDash(relativeStockData(info));
    }

    public static RelativeStockData relativeStockData(QuoteInfo info) {
        // The related stock comes only from the warrant data block. Any other instrument type, or
        // missing quote data, gives null.
        return info == null || info.getQuote_data() == null || info.getQuote_data().getWarrantData() == null
                ? null
                : info.getQuote_data().getWarrantData().getRelative_stock_data();
    }

    public static RelativeStockData indexLeadStock(QuoteInfo info) {
        return info == null || info.getQuote_data() == null || info.getQuote_data().getIndexData() == null
                ? null
                : info.getQuote_data().getIndexData().getLead_stock();
    }

    public static int rocColor(QuoteInfo info) {
        return changeColorOf(info != null && info.getQuote_data() != null
                ? info.getQuote_data().getRoc() : 0.0);
    }

    public static String marketCode(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            // Uses the literal "none" instead of the dash, so the result can still be used as a
            // market key when the market is unknown.
            return "none";
        }
        return TextUtils.isEmpty(info.getStock().getMarket()) ? "none" : info.getStock().getMarket();
    }

    public static String marketOrNameText(QuoteInfo info, boolean isRelativeStock) {
        if (info == null || info.getStock() == null || TextUtils.isEmpty(info.getStock().getMarket())) {
            return VALUE_DASH;
        }
        if (isRelativeStock) {
            // Any market other than "hk" or "us" gets the HS relative-stock label. When
            // isRelativeStock is false, the stock's own name is shown instead.
            switch (info.getStock().getMarket()) {
                case "hk":
                    return ResourceUtils.getString(R.string.relative_hk_stock);
                case "us":
                    return ResourceUtils.getString(R.string.relative_us_stock);
                default:
                    return ResourceUtils.getString(R.string.relative_hs_stock);
            }
        }
        return TextUtils.isEmpty(info.getStock().getName()) ? VALUE_DASH : info.getStock().getName();
    }

    public static String adjustTypeText(int adjustType) {
        // Codes 0, 1 and 2 have their own labels, and any other code gets the same "none" label as
        // 0.
        switch (adjustType) {
            case 0:
                return ResourceUtils.getString(R.string.adjusted_none);
            case 1:
                return ResourceUtils.getString(R.string.adjusted_forward);
            case 2:
                return ResourceUtils.getString(R.string.adjusted_backward);
        }
        return ResourceUtils.getString(R.string.adjusted_none);
    }


    public static String currentAdjustTypeText() {
        // Reads the adjust type from the current k-line configuration each time it is called, so
        // the label follows the latest setting.
        return adjustTypeText(ConfigProvider.getAdjustedConfig().getAdjustType());
    }

    public static boolean isSpecialTradeType(int adjustType) {
        // True for every code other than 1, 0 and 6, including negative and unknown values.
        return adjustType != 1
                && adjustType != 0
                && adjustType != 6;
    }

    public static String currencyText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getInfo() == null) {
            return VALUE_DASH;
        }
        String currencyName = CurrencyType.getName(info.getStock().getInfo().getCurrency());
        if (currencyName == null) {
            return VALUE_DASH;
        }
        return currencyName;
    }

    public static String tradingUnitText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getInfo() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(0, info.getStock().getInfo().getTrading_unit()) + ResourceUtils.getString(R.string.stock_unit);
    }

    public static String stockTypeLabel(Stock stock) {
        // The option test runs first, so a US option is labelled as an option whatever its type
        // codes are. stock must be non-null, or this line throws.
        if (stock.isUSStockOpt()) {
            return ResourceUtils.getString(R.string.product_option);
        } else if (stock.getType1() == 1) {
            return ResourceUtils.getString(R.string.stock);
        } else if (stock.getType1() == 2) {
            if (stock.getType3() == 20102) {
                return ResourceUtils.getString(R.string.etf_all);
            } else if (stock.getType3() == 20106) {
                return ResourceUtils.getString(R.string.product_etn);
            } else {
                return ResourceUtils.getString(R.string.product_fund);
            }
        } else if (stock.getType1() == 4) {
            if (stock.getType3() == 40200) {
                return ResourceUtils.getString(R.string.product_etn);
            } else if (stock.getType3() == 40101) {
                return ResourceUtils.getString(R.string.product_efn);
            } else {
                return ResourceUtils.getString(R.string.op_bonds);
            }
        } else if (stock.getType1() == 9) {
            return ResourceUtils.getString(R.string.product_sector);
        } else if (stock.getType1() == 5) {
            // When type1 is 5 but type3 matches none of the listed codes, the chain falls through
            // to the final return and the stock label is used.
            if (stock.getType3() == 50102) {
                return ResourceUtils.getString(R.string.market_warrant);
            } else if (stock.getType3() == 50103) {
                return ResourceUtils.getString(R.string.cbbc);
            } else if (stock.getType3() == 50104) {
                return ResourceUtils.getString(R.string.inline_warrant);
            } else if (stock.getType3() == 50201) {
                return ResourceUtils.getString(R.string.product_us_right);
            } else if (stock.getType3() == 50202) {
                return ResourceUtils.getString(R.string.market_warrant);
            }
        } else {
            if (stock.getType1() == 6) {
                return ResourceUtils.getString(R.string.index);
            }
        }
        return ResourceUtils.getString(R.string.stock);
    }

    public static String exchangeName(int market) {
        // Market codes without a case return the dash placeholder instead of throwing.
        switch (market) {
            case 1012:
                return ResourceUtils.getString(R.string.exchange_ISZ_en);
            case 1013:
                return ResourceUtils.getString(R.string.exchange_ISJ_en);
            case 1000:
                return ResourceUtils.getString(R.string.exchange_AOE_en);
            case 1001:
                return ResourceUtils.getString(R.string.exchange_PHO_en);
            case 1002:
                return ResourceUtils.getString(R.string.exchange_PAO_en);
            case 1003:
                return ResourceUtils.getString(R.string.exchange_WCB_en);
            case 1004:
                return ResourceUtils.getString(R.string.exchange_ISO_en);
            case 1005:
                return ResourceUtils.getString(R.string.exchange_BOX_en);
            case 1006:
                return ResourceUtils.getString(R.string.exchange_OPQ_en);
            case 1007:
                return ResourceUtils.getString(R.string.exchange_NOX_en);
            case 1008:
                return ResourceUtils.getString(R.string.exchange_C2E_en);
            case 1009:
                return ResourceUtils.getString(R.string.exchange_BTX_en);
            case 1010:
                return ResourceUtils.getString(R.string.exchange_MIA_en);
            case 1011:
                return ResourceUtils.getString(R.string.exchange_NBZ_en);
            case 1014:
                return ResourceUtils.getString(R.string.exchange_BEX_en);
            case 1015:
                return ResourceUtils.getString(R.string.exchange_MPO_en);
            case 1016:
                return ResourceUtils.getString(R.string.exchange_MIX_en);

            case 316:
                return ResourceUtils.getString(R.string.exchange_BYX_en);
            case 317:
                return ResourceUtils.getString(R.string.exchange_NSX_en);
            case 318:
                return ResourceUtils.getString(R.string.exchange_MIAX_en);
            case 319:
                return ResourceUtils.getString(R.string.exchange_CHX_en);

            case 305:
                return ResourceUtils.getString(R.string.exchange_BATS_en);
            case 306:
                return ResourceUtils.getString(R.string.exchange_OTC_en);
            case 303:
                return ResourceUtils.getString(R.string.exchange_ARCA_en);
            case 304:
                return ResourceUtils.getString(R.string.exchange_AMEX_en);
            case 301:
                return ResourceUtils.getString(R.string.exchange_NASDAQ_en);
            case 302:
                return ResourceUtils.getString(R.string.exchange_NYSE_en);
            case 308:
                return ResourceUtils.getString(R.string.exchange_IEX_en);
            case 309:
                return ResourceUtils.getString(R.string.exchange_FINRA_en);
            case 310:
                return ResourceUtils.getString(R.string.exchange_EDGX_en);
            case 311:
                return ResourceUtils.getString(R.string.exchange_BZX_en);
            case 312:
                return ResourceUtils.getString(R.string.exchange_MEMX_en);
            case 313:
                return ResourceUtils.getString(R.string.exchange_BX_en);
            case 314:
                return ResourceUtils.getString(R.string.exchange_EDGA_en);
            case 315:
                return ResourceUtils.getString(R.string.exchange_PSX_en);
            case 2000:
                return ResourceUtils.getString(R.string.exchange_OTCPK_en);
            case 2001:
                return ResourceUtils.getString(R.string.exchange_OTCBB_en);

            case 401:
                return ResourceUtils.getString(R.string.exchange_SGX_en);
            case 201:
                return ResourceUtils.getString(R.string.exchange_HKEX_en);
            case 101:
                return ResourceUtils.getString(R.string.exchange_SSE_en);
            case 102:
                return ResourceUtils.getString(R.string.exchange_SZSE_en);
            case 111:
                return ResourceUtils.getString(R.string.exchange_NEEQ_en);
        }
        return VALUE_DASH;
    }

    public static boolean isWarrantOrCbbc(Stock stock) {
        if (stock == null) {
            return false;
        }
        // Only the type1 codes 5 and 3 count. A null stock gives false.
        return stock.getType1() == 5
                || stock.getType1() == 3;
    }

    public static String priceFloorText(QuoteInfo info, StockWarrant warrant) {
        if (warrant == null) {
            return VALUE_DASH;
        }
        RelativeStockData relativeStockData = relativeStockData(info);
        // Uses the related stock's price_base as the precision when one exists, and 3 otherwise.
        // info may be null here because relativeStockData handles it.
        return Utils.reBuildNumWithoutZero(relativeStockData == null ? 3 : relativeStockData.getPrice_base(),
                warrant.getPrice_floor());
    }

    public static String priceCeilingText(QuoteInfo info, StockWarrant warrant) {
        if (warrant == null) {
            return VALUE_DASH;
        }
        RelativeStockData relativeStockData = relativeStockData(info);
        return Utils.reBuildNumWithoutZero(relativeStockData == null ? 3 : relativeStockData.getPrice_base(),
                warrant.getPrice_ceiling());
    }

    public static String entRatioText(StockWarrant warrant) {
        if (warrant == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, warrant.getEnt_ratio());
    }

    public static String issueVolText(StockWarrant warrant) {
        if (warrant == null) {
            return VALUE_DASH;
        }
        return formatAmount(warrant.getIssue_vol());
    }

    public static String daysRemainText(StockWarrant warrant) {
        if (warrant == null) {
            return VALUE_DASH;
        }
        return String.format(ResourceUtils.getString(R.string.prefix_day),
                warrant.getDays_remain() == 0 ? 0 : warrant.getDays_remain() - 1);
    }

    public static String listedDateText(StockWarrant warrant) {
        if (warrant == null || TextUtils.isEmpty(warrant.getListed_date())) {
            return VALUE_DASH;
        }
        // An empty listed date is caught by the check above, so the date formatter only receives
        // non-empty strings.
        return DateUtil.formatDateStringYmd(warrant.getListed_date());
    }

    public static String issueSharesText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getWarrantInfo() == null) {
            return VALUE_DASH;
        }
        return formatAmount(info.getStock().getWarrantInfo().getIssue_shares());
    }

    public static String outstandingQtyText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getWarrantInfo() == null) {
            return VALUE_DASH;
        }
        return formatAmount(info.getStock().getWarrantInfo().getOutstanding_qty());
    }

    public static String outstandingPctText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getWarrantInfo() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getStock().getWarrantInfo().getOutstanding_pct()) + "%";
    }

    public static String issuerText(StockWarrant warrant) {
        if (warrant == null || TextUtils.isEmpty(warrant.getIssuer())) {
            return VALUE_DASH;
        }
        return warrant.getIssuer();
    }

    public static String isVoteDifferentText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        return ResourceUtils.getString(info.getStock().isVoteDifferent() ? R.string.yes : R.string.no);
    }

    public static String floatValueText(QuoteInfo info) {
        if (info != null && info.getStock() != null && info.getStock().isPlate()) {
            return sectorFloatValueText(info);
        }
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getSecu_data() == null) {
            return VALUE_DASH;
        }
        // Only StockData carries a float value. Any other type of securities data shows a dash.
        if (info.getQuote_data().getSecu_data() instanceof StockData) {
            return valueOrDash(((StockData) info.getQuote_data().getSecu_data()).getFloat_value());
        }
        return VALUE_DASH;
    }

    public static String floatShareText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        long floatShare = 0;
        // Stock info is preferred over fund info, and a share count of 0 (from either source, or
        // with neither present) shows a dash.
        if (info.getStock().getStockInfo() != null) {
            floatShare = info.getStock().getStockInfo().getFloat_share();
        } else if (info.getStock().getFundInfo() != null) {
            floatShare = info.getStock().getFundInfo().getFloat_share();
        }
        if (floatShare == 0) {
            return VALUE_DASH;
        }
        return String.format(ResourceUtils.getString(R.string.unit_amount),
                formatAmount(floatShare));
    }

    public static String issuedShareText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        long issuedShare = 0;
        // The lookup order and zero handling are the same as in floatShareText, applied to the
        // issued share count.
        if (info.getStock().getStockInfo() != null) {
            issuedShare = info.getStock().getStockInfo().getIssued_share();
        } else if (info.getStock().getFundInfo() != null) {
            issuedShare = info.getStock().getFundInfo().getIssued_share();
        }
        if (issuedShare == 0) {
            return VALUE_DASH;
        }
        return String.format(ResourceUtils.getString(R.string.unit_amount),
                formatAmount(issuedShare));
    }

    public static String stockDividendText(QuoteInfo info) {
        if (info == null || info.getStock() == null || info.getStock().getStockInfo() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(),
                info.getStock().getStockInfo().getDividend());
    }

    public static String isSameRightText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        return ResourceUtils.getString(info.getStock().isSameRight() ? R.string.yes : R.string.no);
    }

    public static String isProfitText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        return ResourceUtils.getString(info.getStock().isProfit() ? R.string.yes : R.string.no);
    }

    public static String registerSystemText(QuoteInfo info) {
        if (info == null || info.getStock() == null) {
            return VALUE_DASH;
        }
        return ResourceUtils.getString(info.getStock().isRegisterSystem() ? R.string.yes : R.string.no);
    }

    public static String cittthanText(QuoteInfo info) {
        if (info == null || info.getPosition_quote() == null || info.getPosition_quote().getCittthan() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getPosition_quote().getCittthan()) + "%";
    }

    public static String stockNameOrDash(RelativeStockData item) {
        if (item == null || item.getStock() == null || TextUtils.isEmpty(item.getStock().getName())) {
            return VALUE_DASH;
        }
        return item.getStock().getName();
    }

    public static boolean isSameAskPrice(PositionQuoteData.PositionItem current, PositionQuoteData.PositionItem next) {
        // Both items must be non-null for a match, so a missing row is always reported as
        // different. The other isSame methods use the same rule.
        return current != null && next != null && current.getAsk_price() == next.getAsk_price();
    }

    public static boolean isSameBidPrice(PositionQuoteData.PositionItem current, PositionQuoteData.PositionItem next) {
        return current != null && next != null && current.getBid_price() == next.getBid_price();
    }

    public static boolean isSameAskSize(PositionQuoteData.PositionItem current, PositionQuoteData.PositionItem next) {
        return current != null && next != null && current.getAsk_size() == next.getAsk_size();
    }

    public static boolean isSameAskOrderCount(PositionQuoteData.PositionItem current, PositionQuoteData.PositionItem next) {
        return current != null && next != null && current.getAsk_order_count() == next.getAsk_order_count();
    }

    public static boolean isSameBidSize(PositionQuoteData.PositionItem current, PositionQuoteData.PositionItem next) {
        return current != null && next != null && current.getBid_size() == next.getBid_size();
    }

    public static boolean isSameBidOrderCount(PositionQuoteData.PositionItem current, PositionQuoteData.PositionItem next) {
        return current != null && next != null && current.getBid_order_count() == next.getBid_order_count();
    }

    public static String askPriceText(PositionQuoteData.PositionItem item, int priceBase) {
        if (item == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(priceBase, item.getAsk_price());
    }

    public static String bidPriceText(PositionQuoteData.PositionItem item, int priceBase) {
        if (item == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(priceBase, item.getBid_price());
    }

    public static String askSizeText(PositionQuoteData.PositionItem item) {
        if (item == null) {
            return VALUE_DASH;
        }
        // Sizes use formatWithDecimals with up to 3 optional decimals: 1500 becomes "1.5k", and
        // 2000000 becomes "2M".
        return formatWithDecimals(item.getAsk_size(), 3);
    }

    public static String bidSizeText(PositionQuoteData.PositionItem item) {
        if (item == null) {
            return VALUE_DASH;
        }
        return formatWithDecimals(item.getBid_size(), 3);
    }

    public static String askOrderCountText(PositionQuoteData.PositionItem item) {
        if (item == null) {
            return VALUE_DASH;
        }
        return String.valueOf(item.getAsk_order_count());
    }

    public static String bidOrderCountText(PositionQuoteData.PositionItem item) {
        if (item == null) {
            return VALUE_DASH;
        }
        return String.valueOf(item.getBid_order_count());
    }

    public static String openIntText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getOptionData() == null) {
            return VALUE_DASH;
        }
        // Open interest uses the compact formatter and is wrapped in the option-chain unit string,
        // the same unit used for option volume.
        return String.format(ResourceUtils.getString(R.string.option_chain_unit),
                formatAmountPlain(info.getQuote_data().getOptionData().getOpenInt()));
    }

    public static String dividendYieldPercent(QuoteInfo info) {
        // The yield must be non-null and not exactly zero. Otherwise it is shown with precision 2
        // and a "%" sign, the same as dividendYieldText.
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getDividend_yield_ratio() == null
                || info.getQuote_data().getStockData().getDividend_yield_ratio().doubleValue() == 0.0) {
            return VALUE_DASH;
        }
        return Utils.reBuildNum(2, info.getQuote_data().getStockData().getDividend_yield_ratio()) + "%";
    }

    public static String lowerPriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getCas() == null) {
            return VALUE_DASH;
        }
        CASData cas = info.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), cas.getLower_price());
    }

    public static String week52HighPriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWeek52_high());
    }

    public static String week52HighText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWeek52_high());
    }

    public static String week52LowPriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWeek52_low());
    }

    public static String week52LowText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), info.getQuote_data().getWeek52_low());
    }

    public static String upperPriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getCas() == null) {
            return VALUE_DASH;
        }
        CASData cas = info.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), cas.getUpper_price());
    }

    public static String days60PctChangeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getPctChg60day()) + "%";
    }

    public static String days30PctChangeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getPctChg30day()) + "%";
    }

    public static String days5PctChangeText(QuoteInfo info) {
        // This is the only day-range change that hides OTC funds. The 10, 30, 60, 120 and 250-day
        // and 1-year texts do not check for OTC funds.
        if (info == null || info.getQuote_data() == null || info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getPctChg5day()) + "%";
    }

    public static String days10PctChangeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getPctChg10day()) + "%";
    }

    public static String days250PctChangeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getPctChg250day()) + "%";
    }

    public static String days120PctChangeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getPctChg120day()) + "%";
    }

    public static String days1YearPctChangeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getPctChg1year()) + "%";
    }

    public static String daysAccerText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getAccer()) + "%";
    }

    public static String days3AccerText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        return Utils.reBuildNumWidthSign(2, info.getQuote_data().getAccer3()) + "%";
    }

    public static String peText(QuoteInfo info) {
        if (info != null && info.getStock() != null && info.getStock().isPlate()) {
            return sectorPeText(info);
        }

        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null) {
            return VALUE_DASH;
        }
        if (info.getQuote_data().getStockData().getPe() == null) {
            return VALUE_DASH;
        }
        if (info.getStock().isOtcFundStock()) {
            return VALUE_DASH;
        }
        Double pe = info.getQuote_data().getStockData().getPe();
        // Negative P/E uses the deficit label. Zero and positive values are shown with precision
        // 2.
        if (pe < 0) {
            return ResourceUtils.getString(R.string.deficit);
        } else {
            return Utils.reBuildNumWithoutZero(2, pe);
        }
    }

    public static String peTtmText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null) {
            return VALUE_DASH;
        }
        if (info.getQuote_data().getStockData().getPe_ttm() == null) {
            return VALUE_DASH;
        }

        // Unlike peText, there is no plate or OTC-fund check here, so the TTM value is read from
        // the stock data for every instrument.
        if (info.getQuote_data().getStockData().getPe_ttm() < 0) {
            return ResourceUtils.getString(R.string.deficit);
        } else {
            return Utils.reBuildNumWithoutZero(2, info.getQuote_data().getStockData().getPe_ttm());
        }
    }

    public static int priceDecimalDigits(Stock stock) {
        if (stock == null) {
            return 2;
        }
        // HK stocks get 3 decimals and US stocks get 2. These two checks run before the SH and SZ
        // rules.
        if (stock.isHKStock()) {
            return 3;
        }
        if (stock.isUSStock()) {
            return 2;
        }
        // Under isSH_GGT, type1 2, and type1 1 with type3 10102, get 3 decimals. Under isSZStock,
        // type1 4 and 2 get 3. Everything else, including a null stock, gets 2.
        if (stock.isSH_GGT()) {
            if (stock.getType1() == 2) {
                return 3;
            } else if (stock.getType1() == 1 && stock.getType3() == 10102) {
                return 3;
            }
        } else if (stock.isSZStock()) {
            if (stock.getType1() == 4 ||
                    stock.getType1() == 2) {
                return 3;
            }
        }
        return 2;
    }

    public static String volumeUnitText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null) {
            return VALUE_DASH;
        }
        // US options use the option-chain unit string and other instruments use the stock-detail
        // unit string. The formatted volume is the same for both.
        int res = info.getStock() != null && info.getStock().isUSStockOpt() ? R.string.option_chain_unit : R.string.stock_detail_unit;
        return String.format(ResourceUtils.getString(res), formatAmount(info.getQuote_data().getVolume()));
    }

    public static void showReferenceQuoteDialog(Activity activity) {

        // The confirm button opens the upgrade page in the common web view. The close button has
        // no listener, so pressing it only dismisses the dialog.
        Tip.showConfirmDialog(activity, ResourceUtils.getString(R.string.reference_quote), ResourceUtils.getString(R.string.reference_quote_tip),
                ResourceUtils.getString(R.string.upgrade_quote), new Tip.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The page URL is built from the app's web domain, with a fixed path and a
                        // market=us query appended after the fragment.
                        CommonWebViewActivity.start(activity, "", HttpDomainPath.buildWebUrl("/transaction/marketing/quotes.html#/index") + "?market=us");
                    }
                }, ResourceUtils.getString(R.string.close), null, false);

    }

    public static String imbalanceDirectionText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getCas() == null) {
            return VALUE_DASH;
        }
        // Imbalance direction codes 1, 2 and 3 map to none, buy and sell labels. Any other code
        // shows a dash.
        switch (info.getQuote_data().getStockData().getCas().getImb_direction()) {
            case 1:
                return ResourceUtils.getString(R.string.cas_direction_none);
            case 2:
                return ResourceUtils.getString(R.string.cas_buy);
            case 3:
                return ResourceUtils.getString(R.string.cas_sell);
            default:
                return VALUE_DASH;
        }
    }

    public static String imbalanceVolume(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getCas() == null) {
            return VALUE_DASH;
        }
        // The imbalance volume is formatted as an amount with no unit string, unlike ieVolumeText
        // below.
        return formatAmount(info.getQuote_data().getStockData().getCas().getImb_volume());
    }

    public static String ieVolumeText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getCas() == null) {
            return VALUE_DASH;
        }
        CASData cas = info.getQuote_data().getStockData().getCas();
        // The indicative volume is scaled by formatAmount and then placed in the unit_amount
        // string, the same as floatShareText and issuedShareText.
        return String.format(ResourceUtils.getString(R.string.unit_amount),
                formatAmount(cas.getIeVol()));
    }

    public static String iePriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getCas() == null) {
            return VALUE_DASH;
        }
        CASData cas = info.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), cas.getIePrice());
    }

    public static String refPriceText(QuoteInfo info) {
        if (info == null || info.getQuote_data() == null || info.getQuote_data().getStockData() == null
                || info.getQuote_data().getStockData().getCas() == null) {
            return VALUE_DASH;
        }
        CASData cas = info.getQuote_data().getStockData().getCas();
        return Utils.reBuildNumWithoutZero(info.getPrice_base(), cas.getRef_price());
    }

}
