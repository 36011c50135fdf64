/*
 * Drives a crypto quote detail screen: fetchData cancels earlier subscriptions, turns loading on,
 * opens a realtime quote stream and requests server notices. Every stream push publishes the quote
 * and bottom-bar state, and request-source pushes also rebuild the page model. The first
 * request-source push after fetchData picks the K-line strategy, computes the quote permission
 * level and shows or hides the level tip. Level tip, permission-kick tip and server messages share
 * one notice list that refreshNotifications rebuilds in that order. refreshQuoteLevel sets the
 * subscribe, interval and level values that loadQuoteInfo reads when it builds the stream.
 */
package com.fentalor.stock.cryptos

import app.alert.QuoteEvent
import com.fentalor.stock.R
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.views.NotificationBar
import com.yx.basic.common.SingleManager
import com.yx.basic.common.rx.NextObserver
import com.yx.basic.model.http.api.user.UserLoader
import com.yx.basic.model.http.api.user.bean.MessageStrategy
import com.yx.basic.model.http.api.user.response.MessageResponse
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.model.quote.QuoteModelHelper
import com.yx.basic.model.setting.GlobalSettingManager
import com.yx.quote.domainmodel.manager.QuoteManager
import com.yx.quote.domainmodel.model.quote.QuoteInfo
import com.yx.quote.domainmodel.stream.RealtimeStream
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import observer.ResponseObserver
import stocktype.StockTypeUtil

class CryptosDetailViewModel : BaseDetailViewModel() {

    init {
        // Default strategy until the first request-source push runs initKStrategy.
        kStrategyLiveData.value = CommonKInfoStrategy()
    }


    private fun initKStrategy(info: QuoteInfo?) {
        val strategy = KInfoStrategyFactory.getStrategy(info?.stock)
        // Only the strategy class is compared, so a new instance of the same class is not
        // published again.
        if (strategy.javaClass != kStrategyLiveData.value?.javaClass) {
            kStrategyLiveData.value = strategy
        }
    }

    private fun loadNotification() {
        // doFinally runs after success, error or disposal, so the level and kick tips are still
        // published when the request fails.
        UserLoader().getNoteMessage("fentaLor-goto://stock_quote").doFinally {
            refreshNotifications()
        }.subscribe(object : NextObserver<BaseResponse<MessageResponse>>() {
            override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // Kept in composeDisposable so dispose() can cancel a pending request.
                composeDisposable.add(d)
            }

            override fun onNext(t: BaseResponse<MessageResponse>) {
                super.onNext(t)
                // Cleared before the success check, so a failed response drops the old server
                // messages instead of keeping them.
                notificationList.clear()
                if (t.isSuccess) {
                    t.data?.messageList?.onEach {
                        notificationList.add(NotificationBar.MarqueeItem().apply {
                            setMsgId(it.msgId)
                            setTitle(it.title)
                            setContent(it.content)
                            // Server messages use type 0, the level tip type 1 and the
                            // permission-kick tip type 3.
                            type = 0
                            strategy = it.customContent
                        })
                    }
                }
            }
        })
    }

    private fun notifyBottomBarChanged() {
        updateBottomBar {
            // With no quote yet the block changes nothing, so updateBottomBar publishes only when
            // no model existed before.
            if (quoteInfoLiveData.value != null) {
                it.showWatch = false
                it.showNotify = false
                it.warrant = false
                it.etfBtn = false
                it.bond = false
                it.month = false
                it.aiOrder = false // AI下单
                it.showOptionTrade = false
                it.showDealBtn = false
                it.showOptionChain = false
            }
        }
    }


    private fun notifyPageChanged() {
        updatePageModel {
            quoteInfoLiveData.value?.let { quoteInfo ->
                it.showBottomBar = StockTypeUtil.canShowBottomBar(quoteInfo.stock)
                it.dealGrade = StockTypeUtil.getDealGrade(quoteInfo)
                // The list always holds one entry, so showTab is always true here.
                val tabs = arrayListOf<Int>().apply {
                    add(801)
                }
                it.tabs = tabs
                it.showTab = tabs.isNotEmpty()
            }
        }
    }

    private fun refreshLevelTip() {
        if (!CryptoDetailActivity.levelTipsEnable) return
        // Only level 1 shows the tip; any other level, including the unset -1, removes it.
        if (level == 1) {
            levelMsg = NotificationBar.MarqueeItem().apply {
                strategy = MessageStrategy().apply {
                    clickClose = 1
                    clickResult = 2
                    content = ResourceUtils.getString(R.string.stock_bmp_tips)
                }
                setContent(ResourceUtils.getString(R.string.stock_bmp_tips))
                type = 1
            }
        } else {
            levelMsg = null
        }
        refreshNotifications()
    }

    private fun refreshNotifications() {
        // A new list on every call, ordered level tip, kick tip, then server messages.
        val notices = mutableListOf<NotificationBar.MarqueeItem>()
        levelMsg?.let {
            notices.add(it)
        }
        permissionKickMsg?.let {
            notices.add(it)
        }
        notices.addAll(notificationList)
        noticeLiveData.value = notices
    }

    /**
     * 更新BottomBar
     */
    private fun updateBottomBar(block: (model: StockBottomBarModel) -> Unit) {
        val value = bottomBarLiveData.value
        // The block edits the result of copy(), or a new model when none exists, and it is
        // published only if unequal to the current value, so repeated identical updates do not
        // notify observers.
        val newModel = (value?.copy() ?: StockBottomBarModel()).apply { block.invoke(this) }
        if (newModel != bottomBarLiveData.value) {
            bottomBarLiveData.value = newModel
        }
    }

    /**
     * 更新页面信息
     */
    private fun updatePageModel(block: (model: StockPageModel) -> Unit) {
        val value = pageModelLiveData.value
        // Same publish-on-change rule as updateBottomBar, using deepCopy.
        val newModel = (value?.deepCopy() ?: StockPageModel()).apply { block.invoke(this) }
        if (newModel != pageModelLiveData.value) {
            pageModelLiveData.value = newModel
        }
    }


    fun dispose() {
        // composeDisposable is cleared here and receives new subscriptions from loadNotification
        // afterwards.
        composeDisposable.clear()
        if (quoteInfoDisposable?.isDisposed == false) {
            quoteInfoDisposable?.dispose()
        }
    }

    fun fetchData() {
        // Resetting inited makes the next request-source push rerun strategy, level and tip setup.
        inited = false
        dispose()
        // Stays true until the stream's first onNext or onError.
        loadingLiveData.value = true
        loadQuoteInfo()
        loadNotification()
    }


    fun loadQuoteInfo() {
        // Cancels a running stream first, so repeated calls never leave two streams writing
        // quoteInfoLiveData.
        if (quoteInfoDisposable?.isDisposed == false) {
            quoteInfoDisposable?.dispose()
        }
        // Built from the current stock, subscribe, level and interval, so later changes from
        // refreshQuoteLevel apply only when this method runs again.
        val stream = QuoteManager.buildRealtimeStream(stock, 0, subscribe, level)
        // Only data-source pushes pass the filter, sample keeps at most the latest push in each 16
        // ms window, and delivery moves to the main thread because LiveData.value must be set
        // there.
        QuoteModelHelper.getQuoteManager().beginWatchStream(stream, interval)
            .filter { it.isDataSource } // 只保留数据源推送
            .sample(16, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ResponseObserver<RealtimeStream>() {

                override fun onError(e: Throwable) {
                    super.onError(e)
                    loadingLiveData.value = false
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Stored so loadQuoteInfo and dispose can cancel this stream.
                    quoteInfoDisposable = d
                }

                override fun onNext(stream: RealtimeStream) {
                    super.onNext(stream)
                    // Loading ends on the first push even when the push is unsuccessful.
                    loadingLiveData.value = false
                    if (!stream.isSuccessed) return
                    // Both branches publish singleInfo, but only request-source pushes replace
                    // stock.
                    if (stream.isRequestSource) {
                        quoteInfoLiveData.value = stream.singleInfo
                        stock = stream.singleInfo.stock
                    } else {
                        quoteInfoLiveData.value = stream.singleInfo
                    }
                    val quoteInfo = quoteInfoLiveData.value
                    quoteSourceLiveData.value = QuoteEvent(quoteInfo, stream.source)
                    notifyBottomBarChanged() //更新底部bar
                    //通知界面数据变化
                    if (stream.isRequestSource) {
                        notifyPageChanged()
                    }
                    // One-time setup; refreshQuoteLevel runs before refreshLevelTip because the
                    // tip depends on the new level.
                    if (!inited && stream.isRequestSource) {
                        initKStrategy(quoteInfo)
                        refreshQuoteLevel()
                        refreshLevelTip()
                        inited = true
                    }
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels the notice request and the quote stream when the view model is destroyed.
        dispose()
    }

    fun refreshPermissionKickTip() {
        val oldMsg = permissionKickMsg
        // The tip needs a kicked-out market, a non-grey stock, a loaded quote and no exemption;
        // any failed check clears it.
        if (SingleManager.getUserInfo().isPermissionKickOut(stock.market) && !stock.isGrey_flag) {
            val quote: QuoteInfo? = quoteInfoLiveData.value
            if (quote != null && !StockTypeUtil.isKickTipExempt(quote)) {
                permissionKickMsg = NotificationBar.MarqueeItem().apply {
                    strategy = MessageStrategy().apply {
                        clickClose = 0
                        clickResult = 0
                        maxLine = 2
                    }
                    setContent(ResourceUtils.getString(R.string.permission_out_tip))
                    type = 3
                }
            } else {
                permissionKickMsg = null
            }
        } else {
            permissionKickMsg = null
        }
        // Notices are republished only when the tip differs from the one before.
        if (oldMsg != permissionKickMsg) {
            refreshNotifications()
        }

    }

    fun refreshQuoteLevel() {
        // Low-ADR stocks are forced to 0 and grey stocks to 3; the rest use the user's permission
        // for the market.
        val quotePermission =
            if (stock.isLowAdr) {
                0
            } else if (stock.isGrey_flag) {
                3
            } else {
                SingleManager.getUserInfo().getQuotePermission(stock.market)
            }
        subscribe =
            quotePermission >= 2
        interval =
            when (quotePermission) {
                0 ->
                    GlobalSettingManager.get().delayQuoteRealtimeFreq

                2, 3 ->
                    GlobalSettingManager.get().quoteResendFreq

                else -> 0
            }
        // -1 means unset: the first call stores the level without an event. For example, -1 then 2
        // only sets level, while a later 1 sets level and posts 1 to levelLiveData.
        if (level == -1) {
            level = quotePermission
        } else if (level != quotePermission) {
            level = quotePermission
            levelLiveData.value = quotePermission
        }

    }
}
