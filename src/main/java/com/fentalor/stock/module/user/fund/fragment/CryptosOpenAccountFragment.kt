/*
 * Loads the crypto account-opening web page in CommonWebViewFragment with a non-immersive status
 * bar, padding the title layout below it.
 */
package com.fentalor.stock.module.user.fund.fragment

import com.fentalor.stock.module.web.CommonWebViewFragment
import com.fentalor.stock.utils.setStatusBarPadding
import com.yx.basic.common.HttpDomainPath

class CryptosOpenAccountFragment : CommonWebViewFragment() {

    override fun init() {
        super.init()
        // Assigned after super.init(), so this page's address replaces whatever the base init left
        // in url.
        url = HttpDomainPath.buildWebUrl("/hqzx/market/open-account-crypto.html#/")
    }


    override fun initView() {
        super.initView()
        titleLayout.setStatusBarPadding()
    }

    override fun isImmersiveStatusBar(): Boolean {
        return false
    }
}
