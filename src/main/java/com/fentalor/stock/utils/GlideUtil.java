/*
 * Static helpers that load images into ImageViews through Glide. Each loader builds
 * RequestOptions, mostly with automatic disk caching, and picks a RequestManager through
 * requestManagerFor. Most URL loaders pass the model through toLoadable, so http and https URLs
 * carry an extra Referer header. The loaders differ in whether they decode a bitmap or a drawable,
 * in their transforms (circle crop, center crop, rounded corners), and in their placeholder and
 * error images. loadBitmap is the one blocking call, and clearMemory moves the memory clear onto
 * the main thread.
 */
package com.fentalor.stock.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.common.SingleManager;
import com.yx.basic.utils.log.YXLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.model.GlideUrl;
import svgloader.SvgListener;
import theme.ThemeManager;

public abstract class GlideUtil {
   public static void clearMemory(final Context context) {
      // On the main thread the clear runs inline. On any other thread it is posted to the main
      // thread.
      if (Looper.myLooper() == Looper.getMainLooper()) {
         Glide.get(context).clearMemory();
      } else {
         new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
               clearMemoryOnWorker(context);
            }
         });
      }
   }

   /**
    * Glide.with throws for a destroyed Activity, so the load is skipped in that case. Any other
    * Context always loads.
    */
   public static void loadWithPlaceholder(Context context, int url, @DrawableRes int placeholder, @NonNull ImageView imageView) {
      if (!(context instanceof Activity) || !((Activity)context).isDestroyed()) {
         RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new RoundedCorners(placeholder));
         requestManagerFor(context).asDrawable().load(url).apply(options).into(imageView);
      }
   }

   public static void loadUrlOrDefault(Context context, String url, @NonNull ImageView imageView, @DrawableRes int defaultResId) {
      // An empty or null url skips Glide and shows the default resource directly. Otherwise the
      // image is circle-cropped, with the default used as both placeholder and error image.
      if (TextUtils.isEmpty(url)) {
         imageView.setImageResource(defaultResId);
      } else {
         RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop()).placeholder(defaultResId).error(defaultResId);
         requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(imageView);
      }
   }

   public static void loadUrlWithDrawable(Context context, String url, int defaultResId, @NonNull ImageView imageView) {
      // The themed drawable is resolved once and reused as both placeholder and error image.
      // Unlike loadUrlOrDefault, this method makes no empty-url check.
      Drawable drawable = ThemeManager.getDrawable(context, defaultResId);
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(drawable).error(drawable);
      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(imageView);
   }

   public static void loadResource(Context context, int resource, @NonNull ImageView imageView) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
      // asDrawable lets Glide choose the Drawable type it decodes, while the asBitmap loaders
      // always produce a static bitmap.
      requestManagerFor(context).asDrawable().load(resource).apply(options).into(imageView);
   }

   private static RequestManager requestManagerFor(Object context) {
      // A Fragment gets a manager tied to the Fragment's lifecycle, and a Context gets one tied to
      // that Context. Anything else, including null, falls back to the application, so those loads
      // are not cancelled together with any screen.
      if (context instanceof Fragment) {
         return Glide.with((Fragment)context);
      } else if (context instanceof Context) {
         return Glide.with((Context)context);
      } else {
         return Glide.with(BaseApplication.get());
      }
   }

   public static void loadUrlWithPlaceholder(Context context, String url, @DrawableRes int placeholderDrawableRes, @NonNull ImageView view) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeholderDrawableRes).error(placeholderDrawableRes);
      requestManagerFor(context).asDrawable().load(url).apply(options).into(view);
   }

   public static void loadUrlIfAlive(Context context, String url, @DrawableRes int placeholderDrawableRes, @NonNull ImageView view) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CenterCrop(), new RoundedCorners(placeholderDrawableRes));
      // The options are built first, but nothing is requested for a null Context or a destroyed
      // Activity, because Glide.with rejects a destroyed Activity.
      if (context == null) {
         return;
      }

      if (context instanceof Activity && ((Activity)context).isDestroyed()) {
         return;
      }

      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(view);
   }

   public static void loadUrl(Context context, String url, @NonNull ImageView view) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(view);
   }

   private static Object toLoadable(String url) {
      // Only strings starting with "http", which also covers https, are wrapped in a GlideUrl
      // carrying buildHeaders. Null, empty and local strings pass through unchanged. The lambda
      // builds a fresh map each time Glide reads the headers.
      return !TextUtils.isEmpty(url) && url.startsWith("http") ? new GlideUrl(url, () -> buildHeaders()) : url;
   }

   public static void loadUrlWithFallback(Context context, String url, @DrawableRes int placeholderDrawableRes, @DrawableRes int errorDrawableRes, @NonNull ImageView view) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(errorDrawableRes).error(errorDrawableRes).transform(new CenterCrop(), new RoundedCorners(placeholderDrawableRes));
      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(view);
   }

   private static Map buildHeaders() {
      // A single Referer header with a fixed value is sent with every wrapped http request.
      Map<String, String> headers = new HashMap();
      headers.put("Referer", "*.images.example");
      return headers;
   }

   public static void loadUrlWithTransform(Context context, String url, @NonNull ImageView view) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop());
      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(view);
   }

   public static void loadUrlNoTransition(Context context, String url, @DrawableRes int placeholderDrawableRes, @NonNull ImageView view) {
      // dontAnimate drops Glide's default transition, so the result replaces the placeholder at
      // once.
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().placeholder(placeholderDrawableRes).error(placeholderDrawableRes);
      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(view);
   }

   public static void loadFile(Context context, File file, @NonNull ImageView view) {
      // The image is decoded to the screen's pixel size in RGB_565 and skips both the memory and
      // disk caches, so each call rereads the file. A null context throws at this line.
      DisplayMetrics dm = context.getResources().getDisplayMetrics();
      RequestOptions options = new RequestOptions().format(DecodeFormat.PREFER_RGB_565).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).override(dm.widthPixels, dm.heightPixels);
      requestManagerFor(context).asBitmap().load(file).apply(options).into(view);
   }

   public static void loadUrlOriginalSize(Context context, String url, @NonNull ImageView view) {
      // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its full
      // size rather than the view's size.
      RequestOptions options = new RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(view);
   }

   public static void loadUrlPlaceholderOnly(Context context, String url, @DrawableRes int placeholderDrawableRes, @NonNull ImageView view) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(placeholderDrawableRes).error(placeholderDrawableRes);
      requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(view);
   }

   public static void loadSvg(@NonNull Context context, String url, @DrawableRes int placeholderDrawableRes, @NonNull ImageView view) {
      // SVG loads go through SvgGlide rather than requestManagerFor. The context must therefore be
      // non-null, and neither RequestOptions nor header wrapping applies.
      Glide.with(context).as(PictureDrawable.class).listener(new SvgListener()).placeholder(placeholderDrawableRes).error(placeholderDrawableRes).load(url).into(view);
   }

   public static void loadUrlOrDrawable(Context context, String url, @NonNull ImageView imageView, Drawable defaultResDrawable) {
      if (TextUtils.isEmpty(url)) {
         imageView.setImageDrawable(defaultResDrawable);
      } else {
         RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CircleCrop()).placeholder(defaultResDrawable).error(defaultResDrawable);
         requestManagerFor(context).asBitmap().load(toLoadable(url)).apply(options).into(imageView);
      }
   }

   public static Bitmap loadBitmap(Context context, String url) {
      Bitmap bitmapResource = null;

      try {
         // get() blocks until the load finishes, and Glide rejects that call on the main thread,
         // so this method must run on a background thread. The image is decoded at its original
         // size. Any failure is logged and yields null.
         bitmapResource = requestManagerFor(context).asBitmap().load(toLoadable(url)).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
      } catch (Exception e) {
         YXLog.e("GlideUtil", e);
      }

      return bitmapResource;
   }

   public static void loadResourceId(Context context, Integer resource, @NonNull ImageView imageView) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
      // Glide treats the boxed Integer as a resource id and decodes it to a bitmap.
      requestManagerFor(context).asBitmap().load(resource).apply(options).into(imageView);
   }

   public static void loadResourceWithFallback(Context context, int resource, @DrawableRes int errorDrawableRes, @NonNull ImageView view) {
      RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transform(new CenterCrop(), new RoundedCorners(errorDrawableRes));
      requestManagerFor(context).asBitmap().load(resource).apply(options).into(view);
   }

   private static void clearMemoryOnWorker(Context context) {
      // This runs on the main thread when clearMemory posts it, which Glide's memory clear
      // requires.
      Glide.get(context).clearMemory();
   }
}
