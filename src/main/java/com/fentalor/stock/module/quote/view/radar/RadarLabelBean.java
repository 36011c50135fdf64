/*
 * Hit area of one radar axis label; a subclass decides whether a point lies inside it.
 */
package com.fentalor.stock.module.quote.view.radar;

public abstract class RadarLabelBean {

    public abstract boolean hitTest(float x, float y);

}
