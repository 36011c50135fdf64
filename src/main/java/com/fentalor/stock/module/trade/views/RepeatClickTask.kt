/*
 * Turns each interval tick into one doClick call on the given view, ignoring the tick count.
 */
package com.fentalor.stock.module.trade.views

import io.reactivex.rxjava3.functions.Consumer

class RepeatClickTask : Consumer<Long> {
    private val view: MultiClickImageView

    @Throws(Throwable::class)
    override fun accept(aLong: Long) {
        onInterval(aLong)
    }

    constructor(view: MultiClickImageView) {
        this.view = view
    }

    @Throws(Throwable::class)
    fun onInterval(aLong: Long) {
        view.doClick()
    }
}
