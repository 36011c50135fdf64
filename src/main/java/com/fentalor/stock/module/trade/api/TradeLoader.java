/*
 * Wraps the trading, crypto, quote and statement HTTP endpoints behind one lazily created
 * singleton, and hands callers RxJava Observables of BaseResponse envelopes. Each public method
 * builds or adjusts a request, picks the stock or crypto variant of an endpoint by market where
 * one exists, and passes the Retrofit Observable through observe(...), inherited from BaseLoader.
 * Outgoing market codes go through StockUtils.convertMarketToServer, and many list and detail
 * queries run returned markets back through convertMarketToLocal in a map step that edits the
 * response objects in place. The smart-order list queries add a second map that blocks on a
 * condition-info lookup to fill in highest prices. Several methods also write converted or derived
 * values back into the caller's request object.
 */
package com.fentalor.stock.module.trade.api;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.ResponseBody;

import com.fentalor.stock.cryptos.GetStockMarkBitReq;
import com.fentalor.stock.cryptos.GetStockMarkBitResp;
import com.fentalor.stock.cryptos.MortgageRateReq;
import com.fentalor.stock.cryptos.MortgageRateResp;
import com.fentalor.stock.module.trade.api.request.AssetsRequest;
import com.fentalor.stock.module.trade.api.request.BatchCancelRequest;
import com.fentalor.stock.module.trade.api.request.CancelOrderReq;
import com.fentalor.stock.module.trade.api.request.CheckRiskTipsReq;
import com.fentalor.stock.module.trade.api.request.ConditionTradeOrderRequest;
import com.fentalor.stock.module.trade.api.request.CurrentExchangeRequest;
import com.fentalor.stock.module.trade.api.request.EndOrderModifyLanguRequest;
import com.fentalor.stock.module.trade.api.request.EndOrderRecordRequest;
import com.fentalor.stock.module.trade.api.request.EntrustConditionOrderRequest;
import com.fentalor.stock.module.trade.api.request.EntrustOrderRequest;
import com.fentalor.stock.module.trade.api.request.FundAllocateInfoRequest;
import com.fentalor.stock.module.trade.api.request.HoldRequest;
import com.fentalor.stock.module.trade.api.request.InEffectConditionOrderRequest;
import com.fentalor.stock.module.trade.api.request.InitCurrencyExchangeRequest;
import com.fentalor.stock.module.trade.api.request.ModifiedRangeRequest;
import com.fentalor.stock.module.trade.api.request.ModifyConditionOrderRequest;
import com.fentalor.stock.module.trade.api.request.ModifyOrderRequest;
import com.fentalor.stock.module.trade.api.request.OrderDetailRequest;
import com.fentalor.stock.module.trade.api.request.PaymentRequest;
import com.fentalor.stock.module.trade.api.request.QueryConditionInfoReq;
import com.fentalor.stock.module.trade.api.request.SmartTradeOrderRequest;
import com.fentalor.stock.module.trade.api.request.StockTradeInfoReq;
import com.fentalor.stock.module.trade.api.request.SystemConfigRequest;
import com.fentalor.stock.module.trade.api.request.TodayOrderRequest;
import com.fentalor.stock.module.trade.api.request.TradeOrderRequest;
import com.fentalor.stock.module.trade.api.request.TradeQuantityRequest;
import com.fentalor.stock.module.trade.api.request.UpdateTradeFundPwdRequest;
import com.fentalor.stock.module.trade.api.response.AccountAssetsResponse;
import com.fentalor.stock.module.trade.api.response.ApplyAllocateResponse;
import com.fentalor.stock.module.trade.api.response.AssetsResponse;
import com.fentalor.stock.module.trade.api.response.ConditionOrderResponse;
import com.fentalor.stock.module.trade.api.response.CurrencyEnumResp;
import com.fentalor.stock.module.trade.api.response.DailyMarginStockResp;
import com.fentalor.stock.module.trade.api.response.EndOrderLanguageResp;
import com.fentalor.stock.module.trade.api.response.EndOrderRecordResp;
import com.fentalor.stock.module.trade.api.response.ExchangeRateResp;
import com.fentalor.stock.module.trade.api.response.FundAllocateInfoResponse;
import com.fentalor.stock.module.trade.api.response.HoldInfo;
import com.fentalor.stock.module.trade.api.response.HoldResponse;
import com.fentalor.stock.module.trade.api.response.InitCurrencyExchangeResponse;
import com.fentalor.stock.module.trade.api.response.ModifyRangeResponse;
import com.fentalor.stock.module.trade.api.response.OrderDetailResponse;
import com.fentalor.stock.module.trade.api.response.PaymentResponse;
import com.fentalor.stock.module.trade.api.response.VelvoTroTableResponse;
import com.fentalor.stock.module.trade.api.response.QueryConditionInfoResp;
import com.fentalor.stock.module.trade.api.response.QueryNeedShowTipsResp;
import com.fentalor.stock.module.trade.api.response.ReminderResponse;
import com.fentalor.stock.module.trade.api.response.RiskLevelResponse;
import com.fentalor.stock.module.trade.api.response.SmartOrderResponse;
import com.fentalor.stock.module.trade.api.response.SpreadTableResponse;
import com.fentalor.stock.module.trade.api.response.StockTradeInfo;
import com.fentalor.stock.module.trade.api.response.StockTradeInfoResp;
import com.fentalor.stock.module.trade.api.response.SystemConfigResponse;
import com.fentalor.stock.module.trade.api.response.TodayOrderDealResp;
import com.fentalor.stock.module.trade.api.response.TodayOrderListBean;
import com.fentalor.stock.module.trade.api.response.TradeOrderResponse;
import com.fentalor.stock.module.trade.api.response.TradeQuantityResponse;
import com.yx.basic.model.http.api.user.request.ApplyAllocateRequest;
import com.yx.basic.model.http.engine.base.BaseLoader;
import com.yx.basic.model.http.engine.base.BaseResponse;
import com.yx.basic.model.privera.utils.StockUtils;
import com.yx.basic.utils.DateUtil;
import com.yx.basic.utils.Utils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.trade.NumberFormatter;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * Singleton loader over TradeHttpService, obtained only through get(). The public methods reach
 * the endpoints through the inherited mBaseServices and observe(...).
 */
@SuppressWarnings("unchecked")
public class TradeLoader extends BaseLoader<TradeLoader.TradeHttpService> {

    /**
     * Retrofit declaration of every endpoint this loader calls. Each endpoint sets a JSON or form
     * Content-Type and a Domain-Name header whose value is trade_center, trade_center_inner or
     * quote_info_center, next to its relative path. Order-creating and order-changing calls also
     * take the caller's requestId as an X-Request-Id header.
     */
    interface TradeHttpService {
        /**
         * 查询账户的资产信息
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-bizAssetAndHolInfo/v1")
        Observable<BaseResponse<AccountAssetsResponse>> queryAccountAssets(
                @Body AssetsRequest request);

        /**
         * Crypto counterpart of queryAccountAssets, with the same request and response types. The
         * public queryAccountAssets picks between the two by the caller's market.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/app-bizAssetAndHolInfo/v1")
        Observable<BaseResponse<AccountAssetsResponse>> queryCryptoAccountAssets(
                @Body AssetsRequest request);

        /**
         * Fetches app system configuration from the trade_center_inner domain. The public
         * getAppSystemConfig passes the request through unchanged.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center_inner"})
        @POST("/config-manager/api/get-app-system-jy/v1")
        Observable<BaseResponse<SystemConfigResponse>> getAppSystemConfig(@Body SystemConfigRequest request);

        /**
         * 查询用户风险信息
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/stock-order-server/api/user-risk-info/v1")
        Observable<BaseResponse<RiskLevelResponse>> queryRiskLevel(@Body Object request);

        /**
         * 查询是否需要弹出提示
         */
        @GET("/statement-server/api/query-need-show-tips/v1")
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        Observable<BaseResponse<QueryNeedShowTipsResp>> queryNeedShowTips();

        /**
         * 查询行情档位价差信息
         */
        @GET("/quotes-dataservice-app/api/v2/spreadtable")
        @Headers({"Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"})
        Observable<BaseResponse<VelvoTroTableResponse>> queryVelvoTroTable(
                @Query("market") String market);

        /**
         * 查询行情档位价差信息
         */
        @GET("/quotes-dataservice-app/api/v2-1/spreadtable")
        @Headers({"Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: quote_info_center"})
        Observable<BaseResponse<SpreadTableResponse>> queryVelvoTroTableV2(
                @Query("market") String market);

        /**
         * 查询股票列表的融资融券信息
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/stock-listBasicInfo/v1")
        Observable<BaseResponse<StockTradeInfoResp>> queryStockTradeInfo(
                @Body StockTradeInfoReq request);

        /**
         * 查询每日融资融券股票列表
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/intraday/get_intraday-stock-list/v1")
        Observable<BaseResponse<List<DailyMarginStockResp>>> queryDailyMarginStockList();

        /**
         * 查询每日融资融券交易结束时间
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/intraday/get_intraday-close-time/v1")
        Observable<BaseResponse<String>> queryDailyMarginTradeTime();

        /**
         * 查询各币种汇率
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/exchangeRate/query-exchange-rate/v1")
        Observable<BaseResponse<List<ExchangeRateResp>>> queryCurrencyExchangeRate(@Body Object request);


        /**
         * 查询股票的修改范围
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-replace-max/v1")
        Observable<BaseResponse<ModifyRangeResponse>> queryModifiedRange(@Body ModifiedRangeRequest request);

        /**
         * 查询加密货币的修改范围
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-replace-max/v1")
        Observable<BaseResponse<ModifyRangeResponse>> queryCryptosModifiedRange(@Body ModifiedRangeRequest request);

        /**
         * 提交股票交易
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-create/v1")
        Observable<BaseResponse<Object>> entrustOrder(@Header("X-Request-Id") long requestId,
                                                      @Body EntrustOrderRequest request);

        /**
         * 提交加密货币账户交易
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-create/v1")
        Observable<BaseResponse<Object>> entrustCryptosOrder(@Header("X-Request-Id") long requestId,
                                                             @Body EntrustOrderRequest request);


        /**
         * 撤销加密货币订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-cancel/v1")
        Observable<BaseResponse<Object>> cancelCryptosOrder(@Body CancelOrderReq request);

        /**
         * 撤销订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-cancel/v1")
        Observable<BaseResponse<Object>> cancelOrder(@Body CancelOrderReq request);

        /**
         * 改单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-replace/v1")
        Observable<BaseResponse<Object>> modifyOrder(@Header("X-Request-Id") long requestId,
                                                     @Body ModifyOrderRequest request);

        /**
         * 加密货币改单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-replace/v1")
        Observable<BaseResponse<Object>> modifyCryptosOrder(@Header("X-Request-Id") long requestId,
                                                            @Body ModifyOrderRequest request);

        /**
         * 订单详情
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-detail/v1")
        Observable<BaseResponse<OrderDetailResponse>> queryOrderDetail(@Body OrderDetailRequest request);

        /**
         * 加密货币订单详情
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-detail/v1")
        Observable<BaseResponse<OrderDetailResponse>> queryCryptoOrderDetail(@Body OrderDetailRequest request);

        /**
         * 单只股票持仓
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-stockHoldSingle/v1")
        Observable<BaseResponse<HoldResponse>> queryHoldRecordSingle(@Body HoldRequest request);

        /**
         * 条件单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/smart-order-create/v1")
        Observable<BaseResponse<Object>> entrustConditionOrder(@Header("X-Request-Id") long requestId,
                                                               @Body EntrustConditionOrderRequest request);

        /**
         * 智能单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/custom-smart-order-create/v1")
        Observable<BaseResponse<Object>> entrustSmartOrder(@Header("X-Request-Id") long requestId,
                                                           @Body EntrustConditionOrderRequest request);

        /**
         * 撤销智能订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/custom-smart-order-cancel/v1")
        Observable<BaseResponse<Object>> cancelSmartOrder(
                @Body Map<String, String> params);

        /**
         * 修改智能单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/custom-smart-order-replace/v1")
        Observable<BaseResponse<Object>> modifySmartOrder(@Header("X-Request-Id") long requestId,
                                                          @Body EntrustConditionOrderRequest request);

        /**
         * 修改条件单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/smart-order-replace/v1")
        Observable<BaseResponse<Object>> modifyConditionOrder(@Header("X-Request-Id") long requestId,
                                                              @Body ModifyConditionOrderRequest request);

        /**
         * 批量撤销订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-batchCancel/v1")
        Observable<BaseResponse<Object>> orderBatchCancel(
                @Body BatchCancelRequest request);

        /**
         * 撤销条件单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/smart-order-cancel/v1")
        Observable<BaseResponse<Object>> cancelConditionOrder(
                @Body CancelOrderReq request);

        /**
         * 查询交易订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/query-all-order")
        Observable<BaseResponse<TradeOrderResponse>> queryAllTradeOrder(
                @Body TradeOrderRequest request);

        /**
         * Crypto variant of queryAllTradeOrder. queryAllOrderRecord chooses it when the first
         * entry of the requested market list is a crypto market.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-query-all-order")
        Observable<BaseResponse<TradeOrderResponse>> queryAllTradeCryptoOrder(
                @Body TradeOrderRequest request);

        /**
         * 查询智能订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/custom-smart-order-list/v1")
        Observable<BaseResponse<SmartOrderResponse>> queryAllSmartTradeOrder(
                @Body SmartTradeOrderRequest request);

        /**
         * 查询条件单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/smart-order-list/v1")
        Observable<BaseResponse<ConditionOrderResponse>> queryAllConditionTradeOrder(
                @Body ConditionTradeOrderRequest request);

        /**
         * 查询条件单详情
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: quote_info_center"})
        @POST("/quotes-smart-order-front/api/v1/querycondinfo")
        Observable<BaseResponse<QueryConditionInfoResp>> queryConditionInfo(
                @Body QueryConditionInfoReq request);

        /**
         * 订单支付
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/payment-server/api/payment-order-by-supplement/v1")
        Observable<BaseResponse<PaymentResponse>> paymentOrderBySupplement(@Body PaymentRequest request);

        /**
         * 查询币种
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/config/get-enum-currency/v1")
        Observable<BaseResponse<CurrencyEnumResp>> getCurrencyEnum();

        /**
         * 查询持仓资产
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/app-stockHoldAsset/v2")
        Observable<BaseResponse<AssetsResponse>> queryAssets(
                @Body AssetsRequest request);

        /**
         * 查询持仓资产-加密货币
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/app-cryptoHoldAsset/v1")
        Observable<BaseResponse<AssetsResponse>> queryAssetsCrypto(
                @Body AssetsRequest request);


        /**
         * 查询当日成交
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-today-business/v1")
        Observable<BaseResponse<List<TodayOrderDealResp>>> queryTodayOrderDeal(
                @Body TodayOrderRequest request);

        /**
         * 查询当日订单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-today-list/v1")
        Observable<BaseResponse<List<TodayOrderListBean>>> queryTodayTradeOrder(
                @Body TodayOrderRequest request);

        /**
         * 查询当日订单-加密货币
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-today-list/v1")
        Observable<BaseResponse<List<TodayOrderListBean>>> queryTodayTradeCryptoOrder(
                @Body TodayOrderRequest request);

        /**
         * 杠杆比例配置 app-config-configMortgageRate
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/asset-center-sg/api/app-config-configMortgageRate/v1")
        Observable<BaseResponse<MortgageRateResp>> queryMortgageRate(
                @Body MortgageRateReq request);

        /**
         * Stores the chosen statement language. modifyEndOrderLangu wraps the int in an
         * EndOrderModifyLanguRequest before calling it.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/modify-statement-config/v1")
        Observable<BaseResponse<Object>> modifyEndOrderLangu(
                @Body EndOrderModifyLanguRequest request);

        /**
         * Reads the user's statement configuration as an EndOrderLanguageResp and takes no body.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/user/get-user-config/v1")
        Observable<BaseResponse<EndOrderLanguageResp>> queryEndOrderLangu();

        /**
         * Pages through user statements. getEndOrderRecord assembles the paging fields and either
         * a date range or a time-scope filter.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/statement/list-user-statement")
        Observable<BaseResponse<EndOrderRecordResp>> getEndOrderRecord(
                @Body EndOrderRecordRequest request);

        /**
         * 下载交易结单
         *
         * @param statementId 交易结单id
         */
        @GET("/intel-trade/api/statement/export-user-statement/v1")
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        Observable<ResponseBody> downloadEndOrderByFtp(
                @Query("statementId") String statementId);

        /**
         * 查询提醒信息
         */
        @GET("/config-manager/api/kindly-reminder-select/v1")
        @Headers({"Content-Type: application/x-www-form-urlencoded",
                "Domain-Name: trade_center_inner"})
        Observable<BaseResponse<ReminderResponse>> getKindlyReminder(@Query("sceneType") int sceneType);

        /**
         * summary 股票标志位接口
         * notes 股票标志位接口
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/order-center-sg/api/order/get-stock-mark-bit/v1")
        Observable<BaseResponse<GetStockMarkBitResp>> getStockMarkBit(@Body GetStockMarkBitReq request);

        /**
         * Stock endpoint for the maximum order quantity. getTradeQuantity converts the market
         * first and then picks between this and the crypto variant below by the converted value.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/stock-order-max-qty/v1")
        Observable<BaseResponse<TradeQuantityResponse>> getTradeQuantity(@Body TradeQuantityRequest request);

        /**
         * Crypto twin of getTradeQuantity, taking the same request and response types.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/crypto/crypto-order-max-qty/v1")
        Observable<BaseResponse<TradeQuantityResponse>> getTradeQuantityCryptos(@Body TradeQuantityRequest request);

        /**
         * One of the two PUT endpoints in this interface; the rest are GET or POST. It is exposed
         * as updateFundAccountPwd.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/account/update-trade-password-direct/v1")
        Observable<BaseResponse<Object>> updateFundAccountPwd(@Body UpdateTradeFundPwdRequest request);

        /**
         * Second PUT password endpoint, exposed as updateTradeFundPwd. Both password calls take
         * UpdateTradeFundPwdRequest and differ only in path.
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @PUT("/intel-trade/api/account/update-trade-password/v1")
        Observable<BaseResponse<Object>> updateFundTradePwd(@Body UpdateTradeFundPwdRequest request);

        /**
         * 资金分配信息
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/cash-transfer/init-cash-transfer-page/v1")
        Observable<BaseResponse<FundAllocateInfoResponse>> requestFundAllocateInfo(
                @Body FundAllocateInfoRequest request);

        /**
         * 资金分配操作
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/cash-transfer/apply/v1")
        Observable<BaseResponse<ApplyAllocateResponse>> applyAllocate(
                @Body ApplyAllocateRequest t);


        /**
         * 查询正在生效的智能单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/custom-smart-order-list/v1")
        Observable<BaseResponse<SmartOrderResponse>> requestInEffectSmartOrders(
                @Body Map<String, Object> requestBody);


        /**
         * 查询正在生效的条件单
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/order/in-effect-smart-order-list/v1")
        Observable<BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>> requestInEffectConditionOrders(@Body InEffectConditionOrderRequest t);


        /**
         * 初始化兑换币种
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/exchange-apply/init-currency-exchange-page/v2")
        Observable<BaseResponse<InitCurrencyExchangeResponse>> initCurrencyExchange(@Body InitCurrencyExchangeRequest t);


        /**
         * 提交兑换货币
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/intel-trade/api/exchange-apply/apply/v2")
        Observable<BaseResponse<Object>> applyCurrencyExchange(@Body CurrentExchangeRequest t);


        /**
         * 检查风险提示
         */
        @Headers({"Content-Type: application/json; charset=utf-8",
                "Domain-Name: trade_center"})
        @POST("/statement-server/api/check-risk-tips/v1")
        Observable<BaseResponse> checkRiskTips(@Body CheckRiskTipsReq request);

    }

    /**
     * Private so that get() is the only way to obtain a loader.
     */
    private TradeLoader() {
    }

    /**
     * Marked volatile so that a thread reading a non-null reference outside the lock in get() also
     * sees a fully constructed loader, as double-checked locking requires under the Java memory
     * model.
     */
    private static volatile TradeLoader mInstance;

    /**
     * Double-checked locking. The first null test skips the lock once the instance exists. The
     * second test, inside the lock, stops two threads that both saw null from each creating a
     * loader.
     */
    public static TradeLoader get() {
        if (mInstance == null) {
            synchronized (TradeLoader.class) {
                if (mInstance == null) {
                    mInstance = new TradeLoader();
                }
            }
        }
        return mInstance;
    }

    /**
     * Uses two forms of the market. serverMarket, from convertMarketToServer, goes into the
     * request, while the caller's unconverted market chooses the crypto or stock endpoint and is
     * stored on the result. The fund account field of the request is passed as null.
     */
    public Observable<BaseResponse<AccountAssetsResponse>> queryAccountAssets(
            String market) {
        String serverMarket = StockUtils.convertMarketToServer(market);
        // An HS market overrides the converted code with the literal "CN", whatever
        // convertMarketToServer returned for it.
        if (StockUtils.isHSMarket(market)) {
            serverMarket = "CN";
        }
        Observable<BaseResponse<AccountAssetsResponse>> baseResponseObservable;
        if (StockUtils.isCryptosMarket(market)) {
            baseResponseObservable = mBaseServices.queryCryptoAccountAssets(
                    new AssetsRequest(null, serverMarket));
        } else {
            baseResponseObservable =
                    mBaseServices.queryAccountAssets(new AssetsRequest(null, serverMarket));
        }

        // Runs once per response. When data or its hold list is null, the envelope passes through
        // untouched. Otherwise marketLocal is set to the caller's original market string, and each
        // HoldInfo market is rewritten in place through convertMarketToLocal.
        Observable<BaseResponse<AccountAssetsResponse>> baseResponseObservable1 = observe(baseResponseObservable).map(assetsResponseBaseResponse -> {
            if (assetsResponseBaseResponse.getData() == null || assetsResponseBaseResponse.getData().getHoldInfos() == null) {
                return assetsResponseBaseResponse;
            }
            assetsResponseBaseResponse.getData().setMarketLocal(market);
            for (HoldInfo holdInfoBean : assetsResponseBaseResponse.getData().getHoldInfos()) {
                holdInfoBean.setMarket(StockUtils.convertMarketToLocal(holdInfoBean.getMarket()));
            }
            return assetsResponseBaseResponse;
        });
        return baseResponseObservable1;
    }

    public Observable<BaseResponse<SystemConfigResponse>> getAppSystemConfig(
            SystemConfigRequest request) {
        return observe(mBaseServices.getAppSystemConfig(request));
    }

    /**
     * The risk endpoint takes a JSON body but needs no fields, so an empty Object is sent;
     * queryCurrencyExchangeRate does the same.
     */
    public Observable<BaseResponse<RiskLevelResponse>> queryRiskLevel() {
        return observe(mBaseServices.queryRiskLevel(new Object()));
    }

    public Observable<BaseResponse<QueryNeedShowTipsResp>> queryNeedShowTips() {
        return observe(mBaseServices.queryNeedShowTips());
    }

    /**
     * Calls the v2 spreadtable path and returns VelvoTroTableResponse. The market string is sent
     * as given, with no server conversion.
     */
    @Deprecated
    public Observable<BaseResponse<VelvoTroTableResponse>> queryVelvoTroTable(
            String market) {
        return observe(mBaseServices.queryVelvoTroTable(market));
    }

    /**
     * Same query against the v2-1 path, returning SpreadTableResponse. The market is again sent
     * unconverted.
     */
    public Observable<BaseResponse<SpreadTableResponse>> queryVelvoTroTableV2(
            String market) {
        return observe(mBaseServices.queryVelvoTroTableV2(market));
    }

    /**
     * Wraps the given sync ids in a QueryConditionInfoReq and observes the call. The smart-order
     * list queries below build the same request themselves and call the service without observe.
     */
    public Observable<BaseResponse<QueryConditionInfoResp>> queryConditionInfo(
            List<String> syncIdList) {
        QueryConditionInfoReq request = new QueryConditionInfoReq();
        request.setSyncIdList(syncIdList);
        return observe(mBaseServices.queryConditionInfo(request));
    }

    /**
     * Upper-cases the market instead of using convertMarketToServer. Only on a successful response
     * is each StockTradeInfo market in the list converted back to local form in place; a failed
     * envelope is returned untouched.
     */
    public Observable<BaseResponse<StockTradeInfoResp>> queryStockMarginRatio(
            @NonNull List<String> symbols, @NonNull String market) {
        StockTradeInfoReq stockTradeInfoReq =
                new StockTradeInfoReq(symbols, market.toUpperCase());
        return observe(mBaseServices.queryStockTradeInfo(stockTradeInfoReq).map(stockTradeInfoRespBaseResponse -> {
            if (stockTradeInfoRespBaseResponse.isSuccess()) {
                for (StockTradeInfo info : stockTradeInfoRespBaseResponse.getData().getList()) {
                    info.setMarket(StockUtils.convertMarketToLocal(info.getMarket()));
                }
            }
            return stockTradeInfoRespBaseResponse;
        }));
    }

    public Observable<BaseResponse<List<DailyMarginStockResp>>> queryDailyMarginStockList() {
        return observe(mBaseServices.queryDailyMarginStockList());
    }

    public Observable<BaseResponse<String>> queryDailyMarginTradeTime() {
        return observe(mBaseServices.queryDailyMarginTradeTime());
    }

    public Observable<BaseResponse<List<ExchangeRateResp>>> queryCurrencyExchangeRate() {
        return observe(mBaseServices.queryCurrencyExchangeRate(new Object()));
    }

    /**
     * The market argument only picks the crypto or stock endpoint. The request is sent exactly as
     * the caller built it.
     */
    public Observable<BaseResponse<ModifyRangeResponse>> queryModifiedRange(String market, ModifiedRangeRequest request) {
        if (StockUtils.isCryptosMarket(market)) {
            return observe(mBaseServices.queryCryptosModifiedRange(request));
        } else {
            return observe(mBaseServices.queryModifiedRange(request));
        }
    }

    /**
     * Writes the server form of the market back into the caller's request before sending, so the
     * request object is changed afterwards. The crypto test then runs on that converted value, and
     * requestId travels as the X-Request-Id header.
     */
    public Observable<BaseResponse<Object>> entrustOrder(
            long requestId,
            EntrustOrderRequest request) {
        String market = StockUtils.convertMarketToServer(request.getMarket());
        request.setMarket(market);
        if (StockUtils.isCryptosMarket(market)) {
            return observe(mBaseServices.entrustCryptosOrder(requestId, request));
        }
        return observe(mBaseServices.entrustOrder(requestId, request));
    }

    /**
     * Rebuilds the generic EntrustOrderRequest as an EntrustConditionOrderRequest for the
     * condition-order endpoint. The market is converted for the new request but, unlike in
     * entrustOrder, is not written back to the caller's request.
     */
    public Observable<BaseResponse<Object>> entrustConditionOrder(long requestId, EntrustOrderRequest request) {
        double triggerPrice = request.getConditionPrice();
        String conditionType = request.getConditionType();
        double entrustPrice = request.getEntrustPrice();
        String entrustProp = request.getEntrustProp();
        // If the quantity text is null or not a whole number, parseLong throws, the catch ignores
        // it, and 0 is sent as the quantity.
        long entrustQty = 0;
        try {
            entrustQty = Long.parseLong(request.getEntrustQty());
        } catch (Exception e) {
        }
        String entrustSide = request.getEntrustSide();
        String market = StockUtils.convertMarketToServer(request.getMarket());
        String symbol = request.getSymbol();
        String orderExpiryDate = request.getOrderExpiryDate();
        String orderValidity = request.getOrderValidity();
        String trailingPriceSpread = request.getTrailingPriceSpread();
        double entrustSpread = 0;
        // 条件类型 33/43 使用止盈价、止损价，原委托价作为价差
        if ("33".equals(conditionType) || "43".equals(conditionType)) {
            entrustPrice = request.getStopSurplusPrice();
            triggerPrice = request.getStopLossPrice();
            entrustSpread = request.getEntrustPrice();
        }

        // Zero prices and a zero spread are passed as null rather than 0. Example: conditionType
        // "33" with entrustPrice 10.5, stopSurplusPrice 12 and stopLossPrice 9 sends entrustPrice
        // 12, triggerPrice 9 and entrustSpread 10.5. For any other type, triggerPrice is the
        // condition price and entrustSpread stays 0, which becomes null.
        EntrustConditionOrderRequest conditionOrderRequest =
                new EntrustConditionOrderRequest(triggerPrice == 0 ? null : triggerPrice, conditionType,
                        null, null, entrustPrice == 0 ? null : entrustPrice, entrustProp, entrustQty,
                        entrustSide, null, market, null, orderExpiryDate, orderValidity, null,
                        entrustSpread == 0 ? null : entrustSpread, symbol, null, null, trailingPriceSpread);
        return observe(mBaseServices.entrustConditionOrder(requestId, conditionOrderRequest));
    }


    /**
     * Serves both creation and modification of smart orders. The same EntrustConditionOrderRequest
     * goes to the create endpoint or the replace endpoint, chosen by smartOrderId further down.
     */
    public Observable<BaseResponse<Object>> entrustSmartOrder(
            long requestId,
            EntrustOrderRequest request) {
        // The condition price is formatted with NumberFormatter.formatScaled(…, 3, 4) and parsed
        // back, so the value sent is whatever that formatted string holds, not the raw double.
        double triggerPrice =
                Double.parseDouble(NumberFormatter.formatScaled(request.getConditionPrice(), 3, 4));
        String entrustProp = request.getEntrustProp();
        String smartTriggerPrice = request.getSmartTriggerPrice();
        int smartTriggerPriceType = request.getSmartTriggerPriceType();
        double entrustPrice = request.getEntrustPrice();
        // Same quantity fallback as entrustConditionOrder: an unparseable or null quantity becomes
        // 0.
        long entrustQty = 0;
        try {
            entrustQty = Long.parseLong(request.getEntrustQty());
        } catch (Exception e) {
        }
        String entrustSide = request.getEntrustSide();
        String orderValidity = request.getOrderValidity();
        String market = request.getMarket();
        market = StockUtils.convertMarketToServer(market);
        String symbol = request.getSymbol();
        String smartEntrustPriceType = request.getSmartEntrustPriceType();
        String marketPrice = request.getMarketPrice();
        String smartOrderId = request.getSmartOrderId();
        String tradePeriod = request.getTradePeriod();
        String trailingPriceSpread = request.getTrailingPriceSpread();
        EntrustConditionOrderRequest conditionOrderRequest;
        conditionOrderRequest = new EntrustConditionOrderRequest(triggerPrice, entrustProp,
                smartTriggerPrice, smartTriggerPriceType, entrustPrice == 0 ? null : entrustPrice, null,
                entrustQty, entrustSide, orderValidity, market, marketPrice, null, null,
                smartEntrustPriceType, null, symbol, smartOrderId, tradePeriod, trailingPriceSpread);
        // TextUtils.isEmpty treats both null and "" as empty, so either value creates a new smart
        // order. Any other id replaces the existing order.
        if (TextUtils.isEmpty(smartOrderId)) {
            return observe(mBaseServices.entrustSmartOrder(requestId, conditionOrderRequest));
        } else {
            return observe(mBaseServices.modifySmartOrder(requestId, conditionOrderRequest));
        }
    }

    /**
     * The market only selects the crypto or stock cancel endpoint. The order number is wrapped in
     * a CancelOrderReq either way.
     */
    public Observable<BaseResponse<Object>> cancelOrder(String market, String orderNo) {
        Observable<BaseResponse<Object>> baseResponseObservable;
        if (StockUtils.isCryptosMarket(market)) {
            baseResponseObservable = mBaseServices.cancelCryptosOrder(
                    new CancelOrderReq(orderNo));
        } else {
            baseResponseObservable = mBaseServices.cancelOrder(
                    new CancelOrderReq(orderNo));
        }
        return observe(baseResponseObservable);
    }

    /**
     * Condition orders have a single cancel endpoint with no crypto variant, so no market is
     * needed.
     */
    public Observable<BaseResponse<Object>> cancelConditionOrder(String id) {
        CancelOrderReq cancelOrderReq = new CancelOrderReq(id);
        return observe(mBaseServices.cancelConditionOrder(cancelOrderReq));
    }

    /**
     * The smart-order cancel endpoint takes a plain JSON map whose only key is "id".
     */
    public Observable<BaseResponse<Object>> cancelSmartOrder(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        Observable<BaseResponse<Object>> baseResponseObservable =
                mBaseServices.cancelSmartOrder(params);
        return observe(baseResponseObservable);
    }

    /**
     * Like cancelOrder, the separate market argument picks the endpoint, and the request is passed
     * through unchanged.
     */
    public Observable<BaseResponse<Object>> modifyOrder(long requestId, String market, ModifyOrderRequest request) {
        if (StockUtils.isCryptosMarket(market)) {
            return observe(mBaseServices.modifyCryptosOrder(requestId, request));
        } else {
            return observe(mBaseServices.modifyOrder(requestId, request));
        }
    }

    public Observable<BaseResponse<Object>> modifyConditionOrder(long requestId, ModifyConditionOrderRequest request) {
        return observe(mBaseServices.modifyConditionOrder(requestId, request));
    }

    /**
     * Wraps the language int in an EndOrderModifyLanguRequest. queryEndOrderLangu reads the stored
     * setting back.
     */
    public Observable<BaseResponse<Object>> modifyEndOrderLangu(int langu) {
        EndOrderModifyLanguRequest request = new EndOrderModifyLanguRequest();
        request.setLanguage(langu);
        Observable<BaseResponse<Object>> baseResponseObservable =
                mBaseServices.modifyEndOrderLangu(request);
        return observe(baseResponseObservable);
    }

    public Observable<BaseResponse<EndOrderLanguageResp>> queryEndOrderLangu() {
        Observable<BaseResponse<EndOrderLanguageResp>> baseResponseObservable =
                mBaseServices.queryEndOrderLangu();
        return observe(baseResponseObservable);
    }

    /**
     * Passes the payment request unchanged to the supplement-payment endpoint.
     */
    public Observable<BaseResponse<PaymentResponse>> paymentrderBySupplement(
            PaymentRequest paymentRequest) {
        return observe(mBaseServices.paymentOrderBySupplement(paymentRequest));
    }

    public Observable<BaseResponse<CurrencyEnumResp>> getCurrencyEnum() {
        Observable<BaseResponse<CurrencyEnumResp>> baseResponseObservable =
                mBaseServices.getCurrencyEnum();
        return observe(baseResponseObservable);
    }

    /**
     * Queries holdings for a fund account with no market set. For a response that has a hold-asset
     * list, it first replaces the shared AssetsResponse companion exchange-rate map with this
     * response's map, so the last response processed by queryAssets or queryAssetsCrypto wins. It
     * then converts every holding's market to local form, skipping groups whose hold list is null.
     */
    public Observable<BaseResponse<AssetsResponse>> queryAssets(String fundAccount) {
        return observe(mBaseServices.queryAssets(new AssetsRequest(fundAccount, null))).map(new Function<BaseResponse<AssetsResponse>, BaseResponse<AssetsResponse>>() {
            @Override
            public BaseResponse<AssetsResponse> apply(BaseResponse<AssetsResponse> response) throws Exception {
                if (response.getData() == null || response.getData().getHoldAssetRespVOS() == null) {
                    return response;
                }
                AssetsResponse.Companion.setLocalExchangeRateMap(response.getData().getExchangeRateMap());
                for (AssetsResponse.HoldAssetItem holdAssetItemBean : response.getData().getHoldAssetRespVOS()) {
                    if (holdAssetItemBean.getHoldInfos() == null) continue;
                    for (HoldInfo holdInfoBean : holdAssetItemBean.getHoldInfos()) {
                        holdInfoBean.setMarket(StockUtils.convertMarketToLocal(holdInfoBean.getMarket()));
                    }
                }
                return response;
            }
        });
    }

    /**
     * Crypto twin of queryAssets with identical post-processing, including the write to the shared
     * companion exchange-rate map.
     */
    public Observable<BaseResponse<AssetsResponse>> queryAssetsCrypto(String fundAccount) {
        return observe(mBaseServices.queryAssetsCrypto(new AssetsRequest(fundAccount, null))).map(new Function<BaseResponse<AssetsResponse>, BaseResponse<AssetsResponse>>() {
            @Override
            public BaseResponse<AssetsResponse> apply(BaseResponse<AssetsResponse> response) throws Exception {
                if (response.getData() == null || response.getData().getHoldAssetRespVOS() == null) {
                    return response;
                }
                AssetsResponse.Companion.setLocalExchangeRateMap(response.getData().getExchangeRateMap());
                for (AssetsResponse.HoldAssetItem holdAssetItemBean : response.getData().getHoldAssetRespVOS()) {
                    if (holdAssetItemBean.getHoldInfos() == null) continue;
                    for (HoldInfo holdInfoBean : holdAssetItemBean.getHoldInfos()) {
                        holdInfoBean.setMarket(StockUtils.convertMarketToLocal(holdInfoBean.getMarket()));
                    }
                }
                return response;
            }
        });
    }

    /**
     * Mutates the caller's query: its market field is replaced by the server form from
     * convertMarketsToServer before the request is sent.
     */
    public Observable<BaseResponse<TradeOrderResponse>> queryAllOrderRecord(TradeOrderRequest request) {
        TradeOrderRequest.Query query = request.query;
        query.market = StockUtils.convertMarketsToServer(query.market);
        boolean isOpenCrypto;
        // The market may be a comma-separated list, and only the first entry decides the endpoint.
        // "X,Y" goes to the crypto endpoint exactly when X is a crypto market, whatever Y is,
        // while a market without a comma is tested whole.
        if (request.query.market.contains(",")) {
            isOpenCrypto = StockUtils.isCryptosMarket(request.query.market.split(",")[0]);
        } else {
            isOpenCrypto = StockUtils.isCryptosMarket(request.query.market);
        }
        Observable<BaseResponse<TradeOrderResponse>> baseResponseObservable;
        if (isOpenCrypto) {
            baseResponseObservable = mBaseServices.queryAllTradeCryptoOrder(request);
        } else {
            baseResponseObservable = mBaseServices.queryAllTradeOrder(request);
        }
        // Returns the envelope untouched when data or its list is null. Otherwise each record is
        // edited in place before the response is passed on.
        return observe(baseResponseObservable).map(new Function<BaseResponse<TradeOrderResponse>, BaseResponse<TradeOrderResponse>>() {
            @Override
            public BaseResponse<TradeOrderResponse> apply(BaseResponse<TradeOrderResponse> response) throws Exception {
                if (response.getData() == null || response.getData().list == null) {
                    return response;
                }
                for (TradeOrderResponse.ListBean record : response.getData().list) {
                    record.market = StockUtils.convertMarketToLocal(record.market);
                    // The crypto test runs on the already converted local market. For crypto
                    // records, an entrustProp matching "AMO" in any letter case is rewritten in
                    // upper case, so "amo" becomes "AMO".
                    if (StockUtils.isCryptosMarket(record.market) && "AMO".equalsIgnoreCase(record.entrustProp)) {
                        record.entrustProp = "AMO";
                    }
                }
                return response;
            }
        });
    }

    /**
     * Replaces the caller's market list with a new list of the server codes, in the same order,
     * before sending.
     */
    public Observable<BaseResponse<SmartOrderResponse>> queryAllSmartOrderRecord(SmartTradeOrderRequest request) {
        List<String> marketList = new ArrayList<>();
        for (String market : request.getMarketList()) {
            marketList.add(StockUtils.convertMarketToServer(market));
        }
        request.setMarketList(marketList);
        return observe(mBaseServices.queryAllSmartTradeOrder(request))
                .map(new Function<BaseResponse<SmartOrderResponse>, BaseResponse<SmartOrderResponse>>() {
                    // First map: converts each smart order's market to local form in place, and
                    // returns the envelope untouched when data or its list is null.
                    @Override
                    public BaseResponse<SmartOrderResponse> apply(BaseResponse<SmartOrderResponse> response) throws Exception {
                        if (response.getData() == null || response.getData().getList() == null) {
                            return response;
                        }
                        for (SmartOrderResponse.SmartOrderBean smartOrderBean : response.getData().getList()) {
                            smartOrderBean.setMarket(StockUtils.convertMarketToLocal(smartOrderBean.getMarket()));
                        }
                        return response;
                    }
                })
                .map(new Function<BaseResponse<SmartOrderResponse>, BaseResponse<SmartOrderResponse>>() {
                    // Second map: fills in a highest price for orders whose conditionType is "13",
                    // taken from the quote condition-info endpoint. A failed response or a missing
                    // list skips the lookup.
                    @Override
                    public BaseResponse<SmartOrderResponse> apply(BaseResponse<SmartOrderResponse> response) throws Exception {
                        List<SmartOrderResponse.SmartOrderBean> list =
                                response.getData() == null ? null : response.getData().getList();
                        if (list == null || !response.isSuccess()) {
                            return response;
                        }
                        // Collects the quoteCondId of every order whose conditionType equals "13".
                        // When none match, no second request is made.
                        List<String> quoteCondIdList = new ArrayList<>();
                        for (SmartOrderResponse.SmartOrderBean smartOrderBean : list) {
                            if (smartOrderBean.getConditionType().equals("13")) {
                                quoteCondIdList.add(smartOrderBean.getQuoteCondId());
                            }
                        }
                        if (quoteCondIdList.isEmpty()) {
                            return response;
                        }

                        QueryConditionInfoReq queryConditionInfoReq = new QueryConditionInfoReq();
                        queryConditionInfoReq.setSyncIdList(quoteCondIdList);
                        // Runs synchronously on whatever thread executes this map. blockingSingle
                        // waits for the condition-info call, which goes straight to the service
                        // rather than through observe. onErrorReturn turns a network error into a
                        // stub envelope with code -1 and no data set here, so the checks below
                        // return the order list without highest prices instead of failing the
                        // whole stream.
                        BaseResponse<QueryConditionInfoResp> conditionInfoResponse =
                                mBaseServices.queryConditionInfo(queryConditionInfoReq)
                                        .onErrorReturn(throwable -> {
                                            BaseResponse<QueryConditionInfoResp> queryConditionInfoResp = new BaseResponse<>();
                                            queryConditionInfoResp.setCode(-1);
                                            return queryConditionInfoResp;
                                        })
                                        .blockingSingle();

                        QueryConditionInfoResp data = conditionInfoResponse.getData();
                        if (!conditionInfoResponse.isSuccess() || data == null) {
                            return response;
                        }

                        final List<QueryConditionInfoResp.CondInfoListDTO> condInfoList =
                                data.getCondInfoList();
                        if (condInfoList == null) {
                            return response;
                        }

                        // Nested match of quoteCondId against syncId, using Objects.equals so that
                        // null ids compare without throwing. Every order sharing a syncId gets
                        // that entry's highest price, and a later entry with the same syncId
                        // overwrites an earlier one. Example: two orders with quoteCondId "a" and
                        // one entry with syncId "a" both receive its price.
                        for (QueryConditionInfoResp.CondInfoListDTO condInfoListDTO : condInfoList) {
                            for (SmartOrderResponse.SmartOrderBean smartOrderBean : list) {
                                if (Objects.equals(smartOrderBean.getQuoteCondId(),
                                        condInfoListDTO.getSyncId())) {
                                    smartOrderBean.setHighestPrice(condInfoListDTO.getHighestPrice());
                                }
                            }
                        }
                        return response;
                    }
                });
    }

    /**
     * Wraps the ids in a BatchCancelRequest. There is no crypto variant, so every id goes to the
     * stock batch-cancel endpoint.
     */
    public Observable<BaseResponse<Object>> orderBatchCancel(List<String> orderIdList) {
        return observe(mBaseServices.orderBatchCancel(new BatchCancelRequest(orderIdList)));
    }

    /**
     * Writes the server form of the query market back into the caller's request. It then converts
     * each returned condition order's market to local form, unless data or its list is null.
     */
    public Observable<BaseResponse<ConditionOrderResponse>> queryAllConditionOrderRecord(ConditionTradeOrderRequest request) {
        String market = StockUtils.convertMarketToServer(request.getQuery().getMarket());
        request.getQuery().setMarket(market);
        return observe(mBaseServices.queryAllConditionTradeOrder(request)).map(new Function<BaseResponse<ConditionOrderResponse>, BaseResponse<ConditionOrderResponse>>() {
            @Override
            public BaseResponse<ConditionOrderResponse> apply(BaseResponse<ConditionOrderResponse> response) throws Exception {
                if (response.getData() == null || response.getData().getList() == null) {
                    return response;
                }
                for (ConditionOrderResponse.ConditionOrderBean conditionOrderBean : response.getData().getList()) {

                    conditionOrderBean.setMarket(StockUtils.convertMarketToLocal(conditionOrderBean.getMarket()));
                }
                return response;
            }
        });
    }

    public Observable<BaseResponse<MortgageRateResp>> queryMortgageRate(MortgageRateReq request) {
        return observe(mBaseServices.queryMortgageRate(request));
    }

    /**
     * The market only picks the crypto or stock detail endpoint; only the order id is sent.
     */
    public Observable<BaseResponse<OrderDetailResponse>> queryOrderDetail(String market, String orderId) {
        boolean cryptosMarket = StockUtils.isCryptosMarket(market);
        OrderDetailRequest request = new OrderDetailRequest(orderId);
        Observable<BaseResponse<OrderDetailResponse>> baseResponseObservable;
        if (cryptosMarket) {
            baseResponseObservable = mBaseServices.queryCryptoOrderDetail(request);
        } else {
            baseResponseObservable = mBaseServices.queryOrderDetail(request);
        }
        // When data is present, converts the parent market to local form, then copies that
        // converted market, cryptoSymBol and currency onto every row of detailList, overwriting
        // whatever the rows carried.
        return observe(baseResponseObservable).map(new Function<BaseResponse<OrderDetailResponse>, BaseResponse<OrderDetailResponse>>() {
            @Override
            public BaseResponse<OrderDetailResponse> apply(BaseResponse<OrderDetailResponse> response) {
                if (response.getData() == null) {
                    return response;
                }
                response.getData().market = StockUtils.convertMarketToLocal(response.getData().market);
                for (OrderDetailResponse.ListBean record : response.getData().detailList) {
                    record.market = response.getData().market;
                    record.cryptoSymBol = response.getData().cryptoSymBol;
                    record.currency = response.getData().currency;
                }
                return response;
            }
        });
    }

    public Observable<BaseResponse<HoldResponse>> queryHoldRecordSingle(HoldRequest request) {
        return observe(mBaseServices.queryHoldRecordSingle(request));
    }

    /**
     * Converts the market before building the request. Unlike queryTodayOrderRecord, the returned
     * deals are not converted back to local markets.
     */
    public Observable<BaseResponse<List<TodayOrderDealResp>>> queryTodayOrderDeal(String market) {
        market = StockUtils.convertMarketToServer(market);
        return observe(mBaseServices.queryTodayOrderDeal(new TodayOrderRequest(market)));
    }

    /**
     * Chooses the endpoint with the unconverted market but sends the converted one. Each returned
     * order's market is then mapped back to local form in place.
     */
    public Observable<BaseResponse<List<TodayOrderListBean>>> queryTodayOrderRecord(String market) {
        String serverMarket = StockUtils.convertMarketToServer(market);
        Observable<BaseResponse<List<TodayOrderListBean>>> baseResponseObservable;
        if (StockUtils.isCryptosMarket(market)) {
            baseResponseObservable = mBaseServices.queryTodayTradeCryptoOrder(new TodayOrderRequest(serverMarket));

        } else {
            baseResponseObservable = mBaseServices.queryTodayTradeOrder(new TodayOrderRequest(serverMarket));
        }
        return observe(baseResponseObservable).map(new Function<BaseResponse<List<TodayOrderListBean>>, BaseResponse<List<TodayOrderListBean>>>() {
            @Override
            public BaseResponse<List<TodayOrderListBean>> apply(BaseResponse<List<TodayOrderListBean>> response) throws Exception {
                if (response.getData() == null) {
                    return response;
                }
                for (TodayOrderListBean record : response.getData()) {
                    record.market = StockUtils.convertMarketToLocal(record.market);
                }
                return response;
            }
        });
    }

    public Observable<BaseResponse<FundAllocateInfoResponse>> requestFundAllocateInfo(String currencyLocal) {
        FundAllocateInfoRequest request = null;
        // Maps the local currency to the numeric type the request carries: "CNY" gives 0, "USD"
        // gives 1, and "HKD" or any other string gives 2. Java matches case labels regardless of
        // their order, so "USD" still reaches its own case even though it follows default. A null
        // currencyLocal makes the String switch throw NullPointerException.
        switch (currencyLocal) {
            case "CNY":
                request = new FundAllocateInfoRequest(0);
                break;

            case "HKD":
            default:
                request = new FundAllocateInfoRequest(2);
                break;

            case "USD":
                request = new FundAllocateInfoRequest(1);
                break;
        }
        return observe(mBaseServices.requestFundAllocateInfo(request));
    }

    /**
     * Resolves the server market in three ordered steps. It starts from the converted market,
     * replaces it with the converted "hs" code for an HS market, and then replaces it with null
     * when market is null or empty. As a result, an empty market sends a null market whatever the
     * earlier steps produced.
     */
    public Observable<BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>> requestInEffectConditionOrder(@Nullable String market) {
        String serverMarket = StockUtils.convertMarketToServer(market);
        if (StockUtils.isHSMarket(market)) {
            serverMarket = StockUtils.convertMarketToServer("hs");
        }

        if (TextUtils.isEmpty(market)) {
            serverMarket = null;
        }
        // Converts each in-effect condition order's market to local form in place. A null data
        // list passes through untouched.
        return observe(mBaseServices.requestInEffectConditionOrders(new InEffectConditionOrderRequest(serverMarket))).map(new Function<BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>, BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>>>() {
            @Override
            public BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>> apply(BaseResponse<List<ConditionOrderResponse.ConditionOrderBean>> beanBaseResponse) throws Exception {
                if (beanBaseResponse.getData() == null) {
                    return beanBaseResponse;
                }
                for (ConditionOrderResponse.ConditionOrderBean orderBean : beanBaseResponse.getData()) {
                    orderBean.setMarket(StockUtils.convertMarketToLocal(orderBean.getMarket()));
                }
                return beanBaseResponse;
            }
        });
    }


    /**
     * Builds a fixed query as a map: page 1 with page size 200, total count requested, ordered by
     * "create_time desc", plus the literal dateFlag "7" and status "0". Only the market list
     * depends on the argument.
     */
    public Observable<BaseResponse<List<SmartOrderResponse.SmartOrderBean>>> requestInEffectSmartOrder(@Nullable String market) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", "1");
        params.put("pageSize", "200");
        params.put("containsTotalCount", true);
        params.put("orderBy", "create_time desc");
        // For HS, the converted "hs" code is split on commas into an array, so it may hold several
        // server markets. Otherwise a one-element array of the converted market is sent, or null
        // when market is null.
        if (StockUtils.isHSMarket(market)) {
            params.put("marketList", StockUtils.convertMarketToServer("hs").split(","));
        } else {
            String[] marketList = new String[]{StockUtils.convertMarketToServer(market)};
            params.put("marketList", market == null ? null : marketList);
        }
        params.put("dateFlag", "7");
        params.put("status", "0");

        // Here observe wraps the service call with both maps already attached, whereas the other
        // methods attach their maps after observe.
        return observe(mBaseServices.requestInEffectSmartOrders(params)
                .map(new Function<BaseResponse<SmartOrderResponse>, BaseResponse<List<SmartOrderResponse.SmartOrderBean>>>() {
                    @Override
                    public BaseResponse<List<SmartOrderResponse.SmartOrderBean>> apply(BaseResponse<SmartOrderResponse> smartOrderResponseBase) throws Exception {
                        // Reshapes the paged SmartOrderResponse into a BaseResponse over its list,
                        // copying code and message. On failure, or when data or its list is null,
                        // the new envelope goes out with its data unset. Otherwise markets are
                        // converted in place and the list becomes the data.
                        BaseResponse<List<SmartOrderResponse.SmartOrderBean>> beanBaseResponse = new BaseResponse<>();
                        beanBaseResponse.setCode(smartOrderResponseBase.getCode());
                        beanBaseResponse.setMsg(smartOrderResponseBase.getMsg());
                        if (smartOrderResponseBase.getData() == null || smartOrderResponseBase.getData().getList() == null ||
                                !smartOrderResponseBase.isSuccess()) {
                            return beanBaseResponse;
                        }

                        for (SmartOrderResponse.SmartOrderBean orderBean : smartOrderResponseBase.getData().getList()) {
                            orderBean.setMarket(StockUtils.convertMarketToLocal(orderBean.getMarket()));
                        }
                        beanBaseResponse.setData(smartOrderResponseBase.getData().getList());
                        return beanBaseResponse;
                    }
                })
                .map(new Function<BaseResponse<List<SmartOrderResponse.SmartOrderBean>>, BaseResponse<List<SmartOrderResponse.SmartOrderBean>>>() {
                    // Repeats the highest-price enrichment of queryAllSmartOrderRecord on the
                    // flattened list. It only runs when the list is present and the envelope
                    // reports success.
                    @Override
                    public BaseResponse<List<SmartOrderResponse.SmartOrderBean>> apply(BaseResponse<List<SmartOrderResponse.SmartOrderBean>> beanBaseResponse) throws Exception {
                        List<SmartOrderResponse.SmartOrderBean> list = beanBaseResponse.getData();
                        if (list == null || !beanBaseResponse.isSuccess()) {
                            return beanBaseResponse;
                        }
                        List<String> quoteCondIdList = new ArrayList<>();
                        for (SmartOrderResponse.SmartOrderBean smartOrderBean : list) {
                            if (smartOrderBean.getConditionType().equals("13")) {
                                quoteCondIdList.add(smartOrderBean.getQuoteCondId());
                            }
                        }
                        if (quoteCondIdList.isEmpty()) {
                            return beanBaseResponse;
                        }

                        QueryConditionInfoReq queryConditionInfoReq = new QueryConditionInfoReq();
                        queryConditionInfoReq.setSyncIdList(quoteCondIdList);
                        // Blocks the same way as the lookup in queryAllSmartOrderRecord. A network
                        // error becomes a code -1 stub, so the list is still returned, just
                        // without highest prices.
                        BaseResponse<QueryConditionInfoResp> conditionInfoResponse =
                                mBaseServices.queryConditionInfo(queryConditionInfoReq)
                                        .onErrorReturn(throwable -> {
                                            BaseResponse<QueryConditionInfoResp> queryConditionInfoResp = new BaseResponse<>();
                                            queryConditionInfoResp.setCode(-1);
                                            return queryConditionInfoResp;
                                        })
                                        .blockingSingle();

                        QueryConditionInfoResp data = conditionInfoResponse.getData();
                        if (!conditionInfoResponse.isSuccess() || data == null) {
                            return beanBaseResponse;
                        }

                        final List<QueryConditionInfoResp.CondInfoListDTO> condInfoList =
                                data.getCondInfoList();
                        if (condInfoList == null) {
                            return beanBaseResponse;
                        }

                        // Same nested syncId match as above: every order whose quoteCondId equals
                        // an entry's syncId takes that entry's highest price.
                        for (QueryConditionInfoResp.CondInfoListDTO condInfoListDTO : condInfoList) {
                            for (SmartOrderResponse.SmartOrderBean smartOrderBean : list) {
                                if (Objects.equals(smartOrderBean.getQuoteCondId(),
                                        condInfoListDTO.getSyncId())) {
                                    smartOrderBean.setHighestPrice(condInfoListDTO.getHighestPrice());
                                }
                            }
                        }
                        return beanBaseResponse;
                    }
                }));
    }

    public Observable<BaseResponse<ApplyAllocateResponse>> applyFundAllocate(ApplyAllocateRequest request) {
        int moneyType;
        // Same currency-to-type mapping as requestFundAllocateInfo: "CNY" gives 0, "USD" gives 1,
        // anything else gives 2. A null currencyLocal throws.
        switch (request.getCurrencyLocal()) {
            case "CNY":
                moneyType = 0;
                break;

            case "HKD":
            default:
                moneyType = 2;
                break;

            case "USD":
                moneyType = 1;
                break;
        }
        request.setMoneyType(moneyType);
        // Clears the caller's currencyLocal to the empty string after the type is stored. A second
        // call with the same request object therefore falls into default and sends 2.
        request.setCurrencyLocal("");
        return observe(mBaseServices.applyAllocate(request));
    }

    /**
     * updateTradeFundPwd calls the update-trade-password path, while updateFundAccountPwd calls
     * update-trade-password-direct. Both pass the request through unchanged.
     */
    public Observable<BaseResponse<Object>> updateTradeFundPwd(UpdateTradeFundPwdRequest request) {
        return observe(mBaseServices.updateFundTradePwd(request));
    }

    public Observable<BaseResponse<Object>> updateFundAccountPwd(UpdateTradeFundPwdRequest request) {
        return observe(mBaseServices.updateFundAccountPwd(request));
    }

    /**
     * Copies the three strings into an InitCurrencyExchangeRequest unchanged.
     */
    public Observable<BaseResponse<InitCurrencyExchangeResponse>> initCurrencyExchange(String sourceCurrency, String targetCurrency, String fundAccount) {
        InitCurrencyExchangeRequest request = new InitCurrencyExchangeRequest();
        request.setSourceCurrency(sourceCurrency);
        request.setTargetCurrency(targetCurrency);
        request.setFundAccount(fundAccount);
        return observe(mBaseServices.initCurrencyExchange(request));
    }

    public Observable<BaseResponse<Object>> applyCurrencyExchange(double sourMoney, String sourceCurrency, String targetCurrency, String fundAccount) {
        CurrentExchangeRequest currentExchangeRequest = new CurrentExchangeRequest();
        // The amount goes through Utils.reBuildNum with 2 before being set as sourceAmount. The
        // currency strings and fund account are copied unchanged.
        currentExchangeRequest.setSourceAmount(Utils.reBuildNum(2, sourMoney));
        currentExchangeRequest.setSourceMoneyType(sourceCurrency);
        currentExchangeRequest.setTargetMoneyType(targetCurrency);
        currentExchangeRequest.setFundAccount(fundAccount);
        return observe(mBaseServices.applyCurrencyExchange(currentExchangeRequest));
    }

    public Observable<BaseResponse> checkRiskTips(boolean isShowRiskRead) {
        // Returns a raw BaseResponse, because the service method declares no data type.
        return observe(mBaseServices.checkRiskTips(new CheckRiskTipsReq(isShowRiskRead)));
    }

    /**
     * 查询股票标志位
     */
    public Observable<BaseResponse<GetStockMarkBitResp>> getStockMarkBit(GetStockMarkBitReq request) {
        return observe(mBaseServices.getStockMarkBit(request));
    }

    /**
     * 获取交易数量
     */
    public Observable<BaseResponse<TradeQuantityResponse>> getTradeQuantity(
            TradeQuantityRequest request) {
        // Writes the converted market back into the caller's request and picks the crypto endpoint
        // by the converted value, as entrustOrder does.
        String market = StockUtils.convertMarketToServer(request.getMarket());
        request.setMarket(market);
        if (StockUtils.isCryptosMarket(market)) {
            return observe(mBaseServices.getTradeQuantityCryptos(request));
        } else {
            return observe(mBaseServices.getTradeQuantity(request));
        }

    }

    /**
     * 获取提醒信息
     */
    public Observable<BaseResponse<ReminderResponse>> getKindlyReminder(int sceneType) {
        Observable<BaseResponse<ReminderResponse>> baseResponseObservable =
                mBaseServices.getKindlyReminder(sceneType);
        return observe(baseResponseObservable);
    }

    /**
     * Returns the raw ResponseBody rather than a BaseResponse envelope, so the caller reads the
     * downloaded statement content itself.
     */
    public Observable<ResponseBody> downloadEndOrderByFtp(String id) {
        return observe(mBaseServices.downloadEndOrderByFtp(id));
    }

    public Observable<BaseResponse<EndOrderRecordResp>> getEndOrderRecord(
            int statementTimeType,
            int statementType,
            int timeScope, int pageNum, int pageSize, long startTime, long endTime) {

        EndOrderRecordRequest request = new EndOrderRecordRequest();
        EndOrderRecordRequest.Query query = new EndOrderRecordRequest.Query();
        // The request always asks for a total count and uses the given page number and page size.
        // statementType is set on the query whichever branch below runs.
        request.setContainsTotalCount(true);
        request.setPageNum(pageNum);
        request.setPageSize(pageSize);
        request.setQuery(query);
        // Sends explicit dates only when both timestamps are non-zero, formatted as yyyy-MM-dd;
        // otherwise it sends timeScope instead. Example: startTime 0 with any endTime leaves both
        // dates unset and sends timeScope.
        if (startTime != 0 && endTime != 0) {
            query.setStartDate(DateUtil.formatDateToStr(new Date(startTime), "yyyy-MM-dd"));
            query.setEndDate(DateUtil.formatDateToStr(new Date(endTime), "yyyy-MM-dd"));
        } else {
            query.setTimeScope(timeScope);
        }
        query.setStatementType(statementType);
        return observe(mBaseServices.getEndOrderRecord(request));
    }


    /**
     * Overload with no market. It uses a default TodayOrderRequest and always the stock today-list
     * endpoint, then converts each returned market to local form.
     */
    public Observable<BaseResponse<List<TodayOrderListBean>>> queryTodayOrderRecord() {

        Observable<BaseResponse<List<TodayOrderListBean>>> baseResponseObservable =
                mBaseServices.queryTodayTradeOrder(new TodayOrderRequest());
        return observe(baseResponseObservable).map(new Function<BaseResponse<List<TodayOrderListBean>>, BaseResponse<List<TodayOrderListBean>>>() {
            @Override
            public BaseResponse<List<TodayOrderListBean>> apply(BaseResponse<List<TodayOrderListBean>> response) throws Exception {
                if (response.getData() == null) {
                    return response;
                }
                for (TodayOrderListBean record : response.getData()) {
                    record.market = StockUtils.convertMarketToLocal(record.market);
                }
                return response;
            }
        });
    }
}
