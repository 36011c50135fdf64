// Stand-in for the brokerage backend's currency exchange apply (a server that can't be had): the
// source cash of the session's fund account sold at the data file's rates, the target credited.
// The pairs and the exchange page are BackendServer's.
package standin.backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

import standin.StandInData;

class ExchangeRoutes {

    private final StandInData mData;
    /** The session's account by its token, as its current fund account holds it (BackendServer.current). */
    private final java.util.function.Function<String, StandInData.Account> mSessions;

    ExchangeRoutes(StandInData data, java.util.function.Function<String, StandInData.Account> sessions) {
        mData = data;
        mSessions = sessions;
    }

    /** The envelope for the exchange apply, or null for other paths. */
    JsonObject route(String path, String token, JsonObject body) {
        if (!"/intel-trade/api/exchange-apply/apply/v2".equals(path)) {
            return null;
        }
        StandInData.Account account = mSessions.apply(token);
        return account == null || account.fundAccount == null
                ? BackendServer.envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null) : exchange(account, body);
    }

    /** Sells the source amount at the data file's rates: the target gets it cut to 2 decimals. */
    private JsonObject exchange(StandInData.Account account, JsonObject body) {
        String source = BackendServer.string(body, "sourceMoneyType");
        String target = BackendServer.string(body, "targetMoneyType");
        if (!mData.exchangeRates.containsKey(source) || !mData.exchangeRates.containsKey(target) || source.equals(target)) {
            return BackendServer.envelope(BackendServer.CODE_FAILED, "no such currency pair", null);
        }
        BigDecimal amount = new BigDecimal(BackendServer.string(body, "sourceAmount"));
        synchronized (account) {
            BigDecimal cash = account.cash.getOrDefault(source, BigDecimal.ZERO);
            if (amount.signum() <= 0 || amount.compareTo(cash) > 0) {
                return BackendServer.envelope(BackendServer.CODE_FAILED, "amount over the cash that can go", null);
            }
            BigDecimal bought = amount.multiply(mData.exchangeRates.get(source))
                    .divide(mData.exchangeRates.get(target), 2, RoundingMode.DOWN);
            account.cash.put(source, cash.subtract(amount));
            account.cash.merge(target, bought, BigDecimal::add);
        }
        mData.assetChanged.accept(account);
        return BackendServer.envelope(0, "", null);
    }
}
