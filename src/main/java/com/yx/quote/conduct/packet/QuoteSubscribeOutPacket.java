/*
 * Builds the request that subscribes to (mode 1) or unsubscribes from (mode 2) the quote topics of
 * one stream. The constructor sets mMode and mCommand, ORs bits into mSubCommand from the stream's
 * traits, and then calls initTopicList. There getSubcribeTopic dispatches on the stream's concrete
 * type to a builder that joins a prefix, market, code and optional suffixes with dots, and a
 * SubscribeQuoteCounter can drop topics. buildRequest wraps the kept topics in a Sub or UnSubPush
 * message. createCancelAllPacket makes an unsubscribe with no stream, which isValid accepts by its
 * sub-command alone.
 */
package com.yx.quote.conduct.packet;

import android.text.TextUtils;

import app.push.Sub;
import app.push.UnSubPush;

import com.yx.quote.QuoteLog;
import com.yx.quote.conduct.common.SubscribeQuoteCounter;
import com.yx.quote.conduct.http.api.StockID;
import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.constant.GreyType;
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

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import com.squareup.wire.Message;

/**
 * 订阅包
 */
public class QuoteSubscribeOutPacket extends BaseOutPacket {
    private static final String TAG = "SubscribeOutPacket";

    /**
     * 模式
     */
    public int              mMode = 1;
    private final SubscribableStream                      mStream;  // 订阅的流
    /**
     * Holds the topics actually sent. It stays null when the packet has no stream, as with
     * createCancelAllPacket, and buildRequest then substitutes an empty list.
     */
    public List<String>                                   mTopicList;
    /**
     * Holds the same topics as mTopicList, each followed by a newline, for getTopicStrs.
     */
    private String                                        mTopicStrs              = "";

    /**
     * Makes an unsubscribe with no stream and so no topics. The assignment of 1 overwrites the
     * logging bit the constructor set, so the bit is added again here. ORing the four constants
     * gives 1|0x11|0x21|0x25|0x29 = 0x3D, or 0x3F when 2 is also set. These are exactly the values
     * isValid accepts in mode 2 without topics.
     */
    public static QuoteSubscribeOutPacket createCancelAllPacket(boolean logOpen) {
        QuoteSubscribeOutPacket packet = new QuoteSubscribeOutPacket(null, 2, null, logOpen);
        packet.mSubCommand = 1;
        if (logOpen) {
            packet.mSubCommand = (short) (packet.mSubCommand | 2);
        }
        packet.mSubCommand = (short) (packet.mSubCommand | 0x11);
        packet.mSubCommand = (short) (packet.mSubCommand | 0x21);
        packet.mSubCommand = (short) (packet.mSubCommand | 0x25);
        packet.mSubCommand = (short) (packet.mSubCommand | 0x29);
        return packet;
    }

    /**
     * Market "us", code "ABC" and type 1 give "q.cap.v2.us.ABC.5d". Returns null when the market
     * is empty or the type is neither 0 nor 1; the code is not checked.
     */
    private static String getCapFlowTopic(String market, String code, int type) {
        QuoteLog.i(TAG, "getCapFlowTopic id =  " + market + code + " type = " + type);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        String typeStr = getCapFlowType(type);
        if (typeStr == null) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  type 不支持 " + type);
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("q.cap.v2");
        builder.append(".");
        builder.append(market);
        builder.append(".");
        builder.append(code);
        builder.append(".");
        builder.append(typeStr);
        return builder.toString();
    }

    /**
     * Has the same shape as the cap flow topic but no type segment, e.g. "q.cn.v2.us.ABC". Returns
     * null only for an empty market.
     */
    private static String getCapNetTopic(String market, String code) {
        QuoteLog.i(TAG, "getCapNetTopic id =  " + market + code);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("q.cn.v2");
        builder.append(".");
        builder.append(market);
        builder.append(".");
        builder.append(code);
        return builder.toString();
    }

    /**
     * @param dataSource 1:arca 10:sgx
     * @param isMerge 确定合并深度档位
     */
    private static String getDeepOrderBookTopic(String market, String code, int dataSource, boolean isMerge, int gear) {
        QuoteLog.i(TAG, "getDeepOrderBookTopic id =  " + market + code + " type = " + dataSource + " merge = " + isMerge + " gear = " + gear);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        // Only data source 1 (arca prefix) and 10 (sgx prefix) are accepted; any other value gives
        // null.
        if (1 != dataSource && 10 != dataSource) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  type 不支持 " + dataSource);
            return null;
        }

        StringBuilder builder = new StringBuilder();
        if (10 == dataSource) {
            builder.append("q.sgxob.v2");
        } else {
            builder.append("q.arcaob.v2");
        }
        builder.append(".");
        builder.append(market);
        builder.append(".");
        builder.append(code);
        // A merged book puts ".merge" before the gear parameter. Source 1, market "us", code
        // "ABC", merge and gear 40 give "q.arcaob.v2.us.ABC.merge|d=40"; source 10 ends at
        // ".merge" with no gear.
        if (isMerge) {
            builder.append(".merge");
        }
        // sgx 深度不需要带档位
        if (dataSource != 10) {
            builder.append("|d=");
            builder.append(gear);  // 深度档位为参数需要拼到 Topic 后面
        }
        return builder.toString();
    }

    /**
     * Unlike the order book topic, the data source is not validated: 10 gives the sgx form without
     * gear and any other value gives the arca form. For example, source 1 with gear 20 gives
     * "q.arcaob.v2.us.ABC.chart|d=20".
     */
    private static String getDepthChartTopic(String market, String code, int dataSource, int gear) {
        QuoteLog.i(TAG, "getDepthChartTopic id =  " + market + code);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        if (dataSource == 10) {
            return "q.sgxob.v2." + market + "." + code + ".chart";
        } else {
            return "q.arcaob.v2." + market + "." + code + ".chart" + "|d=" + gear;
        }
    }

    /**
     * 复权类型
     */
    private static String getKLineDirection(String market, int type) {
        // Market "fx" always gets "none", whatever the type. Otherwise 2 maps to "bw", 1 to "fw",
        // 0 to "none" and other values to null, which makes getKLineTopic fail.
        if ("fx".equals(market)) {
            return "none";
        }
        if (type == 2) {
            return "bw";
        } else if (type == 1) {
            return "fw";
        } else if (type == 0) {
            return "none";
        } else {
            return null;
        }
    }

    /**
     * Segments are prefix, market, code, period and adjustment direction, then ".futu" for grey
     * type 2 and ".uscomp" or ".refer" for quote level 5 or 6. Market "us", code "ABC", type 7,
     * direct 1, level 5 and grey type 0 give "q.kl.v2.us.ABC.d.fw.uscomp". Returns null if the
     * market is empty or the type or direction does not map.
     */
    private static String getKLineTopic(String market, String code, int type, int direct, int quoteLevel, @GreyType int greyType) {
        QuoteLog.i(TAG, "getKlineTopic id =  " + market + code + " type = " + type + " direct = " + direct + " quoteLevel = " + quoteLevel + " greyType = " + greyType);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        String typeStr = getKLineType(type);
        if (typeStr == null) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  type 不支持 " + type);
            return null;
        }
        String direction = getKLineDirection(market, direct);
        if (direction == null) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  direction 不支持 " + direct);
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("q.kl.v2");
        builder.append(".");
        builder.append(market);
        builder.append(".");
        builder.append(code);
        builder.append(".");
        builder.append(typeStr);
        builder.append(".");
        builder.append(direction);
        if (greyType == 2) {
            builder.append(".futu");
        }
        if (quoteLevel == 5) {
            builder.append(".uscomp");
        }
        if (quoteLevel == 6) {
            builder.append(".refer");
        }
        return builder.toString();
    }

    private static String getRealTimeTopic(String market, String code, int scene, String quotePage, String arcaLevel, int quoteLevel, @GreyType int greyType) {
        QuoteLog.i(TAG, "getRealTimeTopic id =  " + market + code + " scene = " + scene + " quotePage = " + quotePage + " quoteLevel = " + quoteLevel + " greyType = " + greyType);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        // The scene must map even for the "ob" and "bq" pages, although only the "rt" and v2 forms
        // put it in the topic.
        String sceneStr = getQuoteScene(scene);
        if (sceneStr == null) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  scene 不支持 " + scene);
            return null;
        }
        // quotePage picks the topic family: "rt", "ob" and "bq" use v3 prefixes, and any other
        // value, null included, falls back to "q.rt.v2".
        StringBuilder builder = new StringBuilder();
        // v3 实时行情 orderBook
        if (TextUtils.equals("rt",quotePage)) {
            builder.append("q.rt.v3");
            builder.append(".");
            builder.append(market);
            builder.append(".");
            builder.append(code);
            builder.append(".");
            builder.append(sceneStr);
            if (greyType == 2) {
                builder.append(".futu");
            }
        } else if (TextUtils.equals("ob",quotePage)) {
            builder.append("q.ob.v3");
            builder.append(".");
            builder.append(market);
            builder.append(".");
            builder.append(code);
            builder.append(".");
            builder.append("full");
            // The arca level segment is added only for market "us" and only when it is non-empty.
            if(!TextUtils.isEmpty(arcaLevel) && "us".equals(market)){
                builder.append(".");
                builder.append(arcaLevel);
            }
            if (greyType == 2) {
                builder.append(".futu");
            }
        } else if (TextUtils.equals("bq",quotePage)) {
            // The "bq" form never carries ".futu" and ignores the scene and arca level, e.g.
            // "q.bq.v3.hk.ABC.full".
            builder.append("q.bq.v3");
            builder.append(".");
            builder.append(market);
            builder.append(".");
            builder.append(code);
            builder.append(".");
            builder.append("full");
        }else {
            // v2 实时行情
            builder.append("q.rt.v2");
            builder.append(".");
            builder.append(market);
            builder.append(".");
            builder.append(code);
            builder.append(".");
            builder.append(sceneStr);
            if (greyType == 2) {
                builder.append(".futu");
            }
        }
        // The quote-level suffixes apply to every family and come after ".futu".
        if (quoteLevel == 5) {
            builder.append(".uscomp");
        }
        if (quoteLevel == 6) {
            builder.append(".refer");
        }
        return builder.toString();
    }

    /**
     * Builds one realtime topic per id and skips ids whose topic cannot be built. The result can
     * therefore be shorter than the input, but it is never null.
     */
    private static ArrayList<String> getRealTimeTopicList(Collection<StockID> idList, int scene, String quotePage, String arcaLevel, int quoteLevel) {
        ArrayList<String> list = new ArrayList<>();
        for (StockID stockID : idList) {
            String topic = getRealTimeTopic(stockID.getMarket(), stockID.getSymbol(), scene, quotePage, arcaLevel, quoteLevel, stockID.getGreyMarket());
            if (topic == null) {
                continue;
            }
            list.add(topic);
            // For a hk id with scene 0 on the "rt" page, a "bq" topic follows right after its rt
            // topic, e.g. "q.rt.v3.hk.ABC.full" then "q.bq.v3.hk.ABC.full".
            if ("hk".equals(stockID.getMarket()) && scene == 0 && "rt".equals(quotePage)) {
                // 请求港股实时行情 需要多订阅一个买卖摆盘topic
                String topic2 = getRealTimeTopic(stockID.getMarket(), stockID.getSymbol(), scene, "bq", null, quoteLevel, stockID.getGreyMarket());
                if (topic2 != null) {
                    list.add(topic2);
                }
            }
        }
        return list;
    }

    /**
     * Dispatches on the stream's concrete type. Realtime, timesharing-pro and tick-pro streams
     * give several topics; the others give one string, which is wrapped in a one-element list.
     * Returns null for an unhandled stream type or when the builder returns null, and a realtime
     * stream can give an empty list. The stream must not be null, since its key is logged first.
     */
    private static ArrayList<String> getSubcribeTopic(DomainModelStream stream) {
        QuoteLog.i(TAG, "getSubcribeTopic + stream = " + stream.getKeyValue());
        ArrayList<String> topic = null;
        String stringTopic = null;
        if (stream instanceof RealtimeStream) {
            RealtimeStream realtimeStream = (RealtimeStream) stream;
            topic = getRealTimeTopicList(realtimeStream.getIdMap().values(),
                    realtimeStream.getScene(),realtimeStream.getQuotePage(),
                    realtimeStream.getQuoteOpenType(),
                    realtimeStream.getQuoteLevel());
        } else if (stream instanceof TimeSharingStream) {
            TimeSharingStream timeSharingStream = (TimeSharingStream) stream;
            stringTopic = getTimesharingTopic(timeSharingStream.getId().getMarket(), timeSharingStream.getId()
                    .getSymbol(), timeSharingStream.getSession(), timeSharingStream.getQuoteLevel(),timeSharingStream.getId().getGreyMarket());
        } else if (stream instanceof TimeSharingProStream) {
            TimeSharingProStream timeSharingProStream = (TimeSharingProStream) stream;
            topic = getTimesharingProTopicList(timeSharingProStream.getId().getMarket(), timeSharingProStream.getId()
                    .getSymbol(), timeSharingProStream.getSession(),timeSharingProStream.getQuoteLevel(),timeSharingProStream.getId().getGreyMarket());
        } else if (stream instanceof TickStream) {
            TickStream tickStream = (TickStream) stream;
            stringTopic = getTickTopic(tickStream.getMarket(), tickStream.getCode(), tickStream.getDataStatus(),tickStream.getQuoteLevel(),tickStream.getGreyMarket());
        } else if (stream instanceof TickProStream) {
            TickProStream tickProStream = (TickProStream) stream;
            topic = getTickProTopic(tickProStream.getMarket(), tickProStream.getCode(), tickProStream.getQuoteLevel(),
                    tickProStream.getSubscribeSession());
        } else if (stream instanceof KLineStream) {
            KLineStream kLineStream = (KLineStream) stream;
            stringTopic = getKLineTopic(kLineStream.getId().getMarket(), kLineStream.getId().getSymbol(),
                    kLineStream.getType(), kLineStream.getDirect(), kLineStream.getQuoteLevel(), kLineStream.getId().getGreyMarket());
        } else if (stream instanceof CapFlowStream) {
            CapFlowStream capFlowStream = (CapFlowStream) stream;
            stringTopic = getCapFlowTopic(capFlowStream.getId().getMarket(), capFlowStream.getId().getCode(), capFlowStream.getDays());
        } else if (stream instanceof CapNetStream) {
            CapNetStream capNetStream = (CapNetStream) stream;
            stringTopic = getCapNetTopic(capNetStream.getId().getMarket(), capNetStream.getId().getCode());
        } else if (stream instanceof DeepOrderBookStream) {
            DeepOrderBookStream deepOrderStream = (DeepOrderBookStream) stream;
            stringTopic = getDeepOrderBookTopic(deepOrderStream.getId().getMarket(), deepOrderStream.getId()
                    .getCode(), deepOrderStream.getBookType(), deepOrderStream.isPriceMerge(), deepOrderStream.getGear());
        } else if (stream instanceof DepthChartStream) {
            DepthChartStream depthChartStream = (DepthChartStream) stream;
            stringTopic = getDepthChartTopic(depthChartStream.getId().getMarket(), depthChartStream.getId()
                    .getCode(), depthChartStream.getBookType(), depthChartStream.getGear());
        }

        if (topic == null && stringTopic != null) {
            topic = new ArrayList<>();
            topic.add(stringTopic);
        }
        QuoteLog.i(TAG, "topic = " + topic);
        return topic;
    }

    /**
     * Session 0 asks for all three tick phases, with data status 0, 0x1f and 0x20, giving "tk",
     * "tkpre" and "tkafter" topics. Session 2 maps to 0x1f, 3 to 0x20 and any other value to 0.
     * Grey type is always passed as 1, so these topics never get ".futu". Because the market is
     * checked here first, no element is null.
     */
    private static ArrayList<String> getTickProTopic(String market, String code, int quoteLevel, int session) {
        QuoteLog.i(TAG, "getTickProTopic id =  " + market + code + " quoteLevel = " + quoteLevel + " session = " + session);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        ArrayList<String> tickTopic = new ArrayList<>();
        if (session == 0) {
            tickTopic.add(getTickTopic(market, code, 0, quoteLevel, 1));
            tickTopic.add(getTickTopic(market, code, 31, quoteLevel, 1));
            tickTopic.add(getTickTopic(market, code, 32, quoteLevel, 1));
        } else {
            int dataStatus = 0;
            if (session == 2) {
                dataStatus = 0x1f;
            } else if (session == 3) {
                dataStatus = 0x20;
            }
            tickTopic.add(getTickTopic(market, code, dataStatus, quoteLevel, 1));
        }
        return tickTopic;
    }

    /**
     * Data status 0x1f selects "tkpre", 0x20 selects "tkafter" and anything else "tk". For
     * example, status 0x1f, market "us", code "ABC" and level 6 give "q.tkpre.v2.us.ABC.refer".
     */
    private static String getTickTopic(String market, String code, int dataStatus,int quoteLevel,@GreyType int greyType) {
        QuoteLog.i(TAG, "getTickTopic id =  " + market + code + " dataStatus = " + dataStatus + " quoteLevel = " + quoteLevel + " greyType = " + greyType);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        String tk = "tk";
        if (dataStatus == 0x1f) {
            tk = "tkpre";
        } else if (dataStatus == 0x20) {
            tk = "tkafter";
        }

        StringBuilder builder = new StringBuilder();
        builder.append("q.");
        builder.append(tk);
        builder.append(".v2.");
        builder.append(market);
        builder.append(".");
        builder.append(code);
        if (greyType == 2) {
            builder.append(".futu");
        }
        if (quoteLevel == 5) {
            builder.append(".uscomp");
        }
        if (quoteLevel == 6) {
            builder.append(".refer");
        }
        return builder.toString();
    }

    /**
     * Session 0 expands to sessions 1, 2 and 3 ("ts", "tspre", "tsafter"); any other session gives
     * one topic. Grey type is passed through, unlike in the tick-pro list.
     */
    private static ArrayList<String> getTimesharingProTopicList(String market, String code, int session, int quoteLevel, @GreyType int greyType) {
        QuoteLog.i(TAG, "getTimesharingProTopicList id =  " + market + code + " session = " + session + " quoteLevel = " + quoteLevel + " greyType = " + greyType);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        ArrayList<String> timesharingTopic = new ArrayList<>();
        if (session == 0) {
            timesharingTopic.add(getTimesharingTopic(market, code, 1, quoteLevel,greyType));
            timesharingTopic.add(getTimesharingTopic(market, code, 2, quoteLevel,greyType));
            timesharingTopic.add(getTimesharingTopic(market, code, 3, quoteLevel,greyType));
        } else {
            timesharingTopic.add(getTimesharingTopic(market, code, session, quoteLevel,greyType));
        }
        return timesharingTopic;
    }

    /**
     * Session 2 gives "tspre", 3 gives "tsafter" and every other value "ts". For example, session
     * 1 with grey type 2 gives "q.ts.v2.us.ABC.futu".
     */
    private static String getTimesharingTopic(String market, String code, int session, int quoteLevel, @GreyType int greyType) {
        QuoteLog.i(TAG, "getTimesharingTopic id =  " + market + code + " session = " + session + " quoteLevel = " + quoteLevel + " greyType = " + greyType);
        if (TextUtils.isEmpty(market)) {
            QuoteLog.i(TAG, "订阅Topic 生成失败  market 不支持 " + market);
            return null;
        }
        String ts = "ts";
        if (session == 2) {
            ts = "tspre";
        } else if (session == 3) {
            ts = "tsafter";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("q.");
        builder.append(ts);
        builder.append(".v2.");
        builder.append(market);
        builder.append(".");
        builder.append(code);
        if (greyType == 2) {
            builder.append(".futu");
        }
        if (quoteLevel == 5) {
            builder.append(".uscomp");
        }
        if (quoteLevel == 6) {
            builder.append(".refer");
        }
        return builder.toString();
    }

    /**
     * 初始化topic列表
     */
    private void initTopicList(DomainModelStream stream, SubscribeQuoteCounter counter) {
        // Without a stream, both topic fields keep their initial values: mTopicList null and
        // mTopicStrs empty.
        if (stream == null) {
            return;
        }
        mTopicStrs = "";
        StringBuilder builder = new StringBuilder();
        mTopicList = new ArrayList<>();
        ArrayList<String> topics = getSubcribeTopic(stream);
        if (topics != null && topics.size() > 0) {
            for (String topic : topics) {
                int count = 1;
                if (counter != null) {
                    // mMode must already be set here, which is why the constructor calls setMode
                    // first.
                    count = counter.topicCount(topic, mMode);
                }
                // Mode 1 keeps a topic when the counter returns a positive count, and mode 2 keeps
                // it when the count is zero or less. With no counter the count stays 1, so mode 1
                // keeps every topic and mode 2 keeps none. Any other mode value keeps none.
                if ((mMode == 1 && count > 0) || (mMode == 2 && count <= 0)) {
                    mTopicList.add(topic);
                    builder.append(topic).append("\n");
                }
            }
        }
        mTopicStrs = builder.toString();
    }

    /**
     * Mode 1 subscribes and any other value unsubscribes. The steps below OR bits into
     * mSubCommand, so several can stack: logging, mode 1 and an order book stream at quote level 5
     * give 2|0x23|0x24 = 0x27.
     */
    public QuoteSubscribeOutPacket(SubscribableStream stream, int mode, SubscribeQuoteCounter counter, boolean logOpen) {
        super();
        setMode(mode);
        mStream = stream;
        // Without logging, the bits below are ORed onto the base class's initial mSubCommand.
        if (logOpen) {
            this.mSubCommand = 2;
        }
        if (mStream != null && mStream.isUSOption()) {
            if (mode == 1) {
                this.mSubCommand |= 0x22;
            } else {
                this.mSubCommand |= 0x10;
            }
        }

        if (mStream instanceof DeepOrderBookStream || mStream instanceof DepthChartStream) {
            if (mode == 1) {
                this.mSubCommand |= 0x23;
            } else {
                this.mSubCommand |= 0x20;
            }
        }
        if (mStream != null && 5 == mStream.getQuoteLevel()) {
            if (mode == 1) {
                this.mSubCommand |= 0x24;
            } else {
                this.mSubCommand |= 0x26;
            }
        }
        if (mStream != null && 6 == mStream.getQuoteLevel()) {
            if (mode == 1) {
                this.mSubCommand |= 0x27;
            } else {
                this.mSubCommand |= 0x28;
            }
        }
        initTopicList(mStream, counter);
    }

    private void setMode(int mode) {
        // mMode keeps the value as given, while mCommand becomes 1 for mode 1 and 2 for anything
        // else.
        mMode = mode;
        if (mMode == 1) {
            this.mCommand = 1;
        } else {
            this.mCommand = 2;
        }
    }

    @Override
    public DomainModelStream getStream() {
        return mStream;
    }

    public String getTopicStrs() {
        return mTopicStrs;
    }

    /**
     * An empty or null topic list makes the packet invalid. The one exception is mode 2 with
     * mSubCommand exactly 1, 0x3D or 0x3F (the cancel-all values).
     */
    public boolean isValid() {
        boolean valid = mTopicList != null && mTopicList.size() > 0;
        if (mMode == 2 && (mSubCommand == 0x0001 || mSubCommand == 0x3D || mSubCommand == 0x3F)) {
            valid = true;
        }
        return valid;
    }

    /**
     * Builds a Sub message for mode 1 and an UnSubPush message otherwise. A null topic list, as in
     * the cancel-all packet, is replaced by an empty one before building.
     */
    @Override
    protected Message buildRequest() {
        if (mTopicList == null) {
            mTopicList = new ArrayList<>();
        }

        Message message;
        if (mMode == 1) {
            message = new Sub.Builder().topic(mTopicList).build();
        } else {
            message = new UnSubPush.Builder().setTopic(mTopicList).build();
        }
        if (isLogOpen()) {
            QuoteLog.i(TAG, "buildRequest:" + message);
        }
        return message;
    }

    /**
     * Maps the cap flow period: 0 is "d", 1 is "5d" and other values give null.
     */
    private static String getCapFlowType(int type) {
        String typeStr = null;
        if (type == 0) {
            typeStr = "d";
        } else if (type == 1) {
            typeStr = "5d";
        }
        return typeStr;
    }

    /**
     * Maps k-line period codes 1 to 12 to the minutes m1 to m60, then d, w, mn1, mn3, mn6 and y.
     * Any other value returns null, which rejects the topic.
     */
    private static String getKLineType(int type) {
        String typeStr = null;
        if (type == 1) {
            typeStr = "m1";
        } else if (type == 2) {
            typeStr = "m5";
        } else if (type == 3) {
            typeStr = "m10";
        } else if (type == 4) {
            typeStr = "m15";
        } else if (type == 5) {
            typeStr = "m30";
        } else if (type == 6) {
            typeStr = "m60";
        } else if (type == 7) {
            typeStr = "d";
        } else if (type == 8) {
            typeStr = "w";
        } else if (type == 9) {
            typeStr = "mn1";
        } else if (type == 10) {
            typeStr = "mn3";
        } else if (type == 11) {
            typeStr = "mn6";
        } else if (type == 12) {
            typeStr = "y";
        }

        return typeStr;
    }

    /**
     * Scene 1 gives "mobile_brf1" and 0 gives "full". Any other value gives null, which rejects
     * the realtime topic.
     */
    private static String getQuoteScene(int scene) {
        if (scene == 1) {
            return "mobile_brf1";
        } else if (scene == 0) {
            return "full";
        }

        return null;
    }

    @Override
    public String toString() {
        return new StringBuilder(TAG).append("=>").append(super.toString()).toString();
    }
}
