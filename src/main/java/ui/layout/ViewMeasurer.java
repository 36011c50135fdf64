/*
 * The three public methods differ only in which axis uses EXACTLY and which uses AT_MOST. All of
 * them go through measureView, which logs the view's size before and after measuring.
 */
package ui.layout;

import android.view.View;

import com.google.firebase.inappmessaging.display.internal.Logging;

/*
 * Measures a view with the given size and measure spec modes; a GONE view is measured at zero size.
 */
public abstract class ViewMeasurer {
	public static void measureHeightExact(View view, int width, int height) {
		measureView(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.EXACTLY);
	}

	public static void measureAtMost(View view, int width, int height) {
		measureView(view, width, height, View.MeasureSpec.AT_MOST, View.MeasureSpec.AT_MOST);
	}

	public static void measureWidthExact(View view, int width, int height) {
		measureView(view, width, height, View.MeasureSpec.EXACTLY, View.MeasureSpec.AT_MOST);
	}

	private static void measureView(View view, int width, int height, int measureModeHorizontal, int measureModeVertical) {
		// Logs the size left over from the view's previous measure pass, before this one runs.
		Logging.logdPair("\tdesired (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());

		if (view.getVisibility() == View.GONE) {
			width = 0;
			height = 0;
		}
		// Each spec packs the size limit with its mode. AT_MOST lets the view choose any size up
		// to the limit, while EXACTLY forces the limit.
		view.measure(
			View.MeasureSpec.makeMeasureSpec(width, measureModeHorizontal),
			View.MeasureSpec.makeMeasureSpec(height, measureModeVertical));

		Logging.logdPair("\tactual (w,h)", view.getMeasuredWidth(), view.getMeasuredHeight());
	}
}
