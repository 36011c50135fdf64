/*
 * Pairs a view with a compact flag and a stored size. measure delegates to ViewMeasurer with
 * AT_MOST on both axes, and setMeasuredSize records a size separately from the view's own
 * measurement.
 */
package ui.layout;

import android.view.View;
import android.widget.ScrollView;

public class MeasuredChild {
	private View view;
	private int measuredWidth;
	private int measuredHeight;
	private boolean compact;

	public MeasuredChild(View view, boolean compact) {
		this.view = view;
		this.compact = compact;
	}

	public View getView() {
		return view;
	}

	public int getMeasuredHeight2() {
		return measuredHeight;
	}

	public void setMeasuredSize(int width, int height) {
		measuredWidth = width;
		measuredHeight = height;
	}

	public boolean isCompact() {
		return compact;
	}

	/**
	 * A GONE view counts as 0. For a ScrollView, the result is its vertical padding plus its first
	 * child's measured height, so the result can exceed the scroll view's own measured height. The
	 * ScrollView must have a child at index 0.
	 */
	public int computeContentHeight() {
		if (view.getVisibility() == View.GONE) {
			return 0;
		}
		if (view instanceof ScrollView) {
			ScrollView scrollView = (ScrollView) view;
			return scrollView.getPaddingBottom()
				+ scrollView.getPaddingTop()
				+ scrollView.getChildAt(0).getMeasuredHeight();
		} else {
			return view.getMeasuredHeight();
		}
	}

	public void measure(int usableWidth, int usableHeight) {
		ViewMeasurer.measureAtMost(view, usableWidth, usableHeight);
	}
}
