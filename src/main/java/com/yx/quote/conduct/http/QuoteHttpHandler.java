/*
 * Turns typed quote request objects, here called streams, into HTTP queries and writes each reply
 * back into the same object. sendRequest is the only public entry. It tags the stream's source,
 * picks a private send method by the stream's runtime type, and wraps the result with retry and
 * the io scheduler. Each send method reads its request parameters from the stream, calls the
 * matching QuoteHttpLoader query, and maps the reply through a ResponseToStream subclass.
 * ResponseToStream deals with failed replies, and with missing data where asked, before handing
 * off to nextApply, which copies converted data onto the stream and clears or sets its error info.
 * Every path emits the stream instance it was given, changed in place.
 */
package com.yx.quote.conduct.http;

import android.text.TextUtils;

import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.conduct.http.api.request.CryptosTimeSharingRequest;
import com.yx.quote.conduct.http.api.request.MultipleRankRequest;
import com.yx.quote.conduct.http.api.request.TickProRequest;
import com.yx.quote.conduct.http.api.response.CapFlowResponse;
import com.yx.quote.conduct.http.api.response.CapNetResponse;
import com.yx.quote.conduct.http.api.response.ChipDistributionResponse;
import com.yx.quote.conduct.http.api.response.CryptosKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiKLineResponse;
import com.yx.quote.conduct.http.api.response.CryptosMultiTSResponse;
import com.yx.quote.conduct.http.api.response.CryptosRealtimeResponse;
import com.yx.quote.conduct.http.api.response.CryptosTickResponse;
import com.yx.quote.conduct.http.api.response.DealStaticsExchangeResponse;
import com.yx.quote.conduct.http.api.response.DealStaticsResponse;
import com.yx.quote.conduct.http.api.response.DeepOrderBookResponse;
import com.yx.quote.conduct.http.api.response.ExtInfoResponse;
import com.yx.quote.conduct.http.api.response.HotCurrencyResponse;
import com.yx.quote.conduct.http.api.response.KLineResponse;
import com.yx.quote.conduct.http.api.response.MultipleRankResponse;
import com.yx.quote.conduct.http.api.response.MultipleTimeSharingResponse;
import com.yx.quote.conduct.http.api.response.OptionChainResponse;
import com.yx.quote.conduct.http.api.response.QuoteHttpResponse;
import com.yx.quote.conduct.http.api.response.RealtimeResponse;
import com.yx.quote.conduct.http.api.response.StockResponse;
import com.yx.quote.conduct.http.api.response.StockStatusResponse;
import com.yx.quote.conduct.http.api.response.StocksResponse;
import com.yx.quote.conduct.http.api.response.TickProResponse;
import com.yx.quote.conduct.http.api.response.TickResponse;
import com.yx.quote.conduct.http.api.response.TimeSharingFxResponse;
import com.yx.quote.conduct.http.api.response.TimeSharingProResponse;
import com.yx.quote.conduct.http.api.response.TimeSharingResponse;
import com.yx.quote.conduct.http.api.response.USKLineResponse;
import com.yx.quote.conduct.http.api.response.USTimeSharingResponse;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.Stock;
import com.yx.quote.domainmodel.model.error.ErrorInfo;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.DepthChartQuoteData;
import com.yx.quote.domainmodel.model.quote.data.StatusData;
import com.yx.quote.domainmodel.stream.CapFlowStream;
import com.yx.quote.domainmodel.stream.CapNetStream;
import com.yx.quote.domainmodel.stream.ChipDistributionStream;
import com.yx.quote.domainmodel.stream.CryptosRankStream;
import com.yx.quote.domainmodel.stream.DealStaticsExchangeStream;
import com.yx.quote.domainmodel.stream.DealStaticsStream;
import com.yx.quote.domainmodel.stream.DeepOrderBookStream;
import com.yx.quote.domainmodel.stream.DepthChartStream;
import com.yx.quote.domainmodel.stream.ExtStockStream;
import com.yx.quote.domainmodel.stream.HotCurrencyStream;
import com.yx.quote.domainmodel.stream.KLineStream;
import com.yx.quote.domainmodel.stream.MultiKLineStream;
import com.yx.quote.domainmodel.stream.MultipleRankStream;
import com.yx.quote.domainmodel.stream.MultipleTimeSharingStream;
import com.yx.quote.domainmodel.stream.OptionChainStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.StatusStream;
import com.yx.quote.domainmodel.stream.StockStream;
import com.yx.quote.domainmodel.stream.StocksStream;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;
import com.yx.quote.domainmodel.stream.USKLineStream;
import com.yx.quote.domainmodel.stream.USTimeSharingStream;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The only field is the loader. All per-request state lives in the stream objects passed to
 * sendRequest, which the mappers change and then emit again.
 */
public class QuoteHttpHandler {

    /**
     * Source of every HTTP query, each returned as an Observable of QuoteHttpResponse; set only in
     * the constructor.
     */
    private QuoteHttpLoader mLoader;

    public QuoteHttpHandler(QuoteHttpLoader loader) {
        mLoader = loader;
    }

    /**
     * Turns an optional array filter into the comma-separated text the search query takes, e.g.
     * {"a","b"} becomes "a,b". A null array yields an empty string, so the loader always gets a
     * non-null value.
     */
    private String joinArrayWithComma(Object[] array){
        if(array != null){
            return TextUtils.join(",", array);
        }
        return "";
    }

    /**
     * Requests a page of chip distribution for the stream's stock and rights setting, continuing
     * from its next-page reference. allowDataEmpty is true, so a successful reply reaches
     * nextApply even when its data is null.
     */
    private Observable<ChipDistributionStream> queryChipDistribution(ChipDistributionStream stream){
        return mLoader.queryChipDistribution(stream.getStockId(), stream.getRights(), stream.getCount(), stream.getNextPageRef()).map(new ResponseToStream<ChipDistributionResponse, ChipDistributionStream>(stream, true){
            @Override
            public ChipDistributionStream nextApply(QuoteHttpResponse<ChipDistributionResponse> quoteHttpResponse) {
                ChipDistributionResponse data = quoteHttpResponse.getData();
                stream.setErrorInfo(null);
                stream.setData(data.toData());
                return stream;
            }
        });
    }

    /**
     * Passes the stream's nine filter and sort fields to the loader in this fixed order. The
     * exchange variant below takes the same arguments and differs only in the loader call and the
     * response type.
     */
    private Observable<DealStaticsStream> queryDealStatics(DealStaticsStream stream){
        return mLoader.queryDealStatics(stream.getMarket(), stream.getSymbol(), stream.getGreyMarket(), stream.getType(), stream.getBidOrAskType(), stream.getMarketTimeType(), stream.getTradeDay(), stream.getSortType(), stream.getSortMode()).map(new ResponseToStream<DealStaticsResponse, DealStaticsStream>(stream, true){
            @Override
            public DealStaticsStream nextApply(QuoteHttpResponse<DealStaticsResponse> quoteHttpResponse) {
                DealStaticsResponse data = quoteHttpResponse.getData();
                // Error info is cleared before data is set, so a stream sent again after a failed
                // send carries no old error once this reply succeeds.
                stream.setErrorInfo(null);
                stream.setData(data.toData());
                return stream;
            }
        });
    }

    private Observable<DealStaticsExchangeStream> queryDealStaticsExchange(DealStaticsExchangeStream stream){
        return mLoader.queryDealStaticsExchange(stream.getMarket(), stream.getSymbol(), stream.getGreyMarket(), stream.getType(), stream.getBidOrAskType(), stream.getMarketTimeType(), stream.getTradeDay(), stream.getSortType(), stream.getSortMode()).map(new ResponseToStream<DealStaticsExchangeResponse, DealStaticsExchangeStream>(stream, true){
            @Override
            public DealStaticsExchangeStream nextApply(QuoteHttpResponse<DealStaticsExchangeResponse> quoteHttpResponse) {
                DealStaticsExchangeResponse data = quoteHttpResponse.getData();
                stream.setErrorInfo(null);
                stream.setData(data.toData());
                return stream;
            }
        });
    }

    /**
     * Queries linked quotes for the main id together with its ah and adr ids. The reply is split
     * into two data sets, which setDatas stores in that order.
     */
    private Observable<ExtStockStream> queryExtQuote(ExtStockStream stream){
        return mLoader.queryExtQuote(stream.getMain(), stream.getAh(), stream.getAdr()).map(new ResponseToStream<ExtInfoResponse, ExtStockStream>(stream, true){
            @Override
            public ExtStockStream nextApply(QuoteHttpResponse<ExtInfoResponse> quoteHttpResponse) {
                ExtInfoResponse data = quoteHttpResponse.getData();
                stream.setErrorInfo(null);
                stream.setDatas(data.toAhStockData(), data.toAdrhStockData());
                return stream;
            }
        });
    }

    /**
     * Asks for count option entries starting at the stream's pageBegin, filtered by code, maturity
     * date, direction and maturity period type.
     */
    private Observable<OptionChainStream> queryOptionChain(OptionChainStream stream){
        return mLoader.queryOptionChain(stream.getMarket(), stream.getCode(), stream.getMaturityDate(), stream.getPageBegin(),stream.getCount(), stream.getDirection(), stream.getMaturityPeriodType()).map(new ResponseToStream<OptionChainResponse, OptionChainStream>(stream, true){
            @Override
            public OptionChainStream nextApply(QuoteHttpResponse<OptionChainResponse> quoteHttpResponse) {
                OptionChainResponse data = quoteHttpResponse.getData();
                // Error info is cleared here, as in the other mappers. The paging state
                // hasMore and nextPageBegin come from the reply and drive the next page request.
                stream.setErrorInfo(null);
                stream.setHasMore(data.isHasMore());
                stream.setNextPageBegin(data.getNextPageBegin());
                // Calls and puts are converted separately from the same reply and stored in their
                // own fields.
                stream.setCall(data.toOptionCallData());
                stream.setPut(data.toOptionPutData());
                return stream;
            }
        });
    }

    /**
     * Days is sent as a two-way flag: days 1 becomes "0", and any other value, say 5, becomes "1".
     * The reply carries its own days, which the mapper checks against the request.
     */
    private Observable<CapFlowStream> sendCapFlowStream(CapFlowStream stream){
        return mLoader.queryCapFlow(stream.getId().getId(), stream.getDays() == 1 ? "0": "1").map(new ResponseToStream<CapFlowResponse, CapFlowStream>(stream, true){
            @Override
            public CapFlowStream nextApply(QuoteHttpResponse<CapFlowResponse> quoteHttpResponse) {
                CapFlowResponse data = quoteHttpResponse.getData();
                // A null payload counts as an empty result rather than an error. Error info is
                // cleared, price base is set to the fixed value 3, and data is set to null.
                if(data == null){
                    stream.setErrorInfo(null);
                    stream.setPrice_base(3);
                    stream.setData(null);
                } else if(stream.getDays() == data.getDays()){
                    stream.setErrorInfo(null);
                    stream.setPrice_base(data.getPrice_base());
                    stream.setData(data.toCapFlowData());
                } else {
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                }
                return stream;
            }
        });
    }

    /**
     * Works like sendCapFlowStream for net capital, with the same days flag, the same null
     * handling with price base 3 and the same days check, but it stores a list through setDatas.
     */
    private Observable<CapNetStream> sendCapNetStream(CapNetStream stream){
        return mLoader.queryCapNet(stream.getId().getId(), stream.getDays() == 1 ? "0": "1").map(new ResponseToStream<CapNetResponse, CapNetStream>(stream, true){
            @Override
            public CapNetStream nextApply(QuoteHttpResponse<CapNetResponse> quoteHttpResponse) {
                CapNetResponse data = quoteHttpResponse.getData();
                if(data == null){
                    stream.setErrorInfo(null);
                    stream.setPrice_base(3);
                    stream.setDatas(null);
                } else if(stream.getDays() == data.getDays()){
                    stream.setErrorInfo(null);
                    stream.setPrice_base(data.getPriceBase());
                    stream.setDatas(data.toCapNetDatas());
                } else {
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                }
                return stream;
            }
        });
    }

    /**
     * Sends the parameters the stream builds for itself. allowDataEmpty is false, so
     * ResponseToStream turns a successful reply without data into a data_error and this mapper
     * never sees it.
     */
    private Observable<CryptosRankStream> sendCryptosRankStream(CryptosRankStream stream){
        return mLoader.queryCryptosRank(stream.buildRequestParam()).map(new ResponseToStream<CryptosRealtimeResponse, CryptosRankStream>(stream, false) {
            @Override
            public CryptosRankStream nextApply(QuoteHttpResponse<CryptosRealtimeResponse> quoteHttpResponse) {
                List<QuoteInfo> quoteInfos = quoteHttpResponse.getData().toQuoteInfos();
                // A null or empty list after conversion is reported as an error, so a success here
                // always carries at least one quote info.
                if (quoteInfos == null || quoteInfos.size() == 0) {
                    stream.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                } else {
                    stream.setInfos(quoteInfos);
                    stream.setErrorInfo(null);
                }
                return stream;
            }
        });
    }

    /**
     * Requests the order book for the stream's id and book type, with price levels merged when
     * isPriceMerge is true.
     */
    private Observable<DeepOrderBookStream> sendDalbeVioStream(DeepOrderBookStream stream) {
        return mLoader.sendDalbeVioStream(stream.getId(), stream.getBookType(),stream.isPriceMerge()).map(new ResponseToStream<DeepOrderBookResponse, DeepOrderBookStream>(stream, false) {
            @Override
            public DeepOrderBookStream nextApply(QuoteHttpResponse<DeepOrderBookResponse> quoteHttpResponse) {
                DeepOrderBookResponse response = quoteHttpResponse.getData();
                // The reply's type must equal the requested book type. Otherwise a response_error
                // is set, and the earlier order data, time and price base stay on the stream.
                if(stream.getBookType() == response.getType()){
                    stream.setDeepOrderData(response.toDeepDataList());
                    stream.setTime(response.getTime());
                    stream.setPriceBase(response.getPriceBase());
                    stream.setErrorInfo(null);
                } else {
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                }
                return stream;
            }
        });
    }


    /**
     * Uses the same response class as the order book query, but converts it to depth chart data
     * instead.
     */
    private Observable<DepthChartStream> sendDepthChartStream(DepthChartStream stream) {
        return mLoader.sendDepthChartStream(stream.getId(), stream.getBookType()).map(new ResponseToStream<DeepOrderBookResponse, DepthChartStream>(stream, false) {
            @Override
            public DepthChartStream nextApply(QuoteHttpResponse<DeepOrderBookResponse> quoteHttpResponse) {

                DeepOrderBookResponse response = quoteHttpResponse.getData();
                DepthChartQuoteData depthChartQuoteData = response.toDepthDataList();
                // Both the converted object and its inner depth list must be non-null. If either
                // is missing, a response_error with code -1 is set and nothing else changes.
                if (depthChartQuoteData == null||depthChartQuoteData.getDepthDataList()==null) {
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                } else {
                    stream.setDepthChartQuoteData(depthChartQuoteData);
                    stream.setTime(response.getTime());
                    stream.setPriceBase(response.getPriceBase());
                    stream.setErrorInfo(null);
                }

                return stream;
            }
        });
    }

    /**
     * Takes no parameters. On success the whole response object is stored on the stream, not a
     * converted form.
     */
    private Observable<HotCurrencyStream> sendHotCurrencyStream(HotCurrencyStream stream) {
        return mLoader.queryHotCurrency().map(new ResponseToStream<HotCurrencyResponse, HotCurrencyStream>(stream, true) {
            @Override
            public HotCurrencyStream nextApply(QuoteHttpResponse<HotCurrencyResponse> quoteHttpResponse) {
                if(quoteHttpResponse.isSuccess()) {
                    HotCurrencyResponse response = quoteHttpResponse.getData();
                    stream.setErrorInfo(null);
                    stream.setHotCurrencyResponse(response);
                }else{
                    // The error uses the reply's own code and message rather than a fixed one.
                    stream.setErrorInfo("response_error", quoteHttpResponse.getCode(), quoteHttpResponse.getMsg());
                }
                return stream;
            }
        });
    }

    /**
     * Picks one of four queries, crypto time sharing, crypto K-line, FX K-line or the general
     * K-line, checking isCryptos first, then isFX, then type and count.
     */
    private Observable<KLineStream> sendKLineStream(KLineStream stream){
        if(stream.isCryptos()){
            // A crypto request of type 1 or 2 for exactly 1440 bars goes to the time-sharing
            // endpoint instead. Type 2 maps to time-sharing type 5 and type 1 to type 1. For
            // example, type 2 with count 1440 sends 5, while type 2 with count 500 falls through
            // to the K-line query below.
            if((stream.getType() == 1 || stream.getType() == 2) && stream.getCount() == 1440){
                int timeSharingType = stream.getType() == 2 ? 5 : 1;
                // The single requested id is wrapped in a one-element list because the
                // time-sharing request takes a list of ids.
                return mLoader.queryCryptosTimeSharing(new CryptosTimeSharingRequest(Collections.singletonList(new StockID(stream.getId().getMarket(), stream.getId().getSymbol())),timeSharingType)).map(new ResponseToStream<CryptosMultiTSResponse, KLineStream>(stream, true){
                    @Override
                    public KLineStream nextApply(QuoteHttpResponse<CryptosMultiTSResponse> quoteHttpResponse) {
                        List<CryptosKLineResponse> list = quoteHttpResponse.getData().getList();
                        // Only the first list entry is used. With a null or empty list nothing is
                        // written, so the stream keeps its earlier data and error info.
                        if(list != null && !list.isEmpty()){
                            CryptosKLineResponse data = quoteHttpResponse.getData().getList().get(0);
                            stream.setErrorInfo(null);
                            // Both crypto paths set the fixed price base 8 rather than reading one
                            // from the reply.
                            stream.setPrice_base(8);
                            stream.setDatas(data.toTimeSharingKLineData());
                        }
                        return stream;
                    }
                });
            } else {
                return mLoader.queryCryptosKLine(stream.getId().getMarket(), stream.getId().getSymbol(), stream.getType(), stream.getFromTime(), stream.getCount()).map(new ResponseToStream<CryptosKLineResponse, KLineStream>(stream, true) {
                    @Override
                    public KLineStream nextApply(QuoteHttpResponse<CryptosKLineResponse> quoteHttpResponse) {
                        CryptosKLineResponse data = quoteHttpResponse.getData();
                        stream.setErrorInfo(null);
                        stream.setPrice_base(8);
                        stream.setDatas(data.toKLineDatas());
                        return stream;
                    }
                });
            }
        } else if(stream.isFX()){
            // The FX query takes count before fromTime, the reverse of the crypto call, and reads
            // price base from the reply.
            return mLoader.queryFxKLineDatas(stream.getId().getMarket(), stream.getId().getSymbol(), stream.getType(), stream.getCount(), stream.getFromTime()).map(new ResponseToStream<KLineResponse, KLineStream>(stream, true) {
                @Override
                public KLineStream nextApply(QuoteHttpResponse<KLineResponse> quoteHttpResponse) {
                    KLineResponse data = quoteHttpResponse.getData();
                    stream.setErrorInfo(null);
                    stream.setPrice_base(data.priceBase);
                    stream.setDatas(data.toKLineDatas());
                    return stream;
                }
            });
        } else {
            // The general query takes its numbers as strings, e.g. type 3 becomes "3". It also
            // sends a direction and the quote level.
            return mLoader.queryKLineDatas(stream.getId(), String.valueOf(stream.getType()), String.valueOf(stream.getFromTime()), String.valueOf(stream.getDirect()), String.valueOf(stream.getCount()), stream.getQuoteLevel()).map(new ResponseToStream<KLineResponse, KLineStream>(stream, true) {
                @Override
                public KLineStream nextApply(QuoteHttpResponse<KLineResponse> quoteHttpResponse) {
                    KLineResponse data = quoteHttpResponse.getData();
                    stream.setErrorInfo(null);
                    stream.setPrice_base(data.priceBase);
                    stream.setDatas(data.toKLineDatas());
                    return stream;
                }
            });
        }
    }

    /**
     * Sends the string id, with type and direction as strings. Unlike the general K-line query, it
     * sends no fromTime or count.
     */
    private Observable<USKLineStream> sendKLineStreamUS(USKLineStream stream){
        return mLoader.queryUSKLineDatas(stream.getId().getId(), String.valueOf(stream.getType()), String.valueOf(stream.getDirect()), stream.getQuoteLevel()).map(new ResponseToStream<USKLineResponse, USKLineStream>(stream, true){
            @Override
            public USKLineStream nextApply(QuoteHttpResponse<USKLineResponse> quoteHttpResponse) {
                USKLineResponse data = quoteHttpResponse.getData();
                stream.setErrorInfo(null);
                stream.setPrice_base(data.getPriceBase());
                stream.setDatas(data.toKLineDatas());
                return stream;
            }
        });
    }

    /**
     * Only crypto multi-id K-lines have a query. All ids in the stream's map are sent in one call.
     */
    private Observable<MultiKLineStream> sendMultiKLineStream(MultiKLineStream stream){
        if (stream.isCryptos()) {
            return mLoader.queryCryptosMultiKLine(stream.getIdMap().values(), stream.getType(), stream.getFromTime(), stream.getCount()).map(new ResponseToStream<CryptosMultiKLineResponse, MultiKLineStream>(stream, true) {
                @Override
                public MultiKLineStream nextApply(QuoteHttpResponse<CryptosMultiKLineResponse> quoteHttpResponse) {
                    CryptosMultiKLineResponse data = quoteHttpResponse.getData();
                    stream.setErrorInfo(null);
                    stream.setDatas(data.toKLineDatas());
                    return stream;
                }
            });
        }
        // Any other stream gets an observable that emits the stream once with a request_failed
        // error and then completes. It never signals onError, so the retry in sendRequest does not
        // repeat it.
        return Observable.create(emitter -> {
            stream.setErrorInfo(new ErrorInfo("request_failed", -1, "not support!"));
            emitter.onNext(stream);
            emitter.onComplete();
        });
    }

    private Observable<MultipleRankStream> sendMultipleRankStream(MultipleRankStream stream){
        // The FX rank path leaves out the exclude-not-SHSC flag that the stock rank path passes.
        // Both rank mappers clear error info, so an error from an earlier send does not stay on
        // the stream after a successful reply.
        if(stream.isFxRank()){
            // Both rank branches build the request from the stream's current rank info list, then
            // replace that list with the one from the reply.
            return mLoader.queryFxMultiRankStockDatas(new MultipleRankRequest(stream.getRankInfoList())).map(new ResponseToStream<MultipleRankResponse, MultipleRankStream>(stream, true) {
                @Override
                public MultipleRankStream nextApply(QuoteHttpResponse<MultipleRankResponse> quoteHttpResponse) {
                    MultipleRankResponse data = quoteHttpResponse.getData();
                    stream.setErrorInfo(null);
                    stream.setRankInfoList(data.toRankInfoListData());
                    return stream;
                }
            });
        }
        return mLoader.queryMultiRankStockDatas(new MultipleRankRequest(stream.getRankInfoList(), stream.getExcludeNotSHSC())).map(new ResponseToStream<MultipleRankResponse, MultipleRankStream>(stream, true){
            @Override
            public MultipleRankStream nextApply(QuoteHttpResponse<MultipleRankResponse> quoteHttpResponse) {
                MultipleRankResponse rankResponse = quoteHttpResponse.getData();
                stream.setErrorInfo(null);
                stream.setRankInfoList(rankResponse.toRankInfoListData());
                return stream;
            }
        });
    }

    /**
     * The two branches check success differently. The FX mapper only needs a non-empty list, while
     * the other needs the reply's days to equal the requested days.
     */
    private Observable<MultipleTimeSharingStream> sendMultipleTimesharingStream(MultipleTimeSharingStream stream){
        if(stream.isFX()){
            return mLoader.queryMultipleFxTimeSharing(stream.getIdMap().values(), String.valueOf(stream.getDays())).map(new ResponseToStream<MultipleTimeSharingResponse, MultipleTimeSharingStream>(stream, true){
                @Override
                public MultipleTimeSharingStream nextApply(QuoteHttpResponse<MultipleTimeSharingResponse> quoteHttpResponse) {
                    MultipleTimeSharingResponse data = quoteHttpResponse.getData();
                    // Price base is taken from the first list entry. An empty list leaves the
                    // stream unchanged, including any earlier error info.
                    if(!data.getList().isEmpty()){
                        stream.setErrorInfo(null);
                        stream.setPrice_base(data.getList().get(0).getPriceBase());
                        stream.setDataInfos(data.toTimeSharingDataInfos());
                    }
                    return stream;
                }
            });
        } else {
            // Unlike the FX call, this one also sends the stream's quote level.
            return mLoader.queryMultipleTimeSharing(stream.getIdMap().values(), String.valueOf(stream.getDays()), stream.getQuoteLevel()).map(new ResponseToStream<MultipleTimeSharingResponse, MultipleTimeSharingStream>(stream, true) {
                @Override
                public MultipleTimeSharingStream nextApply(QuoteHttpResponse<MultipleTimeSharingResponse> quoteHttpResponse) {
                    MultipleTimeSharingResponse data = quoteHttpResponse.getData();
                    if (stream.getDays() == data.getDays()) {
                        stream.setErrorInfo(null);
                        stream.setPrice_base(data.getPriceBase());
                        stream.setDataInfos(data.toTimeSharingDataInfos());
                    } else {
                        stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                    }
                    return stream;
                }
            });
        }
    }

    /**
     * Picks the crypto, FX or general realtime query in that order of checks. All three use
     * allowDataEmpty false, and all three treat a null or empty converted quote list as a
     * response_error.
     */
    private Observable<RealtimeStream> sendRealtimeStream(RealtimeStream stream){
        if(stream.isCryptos()){
            return mLoader.queryCryptosRealtimes(stream.getIdMap().values()).map(new ResponseToStream<CryptosRealtimeResponse, RealtimeStream>(stream, false) {
                @Override
                public RealtimeStream nextApply(QuoteHttpResponse<CryptosRealtimeResponse> quoteHttpResponse) {
                    List<QuoteInfo> quoteInfos = quoteHttpResponse.getData().toQuoteInfos();
                    if (quoteInfos == null || quoteInfos.size() == 0) {
                        stream.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                    } else {
                        stream.setInfos(quoteInfos);
                        stream.setErrorInfo(null);
                    }
                    return stream;
                }
            });
        } else if(stream.isFX()){
            return mLoader.queryFXRealtimes(stream.getIdMap().values()).map(new ResponseToStream<RealtimeResponse, RealtimeStream>(stream, false) {
                @Override
                public RealtimeStream nextApply(QuoteHttpResponse<RealtimeResponse> quoteHttpResponse) {
                    List<QuoteInfo> quoteInfos = quoteHttpResponse.getData().toQuoteInfos();
                    if (quoteInfos == null || quoteInfos.size() == 0) {
                        stream.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                    } else {
                        stream.setInfos(quoteInfos);
                        stream.setErrorInfo(null);
                    }
                    return stream;
                }
            });
        } else {
            // Picks the field list by page, then by scene. Quote page "ob" asks for a short set of
            // fields and "bq" asks only for brokerData. Otherwise scene 1 asks for the long list
            // and any other scene passes null. TextUtils.equals accepts a null quote page, so such
            // a stream moves on to the scene check.
            String field = TextUtils.equals(stream.getQuotePage(), "ob") ? "pos,priceBase,msInfo,sQuote,level,preClose,close,latestPrice" : TextUtils.equals(stream.getQuotePage(), "bq") ? "brokerData" : stream.getScene() == 1 ? "market,symbol,name,exchange,cmpActiveFlag,type1,type2,type3,listStatus," + "scmType,casFlag,vcmFlag,shortSellFlag,greyFlag,stc,priceBase,"  + "msInfo,sQuote,qtType,latestTime,preClose,open,latestPrice," + "netchng,pctchng,high,low,volume,amount,turnoverRate,pe,pb," + "amp,mktCap,floatCap,volumeRatio,trdStatus,level,unchange,up,down,"  + "supportGreyMarkets,greyMarket,pctChng5Day,pctChngThisYear," + "netChng5Day,netChngThisYear,spreadTab" : null;
            return mLoader.queryRealtimes(stream.getIdMap().values(), field, stream.getQuoteLevel()).map(new ResponseToStream<RealtimeResponse, RealtimeStream>(stream, false) {
                @Override
                public RealtimeStream nextApply(QuoteHttpResponse<RealtimeResponse> quoteHttpResponse) {
                    List<QuoteInfo> quoteInfos = quoteHttpResponse.getData().toQuoteInfos();
                    if (quoteInfos == null || quoteInfos.size() == 0) {
                        stream.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                    } else {
                        stream.setInfos(quoteInfos);
                        stream.setErrorInfo(null);
                    }
                    return stream;
                }
            });
        }
    }

    /**
     * Sends all ids in the stream's map with the quote level. A null or empty status list is an
     * error, so a success always carries at least one entry.
     */
    private Observable<StatusStream> sendStatusStream(StatusStream stream) {
        return mLoader.queryStatusData(stream.getIdMap().values(), stream.getQuoteLevel()).map(new ResponseToStream<StockStatusResponse, StatusStream>(stream, false) {
            @Override
            public StatusStream nextApply(QuoteHttpResponse<StockStatusResponse> quoteHttpResponse) {
                List<StatusData> infos = quoteHttpResponse.getData().toStatusInfos();
                if (infos == null || infos.size() == 0) {
                    stream.setErrorInfo("response_error", -1, "没有找到对应的行情数据");
                } else {
                    stream.setInfos(infos);
                    stream.setErrorInfo(null);
                }
                return stream;
            }
        });
    }

    /**
     * Asks for a fixed set of basic fields for one stock id.
     */
    private Observable<StockStream> sendStockStream(StockStream stream){
        String f = "market,symbol,name,exchange,type1,type2,type3,listStatus,scmType,vcmFlag,cas_flag,shortSellFlag,greyFlag,stc";
        return mLoader.queryStocks(stream.getId().getId(), f).map(new ResponseToStream<StockResponse, StockStream>(stream, false) {
            @Override
            public StockStream nextApply(QuoteHttpResponse<StockResponse> quoteHttpResponse) {
                Stock stock = quoteHttpResponse.getData().toStock();
                // The returned stock must match the requested id through equalsId. A null or
                // different stock is reported as a response_error with code -1 and is not stored.
                if(stock == null || !stream.getId().equalsId(stock)){
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                } else {
                    stream.setErrorInfo(null);
                    stream.setStock(stock);
                }
                return stream;
            }
        });
    }

    private Observable<StocksStream> sendStocksStream(StocksStream stream){
        // Each array filter is joined with commas, and a null array becomes an empty string.
        // Keyword, paging, daily margin and the exclude-not-SHSC flag are passed as they are.
        return mLoader.searchStocks(stream.getKeyword(), stream.getFrom(), stream.getCount(), joinArrayWithComma(stream.getMarkets()) , joinArrayWithComma(stream.getExcludeMarkets()), joinArrayWithComma(stream.getSecuType1s()), joinArrayWithComma(stream.getSecuType2s()), joinArrayWithComma(stream.getSecuType3s()), stream.getDailyMargin(), joinArrayWithComma(stream.getExcludeType1s()), joinArrayWithComma(stream.getExcludeType2s()), joinArrayWithComma(stream.getExcludeType3s()), stream.getExcludeNotSHSC()).map(new ResponseToStream<StocksResponse, StocksStream>(stream, true) {
            @Override
            public StocksStream nextApply(QuoteHttpResponse<StocksResponse> quoteHttpResponse) {
                // A fresh list is built for every reply, so a null list yields an empty stocks
                // list with error info cleared rather than an error.
                List<Stock> stocks = new ArrayList<>();
                StocksResponse data = quoteHttpResponse.getData();
                if(data.getList() != null) {
                    for (StockResponse.StockBean r : data.getList()) {
                        // Beans whose conversion returns null are skipped. toStock is called twice
                        // for each kept bean, once for the check and once for the value added.
                        if (r.toStock() != null) {
                            stocks.add(r.toStock());
                        }
                    }
                }
                stream.setErrorInfo(null);
                stream.setStocks(stocks);
                return stream;
            }
        });
    }

    private Observable<TickProStream> sendTickProStream(TickProStream stream){
        // Paging state from the stream, namely start sequence id, trade time and page session, is
        // packed into a page context for the request. The reply's page context and has-more flag
        // are stored back for the next page.
        return mLoader.queryTickPro(stream.getMarket(), stream.getCode(), new TickProRequest.PageContextBean(stream.getStartSeqId(), stream.getTradeTime(), stream.getPageSession()), stream.getSubscribeSession(), stream.getCount(), stream.getQuoteLevel()).map(new ResponseToStream<TickProResponse, TickProStream>(stream, true) {
            @Override
            public TickProStream nextApply(QuoteHttpResponse<TickProResponse> quoteHttpResponse) {
                TickProResponse tickProResponse = quoteHttpResponse.getData();
                stream.setErrorInfo(null);
                stream.setPrice_base(tickProResponse.getPriceBase());
                stream.setHas_more(tickProResponse.isHasMore());
                stream.setPageContext(tickProResponse.getPageCtx());
                stream.setDatas(tickProResponse.toTickDataList());
                return stream;
            }
        });
    }

    /**
     * Both branches reject a reply whose start sequence id differs from the requested one. Only
     * the non-crypto branch also updates the price base.
     */
    private Observable<TickStream> sendTickStream(TickStream stream){
        if(stream.isCryptos()){
            return mLoader.queryCryptosTick(stream.getMarket(), stream.getCode(), stream.getStartSeqId(), stream.getCount()).map(new ResponseToStream<CryptosTickResponse, TickStream>(stream, true) {
                @Override
                public TickStream nextApply(QuoteHttpResponse<CryptosTickResponse> quoteHttpResponse) {
                    CryptosTickResponse tickResponse = quoteHttpResponse.getData();
                    // For example, a request from sequence 100 answered with start 90 sets an
                    // error and keeps the old tick data.
                    if (tickResponse.getStatrtId() != stream.getStartSeqId()) {
                        stream.setErrorInfo("response_error", -1, "服务器返回的数据和请求的不一致");
                    } else {
                        stream.setErrorInfo(null);
                        stream.setDatas(tickResponse.toTickDataList());
                    }
                    return stream;
                }
            });
        } else {
            // The non-crypto id includes the grey market. The call adds trade time, quote level
            // and time-sharing type.
            return mLoader.queryTick(new StockID(stream.getMarket(), stream.getCode(), stream.getGreyMarket()), stream.getStartSeqId(), stream.getTradeTime(), stream.getCount(), stream.getQuoteLevel(), stream.getTimeSharingType()).map(new ResponseToStream<TickResponse, TickStream>(stream, true) {
                @Override
                public TickStream nextApply(QuoteHttpResponse<TickResponse> quoteHttpResponse) {
                    TickResponse tickResponse = quoteHttpResponse.getData();
                    if (tickResponse.getStartSeqId() != stream.getStartSeqId()) {
                        stream.setErrorInfo("response_error", -1, "服务器返回的数据和请求的不一致");
                    } else {
                        stream.setErrorInfo(null);
                        stream.setPrice_base(tickResponse.getPriceBase());
                        stream.setDatas(tickResponse.toTickDataList());
                    }
                    return stream;
                }
            });
        }
    }

    /**
     * FX streams use a market-and-symbol query that sends only days. Other streams also send quote
     * level, session and date. Both mappers accept a reply only when its days equal the requested
     * days, then copy price base, session and data.
     */
    private Observable<TimeSharingProStream> sendTimesharingProStream(TimeSharingProStream stream){
        if(stream.isFX()){
            return mLoader.queryFxTimeSharing(stream.getId().getMarket(), stream.getId().getSymbol(), String.valueOf(stream.getDays())).map(new ResponseToStream<TimeSharingFxResponse, TimeSharingProStream>(stream, true) {
                @Override
                public TimeSharingProStream nextApply(QuoteHttpResponse<TimeSharingFxResponse> quoteHttpResponse) {
                    TimeSharingFxResponse tsData = quoteHttpResponse.getData();
                    if (stream.getDays() == tsData.getDays()) {
                        stream.setErrorInfo(null);
                        stream.setPrice_base(tsData.getPriceBase());
                        stream.setSession(tsData.getSession());
                        stream.setDatas(tsData.toTimeSharingDatas());
                    } else {
                        stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                    }
                    return stream;
                }
            });
        }
        return mLoader.queryTimeSharingPro(stream.getId(), String.valueOf(stream.getDays()), stream.getQuoteLevel(), stream.getSession(), stream.getDate()).map(new ResponseToStream<TimeSharingProResponse, TimeSharingProStream>(stream, true){
            @Override
            public TimeSharingProStream nextApply(QuoteHttpResponse<TimeSharingProResponse> quoteHttpResponse) {
                TimeSharingProResponse tsData = quoteHttpResponse.getData();
                if (stream.getDays() == tsData.getDays()) {
                    stream.setErrorInfo(null);
                    stream.setPrice_base(tsData.getPriceBase());
                    stream.setSession(tsData.getSession());
                    stream.setDatas(tsData.toTimeSharingDatas());
                } else {
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                }
                return stream;
            }
        });
    }

    private Observable<TimeSharingStream> sendTimesharingStream(TimeSharingStream stream){
        // A reply is accepted only when its days match. It also overwrites the stream's type with
        // the type the reply reports.
        return mLoader.queryTimeSharing(stream.getId(), String.valueOf(stream.getDays()), stream.getQuoteLevel(), stream.getTimeSharingType(), stream.getDate()).map(new ResponseToStream<TimeSharingResponse, TimeSharingStream>(stream, true) {
            @Override
            public TimeSharingStream nextApply(QuoteHttpResponse<TimeSharingResponse> quoteHttpResponse) {
                TimeSharingResponse tsData = quoteHttpResponse.getData();
                if (stream.getDays() == tsData.getDays()) {
                    stream.setErrorInfo(null);
                    stream.setPrice_base(tsData.getPriceBase());
                    stream.setType(tsData.getType());
                    stream.setDatas(tsData.toTimeSharingDatas());
                } else {
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                }
                return stream;
            }
        });
    }

    private Observable<USTimeSharingStream> sendTimesharingStreamUS(USTimeSharingStream stream){
        return mLoader.queryUSTimeSharing(stream.getId().getId(), stream.getType(), stream.getQuoteLevel()).map(new ResponseToStream<USTimeSharingResponse, USTimeSharingStream>(stream, true){
            @Override
            public USTimeSharingStream nextApply(QuoteHttpResponse<USTimeSharingResponse> quoteHttpResponse) {
                USTimeSharingResponse tsData = quoteHttpResponse.getData();
                // Here the check is on type, not days: the reply's type must equal the requested
                // type.
                if (stream.getType() == tsData.getType()) {
                    stream.setErrorInfo(null);
                    stream.setPrice_base(tsData.getPriceBase());
                    stream.setDatas(tsData.toTimeSharingDatas());
                } else {
                    stream.setErrorInfo("response_error", -1, "服务器返回数据错误！");
                }
                return stream;
            }
        });
    }

    /**
     * The checks below run in order and the first matching type wins. So if one listed stream type
     * extends another, the subtype must be checked before its parent.
     */
    public <T extends DomainModelStream> Observable<T> sendRequest(@NonNull T stream){
        // Set before any query, so the stream already carries this source whichever branch emits
        // it.
        stream.setSource("request");
        Observable<T> send = null;
        if(stream instanceof StockStream){
            // These casts are unchecked. They hold because each send method emits the same stream
            // object it was given.
            send = (Observable<T>) sendStockStream((StockStream)stream);
        } else if(stream instanceof StocksStream){
            send = (Observable<T>) sendStocksStream((StocksStream)stream);
        } else if(stream instanceof RealtimeStream){
            send = (Observable<T>) sendRealtimeStream((RealtimeStream)stream);
        } else if(stream instanceof TickStream){
            send = (Observable<T>) sendTickStream((TickStream)stream);
        } else if(stream instanceof TickProStream){
            send = (Observable<T>) sendTickProStream((TickProStream)stream);
        } else if(stream instanceof KLineStream){
            send = (Observable<T>) sendKLineStream((KLineStream)stream);
        } else if(stream instanceof TimeSharingStream){
            send = (Observable<T>) sendTimesharingStream((TimeSharingStream)stream);
        } else if(stream instanceof TimeSharingProStream){
            send = (Observable<T>) sendTimesharingProStream((TimeSharingProStream)stream);
        } else if(stream instanceof MultipleTimeSharingStream){
            send = (Observable<T>) sendMultipleTimesharingStream((MultipleTimeSharingStream) stream);
        } else if(stream instanceof MultipleRankStream){
            send = (Observable<T>) sendMultipleRankStream((MultipleRankStream)stream);
        } else if(stream instanceof HotCurrencyStream){
            send = (Observable<T>) sendHotCurrencyStream((HotCurrencyStream)stream);
        } else if(stream instanceof StatusStream){
            send = (Observable<T>) sendStatusStream((StatusStream)stream);
        } else if(stream instanceof USTimeSharingStream) {
            send = (Observable<T>) sendTimesharingStreamUS((USTimeSharingStream) stream);
        } else if(stream instanceof USKLineStream){
            send = (Observable<T>) sendKLineStreamUS((USKLineStream)stream);
        } else if(stream instanceof CapNetStream) {
            send = (Observable<T>) sendCapNetStream((CapNetStream)stream);
        } else if(stream instanceof CapFlowStream){
            send = (Observable<T>) sendCapFlowStream((CapFlowStream)stream);
        } else if(stream instanceof ExtStockStream){
            send = (Observable<T>) queryExtQuote((ExtStockStream)stream);
        } else if(stream instanceof DealStaticsStream){
            send = (Observable<T>) queryDealStatics((DealStaticsStream)stream);
        } else if(stream instanceof DealStaticsExchangeStream){
            send = (Observable<T>) queryDealStaticsExchange((DealStaticsExchangeStream)stream);
        } else if(stream instanceof ChipDistributionStream){
            send = (Observable<T>) queryChipDistribution((ChipDistributionStream) stream);
        } else if(stream instanceof OptionChainStream){
            send = (Observable<T>) queryOptionChain((OptionChainStream) stream);
        } else if(stream instanceof CryptosRankStream){
            send = (Observable<T>) sendCryptosRankStream((CryptosRankStream)stream);
        } else if(stream instanceof DeepOrderBookStream){
            send = (Observable<T>) sendDalbeVioStream((DeepOrderBookStream)stream);
        } else if(stream instanceof DepthChartStream){
            send = (Observable<T>) sendDepthChartStream((DepthChartStream) stream);
        }else {
            // A stream of no known type gets a request_failed error with code -990001 and is
            // emitted as it is through Observable.just.
            stream.setErrorInfo("request_failed", -990001, "没有找到对应Stream的请求"); //没有找到对应stream的请求
            send = Observable.just(stream);
        }
        // retry(2) resubscribes up to two more times after onError, so there are at most three
        // attempts, each writing into the same stream. Errors that mappers write into the stream
        // are normal emissions and are not retried. subscribeOn moves the subscription onto the io
        // scheduler.
        send = send.retry(2).subscribeOn(Schedulers.io());
        return send;
    }

    /**
     * Shared mapper for every query: it turns a QuoteHttpResponse into the stream it was built
     * with. Subclasses put their payload handling in nextApply. nextApply runs only for successful
     * replies, and only for non-null data when allowDataEmpty is false.
     */
    private class ResponseToStream<T, R extends DomainModelStream> implements Function<QuoteHttpResponse<T>, R>{

        /**
         * The stream returned when apply handles the reply itself. Each send method passes the
         * same stream that its nextApply also uses.
         */
        private R mStream;
        /**
         * When false, a successful reply with null data becomes a data_error. When true, nextApply
         * receives the null data.
         */
        private boolean mIsAllowDataEmpty = true;

        ResponseToStream(R stream, boolean allowDataEmpty){
            mStream = stream;
            mIsAllowDataEmpty = allowDataEmpty;
        }

        @Override
        public R apply(QuoteHttpResponse<T> quoteHttpResponse) {
            // A failed reply takes priority: its code and message become the error, and the
            // payload is not read.
            if(!quoteHttpResponse.isSuccess()){
                mStream.setErrorInfo("response_error", quoteHttpResponse.getCode(), quoteHttpResponse.getMsg());
            } else if(!mIsAllowDataEmpty && quoteHttpResponse.getData() == null){
                mStream.setErrorInfo("data_error", -1, "没找到数据 data！");
            } else {
                return nextApply(quoteHttpResponse);
            }
            // Both error branches return the stream with only its error info changed.
            return mStream;
        }

        /**
         * Returns null by default. Every mapper in this class overrides it, because RxJava 3's map
         * signals an error when its function returns null.
         */
        public R nextApply(QuoteHttpResponse<T> quoteHttpResponse) {
            return null;
        }
    }
}
