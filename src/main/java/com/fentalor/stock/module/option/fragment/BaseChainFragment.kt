/*
 * Gives view-binding fragments a hook that receives a visible item range; applyChain forwards that
 * range to applyChainDetail.
 */
package com.fentalor.stock.module.option.fragment

import androidx.viewbinding.ViewBinding
import com.yx.basic.base.BaseBindFragment

abstract class BaseChainFragment<T: ViewBinding> : BaseBindFragment<T>() {
    companion object{
    }
    var chainEnabled : Boolean = true
    /**
     * Empty by default, so calls through applyChain do nothing unless a subclass overrides this.
     */
    protected open fun applyChainDetail(firstVisibleItemPosition : Int,lastVisibleItemPosition : Int,delaySeconds : Int?){

    }
    /**
     * Always passes 0 as delaySeconds, never null.
     */
    protected fun applyChain(firstVisibleItemPosition : Int,lastVisibleItemPosition : Int){
        applyChainDetail(firstVisibleItemPosition,lastVisibleItemPosition,0)
    }

}
