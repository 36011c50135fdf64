/*
 * Maps a search reply into one optional group per result kind, each group being a wrapper that
 * holds a list of beans. Question and every class named with Bean extend SearchItem and supply
 * getStickTitle as a localized string. The beans also carry small helpers: date parsing with the
 * yyyy-MM-dd HH:mm:ss pattern, a video length formatted as hours, minutes and seconds, a Stock
 * built from market and symbol, and a fund category label chosen from three type codes.
 */
package com.fentalor.stock.module.quote.search.api;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.DateUtil;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import searchitem.SearchItem;

@Keep
public class SearchResponse {

    /**
     * Each group field stays null when the reply lacks its key, so callers must check it before
     * reading its list.
     */
    public Post post;
    public News news;
    public Live live;
    /**
     * Plain strings, unlike the other groups, which wrap bean lists.
     */
    public List<String> questions;
    public Help help;

    public User user;
    public Symbol symbol;
    public OtcFund otcFund;
    public Strategy strategy;
    @Keep
    public static class Question extends SearchItem{
        public String content;

        /**
         * Sets only content; getStickTitle returns the smart_ai string for every instance.
         */
        public Question(String content) {
            this.content = content;
        }

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.smart_ai);
        }
    }

    @Keep
    public static class UserBean extends SearchItem {

        public String nickname;
        public String profile;
        public int userRoleType;
        public String avatar;
        public String uuid;

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_user);
        }
    }

    @Keep
    public static class PostBean extends SearchItem {
        public static final int POST_ARTICLE = 2;

        public static final int POST_STOCK = 5;
        public String creatorNick;
        public int userRoleType;
        public String createTime;
        public String creatorAvatar;
        public String title;
        public String content;
        public Long postId;
        public int postType;
        public Long creatorUid;
        public boolean authUser;
        /**
         * Parses createTime to a time value; a parse failure or any other exception yields null
         * instead of throwing, so callers must check for null.
         */
        public Long getDataStr(){
            try {
                return DateUtil.string2Time(createTime, "yyyy-MM-dd HH:mm:ss");
            }catch (Exception e){
                return null;
            }
        }

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_post);
        }
    }

    @Keep
    public static class LiveBean extends SearchItem {
//        直播状态 1 直播预告 2 直播中 3 直播中断 4 直播结束 5 直播回放 6 直播售罄
        public final static int ANNOUNCE = 1;
        public final static int IN_LIVE = 2;
        public final static int STOP = 3;
        public final static int END = 4;
        public final static int PLAYBACK = 5;
        public final static int SOLD_OUT = 6;

        public String title;
        public String speakerName;
        public Long speakerUid;
        public String  speakerAvatar;
        public String liveTime;
        /**
         * Boxed, so check it for null before comparing it with the status constants, since
         * unboxing null throws.
         */
        public Integer liveStatus;
        public Long videoDuration;
        public Long liveId;
        public String coverImg;
        public String brief;
        public boolean authUser;

        /**
         * Same parsing as PostBean.getDataStr, applied to liveTime.
         */
        public Long getDataStr(){
            try {
                return DateUtil.string2Time(liveTime, "yyyy-MM-dd HH:mm:ss");
            }catch (Exception e){
                return null;
            }
        }
        /**
         * unit_h is seconds per hour, unit_m is seconds per minute and unit_s is one second, so the
         * fields of the text count hours, minutes and seconds.
         */
        int unit_h = 60 * 60;
        int unit_m = 60;
        int unit_s = 1;
        /**
         * Example: videoDuration 90061 gives 25 hours, 1 minute and 1 second, so the text is
         * "25:01:01". A null videoDuration throws on unboxing.
         */
        public String getDurationText() {
              // Unboxes videoDuration, and a zero or negative length short-circuits to the
              // all-zero text.
              if (videoDuration <= 0){
                  return "00:00:00";
              }
              long h =  videoDuration / unit_h;
            long m =  (videoDuration % unit_h) / unit_m;
            // Subtracting the whole hours and minutes leaves a remainder below 60, the same as
            // videoDuration % 60.
            long s =  (videoDuration - (unit_h * h + unit_m * m)) / unit_s;
            String hStr ;
            // Each part is padded to two digits; only hours can reach 100 or more, and they then
            // print in full, widening the text.
            if (h <= 0){
                hStr = "00:";
            }else if (h < 10){
                hStr = "0" +h+":";
            }else {
                hStr = h+":";
            }
            // mStr and sStr each extend the text built so far, so the parts come out in hours,
            // minutes, seconds order.
            String mStr ;
            if (m <= 0){
                mStr = hStr + "00:";
            }else if (m < 10){
                mStr = hStr+"0" +m+":";
            }else {
                mStr = hStr+m+":";
            }

            String sStr ;
            if (s <= 0){
                sStr = mStr + "00";
            }else if ( s < 10){
                sStr = mStr+"0" +s;
            }else {
                sStr = mStr+s ;
            }

            return sStr;

        }

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_live);
        }
    }

    @Keep
    public static class HelpBean extends SearchItem {
        public String content;
        public String id;
        public String title;

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_help);
        }
    }

    @Keep
    public static class NewsBean extends SearchItem {
        public Long newsId;
        public String source;
        public String title;
        public String publishDate;

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_news);
        }

        /**
         * Unlike getDataStr there is no catch here, so any exception from DateUtil.string2Time
         * reaches the caller.
         */
        public long getTimestamp() {
            return DateUtil.string2Time(publishDate, "yyyy-MM-dd HH:mm:ss");
        }
    }

    @Keep
    public static class StrategyBean extends SearchItem {
        public String name;
        public int type;
        public String brief;
        public int strategyId;
        /**
         * An int here, while RecommendResponse.StrategyBean stores a long and divides it by 100;
         * this class has no such helper.
         */
        public int pctChngThisYear;
        public boolean isOpt;


        /**
         * Sets only the id and type; name, brief, pctChngThisYear and isOpt keep their defaults
         * until assigned.
         */
        public StrategyBean(int strategyId , int strategyType) {
            this.strategyId = strategyId;
            this.type = strategyType;
        }

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_strategy);
        }

        /**
         * Same type-4 check as RecommendResponse.StrategyBean.isEtfStrategy.
         */
        public boolean isEtfStrategy() {
            return this.type == 4;
        }
    }

    @Keep
    public static class OtcFundBean extends SearchItem {
         public int type1;
         public String name;
        public String symbol;
         public int type2;
         public int type3;
        public boolean isOpt;
          public String market;
        /**
         * Boxed, so it stays null when the reply omits it.
         */
        public Integer pctChngThisYear;

        /**
         * Joins market and symbol with no separator; a null part appears as the text null.
         */
        public String getOptId() {
            return market+symbol ;
        }

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_etf);
        }

        /**
         * Copies all three type codes onto the new Stock, unlike SymbolBean.stock, which passes
         * only market and symbol.
         */
        public Stock stock() {
            Stock stock = Stock.newStock(market, symbol);
            stock.setType1(type1);
            stock.setType2(type2);
            stock.setType3(type3);
            return stock;
        }
        /**
         * Returns a label only when type1 is 2, type2 is 202 and type3 lies in 20201 to 20210, so
         * type3 20205 picks fund_name_money. Any other combination returns null.
         */
        public String getOtcFundName() {
            if (this.type1 == 2) {
                if (this.type2 == 202) {
                    switch (this.type3) {
                        case 20201:
                            return ResourceUtils.getString(R.string.fund_name_open);
                        case 20202:
                            return ResourceUtils.getString(R.string.fund_name_QDII);
                        case 20203:
                            return ResourceUtils.getString(R.string.fund_name_QFII);
                        case 20204:
                            return ResourceUtils.getString(R.string.fund_name_FOF);
                        case 20205:
                            return ResourceUtils.getString(R.string.fund_name_money);
                        case 20206:
                            return ResourceUtils.getString(R.string.fund_name_out_inno);
                        case 20207:
                            return ResourceUtils.getString(R.string.fund_name_stock);
                        case 20208:
                            return ResourceUtils.getString(R.string.fund_name_bd);
                        case 20209:
                            return ResourceUtils.getString(R.string.fund_name_blend);
                        case 20210:
                            return ResourceUtils.getString(R.string.fund_name_index);
                    }
                }
            }
            return null;
        }
    }

    @Keep
    public static class SymbolBean extends SearchItem {
        public String name;
        public String symbol;
        public String market;
        /**
         * This boxed field and the boxed type codes below stay null when the reply omits them.
         */
        public Boolean dailyMargin;
        public boolean isOpt;
         public Integer type1;
         public Integer type2;
         public Integer type3;

        public String getOptId() {
            return market+symbol ;
        }

        @Override
        public @NonNull String getStickTitle() {
            return ResourceUtils.getString(R.string.search_tab_symbol);
        }

        /**
         * Null-safe match against the exact market text usoption; a null market gives false.
         */
        public boolean isUSStockOpt() {
            return TextUtils.equals(market, "usoption");
        }

        public Stock stock() {
             return Stock.newStock(market, symbol);
        }
    }

    @Keep
    public static class Post {
        public List<PostBean> list;
    }

    @Keep
    public static class Strategy {
        public List<StrategyBean> list;
    }
    @Keep
    public static class OtcFund {
        public List<OtcFundBean> list;
    }
    @Keep
    public static class Symbol {
        public List<SymbolBean> list;
    }

    @Keep
    public static class Live {
        public List<LiveBean> list;
    }

    @Keep
    public static class Help {
        public List<HelpBean> list;
    }

    @Keep
    public static class News {
        public List<NewsBean> list;
    }

    @Keep
    public static class User {
        public List<UserBean> list;
    }


}
