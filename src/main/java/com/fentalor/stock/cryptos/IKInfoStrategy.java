package com.fentalor.stock.cryptos;

import com.yx.quote.domainmodel.model.Stock;

import java.util.LinkedHashMap;

/**
 * 个股 交易详情的k线彩带行情模块的策略
 */
public interface IKInfoStrategy {



    /**
     * 通过数据源本地数据进行处理封装callInfo对应的指标参数数据
     * @param mCurrentShowPos  当期kline 位置
     * @param stock  stock 代码
     * @param klineNode 当前数据
     * @param priceBase 价格小数位数
     * @param dataMap 需要修改的callInfo 的 数据源
     */
    void setData(int mCurrentShowPos, Stock stock, KLineNode klineNode, int priceBase, LinkedHashMap<Integer, PankouData> dataMap);


    /**
     * Returns the keys of the rows to show, in display order.
     */
    int[] initModel();
}
