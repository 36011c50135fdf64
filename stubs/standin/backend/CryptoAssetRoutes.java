// Stand-in for the brokerage backend's crypto asset endpoints (a server that can't be had): the
// crypto fund account's asset overview (app-cryptoHoldAsset: its USD cash and the coins it holds at
// the pairs' latest prices, as the crypto card 50 with the cash and coins breakdown and the total)
// and the crypto market's cash and coins (crypto app-bizAssetAndHolInfo), both from the session's
// crypto account as the crypto order routes leave it (its cash and the data file's cryptoHoldings,
// read under the orders' lock, so a fill shows).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.function.Function;

import standin.StandInData;

class CryptoAssetRoutes {

    static final String HOLD_ASSET = "/intel-trade/api/crypto/app-cryptoHoldAsset/v1";
    static final String MARKET_ASSET = "/intel-trade/api/crypto/app-bizAssetAndHolInfo/v1";

    private final StandInData mData;
    /** The session's crypto account by its token (BackendServer.cryptoAccount). */
    private final Function<String, StandInData.Account> mAccounts;
    /** The lock the order routes hold while they move the cash and coins (BackendServer's orders). */
    private final Object mLock;

    CryptoAssetRoutes(StandInData data, Function<String, StandInData.Account> accounts, Object lock) {
        mData = data;
        mAccounts = accounts;
        mLock = lock;
    }

    /** The envelope for the crypto asset paths, or null. */
    JsonObject route(String path, String token) {
        if (!HOLD_ASSET.equals(path) && !MARKET_ASSET.equals(path)) {
            return null;
        }
        StandInData.Account account = mAccounts.apply(token);
        if (account == null || account.fundAccount == null) {
            return BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
        }
        // the pairs are quoted in USD: the USD cash and each coin at its pair's latest price
        BigDecimal cash;
        BigDecimal marketValue = BigDecimal.ZERO;
        BigDecimal todayProfit = BigDecimal.ZERO;
        BigDecimal holdProfit = BigDecimal.ZERO;
        JsonArray holds = new JsonArray();
        synchronized (mLock) {
            cash = account.cash.getOrDefault("USD", BigDecimal.ZERO);
            for (StandInData.CryptoHolding holding : account.cryptoHoldings) {
                StandInData.Instrument instrument = mData.find(holding.market, holding.symbol);
                if (instrument == null) {
                    continue;
                }
                BigDecimal price;
                synchronized (instrument) {
                    price = BigDecimal.valueOf(instrument.latestPrice).movePointLeft(instrument.priceBase);
                }
                BigDecimal preClose = BigDecimal.valueOf(instrument.preClose).movePointLeft(instrument.priceBase);
                BigDecimal value = price.multiply(holding.quantity).setScale(2, RoundingMode.HALF_UP);
                BigDecimal profit = price.subtract(BigDecimal.valueOf(holding.costPrice)).multiply(holding.quantity).setScale(2, RoundingMode.HALF_UP);
                BigDecimal today = price.subtract(preClose).multiply(holding.quantity).setScale(2, RoundingMode.HALF_UP);
                marketValue = marketValue.add(value);
                holdProfit = holdProfit.add(profit);
                todayProfit = todayProfit.add(today);
                JsonObject hold = new JsonObject();
                hold.addProperty("market", "OSL");
                hold.addProperty("symbol", instrument.symbol);
                hold.addProperty("symbolName", instrument.name);
                hold.addProperty("currency", "USD");
                hold.addProperty("latestPrice", price.toPlainString());
                hold.addProperty("costPrice", holding.costPrice);
                hold.addProperty("currentAmount", holding.quantity.doubleValue());
                hold.addProperty("enableAmount", holding.quantity.doubleValue());
                hold.addProperty("marketValue", value.doubleValue());
                hold.addProperty("holdingBalance", profit.doubleValue());
                hold.addProperty("holdProfitVar", profit.doubleValue());
                hold.addProperty("todayProfitDBShow", true);
                hold.addProperty("todayProfitDB", today.toPlainString());
                hold.addProperty("todayProfitPercent", preClose.signum() == 0 ? "0"
                        : price.subtract(preClose).divide(preClose, 6, RoundingMode.HALF_UP).toPlainString());
                holds.add(hold);
            }
        }
        BigDecimal asset = cash.add(marketValue);
        if (MARKET_ASSET.equals(path)) {
            JsonObject data = new JsonObject();
            data.addProperty("cashBalance", cash.toPlainString());
            data.addProperty("availableBalance", cash.toPlainString());
            data.addProperty("withdrawBalance", cash.toPlainString());
            data.addProperty("purchasePower", cash.toPlainString());
            data.addProperty("marketValue", marketValue.toPlainString());
            data.addProperty("asset", asset.toPlainString());
            data.add("holdInfos", holds);
            return BackendServer.success(data);
        }
        // the crypto card (50) with its coins, and the breakdown: the USD cash (kind 1) and the coins (kind 4)
        JsonObject card = new JsonObject();
        card.addProperty("currency", "USD");
        card.addProperty("appCardType", 50);
        card.add("holdInfos", holds);
        card.addProperty("cashBalance", cash.toPlainString());
        card.addProperty("asset", asset.toPlainString());
        card.addProperty("assetLocal", asset.toPlainString());
        card.addProperty("marketValue", marketValue.toPlainString());
        card.addProperty("totalHoldingBalance", holdProfit.toPlainString());
        card.addProperty("todayProfit", todayProfit.toPlainString());
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonArray kinds = new JsonArray();
        for (int assetKind : new int[]{1, 4}) {
            BigDecimal origin = assetKind == 1 ? cash : marketValue;
            JsonObject kind = new JsonObject();
            kind.addProperty("assetKind", assetKind);
            kind.addProperty("currency", "USD");
            kind.addProperty("originValue", origin.toPlainString());
            kind.addProperty("exchangeValue", origin.toPlainString());
            kind.addProperty("assetLocal", origin.toPlainString());
            kind.addProperty("assetPercentLocal", asset.signum() == 0 ? 0
                    : origin.multiply(BigDecimal.valueOf(100)).divide(asset, 0, RoundingMode.HALF_UP).intValue());
            kinds.add(kind);
        }
        JsonObject totalData = new JsonObject();
        totalData.addProperty("cashBalance", cash.toPlainString());
        totalData.addProperty("availableBalance", cash.toPlainString());
        totalData.addProperty("purchasePower", cash.toPlainString());
        totalData.addProperty("totalStockMarketValueLocal", marketValue.toPlainString());
        totalData.addProperty("asset", asset.toPlainString());
        totalData.addProperty("totalAssetLocal", asset.toPlainString());
        JsonObject data = new JsonObject();
        data.add("totalData", totalData);
        data.add("holdAssetRespVOS", cards);
        data.add("assetKindDetailList", kinds);
        data.addProperty("currency", "USD");
        data.addProperty("fundAccount", account.fundAccount);
        data.add("exchangeRateMap", new com.google.gson.Gson().toJsonTree(mData.exchangeRates));
        return BackendServer.success(data);
    }
}
