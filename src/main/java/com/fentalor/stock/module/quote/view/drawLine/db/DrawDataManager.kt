/*
 * Stores chart drawing shapes in a greenDAO table, one row per shape, keyed by shape id and scoped
 * to the current user's xUid. toDb flattens a shape into a row with its config and points as Gson
 * JSON, and toShape rebuilds it by mapping the stored drawType back to a shape class. Public
 * methods log database errors rather than throw, so callers get empty results or no change on
 * failure.
 */
package com.fentalor.stock.module.quote.view.drawLine.db

import app.draw.arrow.ArrowDownShape
import app.draw.arrow.ArrowLineShape
import app.draw.arrow.ArrowUpShape
import chart.shape.BasicLineShape
import chart.shape.EquidistantLinesShape
import chart.shape.ExtendedLineShape
import chart.shape.HorizontalLineShape
import chart.shape.InfiniteLineShape
import chart.shape.ParallelChannel
import chart.shape.ParallelChannelShape
import chart.shape.SegmentShape
import chart.shape.SegmentShape2
import com.google.gson.reflect.TypeToken
import com.greendao.gen.DrawDbDao
import com.zaldavex.draw.DrawConfig
import com.zaldavex.draw.DrawPoint
import com.zaldavex.draw.shape.CircleShape
import com.zaldavex.draw.shape.OvalShape
import com.zaldavex.draw.shape.ParallelogramShape
import com.zaldavex.draw.shape.PolygonShape
import com.zaldavex.draw.shape.RectShape
import com.zaldavex.draw.shape.Shape
import com.zaldavex.draw.shape.TextShape
import com.yx.basic.common.SingleManager
import com.yx.basic.utils.log.YXLog
import app.db.DbManager
import shapes.FourPointPolylineShape
import shapes.SixPointPolylineShape

class DrawDataManager {

    companion object {
        /**
         * Created eagerly when the companion is first loaded; every caller shares this instance
         * and its dao.
         */
        private val instance = DrawDataManager()

        @JvmStatic
        fun getInstance(): DrawDataManager {
            return instance
        }
    }

    private val dao = DbManager.getInstance().getDrawDbDao()
    private val gson = SingleManager.getGson()

    /**
     * TypeToken subclasses keep the generic types Gson needs to deserialize the JSON columns.
     */
    class PointListType : TypeToken<List<DrawPoint?>?>()

    class DrawConfigType : TypeToken<DrawConfig?>()

    /**
     * drawType 1 to 20 each pick a shape class, e.g. 9 builds a CircleShape; any other value
     * returns null. The numbers must match each shape's getDrawType, since toDb stores that value.
     */
    private fun toShape(db: DrawDb): Shape? {
        var shape: Shape? = null
        when (db.drawType) {
            1 -> shape = BasicLineShape()
            2 -> shape = SegmentShape()
            3 -> shape = SegmentShape2()
            4 -> shape = ParallelChannel()
            5 -> shape = TextShape()
            6 -> shape = PolygonShape()
            7 -> shape = RectShape()
            8 -> shape = ParallelogramShape()
            9 -> shape = CircleShape()
            10 -> shape = OvalShape()
            11 -> shape = ArrowLineShape()
            12 -> shape = ExtendedLineShape()
            13 -> shape = InfiniteLineShape()
            14 -> shape = HorizontalLineShape()
            15 -> shape = EquidistantLinesShape()
            16 -> shape = ParallelChannelShape()
            17 -> shape = FourPointPolylineShape()
            18 -> shape = SixPointPolylineShape()
            19 -> shape = ArrowUpShape()
            20 -> shape = ArrowDownShape()
        }

        shape?.let {
            shape.id = db.id
            shape.code = db.code
            shape.market = db.market
            shape.kLineType = db.kLineType
            shape.drawConfig = gson.fromJson<DrawConfig>(db.drawConfigJson, DrawConfigType().type)
            shape.points = gson.fromJson<MutableList<DrawPoint>>(db.pointJson, PointListType().type)
            // Only a TextShape gets its text back, although toDb writes drawText for every shape.
            if (shape is TextShape) {
                shape.drawText = db.drawText
            }
        }
        return shape
    }

    private fun insertShape(shape: Shape?) {
        // Failures are logged here, so saveShape's own catch never sees an insert error.
        if (shape == null) return
        try {
            dao.insert(toDb(shape))
        } catch (e: Exception) {
            YXLog.e("DrawDataManager","add   " + e.message)
        }
    }

    private fun updateShape(shape: Shape) {
        val db = toDb(shape)
        dao.update(db)
    }

    private fun queryDb(
        symbol: String,
        symbolSector: String,
        period: Int,
        isLimit: Boolean
    ): MutableList<DrawDb> {
        try {
            val queryBuilder = dao.queryBuilder()
            // Rows are filtered by code, market and the current user's xUid, so one user's
            // drawings are not returned for another.
            queryBuilder.where(DrawDbDao.Properties.Code.eq(symbol))
                .where(DrawDbDao.Properties.Market.eq(symbolSector))
                .where(DrawDbDao.Properties.Uuid.eq(SingleManager.getUserInfo().xUid.toString()))
            // A request for period 101 also returns shapes stored under 100, and the reverse.
            if (period == 100 || period == 101) {
                // 100 与 101 一并查询
                queryBuilder.whereOr(
                    DrawDbDao.Properties.KLineType.eq(100),
                    DrawDbDao.Properties.KLineType.eq(101)
                )
            } else {
                queryBuilder.where(DrawDbDao.Properties.KLineType.eq(period))
            }
            if (isLimit) {
                // Only queryShapes sets the limit; deleteShapes passes false so all matching rows
                // are deleted.
                queryBuilder.limit(100)
            }
            return queryBuilder.build().list()
        } catch (e: Exception) {
            YXLog.e("DrawDataManager", "queryDb " + e)
        }
        return ArrayList()
    }

    fun toDb(shape: Shape): DrawDb {
        val drawDb = DrawDb().apply {
            id= shape.id
            code= shape.code
            market= shape.market
            kLineType = shape.kLineType
            drawType = shape.getDrawType()
            drawConfigJson = gson.toJson(shape.drawConfig)
            pointJson = gson.toJson(shape.points)
            drawText = shape.drawText
            // The row's uuid comes from the current user info at write time, not from the shape.
            uuid = SingleManager.getUserInfo().xUid.toString()
        }
        return drawDb
    }

    fun deleteShape(shape: Shape?) {
        if (shape == null) return
        try {
            // Deletes by the shape's id alone, without checking code, market or user.
            dao.deleteByKey(shape.id)
        } catch (e: java.lang.Exception) {
            YXLog.e("DrawDataManager", e.message)
        }
    }

    fun saveShape(shape: Shape?) {
        if (shape == null) return
        try {
            // isAdd picks insert for new shapes and update for shapes already stored.
            if (shape.isAdd) {
                insertShape(shape)
            } else {
                updateShape(shape)
            }
        } catch (e: java.lang.Exception) {
            YXLog.e("DrawDataManager","save   " + e.message)
        }
        // Cleared after the attempt whether or not it succeeded, so the next save of this shape is
        // an update.
        shape.isAdd = false
    }

    fun deleteShapes(code: String, market: String, period: Int) {
        try {
            // Deletes in one transaction the same rows queryDb matches, including both 100 and 101
            // when either is given.
            dao.deleteInTx(queryDb(code, market, period, false))
        } catch (e: java.lang.Exception) {
            YXLog.e("DrawDataManager", e.message)
        }
    }

    fun queryShapes(code: String, market: String, period: Int): MutableList<Shape> {
        // At most 100 rows are loaded; rows whose drawType toShape does not recognise are skipped.
        val list = queryDb(code, market, period, true)
        val shapes = ArrayList<Shape>()
        list.forEach {
            val shape = toShape(it)
            if (shape != null) {
                shapes.add(shape)
            }
        }
        return shapes
    }
}
