/*
 * Draws a two-option vote as a custom view. Before a vote it shows two equal gradient half-pills
 * with the option names; after a vote it shows a bar split by the vote shares, with percentages
 * inside and option labels underneath. setData copies counts, names, percent and label strings
 * into fields, and initDefaultPath and initVotedPath turn them into paths, gradients, baselines
 * and shortened text for the current width. onSizeChanged reruns both builders because every shape
 * depends on width. onDraw picks drawDefault or drawVoted from has_vote, and a single tap on an
 * unvoted view hands "topicId_itemId" to voteListener.
 */
package com.fentalor.stock.module.information.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.util.Consumer

import com.fentalor.stock.R
import com.fentalor.stock.module.information.api.response.Vote
import com.fentalor.stock.module.information.api.response.VoteItem
import com.fentalor.stock.utils.ResourceUtils
import com.yx.basic.utils.UIUtil
import com.yx.basic.utils.Utils
import com.yx.basic.utils.log.YXLog



/**
 * Only a (Context, AttributeSet) constructor exists, so the view is created by layout inflation or
 * with an explicit attribute set.
 */
public class TopicVoteView : View {
    /*ж—Ҙеҝ—TAG*/
    val tag: String = "TopicVoteView"
    /**
     * Appended to shortened option names; shortening keeps one fewer character than breakText
     * reports so the suffix has room.
     */
    private val suffix: String = "..."
    /**
     * е®ҡд№үеҸҳйҮҸ
     */
    private var data: Vote? = null
    /**
     * Prefix of the string sent to voteListener; taps are ignored while it is null.
     */
    private var topicId: String? = null;

    // paint
    val paint: Paint = Paint()
    /**
     * Shared by every text step; each builder and draw pass overwrites its textSize, color and
     * alignment, so each step sets the size it needs before measuring or drawing.
     */
    private val textPaint: Paint = TextPaint()

    /**
     * Start and end colors of the vertical gradients; the positive pair fills the left (item 0)
     * shape and the negative pair the right (item 1) shape.
     */
    private val positiveStartColor: Int = ResourceUtils.getColor(R.color.topicPositiveStart)
    private val positiveEndColor: Int = ResourceUtils.getColor(R.color.topicPositiveEnd)
    private val negativeStartColor: Int = ResourceUtils.getColor(R.color.topicNegativeStart)
    private val negativeEndColor: Int = ResourceUtils.getColor(R.color.topicNegativeEnd)
    private val textColor: Int = ResourceUtils.getColor(R.color.white)
    private val positiveLabelTextColor: Int = ResourceUtils.getColor(R.color.topicVotedText)
    private val negativeLabelTextColor: Int = ResourceUtils.getColor(R.color.topicUnVotedText)
    /**
     * Color of the blur shadow drawn under the pill shapes through paint.setShadowLayer.
     */
    private val shadowColor: Int = ResourceUtils.getColor(R.color.topicShadowColor)

    //жңӘжҠ•зҘЁ
    private val defaultPaddingTop: Float = UIUtil.dip2px(12f).toFloat() // ж•ҙдҪ“еңЁйЎ¶йғЁзҡ„й—ҙи·қ
    /**
     * Top of the voted bar; initVotedPath pushes the side that was not picked a further 6 dp down
     * so its thinner pill sits lower.
     */
    private val votedPaddingTop: Float = UIUtil.dip2px(14f).toFloat() // ж•ҙдҪ“еңЁйЎ¶йғЁзҡ„й—ҙи·қ
    private val defaultBtnHeight: Float = UIUtil.dip2px(30f).toFloat()
    /**
     * The picked side is drawn 30 dp tall and the other side 18 dp; with radii of 15 and 9 dp,
     * each end cap is a half circle of the bar height.
     */
    private val votedBtnHeight: Float = UIUtil.dip2px(30f).toFloat()
    private val notVotedBtnHeight: Float = UIUtil.dip2px(18f).toFloat()
    private val defaultRadius: Float = UIUtil.dip2px(15f).toFloat()
    private val votedRadius: Float = UIUtil.dip2px(15f).toFloat()
    private val notVotedRadius: Float = UIUtil.dip2px(9f).toFloat()
    /**
     * Blur radius and downward offset of the shadow under every pill.
     */
    private val blurRadius: Float = UIUtil.dip2px(4f).toFloat()
    private val blurOffset: Float = UIUtil.dip2px(3f).toFloat()
    /**
     * Gap between a vote icon and its label text.
     */
    private val drawablePadding: Float = UIUtil.dip2px(4f).toFloat()

    /**
     * Overwritten in initDefaultPath with the room left inside one half after the seam and the
     * rounded end.
     */
    private var maxTextWidth: Float = UIUtil.dip2px(60f).toFloat()
    private var btnTextSize: Float = UIUtil.sp2px(14f).toFloat()
    private var labelTextSize: Float = UIUtil.sp2px(14f).toFloat()
    /**
     * Working values for the voted layout; initVotedPath overwrites them from positiveVoted before
     * drawVoted reads them.
     */
    private var positiveTextSize: Float = UIUtil.dip2px(20f).toFloat()
    private var negativeTextSize: Float = UIUtil.dip2px(14f).toFloat()
    private var positiveRadius: Float = UIUtil.dip2px(15f).toFloat()
    private var negativeRadius: Float = UIUtil.dip2px(9f).toFloat()
    private var positiveBtnHeight: Float = UIUtil.dip2px(30f).toFloat()
    private var negativeBtnHeight: Float = UIUtil.dip2px(18f).toFloat()
    private var positivePaddingTop: Float = UIUtil.dip2px(14f).toFloat() // ж•ҙдҪ“еңЁйЎ¶йғЁзҡ„й—ҙи·қ
    private var negativePaddingTop: Float = UIUtil.dip2px(20f).toFloat()

    /**
     * Horizontal slant of the seam between the two halves: the top edge of a shape is offset from
     * its bottom edge by this width.
     */
    private val defaultCornerWidth: Float = UIUtil.dip2px(10f).toFloat()
    private val votedCornerWidth: Float = UIUtil.dip2px(10f).toFloat()
    private val notVotedCornerWidth: Float = UIUtil.dip2px(6f).toFloat()

    /**
     * Format with one argument that wraps the name of the picked option; selectedPlaceHolder is it
     * formatted with an empty argument and is used to measure the extra width the wrapper adds.
     */
    private val selectedFormat: String = ResourceUtils.getString(R.string.topic_option_selected)
    private val selectedPlaceHolder = String.format(selectedFormat, "")

    /**
     * Icons drawn next to the label of the picked option in the voted layout; their width is
     * subtracted from the room for that label.
     */
    private val positiveVoteBitmap: Bitmap = BitmapFactory.decodeResource(resources,
        R.drawable.ic_vote_positive)
    private val negativeVoteBitmap: Bitmap = BitmapFactory.decodeResource(resources,
        R.drawable.ic_vote_negative)

    // paths
    private val defaultPositivePath: Path = Path()
    private val defaultNegativePath: Path = Path()
    /**
     * Built by initVotedPath from the vote shares, while the default paths are built by
     * initDefaultPath from half the width.
     */
    private val votedPositivePath: Path = Path()
    private val votedNegativePath: Path = Path()

    // gradients
    private var positiveGradient: LinearGradient = LinearGradient(0f, defaultPaddingTop, 0f,
        defaultPaddingTop + defaultBtnHeight, intArrayOf(positiveStartColor, positiveEndColor),
        null, Shader.TileMode.CLAMP)
    /**
     * Default gradients are fixed because the default bar's top and height never change; the voted
     * gradients below are rebuilt in initVotedPath because each side has its own top and height.
     */
    private var negativeGradient: LinearGradient = LinearGradient(0f, defaultPaddingTop, 0f,
        defaultPaddingTop + defaultBtnHeight, intArrayOf(negativeStartColor, negativeEndColor),
        null, Shader.TileMode.CLAMP)
    private var positiveVotedGradient: LinearGradient? = null
    private var negativeVotedGradient: LinearGradient? = null
    /**
     * Counts copied in setData, with a missing count read as 1; drawVoted uses them to decide
     * whether one side fills the whole bar.
     */
    private var positiveCount = 0
    private var negativeCount = 0
    private var totalCount = 0
    /**
     * True when item 0 carries is_pick; selects which side gets the tall shape, the icon and the
     * selected format.
     */
    private var positiveVoted = false
    private var positiveText = ""
    private var positiveLabelText = ""
    /**
     * The ...ShowText fields hold the shortened forms that are actually drawn; the plain fields
     * hold the full strings from setData.
     */
    private var positiveLabelShowText = ""
    private var positivePercentText = ""
    private var positiveShowText = ""
    private var negativeText = ""
    private var negativeLabelText = ""
    private var negativeLabelShowText = ""
    private var negativePercentText = ""
    private var negativeShowText = ""

    /**
     * Baselines computed so each text is vertically centered in its pill or placed under the bar.
     */
    private var defaultTextBaseLine: Float = 0f
    private var positiveTextBaseLine: Float = 0f
    private var negativeTextBaseLine: Float = 0f
    private var votedLabelBaseLine: Float = 0f

    /**
     * жүӢеҠҝжҺўжөӢеҷЁ
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * жһ„йҖ ж–№жі•
     *
     * @param context      context
     * @param attributeSet attr
     */
    public constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        // init paint
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.strokeWidth = UIUtil.dip2px(1f).toFloat()
        textPaint.textSize = btnTextSize
        textPaint.isAntiAlias = true
        textPaint.typeface = ResourceUtils.getFont(context, R.font.roboto_regular)

        // Created once here and fed from onTouchEvent; only single taps are handled.
        gestureDetector = GestureDetector(context,
            object : GestureDetector.SimpleOnGestureListener() {
                // Votes only when data and its item list exist, the user has not voted yet and a
                // topic id is set. A tap right of the middle picks item 1, otherwise item 0; in a
                // 400 px wide view a tap at x = 250 sends topicId, an underscore and item 1's id.
                // Returns true whenever those conditions hold, even if no listener is set.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    val data = data
                    val voteItemList = data?.vote_item
                    var result = false

                    if (data != null && voteItemList != null && !data.has_vote && topicId != null) {
                        val positiveItemId = voteItemList.getOrNull(0)?.id
                        result = true
                        val negativeItemId = voteItemList.getOrNull(1)?.id
                        if (e.x > width / 2) {
                            voteListener?.accept("${topicId}_${negativeItemId}")
                        } else {
                            voteListener?.accept("${topicId}_${positiveItemId}")
                        }
                    }
                    return result
                }
            })

        // baseline of the default button text
        defaultTextBaseLine = defaultPaddingTop + defaultBtnHeight / 2
        val top = textPaint.fontMetrics.top
        val bottom = textPaint.fontMetrics.bottom
    }

    /**
     * Fills both default halves with their gradient and shadow, then clears both so the text is
     * drawn flat. Each name is centered at a quarter and three quarters of the width. textY
     * subtracts half of fontMetrics top plus bottom from the bar center, which centers the glyph
     * box because top is negative.
     */
    private fun drawDefault(canvas: Canvas) {
        //draw options
        // left ellipse
        paint.shader = positiveGradient
        paint.setShadowLayer(blurRadius, 0f, blurOffset, shadowColor)
        canvas.drawPath(defaultPositivePath, paint)
        // right ellipse
        paint.shader = negativeGradient
        paint.setShadowLayer(blurRadius, 0f, blurOffset, shadowColor)
        canvas.drawPath(defaultNegativePath, paint)

        // draw default text
        paint.shader = null
        paint.clearShadowLayer()
        val textY = defaultPaddingTop + defaultBtnHeight / 2 - textPaint.fontMetrics.top / 2 - textPaint.fontMetrics.bottom / 2
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.CENTER
        canvas.drawText(positiveShowText,
            width / 4f,
            textY,
            textPaint)
        canvas.drawText(negativeShowText,
            width * 3f / 4f,
            textY,
            textPaint)
    }

    /**
     * Draws the shapes, then the percentages inside them, then the labels below the bar, reading
     * the paths, baselines and gradients that initVotedPath built. When one count is zero, the
     * other side's gradient fills one full-width rounded rectangle at the tall height instead of
     * two paths.
     */
    private fun drawVoted(canvas: Canvas) {
        if (totalCount == 0) {
            return
        }
        when {
            positiveCount == 0 -> {
                paint.shader = negativeVotedGradient
                paint.setShadowLayer(blurRadius, 0f, blurOffset, shadowColor)
                canvas.drawRoundRect(0f,
                    votedPaddingTop,
                    width.toFloat(),
                    votedPaddingTop + votedBtnHeight,
                    votedRadius,
                    votedRadius,
                    paint)
            }
            negativeCount == 0 -> {
                paint.shader = positiveVotedGradient
                paint.setShadowLayer(blurRadius, 0f, blurOffset, shadowColor)
                canvas.drawRoundRect(0f,
                    votedPaddingTop,
                    width.toFloat(),
                    votedPaddingTop + votedBtnHeight,
                    votedRadius,
                    votedRadius,
                    paint)
            }
            else -> {
                // left ellipse
                paint.shader = positiveVotedGradient
                paint.setShadowLayer(blurRadius, 0f, blurOffset, shadowColor)
                canvas.drawPath(votedPositivePath, paint)

                // right ellipse
                paint.shader = negativeVotedGradient
                paint.setShadowLayer(blurRadius, 0f, blurOffset, shadowColor)
                canvas.drawPath(votedNegativePath, paint)
            }
        }
        // Cleared so the text and the icons, which share paint, pick up neither the gradient nor
        // the blur.
        paint.shader = null
        paint.clearShadowLayer()

        // draw positive percent text
        textPaint.textSize = positiveTextSize
        textPaint.color = textColor
        textPaint.textAlign = Paint.Align.LEFT
        // The positive percentage starts one cap radius in from the left, inside the rounded end;
        // the negative one is right-aligned one radius in from the right edge.
        canvas.drawText(positivePercentText, positiveRadius, positiveTextBaseLine, textPaint)

        // draw negative percent text
        textPaint.textSize = negativeTextSize
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(negativePercentText,
            width - negativeRadius,
            negativeTextBaseLine,
            textPaint)

        // draw positive text
        textPaint.textSize = labelTextSize
        textPaint.color = positiveLabelTextColor
        textPaint.textAlign = Paint.Align.LEFT
        var x = 0f
        // The icon's top is placed at the text's top line (baseline plus the negative
        // fontMetrics.top), and the label shifts right by the icon width plus drawablePadding.
        if (positiveVoted) {
            canvas.drawBitmap(positiveVoteBitmap,
                0f,
                votedLabelBaseLine + textPaint.fontMetrics.top,
                paint)
            x += positiveVoteBitmap.width + drawablePadding
        }
        canvas.drawText(positiveLabelShowText, x, votedLabelBaseLine, textPaint)

        // draw negative text
        textPaint.textSize = labelTextSize
        textPaint.color = negativeLabelTextColor
        textPaint.textAlign = Paint.Align.RIGHT
        canvas.drawText(negativeLabelShowText, width.toFloat(), votedLabelBaseLine, textPaint)
        // The right-aligned label ends at the right edge, so the icon goes left of the measured
        // label width plus padding.
        if (!positiveVoted) {
            x = width - textPaint.measureText(negativeLabelShowText) - negativeVoteBitmap.width - drawablePadding
            canvas.drawBitmap(negativeVoteBitmap,
                x,
                votedLabelBaseLine + textPaint.fontMetrics.top,
                paint)
        }
    }

    /**
     * Builds the two default half-shapes and the shortened names. It does nothing until the view
     * has a size and data, which is why both setData and onSizeChanged call it.
     */
    private fun initDefaultPath() {
        val data = data
        if (width == 0 || height == 0 || data == null) {
            return
        }

        // Left shape runs along the top edge from the middle to the cap. A half-oval cap then
        // sweeps 180 degrees counterclockwise from its top (270) through the left to its bottom.
        // The bottom edge ends at the middle minus the corner width, so the seam slants.
        defaultPositivePath.reset()
        defaultPositivePath.moveTo(width / 2f, defaultPaddingTop)
        defaultPositivePath.lineTo(defaultRadius, defaultPaddingTop)
        defaultPositivePath.arcTo(0f,
            defaultPaddingTop,
            defaultRadius * 2,
            defaultPaddingTop + defaultBtnHeight,
            270f,
            -180f,
            false)
        defaultPositivePath.lineTo(width / 2f - defaultCornerWidth,
            defaultPaddingTop + defaultBtnHeight)
        defaultPositivePath.close()

        // The right shape mirrors it with a clockwise sweep. Its top starts one corner width right
        // of the middle and its bottom ends at the middle, leaving a slanted gap of
        // defaultCornerWidth between the halves.
        defaultNegativePath.reset()
        defaultNegativePath.moveTo(width / 2f + defaultCornerWidth, defaultPaddingTop)
        defaultNegativePath.lineTo(width - defaultRadius, defaultPaddingTop)
        defaultNegativePath.arcTo(width - defaultRadius * 2,
            defaultPaddingTop,
            width.toFloat(),
            defaultPaddingTop + defaultBtnHeight,
            270f,
            180f,
            false)
        defaultNegativePath.lineTo(width / 2f, defaultPaddingTop + defaultBtnHeight)
        defaultNegativePath.close()

        // Room for a name in one half is half the width minus the seam and the cap; a width of 400
        // px with a 20 px corner and a 30 px radius gives 150 px.
        maxTextWidth = width / 2f - defaultCornerWidth - defaultRadius
        textPaint.textSize = btnTextSize
        // breakText returns how many leading characters fit. When not all fit, one fewer is kept
        // (never under 1) before the suffix is added, so 10 fitting characters of a longer name
        // become 9 characters plus the suffix.
        var breakedCount = textPaint.breakText(positiveText, true, maxTextWidth, null)
        positiveShowText = if (breakedCount < positiveText.length) {
            positiveText.substring(0, (breakedCount - 1).coerceAtLeast(1)) + suffix
        } else {
            positiveText
        }
        breakedCount = textPaint.breakText(negativeText, true, maxTextWidth, null)
        negativeShowText = if (breakedCount < negativeText.length) {
            negativeText.substring(0, (breakedCount - 1).coerceAtLeast(1)) + suffix
        } else {
            negativeText
        }
    }

    /**
     * Builds the voted layout from the two item counts and which item is picked: per-side sizes
     * and offsets, text baselines, the two proportional shapes, their gradients and the shortened
     * labels. It needs exactly two items, a size and data, and must run after setData has filled
     * the percent and name strings it measures.
     */
    private fun initVotedPath() {
        val data = data
        if (width == 0 || height == 0 || data == null || data.vote_item?.size != 2) {
            return
        }

        // Here a missing count reads as 0, unlike setData where it reads as 1.
        val lCount = data.vote_item.getOrNull(0)?.count ?: 0
        positiveVoted = data.vote_item.getOrNull(0)?.is_pick ?: false
        val rCount = data.vote_item.getOrNull(1)?.count ?: 0
        val totalCount = lCount + rCount

        // update vars
        positiveBtnHeight = if (positiveVoted) votedBtnHeight else notVotedBtnHeight
        negativeBtnHeight = if (positiveVoted) notVotedBtnHeight else votedBtnHeight
        val lCornerWidth = if (positiveVoted) votedCornerWidth else notVotedCornerWidth
        val rCornerWidth = if (positiveVoted) notVotedCornerWidth else votedCornerWidth
        positivePaddingTop = if (positiveVoted) votedPaddingTop else votedPaddingTop + UIUtil.dip2px(6f)
        negativePaddingTop = if (positiveVoted) votedPaddingTop + UIUtil.dip2px(6f) else votedPaddingTop
        positiveRadius = if (positiveVoted) votedRadius else notVotedRadius
        negativeRadius = if (positiveVoted) notVotedRadius else votedRadius
        positiveTextSize = if (positiveVoted) btnTextSize else labelTextSize
        negativeTextSize = if (positiveVoted) labelTextSize else btnTextSize
        textPaint.textSize = positiveTextSize
        // Each percentage is measured at its own side's text size so the seam can be kept clear of
        // it.
        val positiveTextWidth = textPaint.measureText(positivePercentText)
        positiveTextBaseLine =
            positivePaddingTop + positiveBtnHeight / 2 - textPaint.fontMetrics.top / 2 - textPaint.fontMetrics.bottom / 2
        textPaint.textSize = labelTextSize
        // The label baseline puts the top line of the text 12 dp under the tall bar.
        votedLabelBaseLine = votedPaddingTop + votedBtnHeight + UIUtil.dip2px(12f) - textPaint.fontMetrics.top
        textPaint.textSize = negativeTextSize
        val negativeTextWidth = textPaint.measureText(negativePercentText)
        negativeTextBaseLine =
            negativePaddingTop + negativeBtnHeight / 2 - textPaint.fontMetrics.top / 2 - textPaint.fontMetrics.bottom / 2
        // The seam sits in proportion to item 0's share, clamped to stay right of the left
        // percentage and its cap and left of the right percentage and its cap. For a 400 px width
        // with counts 3 and 1, anchorX is 300; if the right side needs 120 px, endX becomes
        // min(300, 280) = 280.
        val anchorX = width.toFloat() * lCount / totalCount
        val arcX = anchorX.coerceAtLeast(positiveTextWidth + lCornerWidth / 2 + positiveRadius)
        val endX =
            arcX.coerceAtMost(width - rCornerWidth / 2 - negativeTextWidth - negativeRadius)
        // left ellipse
        votedPositivePath.reset()
        // A side with zero votes gets no shape; drawVoted then fills the whole bar with the other
        // side.
        if (lCount != 0) {
            votedPositivePath.moveTo(endX + lCornerWidth / 2, positivePaddingTop)
            votedPositivePath.lineTo(positiveRadius, positivePaddingTop)
            votedPositivePath.arcTo(0f,
                positivePaddingTop,
                positiveRadius * 2,
                positivePaddingTop + positiveBtnHeight,
                270f,
                -180f,
                false)
            votedPositivePath.lineTo(endX - lCornerWidth / 2,
                positivePaddingTop + positiveBtnHeight)
            votedPositivePath.close()
        }

        if (rCount != 0) {
            // right ellipse
            votedNegativePath.reset()
            // The right shape starts and ends around the same endX as the left one, each offset by
            // half its own corner width, so both seams share one center.
            votedNegativePath.moveTo(endX + rCornerWidth / 2, negativePaddingTop)
            votedNegativePath.lineTo(width - negativeRadius, negativePaddingTop)
            votedNegativePath.arcTo(width - negativeRadius * 2,
                negativePaddingTop,
                width.toFloat(),
                negativePaddingTop + negativeBtnHeight,
                270f,
                180f,
                false)
            votedNegativePath.lineTo(endX - rCornerWidth / 2,
                negativePaddingTop + negativeBtnHeight)
            votedNegativePath.close()
        }

        // init voted gradient
        positiveVotedGradient = LinearGradient(0f, positivePaddingTop, 0f,
            positivePaddingTop + positiveBtnHeight, intArrayOf(positiveStartColor, positiveEndColor),
            null, Shader.TileMode.CLAMP)
        negativeVotedGradient = LinearGradient(0f, negativePaddingTop, 0f,
            negativePaddingTop + negativeBtnHeight, intArrayOf(negativeStartColor, negativeEndColor),
            null, Shader.TileMode.CLAMP)

        // init labels
        textPaint.textSize = labelTextSize
        var breakedCount = 0
        var maxTextWidth = 0f
        // The picked label's room is half the width minus the selected wrapper and its icon; the
        // raw name is shortened, then rewrapped with selectedFormat. When at most one character
        // fits or nothing is cut, the full label from setData is used.
        if (positiveVoted) {
            maxTextWidth =
                width / 2f - textPaint.measureText(selectedPlaceHolder) - positiveVoteBitmap.width
            breakedCount = textPaint.breakText(positiveText, true, maxTextWidth, null)
            positiveLabelShowText = if (breakedCount > 1 && breakedCount < positiveText.length) {
                val subString = positiveText.substring(0, (breakedCount - 1).coerceAtLeast(1))
                String.format(selectedFormat, subString + suffix)
            } else {
                positiveLabelText
            }
            // The other label gets half the width and is cut to one fewer character than fits,
            // plus the suffix.
            maxTextWidth = width / 2f
            breakedCount = textPaint.breakText(negativeLabelText, true, maxTextWidth, null)
            negativeLabelShowText = if (breakedCount > 1 && breakedCount < negativeLabelText.length) {
                val subString = negativeLabelText.substring(0, breakedCount - 1)
                subString + suffix
            } else {
                negativeLabelText
            }
        } else {
            maxTextWidth =
                width / 2f - textPaint.measureText(selectedPlaceHolder) - negativeVoteBitmap.width
            breakedCount = textPaint.breakText(negativeText, true, maxTextWidth, null)
            negativeLabelShowText = if (breakedCount > 1 && breakedCount < negativeText.length) {
                val subString = negativeText.substring(0, (breakedCount - 1).coerceAtLeast(1))
                String.format(selectedFormat, subString + suffix)
            } else {
                negativeLabelText
            }
            maxTextWidth = width / 2f
            breakedCount = textPaint.breakText(positiveLabelText, true, maxTextWidth, null)
            positiveLabelShowText = if (breakedCount > 1 && breakedCount < positiveLabelText.length) {
                val subString = positiveLabelText.substring(0, breakedCount - 1)
                subString + suffix
            } else {
                positiveLabelText
            }
        }
    }

    /**
     * Draws nothing until the view is sized and holds data with exactly two items; has_vote then
     * picks the voted or the default layout.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        YXLog.d(tag, "onDraw")
        val data = data
        if (width == 0 || height == 0 || data == null || data.vote_item?.size != 2) {
            return
        }
        if (data.has_vote) {
            drawVoted(canvas)
        } else if (!data.has_vote) {
            drawDefault(canvas)
        }
    }

    /**
     * Paths, gradients and shortened text all depend on width, so both layouts are rebuilt on
     * every size change. This also completes a setData call made before layout, when width was
     * still 0 and the builders returned early.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initDefaultPath()
        initVotedPath()
    }

    /**
     * Always returns true, so the view claims the down event and keeps receiving the rest of the
     * gesture, which the detector needs to report a tap on the up event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (gestureDetector!!.onTouchEvent(event)) {
            return true
        }
        super.onTouchEvent(event)
        return true
    }

    /**
     * Stores the vote and topic id, derives counts, percent and label strings, rebuilds both
     * layouts and requests a redraw. Counts 3 and 1 give totalCount 4 and shares 75.0 and 25.0,
     * which Utils.reBuildNum(2, ...) turns into text before the percent sign is added.
     */
    fun setData(vote: Vote, topicId: String) {
        this.data = vote
        this.topicId = topicId
        vote?.let {
            // A missing item or count is read as 1 here.
            positiveCount = it.vote_item?.let { items -> items.getOrNull(0) }?.count ?: 1
            negativeCount = it.vote_item?.let { items -> items.getOrNull(1) }?.count ?: 1
            positiveVoted = it.vote_item?.let { items -> items.getOrNull(0) }?.is_pick ?: false
            totalCount = positiveCount + negativeCount
            // A zero total is replaced by 1 so the divisions below never divide by zero; both
            // shares are then 0 and both percent texts empty.
            if (totalCount == 0) {
                totalCount = 1
            }
            val positivePercent = Utils.reBuildNum(2, positiveCount * 100.0 / totalCount)
            val negativePercent = Utils.reBuildNum(2, negativeCount * 100.0 / totalCount)
            // A side with no votes shows no percentage and no label.
            positivePercentText = if (positiveCount == 0) "" else "$positivePercent%"
            negativePercentText = if (negativeCount == 0) "" else "$negativePercent%"

            positiveText = it.vote_item?.let { items -> items.getOrNull(0) }?.name ?: ""
            negativeText = it.vote_item?.let { items -> items.getOrNull(1) }?.name ?: ""
            // The picked option's label is wrapped with selectedFormat, and item 1 counts as
            // picked whenever item 0 is not.
            positiveLabelText = if (positiveCount == 0) {
                ""
            } else if (positiveVoted) {
                 String.format(selectedFormat, positiveText)
            } else {
                positiveText
            }
            negativeLabelText = if (negativeCount == 0) {
                ""
            } else if (positiveVoted) {
                negativeText
            } else {
                 String.format(selectedFormat, negativeText)
            }

            initDefaultPath()
            initVotedPath()


            // postInvalidate schedules a redraw and may also be called off the UI thread.
            postInvalidate()
        }
    }

    /**
     * voteзӣ‘еҗ¬еҷЁ
     */
    var voteListener: Consumer<String>? = null
}
