package com.fentalor.stock.module.option.fragment

import androidx.viewbinding.ViewBinding
import com.yx.basic.base.BaseBindFragment

abstract class BaseChainFragment<T: ViewBinding> : BaseBindFragment<T>() {
    companion object{
    }
    var chainEnabled : Boolean = true
    /**
     * Default does nothing; subclasses override to react.
     */
    protected open fun applyChainDetail(first : Int,second : Int,third : Int?){

    }
    /**
     * Always passes 0 as third, never null; subclasses see a non-null third only via this path.
     */
    protected fun applyChain(first : Int,second : Int){
        applyChainDetail(first,second,0)
    }

}
