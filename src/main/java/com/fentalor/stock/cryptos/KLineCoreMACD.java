/*
 * Computes MACD for each node: short and long exponential averages of the close, their difference
 * DIF, an exponential average DEA of DIF, and a histogram value in mCandle. The constructor takes
 * the periods and three line flags from ConfigProvider, then runs parser over the list. Each index
 * builds on the previous index's stored values, so parser goes forward from 0. updateLastNode
 * recomputes only the final index from the close already in the list.
 */
package com.fentalor.stock.cryptos;

import com.fentalor.stock.module.quote.view.kline_chart.settings.config.core.CoreConfigMacd;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineCoreMACD extends BaseKLineCore {
    public final int mShortCycle;
    public final int mLongCycle;
    public final int mDeaCycle;
    public boolean mDifEnable;
    public boolean mDeaEnable;
    public boolean mMacdEnable;

    public double[] mShort;
    public double[] mLong;
    public double[] mDIF;
    public double[] mDEA;
    /**
     * Histogram value: twice the gap between DIF and DEA.
     */
    public double[] mCandle;

    public KLineCoreMACD(List<KLineNode> nodeList){
        CoreConfigMacd config = ConfigProvider.getMacdConfig();
        mShortCycle = config.getShortPeriod();
        mLongCycle = config.getLongPeriod();
        mDeaCycle = config.getDeaPeriod();
        mDifEnable = config.isFlagA();
        mDeaEnable = config.isFlagB();
        mMacdEnable = config.isFlagC();

        parser(nodeList);
    }

    /**
     * Returns 0 to 3, one for each enabled flag.
     */
    public int getLineCount(){
        int lineCount = 0;
        if (mDifEnable){
            lineCount++;
        }
        if (mDeaEnable){
            lineCount++;
        }
        if (mMacdEnable){
            lineCount++;
        }
        return lineCount;
    }

    @Override
    public void parser(final List<KLineNode> nodeList) {
        super.parser(nodeList);

        if (nodeList == null){
            return;
        }

        mShort = new double[nodeList.size()];
        mLong = new double[nodeList.size()];
        mDIF = new double[nodeList.size()];
        mDEA = new double[nodeList.size()];
        mCandle = new double[nodeList.size()];

        for(int i = 0; i < nodeList.size(); ++i) {
            KLineNode node = nodeList.get(i);
            calculateNode(i, node.mClose);
        }
    }

    @Override
    public void updateLastNode(final List<KLineNode> nodeList, final KLineNode lastNode) {
        // Reads the close from the list's last node, so that node must already hold the latest
        // data, and the arrays from parser must still match the list length.
        int index = nodeList.size() - 1;

        KLineNode preNode = nodeList.get(index);
        calculateNode(index, preNode.mClose);
    }

    private void calculateNode(int index, double price) {
        // Index 0 seeds both averages with the price and zeroes DIF, DEA and the histogram.
        if(index == 0) {
            mShort[index] = price;
            mLong[index] = price;
            mDIF[index] = 0.0D;
            mDEA[index] = 0.0D;
            mCandle[index] = 0.0D;
        } else {
            // Each average weights the new price by 2/(n+1); with mShortCycle = 12, that is 2/13
            // of the price plus 11/13 of the previous value.
            mShort[index] = (2.0D * price + (double)(mShortCycle - 1) * mShort[index - 1]) / (double)(mShortCycle + 1);
            mLong[index] = (2.0D * price + (double)(mLongCycle - 1) * mLong[index - 1]) / (double)(mLongCycle + 1);
            mDIF[index] = mShort[index] - mLong[index];
            mDEA[index] = (2.0D * mDIF[index] + (double)(mDeaCycle - 1) * mDEA[index - 1]) / (double)(mDeaCycle + 1);
            // For example, DIF 0.5 and DEA 0.3 give 0.4.
            mCandle[index] = 2.0D * (mDIF[index] - mDEA[index]);
        }
    }
}
