/*
 * Fetches the splash advertisement, saves its image as a single file in app storage and keeps the
 * ad's JSON in shared preferences so later launches can read it without a network call.
 * requestSplash takes the first ad of a successful response: an empty list clears the stored JSON,
 * otherwise processAd downloads the image unless the file exists and the ad's key fields match the
 * stored ad. The JSON is written only after the image is saved. isWithinValidPeriod reads that
 * stored ad and checks its effective window. Per-type date markers record whether a slot was
 * already shown today.
 */
package splash

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import com.fentalor.stock.module.config.api.ConfigLoader
import com.fentalor.stock.utils.GlideUtil
import com.yx.basic.common.SharedPrefsTools
import com.yx.basic.model.http.api.user.response.AdvertisementData
import com.yx.basic.model.http.engine.base.BaseResponse
import com.yx.basic.utils.GsonUtils
import com.yx.basic.utils.SharedPrefsUtils
import app.trade.formatDate
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SplashAdManager {

  private val TAG = SplashAdManager::class.java.simpleName
  /**
   * Holds the JSON of the last ad whose image was saved; getCachedAd and isWithinValidPeriod read
   * it.
   */
  private const val SPLASH_ADVERTISEMENT_KEY = "splashAdvertisementKey"

  private val configLoader: ConfigLoader by lazy { ConfigLoader() }
  private val prefs: SharedPrefsTools by lazy { SharedPrefsUtils.getTools() }


  /* ---------------- Splash Key ---------------- */

  // -99 is the slot used for the splash ad itself
  @JvmStatic
  fun isSplashShownToday(): Boolean =
      isShownToday(-99)

  @JvmStatic
  fun markSplashShown() {
    // Uses the same -99 slot that isSplashShownToday reads.
    markShownToday(-99)
  }

  @JvmStatic
  fun markShownToday(type: Int) {
    val today = formatDate(Date(), "yyyy-MM-dd")
    // One marker per type, for example type 3 writes ADVERTISING_PRE_3.
    prefs.saveString("ADVERTISING_PRE_$type", today)
  }

  @JvmStatic
  fun isShownToday(type: Int): Boolean {
    val today = formatDate(Date(), "yyyy-MM-dd")
    val lastShown = prefs.getString("ADVERTISING_PRE_$type", "")
    // Compares whole date strings, so a marker saved on an earlier day returns false.
    return today == lastShown
  }

  /* ---------------- Cache ---------------- */

  @JvmStatic
  fun getCachedAd(): AdvertisementData.Data? {
    val json = prefs.getString(SPLASH_ADVERTISEMENT_KEY)
    if (json.isNullOrEmpty()) return null
    // Malformed JSON makes Gson throw here; isWithinValidPeriod catches that and returns false.
    return GsonUtils.getGson().fromJson(json, AdvertisementData.Data::class.java)
  }

  private fun saveAdData(data: AdvertisementData.Data?) {
    if (data == null) return
    val json = GsonUtils.getGson().toJson(data)
    if (json.isNullOrEmpty()) return
    prefs.saveString(SPLASH_ADVERTISEMENT_KEY, json)
  }

  private fun clearSplashCache() {
    // Removes only the JSON; the image file stays on disk.
    prefs.remove(SPLASH_ADVERTISEMENT_KEY)
  }

  /* ---------------- File ---------------- */

  @JvmStatic
  fun getImageFile(context: Context): File {
    // getExternalFilesDir returns null when external storage is unavailable, so internal storage
    // is used instead.
    val dir = context.getExternalFilesDir(null) ?: context.filesDir
    val baseDir = dir.absolutePath.let {
      if (it.endsWith(File.separator)) it else it + File.separator
    }
    // Every ad is written to this one path, so each new download replaces the previous image.
    val file = File(baseDir + "fentalor" + File.separator, "splashAdImg.png")
    file.parentFile?.takeIf { !it.exists() }?.mkdirs()
    return file
  }

  /* ---------------- Validate ---------------- */

  @JvmStatic
  fun isWithinValidPeriod(): Boolean {
    // The try covers both Gson failures from getCachedAd and date parsing failures.
    return try {
      val ad = getCachedAd() ?: return false

      val startTime = ad.effectiveStart
      val endTime = ad.effectiveEnd
      val currentDate = Date()
      val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

      // Bounds are exclusive: a current time equal to the start or the end, to the second, counts
      // as outside.
      when {
        !startTime.isNullOrEmpty() && !endTime.isNullOrEmpty() -> {
          val startDate = format.parse(startTime)
          val endDate = format.parse(endTime)
          currentDate.after(startDate) && currentDate.before(endDate)
        }

        // With only a start, the window has no end; with only an end, it has no start.
        !startTime.isNullOrEmpty() -> {
          val startDate = format.parse(startTime)
          currentDate.after(startDate)
        }

        !endTime.isNullOrEmpty() -> {
          val endDate = format.parse(endTime)
          currentDate.before(endDate)
        }


        else -> true
      }
    } catch (e: Exception) {
      e.printStackTrace()
      false // Parsing errors mean invalid period
    }
  }



  /**
   * Null data or null fields appear as "null", so a missing cached ad gives
   * "null_null_null_null_null_null_null". That never matches an incoming ad, which always has a
   * non-empty image URL here.
   */
  private fun buildDataKey(data: AdvertisementData.Data?): String {
    return buildString {
      append(data?.id)
      append("_")
      append(data?.createTime)
      append("_")
      append(data?.effectiveStart)
      append("_")
      append(data?.effectiveEnd)
      append("_")
      append(data?.imageUrl)
      append("_")
      append(data?.jumpType)
      append("_")
      append(data?.jumpUrl)
    }
  }

  /* ---------------- Download Logic ---------------- */

  private fun processAd(
      context: Context,
      data: AdvertisementData.Data
  ): Boolean {
    val imageUrl = data.imageUrl

    if (imageUrl.isNullOrEmpty()) {
      return false
    }

    val imageFile = getImageFile(context)
    val cachedData = getCachedAd()

    val incomingKey = buildDataKey(data)
    val cachedKey = buildDataKey(cachedData)


    // Same image file present and same key means nothing changed, so the download is skipped.
    if (imageFile.exists() && TextUtils.equals(incomingKey, cachedKey)) {
      return false
    }


    // If the download fails, the old JSON is kept, so the keys still differ and the next request
    // tries again.
    if (downloadImage(context, imageUrl, imageFile)) {
      saveAdData(data)
    }
    // Returns true whenever a download was attempted, whether or not it succeeded.
    return true
  }


  private fun saveBitmap(bitmap: Bitmap?, imageFile: File): Boolean {
    if (bitmap == null) return false
    // Success means no IOException was thrown while writing; PNG is lossless, so the quality value
    // of 100 has no effect.
    return try {
      FileOutputStream(imageFile).use { fos ->
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
      }
      Log.d(TAG, "Image saved to: ${imageFile.absolutePath}")
      true
    } catch (e: IOException) {
      e.printStackTrace()
      Log.e(TAG, "Failed to save image: ${e.stackTraceToString()}")
      false
    }
  }

  @JvmStatic
  fun requestSplash(context: Context): Disposable {
    // Unsuccessful responses are filtered out, leaving the cache unchanged. Both schedulers are
    // io, so the bitmap load and file writes run off the main thread.
    return configLoader.querySplashImg()
        .filter(SplashSuccessPredicate)
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .subscribe({
          val data = it.data
          val firstAd = data?.list?.getOrNull(0)

          // A successful response with no ads clears the stored JSON.
          if (firstAd == null) {
            clearSplashCache()
            return@subscribe
          }

          processAd(context, firstAd)
        }, IgnoreErrorConsumer)
  }

  private object SplashSuccessPredicate : Predicate<BaseResponse<AdvertisementData>> {
    override fun test(it: BaseResponse<AdvertisementData>): Boolean {
      return it.isSuccess
    }
  }

  private fun downloadImage(
      context: Context,
      imageUrl: String,
      imageFile: File
  ): Boolean {
    val bitmap = GlideUtil.loadBitmap(context.applicationContext, imageUrl)
    return saveBitmap(bitmap, imageFile)
  }

  fun dispose(subscription: Disposable?) {
    // Does nothing for null or an already disposed subscription.
    subscription?.takeUnless { it.isDisposed }?.dispose()
  }

  fun loadBanner(
      position: Int,
      onNext: Consumer<BaseResponse<*>>,
      onError: Consumer<Throwable>
  ): Disposable {
    // No schedulers are set, so threading follows queryBanner; unsuccessful responses reach
    // neither callback.
    return configLoader.queryBanner(position).filter(BannerSuccessPredicate)
        .subscribe(onNext, onError)
  }

  /**
   * Swallows splash request errors, so a failed fetch leaves the cache as it was and RxJava does
   * not report the error as unhandled.
   */
  private object IgnoreErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
    }
  }

  private object BannerSuccessPredicate : Predicate<BaseResponse<*>> {
    override fun test(it: BaseResponse<*>): Boolean {
      return it.isSuccess
    }
  }
}
