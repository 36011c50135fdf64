package com.zaldavex.draw;

import android.graphics.Canvas;

import com.zaldavex.draw.shape.Shape;

import java.util.List;

/**
 * What DrawingView needs from the chart it draws on: mapping points between screen and chart
 * values, drawing and storing shapes, and reporting its state.
 */
public interface DrawViewCallback {

    /**
     * Places a point on screen from its time, price and offset.
     */
    DrawPoint dataConvertXY(DrawPoint point, boolean magnet);

    /**
     * Sets a point's time, price and offset from its place on screen.
     */
    DrawPoint dataConvertValue(DrawPoint point, boolean magnet);

    /**
     * The point moved by (deltaX, deltaY), with its time and price, snapped to a candle in magnet
     * mode.
     */
    DrawPoint dataConvertMove(DrawPoint point, float deltaX, float deltaY, boolean magnet);

    void drawShape(Canvas canvas);

    void invalidateBg();

    void drawStatus(DrawMode drawMode, Shape shape);

    void outside();

    List<Shape> query(String code, String market, int kLineType);

    void save(Shape shape);

    void delete(Shape shape);

    void delete(String code, String market, int kLineType);

    void showInputDialog(InputDialogListener listener, String text);
}
