// Stand-in for the brokerage backend's ECM (international IPO) subscription records (a server that
// can't be had): a fund account's subscription record by its apply id, computed from the data
// file's offering (price, currency, dates counted from today) and the record's state, its
// compensation reward (none is configured in the data file) and its cancel, which refunds the
// amount. The records start from the data file's "ipo.ecmRecords" and are kept in this server's
// state.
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
    private final Map<String, StandInData.Account> mSessions;

    IpoRoutes(StandInData data, Map<String, StandInData.Account> sessions) {
        mData = data;
        mSessions = sessions;
    }

    /** The envelope for an IPO path, or null when the path is not one of them. */
    synchronized JsonObject route(String path, String token, JsonObject body) {
        StandInData.Account account = token == null ? null : mSessions.get(token);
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
                JsonObject data = new JsonObject();
                data.addProperty("applyId", string(record, "applyId"));
                data.addProperty("status", 4);
                return envelope(0, "", data);
            }
            default:
                return null;
        }
    }

    /** The record's state as the record page reads it: applied (1) or cancelled (4), amounts at the offering's top price. */
    private JsonObject detail(JsonObject record) {
        JsonObject offering = offering(string(record, "ipoId"));
        boolean cancelled = record.has("cancelled");
        boolean open = new Date().before(day(offering.get("endDaysAhead").getAsInt()));
        int quantity = record.get("applyQuantity").getAsInt();
        double amount = quantity * offering.get("priceMax").getAsDouble();
        double fee = Math.round(amount * offering.get("feeRate").getAsDouble() * 100) / 100.0;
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
        info.addProperty("applyType", 1);
        info.addProperty("subscripSelect", 0);
        info.addProperty("orderTime", format(day(-record.get("orderDaysAgo").getAsInt())));
        info.addProperty("ecmEndTime", format(day(offering.get("endDaysAhead").getAsInt())));
        info.addProperty("publishTime", format(day(offering.get("publishDaysAhead").getAsInt())).substring(0, 10));
        info.addProperty("serverTime", format(new Date()));
        return info;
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
