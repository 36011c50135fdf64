/*
 * Declares a GradientDrawable subtype that adds no members of its own.
 */
package com.fentalor.stock.banner.indicator;

import android.graphics.drawable.GradientDrawable;

public final class DotsGradientDrawable extends GradientDrawable {
}
