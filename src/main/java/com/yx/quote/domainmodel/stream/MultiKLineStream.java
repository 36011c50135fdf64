/*
 * Describes one K-line request that covers several securities at once, with results stored per id
 * in a map of KLineData lists. The ids go into a sorted map and are also concatenated into pageId,
 * which serves as the identity in equals and in the key. Construction switches subscription off,
 * disables it, and picks the quote level and stream type. clone uses the private constructor to
 * pass pageId, the id map and streamType on unchanged.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.base.SubscribableStream;
import com.yx.quote.domainmodel.model.quote.data.KLineData;
import com.yx.quote.domainmodel.model.secu.SecuID;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * K线/分时
 */

public class MultiKLineStream extends SubscribableStream {

    /**
     * Built in the caller's iteration order, not the map's sorted order, so the same ids given in
     * another order give a different pageId.
     */
    private String pageId;//所有id拼接成的值
    private TreeMap<String, SecuID> idMap = new TreeMap<>();//使用TreeMap可以自排序
    private int type;//K线类型
    private final int direct;
    private long fromTime;
    private int count;

    private int price_base;

    private Map<String/*id*/, List<KLineData>> datas;

    public MultiKLineStream(Collection<? extends SecuID> ids, int type, int direct, long fromTime, int count, int quoteLevel) {
        idMap = new TreeMap<>();
        StringBuilder builder = new StringBuilder();
        for (SecuID id : ids) {
            // A duplicate id keeps a single map entry but is appended to pageId twice.
            idMap.put(id.getId(), id);
            builder.append(id.getId());
        }
        pageId = builder.toString();
        this.type = type;
        this.direct = direct;
        this.fromTime = fromTime;
        this.count = count;
        // Any level of 2 or more becomes 4, while 0 and 1 pass through.
        if (quoteLevel >= 2) {
            this.quoteLevel = 4;
        } else {
            this.quoteLevel = quoteLevel;
        }

        // The smallest id in sort order sets the stream type by its prefix, and other prefixes
        // leave the superclass value. An empty collection makes firstKey throw
        // NoSuchElementException.
        String marketString = idMap.firstKey();
        if (marketString.startsWith("usoption")) {
            this.streamType = 1;
        } else if (marketString.startsWith("cryptoosl") || marketString.startsWith("cryptohash") || marketString.startsWith("cryptobn")) {
            this.streamType = 2;
        }

        // Subscription is disabled and the flag cleared, so isSubscribe enters equals and the key
        // as false unless it is set later.
        setSubscribeEnable(false);
        setSubscribe(false);
    }

    @Override
    protected void copyData(DomainModelStream stream) {
        if (!equals(stream)) {
            return;
        }

        super.copyData(stream);
        MultiKLineStream kLineStream = (MultiKLineStream) stream;
        this.price_base = kLineStream.price_base;
        // The results map is shared with the source by reference, not copied.
        this.datas = kLineStream.datas;
        this.fromTime = kLineStream.fromTime;
        this.count = kLineStream.count;
    }

    @Override
    public boolean equals(DomainModelStream obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MultiKLineStream) {
            MultiKLineStream kLineStream = (MultiKLineStream) obj;
            // pageId stands for the whole id set, so the id map itself is not compared.
            return pageId.equals(kLineStream.pageId) && type == kLineStream.type &&
                    direct == kLineStream.direct && isSubscribe == kLineStream.isSubscribe;
        }
        return false;
    }

    public int getCount() {
        return count;
    }

    public int getDataSize() {
        return datas == null ? 0 : datas.size();
    }

    public Map<String, List<KLineData>> getDatas() {
        return datas;
    }

    public int getDirect() {
        return direct;
    }

    public long getFromTime() {
        return fromTime;
    }

    public TreeMap<String, SecuID> getIdMap() {
        // Returns the live map, so changes made through it affect this stream.
        return idMap;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(pageId, type, direct, quoteLevel, isSubscribe);
    }

    public int getPrice_base() {
        return price_base;
    }


    public int getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDatas(Map<String, List<KLineData>> datas) {
        this.datas = datas;
    }

    public void setPrice_base(int price_base) {
        this.price_base = price_base;
    }

    public void setType(int type) {
        this.type = type;
    }

    private MultiKLineStream(String id, TreeMap<String, SecuID> idMap, int type, int direct, long fromTime, int count, int quoteLevel, int streamType) {
        this.pageId = id;
        this.idMap = idMap;
        this.type = type;
        this.direct = direct;
        this.fromTime = fromTime;
        this.count = count;
        if (quoteLevel >= 2) {
            this.quoteLevel = 4;
        } else {
            this.quoteLevel = quoteLevel;
        }
        this.streamType = streamType;
        setSubscribeEnable(false);
        setSubscribe(false);
    }

    public static String getKeyValue(String pageId, int type, int direct, int quoteLevel, boolean isSub) {
        return "MultiKLineStream->" + pageId + ":" + type + ":" + direct + ":" +
                quoteLevel + ":" + isSub;
    }

    @Override
    public DomainModelStream clone() {
        // The clone holds the same TreeMap instance as this stream, since the private constructor
        // stores it directly.
        MultiKLineStream modelStream = new MultiKLineStream(pageId, idMap, type, direct, fromTime, count, quoteLevel, streamType);
        modelStream.copyData(this);
        return modelStream;
    }
}
