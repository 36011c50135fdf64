/*
 * Counts the minute nodes of a trading day for a stock's market from fixed session tables, each a
 * pair of start and end times in HHMM. FX stocks always get 1440 nodes. Markets not matched, and a
 * null stock, fall back to the HS sessions.
 */
package com.yx.quote.domainmodel.util;

import com.yx.quote.domainmodel.model.Stock;

public class TrendDataUtil {
    public static final int[][] sHSTradeTimeSectors ={{930,1130},{1300,1500}};
    public static final int[][] sHKTradeTimeSectors ={{930,1200},{1300,1600}};
    public static final int[][] sUSTradeTimeSectors ={{930,1200},{1200,1600}};
    public static final int[][] sSGTradeTimeSectors ={{900,1200},{1300,1716}};

    /**
     * Counts both ends of each session but counts a shared boundary minute once. For example, HS
     * gives 121 + 121 = 242, and US gives 151 + (241 - 1) = 391. The stock must be non-null here,
     * since isFXStock is called first.
     */
    public static int getTradeTimeNodeCount(Stock stock) {
        if(stock.isFXStock()){
            return 1440;
        }
        int[][] tradeTimeSectors = getTradeTimeSections(stock);
        int count=0;
        for(int i=0;i<tradeTimeSectors.length;i++){
            int[] sector= tradeTimeSectors[i];
            int startTime=sector[0];
            long startMin=startTime/100*60+startTime%100;
            int endTime=sector[1];
            long endMin=endTime/100*60+endTime%100;
            if(i>0&&startTime == tradeTimeSectors[i-1][1]){
                startMin++;//判断前一个区间结束时间与下一个区间开始时间是否相同
            }
            count += endMin-startMin+1;
        }
        return count;
    }

    public static int[][] getTradeTimeSections(Stock stock){
        if(stock!=null){
            if(stock.isHKStock()){
                return sHKTradeTimeSectors;
            }else if(stock.isUSStock()||stock.isUSStockOpt()){
                return sUSTradeTimeSectors;
            }else if(stock.isSGStock()){
                return sSGTradeTimeSectors;
            }
        }
        return sHSTradeTimeSectors;
    }
}
