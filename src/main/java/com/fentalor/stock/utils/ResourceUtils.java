/*
 * Two call styles sit side by side. The forms without a Context leave the choice of Context to
 * ColorUtils2, while the forms that take one pass it through unchanged. The class is abstract and
 * has only static members, so callers use it only by name and never create it directly.
 */
package com.fentalor.stock.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

/**
 * The resource helpers under the name most callers use; each hands on to ColorUtils2, which holds
 * them (statics are not inherited for Kotlin callers, so they are named here one by one).
 */
public abstract class ResourceUtils {
   /**
    * Some Context-free and Context forms carry different names: getColor and getColorInt,
    * getFormattedString and formatString, getTypeface and getFont. These match the ColorUtils2
    * names each one calls, so a caller switching between the forms must switch names as well.
    */
   public static String getString(int stringId) {
      return ColorUtils2.getString(stringId);
   }

   public static String getString(Context context, int stringId) {
      return ColorUtils2.getString(context, stringId);
   }

   public static int getColor(int colorId) {
      return ColorUtils2.getColor(colorId);
   }

   public static int getColorInt(Context context, int colorId) {
      return ColorUtils2.getColorInt(context, colorId);
   }

   public static ColorStateList getColorStateList(Context context, int colorId) {
      return ColorUtils2.getColorStateList(context, colorId);
   }

   public static Drawable getDrawable(int drawableRes) {
      return ColorUtils2.getDrawable(drawableRes);
   }

   public static Drawable getDrawable(Context context, int drawableRes) {
      return ColorUtils2.getDrawable(context, drawableRes);
   }

   /**
    * parameters is passed on as the same varargs array, so a caller may hand in an Object[]
    * directly, and it is spread as the format arguments.
    */
   public static String getFormattedString(int stringId, Object... parameters) {
      return ColorUtils2.getFormattedString(stringId, parameters);
   }

   public static String formatString(Context context, int stringId, Object... parameters) {
      return ColorUtils2.formatString(context, stringId, parameters);
   }

   public static Typeface getTypeface(int fontRes) {
      return ColorUtils2.getTypeface(fontRes);
   }

   public static Typeface getFont(Context context, int fontRes) {
      return ColorUtils2.getFont(context, fontRes);
   }

   public static String[] getStringArray3(int arrayRes) {
      return ColorUtils2.getStringArray3(arrayRes);
   }

   public static int[] getIntArray2(Context context, int arrayRes) {
      return ColorUtils2.getIntArray2(context, arrayRes);
   }

   public static float getDimension2(int dimenId) {
      return ColorUtils2.getDimension2(dimenId);
   }

   /**
    * The drawable setters take the drawable either by resource id (the top and the Res forms) or
    * as an object (setLeftDrawable and setRightDrawable). w and h are passed on unchanged for
    * ColorUtils2 to apply.
    */
   public static void setTopDrawable(Context context, TextView textView, int topDrawableResId, int w, int h) {
      ColorUtils2.setTopDrawable(context, textView, topDrawableResId, w, h);
   }

   public static void setLeftDrawableRes(Context context, TextView textView, int leftDrawableResId, int w, int h) {
      ColorUtils2.setLeftDrawableRes(context, textView, leftDrawableResId, w, h);
   }

   public static void setRightDrawableRes(Context context, TextView textView, int rightDrawableResId, int w, int h) {
      ColorUtils2.setRightDrawableRes(context, textView, rightDrawableResId, w, h);
   }

   public static void setLeftDrawable(Context context, TextView textView, Drawable drawable, int w, int h) {
      ColorUtils2.setLeftDrawable(context, textView, drawable, w, h);
   }

   public static void setRightDrawable(Context context, TextView textView, Drawable drawable, int w, int h) {
      ColorUtils2.setRightDrawable(context, textView, drawable, w, h);
   }

   public static int getSelectedColor(ColorStateList colorStateList) {
      return ColorUtils2.getSelectedColor(colorStateList);
   }

   public static Drawable[] extractStateDrawables(StateListDrawable stateListDrawable) {
      return ColorUtils2.extractStateDrawables(stateListDrawable);
   }

   public static String getAppName() {
      return ColorUtils2.getAppName();
   }
}
