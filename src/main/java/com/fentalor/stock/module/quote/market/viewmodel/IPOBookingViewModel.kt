/*
 * Builds the IPO booking list by fetching two config lists, margin booking and ECM placing, and
 * merging them by stock code. loadData starts both requests, and each result lands in its own
 * private LiveData. A MediatorLiveData watches both and rebuilds the merged list on each change.
 * Once both requests have finished, it also builds a map of unsale entries keyed by market prefix
 * plus stock code. Margin rows form the base of the list; each ECM item is attached to the margin
 * row with the same stock code or appended as a new row.
 */
package com.fentalor.stock.module.quote.market.viewmodel

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fentalor.stock.R
import com.fentalor.stock.module.quote.api.response.ECMConfigListResponse
import com.fentalor.stock.module.quote.api.response.IPOConfigListResponse
import com.fentalor.stock.utils.DensityUtils
import com.fentalor.stock.utils.ResourceUtils
import com.fentalor.stock.utils.StockAccountUtils
import com.yx.basic.common.HttpDomainPath
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.DateUtil
import com.yx.basic.utils.Utils
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import observer.ResponseObserver
import repository.IPOBookingRepository

class IPOBookingViewModel : ViewModel() {

    /**
     * Exchange type treated as the US market: it selects the ECM booking-detail URL and the "us"
     * prefix of unsale map keys, and every other value counts as "hk".
     */
    private val usExchangeType = 5

    private val repository = IPOBookingRepository()
    /**
     * Holds the last margin response rows; an error stores null, so the mediator still reruns and
     * the loaded flag takes effect.
     */
    private val marginConfigLiveData = MutableLiveData<List<IPOConfigListResponse.IPOConfigItem>?>()
    private val ecmConfigLiveData = MutableLiveData<List<ECMConfigListResponse.ECMConfigItem>?>()
    /**
     * Each flag is set when its request succeeds or fails, and no shown code resets it, so after
     * the first full load every later update rebuilds the unsale map right away.
     */
    private var marginLoaded = false
    private var ecmLoaded = false
    /**
     * Server time from the margin response, used as "now" for remaining-time math; when it is null
     * or unparsable, the device clock is used instead.
     */
    private var nowDate: String? = null
    private var refreshTick = 0


    /**
     * Unsale entries keyed like "hk" plus the stock code; written only from the mediator handlers
     * in init.
     */
    var bookingMapLiveData = MutableLiveData<Map<String, IPOCenterViewModel.CommentsStock>>()
        private set
    /**
     * MediatorLiveData listens to its sources only while it has active observers, so neither the
     * list nor the unsale map is built unless this is observed.
     */
    val mergedLiveData: LiveData<List<BookingStock>>

    /**
     * Display model for one ECM placing; the default help tip is formatted from resources each
     * time an instance is created.
     */
    data class ECMBooking(
        val board: String,
        val status: String,
        val applyDate: String,
        val buttonText: String,
        val buttonBgRes: Drawable,
        val jumpUrl: String,
        val globalPlacingHelp: ECMHelp = ECMHelp(),
    )

    data class ECMHelp(
        val tip: String =
            ResourceUtils.getString(R.string.ecm_tip_pattern).format(ResourceUtils.getAppName()),
    )

    /**
     * ecmItem is a var so buildBookingList can attach ECM data to a margin row already in the
     * list; marginItem is null for ECM-only rows.
     */
    data class BookingStock(
        val code: String,
        val name: String,
        val stockCode: String?,
        val intro: String?,
        val exchangeType: Int,
        val subscribeId: String?,
        val marginItem: MarginBooking?,
        var ecmItem: ECMBooking?,
    )

    /**
     * jumpUrl is null when the row is neither booked nor bookable.
     */
    data class MarginBooking(
        val buttonText: String,
        val buttonBgRes: Drawable,
        val usedAmount: String,
        val unusedAmount: String,
        val endTime: String,
        val remainingTime: SpannableStringBuilder,
        val jumpUrl: String?,
    )

    /**
     * Both sources run the same rebuild, so whichever response arrives last produces the complete
     * list; the list is set before the map because buildUnsaleBookingMap reads
     * mergedLiveData.value.
     */
    init {
        val mediator = MediatorLiveData<List<BookingStock>>()
        mediator.addSource(
            marginConfigLiveData,
            FunctionObserver {
                // A null result (no rows at all) leaves the previous list in place rather than
                // emitting an empty one.
                buildBookingList()?.let { mediator.value = it }
                buildUnsaleBookingMap()?.let { bookingMapLiveData.value = it }
            },
        )
        mediator.addSource(
            ecmConfigLiveData,
            FunctionObserver {
                buildBookingList()?.let { mediator.value = it }
                buildUnsaleBookingMap()?.let { bookingMapLiveData.value = it }
            },
        )
        mergedLiveData = mediator
    }

    /**
     * Starts the two requests independently; no order between responses is assumed, since each
     * rebuild reads whatever the other LiveData currently holds.
     */
    fun loadData() {
        repository
            .getIPOConfigList()
            .subscribe(
                object : ResponseObserver<BaseResponse<IPOConfigListResponse>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // The flag is set before the value because assigning the value runs the
                        // mediator handler at once, and that handler must already see this request
                        // as finished.
                        marginLoaded = true
                        marginConfigLiveData.value = null
                    }

                    override fun onNext(t: BaseResponse<IPOConfigListResponse>) {
                        super.onNext(t)
                        marginLoaded = true
                        val body = t.data
                        // nowDate is stored before the rows are published because the rebuild
                        // triggered by the next line reads it.
                        nowDate = body?.nowDate
                        marginConfigLiveData.value = body?.data
                    }
                },
            )

        repository
            .getECMConfigList(refreshTick)
            .subscribe(
                object : ResponseObserver<BaseResponse<ECMConfigListResponse>>() {
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        ecmLoaded = true
                        ecmConfigLiveData.value = null
                    }

                    override fun onNext(t: BaseResponse<ECMConfigListResponse>) {
                        super.onNext(t)
                        ecmLoaded = true
                        val body = t.data
                        ecmConfigLiveData.value = body?.data
                    }
                },
            )
    }

    /**
     * Returns null when both lists are missing or empty.
     */
    private fun buildBookingList(): List<BookingStock>? {
        val result = mutableListOf<BookingStock>()
        val marginList = marginConfigLiveData.value
        // Maps a raw stock code to its margin row's position in result; positions match because
        // each margin row is appended exactly once, in order. If a code repeats, the later
        // position wins.
        val index = mutableMapOf<String, Int>()

        // 先处理融资融券数据作为基础数据
        marginList?.forEachIndexed { i, res ->
            val code = res.stockCode?.takeIf { it.isNotEmpty() }?.let {
                "$it.${StockAccountUtils.getMarketKey(res.exchangeType).uppercase(Locale.getDefault())}"
            } ?: ""
            // A missing or unparsable end time gives remainSec 0, which renders as ended and
            // blocks booking.
            val endMillis = DateUtil.string2Time(res.subscribeEndTime, "yyyy-MM-dd HH:mm:ss")
            val remainSec = endMillis?.let {
                // Example: an end time 10 minutes after nowDate gives 600000 / 1000 = 600 s; an
                // end time in the past gives a negative value.
                val nowMillis = DateUtil.string2Time(nowDate, "yyyy-MM-dd HH:mm:ss")
                    ?: System.currentTimeMillis()
                (it - nowMillis) / 1000
            } ?: 0L

            // A row is bookable only with quota left, at least 60 s remaining, and not yet
            // applied; for example, 59 s left disables it even when quota remains.
            val canBook =
                (res.surplusQuota ?: 0.0) > 0.0 && remainSec >= 60 && res.applied != true
            val booked = res.applied == true
            val bookText = when {
                booked -> ResourceUtils.getString(R.string.booked)
                else -> ResourceUtils.getString(R.string.book_now)
            }
            // Booked and non-bookable rows share one background; only bookable rows get the active
            // one.
            val buttonBg = if (booked) ResourceUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn_booked)
                                else if (!canBook) ResourceUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn_booked)
                                else ResourceUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn)
            val usedQuota = Utils.addCommaForNumStr(2, res.usedQuota, "--")
            // A zero, negative or missing surplus quota shows the no-amount text instead of a
            // number.
            val unusedQuota = if ((res.surplusQuota ?: 0.0) > 0) {
                Utils.addCommaForNumStr(2, res.surplusQuota, "--")
            } else {
                ResourceUtils.getString(R.string.ipocenter_booking_no_amount)
            }
            // Drops the seconds for display, converting yyyy-MM-dd HH:mm:ss to yyyy-MM-dd HH:mm.
            val endTime = if (!TextUtils.isEmpty(res.subscribeEndTime)) {
                DateUtil.changeDateFormat(
                    res.subscribeEndTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "yyyy-MM-dd HH:mm"
                )
            } else {
                "--"
            }
            // Negative seconds fall below every threshold and render as the ended text.
            val remainTimeText = formatRemainingTime(remainSec.toInt())
            // Booked and bookable rows link to the booking page with their subscribeId; all other
            // rows get null.
            val jumpUrl = when {
                booked || canBook ->
                    HttpDomainPath.buildWebUrl("/webapp/ecm/index.html#/booking") +
                            "?subscribeId=" + res.subscribeId
                else -> null
            }

            result.add(
                BookingStock(
                    code = code,
                    name = Utils.rebuildStringWithNoneEmpty(res.compnayName),
                    stockCode = res.stockCode,
                    intro = res.introduction,
                    exchangeType = res.exchangeType ?: 0,
                    subscribeId = res.subscribeId,
                    marginItem = MarginBooking(
                        buttonText = bookText,
                        buttonBgRes = buttonBg,
                        usedAmount = usedQuota,
                        unusedAmount = unusedQuota,
                        endTime = endTime,
                        remainingTime = remainTimeText,
                        jumpUrl = jumpUrl
                    ),
                    ecmItem = null
                )
            )
            // Rows without a stock code are not indexed, so no ECM item can attach to them.
            res.stockCode?.takeIf { it.isNotEmpty() }?.let { index[it] = i }
        }

        // 再处理ECM配售数据，合并到已有数据中
        val ecmList = ecmConfigLiveData.value
        // ECM rows are processed after all margin rows, so unmatched ECM rows always come after
        // every margin row.
        ecmList?.forEach { res ->
            val ecmItem = ECMBooking(
                board = Utils.rebuildStringWithNoneEmpty(res.boardName),
                status = Utils.rebuildStringWithNoneEmpty(res.statusName),
                applyDate = Utils.rebuildStringWithNoneEmpty(res.applyDate),
                buttonText = when {
                    res.booked == true -> ResourceUtils.getString(R.string.booked)
                    else -> ResourceUtils.getString(R.string.book_now)
                },
                buttonBgRes = when {
                    res.booked == true -> ResourceUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn_booked)
                    else -> ResourceUtils.getDrawable(R.drawable.bg_ipocenter_booking_btn_ecm)

                },
                jumpUrl = if (res.exchangeType != usExchangeType) {
                    // Non-US placings put subscribeId in the query before the hash route; US
                    // placings use the booking-detail route with the query after the hash.
                    HttpDomainPath.buildWebUrl("/webapp/ecm/index.html?subscribeId=") +
                            res.subscribeId + "#/"
                } else {
                    HttpDomainPath.buildWebUrl("/webapp/ecm/index.html#/booking-detail") +
                            "?subscribeId=" + res.subscribeId
                }
            )

            val stockCode = res.stockCode
            // Matching compares raw stock codes only; exchange type is not part of the key.
            if (!stockCode.isNullOrEmpty() && index.containsKey(stockCode)) {
                // 如果stockCode不空且存在，修改对应项的ecmItem
                val targetIndex = index[stockCode]!!
                // If several ECM rows share a matched code, the last one processed replaces the
                // earlier ones on that margin row.
                result[targetIndex].ecmItem = ecmItem
            } else {
                // ECM rows are never added to index, so two unmatched ECM rows with the same code
                // become two separate rows.
                val code = res.stockCode?.takeIf { it.isNotEmpty() }?.let {
                    "$it.${StockAccountUtils.getMarketKey(res.exchangeType).uppercase(Locale.getDefault())}"
                } ?: ""
                result.add(
                    BookingStock(
                        code = code,
                        name = Utils.rebuildStringWithNoneEmpty(res.applyCompnay),
                        stockCode = res.stockCode,
                        intro = res.introduction,
                        exchangeType = res.exchangeType ?: 0,
                        subscribeId = res.subscribeId,
                        marginItem = null,
                        ecmItem = ecmItem
                    )
                )
            }
        }
        if (result.isEmpty()) return null
        return result
    }

    /**
     * Returns null until both requests have finished; returns an empty map if the merged list has
     * no value yet.
     */
    private fun buildUnsaleBookingMap(): Map<String, IPOCenterViewModel.CommentsStock>? {
        // 两个接口都返回后才生成，键为市场前缀加股票代码
        if (ecmLoaded && marginLoaded) {
            // Reads the list the same handler just published; when buildBookingList returned null,
            // this still sees the earlier list.
            val result = mergedLiveData.value ?: return emptyMap()
            val map = mutableMapOf<String, IPOCenterViewModel.CommentsStock>()
            map.putAll(
                result
                    .filter { !it.stockCode.isNullOrEmpty() && !it.name.isNullOrEmpty() }
                    .map { item ->
                        val url = HttpDomainPath.buildWebUrl(
                            "/webapp/ecm/index.html#/unsale-information?",
                        ) +
                            "stockName=${Uri.encode(item.name)}&stockCode=${Uri.encode(item.stockCode)}" +
                            "&exchangeType=${item.exchangeType}&subscribeId=${item.subscribeId}"
                        // Example: exchangeType 5 with stockCode ABC gives key "usABC" and code
                        // "ABC.US"; any other type gives "hkABC" and "ABC.HK".
                        val market =
                            if (item.exchangeType == usExchangeType) "us" else "hk"
                        "$market${item.stockCode}" to
                            IPOCenterViewModel.CommentsStock(
                                "${item.stockCode}.${market.uppercase(Locale.getDefault())}",
                                item.name,
                                item.intro,
                                url,
                                1,
                                null,
                                null,
                            )
                    },
            )
            return map
        }
        return null
    }

    /**
     * Picks the largest unit that fits: 90000 s shows 1 day, 3700 s shows 1 hour, 120 s shows 2
     * minutes, and anything under 60 s shows the ended text.
     */
    private fun formatRemainingTime(remainingTimeInSecond: Int): SpannableStringBuilder {
        val daySpannable =
            buildRemainingTimeText(
                remainingTimeInSecond,
                60 * 60 * 24,
                ResourceUtils.getString(R.string.remain_day),
            )
        val hourSpannable =
            buildRemainingTimeText(
                remainingTimeInSecond,
                60 * 60,
                ResourceUtils.getString(R.string.remain_hour),
            )
        val minuteSpannable =
            buildRemainingTimeText(
                remainingTimeInSecond,
                60,
                ResourceUtils.getString(R.string.remain_minute),
            )

        return daySpannable
            ?: hourSpannable
            ?: minuteSpannable
            ?: SpannableStringBuilder(ResourceUtils.getString(R.string.ended))
    }

    private fun buildRemainingTimeText(
        seconds: Int,
        threshold: Int,
        formatString: String,
    ): SpannableStringBuilder? {
        // Returning null tells formatRemainingTime that this unit is too large, so it falls
        // through to the next smaller one.
        if (seconds < threshold) return null

        // Integer division truncates; for example, 7199 s with threshold 3600 gives 1.
        val value = seconds / threshold
        // The count is passed as text into the localized pattern.
        var remainingTime = String.format(formatString, value.toString())

        // Finds the first run of digits in the formatted text; if none is found, null is returned
        // and the caller falls back to a smaller unit.
        val pattern = Pattern.compile("\\d+")
        val matcher: Matcher = pattern.matcher(remainingTime)

        return if (matcher.find()) {
            val spannable = SpannableStringBuilder(remainingTime)
            // Colour and a 14dp size (converted to pixels) are applied to the same digit range, so
            // only the number stands out.
            spannable.setSpan(
                ForegroundColorSpan(
                    ResourceUtils.getColor(
                        R.color.ipocenter_remainingtime,
                    ),
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable.setSpan(
                AbsoluteSizeSpan(
                    DensityUtils.dp2px(
                        14f,
                    ),
                ),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            spannable
        } else {
            null
        }
    }
}
