/*
 * Shows the pre-search content: search history, hot stocks and recommendations. It shares its host
 * activity's SearchViewModel, so history updates and history taps flow through the same keyword
 * and history data the activity uses. A confirmation dialog set through setDialog is dismissed on
 * pause and released on destroy.
 */
package com.fentalor.stock.module.quote.search

import android.app.Dialog
import android.view.View
import androidx.core.view.isVisible
import com.fentalor.stock.R
import com.fentalor.stock.databinding.SearchFragmentBinding
import com.fentalor.stock.module.quote.search.api.RecommendResponse
import com.fentalor.stock.module.quote.search.api.SearchLoader
import com.fentalor.stock.module.quote.search.view.SearchHistoryView
import com.fentalor.stock.utils.ColorUtils2
import com.fentalor.stock.utils.tip.Tip
import com.fentalor.stock.views.dialog.YXDialog
import com.yx.basic.base.BaseBindFragment
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.engine.base.BaseResponse

class SearchFragment : BaseBindFragment<SearchFragmentBinding>() {

    /**
     * Requires the host to be SearchAllActivity; any other host makes the cast throw on first use.
     */
    private val viewModel by lazy {
        (mActivity as SearchAllActivity).getViewModel()
    }

    private var dialog: Dialog? = null

    private var yxDialog: YXDialog? = null

    /**
     * The history view is filled first, and then the recommendations are requested.
     */
    private val searchLoader = SearchLoader()

    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        bindViews()
        loadRecommend()
    }

    /** The recommended stocks, ETFs, strategies and funds shown before the user types. */
    private fun loadRecommend() {
        // The subscription is tied to the fragment's lifecycle, so a late response is not
        // delivered after it ends.
        searchLoader.recommend().compose(bindToLifecycle())
            .subscribe(object : NextObserver<BaseResponse<RecommendResponse>>() {
                override fun onNext(response: BaseResponse<RecommendResponse>) {
                    // A response without data leaves the hot stock and recommendation views
                    // unchanged.
                    val data = response.data ?: return
                    mViewBinding.hotStock.setData(data.stockList)
                    mViewBinding.searchRecommend.updateData(data)
                }
            })
    }

    private fun bindViews() {
        // The current value is applied at once, and the observer then applies each later change.
        mViewBinding.searchHistory.updateData(viewModel.history.value)
        viewModel.history.observe(this) { list ->
            mViewBinding.searchHistory.updateData(list)
        }
        mViewBinding.searchHistory.mListener = object : SearchHistoryView.HistoryListener {
            override fun onClearHistory() {
                // Only the confirm action hides the history view and clears the stored history;
                // cancel does nothing.
                setDialog(
                    Tip.showConfirmCancelDialog(
                        mActivity,
                        ColorUtils2.getString(R.string.search_clear_history_tip),
                        ColorUtils2.getString(R.string.common_confirm),
                        {
                            mViewBinding.searchHistory.isVisible = false
                            viewModel.clearHistory()
                        },
                        ColorUtils2.getString(R.string.common_cancel),
                        null
                    )
                )
            }

            // Posting the keyword makes the activity write it into the input, which then switches
            // to the result tab.
            override fun onHistoryClick(history: String) {
                viewModel.keyword.postValue(history)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        dialog = null
        yxDialog?.dismiss()
        yxDialog = null
    }

    /**
     * Pausing dismisses the dialogs but keeps the references, so onDestroy can still dismiss and
     * release them.
     */
    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        yxDialog?.dismiss()
    }

    /**
     * The stored dialog is the one that onPause and onDestroy dismiss.
     */
    fun setDialog(dialog: YXDialog?) {
        this.yxDialog = dialog
    }
}
