/*
 * Draws the main price pane of a K-line chart: either OHLC candles (filled, hollow or bar style)
 * or, at the minimum node width or in broken-line mode, a close-price line with an optional
 * gradient area, plus five price labels, a dashed latest-close line, trade marks and company-event
 * dots. calculateDispSection must run before draw, because it scans the visible index range for
 * the highest high and lowest low and setMaxAndMinValue turns them into mMaxValue, mMinValue and
 * mHeightScale, which every price-to-pixel mapping here reads. That mapping is y =
 * mDispRect.bottom - (price - mMinValue) * mHeightScale, and getPrice inverts it. Each calculation
 * reports its range, scale and height to the registered listener.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.Check;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.conduct.http.api.response.QuoteEventsResponseV2;
import com.yx.quote.domainmodel.model.Stock;

import java.util.ArrayList;
import java.util.List;

/**
 * K线图类 蜡烛线类型
 */
public class KLineChartCandle extends BaseKLineChart {
    /**
     * Simple name of the runtime class, so subclasses such as the EMA chart log under their own
     * name.
     */
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * K线的形状
     */
    protected int mKLineShape;
    /**
     * Index of the node with the lowest low in the last calculated range, counting partly visible
     * nodes too.
     */
    protected int mMinIndex;
    /**
     * Index of the node with the highest high in the last calculated range, counting partly
     * visible nodes too.
     */
    protected int mMaxIndex;
    /**
     * 完整可见的K线中最低价所在的索引
     */
    protected int mCompleteVisibleMinIndex;
    /**
     * 完整可见的K线中最高价所在的索引
     */
    protected int mCompleteVisibleMaxIndex;


    /**
     * 是否需要显示盘中交易事件
     */
    protected boolean mIsShowOrderTrade;
    /**
     * 是否需要显示公司事件
     */
    protected boolean mIsShowCompanyAct;
    /**
     * 是否需要显示最新价格线
     */
    protected boolean mIsShowPriceLine;
    /**
     * 交易标志宽度
     */
    protected float mKlineOrderWidth = UIUtil.dip2px(12.0F);
    /**
     * 交易标志高度
     */
    protected float mKlineOrderHeight = UIUtil.dip2px(12.0F);

    /**
     * 交易标志的margin
     */
    protected float mLineOrderMargin = UIUtil.dip2px(5.0F);
    /**
     * 公司事件圆点的半径
     */
    protected float mCompanyActRadius = UIUtil.dip2px(3.0F);

    /**
     * Receives the new range and scale after every calculateDispSection, and the display height on
     * each calculation or display-rect change; may stay null.
     */
    protected KLineView.IKlineChatListener mIKlineChatListener;

    /**
     * Dot colour for a node with a financial report only; the next field is for a dividend only,
     * and the third is for both at once.
     */
    private int mFinanceColor = ResourceUtils.getColor(R.color.colorAccent);
    private int mDividendColor = ResourceUtils.getColor(R.color.risk_warning);
    private int mComposeCompanyActColor = ResourceUtils.getColor(R.color.KlineComposeCompanyActColor);


    /**
     * K线事件图的 Rect
     */
    protected Rect mOrderRect = new Rect();

    /**
     * Passes everything to the base chart, so until the setters run the shape is 0 (filled
     * candles) and trade marks, company dots and the price line are all hidden.
     */
    public KLineChartCandle(Stock stock, List<KLineNode> nodeList, Rect dispRect, Rect viewSize, int techFlag, int ktype, int realKType) {
        super(stock, nodeList, dispRect, viewSize, techFlag, ktype, realKType);
    }

    /**
     * Draws one filled dot centred on the node, with its centre one radius above the bottom of the
     * display rect, only when the node has a financial report or dividend and company events are
     * shown; the path effect is cleared so no dash effect left on the shared paint reaches the
     * dot.
     */
    private void drawCompanyAct(Canvas canvas, KLineNode node, float nodeLeftPositionX, float nodeWidth) {
        if (node.mEventListBean != null && (node.mEventListBean.hasFinancialReport() || node.mEventListBean.hasDividend())) {
            if (mIsShowCompanyAct) {
                mPaint.setPathEffect(null);
                mPaint.setStyle(Paint.Style.FILL);
                if (node.mEventListBean.hasFinancialReport() && node.mEventListBean.hasDividend()) {
                    mPaint.setColor(mComposeCompanyActColor);
                } else if (node.mEventListBean.hasFinancialReport()) {
                    mPaint.setColor(mFinanceColor);
                } else {
                    mPaint.setColor(mDividendColor);
                }
                canvas.drawCircle(nodeLeftPositionX + nodeWidth / 2, mDispRect.bottom - mCompanyActRadius, mCompanyActRadius, mPaint);
            }
        }
    }

    /**
     * 绘制上下买卖标签
     */
    private void drawOrder(Canvas canvas, KLineNode node, float nodeLeftPositionX, int nodeHighPositionY, int nodeLowPositionY, float nodeWidth) {
        // Gathers the bought and sold orders of every type-0 event with content, then picks one
        // mark: T when both lists are non-empty, S when only sold, B when only bought; with
        // neither, nothing is drawn.
        if (node.mEventListBean != null &&
                node.mEventListBean.getOrderEvent() != null) {
            if (mIsShowOrderTrade) {
                List<QuoteEventsResponseV2.EventBean> eventBeans = node.mEventListBean.getEventBeans();
                // The node must carry an order event to get here, but marks come only from the
                // event list, so an empty list means no mark.
                if (Check.isEmpty(eventBeans)) {
                    return;
                }
                List<QuoteEventsResponseV2.OrderBean> adds = new ArrayList<>();
                List<QuoteEventsResponseV2.OrderBean> reduces = new ArrayList<>();
                for (QuoteEventsResponseV2.EventBean bean : eventBeans) {
                    // Only type 0 events supply the buy and sell orders used here; other types are
                    // skipped.
                    if (bean.getType() != 0) {
                        continue;
                    }
                    QuoteEventsResponseV2.ContentBean content = bean.getContent();
                    if (content == null) {
                        continue;
                    }
                    List<QuoteEventsResponseV2.OrderBean> boughtBeans = content.getBoughtBeans();
                    List<QuoteEventsResponseV2.OrderBean> soldBeans = content.getSoldBeans();
                    if (boughtBeans != null) {
                        adds.addAll(boughtBeans);
                    }
                    if (soldBeans != null) {
                        reduces.addAll(soldBeans);
                    }
                }

                Bitmap bitmap = null;
                if (Check.isNotEmpty(reduces) && Check.isNotEmpty(adds)) {
                    bitmap = KLineDrawUtils.getTradeMarkT((int) mKlineOrderWidth, (int) mKlineOrderHeight);
                } else if (Check.isNotEmpty(reduces)) {
                    bitmap = KLineDrawUtils.getTradeMarkS((int) mKlineOrderWidth, (int) mKlineOrderHeight);
                } else if (Check.isNotEmpty(adds)) {
                    bitmap = KLineDrawUtils.getTradeMarkB((int) mKlineOrderWidth, (int) mKlineOrderHeight);
                }
                if (bitmap != null) {
                    // Centres the bitmap on the node and puts its bottom mLineOrderMargin above
                    // nodeHighPositionY; with 12 dp marks and a 5 dp margin its top lands about 17
                    // dp above the given high.
                    canvas.drawBitmap(bitmap, (int) (nodeLeftPositionX + nodeWidth / 2 - bitmap.getWidth() / 2), nodeHighPositionY - mLineOrderMargin - bitmap.getHeight(), mPaint);
                }
            }
        }
    }

    @Override
    protected void calculateDispSection(int startIndex, int endIndex) {
        // The base class runs first; then the range is stored and rescanned for the price
        // extremes.
        super.calculateDispSection(startIndex, endIndex);
        mStartIndex = startIndex;
        mEndIndex = endIndex;
        // minPrice starts at Double.MAX_VALUE and maxPrice at 0, so if no index holds a node,
        // minPrice is reset to maxPrice below and the range collapses to 0..0.
        double minPrice = Double.MAX_VALUE;
        double maxPrice = 0.0f;
        KLineNode minNode = null;
        KLineNode maxNode = null;
        KLineNode completeMinNode = null;
        KLineNode completeMaxNode = null;
        int index = startIndex;
        mMinIndex = startIndex;
        mMaxIndex = startIndex;
        // These stay -1 when no node in the range is fully visible.
        mCompleteVisibleMinIndex = -1;
        mCompleteVisibleMaxIndex = -1;
        while (index <= endIndex) {
            KLineNode node = getNode(index);
            if (node != null) {
                maxPrice = Math.max(maxPrice, node.mHigh);
                // The >= here and the <= below send ties to the later index; e.g. highs 12, 15, 15
                // at indices 3, 4, 5 give mMaxIndex 5.
                if (maxNode == null || Double.compare(node.mHigh, maxNode.mHigh) >= 0) {
                    maxNode = node;
                    mMaxIndex = index;
                }
                minPrice = Math.min(minPrice, node.mLow);
                if (minNode == null || Double.compare(node.mLow, minNode.mLow) <= 0) {
                    minNode = node;
                    mMinIndex = index;
                }
                // Fully visible extremes are tracked apart from the overall ones; they do not
                // change the range and only feed the trade-mark headroom check below.
                if (isCompleteVisible(index)) {
                    if (completeMaxNode == null || Double.compare(node.mHigh, completeMaxNode.mHigh) >= 0) {
                        completeMaxNode = node;
                        mCompleteVisibleMaxIndex = index;
                    }
                    if (completeMinNode == null || Double.compare(node.mLow, completeMinNode.mLow) <= 0) {
                        completeMinNode = node;
                        mCompleteVisibleMinIndex = index;
                    }

                }
            }
            ++index;
        }
        if (Double.compare(minPrice, Double.MAX_VALUE) == 0) {
            minPrice = maxPrice;
        }

        setMaxAndMinValue(maxPrice, minPrice);

        //防止交易图标遮挡最高值的蜡烛线
        KLineNode tempMaxNode = getNode(mCompleteVisibleMaxIndex);
        // Only the highest fully visible node is checked, and only when it has bought or sold
        // orders and trade marks are shown.
        if (tempMaxNode != null) {
            if (tempMaxNode.mEventListBean != null && tempMaxNode.mEventListBean.getOrderEvent() != null &&
                    tempMaxNode.mEventListBean.getOrderEvent().getContent() != null) {
                if (mIsShowOrderTrade) {
                    QuoteEventsResponseV2.ContentBean content = tempMaxNode.mEventListBean.getOrderEvent().getContent();
                    List<QuoteEventsResponseV2.OrderBean> boughtBeans = content.getBoughtBeans();
                    List<QuoteEventsResponseV2.OrderBean> soldBeans = content.getSoldBeans();
                    if ((boughtBeans != null && !boughtBeans.isEmpty()) || (soldBeans != null && !soldBeans.isEmpty())) {
                        //交易标志的顶部坐标
                        double topPosition = mDispRect.bottom - (int) ((tempMaxNode.mHigh - mMinValue) * mHeightScale) - mKlineOrderHeight - mLineOrderMargin;
                        //取坐标的差值
                        int diffValue = (int) (topPosition - (mDispRect.top + mDispRect.height() * 0.1));
                        if (diffValue < 0) {
                            setMaxAndMinValue(maxPrice, minPrice, -diffValue);
                        }
                    }
                }
            }
        }

        // Reports the final range and scale, after any headroom change, then the display height.
        if (mIKlineChatListener != null) {
            mIKlineChatListener.onCalculated(mMaxValue, mMinValue, mHeightScale);
            mIKlineChatListener.onSizeChanged(mDispRect.height());
        }
    }

    /**
     * @param scrollLeft 背景滚动的左侧位置，作为初始位置
     */
    @Override
    public void draw(Canvas canvas, int scrollLeft, int startIndex, int endIndex, float nodeWidth, float marginWidth, int topTextPadding, int bottomPadding) {
        // The base draw runs first; all drawing here is then clipped to mDispRect between save and
        // restore.
        super.draw(canvas, scrollLeft, startIndex, endIndex, nodeWidth, marginWidth, topTextPadding, bottomPadding);
        KLineDrawUtils.logOut(TAG, "KLineChartCandle draw start startIndex = " + startIndex + " endIndex = " + endIndex + " mMaxValue = " + mMaxValue + " mMinValue = " + mMinValue);
        canvas.save();
        canvas.clipRect(mDispRect);
        int index = startIndex;

        //蜡烛线起始点
        float nodeX = mDispRect.left + scrollLeft;
        int candleBottomY = mDispRect.bottom;

        // Line mode is used when nodes are at the minimum width or in broken-line mode; otherwise
        // candles are drawn. In both modes x starts at mDispRect.left + scrollLeft and moves by
        // nodeWidth + marginWidth per index.
        if (nodeWidth == KLineView.sNodeWidthMin || isBrokenLineMode()) {
            Path path = null;
            Path path2 = null;
            float pathPositionX = nodeX;
            KLineNode node = null;
            int nodeCount = 0;
            while (index <= endIndex) {
                ++nodeCount;
                node = getNode(index);
                if (node != null) {
                    // Line points use the close at the node's left x; e.g. bottom 500, close 20,
                    // min 10 and scale 20 give y = 300.
                    int priceY = candleBottomY - (int) ((node.mClose - mMinValue) * mHeightScale);
                    if (path == null) {
                        pathPositionX = nodeX;
                        path = new Path();
                        path.moveTo(nodeX, priceY);
                    } else {
                        path.lineTo(nodeX, priceY);
                    }
                    // path2 traces the same points but is later closed down to the bottom edge to
                    // fill the shaded area, so it exists only in broken-line mode.
                    if (isBrokenLineMode()) {
                        if (path2 == null) {
                            path2 = new Path();
                            path2.moveTo(nodeX, priceY);
                        } else {
                            path2.lineTo(nodeX, priceY);
                        }
                    }
                    // pathPositionX ends at the x of the last index scanned, with or without a
                    // node, and becomes the right edge of the shaded area.
                    pathPositionX = nodeX;
                    // A width of 0 centres the marks and dots on the line point, and the close's y
                    // stands in for the high when placing the trade mark.
                    drawOrder(canvas, node, nodeX, priceY, priceY, (float) 0.0);

                    drawCompanyAct(canvas, node, pathPositionX, (float) 0.0);
                } else {
                    pathPositionX = nodeX;
                }
                ++index;
                nodeX += nodeWidth + marginWidth;
            }
            // A single node makes a one-point path, which shows nothing, so it is extended flat to
            // the next slot's x.
            if (nodeCount == 1 && node != null) {
                path.lineTo(nodeX, candleBottomY - (int) ((node.mClose - mMinValue) * mHeightScale));
                if (path2 != null) {
                    path2.lineTo(nodeX, candleBottomY - (int) ((node.mClose - mMinValue) * mHeightScale));
                }
            }


            if (path2 != null) {//画阴影块
                // Closes the area down the right edge to the bottom, back along the bottom to the
                // start x, then up to the first point.
                path2.lineTo(pathPositionX, mDispRect.bottom);
                path2.lineTo(mDispRect.left + scrollLeft, mDispRect.bottom);


                path2.close();
                mPaint.setStyle(Paint.Style.FILL);
                int[] colors = QuoteExtKt.getPriceLineShadowColors(mQuoteInfo);

                if (colors != null) {
                    // The gradient spans y from mDispRect.height() to 0; without colours a flat
                    // shadow colour is used instead.
                    Shader mShadowShader = new LinearGradient(0, (float) mDispRect.height(), 0.0f, 0.0f,
                            colors, null, Shader.TileMode.MIRROR);
                    mPaint.setShader(mShadowShader);
                } else {
                    mPaint.setColor(TimeSharingUtil.getPriceLineShadowColor());
                }

                canvas.drawPath(path2, mPaint);
            }
            // The shader is cleared even when no area was drawn, so it cannot tint the line and
            // labels that follow.
            mPaint.setShader(null);
            if (path != null) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(1.6f);
                mPaint.setAntiAlias(true);
                mPaint.setColor(TimeSharingUtil.getPriceLineColor());
                canvas.drawPath(path, mPaint);
            }
        } else {
            mPaint.setStrokeWidth(1.6f);
            while (index <= endIndex) {
                KLineNode node = getNode(index);
                if (node != null) {
                    drawCandle(canvas, node, nodeX, candleBottomY, nodeWidth, mHeightScale);
                }
                ++index;
                nodeX += nodeWidth + marginWidth;
            }
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(mFontSize);
        // Five labels sit at the max, three quarters, half, one quarter and min of the range; e.g.
        // 98.9..111 gives 111, 107.975, 104.95, 101.925 and 98.9 before rounding to mDecimalCount
        // places.
        mPaint.setColor(KLineDrawUtils.getTextColorTitle());
        mPaint.setTypeface(null);
        //画顶部价格块
        KLineDrawUtils.drawText(canvas,
                mPaint,
                KLineDrawUtils.reBuildNum(mDecimalCount, mMaxValue),
                mDispRect,
                mTopLabelMargin,
                4);
        //画上方1/4处价格块
        KLineDrawUtils.drawText(canvas,
                mPaint,
                KLineDrawUtils.reBuildNum(mDecimalCount, (mMaxValue * 3 + mMinValue) / 4),
                mDispRect,
                mTopLabelMargin,
                260);
        //画中间处价格块
        KLineDrawUtils.drawText(canvas,
                mPaint,
                KLineDrawUtils.reBuildNum(mDecimalCount, (mMaxValue + mMinValue) / 2),
                mDispRect,
                mTopLabelMargin,
                16);
        //画下方1/4处价格块
        KLineDrawUtils.drawText(canvas,
                mPaint,
                KLineDrawUtils.reBuildNum(mDecimalCount, (mMaxValue + mMinValue * 3) / 4),
                mDispRect,
                mTopLabelMargin,
                264);
        //画底部处价格块
        KLineDrawUtils.drawText(canvas,
                mPaint,
                KLineDrawUtils.reBuildNum(mDecimalCount, mMinValue),
                mDispRect,
                mTopLabelMargin,
                8);



        //画最新成交价的虚线

        mPaint.setTypeface(KLineDrawUtils.getTextMediumTypeFace());//最新价格处字体

        List<KLineNode> kLineNodes = mNodeList;
        // Takes the last node of the whole list, not of the visible range, so the dashed line
        // marks the latest close even when scrolled back; the list must not be empty.
        KLineNode drawPriceLineNode = kLineNodes.get(kLineNodes.size() - 1);

        if (drawPriceLineNode != null && mIsShowPriceLine) {
            mPaint.setColor(KLineDrawUtils.getPriceDashLineColor());
            mPaint.setStrokeWidth(2.5f);
            mPaint.setPathEffect(KLineDrawUtils.getDashPathEffect());
            // When the latest close lies outside the current range, y falls outside the display
            // and the clip hides the line.
            float y = mDispRect.bottom - (int) ((drawPriceLineNode.mClose - mMinValue) * mHeightScale);
            canvas.drawLine(mDispRect.left, y, mDispRect.right, y, mPaint);
            // The dash effect is removed so later drawing on the shared paint is solid.
            mPaint.setPathEffect(null);
        }

        canvas.restore();
        KLineDrawUtils.logOut(TAG, "KLineChartCandle draw end");
    }

    /**
     * Maps high, low, open and close to y with the given scale, where a smaller y is a higher
     * price; trade marks go above the topmost of high, open and close, and company dots go along
     * the bottom, before the candle itself is drawn.
     */
    protected void drawCandle(Canvas canvas, KLineNode node, float nodeX, int candleBottomY, float nodeWidth, double heightScale) {
        mPaint.setPathEffect(null);
        int highY = candleBottomY - (int) ((node.mHigh - mMinValue) * heightScale);
        int lowY = candleBottomY - (int) ((node.mLow - mMinValue) * heightScale);
        int openY = candleBottomY - (int) ((node.mOpen - mMinValue) * heightScale);
        int closeY = candleBottomY - (int) ((node.mClose - mMinValue) * heightScale);
        drawOrder(canvas, node, nodeX, Math.min(highY, Math.min(openY, closeY)), Math.max(lowY, Math.max(openY, closeY)), nodeWidth);
        drawCompanyAct(canvas, node, nodeX, nodeWidth);
        if (mKLineShape == 1) {
            //空心K线：收盘价高于开盘价时只画边框
            mPaint.setStyle(openY > closeY ? Paint.Style.STROKE : Paint.Style.FILL);
        } else {
            mPaint.setStyle(Paint.Style.FILL);
        }
        // Colour comes from the node, so style and colour are both set before any shape is drawn.
        mPaint.setColor(KLineDrawUtils.getCandleColor(node));
        // At 1 px wide or less only the marks and dots are drawn, with no candle.
        if (nodeWidth > 1.0f) {
            if (mKLineShape == 2) {
                //美国线：竖线为最高最低价，左横线为开盘价，右横线为收盘价
                float centerX = nodeX + nodeWidth / 2;
                canvas.drawLine(centerX, highY, centerX, lowY, mPaint);
                canvas.drawLine(nodeX, openY, centerX, openY, mPaint);
                canvas.drawLine(centerX, closeY, nodeX + nodeWidth, closeY, mPaint);
            } else {
                // A flat body would be a zero-height rectangle, so a horizontal line is drawn
                // instead.
                if (openY == closeY) {
                    canvas.drawLine(nodeX, openY, nodeX + nodeWidth, closeY, mPaint);
                } else {
                    canvas.drawRect(nodeX, Math.min(openY, closeY), nodeX + nodeWidth, Math.max(openY, closeY), mPaint);
                }
                //上影线
                if (highY < Math.min(openY, closeY)) {
                    // Wicks are drawn only where the high or low sticks out past the body.
                    float centerX = nodeX + nodeWidth / 2;
                    canvas.drawLine(centerX, Math.min(openY, closeY), centerX, highY, mPaint);
                }
                //下影线
                if (lowY > Math.max(openY, closeY)) {
                    float centerX = nodeWidth / 2 + nodeX;
                    canvas.drawLine(centerX, Math.max(openY, closeY), centerX, lowY, mPaint);
                }
            }
        }
    }

    /**
     * Uses the full display height, with no pixels held back.
     */
    protected void setMaxAndMinValue(double maxPrice, double minPrice) {
        setMaxAndMinValue(maxPrice, minPrice, 0);
    }

    /**
     * Rounds both prices to mDecimalCount places, pads the top by 10% of the range and then the
     * bottom by 10% of the already widened range; e.g. 100..110 gives max 111 and min 100 - 0.1 *
     * 11 = 98.9. dispHeightDiff pixels come off the height before dividing, so 400 px over 12.1
     * gives about 33.06 px per unit.
     */
    protected void setMaxAndMinValue(double maxPrice, double minPrice, int dispHeightDiff) {
        mMaxValue = Double.valueOf(KLineDrawUtils.reBuildNum(mDecimalCount, maxPrice));
        mMinValue = Double.valueOf(KLineDrawUtils.reBuildNum(mDecimalCount, minPrice));
        mMaxValue = mMaxValue + 0.1f * (mMaxValue - mMinValue);
        mMinValue = mMinValue - 0.1f * (mMaxValue - mMinValue);
        // Equal positive values are widened by one unit in the last decimal place, e.g. 5.00 with
        // two decimals becomes 4.99..5.01, so the scale divisor is not zero.
        if (Double.compare(mMaxValue, mMinValue) == 0 && mMinValue > 0) {
            mMinValue = mMinValue - Math.pow(10, -mDecimalCount);
            mMaxValue = mMaxValue + Math.pow(10, -mDecimalCount);
        }
        mHeightScale = (mDispRect.height() - dispHeightDiff) / (mMaxValue - mMinValue);
    }

    @Override
    protected TopTextItem[] getTopTextItems(float candleCenterX, int startIndex, int endIndex) {
        // The candle chart adds no top text items.
        return null;
    }

    @Override
    protected BaseKLineCore getKLineData() {
        // Plain candles carry no indicator data.
        return null;
    }

    /**
     * Y of the lower body edge, from the smaller of open and close, moved up 1 px; the index must
     * hold a node.
     */
    public final int getCandleBottomY(final int index) {
        KLineNode node = getNode(index);
        return mDispRect.bottom - (int) ((((Double.compare(node.mClose, node.mOpen) > 0 ? node.mOpen : node.mClose) - mMinValue) * mHeightScale)) - 1;
    }

    /**
     * Y of the low, moved up 1 px.
     */
    public final int getCandleMinY(final int index) {
        KLineNode node = getNode(index);
        return mDispRect.bottom - (int) ((((node.mLow) - mMinValue) * mHeightScale)) - 1;
    }

    /**
     * Y of the high, moved up 1 px.
     */
    public final int getCandleMaxY(final int index) {
        KLineNode node = getNode(index);
        return mDispRect.bottom - (int) ((((node.mHigh) - mMinValue) * mHeightScale)) - 1;
    }

    /**
     * Y of the upper body edge, from the larger of open and close, moved up 1 px.
     */
    public final int getCandleTopY(final int index) {
        KLineNode node = getNode(index);
        return mDispRect.bottom - (int) ((((Double.compare(node.mClose, node.mOpen) > 0 ? node.mClose : node.mOpen) - mMinValue) * mHeightScale)) - 1;
    }

    public final int getMinIndex() {
        return mMinIndex;
    }

    public void setShowCompanyAct(boolean showCompanyAct) {
        this.mIsShowCompanyAct = showCompanyAct;
    }

    public void setShowOrderTrade(boolean showOrderTrade) {
        if (mIsShowOrderTrade != showOrderTrade) {
            mIsShowOrderTrade = showOrderTrade;
        }
    }

    public void setShowPriceLine(boolean mShowPriceLine) {
        if (mIsShowPriceLine != mShowPriceLine) {
            mIsShowPriceLine = mShowPriceLine;
        }
    }

    /**
     * Replaces the node list only when none is set or the new one has the same size, and flags the
     * range for recalculation; a list of any other size is ignored.
     */
    public void updateKlNode(List<KLineNode> items) {
        if (items != null) {
            if (mNodeList == null || (items.size() == mNodeList.size())) {
                mNodeList = items;
                mIsNeedCalculateDispSection = true;
            }
        }
    }

    public final int getMaxIndex() {
        return mMaxIndex;
    }

    /**
     * Inverse of the price-to-y mapping; e.g. bottom 500, y 300, scale 20 and min 10 give 10 + 200
     * / 20 = 20.
     */
    public final double getPrice(int y) {
        return ((mDispRect.bottom - y) / mHeightScale + mMinValue);
    }

    @Override
    public void setDispRect(Rect dispRect) {
        // After the base class stores the new rect, the listener is told its height.
        super.setDispRect(dispRect);
        if (mIKlineChatListener != null) {
            mIKlineChatListener.onSizeChanged(mDispRect.height());
        }
    }

    // K线形状，1是空心K线，2是美国线
    public void setKLineShape(int kLineShape) {
        if (mKLineShape != kLineShape) {
            mKLineShape = kLineShape;
        }
    }

    public void setKlineChatListener(KLineView.IKlineChatListener IKlineChatListener) {
        mIKlineChatListener = IKlineChatListener;
    }

    /**
     * Same mapping as draw, truncated to whole pixels before it is returned as a float.
     */
    public float getYPositionWithPrice(double price) {
        return mDispRect.bottom - (int) ((price - mMinValue) * mHeightScale);
    }

    /**
     * Callback shape for the computed max, min and pixels-per-unit scale.
     */
    public interface ICalculateListener {
        void onCalculated(double maxValue, double minValue, double vScale);
    }

}
