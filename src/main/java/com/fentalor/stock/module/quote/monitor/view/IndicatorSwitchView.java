/*
 * Shows a text label beside an on/off switch, both inflated from one layout into this view, with
 * label text, colour, size and the switch's starting state read from XML attributes. Callers then
 * re-style the label, flip or read the switch, and listen for changes through the setters. An
 * optional string id is kept so callers can tell several of these views apart.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.appcompat.widget.SwitchCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;

public class IndicatorSwitchView extends RelativeLayout {

  protected TextView mKeyTv;
  protected SwitchCompat mSwitch;

  /**
   * Caller-assigned identifier; this class never sets it, so it stays null until setIndicatorId is
   * called.
   */
  protected String mIndicatorId;

  public IndicatorSwitchView(Context context) {
    super(context);
    initView(context, null);
  }

  public IndicatorSwitchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public IndicatorSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  public String getIndicatorId() {
    return mIndicatorId;
  }

  public TextView getKeyTv() {
    return mKeyTv;
  }

  public SwitchCompat getSwitch() {
    return mSwitch;
  }

  /**
   * Looked up on each call rather than cached.
   */
  public View getSwitchLayout() {
    return findViewById(R.id.switch_layout);
  }

  /**
   * Called from every constructor and overridden by subclasses, which call it first and then add
   * their own children.
   */
  protected void initView(Context context, AttributeSet attrs) {
    setGravity(Gravity.CENTER_VERTICAL);
    // Inflating with this as parent attaches the layout directly, so root is this view.
    View root = LayoutInflater.from(context).inflate(R.layout.indicator_switch_view, this);

    mKeyTv = root.findViewById(R.id.key);
    mSwitch = root.findViewById(R.id.mSwitch);

    String indicatorText;
    int indicatorTextColor;
    float indicatorTextSize;
    boolean indicatorOn;
    // With null attrs (the one-argument constructor) every read below falls back to its default.
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSwitchView);
    try {
      indicatorText = typedArray.getString(R.styleable.IndicatorSwitchView_indicatorText);
      // The attribute holds a colour resource id that is resolved to a colour int, and when absent
      // the default secondary text colour is used.
      indicatorTextColor = typedArray.hasValue(R.styleable.IndicatorSwitchView_indicatorTextColor)
          ? ResourceUtils.getColorInt(context, typedArray.getResourceId(R.styleable.IndicatorSwitchView_indicatorTextColor, -1))
          : ResourceUtils.getColorInt(context, R.color.monitor_second_text_Color);
      // Defaults to the size the label already has from the inflated layout, so leaving the
      // attribute out keeps that size.
      indicatorTextSize = typedArray.getDimension(R.styleable.IndicatorSwitchView_indicatorTextSize, mKeyTv.getTextSize());
      indicatorOn = typedArray.getBoolean(R.styleable.IndicatorSwitchView_indicatorSwitchOn, false);
    } finally {
      // Recycling in finally returns the typed array even if a read throws.
      typedArray.recycle();
    }

    // Sets the size on the label's Paint in pixels, the unit getDimension returns.
    mKeyTv.getPaint().setTextSize(indicatorTextSize);
    mKeyTv.setTextColor(indicatorTextColor);
    // A null or empty attribute keeps whatever text the layout gave the label.
    if (!TextUtils.isEmpty(indicatorText)) {
      mKeyTv.setText(indicatorText);
    }

    if (indicatorOn) {
      mSwitch.setChecked(true);
    } else {
      mSwitch.setChecked(false);
    }
  }

  public boolean isOpen() {
    return this.mSwitch.isChecked();
  }

  public void setIndicatorId(String id) {
    mIndicatorId = id;
  }

  /**
   * Replaces the layout params with LinearLayout params of full width and the given height in
   * pixels.
   */
  public void setIndicatorSwitchLayoutHeight(int height) {
    setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
  }

  public void setIndicatorText(String text) {
    mKeyTv.setText(text);
  }

  public void setIndicatorTextColor(@ColorRes int textColor) {
    mKeyTv.setTextColor(ResourceUtils.getColor(textColor));
  }

  /**
   * Takes a dimension resource id, not a size, and converts it to pixels first.
   */
  public void setIndicatorTextSize(@DimenRes int textSize) {
    mKeyTv.getPaint().setTextSize(getResources().getDimension(textSize));
  }

  /**
   * The switch keeps one listener, so each call replaces the previous one; programmatic setOpen
   * calls also reach it.
   */
  public void setOnCheckedChangeListener(final IndicatorCheckListener listener) {
    mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> listener.onCheckedChanged(buttonView, isChecked));
  }

  public void setOpen(boolean open) {
    mSwitch.setChecked(open);
  }

  public interface IndicatorCheckListener {
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
  }
}
