/*
 * Holds screen state as lazily created LiveData: the current stock, a refresh flag, the sort type
 * (starting at 1), the warrant filter and the market, plus a plain businessType field.
 */
package com.fentalor.stock.cryptos

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yx.quote.domainmodel.model.Stock
import filter.WarrantFilter

class StockInfoModel : ViewModel() {
    val stock by lazy { MarkLiveData<Stock>(null, false) }
    val refreshData by lazy { MarkLiveData(false, false) }

    var businessType = 0
    val sortType by lazy { MutableLiveData(1) }
    val filterEvent by lazy { MutableLiveData<WarrantFilter>() }
    val market by lazy { MutableLiveData<String?>() }

}
