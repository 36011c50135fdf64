/*
 * Base chart view that hosts a DrawingView and answers its callbacks: shape storage goes to the
 * DrawDataManager singleton, coordinate conversion and drawing are left to subclasses, and status
 * changes go to an optional listener. initDrawingView must run before any of the open update or
 * delete methods, because they all forward to the lateinit drawingView and would throw otherwise.
 */
package com.fentalor.stock.module.quote.view.drawLine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.view.drawLine.db.DrawDataManager
import com.fentalor.stock.utils.ResourceUtils
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawMode
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.DrawStatusListener
import com.zaldavex.draw.DrawViewCallback
import com.zaldavex.draw.InputDialogListener
import com.zaldavex.draw.shape.Shape
import com.zaldavex.draw.views.DrawingView

abstract class BaseDrawView(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), DrawViewCallback {
    lateinit var drawingView: DrawingView
    protected var isDrawn = false

    /**
     * 自定义输入框
     */
    private var mDrawInputDialog: DrawInputTextDialog? = null

    /**
     * Draw状态变化监听器
     */
    private var mOnDrawStatusChangeListener: DrawStatusListener? = null
    fun initDrawingView() {
        // Passes this view as the DrawViewCallback, so the DrawingView calls back into the storage
        // and conversion methods below.
        drawingView = DrawingView(context, this)
    }

    override fun query(code: String, market: String, period: Int): MutableList<Shape> {
        // Loads at most 100 stored shapes for this stock and period; periods 100 and 101 are
        // loaded together.
        return DrawDataManager.getInstance().queryShapes(code, market, period)
    }

    override fun delete(code: String, market: String, period: Int) {
        // Removes every stored shape for the stock and period, not just the first 100 a query
        // would return.
        DrawDataManager.getInstance().deleteShapes(code, market, period)
    }

    override fun delete(shape: Shape?) {
        DrawDataManager.getInstance().deleteShape(shape)
    }

    override fun save(shape: Shape?) {
        DrawDataManager.getInstance().saveShape(shape)
    }

    /**
     * The dialog is built on the first request and reused after, so only the first call's callBack
     * reaches its constructor; content is passed on each time.
     */
    override fun showInputDialog(callBack: InputDialogListener, content: String?) {
        if (mDrawInputDialog == null) {
            mDrawInputDialog = DrawInputTextDialog(context, callBack)
        }
        mDrawInputDialog?.showDialog(content)
    }

    abstract override fun dataConvertXY(point: DrawPoint, reverse: Boolean): DrawPoint

    abstract override fun dataConvertValue(point: DrawPoint, reverse: Boolean): DrawPoint

    abstract override fun dataConvertMove(
        point: DrawPoint, deltaX: Float, deltaY: Float, reverse: Boolean
    ): DrawPoint

    abstract override fun invalidateBg()

    abstract override fun drawShape(canvas: Canvas)
    /**
     * With no listener set, status changes are dropped.
     */
    override fun drawStatus(drawStatus: DrawMode, shape: Shape?) {
        if (mOnDrawStatusChangeListener != null) {
            mOnDrawStatusChangeListener!!.onDrawStatusChange(drawStatus, shape)
        }
    }

    /**
     * 提示消息
     */
    override fun outside() {
        // Sends the drawing_line_tip string to the listener, if any.
        if (mOnDrawStatusChangeListener != null) {
            mOnDrawStatusChangeListener!!.outside(ResourceUtils.getString(R.string.drawing_line_tip))
        }
    }

    /**
     * 更新画图配置
     */
    open fun updateDrawConfig(drawConfig: DrawConfig) {
        drawingView.updateDrawConfig(drawConfig)
    }

    /**
     * 是否可以画图
     */
    open fun setDrawEnable(isEnable: Boolean) {
        drawingView.setDrawEnable(isEnable)
    }

    open fun updateStockInfo(code: String, market: String, isRefresh: Boolean) {
        drawingView.updateStockInfo(code, market, isRefresh)
    }

    /**
     * 重新指定显示区域
     */
    open fun updateDisplayRect(rect: Rect) {
        drawingView.updateDisplayRect(rect)
    }

    /**
     * 切换时周期
     */
    open fun updateKLineType(period: Int) {
        drawingView.updateKLineType(period)
    }

    open fun updateDrawType(type: Int, drawConfig: DrawConfig) {
        drawingView.updateDrawType(type, drawConfig)
    }

    /**
     * Passing null removes the listener, after which drawStatus and outside do nothing.
     */
    open fun setOnDrawStatusChangeListener(listener: DrawStatusListener?) {
        mOnDrawStatusChangeListener = listener
    }

    /**
     * 可以删除所有的图表
     */
    open fun deleteAll() {
        drawingView.deleteAll()
    }

    open fun deleteShape() {
        drawingView.deleteShape()
    }

    /**
     * 编辑文本
     */
    open fun onEditText() {
        drawingView.onEditText()
    }

    /**
     * 退出绘图
     */
    open fun exitDraw() {
        drawingView.exitDraw()
    }
}
