/*
 * Decodes one quote push message from a byte buffer and turns each entry into one or more
 * domain-model stream objects for subscribers. parserBody walks the decoded entries and picks a
 * branch by PushType: realtime, K-line, tick, time-sharing, capital, order book and depth chart.
 * Most branches build a stream, fill it with data from the DomainModelDataUtil builders and pass
 * it to addStream. addStream marks the stream as a subscribed push and stores it either as the
 * single result or in a list. Callers read getStream or getStreams, depending on whether that list
 * was created during the parse.
 */
package com.yx.quote.conduct.packet;

import app.push.MarketType;
import app.push.PushType;
import app.push.QuotePush;
import app.push.QuotePush2;

import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.manager.QuoteManager;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.model.quote.data.CapNetData;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.quote.data.TickData;
import com.yx.quote.domainmodel.model.quote.data.TimeSharingData;
import com.yx.quote.domainmodel.stream.CapFlowStream;
import com.yx.quote.domainmodel.stream.CapNetStream;
import com.yx.quote.domainmodel.stream.DeepOrderBookStream;
import com.yx.quote.domainmodel.stream.DepthChartStream;
import com.yx.quote.domainmodel.stream.KLineStream;
import com.yx.quote.domainmodel.stream.RealtimeStream;
import com.yx.quote.domainmodel.stream.TickProStream;
import com.yx.quote.domainmodel.stream.TickStream;
import com.yx.quote.domainmodel.stream.TimeSharingProStream;
import com.yx.quote.domainmodel.stream.TimeSharingStream;

import static com.yx.quote.conduct.common.DomainModelDataUtil.booleanValue;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildCapFlowData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildCapNetData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildCryptosKLineData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildCryptosTickData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildCryptosTimeSharingData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildDeepOrderData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildDepthChartData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildFxTimeSharingData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildKLineData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildQuoteInfo;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildTickData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.buildTimeSharingData;
import static com.yx.quote.conduct.common.DomainModelDataUtil.marketIdToName;
import static com.yx.quote.conduct.common.DomainModelDataUtil.protoEnumValue;
import static com.yx.quote.conduct.common.DomainModelDataUtil.toSecuID;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

public class QuotePushInPacket extends BaseInPacket {
    /**
     * Holds the result only when no list exists at the moment a stream is added; within one parse
     * it stays null whenever mStreams has been created.
     */
    private DomainModelStream mStream;
    /**
     * Created when the push carries more than one entry, or when a tick or time-sharing entry is
     * parsed, since those entries add two streams each.
     */
    private List<DomainModelStream> mStreams;
    /**
     * Language type passed to every buildQuoteInfo call so that quote text is built for that
     * language.
     */
    private int mLangType;

    public QuotePushInPacket(int langType) {
        mLangType = langType;
    }

    @Override
    public DomainModelStream getStream() {
        return mStream;
    }

    /**
     * Returns null when the parse produced a single stream, which is then read through getStream
     * instead.
     */
    public List<DomainModelStream> getStreams() {
        return mStreams;
    }


    /**
     * Marks the stream as a subscribed stream with source "push" and stores it in the list or the
     * single slot; null streams are ignored. Because the list is checked at each call, every
     * stream lands in one place per parse.
     */
    private void addStream(long parseStartTime, SubscribableStream stream) {
        if (stream == null) {
            return;
        }

        stream.setSubscribe(true);
        stream.setSource("push");
        // When logging is on, the parse start time and the current time are recorded as two timing
        // nodes, so the node pair measures decode plus build time for this entry.
        if (isLogOpen()) {
            stream.putTimeLinkNode(parseStartTime, "parser start");
            stream.putTimeLinkNode(System.currentTimeMillis(), "parser end");
        }

        if (mStreams == null) {
            mStream = stream;
        } else {
            mStreams.add(stream);
        }
    }

    @Override
    protected void parserBody(Buffer reader) {
        if (isLogOpen()) {
            QuoteLog.v(TAG, "parserBody");
        }

        // Declared outside the try so that the catch blocks can report which entry type was being
        // parsed when the failure happened.
        PushType type = null;
        long start = System.currentTimeMillis();
        try {
            QuotePush push = QuotePush.ADAPTER.decode(reader);
            if (isLogOpen()) {
                QuoteLog.i(TAG, "parserBody:" + push.toString());
            }

            // A missing or empty quote list returns with no streams set and the result left as it
            // was.
            if (push.quote == null || push.quote.size() <= 0) {
                return;
            }

            // With a single entry the list stays null, so addStream puts the stream in mStream
            // unless the entry is a tick or time-sharing entry, which create the list themselves.
            if (push.quote.size() > 1) {
                mStreams = new ArrayList<>();
            }

            // A null topic throws at the first contains call, and the Throwable handler turns that
            // into result -1115.
            String topic = push.topic;

            // The topic suffix selects the data source passed to the streams
            int support = 2;
            // The ".refer" check runs after the ".uscomp" check, so a topic that contains both
            // ends with support 6.
            if (topic.contains(".uscomp")) {
                support = 5;
            }

            if (topic.contains(".refer")) {
                support = 6;
            }

            for (QuotePush2 push2 : push.quote) {
                type = push2.type;

                // Realtime entries choose the stream constructor by topic first: ".ob." gives an
                // "ob" stream with support, and ".bq." gives a "bq" stream without it. Any other
                // topic falls through to a choice by market type.
                if (type == PushType.RT) {
                    if (push2.rate != null) {
                        RealtimeStream rtStream;
                        if (topic.contains(".ob.")) {
                            rtStream = new RealtimeStream(toSecuID(push2.rate.quote.id), protoEnumValue(push2.rate.scene), "ob", support);
                        } else if (topic.contains(".bq.")) {
                            rtStream = new RealtimeStream(toSecuID(push2.rate.quote.id), protoEnumValue(push2.rate.scene), "bq");
                        } else {
                            if (push2.rate.dataType == MarketType.Cryptos) {
                                rtStream = new RealtimeStream(toSecuID(push2.rate.cryptosData.id), protoEnumValue(push2.rate.scene));
                            } else if (push2.rate.dataType == MarketType.FUTU) {
                                // FUTU quotes are wrapped in a StockID built with 2, and the same
                                // 2 is used for K-line, tick and time-sharing FUTU entries below.
                                StockID stockID = new StockID(toSecuID(push2.rate.quote.id), 2);
                                rtStream = new RealtimeStream(stockID, protoEnumValue(push2.rate.scene), support);
                            } else if (push2.rate.dataType == MarketType.Cfd) {
                                rtStream = new RealtimeStream(new StockID(toSecuID(push2.rate.cfdData.id)), protoEnumValue(push2.rate.scene), "rt", support);
                            } else {
                                // The "rt" channel is used only for topics containing "q.rt.v3.";
                                // every other plain topic asks for "all".
                                rtStream = new RealtimeStream(toSecuID(push2.rate.quote.id), protoEnumValue(push2.rate.scene), topic.contains("q.rt.v3.") ? "rt" : "all", support);
                            }
                        }
                        rtStream.setSubscribe(true);

                        QuoteInfo quoteInfo;
                        if (push2.rate.dataType == MarketType.Cryptos) {
                            quoteInfo = buildQuoteInfo(push2.rate.cryptosData, true, mLangType);
                        } else if (push2.rate.dataType == MarketType.Cfd) {
                            quoteInfo = buildQuoteInfo(push2.rate.cfdData, true, mLangType);
                        } else {
                            // The scene is read back from the stream that was just built, so the
                            // stream has to be constructed before the info object.
                            quoteInfo = buildQuoteInfo(rtStream.getScene(), push2.rate.quote, true, mLangType);
                            // Grey market flag is 2 for FUTU data and 1 for any other non-crypto,
                            // non-CFD quote; crypto and CFD info objects are left without it.
                            if (push2.rate.dataType == MarketType.FUTU) {
                                quoteInfo.setGreyMarket(2);
                            } else {
                                quoteInfo.setGreyMarket(1);
                            }
                        }
                        // buildQuoteInfo may yield null, in which case the stream is still added
                        // with a null info.
                        if(quoteInfo != null){
                            quoteInfo.setQuote_level(rtStream.getQuoteLevel());
                        }
                        rtStream.setInfo(quoteInfo);
                        addStream(start, rtStream);
                    }
                } else if (type == PushType.KL) {
                    if (push2.kind != null) {
                        KLineStream kl;
                        // FUTU K-lines are built through QuoteManager, while every other market
                        // uses the constructor directly. Both paths pass the same direction, 0L
                        // and 1 arguments.
                        if (push2.kind.dataType == MarketType.FUTU) {
                            StockID stockID = new StockID(marketIdToName(push2.kind.id.market), push2.kind.id.code, 2);
                            kl = QuoteManager.buildKLineStream(stockID, protoEnumValue(push2.kind.type), protoEnumValue(push2.kind.direction), 0L, 1, support);
                        } else {
                            kl = new KLineStream(toSecuID(push2.kind.id), protoEnumValue(push2.kind.type), protoEnumValue(push2.kind.direction), 0L, 1, support);
                        }

                        List<KLineData> kls = new ArrayList<>();
                        if (push2.kind.dataType == MarketType.Cryptos) {
                            // Crypto K-lines use a fixed price base of 8 instead of the pushed
                            // value. In every branch the price base is set on the stream before
                            // the data is built, because the builders read it back through
                            // getPrice_base.
                            kl.setPrice_base(8);
                            kls.add(buildCryptosKLineData(push2.kind.cryptosData));
                        } else if (push2.kind.dataType == MarketType.Cfd) {
                            kl.setPrice_base(push2.kind.priceBase);
                            kls.add(buildKLineData(kl.getPrice_base(), push2.kind.cfdData));
                        } else {
                            kl.setPrice_base(push2.kind.priceBase);
                            kls.add(buildKLineData(kl.getPrice_base(), push2.kind.data));
                        }
                        kl.setDatas(kls);
                        addStream(start, kl);
                    }
                } else if (type == PushType.TK || type == PushType.TKPRE || type == PushType.TKAFTER) {
                    if (push2.token != null) {

                        // A tick entry adds a TickStream and a TickProStream, so the list must
                        // exist even for a single-entry push; otherwise the second add would
                        // overwrite mStream.
                        if (null == mStreams) {
                            mStreams = new ArrayList<>();
                        }

                        TickStream ts;
                        if (push2.token.dataType == MarketType.FUTU) {
                            ts = new TickStream(new StockID(marketIdToName(push2.token.id.market), push2.token.id.code, 2));
                        } else {
                            ts = new TickStream(marketIdToName(push2.token.id.market), push2.token.id.code, support);
                        }

                        List<TickData> tickDatas = new ArrayList<>();
                        if (push2.token.dataType == MarketType.Cryptos) {
                            tickDatas.add(buildCryptosTickData(push2.token.cryptosData));
                        } else {
                            // The data status is 31 for pre-market, 32 for after-hours and 0 for
                            // regular ticks. Crypto ticks skip this and also skip the pushed price
                            // base.
                            ts.setDataStatus((type == PushType.TKPRE) ? 31 :
                                    ((type == PushType.TKAFTER ? 32 : 0)));
                            ts.setPrice_base(push2.token.priceBase);
                            tickDatas.add(buildTickData(ts.getPrice_base(), push2.token.data));
                        }
                        ts.setDatas(tickDatas);
                        addStream(start, ts);

                        // The pro stream is built for every market type from the non-crypto data
                        // field and pushed price base; it does not use the FUTU StockID or the
                        // crypto data.
                        TickProStream tps = new TickProStream(marketIdToName(push2.token.id.market), push2.token.id.code, support);
                        List<TickData> tickProDatas = new ArrayList<>();
                        // Session: 1 regular, 2 pre-market, 3 after-hours
                        int session = type != PushType.TKPRE ? (type == PushType.TKAFTER ? 3 : 1) : 2;
                        tps.setSubscribeSession(session);
                        tps.setPrice_base(push2.token.priceBase);
                        tickProDatas.add(buildTickData(tps.getPrice_base(), push2.token.data));
                        tps.setDatas(tickProDatas);
                        addStream(start, tps);
                    }
                } else if (type == PushType.TS || type == PushType.TSPRE || type == PushType.TSAFTER) {
                    if (push2.timestamp != null) {
                        // As with ticks, up to two streams come from one entry, so the list is
                        // forced here.
                        if (null == mStreams) {
                            mStreams = new ArrayList<>();
                        }

                        TimeSharingStream ts;
                        if (push2.timestamp.dataType == MarketType.FUTU) {
                            ts = new TimeSharingStream(new StockID(marketIdToName(push2.timestamp.id.market), push2.timestamp.id.code, 2), 1, support);
                        } else {
                            ts = new TimeSharingStream(marketIdToName(push2.timestamp.id.market), push2.timestamp.id.code, 1, support);
                        }
                        ts.setSubscribe(true);

                        List<TimeSharingData> timesharingData = new ArrayList<>();

                        // The plain time-sharing stream is added only when data was built. CFD
                        // entries leave the list empty, so only the pro stream below is emitted
                        // for them.
                        if (push2.timestamp.dataType == MarketType.Cryptos) {
                            timesharingData.add(buildCryptosTimeSharingData(push2.timestamp.cryptosData));
                        } else if (push2.timestamp.dataType == MarketType.Cfd) {
                            // CFD data only goes to the pro stream below
                        } else {
                            // Same 31, 32 and 0 status mapping as the tick branch.
                            ts.setDataStatus((type == PushType.TSPRE) ? 31 :
                                    ((type == PushType.TSAFTER ? 32 : 0)));
                            ts.setPrice_base(push2.timestamp.priceBase);
                            timesharingData.add(buildTimeSharingData(ts.getPrice_base(), push2.timestamp.data));
                        }

                        if (!timesharingData.isEmpty()) {
                            ts.setDatas(timesharingData);
                            addStream(start, ts);
                        }

                        TimeSharingProStream tsps = new TimeSharingProStream(marketIdToName(push2.timestamp.id.market), push2.timestamp.id.code, 1, support);
                        tsps.setSubscribe(true);
                        tsps.setPrice_base(push2.timestamp.priceBase);
                        // The pro stream uses its own status codes: 4 for pre-market with session
                        // 2, 5 for after-hours with session 3, and 0 with session 1 otherwise.
                        int dataStatus = 0;
                        int session = 1;
                        if (type == PushType.TSPRE) {
                            dataStatus = 4;
                            session = 2;
                        } else if (type == PushType.TSAFTER) {
                            dataStatus = 5;
                            session = 3;
                        }
                        tsps.setSession(session);

                        List<TimeSharingData> timeSharingPropDatas = new ArrayList<>();
                        TimeSharingData tmp;
                        // For CFD data, tmp is built from the boxed price base and is used only
                        // for its time, while the list receives a second object built from the int
                        // value. For other markets the same object serves both.
                        if (push2.timestamp.dataType == MarketType.Cfd) {
                            tmp = buildFxTimeSharingData(push2.timestamp.priceBase, push2.timestamp.cfdData);
                            timeSharingPropDatas.add(buildFxTimeSharingData(push2.timestamp.priceBase.intValue(), push2.timestamp.cfdData));
                        } else {
                            tmp = buildTimeSharingData(tsps.getPrice_base(), push2.timestamp.data);
                            timeSharingPropDatas.add(tmp);
                        }

                        // The cast applies to getTime() before the division, so the int value is
                        // divided by 10000 with integer truncation; for example 93012345 gives
                        // 9301.
                        tsps.addData((int) tmp.getTime() / 10000, dataStatus, timeSharingPropDatas);
                        addStream(start, tsps);
                    }
                } else if (type == PushType.CAP) {
                    if (push2.capacity != null) {
                        // The capital-flow stream takes its price base from the capflow payload,
                        // and the same value is passed to the data builder.
                        CapFlowStream cfs = new CapFlowStream(marketIdToName(push2.capacity.id.market), push2.capacity.id.code, protoEnumValue(push2.capacity.type));
                        cfs.setPrice_base(push2.capacity.capflow.priceBase);
                        cfs.setData(buildCapFlowData(push2.capacity.capflow.priceBase, push2.capacity.capflow));
                    }
                } else if (type == PushType.CN) {
                    if (push2.contentName != null) {
                        // The capital-net stream is built with 1 as its last argument and its
                        // price base set before the single data point is built from it.
                        CapNetStream cns = new CapNetStream(marketIdToName(push2.contentName.pushId.market), push2.contentName.pushId.code, 1);
                        cns.setPrice_base(push2.contentName.priceBase);
                        List<CapNetData> cnd = new ArrayList<>();
                        cnd.add(buildCapNetData(cns.getPrice_base(), push2.contentName.capnet));
                        cns.setDatas(cnd);
                    }
                } else if (type == PushType.OB) {
                    if (push2.orderBook != null) {
                        // Both the push payload and its nested order book must be present before a
                        // deep order book stream is built; mergeFlag is converted through
                        // booleanValue.
                        if (push2.orderBook.orderBook != null) {
                            DeepOrderBookStream bos = new DeepOrderBookStream(toSecuID(push2.orderBook.pushId), booleanValue(push2.orderBook.orderBook.mergeFlag));
                            bos.setDeepOrderData(buildDeepOrderData(push2.orderBook.orderBook));
                            addStream(start, bos);
                        }
                    }
                } else if (type == PushType.OBCHART) {
                    if (push2.orderBook != null) {
                        if (push2.orderBook.orderBook != null) {
                            // Uses the same order book payload as the OB branch but builds depth
                            // chart data instead.
                            DepthChartStream obs = new DepthChartStream(toSecuID(push2.orderBook.pushId));
                            obs.setDepthChartQuoteData(buildDepthChartData(push2.orderBook.orderBook));
                            addStream(start, obs);
                        }
                    }
                } else if (type == PushType.OBV2) {
                    if (push2.orderBook.cfdOrderBook != null) {
                        // CFD order books are delivered as a realtime "ob" stream with scene 0 and
                        // support 2, whatever the topic suffix selected above.
                        RealtimeStream rtStream = new RealtimeStream(toSecuID(push2.orderBook.pushId), 0, "ob", 2);
                        rtStream.setInfo(buildQuoteInfo(push2.orderBook.cfdOrderBook, true, mLangType));
                        addStream(start, rtStream);
                    }
                }
            }

        } catch (IOException iOException) {
            QuoteLog.i(TAG, iOException.toString());

            parserError(iOException.toString(), type != null ? type.name() : "Push", "push");

            mStreams = null;
            mStream = null;

            // Result code -1114 marks an I/O decode failure; -1115 below marks any other error,
            // including runtime exceptions thrown while building streams.
            mResult = -1114;
        } catch (Throwable throwable) {
            QuoteLog.i(TAG, throwable.toString());

            parserFailed(throwable.toString(), type != null ? type.name() : "Push", "push");

            mStreams = null;
            mStream = null;

            mResult = -1115;
        }
    }

    @Override
    public String toString() {
        return "QuotePushInPacket=>" + super.toString();
    }

    private static final String TAG = "QuotePushInPacket";

    @Override
    public boolean isPush() {
        // Always true, which marks this packet as a server push rather than a reply.
        return true;
    }
}
