/*
 * Binds a dots indicator to a paging target through subclass hooks: attach gets the adapter,
 * registers a change callback that posts a refresh, sets the pager, then refreshes once.
 */
package app.banner

import com.fentalor.stock.banner.indicator.BaseDotsIndicator

internal abstract class DotsIndicatorBinder {
	fun attach(baseDotsIndicator: BaseDotsIndicator, target: Any?) {
		// Throws IllegalStateException if getAdapter returns null, so the adapter must be set
		// before attach.
		checkNotNull(getAdapter(target)) { "Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator" }.let {
			registerObserver(target, it, RefreshDotsAction(baseDotsIndicator))
			baseDotsIndicator.setPager(createPager(target, it))
			baseDotsIndicator.refreshDots()
		}
	}

	abstract fun getAdapter(target: Any?): Any?
	abstract fun registerObserver(target: Any?, adapter: Any, onChanged: () -> Unit)
	abstract fun createPager(target: Any?, adapter: Any): BaseDotsIndicator.Pager

	// Refreshes the dots on the indicator's next message loop pass.
	private class RefreshDotsAction(private val indicator: BaseDotsIndicator) : () -> Unit {
		override fun invoke() {
			indicator.post { indicator.refreshDots() }
		}
	}
}
