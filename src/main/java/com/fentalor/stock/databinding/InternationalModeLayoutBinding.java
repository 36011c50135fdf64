/*
 * Holds typed references to the twenty views of international_mode_layout under a LinearLayout
 * root: one checkbox, one edit text, three linear layouts, two image views and thirteen text
 * views. The inflate overloads create the tree and pass its root to bind. bind resolves every id
 * in a fixed order and throws at the first one it cannot find. Callers therefore get either a
 * binding with all twenty views or an exception naming the absent one. Fields are final and
 * assigned once, so a binding keeps pointing at the same view objects for as long as it lives.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class InternationalModeLayoutBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox checkboxAgreement;

  /**
   * Bound from the id ecm_sub_money, which lacks the Input suffix of the field name, so search the
   * layout by the id.
   */
  @NonNull
  public final EditText ecmSubMoneyInput;

  @NonNull
  public final LinearLayout ecmTipsLayout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final TextView mEcmTipsCrashNotEnoughTv;

  /**
   * Separate from ecmTipsLayout: this field is bound from the id mEcmTipsLayout, the other from
   * ecm_tips_layout, and mixing them up changes which view a caller acts on.
   */
  @NonNull
  public final LinearLayout mEcmTipsLayout;

  @NonNull
  public final ImageView mFQAImage;

  @NonNull
  public final TextView mReferenceValueTv;

  @NonNull
  public final TextView mStallTipsTv;

  @NonNull
  public final ImageView mSubMoneyImage;

  @NonNull
  public final TextView mTipsTv;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Bound from the id tv_avail_value.
   */
  @NonNull
  public final TextView tvAvailVal;

  @NonNull
  public final TextView tvCommissionChargeDiscount;

  /**
   * Bound from tv_commission_charge_original; the discount and original text views come from two
   * separate lookups.
   */
  @NonNull
  public final TextView tvCommissionChargeOrig;

  @NonNull
  public final TextView tvCrashUseUnit;

  @NonNull
  public final TextView tvGoRecharge;

  @NonNull
  public final TextView tvSubMoneyKey;

  /**
   * Takes twenty-one arguments whose order must match the call at the end of bind; many share a
   * type, so a swapped pair still compiles but puts views into the wrong fields.
   */
  private InternationalModeLayoutBinding(@NonNull LinearLayout root,
      @NonNull CheckBox checkboxAgreement, @NonNull EditText ecmSubMoneyInput,
      @NonNull LinearLayout ecmTipsLayout, @NonNull LinearLayout llAgreement,
      @NonNull TextView mEcmTipsCrashNotEnoughTv, @NonNull LinearLayout mEcmTipsLayout,
      @NonNull ImageView mFQAImage, @NonNull TextView mReferenceValueTv,
      @NonNull TextView mStallTipsTv, @NonNull ImageView mSubMoneyImage, @NonNull TextView mTipsTv,
      @NonNull TextView stockCodeText, @NonNull TextView stockNameText,
      @NonNull TextView tvAgreement, @NonNull TextView tvAvailVal,
      @NonNull TextView tvCommissionChargeDiscount, @NonNull TextView tvCommissionChargeOrig,
      @NonNull TextView tvCrashUseUnit, @NonNull TextView tvGoRecharge,
      @NonNull TextView tvSubMoneyKey) {
    this.root = root;
    this.checkboxAgreement = checkboxAgreement;
    this.ecmSubMoneyInput = ecmSubMoneyInput;
    this.ecmTipsLayout = ecmTipsLayout;
    this.llAgreement = llAgreement;
    this.mEcmTipsCrashNotEnoughTv = mEcmTipsCrashNotEnoughTv;
    this.mEcmTipsLayout = mEcmTipsLayout;
    this.mFQAImage = mFQAImage;
    this.mReferenceValueTv = mReferenceValueTv;
    this.mStallTipsTv = mStallTipsTv;
    this.mSubMoneyImage = mSubMoneyImage;
    this.mTipsTv = mTipsTv;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
    this.tvAgreement = tvAgreement;
    this.tvAvailVal = tvAvailVal;
    this.tvCommissionChargeDiscount = tvCommissionChargeDiscount;
    this.tvCommissionChargeOrig = tvCommissionChargeOrig;
    this.tvCrashUseUnit = tvCrashUseUnit;
    this.tvGoRecharge = tvGoRecharge;
    this.tvSubMoneyKey = tvSubMoneyKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static InternationalModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InternationalModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the parent only shapes layout params; addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.international_mode_layout, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternationalModeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing.
    int id;
    // With twenty lookups in sequence, a missing ll_agreement stops the search at the fourth
    // check, leaving id equal to R.id.ll_agreement, and the sixteen views after it are never
    // searched.
    missingId: {
      id = R.id.checkbox_agreement;
      CheckBox checkboxAgreement = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAgreement == null) {
        break missingId;
      }

      id = R.id.ecm_sub_money;
      EditText ecmSubMoneyInput = ViewBindings.findChildViewById(rootView, id);
      if (ecmSubMoneyInput == null) {
        break missingId;
      }

      id = R.id.ecm_tips_layout;
      LinearLayout ecmTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecmTipsLayout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      // Some ids keep the field's own spelling, like this one, while others use snake case; each
      // lookup must use the exact id from the layout.
      id = R.id.mEcmTipsCrashNotEnoughTv;
      TextView mEcmTipsCrashNotEnoughTv = ViewBindings.findChildViewById(rootView, id);
      if (mEcmTipsCrashNotEnoughTv == null) {
        break missingId;
      }

      id = R.id.mEcmTipsLayout;
      LinearLayout mEcmTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEcmTipsLayout == null) {
        break missingId;
      }

      id = R.id.mFQAImage;
      ImageView mFQAImage = ViewBindings.findChildViewById(rootView, id);
      if (mFQAImage == null) {
        break missingId;
      }

      id = R.id.mReferenceValueTv;
      TextView mReferenceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mReferenceValueTv == null) {
        break missingId;
      }

      id = R.id.mStallTipsTv;
      TextView mStallTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (mStallTipsTv == null) {
        break missingId;
      }

      id = R.id.mSubMoneyImage;
      ImageView mSubMoneyImage = ViewBindings.findChildViewById(rootView, id);
      if (mSubMoneyImage == null) {
        break missingId;
      }

      id = R.id.mTipsTv;
      TextView mTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (mTipsTv == null) {
        break missingId;
      }

      // stockCodeText comes from stock_code_tv and stockNameText from stock_name_tv, so field and
      // id names differ here.
      id = R.id.stock_code_tv;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_avail_value;
      TextView tvAvailVal = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailVal == null) {
        break missingId;
      }

      id = R.id.tv_commission_charge_discount;
      TextView tvCommissionChargeDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionChargeDiscount == null) {
        break missingId;
      }

      id = R.id.tv_commission_charge_original;
      TextView tvCommissionChargeOrig = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionChargeOrig == null) {
        break missingId;
      }

      id = R.id.tv_crash_use_unit;
      TextView tvCrashUseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvCrashUseUnit == null) {
        break missingId;
      }

      id = R.id.tv_go_recharge;
      TextView tvGoRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGoRecharge == null) {
        break missingId;
      }

      id = R.id.tv_sub_money_key;
      TextView tvSubMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMoneyKey == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the cast requires the layout's root to
      // be a LinearLayout.
      return new InternationalModeLayoutBinding((LinearLayout) rootView, checkboxAgreement,
          ecmSubMoneyInput, ecmTipsLayout, llAgreement, mEcmTipsCrashNotEnoughTv, mEcmTipsLayout,
          mFQAImage, mReferenceValueTv, mStallTipsTv, mSubMoneyImage, mTipsTv, stockCodeText,
          stockNameText, tvAgreement, tvAvailVal, tvCommissionChargeDiscount, tvCommissionChargeOrig,
          tvCrashUseUnit, tvGoRecharge, tvSubMoneyKey);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
