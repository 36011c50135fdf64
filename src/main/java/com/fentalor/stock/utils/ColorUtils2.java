/*
 * Static resource helpers. Colors, color state lists and drawables are resolved through
 * ThemeManager, while strings, string and int arrays, dimensions and fonts come from the Context's
 * Resources. Each Context-free overload picks the top Activity from BaseApplication when there is
 * one, falls back to the application otherwise, and then delegates to its Context version. The
 * TextView setters read the current left, top, right and bottom compound drawables, replace one
 * slot with a drawable bounded to w by h, and write all four back. extractStateDrawables and
 * getSelectedColor pull state-specific drawables and colors out of state lists.
 */
package com.fentalor.stock.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.fentalor.stock.R;
import com.yx.basic.base.BaseApplication;
import com.yx.basic.utils.log.YXLog;

import java.lang.reflect.Method;

import theme.ThemeManager;

public abstract class ColorUtils2 {
   public static int getColorInt(Context context, @ColorRes int colorInt) {
      return ThemeManager.getColor(context, colorInt);
   }

   /**
    * The top Activity is preferred so that a theme-aware lookup follows the theme of the Activity
    * in front. The application is used when no Activity is available, and the other Context-free
    * overloads below use the same fallback.
    */
   public static int getColor(@ColorRes int colorInt) {
      return getColorInt(BaseApplication.getTopActivity() != null ? BaseApplication.getTopActivity() : BaseApplication.get(), colorInt);
   }

   public static String[] getStringArray3(@ArrayRes int arrayRes) {
      return getStringArray2(BaseApplication.getTopActivity() != null ? BaseApplication.getTopActivity() : BaseApplication.get(), arrayRes);
   }

   public static Typeface getTypeface(int fontRes) {
      return getFont(BaseApplication.getTopActivity() != null ? BaseApplication.getTopActivity() : BaseApplication.get(), fontRes);
   }

   /**
    * getCompoundDrawables returns the slots in the order left, top, right, bottom, and only slot 1
    * is replaced here. setCompoundDrawables draws each drawable with its own bounds, which is why
    * getDrawableWithBounds sets them first. A null result from the lookup clears the top slot.
    */
   public static void setTopDrawable(Context context, TextView textView, int topDrawableResId, int w, int h) {
      Drawable[] drawables = textView.getCompoundDrawables();
      Drawable topDrawable = getDrawableWithBounds(context, topDrawableResId, w, h);
      textView.setCompoundDrawables(drawables[0], topDrawable, drawables[2], drawables[3]);
   }

   /**
    * Returns a three-slot array. Slot 0 holds an entry with a null or empty state set, slot 1
    * holds an entry listing the enabled state, and slot 2 holds an entry listing selected, pressed
    * or checked. Slots with no match stay null, and a later matching entry overwrites an earlier
    * one.
    */
   public static Drawable[] extractStateDrawables(StateListDrawable stateListDrawable) {
      Drawable[] drawables = new Drawable[3];

      try {
         // The three methods are looked up by reflection. If any lookup or invoke throws, the
         // exception is logged and the array is returned with whatever slots were filled before
         // the failure.
         Method getStateCountMethod = StateListDrawable.class.getDeclaredMethod("getStateCount");
         Method getStateSetMethod = StateListDrawable.class.getDeclaredMethod("getStateSet", Integer.TYPE);
         Method getStateDrawableMethod = StateListDrawable.class.getDeclaredMethod("getStateDrawable", Integer.TYPE);
         int count = (Integer)getStateCountMethod.invoke(stateListDrawable);

         for(int i = 0; i < count; ++i) {
            int[] stateSet = (int[])getStateSetMethod.invoke(stateListDrawable, i);
            // Each state in the set is checked separately. For example, an entry listing both
            // enabled and pressed is stored in slot 1 and then also in slot 2.
            if (stateSet != null && stateSet.length != 0) {
               int[] states = stateSet;
               int length = stateSet.length;

               for(int j = 0; j < length; ++j) {
                  int stat = states[j];
                  // state_enabled
                  if (stat == 16842910) {
                     drawables[1] = (Drawable)getStateDrawableMethod.invoke(stateListDrawable, i);
                  // state_selected, state_pressed, state_checked
                  } else if (stat == 16842913 || stat == 16842919 || stat == 16842912) {
                     drawables[2] = (Drawable)getStateDrawableMethod.invoke(stateListDrawable, i);
                  }
               }
            } else {
               drawables[0] = (Drawable)getStateDrawableMethod.invoke(stateListDrawable, i);
            }
         }
      } catch (Exception e) {
         YXLog.e("ResUtils", e);
      }

      return drawables;
   }

   public static float getDimension3(Context context, int dimenId) {
      // getDimension returns the value converted to pixels as a float. For example, 16dp on a
      // density-2 screen gives 32.0.
      return context.getResources().getDimension(dimenId);
   }

   public static int getSelectedColor(ColorStateList colorStateList) {
      // The selected state is tried first, then pressed, then checked, which are the values
      // extractStateDrawables labels. The search stops at the first color that differs from the
      // default. A state whose color equals the default cannot be told apart, so the next state is
      // tried. For example, a list that defines only pressed as red returns red at the second
      // lookup. A null list returns 0.
      if (colorStateList != null) {
         int defaultColor = colorStateList.getDefaultColor();
         int selectedColor = colorStateList.getColorForState(new int[]{16842913}, defaultColor);
         if (selectedColor == defaultColor) {
            selectedColor = colorStateList.getColorForState(new int[]{16842919}, selectedColor);
         }

         if (selectedColor == defaultColor) {
            selectedColor = colorStateList.getColorForState(new int[]{16842912}, selectedColor);
         }

         return selectedColor;
      } else {
         return 0;
      }
   }

   public static void setLeftDrawable(Context context, TextView textView, Drawable drawable, int w, int h) {
      Drawable[] drawables = textView.getCompoundDrawables();
      // A null drawable is passed through and clears the left slot, while the top, right and
      // bottom slots are kept.
      if (drawable != null) {
         drawable.setBounds(0, 0, w, h);
      }

      textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
   }

   public static String getString(Context context, @StringRes int stringId) {
      return context.getString(stringId);
   }

   public static ColorStateList getColorStateList(Context context, @ColorRes int colorId) {
      return ThemeManager.getColorStateList(context, colorId);
   }

   public static void setLeftDrawableRes(Context context, TextView textView, int leftDrawableResId, int w, int h) {
      Drawable[] drawables = textView.getCompoundDrawables();
      Drawable drawable = getDrawableWithBounds(context, leftDrawableResId, w, h);
      textView.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
   }

   public static Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
      return ThemeManager.getDrawable(context, drawableRes);
   }

   public static Drawable getDrawableWithBounds(Context context, @DrawableRes int drawableRes, int w, int h) {
      Drawable drawable = getDrawable(context, drawableRes);
      // When the lookup returns null, bounds are skipped and null is returned. Otherwise w and h
      // become the bounds that setCompoundDrawables relies on.
      if (drawable != null) {
         drawable.setBounds(0, 0, w, h);
      }

      return drawable;
   }

   public static String formatString(Context context, int stringId, Object... parameters) {
      // String.format uses the default locale and throws if a format specifier has no matching
      // parameter.
      return String.format(getString(context, stringId), parameters);
   }

   public static int[] getIntArray2(Context context, @ArrayRes int arrayRes) {
      return context.getResources().getIntArray(arrayRes);
   }

   public static void setRightDrawable(Context context, TextView textView, Drawable drawable, int w, int h) {
      Drawable[] drawables = textView.getCompoundDrawables();
      if (drawable != null) {
         drawable.setBounds(0, 0, w, h);
      }

      textView.setCompoundDrawables(drawables[0], drawables[1], drawable, drawables[3]);
   }

   public static String getFormattedString(@StringRes int stringId, Object... parameters) {
      return formatString(BaseApplication.getTopActivity() != null ? BaseApplication.getTopActivity() : BaseApplication.get(), stringId, parameters);
   }

   public static void setRightDrawableRes(Context context, TextView textView, int rightDrawableResId, int w, int h) {
      Drawable[] drawables = textView.getCompoundDrawables();
      Drawable rightDrawable = getDrawableWithBounds(context, rightDrawableResId, w, h);
      textView.setCompoundDrawables(drawables[0], drawables[1], rightDrawable, drawables[3]);
   }

   public static String getAppName() {
      // This goes through the Context-free getString, so the top Activity or the application
      // supplies the string.
      return getString(R.string.app_name);
   }

   public static Typeface getFont(Context context, @FontRes int fontRes) {
      Typeface font = null;

      try {
         // A missing font resource throws, and the exception is logged. That case and a null
         // result both fall back to Typeface.DEFAULT, so this method never returns null.
         font = ResourcesCompat.getFont(context, fontRes);
      } catch (Exception e) {
         YXLog.e("ResUtils", e);
      }

      return font != null ? font : Typeface.DEFAULT;
   }

   public static float getDimension2(@DimenRes int dimenId) {
      ContextWrapper activity = BaseApplication.getTopActivity();
      return getDimension3(activity != null ? activity : BaseApplication.get(), dimenId);
   }

   public static String getString(int stringId) {
      return getString(BaseApplication.getTopActivity() != null ? BaseApplication.getTopActivity() : BaseApplication.get(), stringId);
   }

   public static String[] getStringArray2(Context context, @ArrayRes int arrayRes) {
      return context.getResources().getStringArray(arrayRes);
   }

   public static Drawable getDrawable(@DrawableRes int resId) {
      return getDrawable(BaseApplication.getTopActivity() != null ? BaseApplication.getTopActivity() : BaseApplication.get(), resId);
   }
}
