/*
 * An image button that fires its click listener, with a short vibration, on touch down and then
 * repeatedly while the finger stays down. The touch listener starts an RxJava interval. Its ticks
 * are observed on the main thread and go through RepeatClickTask back into doClick. Lifting the
 * finger, a cancelled touch or detaching from the window disposes the interval.
 */
package com.fentalor.stock.module.trade.views

import android.content.Context
import android.os.Vibrator
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class MultiClickImageView : AppCompatImageView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnTouchListener { v: View, event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Disposes any interval left from an earlier press so two repeat streams don't
                    // run at once.
                    if (mIntervalDisposable != null) {
                        mIntervalDisposable!!.dispose()
                    }
                    // Clicks once right away, then the interval clicks after 500 ms and every 100
                    // ms after that. A one-second hold gives 1 + 6 clicks, at 500, 600, ..., 1000
                    // ms.
                    doClick()
                    // repeat the click while the finger stays down
                    mIntervalDisposable = Observable.interval(
                        500,
                        100,
                        TimeUnit.MILLISECONDS
                    ).observeOn(AndroidSchedulers.mainThread()).subscribe(RepeatClickTask(this))
                    true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (mIntervalDisposable != null) {
                        mIntervalDisposable!!.dispose()
                    }
                    true
                }

                else -> false
            }
        }
    }

    private var mClickListener: OnClickListener? = null
    private var mIntervalDisposable: Disposable? = null

    /**
     * Keeps the listener instead of passing it to the base view, so only doClick, driven by
     * touches, calls it.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        mClickListener = listener
    }

    override fun onDetachedFromWindow() {
        mIntervalDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    internal fun doClick() {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        vibrator.vibrate(30)
        if (mClickListener != null) {
            mClickListener!!.onClick(this)
        }
    }
}
