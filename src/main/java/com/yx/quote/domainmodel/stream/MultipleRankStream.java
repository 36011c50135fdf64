/*
 * Groups one or more RankInfo requests under a page id and offers helpers for the case where
 * exactly one ranking is held. Identity and key rest on pageId alone. streamType marks
 * foreign-exchange rankings with 3, and excludeNotSHSC is carried as an extra flag. clone rebuilds
 * through the two-argument constructor, then copyData restores streamType and the flag.
 */
package com.yx.quote.domainmodel.stream;

import com.yx.quote.domainmodel.base.DomainModelStream;
import com.yx.quote.domainmodel.model.quote.QuoteInfo;
import com.yx.quote.domainmodel.stream.bean.RankInfo;

import io.reactivex.rxjava3.annotations.Nullable;

import java.util.Collections;
import java.util.List;

/**
 * 多个排行数据拉流器
 */

public class MultipleRankStream extends DomainModelStream {
    private List<RankInfo> rankInfoList;

    private String pageId;
    protected int streamType;

    private int excludeNotSHSC;

    public MultipleRankStream(RankInfo info) {
        // pageId comes from the ranking's id, and the list is a fixed single-entry list. A market
        // of "fx" then sets streamType to 3, and a null market throws.
        this(info.getId(), Collections.singletonList(info));
        if (info.getMarket().equals("fx")) {
            this.streamType = 3;
        }
    }

    public MultipleRankStream(String pageId, List<RankInfo> rankInfoList) {
        // Starts at stream type 0, so isFxRank is false until setStreamType or copyData changes
        // it.
        this.streamType = 0;
        this.pageId = pageId;
        this.rankInfoList = rankInfoList;
    }

    public MultipleRankStream(int streamType, String pageId, List<RankInfo> rankInfoList) {
        this.streamType = streamType;
        this.pageId = pageId;
        this.rankInfoList = rankInfoList;
    }

    @Override
    protected void copyData(DomainModelStream stream) {
        if (!equals(stream)) {
            return;
        }
        super.copyData(stream);

        MultipleRankStream multipleRankStream = (MultipleRankStream) stream;
        this.rankInfoList = multipleRankStream.rankInfoList;
        this.pageId = multipleRankStream.pageId;
        this.streamType = multipleRankStream.streamType;
        this.excludeNotSHSC = multipleRankStream.excludeNotSHSC;
    }

    @Override
    public boolean equals(DomainModelStream obj) {
        if (this == obj) {
            return true;
        }
        // A null pageId matches only the same instance.
        if (pageId != null && obj instanceof MultipleRankStream) {
            return pageId.equals(((MultipleRankStream) obj).pageId);
        }
        return false;
    }

    public int getExcludeNotSHSC() {
        return excludeNotSHSC;
    }

    @Override
    public String getKeyValue() {
        return getKeyValue(pageId);
    }

    public String getPageId() {
        return pageId;
    }


    /**
     * 返回所有排行信息
     */
    public List<RankInfo> getRankInfoList() {
        return rankInfoList;
    }

    /**
     * 单个排行的时候获取第一条排行信息
     */
    public RankInfo getSingleRank() {
        // Yields null both for a list of several rankings and for a null list, so the result alone
        // does not tell those cases apart.
        if (isSingleRequest()) {
            if (rankInfoList != null && !rankInfoList.isEmpty()) {
                return rankInfoList.get(0);
            }
        }
        return null;
    }

    /**
     * 单个排行的时候获取排行信息数据列表
     */
    @Nullable
    public List<QuoteInfo> getSingleRankInfo() {
        RankInfo rankInfo = getSingleRank();
        if (rankInfo != null) {
            // Returns null unless exactly one ranking is held; otherwise it returns what
            // RankInfo.getDatas gives.
            return rankInfo.getDatas();
        }
        return null;
    }

    public int getStreamType() {
        return streamType;
    }

    public boolean isFxRank() {
        return streamType == 3;
    }

    public boolean isSingleRequest() {
        // True for exactly one entry; empty, null and multi-entry lists all give false.
        return rankInfoList != null && rankInfoList.size() == 1;
    }

    public void setExcludeNotSHSC(int excludeNotSHSC) {
        this.excludeNotSHSC = excludeNotSHSC;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setRankInfoList(List<RankInfo> rankInfoList) {
        this.rankInfoList = rankInfoList;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }


    public static String getKeyValue(String pageId) {
        // For example, a pageId of "p1" gives "MultipleRankStream->p1", and a null pageId gives
        // "MultipleRankStream->null".
        return "MultipleRankStream->" + pageId;
    }

    @Override
    public DomainModelStream clone() {
        MultipleRankStream modelStream = new MultipleRankStream(pageId, rankInfoList);
        modelStream.copyData(this);
        return modelStream;
    }
}
