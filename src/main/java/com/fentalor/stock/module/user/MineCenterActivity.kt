/*
 * Shows MineFragment as a standalone screen. During view setup it puts the fragment into the
 * container with a "key_intent_activity" flag set to true, then listens for language changes. The
 * static start helper launches the screen from any Context.
 */
package com.fentalor.stock.module.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentalor.stock.R
import com.yx.basic.base.BaseActivity
import com.yx.basic.bean.LanguageChangeEvent
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MineCenterActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.activity_mine_center

    override fun initBaseView() {
        super.initBaseView()
        val mineFragment = MineFragment()
        val bundle = Bundle()
        bundle.putBoolean("key_intent_activity", true)
        // The arguments are attached before the transaction below, so the fragment already holds
        // them when it is added.
        mineFragment.arguments = bundle

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container_view, mineFragment)
            .commitNowAllowingStateLoss()

        // Rebuild the screen when the app language changes
        SingleManager.getRxBus().toAutoLifecycleObservable(this, LanguageChangeEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : NextObserver<LanguageChangeEvent>() {
                override fun onNext(languageChangeEvent: LanguageChangeEvent) {
                    // recreate() has to run on the main thread, which is why observeOn comes
                    // before subscribe.
                    recreate()
                }
            })

    }

    override fun isImmersiveStatusBar(): Boolean = false

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MineCenterActivity::class.java)
            context.startActivity(intent)
        }
    }

}
