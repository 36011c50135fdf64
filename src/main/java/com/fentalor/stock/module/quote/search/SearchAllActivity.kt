/*
 * Hosts a search screen where one input switches between a suggestion fragment and a result
 * fragment. Typing sends the keyword into a shared SearchViewModel, and the child fragments can
 * also post a keyword that is written back into the input. initBaseData adds both fragments and
 * shows the first; showTab then toggles their visibility. Touches outside the focused view and the
 * clear button close the keyboard.
 */
package com.fentalor.stock.module.quote.search

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import com.fentalor.stock.R
import com.fentalor.stock.databinding.ActivityAllSearchBinding
import com.yx.basic.base.BaseBindActivity
import com.yx.basic.common.feature.Feature
import app.feature.FeatureGate

open class SearchAllActivity : BaseBindActivity<ActivityAllSearchBinding>() {

    /**
     * Holds the last index passed to showTab.
     */
    private var currentTab = 0

    private val fetchViewModel by lazy {
        ViewModelProvider(this).get(SearchViewModel::class.java)
    }

    private val fetchSearchFragment by lazy {
        SearchFragment()
    }

    private val fetchResultFragment by lazy {
        SearchResultFragment()
    }

    /**
     * Index 0 shows the suggestion fragment and 1 the result fragment; any other index changes no
     * fragment but is still stored.
     */
    private fun showTab(index: Int) {
        if (0 == index) {
            supportFragmentManager.beginTransaction()
                .show(fetchSearchFragment)
                .hide(fetchResultFragment)
                .commitNowAllowingStateLoss()
        } else if (1 == index) {
            supportFragmentManager.beginTransaction()
                .show(fetchResultFragment)
                .hide(fetchSearchFragment)
                .commitNowAllowingStateLoss()
        }
        currentTab = index
    }

    fun getViewModel(): SearchViewModel {
        return fetchViewModel
    }

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchAllActivity::class.java))
        }
    }

    override fun initBaseView() {
        super.initBaseView()
        // With the feature on, the hint says only stocks can be searched.
        if (FeatureGate.isEnabled(Feature.NEWS_CONTROL)) {
            mViewBinding.searchInput.setHint(R.string.search_input_only_stock_hint)
        } else {
            mViewBinding.searchInput.setHint(R.string.search_input_hint)
        }
        mViewBinding.searchInput.requestFocus()
        mViewBinding.searchInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
        // Returning false lets the default editor action handling run after the keyboard is
        // hidden.
        mViewBinding.searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                hideKeyboard(mViewBinding.searchInput)
            }
            false
        }
        mViewBinding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-empty text moves to the result tab and publishes the keyword. Clearing the
            // text returns to the suggestions and hides the clear button.
            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    showTab(1)
                    fetchViewModel.keyword.postValue(s.toString())
                    mViewBinding.clearButton.visibility = View.VISIBLE
                } else {
                    showTab(0)
                    mViewBinding.clearButton.visibility = View.GONE
                }
            }
        })
        mViewBinding.cancelButton.setOnClickListener { onBackPressed() }
        // Setting empty text goes through afterTextChanged, which switches back to tab 0.
        mViewBinding.clearButton.setOnClickListener { mViewBinding.searchInput.setText("") }
        // Setting the text fires afterTextChanged, which posts the keyword again. The inequality
        // check stops that second delivery from writing the text a second time. The cursor is
        // moved to the end of the new text.
        fetchViewModel.keyword.observe(this) { keyword ->
            if (null != keyword && keyword != mViewBinding.searchInput.text.toString()) {
                mViewBinding.searchInput.setText(keyword)
                mViewBinding.searchInput.setSelection(keyword.length)
            }
        }
        // The cast fails if loading ever holds null.
        fetchViewModel.loading.observe(this) {
            if (it as Boolean) {
                showKeyboard(mViewBinding.searchInput)
            } else {
                hideKeyboard(mViewBinding.searchInput)
            }
        }
    }

    override fun initBaseData() {
        super.initBaseData()
        // Both fragments are added once into the same container, and showTab then hides one of
        // them.
        supportFragmentManager.beginTransaction().add(R.id.fl_container, fetchSearchFragment)
            .add(R.id.fl_container, fetchResultFragment).commitNowAllowingStateLoss()
        showTab(0)
    }

    /**
     * On a press, the keyboard closes only if the touch is outside both the focused view and the
     * clear button, so tapping clear keeps it open.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = this.currentFocus
            if (isShouldHideInput(view, ev) && isShouldHideInput(mViewBinding.clearButton, ev)) {
                hideKeyboard(view)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the touch point against the view's bounds in the window. Edges count as outside
     * because the checks are strict. A view at left 10 and width 100 holds x 50, so the result is
     * false. A null view gives false, so nothing is hidden.
     */
    override fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        return false
    }
}
