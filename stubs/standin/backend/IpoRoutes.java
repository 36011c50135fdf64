// Stand-in for the brokerage backend's ECM (international IPO) subscription records (a server that
// can't be had): a fund account's subscription record by its apply id, computed from the data
// file's offering (price, currency, dates counted from today) and the record's state, its
// compensation reward (none is configured in the data file) and its cancel, which refunds the
// amount. The records start from the data file's "ipo.ecmRecords" and are kept in this server's
// state. Subscribing: an offering's IPO info and ECM order info, the IPO balance (the
// account's cash less its open records), the FINRA 5130/5131 signature, and the ECM/HK apply and
// modify, which need the trade-unlocked session (100058 asks the app for the trade password) and
// the balance (409919 when short), and add or change the account's record (a new application for an
// offering already applied for changes that record). Where the organisation offers it (the data
// file's IPO_HK_MARGIN) an HK offering with financing terms is also subscribed financed: the own
// cash pays its share, the rest is financed at the terms' fee and tiered rates.
// The IPO centre's lists: the offerings subscribing today or waiting to list, by their dates; and
// the HK overview's counts of today's HK offerings by the same dates.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.StandInData;

class IpoRoutes {

    private final StandInData mData;
    /** The session's account by its token, as its current fund account holds it (BackendServer.current). */
    private final java.util.function.Function<String, StandInData.Account> mSessions;
    private final Map<String, Boolean> mTradeSessions;
    /** The last FINRA declaration signature of each fund account. */
    private final Map<String, String> mSignatures = new java.util.HashMap<>();
    private int mNextApply = 2001;

    IpoRoutes(StandInData data, java.util.function.Function<String, StandInData.Account> sessions, Map<String, Boolean> tradeSessions) {
        mData = data;
        mSessions = sessions;
        mTradeSessions = tradeSessions;
    }

    /** The envelope for an IPO path, or null when the path is not one of them. */
    synchronized JsonObject route(String path, String token, JsonObject body) {
        StandInData.Account account = mSessions.apply(token);
        switch (path) {
            case "/jy-ipo-server/api/ecm-detail/v1": {
                if (account == null) {
                    return illegal();
                }
                JsonObject record = record(account, string(body, "applyId"));
                return record == null ? envelope(BackendServer.CODE_FAILED, "no record " + string(body, "applyId"), null)
                        : envelope(0, "", detail(record));
            }
            case "/customer-relationship-server/api/ecm-compensation-reward/v1":
                // no reward is configured for any offering
                return account == null ? illegal() : envelope(0, "", null);
            case "/jy-ipo-server/api/ecm-cancel/v1": {
                if (account == null) {
                    return illegal();
                }
                JsonObject record = record(account, string(body, "applyId"));
                if (record == null || record.has("cancelled")) {
                    return envelope(BackendServer.CODE_FAILED, "no open record " + string(body, "applyId"), null);
                }
                JsonObject offering = offering(string(record, "ipoId"));
                if (!new Date().before(day(offering.get("endDaysAhead").getAsInt()))) {
                    return envelope(BackendServer.CODE_FAILED, "the subscription has closed", null);
                }
                record.addProperty("cancelled", true);
                mData.assetChanged.accept(account);
                JsonObject data = new JsonObject();
                data.addProperty("applyId", string(record, "applyId"));
                data.addProperty("status", 4);
                return envelope(0, "", data);
            }
            case "/intel-trade/api/ipo-list/v1": {
                // the asked markets' offerings subscribing today (status 0) or closed and waiting to list (1)
                com.google.gson.JsonArray list = new com.google.gson.JsonArray();
                Date now = new Date();
                for (JsonElement element : mData.ipo.getAsJsonArray("offerings")) {
                    JsonObject offering = element.getAsJsonObject();
                    boolean open = !now.before(day(-offering.get("beginDaysAgo").getAsInt())) && now.before(day(offering.get("endDaysAhead").getAsInt()));
                    boolean waiting = !now.before(day(offering.get("endDaysAhead").getAsInt())) && now.before(day(offering.get("publishDaysAhead").getAsInt()));
                    if (("," + string(body, "exchangeType") + ",").toLowerCase().contains("," + string(offering, "exchangeType") + ",")
                            && ("0".equals(string(body, "status")) ? open : waiting)) {
                        list.add(listRow(account, offering));
                    }
                }
                return envelope(0, "", list);
            }
            case "/intel-trade/api/ipo-todaycount/v1": {
                // the HK offerings today: subscribing, closed and waiting to list, their placement
                // results and grey market (the day before listing), and listing
                int applying = 0, waitListing = 0, publish = 0, list = 0;
                Date now = new Date();
                for (JsonElement element : mData.ipo.getAsJsonArray("offerings")) {
                    JsonObject offering = element.getAsJsonObject();
                    if ("hk".equals(string(offering, "exchangeType"))) {
                        int listing = offering.get("publishDaysAhead").getAsInt();
                        applying += !now.before(day(-offering.get("beginDaysAgo").getAsInt())) && now.before(day(offering.get("endDaysAhead").getAsInt())) ? 1 : 0;
                        waitListing += !now.before(day(offering.get("endDaysAhead").getAsInt())) && now.before(day(listing)) ? 1 : 0;
                        publish += listing == 1 ? 1 : 0;
                        list += listing == 0 ? 1 : 0;
                    }
                }
                JsonObject counts = new JsonObject();
                counts.addProperty("applying", applying + "");
                counts.addProperty("waitListing", waitListing + "");
                counts.addProperty("publish", publish + "");
                counts.addProperty("grey", publish + "");
                counts.addProperty("list", list + "");
                return envelope(0, "", counts);
            }
            case "/intel-trade/api/ipo-info/v1":
                return account == null ? illegal() : envelope(0, "", ipoInfo(account, offering(string(body, "ipoId"))));
            case "/jy-ipo-server/api/ecm-order-info/v1":
                return account == null ? illegal() : envelope(0, "", ecmInfo(account, offering(string(body, "ipoId"))));
            case "/stock-capital-server/api/hs-account-info/v1/": {
                if (account == null) {
                    return illegal();
                }
                int moneyType = Integer.parseInt(string(body, "moneyType"));
                double cash = cash(account, moneyType);
                JsonObject info = new JsonObject();
                info.addProperty("moneyType", moneyType + "");
                info.addProperty("asset", cash + "");
                info.addProperty("enableBalance", cash + "");
                info.addProperty("withdrawBalance", cash + "");
                info.addProperty("frozenBalance", (cash - balance(account, moneyType)) + "");
                info.addProperty("ipoBalance", balance(account, moneyType) + "");
                info.addProperty("yxIpoBalance", balance(account, moneyType) + "");
                return envelope(0, "", info);
            }
            case "/intel-trade/api/user/new-stock-risk-autograph/v1": {
                if (account == null) {
                    return illegal();
                }
                String autograph = string(body, "autograph");
                if (autograph == null || autograph.trim().isEmpty() || !string(body, "agreementName").contains("5130")) {
                    return envelope(BackendServer.CODE_FAILED, "the declarations need a signature", null);
                }
                mSignatures.put(account.fundAccount, autograph.trim());
                return envelope(0, "", null);
            }
            case "/jy-ipo-server/api/iporecord-list/v2": {
                if (account == null) {
                    return illegal();
                }
                // the account's records of the exchange type (5 US, else HK), newest first, a page of them
                boolean us = "5".equals(string(body, "exchangeType"));
                com.google.gson.JsonArray all = new com.google.gson.JsonArray();
                for (JsonElement element : mData.ipo.getAsJsonArray("ecmRecords")) {
                    JsonObject record = element.getAsJsonObject();
                    JsonObject offering = offering(string(record, "ipoId"));
                    if (record.get("fundAccount").getAsString().equals(account.fundAccount) && us == "us".equals(string(offering, "exchangeType"))) {
                        all.add(listed(record, offering));
                    }
                }
                int size = Integer.parseInt(string(body, "pageSize"));
                int from = (Integer.parseInt(string(body, "pageNum")) - 1) * size;
                com.google.gson.JsonArray page = new com.google.gson.JsonArray();
                for (int i = all.size() - 1 - from; i >= 0 && i > all.size() - 1 - from - size; i--) {
                    page.add(all.get(i));
                }
                JsonObject data = new JsonObject();
                data.add("list", page);
                data.addProperty("total", all.size());
                return envelope(0, "", data);
            }
            case "/jy-ipo-server/api/ecm-apply/v1":
            case "/jy-ipo-server/api/ecm-modify/v1":
            case "/jy-ipo-server/api/apply-ipo/v1":
            case "/jy-ipo-server/api/modify-ipo/v1":
                return account == null ? illegal() : apply(path, token, account, body);
            default:
                return null;
        }
    }

    /** A new or changed subscription: unlocked, open, a whole lot (HK) or over the least amount (ECM), within the IPO balance. */
    private JsonObject apply(String path, String token, StandInData.Account account, JsonObject body) {
        if (!mTradeSessions.containsKey(token)) {
            return envelope(100058, "trade password needed", null);
        }
        boolean modify = path.contains("modify");
        JsonObject record = modify ? record(account, string(body, "applyId")) : null;
        if (modify && (record == null || record.has("cancelled"))) {
            return envelope(BackendServer.CODE_FAILED, "no open record " + string(body, "applyId"), null);
        }
        JsonObject offering = offering(modify ? string(record, "ipoId") : body.has("ecmId") ? string(body, "ecmId") : string(body, "ipoId"));
        if (!modify) {
            // a new application for an offering the account holds an open record of replaces that record (the form counts its money as free)
            record = open(account, string(offering, "ipoId"));
        }
        if (!new Date().before(day(offering.get("endDaysAhead").getAsInt()))) {
            return envelope(BackendServer.CODE_FAILED, "the subscription has closed", null);
        }
        if ("1".equals(string(body, "actionType"))) {
            // an HK subscription's cancel (action 1) frees what it held
            record.addProperty("cancelled", true);
            mData.assetChanged.accept(account);
            JsonObject data = new JsonObject();
            data.addProperty("applyId", string(record, "applyId"));
            data.addProperty("status", 4);
            return envelope(0, "", data);
        }
        int quantity = (int) Double.parseDouble(string(body, "applyQuantity"));
        boolean ecm = path.contains("ecm");
        double amount = ecm ? Double.parseDouble(string(body, "applyAmount")) : quantity * offering.get("priceMax").getAsDouble();
        int hand = offering.get("handAmount").getAsInt();
        if (quantity <= 0 || quantity % hand != 0 || ecm && amount < leastAmount(offering)) {
            return envelope(BackendServer.CODE_FAILED, "not a valid quantity", null);
        }
        int moneyType = offering.get("moneyType").getAsInt();
        double held = record == null ? 0 : total(record, offering);
        double fee = fee(offering, amount);
        // financed (HK apply type 2): the own cash, from a lot's share (its amount, fee and financing fee over the multiple) up to all of it, pays; the rest is financed
        JsonObject financing = "2".equals(string(body, "applyType")) ? financing(offering) : null;
        double cash = financing == null ? amount + fee : Double.parseDouble(string(body, "cash"));
        double need = financing == null ? cash : amount + fee + financing.get("fee").getAsDouble();
        if ("2".equals(string(body, "applyType")) && financing == null
                || financing != null && (cash < Math.ceil(need / financing.get("multiple").getAsInt() * 100) / 100.0 || cash > need)) {
            return envelope(BackendServer.CODE_FAILED, "not a valid financed subscription", null);
        }
        if (cash > balance(account, moneyType) + held) {
            return envelope(409919, "not enough cash", null);
        }
        if (record == null) {
            record = new JsonObject();
            record.addProperty("applyId", (ecm ? "E" : "H") + mNextApply++);
            record.addProperty("fundAccount", account.fundAccount);
            record.addProperty("ipoId", string(offering, "ipoId"));
            record.addProperty("orderDaysAgo", 0);
            mData.ipo.getAsJsonArray("ecmRecords").add(record);
        }
        record.addProperty("applyQuantity", quantity);
        record.addProperty("applyAmount", amount);
        record.addProperty("applyType", ecm ? 3 : Integer.parseInt(string(body, "applyType")));
        record.remove("cash");
        record.remove("financingAmount");
        if (financing != null) {
            record.addProperty("cash", cash);
            record.addProperty("financingAmount", Math.round((need - cash) * 100) / 100.0);
        }
        if (ecm && body.has("subscripSelect")) {
            record.addProperty("subscripSelect", Integer.parseInt(string(body, "subscripSelect")));
        }
        mData.assetChanged.accept(account);
        JsonObject data = new JsonObject();
        data.addProperty("applyId", string(record, "applyId"));
        data.addProperty("status", 1);
        return envelope(0, "", data);
    }

    /** A record's row on the records list: the offering, the quantity and the amount it holds, applied or cancelled. */
    private JsonObject listed(JsonObject record, JsonObject offering) {
        JsonObject row = new JsonObject();
        for (String name : new String[]{"stockCode", "stockName", "listExchanges", "applyId", "applyQuantity"}) {
            row.add(name, offering.has(name) ? offering.get(name) : record.get(name));
        }
        boolean cancelled = record.has("cancelled");
        int applyType = record.has("applyType") ? record.get("applyType").getAsInt() : "us".equals(string(offering, "exchangeType")) ? 3 : 1;
        row.addProperty("applyType", applyType);
        row.addProperty("applyTypeName", applyType == 3 ? "ECM" : applyType == 2 ? "Financing" : "Cash");
        row.addProperty("exchangeType", "us".equals(string(offering, "exchangeType")) ? 5 : 0);
        row.addProperty("moneyType", offering.get("moneyType").getAsInt());
        row.addProperty("totalAmount", Math.round(total(record, offering) * 100) / 100.0);
        row.addProperty("status", cancelled ? 4 : 1);
        row.addProperty("statusName", cancelled ? "Cancelled" : "Applied");
        row.addProperty("applyTime", format(day(-record.get("orderDaysAgo").getAsInt())));
        row.addProperty("publishTime", format(day(offering.get("publishDaysAhead").getAsInt())).substring(0, 10));
        return row;
    }

    /** The offering's row on the IPO centre's lists: its terms, time left and end, listing day, and the account's open record (applied) if any. */
    private JsonObject listRow(StandInData.Account account, JsonObject offering) {
        boolean us = "us".equals(string(offering, "exchangeType"));
        Date end = day(offering.get("endDaysAhead").getAsInt());
        JsonObject row = new JsonObject();
        for (String name : new String[]{"ipoId", "stockCode", "stockName", "exchangeType", "listExchanges", "priceMin", "priceMax", "handAmount"}) {
            row.add(name, offering.get(name));
        }
        row.addProperty("moneyType", offering.get("moneyType").getAsInt() + "");
        row.addProperty("status", new Date().before(end) ? 1 : 2);
        // financed too (its multiple shown) where the offering's financing is offered
        JsonObject financing = financing(offering);
        row.addProperty("subscribeWay", us ? "3" : financing == null ? "1" : "1,2");
        if (financing != null) {
            row.addProperty("marginTimes", financing.get("multiple").getAsInt() + "");
        }
        row.addProperty("ecmStatus", new Date().before(end) ? 1 : 15);
        row.addProperty("remainingTime", (int) Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000));
        row.addProperty("endTime", format(end));
        row.addProperty("latestEndtime", format(end));
        row.addProperty("listingTime", format(day(offering.get("publishDaysAhead").getAsInt())).substring(0, 10));
        row.addProperty("leastAmount", offering.get("handAmount").getAsInt() * offering.get("priceMax").getAsDouble());
        row.addProperty("ecmLeastAmount", leastAmount(offering));
        row.addProperty("labelStatus", 4);
        row.addProperty("labelStatusName", "Subscribing");
        for (JsonElement element : account == null ? new com.google.gson.JsonArray() : mData.ipo.getAsJsonArray("ecmRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("fundAccount").getAsString().equals(account.fundAccount)
                    && string(record, "ipoId").equals(string(offering, "ipoId")) && !record.has("cancelled")) {
                row.addProperty("labelStatus", 1);
                row.addProperty("labelStatusName", "Applied");
                row.addProperty("applyId", string(record, "applyId"));
                row.addProperty("applyType", (record.has("applyType") ? record.get("applyType").getAsInt() : us ? 3 : 1) + "");
            }
        }
        return row;
    }

    /** The offering as the subscribe page reads it: cash subscription (HK) or ECM (US), open until its end day, the lots on offer (HK). */
    private JsonObject ipoInfo(StandInData.Account account, JsonObject offering) {
        boolean us = "us".equals(string(offering, "exchangeType"));
        Date end = day(offering.get("endDaysAhead").getAsInt());
        int remaining = (int) Math.max(0, (end.getTime() - System.currentTimeMillis()) / 1000);
        JsonObject info = new JsonObject();
        for (String name : new String[]{"ipoId", "stockCode", "stockName", "exchangeType", "priceMin", "priceMax", "handAmount"}) {
            info.add(name, offering.get(name));
        }
        int moneyType = offering.get("moneyType").getAsInt();
        info.addProperty("moneyType", moneyType + "");
        info.addProperty("status", remaining > 0 ? 1 : 2);
        // financed (way 2) too where the organisation offers it (IPO_HK_MARGIN) and the offering has financing terms
        JsonObject financing = financing(offering);
        info.addProperty("subscribeWay", us ? "3" : financing == null ? "1" : "1,2");
        info.addProperty("isSupportEcm", us);
        info.addProperty("ecmStatus", remaining > 0 ? 1 : 15);
        info.addProperty("beginTime", format(day(-offering.get("beginDaysAgo").getAsInt())));
        info.addProperty("endTime", format(end));
        info.addProperty("ecmEndTime", format(end));
        info.addProperty("publishTime", format(day(offering.get("publishDaysAhead").getAsInt())).substring(0, 10));
        info.addProperty("serverTime", format(new Date()));
        info.addProperty("remainingTime", remaining);
        info.addProperty("ipoRemainingTime", remaining);
        info.addProperty("ecmRemainingTime", remaining);
        info.addProperty("leastAmount", offering.get("handAmount").getAsInt() * offering.get("priceMax").getAsDouble());
        info.addProperty("ecmLeastAmount", leastAmount(offering));
        info.addProperty("bookingFee", 0.0);
        info.addProperty("bookFeeOriginal", "0");
        info.addProperty("financingMultiple", financing == null ? 1 : financing.get("multiple").getAsInt());
        // the financing terms: its fee, its close (before the subscription's), interest from then to the listing day at the tier's rate
        com.google.gson.JsonArray ratios = new com.google.gson.JsonArray();
        if (financing != null) {
            info.addProperty("financingFee", financing.get("fee").getAsDouble());
            info.addProperty("financingEndTime", format(day(financing.get("endDaysAhead").getAsInt())));
            info.addProperty("interestDay", offering.get("publishDaysAhead").getAsInt() - financing.get("endDaysAhead").getAsInt());
            for (JsonElement element : financing.getAsJsonArray("rates")) {
                JsonObject tier = element.getAsJsonObject();
                JsonObject ratio = new JsonObject();
                ratio.add("financing_amount_begin", tier.get("from"));
                ratio.add("financing_amount_end", tier.get("to"));
                ratio.add("interest_rate", tier.get("rate"));
                ratio.addProperty("exchange_type", 0);
                ratio.add("stock_code", offering.get("stockCode"));
                ratios.add(ratio);
            }
            info.add("interestRate", ratios.get(0).getAsJsonObject().get("interest_rate"));
        }
        info.add("ipoFinancingRatios", ratios);
        boolean applied = false;
        for (JsonElement element : mData.ipo.getAsJsonArray("ecmRecords")) {
            JsonObject record = element.getAsJsonObject();
            applied |= record.get("fundAccount").getAsString().equals(account.fundAccount)
                    && string(record, "ipoId").equals(string(offering, "ipoId")) && !record.has("cancelled");
        }
        info.addProperty("applied", applied);
        com.google.gson.JsonArray lots = new com.google.gson.JsonArray();
        double balance = balance(account, moneyType);
        // enough: the money free for it (its open record's counts, as the apply counts it) pays a lot in full
        JsonObject open = open(account, string(offering, "ipoId"));
        info.addProperty("enableEnough", offering.get("handAmount").getAsInt() * offering.get("priceMax").getAsDouble() * (1 + offering.get("feeRate").getAsDouble())
                <= balance + (open == null ? 0 : total(open, offering)));
        for (int hands : new int[]{1, 2, 5, 10, 20, 50}) {
            int shares = hands * offering.get("handAmount").getAsInt();
            double amount = shares * offering.get("priceMax").getAsDouble() * (1 + offering.get("feeRate").getAsDouble());
            JsonObject lot = new JsonObject();
            lot.addProperty("shared_applied", shares);
            lot.addProperty("applied_amount", Math.round(amount * 100) / 100.0);
            // financed, the least own cash is the lot's amount and the financing fee over the multiple
            lot.addProperty("leastCash", financing == null ? Math.round(amount * 100) / 100.0
                    : Math.ceil((amount + financing.get("fee").getAsDouble()) / financing.get("multiple").getAsInt() * 100) / 100.0);
            lot.addProperty("stock_code", string(offering, "stockCode"));
            lot.addProperty("financingMultiple", financing == null ? 1 : financing.get("multiple").getAsInt());
            lot.addProperty("isIpoBalanceEnough", amount <= balance);
            lot.addProperty("selectable", true);
            lots.add(lot);
        }
        info.add("qtyAndCharges", lots);
        return info;
    }

    /** The ECM order terms: its id is the offering's, amounts in whole lots at the top price (a lot's worth the step), the fee at the offering's rate; the signature last given. */
    private JsonObject ecmInfo(StandInData.Account account, JsonObject offering) {
        JsonObject info = new JsonObject();
        for (String name : new String[]{"ipoId", "stockCode", "stockName", "listExchanges", "priceMax"}) {
            info.add(name, offering.get(name));
        }
        info.addProperty("ecmId", string(offering, "ipoId"));
        info.addProperty("defineName", mSignatures.getOrDefault(account.fundAccount, account.nickname));
        info.addProperty("moneyType", offering.get("moneyType").getAsInt());
        info.addProperty("exchangeType", "us".equals(string(offering, "exchangeType")) ? 5 : 0);
        info.addProperty("leastQuantity", offering.get("handAmount").getAsInt() * 100);
        info.addProperty("incrementalQuantity", offering.get("handAmount").getAsInt());
        info.addProperty("leastAmount", leastAmount(offering));
        info.addProperty("incrementalAmount", offering.get("handAmount").getAsInt() * offering.get("priceMax").getAsDouble());
        double fee = fee(offering, leastAmount(offering));
        info.addProperty("ecmFee", fee);
        info.addProperty("ecmFeeOriginal", fee + "");
        return info;
    }

    /** The ECM's least amount: 100 lots at the top price. */
    private static double leastAmount(JsonObject offering) {
        return offering.get("handAmount").getAsInt() * 100 * offering.get("priceMax").getAsDouble();
    }

    private static String currency(int moneyType) {
        return moneyType == 1 ? "USD" : moneyType == 2 ? "HKD" : "CNY";
    }

    private static double cash(StandInData.Account account, int moneyType) {
        java.math.BigDecimal cash = account.cash.get(currency(moneyType));
        return cash == null ? 0 : cash.doubleValue();
    }

    /** The cash of the money type less what the account's open subscriptions in it hold. */
    private double balance(StandInData.Account account, int moneyType) {
        double balance = cash(account, moneyType);
        for (JsonElement element : mData.ipo.getAsJsonArray("ecmRecords")) {
            JsonObject record = element.getAsJsonObject();
            JsonObject offering = offering(string(record, "ipoId"));
            if (record.get("fundAccount").getAsString().equals(account.fundAccount) && !record.has("cancelled")
                    && offering.get("moneyType").getAsInt() == moneyType) {
                balance -= total(record, offering);
            }
        }
        return Math.round(balance * 100) / 100.0;
    }

    /** What a record holds: its own cash when financed, else its amount (the quantity at the top price when none was given) and the fee. */
    private static double total(JsonObject record, JsonObject offering) {
        if (record.has("cash")) {
            return record.get("cash").getAsDouble();
        }
        double amount = record.has("applyAmount") ? record.get("applyAmount").getAsDouble()
                : record.get("applyQuantity").getAsInt() * offering.get("priceMax").getAsDouble();
        return amount + fee(offering, amount);
    }

    /** The fee on an amount: an ECM (US) subscription pays the ECM info's fixed fee (the least amount's at the offering's rate), which the form adds; an HK one the rate on its amount. */
    private static double fee(JsonObject offering, double amount) {
        double base = "us".equals(string(offering, "exchangeType")) ? leastAmount(offering) : amount;
        return Math.round(base * offering.get("feeRate").getAsDouble() * 100) / 100.0;
    }

    /** The record's state as the record page reads it: applied (1) or cancelled (4), amounts at the offering's top price. */
    private JsonObject detail(JsonObject record) {
        JsonObject offering = offering(string(record, "ipoId"));
        boolean cancelled = record.has("cancelled");
        boolean open = new Date().before(day(offering.get("endDaysAhead").getAsInt()));
        int quantity = record.get("applyQuantity").getAsInt();
        double amount = record.has("applyAmount") ? record.get("applyAmount").getAsDouble() : quantity * offering.get("priceMax").getAsDouble();
        double fee = fee(offering, amount);
        JsonObject info = new JsonObject();
        for (String name : new String[]{"ipoId", "stockCode", "stockName", "listExchanges"}) {
            info.add(name, offering.get(name));
        }
        info.addProperty("exchangeType", "us".equals(string(offering, "exchangeType")) ? 5 : 0);
        info.addProperty("moneyType", offering.get("moneyType").getAsInt());
        info.addProperty("applyId", string(record, "applyId"));
        info.addProperty("applyQuantity", quantity);
        info.addProperty("applyAmount", amount);
        info.addProperty("ecmFee", fee);
        info.addProperty("totalAmount", amount + fee);
        info.addProperty("status", cancelled ? 4 : 1);
        info.addProperty("statusName", cancelled ? "Cancelled" : "Applied");
        info.addProperty("capitalStatus", cancelled ? 2 : 1);
        info.addProperty("capitalStatusName", cancelled ? "Refunding" : "Frozen");
        info.addProperty("refundFlag", cancelled ? 1 : 0);
        info.addProperty("refundAmount", 0.0);
        info.addProperty("allocatQty", 0.0);
        info.addProperty("ecmStatus", open ? 1 : 15);
        info.addProperty("channel", 1);
        info.addProperty("accountCanCancel", open && !cancelled);
        info.addProperty("accountCanModify", open && !cancelled);
        info.addProperty("applyType", record.has("applyType") ? record.get("applyType").getAsInt() : 1);
        info.addProperty("subscripSelect", record.has("subscripSelect") ? record.get("subscripSelect").getAsInt() : 0);
        info.addProperty("orderTime", format(day(-record.get("orderDaysAgo").getAsInt())));
        info.addProperty("ecmEndTime", format(day(offering.get("endDaysAhead").getAsInt())));
        info.addProperty("publishTime", format(day(offering.get("publishDaysAhead").getAsInt())).substring(0, 10));
        info.addProperty("serverTime", format(new Date()));
        return info;
    }

    /** The offering's financing terms where the organisation offers financed HK subscription (IPO_HK_MARGIN), or null. */
    private JsonObject financing(JsonObject offering) {
        JsonElement on = mData.navigation.getAsJsonObject("function").get("IPO_HK_MARGIN");
        return on != null && on.getAsBoolean() && offering.has("financing") ? offering.getAsJsonObject("financing") : null;
    }

    /** The account's open record of the offering, or null. */
    private JsonObject open(StandInData.Account account, String ipoId) {
        for (JsonElement element : mData.ipo.getAsJsonArray("ecmRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("fundAccount").getAsString().equals(account.fundAccount) && string(record, "ipoId").equals(ipoId) && !record.has("cancelled")) {
                return record;
            }
        }
        return null;
    }

    private JsonObject record(StandInData.Account account, String applyId) {
        for (JsonElement element : mData.ipo.getAsJsonArray("ecmRecords")) {
            JsonObject record = element.getAsJsonObject();
            if (record.get("applyId").getAsString().equals(applyId) && record.get("fundAccount").getAsString().equals(account.fundAccount)) {
                return record;
            }
        }
        return null;
    }

    private JsonObject offering(String ipoId) {
        for (JsonElement element : mData.ipo.getAsJsonArray("offerings")) {
            if (element.getAsJsonObject().get("ipoId").getAsString().equals(ipoId)) {
                return element.getAsJsonObject();
            }
        }
        throw new IllegalStateException("no offering " + ipoId);
    }

    /** Today at 16:00 plus the days (the subscription day's close). */
    private static Date day(int days) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.set(java.util.Calendar.HOUR_OF_DAY, 16);
        calendar.set(java.util.Calendar.MINUTE, 0);
        calendar.set(java.util.Calendar.SECOND, 0);
        return new Date(calendar.getTimeInMillis() + TimeUnit.DAYS.toMillis(days));
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }

    private static JsonObject illegal() {
        return envelope(BackendServer.CODE_TOKEN_ILLEGAL, "token illegal", null);
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", data == null ? com.google.gson.JsonNull.INSTANCE : data);
        return envelope;
    }
}
