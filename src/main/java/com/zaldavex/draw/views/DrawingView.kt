/*
 * Lets the user draw, select, drag, edit and delete annotation shapes over a chart, and keeps them
 * per code, market and K-line type through a callback. Touches go from onTouchEvent into
 * touchEvent, whose behaviour depends on mDrawStatus: Magnet builds a shape point by point,
 * Standard drags a selected shape or one of its control points, and Locked leaves events to the
 * chart. Screen positions come from the callback's dataConvert methods, and each wrapper falls
 * back to the unconverted point on failure. Shapes are loaded asynchronously by updateData, and
 * isInitData plus the cached viewport fields decide when drawShape re-projects points.
 */
package com.zaldavex.draw.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawEnvironment
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.DrawMode
import com.zaldavex.draw.DrawUtils
import com.zaldavex.draw.DrawViewCallback
import com.zaldavex.draw.InputDialogListener
import com.zaldavex.draw.Magnifier
import com.zaldavex.draw.shape.CircleShape
import com.zaldavex.draw.shape.OvalShape
import com.zaldavex.draw.shape.ParallelogramShape
import com.zaldavex.draw.shape.PolygonShape
import com.zaldavex.draw.shape.RectShape
import com.zaldavex.draw.shape.Shape
import com.zaldavex.draw.shape.TextShape

import chart.shape.BasicLineShape
import chart.shape.EquidistantLinesShape
import chart.shape.ExtendedLineShape
import chart.shape.HorizontalLineShape
import chart.shape.InfiniteLineShape
import chart.shape.ParallelChannel
import chart.shape.ParallelChannelShape
import chart.shape.SegmentShape
import chart.shape.SegmentShape2

import app.draw.arrow.ArrowDownShape
import app.draw.arrow.ArrowLineShape
import app.draw.arrow.ArrowUpShape

import shapes.FourPointPolylineShape
import shapes.SixPointPolylineShape

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Receives the text dialog's result through confirm and cancel, which showInputDialog registers by
 * passing this view.
 */
class DrawingView(context: Context, private val mCallback: DrawViewCallback) : View(context),
    InputDialogListener {

    /**
     * Shape being built while drawing, or the selected shape while active; it is also the target
     * of text edits, deleteShape and updateDrawConfig.
     */
    private var mCurShape: Shape? = null
    /**
     * Until setDrawEnable(true) is called, touchEvent and isSelected return false for every event.
     */
    private var mTouchEnable: Boolean = false
    /**
     * False makes drawShape(canvas) re-project every shape and recompute inRect; reset clears it
     * and drawShape sets it after one full pass.
     */
    private var isInitData = false
    /**
     * Last touch position; ACTION_MOVE measures its delta from here and then updates it, so each
     * move applies only the increment since the previous event.
     */
    private var mLastDownX = 0f
    private var mLastDownY = 0f
    /**
     * Chooses the shape class in createShape; 1 and any unmapped value give BasicLineShape.
     */
    private var mDrawType = 1
    private var mKLineType = -1
    /**
     * "-1" means no stock is set, and updateKLineType skips loading while it holds.
     */
    private var mCode = "-1"
    private var mMarket = "HK"
    private var isUSStock: Boolean = false
    /**
     * Newest load job; updateData cancels the previous one and applies a result only if its job is
     * still this one.
     */
    private var mQueryJob: Job? = null
    /**
     * Standard backs isActive (a shape is selected), Magnet backs isDrawing, and Locked backs
     * isNormal.
     */
    private var mDrawStatus: DrawMode = DrawMode.Locked
    /**
     * While drawing, the last element is the shape under construction; several methods rely on
     * that position.
     */
    private var mShapeList: MutableList<Shape> = ArrayList()
    /**
     * Both the clip area for drawing and the bounds for touch hit tests; updateDisplayRect copies
     * into this instance.
     */
    private var mDisplayRect: Rect = Rect()
    private var isIntercept: Boolean = false
    private var mIOScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var mConfig = DrawEnvironment.getInstance().config
    /**
     * createShape assigns this one instance as the drawConfig of every new shape.
     */
    private var mDrawConfig = DrawConfig(
        mConfig.fillColor,
        mConfig.stockWidth
    )

    /**
     * Viewport seen by the last drawShape call with indices; -1 after reset makes isChange true on
     * the next call.
     */
    private var mStartIndex = -1
    private var mOffsetX = -1
    private var mEntIndex = -1
    private var mItemWidth = -1f

    /**
     * Paints through the callback and then the loupe, and only while drawing or a shape is
     * selected; in Locked mode this view draws nothing itself.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isActive || isDrawing) {
            mCallback.drawShape(canvas)
            drawMagnifier(canvas)
        }
    }

    /**
     * The loupe is drawn from the parent's content; nothing happens when the parent is not a View.
     */
    private fun drawMagnifier(canvas: Canvas) {
        val parent = parent
        if (parent is View) {
            Magnifier.drawLoupe(canvas, parent)
        }
    }

    /**
     * Every consumed event triggers a redraw of this view and of the callback's background.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val touchEvent = touchEvent(event)
        if (touchEvent) {
            invalidateShape()
        }
        return touchEvent
    }

    /**
     * In Locked mode any position counts as inside, so the state handling always runs; while
     * drawing or active, a touch outside mDisplayRect clears the loupe, reports a down through
     * outside(), releases the grabbed control point on up, and is consumed.
     */
    private fun touchEvent(event: MotionEvent): Boolean {
        if (!mTouchEnable) return false
        val y = event.y
        val x = event.x
        val checkInDisplayRect =
            DrawUtils.containsPoint(mDisplayRect, x, y)
        // Example: drawing with a touch left of mDisplayRect gives false || false, so the outside
        // branch runs.
        val inDisplayRect = (!isDrawing && !isActive) || checkInDisplayRect
        if (!inDisplayRect) {
            Magnifier.setBitmap(null)
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                mCallback.outside()
            }
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                // The grabbed point is synced into the shape before the reference is dropped.
                mCurShape?.syncCurPoint()
                mCurShape?.curPoint = null
            }
            return true
        } else {
            when (event.actionMasked) {
                // In active mode a hit on a control point (checkInPoint sets curPoint) or on the
                // path keeps the selection; a tap elsewhere deselects and saves the shape,
                // switches to Locked and still consumes the down.
                MotionEvent.ACTION_DOWN -> {
                    Log.d("DrawingView", "onTouchEvent: down")
                    mLastDownX = x
                    mLastDownY = y
                    isIntercept = false
                    if (isActive) {
                        if (checkInPoint(x, y, mCurShape)) {
                            isIntercept = true
                        } else {
                            val shape = checkInPath(mCurShape, x, y)
                            if (shape != null) {
                                isIntercept = true
                            } else {
                                updateDrawStatus(DrawMode.Locked)
                                mCurShape?.isActive = false
                                save(mCurShape)
                                isIntercept = true
                            }
                        }
                    }
                    // Every down is consumed while drawing so the matching up can add a point.
                    if (isDrawing) {
                        isIntercept = true
                    }
                }
                // Only active mode moves anything, and only when the shape's config is not locked;
                // all moves in active mode are consumed, while other modes fall through to
                // isIntercept.
                MotionEvent.ACTION_MOVE -> {
                    if (isActive) {
                        val canMove = mCurShape != null && mCurShape!!.drawConfig != null
                                && !mCurShape!!.drawConfig!!.lock
                        if (canMove) {
                            val eventX = event.x
                            val eventY = event.y
                            val dx = eventX - mLastDownX
                            val dy = eventY - mLastDownY
                            // Events with no movement skip both the update and the loupe capture.
                            if (dx != 0f || dy != 0f) {
                                var lastX = eventX
                                var lastY = eventY
                                if (mCurShape?.curPoint != null) {
                                    // Move only the touched control point, clamped to the display area
                                    mCurShape?.curPoint?.let { point ->
                                        val vector2D = DrawUtils.clampToRect(dx, dy, point, mDisplayRect)
                                        // Snapping follows the selected shape's own config, not
                                        // the view's current mDrawConfig.
                                        val magnet = mCurShape?.drawConfig?.magnet == true
                                        // The clamped offset goes to the callback; if it throws,
                                        // the point itself comes back. lastX and lastY take the
                                        // result so the loupe follows the converted point.
                                        val moved = dataConvertMove(point, vector2D.x, vector2D.y, magnet)
                                        lastX = moved.x
                                        lastY = moved.y
                                        mCurShape?.movePoint(moved)
                                    }
                                } else {
                                    // Move the whole shape
                                    mCurShape?.points?.forEach {
                                        // Dragging the whole shape shifts every point by the raw
                                        // delta and converts with magnet off, so the points are
                                        // not snapped.
                                        it.x += dx
                                        it.y += dy
                                        dataConvertValue(it, false)
                                    }
                                }
                                // Storing the current position makes the next move relative to
                                // this event.
                                mLastDownX = eventX
                                mLastDownY = eventY
                                DrawUtils.logDebug("DrawingView",
                                    "onTouchEvent:move  " +
                                            "start croppedBitmap lastX= " + eventX + "  lastY" + eventY
                                )
                                val parent = parent
                                if (parent is View) {
                                    // For a control-point drag the loupe centres on the converted
                                    // point; for a whole-shape drag it centres on the finger.
                                    Magnifier.captureLoupe(parent, lastX, lastY)
                                }
                                DrawUtils.logDebug("DrawingView",
                                    "onTouchEvent:move  end croppedBitmap  = " +
                                            "eventX " + event.x + "  eventY " + event.y
                                )
                            }
                        }
                        return true
                    }
                }
                // Points are added on lift, not on touch down. Example: for a two-point shape the
                // first up creates the shape with one point, and the second up appends the other
                // and may complete it.
                MotionEvent.ACTION_UP -> {
                    if (isDrawing && checkInRect(x, y)) {
                        addPoints(x, y)
                        if (mShapeList.last().isDrawDone()) {
                            // With continueDraw the finished shape is saved and a new empty shape
                            // of the same type is started in Magnet mode; otherwise it becomes the
                            // selected shape in Standard mode.
                            if (mDrawConfig.continueDraw) {
                                save(mShapeList.last())
                                mShapeList.add(createShape(mDrawType))
                                mCurShape = mShapeList.last()
                                updateDrawStatus(DrawMode.Magnet)
                            } else {
                                mShapeList.last().isActive = true
                                mCurShape = mShapeList.last()
                                updateDrawStatus(DrawMode.Standard)
                            }
                        }
                        // The status is reported after every added point, even when the shape is
                        // still incomplete.
                        mCallback.drawStatus(mDrawStatus, mCurShape)
                        // A drawType of 5 opens the text dialog, whose answer returns through
                        // confirm or cancel.
                        if (mCurShape?.getDrawType() == 5) {
                            showInputDialog()
                        }
                        return true
                    } else {
                        // An up outside drawing placement releases the grabbed control point; it
                        // is consumed while drawing or active.
                        Magnifier.setBitmap(null)
                        mCurShape?.syncCurPoint()
                        mCurShape?.curPoint = null
                        if (isDrawing || isActive) {
                            return true
                        }
                        // Reached only when neither mode holds, so isIntercept becomes false.
                        isIntercept = isActive || isDrawing
                    }
                }
            }
        }
        // In Locked mode this stays false and the event passes on to the chart.
        return isIntercept
    }

    /**
     * The first point within the touch radius wins and becomes curPoint, which later ACTION_MOVE
     * events drag.
     */
    private fun checkInPoint(x: Float, y: Float, shape: Shape?): Boolean {
        if (shape == null) return false
        val size: Int = shape.points.size
        for (i in 0 until size) {
            val point: DrawPoint = shape.points[i]
            if (inCircle(x, y, point.x, point.y)) {
                shape.curPoint = point
                return true
            }
        }
        return false
    }

    /**
     * Example: shadowWidth 40 gives radius 20, so a touch 15 px from a point hits and one 20 px
     * away misses, because the test is strict.
     */
    private fun inCircle(x: Float, y: Float, px: Float, py: Float): Boolean {
        val d = Math.sqrt(
            Math.pow(
                ((x - px).toDouble()),
                2.0
            ) + Math.pow(((y - py).toDouble()), 2.0)
        )
        val shadowRadius: Float = mConfig.shadowWidth / 2
        return d < shadowRadius
    }

    /**
     * Only finished shapes can be hit along their path.
     */
    private fun checkInPath(shape: Shape?, x: Float, y: Float): Shape? {
        if (shape == null) return shape
        if (shape.isDrawDone() && shape.checkInPath(x, y)) {
            return shape
        }
        return null
    }

    /**
     * Starts a new shape when the list is empty or the last shape is complete; otherwise appends
     * to the shape under construction. Each point goes through dataConvertValue with the view's
     * magnet setting.
     */
    private fun addPoints(x: Float, y: Float) {
        if (mShapeList.size == 0 || mShapeList.last().isDrawDone()) {
            val shape: Shape = createShape(mDrawType)
            shape.addPoint(dataConvertValue(DrawPoint(x, y), mDrawConfig.magnet))
            mShapeList.add(shape)
        } else {
            mShapeList.last().addPoint(
                dataConvertValue(
                    DrawPoint(x, y),
                    mDrawConfig.magnet))
        }
    }

    /**
     * This wrapper and the two below log any exception from the callback and return the input
     * point, so a failed conversion leaves coordinates as they are instead of aborting a touch or
     * draw.
     */
    private fun dataConvertXY(point: DrawPoint, magnet: Boolean): DrawPoint {
        return try {
            mCallback.dataConvertXY(point, magnet)
        } catch (e: Exception) {
            DrawUtils.logDebug("DrawingView", "dataConvertXY $e")
            point
        }
    }

    private fun dataConvertMove(
        point: DrawPoint,
        x: Float,
        y: Float,
        magnet: Boolean
    ): DrawPoint {
        return try {
            mCallback.dataConvertMove(point, x, y, magnet)
        } catch (e: Exception) {
            DrawUtils.logDebug("DrawingView", "dataConvertMove  $e")
            point
        }
    }

    private fun dataConvertValue(point: DrawPoint, magnet: Boolean): DrawPoint {
        return try {
            mCallback.dataConvertValue(point, magnet)
        } catch (e: Exception) {
            DrawUtils.logDebug("DrawingView", "dataConvertValue $e")
            point
        }
    }

    /**
     * Every change notifies the callback with the current shape, so callers set mCurShape before
     * calling when the new shape should be reported.
     */
    private fun updateDrawStatus(status: DrawMode) {
        mDrawStatus = status
        mCallback.drawStatus(mDrawStatus, mCurShape)
    }

    /**
     * Runs on the IO dispatcher when called from updateData.
     */
    private fun query(code: String, market: String, kLineType: Int): List<Shape> {
        return mCallback.query(code, market, kLineType)
    }

    fun save(shape: Shape?) {
        mCallback.save(shape)
    }

    private fun delete(shape: Shape?) {
        mCallback.delete(shape)
    }

    /**
     * isAdd = true marks the shape as newly drawn; cancel, confirm and the continueDraw logic
     * check this flag.
     */
    private fun createShape(type: Int): Shape {
        val shape: Shape = when (type) {
            2 -> SegmentShape()
            3 -> SegmentShape2()
            4 -> ParallelChannel()
            5 -> TextShape()
            6 -> PolygonShape()
            7 -> RectShape()
            8 -> ParallelogramShape()
            9 -> CircleShape()
            10 -> OvalShape()
            11 -> ArrowLineShape()
            12 -> ExtendedLineShape()
            13 -> InfiniteLineShape()
            14 -> HorizontalLineShape()
            15 -> EquidistantLinesShape()
            16 -> ParallelChannelShape()
            17 -> FourPointPolylineShape()
            18 -> SixPointPolylineShape()
            19 -> ArrowUpShape()
            20 -> ArrowDownShape()
            else -> BasicLineShape()
        }
        shape.drawConfig = mDrawConfig
        shape.code = mCode
        shape.market = mMarket
        shape.kLineType = mKLineType
        shape.isAdd = true
        return shape
    }

    /**
     * Called when the text dialog is dismissed: an unfinished shape is removed, a finished one is
     * only deselected.
     */
    override fun cancel() {
        val isChangeType: Boolean = mCurShape?.isAdd ?: false
        if (mCurShape != null && !mCurShape!!.isDrawDone()) {
            mShapeList.remove(mCurShape)
            mCurShape = null
        } else {
            mCurShape?.isActive = false
        }
        // isChangeType was read before mCurShape could be nulled; a new shape plus continueDraw
        // starts the next shape right away.
        if (isChangeType && mDrawConfig.continueDraw) {
            mShapeList.add(createShape(mDrawType))
            mCurShape = mShapeList.last()
            updateDrawStatus(DrawMode.Magnet)
        } else {
            updateDrawStatus(DrawMode.Locked)
        }
        invalidateShape()
    }

    private fun invalidateShape() {
        postInvalidate()
        mCallback.invalidateBg()
    }

    /**
     * Empty or null text discards the shape. Otherwise a new TextShape gets a second point at the
     * same y, shifted by the text width, and then takes the text.
     */
    override fun confirm(text: String?) {
        if (mCurShape != null) {
            val shape = mCurShape
            val changeType: Boolean = mCurShape?.isAdd ?: false
            if (text == null || text.isEmpty()) {
                mShapeList.remove(shape)
                mCurShape = null
                if (changeType && mDrawConfig.continueDraw) {
                    mShapeList.add(createShape(mDrawType))
                    mCurShape = mShapeList.last()
                    updateDrawStatus(DrawMode.Magnet)
                } else {
                    updateDrawStatus(DrawMode.Locked)
                }
            } else {
                if (mCurShape != null && mCurShape!!.isAdd && mCurShape is TextShape) {
                    // Example: first point (100, 50) and text width 80 add a point at (180, 50).
                    addPoints(
                        mCurShape!!.points[0].x + (mCurShape as TextShape).getTextWidth(),
                        mCurShape!!.points[0].y
                    )
                }
                if (mCurShape != null) {
                    mCurShape!!.drawText = text
                }
                // Only a new shape in continueDraw mode is saved here; otherwise it stays selected
                // and is saved when deselected.
                if (mCurShape != null && mCurShape!!.isAdd && mDrawConfig.continueDraw) {
                    save(mCurShape)
                    mShapeList.add(createShape(mDrawType))
                    mCurShape = mShapeList.last()
                    updateDrawStatus(DrawMode.Magnet)
                } else {
                    if (mCurShape != null) {
                        mCurShape!!.isActive = true
                    }
                    updateDrawStatus(DrawMode.Standard)
                }
            }
            invalidateShape()
        }
    }

    /**
     * Removes the shape from the list and from storage through the callback, then returns to
     * Locked.
     */
    fun deleteShape() {
        if (mCurShape != null) {
            mShapeList.remove(mCurShape)
            delete(mCurShape)
            mCurShape = null
            updateDrawStatus(DrawMode.Locked)
            invalidateShape()
        }
    }

    /**
     * These three properties are the only readings of mDrawStatus used by the touch logic.
     */
    val isActive: Boolean
        get() = mDrawStatus == DrawMode.Standard


    val isNormal: Boolean
        get() = mDrawStatus == DrawMode.Locked


    val isDrawing: Boolean
        get() = mDrawStatus == DrawMode.Magnet


    /**
     * Called with events from outside this view: in Locked mode an up inside the display area
     * selects the first shape whose path is hit.
     */
    fun isSelected(event: MotionEvent): Boolean {
        if (!mTouchEnable) return false
        if (event.actionMasked == MotionEvent.ACTION_UP && isNormal && checkInRect(event.x, event.y)) {
            val shape = checkInPath(event.x, event.y)
            if (shape != null) {
                mCurShape = shape
                shape.isActive = true
                updateDrawStatus(DrawMode.Standard)
                invalidateShape()
                return true
            }
        }
        return false
    }

    /**
     * All four edges count as inside, and coordinates are truncated first. Example: x = 99.9 with
     * left = 100 becomes 99 and is outside.
     */
    private fun checkInRect(x: Float, y: Float): Boolean {
        return x.toInt() >= mDisplayRect.left && x.toInt() <= mDisplayRect.right && y.toInt() >= mDisplayRect.top
                && y.toInt() <= mDisplayRect.bottom
    }

    /**
     * Walks shapes in list order; shapes marked outside the display area cannot be selected.
     */
    private fun checkInPath(x: Float, y: Float): Shape? {
        for (i in mShapeList.indices) {
            val b: Shape? = checkInPath(mShapeList[i], x, y)
            if (b != null && b.inRect) {
                return b
            }
        }
        return null
    }

    /**
     * While drawing, the last list entry (the shape under construction) is dropped; while active,
     * the selection is deselected and saved.
     */
    fun exitDraw() {
        if (isDrawing) {
            mShapeList.remove(mShapeList.last())
            mCurShape = null
        } else if (isActive) {
            mCurShape?.isActive = false
            save(mCurShape)
            mCurShape = null
        }
        updateDrawStatus(DrawMode.Locked)
        invalidateShape()
    }

    /**
     * When isInitData is false, each shape's points are cleared, converted with dataConvertXY and
     * re-added through addPoint, and inRect is recomputed; later calls reuse the stored positions.
     */
    fun drawShape(canvas: Canvas) {
        val start = System.currentTimeMillis()
        canvas.save()
        canvas.clipRect(mDisplayRect)
        for (shape in mShapeList) {
            if (shape == null) {
                continue
            }
            if (!isInitData) {
                val pointList: MutableList<DrawPoint> = ArrayList()
                pointList.addAll(shape.points)
                shape.points.clear()
                // A shape counts as in the display area only if all of its points are
                var inRect = true
                for (point in pointList) {
                    dataConvertXY(point, shape.drawConfig.magnet)
                    shape.addPoint(point)
                    // Example: with three points and one outside the rect, inRect ends false, so
                    // the shape is neither drawn here nor selectable.
                    inRect = inRect && checkInRect(
                        point.x,
                        point.y
                    )
                }
                shape.inRect = inRect
            }
            if (shape.inRect) {
                shape.draw(canvas, mDisplayRect)
            }
        }
        // Set after the loop so every shape in this pass was re-projected.
        isInitData = true
        canvas.restore()
        DrawUtils.logDebug("DrawingView", "drawShape time= " + (System.currentTimeMillis() - start))
    }

    /**
     * Coroutine cancellation is cooperative, so a cancelled query may still finish; the job check
     * below drops such stale results.
     */
    private fun updateData() {
        if (mQueryJob != null) {
            mQueryJob!!.cancel()
        }
        // The list is queried on the IO dispatcher and replaced on the main thread.
        mQueryJob = mIOScope.launch {
            val list: List<Shape> = query(mCode, mMarket, mKLineType)
            // The coroutine's own Job, compared later against mQueryJob.
            val job = coroutineContext[Job]
            post {
                if (job != mQueryJob) return@post
                mShapeList.clear()
                mShapeList.addAll(list)
                // reset makes the next draw re-project the newly loaded shapes.
                reset()
                invalidateShape()
            }
        }
    }

    /**
     * Fields are copied, so the caller's Rect is not retained; reset forces re-projection for the
     * new bounds.
     */
    fun updateDisplayRect(rect: Rect) {
        mDisplayRect.left = rect.left
        mDisplayRect.top = rect.top
        mDisplayRect.right = rect.right
        mDisplayRect.bottom = rect.bottom
        reset()
        DrawUtils.logDebug(
            "DrawingView", "updateDisplayRect left = " + mDisplayRect.left + " right = " + mDisplayRect.right
                    + " top= " + mDisplayRect.top + " bottom= " + mDisplayRect.bottom
        )
    }

    /**
     * Clears the viewport cache and isInitData so both drawShape variants recompute positions on
     * their next call.
     */
    private fun reset() {
        mStartIndex = -1
        mEntIndex = -1
        mOffsetX = -1
        mItemWidth = -1f
        isInitData = false
    }

    fun setDrawEnable(mTouchEnable: Boolean) {
        this.mTouchEnable = mTouchEnable
    }

    /**
     * The current shape gets the passed object itself, while mDrawConfig takes it through copy.
     */
    fun updateDrawConfig(drawConfig: DrawConfig) {
        mDrawConfig.copy(drawConfig)
        if (mCurShape != null) {
            mCurShape!!.drawConfig = drawConfig
        }
        if (mDrawStatus != DrawMode.Locked) {
            invalidateShape()
        }
    }

    /**
     * Picking the same type while drawing only updates the config. Otherwise the shape under
     * construction is saved if finished or dropped if not, or the selection is saved, and a new
     * empty shape starts in Magnet mode.
     */
    fun updateDrawType(type: Int, drawConfig: DrawConfig) {
        mDrawConfig.copy(drawConfig)
        if (isDrawing && mDrawType == type) {
            return
        }
        mDrawType = type
        if (mDrawStatus == DrawMode.Magnet) {
            if (mShapeList.size > 0) {
                val shape = mShapeList.last()
                if (shape.isDrawDone()) {
                    shape.isActive = false
                    save(shape)
                } else {
                    mShapeList.remove(shape)
                }
            }
        } else if (mDrawStatus == DrawMode.Standard) {
            if (mCurShape != null) {
                mCurShape?.isActive = false
                save(mCurShape)
            }
        }
        mShapeList.add(createShape(mDrawType))
        mCurShape = mShapeList.last()
        updateDrawStatus(DrawMode.Magnet)
        invalidateShape()
    }

    /**
     * Deletes every shape for the current code, market and K-line type through the callback as
     * well as locally.
     */
    fun deleteAll() {
        mCallback.delete(mCode, mMarket, mKLineType)
        mShapeList.clear()
        mCurShape = null
        updateDrawStatus(DrawMode.Locked)
        invalidateShape()
    }

    /**
     * The K-line type is stored even when no stock is set, so a later updateStockInfo loads with
     * it.
     */
    fun updateKLineType(kLineType: Int) {
        reset()
        mKLineType = kLineType
        if ("-1" == mCode) return
        updateData()
        invalidateShape()
    }

    fun onEditText() {
        showInputDialog()
    }

    private fun showInputDialog() {
        mCallback.showInputDialog(this, if (mCurShape != null) mCurShape!!.drawText else null)
    }

    /**
     * The same code and market is a no-op, even when usStock differs.
     */
    fun updateStockInfo(code: String, market: String, usStock: Boolean) {
        if (mCode == code && mMarket == market) return
        reset()
        mCode = code
        mMarket = market
        isUSStock = usStock
        updateData()
    }

    /**
     * When the viewport differs from the cached one, every shape is re-projected. isChange is
     * checked per shape but the cache is updated only after the loop, so all shapes convert in the
     * same frame. Unlike the other drawShape, inRect is ignored here.
     */
    fun drawShape(
        canvas: Canvas, offsetX: Int, startIndex: Int, endIndex: Int, itemWidth: Float,
        itemGap: Float
    ) {
        canvas.save()
        canvas.clipRect(mDisplayRect)
        for (shape in mShapeList) {
            if (isChange(offsetX, startIndex, endIndex, itemWidth)) {
                val pointList: MutableList<DrawPoint> = ArrayList()
                pointList.addAll(shape.points)
                shape.points.clear()
                for (point in pointList) {
                    dataConvertXY(point, shape.drawConfig.magnet)
                    shape.addPoint(point)
                }
            }
            shape.draw(canvas, mDisplayRect)
        }
        canvas.restore()
        mStartIndex = startIndex
        mEntIndex = endIndex
        mItemWidth = itemWidth
        mOffsetX = offsetX
    }

    /**
     * Any difference, including an exact float mismatch in itemWidth, counts as a change.
     */
    private fun isChange(offsetX: Int, startIndex: Int, endIndex: Int, itemWidth: Float): Boolean {
        return mStartIndex != startIndex || mEntIndex != endIndex || mItemWidth != itemWidth
                || mOffsetX != offsetX
    }

    /**
     * Example: offsetX 10, indices 0 to 9, itemWidth 8, itemGap 2 give 10 + 10 × 10 − 2 = 108, so
     * right becomes left + 108.
     */
    private fun checkDisplayRect(
        offsetX: Int,
        startIndex: Int,
        endIndex: Int,
        itemWidth: Float,
        itemGap: Float
    ) {
        val width: Float = offsetX + (endIndex - startIndex + 1) * (itemWidth + itemGap) - itemGap
        if (mDisplayRect.width() != width.toInt()) {
            mDisplayRect.right = (mDisplayRect.left + width).toInt()
        }
    }
}
