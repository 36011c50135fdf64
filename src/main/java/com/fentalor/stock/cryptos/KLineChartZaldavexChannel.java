/*
 * Draws a channel indicator over the candle chart, gated on a signal-right response. For kline
 * type 7 it draws nothing extra until setHasSignalRight supplies a response. After that it draws
 * either an upper and lower channel line or a masked hint overlay, and the hint text depends on
 * whether the user is logged in. Other kline types always get the not-supported overlay. Each
 * candle that carries a signal bean gets a circle, a stem and a label drawn below it. The top bar
 * shows the channel values, the hold or signal state at the selected bar and a buy/sell legend. A
 * detail label is drawn at the right end of the top bar, and adjustTopTextSize gives it room.
 */
package com.fentalor.stock.cryptos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.view.kline_chart.KLineDrawUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;

import java.util.List;

import app.kline.ConfigProvider;

public class KLineChartZaldavexChannel extends KLineChartCandle {

    private final KLineCoreZaldavexChannel mChannelData;
    private final int mMaskColor;
    private final float CIRCLE_RADIUS = UIUtil.dip2px(3);
    private final float SIGNAL_LINE_LENGTH = UIUtil.dip2px(15);
    /**
     * Each hint layout is built lazily on first use and then reused, so later changes to the
     * display width do not resize it.
     */
    private StaticLayout mNotSupportStaticLayout, mNoRightStaticLayout, mNeedLoginStaticLayout;

    private final float mDrawablePadding = UIUtil.dip2px(4);
    private final float mHintTextSize = UIUtil.sp2px(14);
    private final String mNotSupportText = ResourceUtils.getString(R.string.zaldavex_channel_not_support);
    private final String mNoRightText = ResourceUtils.getString(R.string.zaldavex_channel_no_right);
    private final String mNeedLoginText = ResourceUtils.getString(R.string.zaldavex_channel_need_login);
    private final String DETAIL_TEXT = ResourceUtils.getString(R.string.smart_detail) + " ＞";
    protected Bitmap mNoticeBitmap;

    /**
     * This stays null until setHasSignalRight is called; draw and getSignalRight both treat null
     * as "no right yet".
     */
    private SignalRightResponse mSignalRightResponse = null;

    public KLineChartZaldavexChannel(Stock stock, List<KLineNode> list, Rect rect1, Rect rect2
            , int color, int colorFall, int colorRise) {
        super(stock, list, rect1, rect2, color, colorFall, colorRise);
        mChannelData = new KLineCoreZaldavexChannel(list);
        mMaskColor = ResourceUtils.getColor(R.color.mask_zaldavex_channel);

        mNoticeBitmap = ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.notice_slices));
    }

    @Override
    public void draw(Canvas canvas, int xOffset, int drawBeginIndex, int drawEndIndex
            , float nodeWidth, float nodeWidthGap, int intervalOption, int klineType) {
        super.draw(canvas, xOffset, drawBeginIndex, drawEndIndex, nodeWidth, nodeWidthGap
                , intervalOption, klineType);
        // Type 7 is the only kline type that can show the channel lines; every other type falls to
        // the overlay branch.
        if (klineType == 7) {
            if (mSignalRightResponse == null) return;//正在请求权限
            if (!mSignalRightResponse.hasRight) {
                // With no right, the login state picks which hint is drawn, so the same chart
                // shows different text before and after login.
                if (SingleManager.getUserInfo().isLogin()) {
                    drawNoSupport(canvas, mNoRightText, getNoRightStaticLayout());//无权限
                } else {
                    drawNoSupport(canvas, mNeedLoginText, getNeedLoginStaticLayout());//未登陆
                }
            } else {
                drawTracks(canvas, xOffset, drawBeginIndex, drawEndIndex, nodeWidth, nodeWidthGap);
            }
        } else {
            drawNoSupport(canvas, mNotSupportText, getNotSupportStaticLayout());//不支持其他K线类型
        }


    }


    @Override
    protected void drawPaths(Canvas canvas, Path[] paths) {
        // Both channel paths are stroked at width 2 with corner smoothing. The path effect is
        // cleared at the end so later fills and text are not drawn with it.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(mCornerPathEffect);
        mPaint.setStrokeWidth(2);

        for (int i = 0; i < paths.length; i++) {
            if (paths[i] == null) {
                continue;
            }

            // Path 0 is the upper channel and path 1 the lower one, as drawTracks fills them; any
            // null path is skipped.
            if (i == 0) {
                //draw rise
                mPaint.setColor(StockUiUtils.getPriceColorDefault());
            } else {
                //draw fall
                mPaint.setColor(StockUiUtils.getFallRiseColor());
            }

            canvas.drawPath(paths[i], mPaint);
        }

        mPaint.setPathEffect(null);
    }

    @Override
    protected BaseKLineCore getKLineData() {
        return mChannelData;
    }


    private void drawTracks(Canvas canvas, int xOffset, int drawBeginIndex, int drawEndIndex
            , float nodeWidth, float nodeWidthGap) {
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return;
        }

        //draw
        canvas.save();
        canvas.clipRect(mDispRect);
        // x is a float here, so the fractional part of the node width plus gap is kept at each
        // step and no drift builds up across bars.
        float x = mDispRect.left + xOffset;
        int xOrigin = mDispRect.bottom;

        // Exactly two paths are used: slot 0 collects upper values and slot 1 lower values for the
        // same bars.
        Path[] paths = new Path[2];
        for (int i = drawBeginIndex; i <= drawEndIndex; i++) {
            float centerOffset = nodeWidth / 2.0f;
            float xCenter = x + centerOffset;

            // Bars before index 19 add no points, but x still advances so the first plotted point
            // lands on its own candle.
            if (i < 19) {
                x = x + nodeWidth + nodeWidthGap;
                continue;
            }

            float yCenter = (float) (xOrigin -
                    (mChannelData.mUpValues[i] - mMinValue) * mHeightScale);
            addPointToPath(paths, 0, xCenter, yCenter);

            yCenter = (float) (xOrigin -
                    (mChannelData.mDownValues[i] - mMinValue) * mHeightScale);
            addPointToPath(paths, 1, xCenter, yCenter);


            x = x + nodeWidth + nodeWidthGap;
        }

        //draw paths
        drawPaths(canvas, paths);
        canvas.restore();
    }

    public StaticLayout getNotSupportStaticLayout() {
        if (mNotSupportStaticLayout == null) {
            mPaint.setTextSize(mHintTextSize);
            // The text wraps within the display width left over after the notice icon and padding.
            // The width is clamped at zero so a very narrow rectangle cannot yield a negative
            // width.
            int maxTextWidth = (int) (mDispRect.width() - mDrawablePadding - mNoticeBitmap.getWidth());
            int width = Math.max(maxTextWidth, 0);
            mNotSupportStaticLayout = new StaticLayout(mNotSupportText, mPaint, width, Layout.Alignment.ALIGN_NORMAL,
                    1f, 0f, true);
        }
        return mNotSupportStaticLayout;
    }

    public StaticLayout getNoRightStaticLayout() {
        if (mNoRightStaticLayout == null) {
            mPaint.setTextSize(mHintTextSize);
            int maxTextWidth = (int) (mDispRect.width() - mDrawablePadding - mNoticeBitmap.getWidth());
            int width = Math.max(maxTextWidth, 0);
            mNoRightStaticLayout = new StaticLayout(mNoRightText, mPaint, width, Layout.Alignment.ALIGN_NORMAL,
                    1, 0f, true);
        }
        return mNoRightStaticLayout;
    }

    public StaticLayout getNeedLoginStaticLayout() {
        if (mNeedLoginStaticLayout == null) {
            mPaint.setTextSize(mHintTextSize);
            int maxTextWidth = (int) (mDispRect.width() - mDrawablePadding - mNoticeBitmap.getWidth());
            int width = Math.max(maxTextWidth, 0);
            mNeedLoginStaticLayout = new StaticLayout(mNeedLoginText, mPaint, width, Layout.Alignment.ALIGN_NORMAL,
                    1, 0f, true);
        }
        return mNeedLoginStaticLayout;
    }

    private void drawNoSupport(Canvas canvas, String string, StaticLayout stl) {
        canvas.save();
        canvas.clipRect(mDispRect);
        // The mask fills only the clipped display area, covering the candles the base already
        // drew.
        canvas.drawColor(mMaskColor);
        mPaint.setTextSize(mHintTextSize);
        mPaint.setColor(KLineDrawUtils.getTextColorDefault());
        // The width comes from measuring the string on one line, while the layout may wrap it, so
        // centring follows the unwrapped width.
        int textWidth = KLineDrawUtils.getTextWidth(string, mPaint);
        float left;
        // The icon and text are centred as one group: in a 400 px wide area with 200 px of text, 8
        // px padding and a 32 px icon, the group starts 80 px in. When the text is wider than the
        // space it is clamped to the left edge.
        left = mDispRect.left + (mDispRect.width() - textWidth - mDrawablePadding - mNoticeBitmap.getWidth()) / 2f;
        left = Math.max(left, mDispRect.left);
        canvas.drawBitmap(mNoticeBitmap, left
                , mDispRect.centerY() - mNoticeBitmap.getHeight() / 2f
                , mPaint);
        // Half the font height is used so the first text line is placed about centred on the
        // icon's vertical middle.
        float fontHeight = (mPaint.descent() - mPaint.ascent()) / 2;
        // Translating the canvas is needed because a StaticLayout draws at the canvas origin;
        // restore undoes both the translation and the clip.
        canvas.translate(left + mNoticeBitmap.getWidth() + mDrawablePadding, (mDispRect.centerY() - fontHeight));
        stl.draw(canvas);
        canvas.restore();
    }


    @Override
    protected void drawCandle(Canvas canvas, KLineNode kNode, float xOffset, int candleBottomY
            , float nodeWidth, double yPerValue) {
        super.drawCandle(canvas, kNode, xOffset, candleBottomY, nodeWidth, yPerValue);
        if (kNode.mSignalBean == null) {
            return;
        }

        float xCenter = xOffset + nodeWidth / 2.0f;
        // Screen y grows downward, so the largest y among low, open and close is the candle's
        // lowest on-screen point. The signal marker hangs below it.
        int highColor = Math.max(candleBottomY - (int) ((kNode.mLow - mMinValue) * yPerValue)
                , Math.max(candleBottomY - (int) ((kNode.mOpen - mMinValue) * yPerValue)
                        , candleBottomY - (int) ((kNode.mClose - mMinValue) * yPerValue)));

        //signal point
        mPaint.setPathEffect(null);
        mPaint.setStyle(Paint.Style.FILL);

        String signalTypeText = QuoteUtil.getSignalTypeText(kNode.mSignalBean);
        int signalColor = QuoteUtil.getSignalColor(kNode.mSignalBean);
        // The paint style was already set to fill above, but no marker is drawn when the signal
        // has no type text.
        if (TextUtils.isEmpty(signalTypeText)) {
            return;
        }
        mPaint.setColor(signalColor);
        // The circle centre sits one radius below the lowest point so its top edge touches the
        // candle. The stem then runs 15 dp down from the circle's bottom, and the label is drawn
        // where the stem ends.
        int y = (int) (highColor + CIRCLE_RADIUS);
        mPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(xCenter, y, CIRCLE_RADIUS, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        int yStart=(int) (y + CIRCLE_RADIUS);
        canvas.drawLine(xCenter, yStart, xCenter,  yStart + SIGNAL_LINE_LENGTH, mPaint);
        y = (int) (yStart + SIGNAL_LINE_LENGTH);
        mPaint.setTextSize(UIUtil.sp2px(10));
        int textLength = (int) xCenter;
        KLineDrawUtils.drawText(canvas, mPaint, signalTypeText, textLength, y, 36);

    }


    @Override
    protected TopTextItem[] getTopTextItems(float nodeWidth, int locIndex, int adjustType) {
        if (nodeWidth == KLineView.sNodeWidthMin) {
            return null;
        }

        TopTextItem[] textItems;
        boolean adjustNeedShow = isAdjustNeedShow();
        // The arrays are fixed at 10 slots with the adjust text and 9 without. Slots left unfilled
        // stay null, and getItemLength still counts them.
        if (adjustNeedShow) {
            textItems = new TopTextItem[10];
            textItems[0] = new TopTextItem(QuoteUtil.getAdjustedText(ConfigProvider.getAdjustedConfig().getAdjustType()),
                    KLineDrawUtils.getTextColorTitle());
            textItems[1] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_notice),
                    KLineDrawUtils.getTextColorTitle());
        } else {
            textItems = new TopTextItem[9];
            textItems[0] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_notice),
                    KLineDrawUtils.getTextColorTitle());
        }

        // The value entries are filled only when adjustType is 7 and the right is granted;
        // otherwise only the title slots hold items.
        if (adjustType == 7 && getSignalRight()) {
            // adjust shifts every later slot by one, so with the adjust text shown the upper value
            // is at slot 2 and the legend occupies slots 6 to 9.
            int adjust = adjustNeedShow ? 1 : 0;
            textItems[1 + adjust] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_up)
                    + ":"
                    + KLineDrawUtils.reBuildNum(mDecimalCount, mChannelData.mUpValues[locIndex])
                    , StockUiUtils.getPriceColorDefault());
            textItems[2 + adjust] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_down)
                    + ":"
                    + KLineDrawUtils.reBuildNum(mDecimalCount, mChannelData.mDownValues[locIndex])
                    , StockUiUtils.getFallRiseColor());

            KLineNode node = mNodeList.get(locIndex);
            // A bar without its own signal shows the hold state, taken from the nearest earlier
            // signal's target value, or "0%" when no earlier bar has one.
            if (node.mSignalBean == null) {
                textItems[3 + adjust] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_hold)
                        + ":", KLineDrawUtils.getTextColorTitle());
                HistorySignalResponse.SignalBean signalBean = preFindNearestSignal(locIndex);
                String signalValue = "0%";
                if (signalBean != null) {
                    signalValue = signalBean.getSignalTo();
                }
                textItems[4 + adjust] = new TopTextItem(signalValue, KLineDrawUtils.getTextColorTitle());
            } else {
                textItems[3 + adjust] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_signal)
                        + ":", KLineDrawUtils.getTextColorTitle());
                String signalValue = node.mSignalBean.processSignalValue();
                textItems[4 + adjust] = new TopTextItem(signalValue, QuoteUtil.getSignalColor(node.mSignalBean));
            }

            // These four entries form a fixed legend: a ring in the upper colour with the buy
            // label, then a ring in the lower colour with the sell label.
            textItems[5 + adjust] = new TopTextItem("○", StockUiUtils.getPriceColorDefault());
            textItems[6 + adjust] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_signal_buy), KLineDrawUtils.getTextColorTitle());
            textItems[7 + adjust] = new TopTextItem("○", StockUiUtils.getFallRiseColor());
            textItems[8 + adjust] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_signal_sell), KLineDrawUtils.getTextColorTitle());
        }

        return textItems;
    }

    /**
     * 查找信号之前最近的一个信号
     */
    private HistorySignalResponse.SignalBean preFindNearestSignal(int locIndex) {
        // Index 0 has no earlier bar and an index past the list cannot be read, so both return
        // null at once. Otherwise the scan stops at the first non-null signal going back.
        if (locIndex != 0 && locIndex < mNodeList.size()) {
            for (int i = locIndex - 1; i >= 0; i--) {
                KLineNode kLineNode = mNodeList.get(i);
                HistorySignalResponse.SignalBean signalBean = kLineNode.mSignalBean;
                if (signalBean != null) {
                    return signalBean;
                }
            }
        }
        return null;
    }

    @Override
    protected void drawTopTexts(Canvas canvas, float nodeWidth, int locIndex, int klineType) {
        super.drawTopTexts(canvas, nodeWidth, locIndex, klineType);
        // The detail label is added only for type 7 with the right granted, on top of whatever the
        // base top texts drew.
        if (klineType != 7) {
            return;
        }
        if (getSignalRight()) {
            mPaint.setColor(ResourceUtils.getColor(R.color.colorAccent));
            KLineDrawUtils.drawText(canvas, mPaint, DETAIL_TEXT,
                    mTopTextRect.right, mTopTextRect.centerY()
                    , 18);
        }
    }

    @Override
    protected int adjustTopTextSize(TopTextItem[] textItems,
                                    int beginIndex,
                                    int itemLength,
                                    int textAlign,
                                    Paint paint) {
        // The fourth argument passed to the base is the top-text rectangle's width minus the width
        // of the detail label that drawTopTexts places at the right edge.
        int signalRightWidth = KLineDrawUtils.getTextWidth(DETAIL_TEXT, mPaint);
        return super.adjustTopTextSize(textItems, beginIndex, itemLength,
                mTopTextRect.width() - signalRightWidth, paint);
    }

    private boolean getSignalRight() {
        return mSignalRightResponse != null && mSignalRightResponse.hasRight;
    }

    /**
     * Setting a response changes what the next draw and top-text pass show. A response without the
     * right switches the chart to the hint overlay.
     */
    public void setHasSignalRight(SignalRightResponse signalRightResponse) {
        mSignalRightResponse = signalRightResponse;

    }

    @Override
    protected int getItemLength(TopTextItem[] textItems) {
        // A null array counts as zero items; otherwise every slot counts, including null ones.
        return textItems == null ? 0 : textItems.length;
    }
}
