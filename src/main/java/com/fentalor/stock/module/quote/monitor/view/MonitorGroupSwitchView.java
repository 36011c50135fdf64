/*
 * Extends the indicator switch row with a notice icon and a text label placed in front of the
 * switch. A click on the icon is throttled and forwarded to a listener set later, and one setter
 * shows or hides the icon, the label and the switch together. The extra views are built in the
 * overridden initView, which runs from the parent constructor.
 */
package com.fentalor.stock.module.quote.monitor.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.utils.UIUtil;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import observer.ResponseObserver;
import ui.clicks.RxViewClicks;

@SuppressLint("CheckResult")
public class MonitorGroupSwitchView extends IndicatorSwitchView {
  private ImageView mAboutIv;
  private TextView mAboutTv;
  /**
   * Read at click time, so it may be set any time after construction; while null, clicks do
   * nothing.
   */
  private MonitorGroupSwitchView.OnAboutClickListener mListener;

  public MonitorGroupSwitchView(Context context) {
    super(context);
  }

  public MonitorGroupSwitchView(Context context, AttributeSet attrs) {
    super(context, attrs);

  }

  public MonitorGroupSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

  }

  /**
   * Builds the notice icon with wrap-content size and a 2 dp end margin.
   */
  private ImageView getImageView(Context context, TextView textView) {
    ImageView imageView = new ImageView(context);
    imageView.setImageResource(R.drawable.discovery_notice_slices);

    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    lp.setMarginEnd(UIUtil.dip2px(2f));
    imageView.setLayoutParams(lp);
    return imageView;
  }

  /**
   * Builds the label with its own id, the push-notice string, the secondary text colour and a 10
   * dp end margin.
   */
  private TextView getTextView(Context context) {
    int id = R.id.about;
    TextView textView = new TextView(context);
    textView.setText(ResourceUtils.getString(R.string.receive_push));
    textView.setId(id);
    textView.setTextColor(ResourceUtils.getColor(R.color.monitor_second_text_Color));
    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT);
    lp.setMarginEnd(UIUtil.dip2px(10f));
    textView.setLayoutParams(lp);
    return textView;
  }

  public ImageView getAboutIv() {
    return mAboutIv;
  }

  /**
   * Runs during the parent constructor, so the icon and label exist before any public method can
   * be called.
   */
  @Override
  protected void initView(Context context, AttributeSet attrs) {
    super.initView(context, attrs);
    // The shared layout's switch container must be a LinearLayout for the inserts below.
    LinearLayout linearLayout = findViewById(R.id.switch_layout);
    mAboutTv = getTextView(context);
    mAboutIv = getImageView(context, mAboutTv);
    // throttleFirst passes the first click and drops any others within the following 500 ms, so a
    // quick double tap fires the listener once.
    RxViewClicks.clicks(mAboutIv).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(new ResponseObserver<Unit>() {
              @Override
              public void onNext(Unit value) {
                super.onNext(value);
                if (mListener != null) {
                  mListener.onAboutClick(mAboutIv);
                }
              }
            });
    // Index 0 then 1 puts the icon first and the label second, both ahead of children already in
    // the container such as the switch.
    linearLayout.addView(mAboutIv, 0);
    linearLayout.addView(mAboutTv, 1);
  }

  public void setListener(OnAboutClickListener listener) {
    this.mListener = listener;
  }

  /**
   * VISIBLE and GONE are applied as given and any other value is treated as INVISIBLE; the key
   * label on the left is not touched.
   */
  public void setSwitchLayoutVisibility(int visibility) {
    if (visibility == View.VISIBLE) {
      mAboutIv.setVisibility(View.VISIBLE);
      mAboutTv.setVisibility(View.VISIBLE);
      getSwitch().setVisibility(View.VISIBLE);
    } else if (visibility == View.GONE) {
      mAboutIv.setVisibility(View.GONE);
      mAboutTv.setVisibility(View.GONE);
      getSwitch().setVisibility(View.GONE);
    } else {
      mAboutIv.setVisibility(View.INVISIBLE);
      mAboutTv.setVisibility(View.INVISIBLE);
      getSwitch().setVisibility(View.INVISIBLE);
    }
  }

  public interface OnAboutClickListener {
    void onAboutClick(View v);
  }

}
