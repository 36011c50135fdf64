/*
 * Computes moving averages of trading activity for each configured cycle, with one row of
 * mMaValues per cycle and one column per node. The averaged field is mAmount when
 * KLineDrawUtils.isHkIndex(stock) is true and mVolume otherwise. That choice is made once in the
 * constructor and used by both parser and updateLastNode. Disabled cycles are stored as 0 and
 * their rows stay zero. updateLastNode adjusts only the last column.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMAVol;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ConfigProvider;

/**
 * desc 每日的均量指标计算类
 */
public class KLineCoreMAVol extends BaseKLineCore {

    public final int[] mMaCycle;
    public final double[][] mMaValues;

    /**
     * Fixed at construction; selects mAmount over mVolume in every sum and comparison below.
     */
    private boolean mIsHkIndex;

    public KLineCoreMAVol(Stock stock, List<KLineNode> nodeList) {
        mIsHkIndex = KLineDrawUtils.isHkIndex(stock);

        CoreConfigMAVol config = ConfigProvider.getMavolConfig();
        mMaCycle = new int[config.count()];
        for (int i = 0; i < mMaCycle.length; i++) {
            mMaCycle[i] = config.isEnabled(i) ? config.getCycle(i) : 0;
        }

        // Every row has the list's length; nodeList must be non-null here.
        mMaValues = new double[mMaCycle.length][nodeList.size()];

        parser(nodeList);
    }

    /**
     * Returns 0 for an out-of-range cycle or day; row 0 bounds the day because all rows share one
     * length.
     */
    public double getMaValue(int index, int day) {
        if (index < 0 || index >= mMaValues.length) {
            return 0;
        }
        if (day < 0 || day >= mMaValues[0].length) {
            return 0;
        }

        return mMaValues[index][day];
    }

    @Override
    public void parser(final List<KLineNode> nodeList) {
        super.parser(nodeList);

        double[] sums = new double[mMaCycle.length];

        for (int i = 0; i < nodeList.size(); i++) {
            KLineNode node = nodeList.get(i);
            for (int j = 0; j < sums.length; j++) {

                // Running sum per cycle; cycle 5 gives its first average at i = 4 from nodes 0..4,
                // then removes node 0's value.
                sums[j] += mIsHkIndex ? node.mAmount : node.mVolume;
                if (mMaCycle[j] > 0 && i >= mMaCycle[j] - 1) {
                    mMaValues[j][i] = (sums[j] / mMaCycle[j]);

                    KLineNode delNode = nodeList.get(i - (mMaCycle[j] - 1));
                    sums[j] -= mIsHkIndex ? delNode.mAmount : delNode.mVolume;
                } else {
                    mMaValues[j][i] = 0;
                }
            }
        }
    }

    @Override
    public void updateLastNode(final List<KLineNode> nodeList, final KLineNode lastNode) {
        int index = nodeList.size() - 1;

        KLineNode preNode = nodeList.get(index);
        //如果前后的数据相等，那么就放弃计算
        double preValue = mIsHkIndex ? preNode.mAmount : preNode.mVolume;
        double lastValue = mIsHkIndex ? lastNode.mAmount : lastNode.mVolume;
        // An unchanged value leaves every average as it is.
        if (Double.compare(preValue, lastValue) == 0) {
            return;
        }

        //如果需要计算的日期超过了有效的计算区域，那么就放弃计算
        if (index >= mMaValues[0].length) {
            return;
        }

        // Multiplying the value by the cycle recovers the window sum; with cycle 5, average 1000,
        // list value 1200 and lastNode value 1100: (5000 - 1100 + 1200) / 5 = 1020.
        for (int i = 0; i < mMaValues.length; i++) {
            //如果前一个值为0，那么放弃计算
            if (KLineDrawUtils.doubleEqualsZero(mMaValues[i][index])) {
                continue;
            }

            // Adjusts the stored sum by the change in volume or amount, using
            // preNode minus lastNode.
            mMaValues[i][index] = (mMaValues[i][index] * mMaCycle[i] - lastValue + preValue) / mMaCycle[i];
        }
    }
}
