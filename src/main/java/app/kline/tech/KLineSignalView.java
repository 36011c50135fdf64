/*
 * Extends the candle chart into a signal channel view. draw lets the parent paint first. For chart
 * type 7 with a signal right whose hasRight is true, it then overlays the Boll indicator's upper
 * and lower series as two lines. For type 7 without that right it covers the plot area with a
 * masked notice banner, and for other types with a not-supported banner. drawCandle adds a marker
 * under every candle whose snapshot carries a signal, and getTopTextItems and drawTopText build
 * the header row, keeping room on the right for a detail label. setHasSignalRight must be called
 * before type 7 shows any overlay.
 */
package app.kline.tech;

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
import com.fentalor.stock.module.quote.view.kline_chart.KLineSnapshot;
import com.fentalor.stock.module.quote.view.kline_chart.KLineView;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.StockUiUtils;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.ImageUtils;
import com.yx.basic.utils.UIUtil;
import com.yx.quote.conduct.http.api.response.HistorySignalResponse;
import com.yx.quote.conduct.http.api.response.SignalRightResponse;
import com.yx.quote.domainmodel.model.Stock;
import app.finance.QuoteFormatter;
import app.indicator.technical.BaseIndicator;
import app.indicator.technical.Boll;
import app.kline.ConfigProvider;

import java.util.List;

/**
 * K 线。信号。
 */
public class KLineSignalView extends CandleChart {

    /**
     * Built once on first use at the dispRect width of that moment, then reused.
     */
    private StaticLayout notSupportLayout;
    private StaticLayout noRightLayout;
    private StaticLayout needLoginLayout;
    /**
     * Filled over the whole dispRect behind every notice banner.
     */
    private final int channelMaskColor = ResourceUtils.getColor(R.color.mask_zaldavex_channel);
    /**
     * Radius of the hollow circle at the top of each signal marker.
     */
    private final float dotRadius2 = UIUtil.dip2px(3);
    /**
     * Length of the vertical line between the marker circle and its label.
     */
    private final float stemLength = UIUtil.dip2px(15);
    /**
     * Gap between the notice icon and the banner text, also taken off the layout width.
     */
    private final float padding = UIUtil.dip2px(4);
    /**
     * Set on the shared textPaint before banner text is measured or laid out.
     */
    private final float textSize = UIUtil.sp2px(14);

    private final String notSupportText = ResourceUtils.getString(R.string.zaldavex_channel_not_support);
    private final String noRightText = ResourceUtils.getString(R.string.zaldavex_channel_no_right);
    private final String needLoginText = ResourceUtils.getString(R.string.zaldavex_channel_need_login);
    /**
     * Measured in fitTopTextSize to reserve header width, and drawn at the right edge of
     * topTextRect.
     */
    private final String detailText = ResourceUtils.getString(R.string.smart_detail) + " ＞";
    /**
     * Null until setHasSignalRight is called. While null, type 7 draws no overlay or banner, and
     * its header channel entries stay empty.
     */
    private SignalRightResponse signalRight = null;

    /**
     * Built from the full snapshot list, so its upper and lower arrays are read with the same
     * index as the bars.
     */
    private final Boll series;
    protected Bitmap noticeIcon;

    public KLineSignalView(Stock mStockDetail, List<KLineSnapshot> mKLineAllDatas, Rect topRect, Rect dispRect, int canvasHeight, int decimalPlaces, int nodeWidth) {
        super(mStockDetail, mKLineAllDatas, topRect, dispRect, canvasHeight, decimalPlaces, nodeWidth);
        series = new Boll(mKLineAllDatas);
        // Converted to a bitmap once, because its width and height are used on every banner draw
        // and layout build.
        noticeIcon = ImageUtils.drawable2Bitmap(ResourceUtils.getDrawable(R.drawable.notice_slices));
    }

    @Override
    protected BaseIndicator getIndicator() {
        return series;
    }

    /**
     * 画提醒线
     */
    private void drawSignalLines(Canvas canvas, int chartLeft, int itemIndexBegin, int itemIndexEnd, int itemWidth, int itemPadding) {
        // At the minimum node width no lines are drawn, matching getTopTextItems returning null at
        // that width.
        if (itemWidth == KLineView.sNodeWidthMin) {
            return;
        }

        // Clipping to dispRect keeps line segments from spilling outside the plot. restore removes
        // the clip again.
        canvas.save();
        canvas.clipRect(this.dispRect);
        // Bar centers step by itemWidth + itemPadding. For example, with dispRect.left 0,
        // chartLeft 0, width 10 and padding 2, the centers are 5, 17 and 29.
        int drawX = this.dispRect.left + chartLeft;
        int bottom = this.dispRect.bottom;
        // Slot 0 holds the upper line and slot 1 the lower. drawLines colors them by that slot.
        Path[] paths = new Path[2];
        for (int i = itemIndexBegin; i <= itemIndexEnd; i++) {
            int j = drawX + itemWidth / 2;
            // Only bars from index 19 onward get points, so both lines start at the 20th bar.
            if (i >= 19) {
                // A price maps to y = bottom - (value - minValue) * pixelsPerUnit. With bottom
                // 300, minValue 10, value 12 and 50 pixels per unit, y is 200.
                addPoint(paths, 0, j, (float) (bottom - (series.upper[i] - minValue) * pixelsPerUnit));
                addPoint(paths, 1, j, (float) (bottom - (series.lower[i] - minValue) * pixelsPerUnit));
            }
            drawX += itemWidth + itemPadding;
        }
        drawLines(canvas, paths);
        canvas.restore();
    }

    private void drawNoticeBanner(Canvas canvas, String text, StaticLayout staticLayout) {
        canvas.save();
        canvas.clipRect(dispRect);
        canvas.drawColor(channelMaskColor);
        textPaint.setTextSize(textSize);
        textPaint.setColor(KLineDrawUtils.getTextColorDefault());
        int textWidth = KLineDrawUtils.getTextWidth(text, textPaint);
        // Centers icon plus text across the width, measured from 0 and not allowed left of
        // dispRect.left. With width 400, text 200, padding 8 and icon 32, x = (400 - 200 - 8 - 32)
        // / 2 = 80.
        float x = Math.max((dispRect.width() - textWidth - padding - noticeIcon.getWidth()) / 2, dispRect.left);
        canvas.drawBitmap(noticeIcon, x, dispRect.centerY() - noticeIcon.getHeight() / 2f, textPaint);
        // Half a line height. The layout top is moved this far above the center so that one line
        // of text sits centered beside the icon.
        float heightText = ((textPaint.descent() - textPaint.ascent()) / 2);
        canvas.translate(x + noticeIcon.getWidth() + padding, dispRect.centerY() - heightText);
        staticLayout.draw(canvas);
        canvas.restore();
    }

    /**
     * 画信号标记
     */
    private void drawSignalMarker(Canvas canvas, KLineSnapshot kLineSnapshot, int left, int bottom, int width, double proportion) {
        // Snapshots without a signal get no marker.
        if (kLineSnapshot.signal == null) {
            return;
        }
        int middleX = (int) (left + (width / 2f));
        // The largest y among low, open and close is the candle's lowest point on screen, so the
        // marker hangs just below the candle.
        int lowY = bottom - (int) ((kLineSnapshot.low - minValue) * proportion);
        int openY = bottom - (int) ((kLineSnapshot.open - minValue) * proportion);
        int closeY = bottom - (int) ((kLineSnapshot.close - minValue) * proportion);
        int topY = Math.max(lowY, Math.max(openY, closeY));
        //清除虚线
        textPaint.setPathEffect(null);
        textPaint.setStyle(Paint.Style.FILL);
        String signalStr = QuoteFormatter.signalDirectionText(kLineSnapshot.signal);
        int signalColor = QuoteFormatter.signalColor(kLineSnapshot.signal);
        // A signal that formats to empty text draws nothing, not even the circle.
        if (TextUtils.isEmpty(signalStr)) {
            return;
        }
        textPaint.setColor(signalColor);
        // The circle's top touches topY. With topY 100 and a 6px radius, the center is at 106, the
        // stem runs from 112 down to 112 + stemLength, and the label starts there.
        int circleY = (int) (topY + dotRadius2);
        //画圆点
        textPaint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(middleX, circleY, dotRadius2, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        //画线
        int stemY = (int) (circleY + dotRadius2);
        canvas.drawLine(middleX, stemY, middleX, stemY + stemLength, textPaint);
        //绘制文字
        int textTop = (int) (stemY + stemLength);
        // Changes the size on the shared paint. Banners and layouts set their own size again
        // before use.
        textPaint.setTextSize(UIUtil.sp2px(10));
        KLineDrawUtils.drawText(canvas, textPaint, signalStr, middleX, textTop, 36);
    }


    /**
     * 预留右侧详情文字的宽度
     */
    @Override
    protected int fitTopTextSize(TopTextItem[] topItems, int firstVisible, int lastVisible, int topTextWidth, Paint textPaint) {
        // Ignores the passed width and uses topTextRect minus the detail label's width. The label
        // is measured with the view's own paint at its current size.
        topTextWidth = topTextRect.width() - KLineDrawUtils.getTextWidth(detailText, this.textPaint);
        return super.fitTopTextSize(topItems, firstVisible, lastVisible, topTextWidth, textPaint);
    }

    @Override
    protected int countVisibleItems(TopTextItem[] topItems) {
        // Counts array slots, including null ones, and returns 0 for a null array.
        return topItems == null ? 0 : topItems.length;
    }

    @Override
    protected TopTextItem[] getTopTextItems(int itemWidth, int barIndex, int chartType) {
        if (itemWidth == KLineView.sNodeWidthMin) {
            return null;
        }
        // When the flag (stored as hasVolume) is true, an adjust-type title comes first and every
        // later slot shifts by one.
        boolean hasVolume = this.getAdjustType();
        TopTextItem[] topTextItems;
        if (hasVolume) {
            // Slots after the title stay null unless chart type 7 has a right, in which case all
            // of them are filled.
            topTextItems = new TopTextItem[10];
            topTextItems[0] = new TopTextItem(QuoteFormatter.adjustTypeText(ConfigProvider.getAdjustedConfig().getAdjustType()), KLineDrawUtils.getTextColorTitle());
            topTextItems[1] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_notice), KLineDrawUtils.getTextColorTitle());
        } else {
            topTextItems = new TopTextItem[9];
            topTextItems[0] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_notice), KLineDrawUtils.getTextColorTitle());
        }
        // 信号图表类型
        if (chartType == 7) {
            if (this.signalRight != null && this.signalRight.hasRight) {
                topTextItems[hasVolume ? 2 : 1] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_up) + ":"
                        + KLineDrawUtils.reBuildNum(decimalPlaces, series.upper[barIndex]), StockUiUtils.getPriceColorDefault());
                topTextItems[hasVolume ? 3 : 2] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_down) + ":"
                        + KLineDrawUtils.reBuildNum(decimalPlaces, series.lower[barIndex]), StockUiUtils.getFallRiseColor());
                // barIndex indexes both the series arrays and nodes, so it must be within range
                // for both.
                KLineSnapshot node = (KLineSnapshot) this.nodes.get(barIndex);
                HistorySignalResponse.SignalBean signalBean = node.signal;
                // A bar with no signal shows a hold label, with the signalTo of the nearest
                // earlier signal, or "0%" if there is none.
                if (signalBean == null) {
                    topTextItems[hasVolume ? 4 : 3] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_hold) + ":", KLineDrawUtils.getTextColorTitle());
                    HistorySignalResponse.SignalBean prevSignal = findPrevSignal(barIndex);
                    String signalTo;
                    if (prevSignal == null) {
                        signalTo = "0%";
                    } else {
                        signalTo = prevSignal.getSignalTo();
                    }
                    topTextItems[hasVolume ? 5 : 4] = new TopTextItem(signalTo, KLineDrawUtils.getTextColorTitle());
                } else {
                    topTextItems[hasVolume ? 4 : 3] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_signal) + ":", KLineDrawUtils.getTextColorTitle());
                    String str = node.signal.processSignalValue();
                    int color = QuoteFormatter.signalColor(node.signal);
                    topTextItems[hasVolume ? 5 : 4] = new TopTextItem(str, color);
                }
                // Legend glyphs use the same two colors that drawLines gives the upper and lower
                // lines.
                topTextItems[hasVolume ? 6 : 5] = new TopTextItem("○", StockUiUtils.getPriceColorDefault());
                topTextItems[hasVolume ? 7 : 6] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_signal_buy), KLineDrawUtils.getTextColorTitle());
                topTextItems[hasVolume ? 8 : 7] = new TopTextItem("○", StockUiUtils.getFallRiseColor());
                topTextItems[hasVolume ? 9 : 8] = new TopTextItem(ResourceUtils.getString(R.string.zaldavex_channel_signal_sell), KLineDrawUtils.getTextColorTitle());
            }
        }
        return topTextItems;
    }

    @Override
    protected void drawTopText(Canvas canvas, int nodeWidth, int barIndex, int chartType) {
        // The parent draws the items first. The detail label is added under the same type-7 and
        // right condition that fills the channel entries.
        super.drawTopText(canvas, nodeWidth, barIndex, chartType);
        //绘制提醒详情引导
        if (chartType == 7) {
            if (this.signalRight != null && this.signalRight.hasRight) {
                textPaint.setColor(ResourceUtils.getColor(R.color.colorAccent));
                KLineDrawUtils.drawText(canvas, textPaint, detailText, topTextRect.right, topTextRect.centerY(), 18);
            }
        }
    }

    private HistorySignalResponse.SignalBean findPrevSignal(int index) {
        // Walks back from the bar before index and returns the nearest signal. For index 5 with
        // signals on bars 1 and 3, it returns bar 3's. Index 0 and out-of-range indexes return
        // null.
        if (index == 0 || index >= this.nodes.size()) {
            return null;
        }
        for (int i = index - 1; i >= 0; i--) {
            KLineSnapshot kLineNode = (KLineSnapshot) this.nodes.get(i);
            HistorySignalResponse.SignalBean signal = kLineNode.signal;
            if (signal != null) {
                return signal;
            }
        }
        return null;
    }


    public StaticLayout getNotSupportStaticLayout() {
        if (notSupportLayout == null) {
            textPaint.setTextSize(textSize);
            // The width left for text beside the icon is clamped at 0, because StaticLayout
            // rejects a negative width.
            int textWidth = (int) (this.dispRect.width() - padding - noticeIcon.getWidth());
            textWidth = Math.max(textWidth, 0);
            // Line spacing multiplier 1 with no extra spacing, and with font padding included.
            notSupportLayout = new StaticLayout(notSupportText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        }
        return notSupportLayout;
    }

    public StaticLayout getNoRightStaticLayout() {
        if (noRightLayout == null) {
            textPaint.setTextSize(textSize);
            int textWidth = (int) (this.dispRect.width() - padding - noticeIcon.getWidth());
            textWidth = Math.max(textWidth, 0);
            noRightLayout = new StaticLayout(noRightText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        }
        return noRightLayout;
    }

    public StaticLayout getNeedLoginStaticLayout() {
        if (needLoginLayout == null) {
            textPaint.setTextSize(textSize);
            int textWidth = (int) (this.dispRect.width() - padding - noticeIcon.getWidth());
            textWidth = Math.max(textWidth, 0);
            needLoginLayout = new StaticLayout(needLoginText, textPaint, textWidth, Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
        }
        return needLoginLayout;
    }

    /**
     * 画图
     *
     * @param left        图表左
     * @param firstVisi   第一个显示的节点
     * @param lastVisi    最后一个显示的节点
     */
    @Override
    public void draw(Canvas canvas, int left, int firstVisi, int lastVisi, int itemWidth, int itemPadding, int pivotIndex, int chartType) {
        // The parent paints first, so overlays and banners sit on top of the candles.
        super.draw(canvas, left, firstVisi, lastVisi, itemWidth, itemPadding, pivotIndex, chartType);
        if (chartType == 7) {
            if (this.signalRight == null) {
                return;
            }
            if (signalRight.hasRight) {
                //画提醒线
                drawSignalLines(canvas, left, firstVisi, lastVisi, itemWidth, itemPadding);
            } else {
                // Without a right, logged-in users see the no-right text and everyone else sees
                // the need-login text.
                if (SingleManager.getUserInfo().isLogin()) {
                    drawNoticeBanner(canvas, noRightText, getNoRightStaticLayout());
                } else {
                    drawNoticeBanner(canvas, needLoginText, getNeedLoginStaticLayout());
                }
            }
        } else {
            //画不支持标签
            drawNoticeBanner(canvas, notSupportText, getNotSupportStaticLayout());
        }
    }

    /**
     * 画 K
     */
    @Override
    protected void drawCandle(Canvas canvas, KLineSnapshot node, int left, int bottom, int width, double heightScale) {
        // Drawn after the parent candle so the marker sits on top. heightScale serves as the
        // price-to-pixel factor.
        super.drawCandle(canvas, node, left, bottom, width, heightScale);
        //画信号标记
        drawSignalMarker(canvas, node, left, bottom, width, heightScale);
    }

    /**
     * Stores the reference as given. A later draw picks it up.
     */
    public void setHasSignalRight(SignalRightResponse rightResponse) {
        this.signalRight = rightResponse;
    }

    @Override
    protected void drawLines(Canvas canvas, Path[] paths) {
        // Stroke style and width stay set on the shared paint afterwards. Only the path effect is
        // reset.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setPathEffect(cornerEffect);
        textPaint.setStrokeWidth(2f);
        for (int i = 0; i < paths.length; i++) {
            Path path = paths[i];
            if (path != null) {
                // Slot 0 uses the price default color and slot 1 the fall-rise color. Null paths,
                // which occur when no visible bar reached index 19, are skipped.
                textPaint.setColor(i == 0 ? StockUiUtils.getPriceColorDefault() : StockUiUtils.getFallRiseColor());
                canvas.drawPath(path, textPaint);
            }
        }
        textPaint.setPathEffect(null);
    }
}
