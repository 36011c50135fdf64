/*
 * Abstract View that owns a DrawingView, forwards drawing controls to it, and also serves as that
 * view's callback. Requests from the drawing view to save, query or delete shapes, either one
 * shape or all shapes for a code, market and K-line type, go to the DrawDataManager singleton.
 * Status changes and outside taps go to an optional listener, and text editing opens a reused
 * input dialog. Subclasses supply the coordinate conversions and the shape and background drawing.
 * initDrawingView must run before any forwarding method, because drawingView is lateinit and each
 * of those methods dereferences it.
 */
package com.fentalor.stock.cryptos

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.drawLine.DrawInputTextDialog
import com.fentalor.stock.module.quote.view.drawLine.db.DrawDataManager
import com.fentalor.stock.utils.ResourceUtils
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawMode
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.DrawViewCallback
import com.zaldavex.draw.InputDialogListener
import com.zaldavex.draw.shape.Shape
import com.zaldavex.draw.views.DrawingView

abstract class BaseDrawView constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), DrawViewCallback {
    lateinit var drawingView: DrawingView
    protected var isDrawn: Boolean = false

    private var mDrawInputDialog: DrawInputTextDialog? = null

    private var mOnDrawStatusChangeListener: KLineView.OnDrawStatusChangeListener? = null

    fun initDrawingView() {
        // Passing this makes the view the drawing view's callback, so every request from the new
        // drawing view lands in the overrides below.
        drawingView = DrawingView(context, this)
    }

    open fun setDrawEnable(enable: Boolean) {
        this.drawingView.setDrawEnable(enable)
    }

    open fun deleteAll() {
        this.drawingView.deleteAll()
    }

    open fun updateDisplayRect(rect: Rect) {
        this.drawingView.updateDisplayRect(rect)
    }

    open fun exitDraw() {
        this.drawingView.exitDraw()
    }

    open fun updateDrawConfig(drawConfig: DrawConfig) {
        this.drawingView.updateDrawConfig(drawConfig)
    }

    open fun updateStockInfo(code: String, market: String, isHk: Boolean) {
        this.drawingView.updateStockInfo(code, market, isHk)
    }

    open fun updateDrawType(kLineType: Int, drawConfig: DrawConfig) {
        this.drawingView.updateDrawType(kLineType, drawConfig)
    }

    open fun deleteShape() {
        this.drawingView.deleteShape()
    }

    open fun onEditText() {
        this.drawingView.onEditText()
    }

    open fun updateKLineType(kLineType: Int) {
        this.drawingView.updateKLineType(kLineType)
    }

    override fun delete(shape: Shape?) {
        DrawDataManager.getInstance().deleteShape(shape)
    }

    /**
     * Forwards the mode change with the affected shape; it is dropped when no listener is set.
     */
    override fun drawStatus(drawStatus: DrawMode, shape: Shape?) {
        mOnDrawStatusChangeListener?.onDrawStatusChange(drawStatus, shape)
    }

    override fun outside() {
        // Reports a tap outside any shape and passes the drawing-line tip string to the listener;
        // nothing happens without a listener.
        mOnDrawStatusChangeListener?.outside(ResourceUtils.getString(R.string.drawing_line_tip))
    }

    /**
     * Returns the shapes DrawDataManager holds for this code, market and K-line type.
     */
    override fun query(
        code: String, market: String, shapeKlineType: Int
    ): MutableList<Shape> = DrawDataManager.getInstance()
        .queryShapes(
            code,
            market,
            shapeKlineType
        )

    override fun save(shape: Shape?) {
        DrawDataManager.getInstance().saveShape(shape)
    }

    /**
     * Removes every stored shape for the given code, market and K-line type, unlike delete(shape),
     * which removes one.
     */
    override fun delete(code: String, market: String, shapeKlineType: Int) {
        DrawDataManager.getInstance()
            .deleteShapes(
                code,
                market,
                shapeKlineType
            )
    }

    /**
     * Subclasses map between data values and screen positions; the flag arguments are interpreted
     * only by their implementations.
     */
    abstract override fun dataConvertXY(srcPoint: DrawPoint?, isSetX: Boolean): DrawPoint

    abstract override fun dataConvertValue(srcPoint: DrawPoint?, isNormal: Boolean): DrawPoint

    abstract override fun dataConvertMove(
        srcPoint: DrawPoint?,
        moveX: Float,
        moveY: Float,
        isNormal: Boolean
    ): DrawPoint

    abstract override fun invalidateBg()

    abstract override fun drawShape(shapeCanvas: Canvas?)

    override fun showInputDialog(callBack: InputDialogListener, content: String?) {
        // The dialog is built once and then reused, so it stays bound to the listener passed on
        // the first call even when later calls pass another.
        if (mDrawInputDialog == null) {
            mDrawInputDialog = DrawInputTextDialog(context, callBack)
        }
        mDrawInputDialog?.showDialog(content)
    }

    open fun setOnDrawStatusChangeListener(onDrawStatusChangeListener: KLineView.OnDrawStatusChangeListener?) {
        mOnDrawStatusChangeListener = onDrawStatusChangeListener
    }
}
