/*
 * Supplies the drawing library's DrawColors with three app colors, each looked up from a color
 * resource through ColorUtils2 every time its override is called.
 */
package com.fentalor.stock.module.quote.view.drawLine;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ColorUtils2;
import com.zaldavex.draw.DrawColors;

public final class DrawLineColors extends DrawColors {

    @Override public int stockColor() {
        return ColorUtils2.getColor(R.color.magnifier_stroke_color);
    }

    @Override public int backgroundColor() {
        return ColorUtils2.getColor(R.color.mainBackground);
    }

    @Override public int fillColor() {
        return ColorUtils2.getColor(R.color.draw_color1);
    }
}
