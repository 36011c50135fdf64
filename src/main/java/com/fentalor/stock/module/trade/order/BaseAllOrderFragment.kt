/*
 * Hosts a pager of per-account pages with an account picker above it. loadAccounts turns the type
 * ints in the arguments into AssetAccount constants, may prepend a combined All account, stores
 * the result as accountList and selects its first entry. Subclasses override it, call super, then
 * fill fragments and set pagerAdapter. A tap on the account text opens a popup listing
 * accountList. Both that popup and subclasses go through selectAccount, which updates the label,
 * the icon and the pager page together and is the only writer of selectedAccount.
 */
package com.fentalor.stock.module.trade.order

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.fentalor.stock.R
import com.fentalor.stock.databinding.FragmentAllOrderBinding
import com.fentalor.stock.module.trade.hold.model.AccountTypes
import com.fentalor.stock.module.trade.hold.model.AssetAccount
import com.fentalor.stock.module.trade.views.AssetAccountPopup
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.setSafeClickListener
import com.yx.basic.base.BaseBindFragment

/**
 * describe: 综合交易记录基类
 *
 */
open class BaseAllOrderFragment<T: FragmentAllOrderBinding> :BaseBindFragment<T>() {

    companion object

    /**
     * Set only by selectAccount, at the same moment as the label and the pager page.
     */
    protected  var selectedAccount: AssetAccount? = null
        private set
    /**
     * Set only by loadAccounts and null until it has run.
     */
    protected  var accountList: List<AssetAccount>? = null
        private set
    /**
     * Built on the first tap and reused on later taps.
     */
    protected  var accountPopup: AssetAccountPopup? = null
    protected var pagerAdapter: PagerAdapter? = null
    /**
     * Pages in pager order; a position passed to selectAccount indexes into this list.
     */
    protected val fragments = mutableListOf<Fragment>()

    /**
     * Only installs the click listener; on every tap the popup is refreshed with the current list
     * and selection, and the position it reports is passed straight to selectAccount as the pager
     * page.
     */
    private fun showAccountPopup(){
        mViewBinding.accountTextView.setSafeClickListener {
            if (accountPopup == null) {
                accountPopup =  AssetAccountPopup(requireContext())
                accountPopup?.setOnSelectListener(object : AssetAccountPopup.OnItemSelectListener {
                    override fun onSelect(pos: Int, account: AssetAccount?) {
                        selectAccount(account, pos)
                    }
                })
            }
            accountPopup?.updateAccounts(accountList, selectedAccount)
            accountPopup?.showAsDropDown(mViewBinding.lineView)
        }
    }

    /**
     * Installs the picker listener first, then builds the accounts and, in subclasses, the pages.
     */
    override fun initBaseView(view: View?) {
        super.initBaseView(view)
        showAccountPopup()
        loadAccounts()
    }

    /**
     * A null account, e.g. from an empty list, changes nothing; otherwise the label and icons
     * (account icon on the left, down arrow on the right) are set and the page switches without
     * animation before selectedAccount is stored.
     */
    protected fun selectAccount(account: AssetAccount?,pos:Int) {
        account?.let {
            mViewBinding.accountTextView.text = account.getAccountNameOrAll()
            mViewBinding.accountTextView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawable(account.icon),null, ResourceUtils.getDrawable(R.drawable.arrow_down),null)
            mViewBinding.viewPager.setCurrentItem(pos, false)
            selectedAccount = it
        }
    }


    protected open fun loadAccounts() {

        val list = mutableListOf<AssetAccount>()
        // Types keep their argument order; any type other than these six is skipped, and a
        // repeated type is added again.
        arguments?.getIntegerArrayList("key_account_list")?.forEach {
            when (it) {
                AccountTypes.getHk().type -> {
                    list.add(AccountTypes.getHk())
                }
                AccountTypes.getUs().type -> {
                    list.add(AccountTypes.getUs())
                }
                AccountTypes.getUsOption().type -> {
                    list.add(AccountTypes.getUsOption())
                }
                AccountTypes.getCn().type -> {
                    list.add(AccountTypes.getCn())
                }
                AccountTypes.getCryptoOsl().type -> {
                    list.add(AccountTypes.getCryptoOsl())
                }
                AccountTypes.getCryptoHash().type -> {
                    list.add(AccountTypes.getCryptoHash())
                }
            }


        }

        /**
         * 历史报告不需要【所有账户】
         */
        val isHistory = arguments?.getBoolean("KEY_IS_HISTORY", false) ?: false

        // Do not add the 'All' tab when a crypto account is present
        val isCryptoOnly = list.filter { ac ->
            arrayOf(AccountTypes.getCryptoOsl().type, AccountTypes.getCryptoHash().type)
                .contains(ac.type)
        }.isNotEmpty()

        // Add the 'All' tab only when multiple tabs exist, history mode is off, and no crypto account is present
        if (list.size > 1 && !isHistory && !isCryptoOnly) {
            // Example: HK and US with history off and no crypto give [All, HK, US], while a single
            // account or any crypto account gives no All. The copy is made before market is
            // rewritten, so the change lands on the copy and not on the object getAll() returns.
            val all = AccountTypes.getAll().copy()
            // Market becomes the member markets joined by commas, e.g. accounts with markets a and
            // b give "a,b".
            all.market = list.joinToString(","){
                it.market
            }
            // Insert at the front
            list.add(0, all)
        }

        accountList = list
        // The first entry, which is All when it was inserted, is selected at position 0; an empty
        // list leaves the selection unset.
        selectAccount(list.firstOrNull(),0)
    }

    /**
     * Returns the pre-built pages from the list it was given instead of creating them, so the
     * count and positions follow fragments as it stands when queried.
     */
    protected class PagerAdapter(fragmentManager: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fragmentManager) {
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

    }
}
