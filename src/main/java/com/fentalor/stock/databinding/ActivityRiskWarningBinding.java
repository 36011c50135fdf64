/*
 * Gives typed access to nine required children of the activity_risk_warning layout, under a
 * RelativeLayout root: a CustomBanner, two LinearLayouts, two TextViews, a CheckBox, a YXWebView,
 * an EditText and a TitleBar. Callers either inflate a new view tree or hand an existing one to
 * bind, and both routes run the same lookup. So every public field is set once, is non-null and
 * never changes.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;
import com.fentalor.stock.views.banner.CustomBanner;
import com.yx.basic.common.webview.YXWebView;

public final class ActivityRiskWarningBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomBanner banner;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView mCheckboxAgreement;

  @NonNull
  public final CheckBox mCheckboxImage;

  @NonNull
  public final LinearLayout mCheckboxLayout;

  @NonNull
  public final YXWebView mRiskTipsTv;

  @NonNull
  public final EditText mSignatureEt;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSubscribeNow;

  /**
   * Reached only from bind; the argument order must match the order bind passes the found views,
   * because several share a type and a swap would still compile.
   */
  private ActivityRiskWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBanner banner, @NonNull LinearLayout llBottom,
      @NonNull TextView mCheckboxAgreement, @NonNull CheckBox mCheckboxImage,
      @NonNull LinearLayout mCheckboxLayout, @NonNull YXWebView mRiskTipsTv,
      @NonNull EditText mSignatureEt, @NonNull TitleBar titleBar,
      @NonNull TextView tvSubscribeNow) {
    this.rootView = rootView;
    this.banner = banner;
    this.llBottom = llBottom;
    this.mCheckboxAgreement = mCheckboxAgreement;
    this.mCheckboxImage = mCheckboxImage;
    this.mCheckboxLayout = mCheckboxLayout;
    this.mRiskTipsTv = mRiskTipsTv;
    this.mSignatureEt = mSignatureEt;
    this.titleBar = titleBar;
    this.tvSubscribeNow = tvSubscribeNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRiskWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRiskWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the parent's layout parameters while deferring the
    // add, which is done only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_risk_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRiskWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its id is reported in the exception below.
    int id;
    // Children are checked in alphabetical order of their id names, banner first and
    // tv_subscribe_now last, and that order decides which id the error names. Example: if
    // mCheckboxImage and title_bar are both absent, the message names mCheckboxImage only, and
    // title_bar surfaces on the next run once that is fixed.
    missingId: {
      id = R.id.banner;
      // The generic lookup takes its target type from the variable, so a view with this id but an
      // unrelated class fails with ClassCastException on this assignment rather than yielding
      // null.
      CustomBanner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.mCheckboxAgreement;
      TextView mCheckboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxAgreement == null) {
        break missingId;
      }

      id = R.id.mCheckboxImage;
      CheckBox mCheckboxImage = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxImage == null) {
        break missingId;
      }

      id = R.id.mCheckboxLayout;
      LinearLayout mCheckboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (mCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.mRiskTipsTv;
      YXWebView mRiskTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (mRiskTipsTv == null) {
        break missingId;
      }

      id = R.id.mSignatureEt;
      EditText mSignatureEt = ViewBindings.findChildViewById(rootView, id);
      if (mSignatureEt == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_subscribe_now;
      TextView tvSubscribeNow = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeNow == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; the children found above are not
      // re-checked against it.
      return new ActivityRiskWarningBinding((RelativeLayout) rootView, banner, llBottom,
          mCheckboxAgreement, mCheckboxImage, mCheckboxLayout, mRiskTipsTv, mSignatureEt, titleBar,
          tvSubscribeNow);
    }
    // getResourceName turns the int id back into its readable name, so the error can point to the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception; it reaches whoever called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
