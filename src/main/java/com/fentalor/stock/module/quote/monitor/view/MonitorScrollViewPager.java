/*
 * A ViewPager whose touch paging can be turned on and off and whose background tint follows skin
 * changes. Both touch hooks return false until setScroll(true), so by default pages change only
 * through code. Skin changes are forwarded to a tint helper made in the constructor from the XML
 * attributes.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import tint.BackgroundTintHelper;

import skin.Skinnable;

@SuppressLint("ViewConstructor")
public class MonitorScrollViewPager extends ViewPager implements Skinnable {

  private BackgroundTintHelper mBackgroundTintHelper;
  /**
   * Defaults to false, which disables swiping.
   */
  private boolean mIsScroll;

  public MonitorScrollViewPager(@NonNull Context context) {
    this(context, null);
  }

  public MonitorScrollViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    mBackgroundTintHelper = new BackgroundTintHelper(this);
    mBackgroundTintHelper.loadFromAttributes(attrs, 0);
  }

  @Override
  public void applySkin() {
    if (mBackgroundTintHelper != null) {
      mBackgroundTintHelper.applySkin();
    }
  }

  /**
   * Returning false for an inner ViewPager means this pager does not leave a horizontal drag to it
   * and may take the drag itself.
   */
  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    // Nested ViewPagers are not treated as scrollable children
    if (v != this && v instanceof ViewPager) {
      return false;
    }
    return super.canScroll(v, checkV, dx, x, y);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    // Checking the flag first skips the base handling entirely while swiping is off.
    return mIsScroll && super.onInterceptTouchEvent(event);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return mIsScroll && super.onTouchEvent(ev);
  }

  public void setScroll(boolean mIsScroll) {
    this.mIsScroll = mIsScroll;
  }
}
