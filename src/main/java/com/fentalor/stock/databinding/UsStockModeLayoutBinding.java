/*
 * Holds typed references to the views of the us_stock_mode_layout layout, so callers can reach
 * them without their own findViewById calls. The two inflate methods build the view tree with
 * LayoutInflater and hand its root to bind. bind looks up each required child by id in a fixed
 * order and passes them all to the private constructor. If a child is absent, bind stops at the
 * first one and throws a NullPointerException naming that id, so a built instance has every field
 * set. The root must be a LinearLayout, because bind casts it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class UsStockModeLayoutBinding implements ViewBinding {
  /**
   * The root that bind received and getRoot returns; every public view field below is a descendant
   * of it, found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox agreementCheckBox;

  @NonNull
  public final EditText subMoneyEdit;

  /**
   * Bound from ecm_tips_layout. It is a different view from ecmTipsContainer, which is bound from
   * mEcmTipsLayout.
   */
  @NonNull
  public final LinearLayout ecmTipsLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final TextView ecmTipsCrashNotEnoughText;

  @NonNull
  public final LinearLayout ecmTipsContainer;

  @NonNull
  public final ImageView fqaImage;

  @NonNull
  public final RadioButton moneyAmountRadio;

  @NonNull
  public final TextView refKeyText;

  @NonNull
  public final TextView referenceValueText;

  @NonNull
  public final TextView stallTipsText;

  @NonNull
  public final RadioButton stockNumRadio;

  @NonNull
  public final ImageView subMoneyImage;

  @NonNull
  public final TextView subTypeValueText;

  @NonNull
  public final RadioGroup subscriptRadioGroup;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final RelativeLayout subscribeWayLayout;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView availValueText;

  @NonNull
  public final TextView commissionDiscountText;

  @NonNull
  public final TextView commissionOriginalText;

  @NonNull
  public final TextView crashUseUnitText;

  @NonNull
  public final TextView goRechargeText;

  @NonNull
  public final TextView subMoneyKeyText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument arrives
   * null. Many parameters share the type TextView, so the argument order in bind must match this
   * list exactly; a swap would compile and silently bind the wrong views.
   */
  private UsStockModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox agreementCheckBox, @NonNull EditText subMoneyEdit,
      @NonNull LinearLayout ecmTipsLayout, @NonNull LinearLayout agreementLayout,
      @NonNull TextView ecmTipsCrashNotEnoughText, @NonNull LinearLayout ecmTipsContainer,
      @NonNull ImageView fqaImage, @NonNull RadioButton moneyAmountRadio,
      @NonNull TextView refKeyText, @NonNull TextView referenceValueText,
      @NonNull TextView stallTipsText, @NonNull RadioButton stockNumRadio,
      @NonNull ImageView subMoneyImage, @NonNull TextView subTypeValueText,
      @NonNull RadioGroup subscriptRadioGroup, @NonNull TextView tipsText,
      @NonNull RelativeLayout subscribeWayLayout, @NonNull TextView stockCodeText,
      @NonNull TextView stockNameText, @NonNull TextView agreementText,
      @NonNull TextView availValueText, @NonNull TextView commissionDiscountText,
      @NonNull TextView commissionOriginalText, @NonNull TextView crashUseUnitText,
      @NonNull TextView goRechargeText, @NonNull TextView subMoneyKeyText) {
    this.rootView = rootView;
    this.agreementCheckBox = agreementCheckBox;
    this.subMoneyEdit = subMoneyEdit;
    this.ecmTipsLayout = ecmTipsLayout;
    this.agreementLayout = agreementLayout;
    this.ecmTipsCrashNotEnoughText = ecmTipsCrashNotEnoughText;
    this.ecmTipsContainer = ecmTipsContainer;
    this.fqaImage = fqaImage;
    this.moneyAmountRadio = moneyAmountRadio;
    this.refKeyText = refKeyText;
    this.referenceValueText = referenceValueText;
    this.stallTipsText = stallTipsText;
    this.stockNumRadio = stockNumRadio;
    this.subMoneyImage = subMoneyImage;
    this.subTypeValueText = subTypeValueText;
    this.subscriptRadioGroup = subscriptRadioGroup;
    this.tipsText = tipsText;
    this.subscribeWayLayout = subscribeWayLayout;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
    this.agreementText = agreementText;
    this.availValueText = availValueText;
    this.commissionDiscountText = commissionDiscountText;
    this.commissionOriginalText = commissionOriginalText;
    this.crashUseUnitText = crashUseUnitText;
    this.goRechargeText = goRechargeText;
    this.subMoneyKeyText = subMoneyKeyText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, LayoutInflater does not apply the
   * layout_ attributes of the XML root, so the caller must set layout params when adding the view.
   */
  @NonNull
  public static UsStockModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because it is dereferenced
   * to add the view.
   */
  @NonNull
  public static UsStockModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. parent is still used to build layout params for
    // the root, and the add happens below, so the View returned here is the inflated root rather
    // than parent.
    View root = inflater.inflate(R.layout.us_stock_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so if an id is missing the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  /**
   * Resolves all 26 child views by id beneath rootView without inflating anything. It can
   * therefore wrap any view tree that contains these ids.
   */
  @NonNull
  public static UsStockModeLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id set.
    int id;
    // The labeled block stands in for a flag. Each lookup writes id first, so a break leaves id
    // naming the view that was not found. The code after the block runs only through a break,
    // because the block otherwise ends in a return.
    missingId: {
      // Lookups stop at the first null. If both checkbox_agreement and tv_go_recharge are absent,
      // the message names only checkbox_agreement.
      id = R.id.checkbox_agreement;
      // findChildViewById returns null rather than throwing when no descendant has the id. A found
      // view is assigned to its declared type, so a view of another class under this id fails with
      // ClassCastException instead of taking the missing-view path.
      CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckBox == null) {
        break missingId;
      }

      id = R.id.ecm_sub_money;
      EditText subMoneyEdit = ViewBindings.findChildViewById(rootView, id);
      if (subMoneyEdit == null) {
        break missingId;
      }

      id = R.id.ecm_tips_layout;
      LinearLayout ecmTipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecmTipsLayout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.mEcmTipsCrashNotEnoughTv;
      TextView ecmTipsCrashNotEnoughText = ViewBindings.findChildViewById(rootView, id);
      if (ecmTipsCrashNotEnoughText == null) {
        break missingId;
      }

      id = R.id.mEcmTipsLayout;
      LinearLayout ecmTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (ecmTipsContainer == null) {
        break missingId;
      }

      id = R.id.mFQAImage;
      ImageView fqaImage = ViewBindings.findChildViewById(rootView, id);
      if (fqaImage == null) {
        break missingId;
      }

      id = R.id.mMoneyAmountRb;
      RadioButton moneyAmountRadio = ViewBindings.findChildViewById(rootView, id);
      if (moneyAmountRadio == null) {
        break missingId;
      }

      id = R.id.mRefKeyTv;
      TextView refKeyText = ViewBindings.findChildViewById(rootView, id);
      if (refKeyText == null) {
        break missingId;
      }

      id = R.id.mReferenceValueTv;
      TextView referenceValueText = ViewBindings.findChildViewById(rootView, id);
      if (referenceValueText == null) {
        break missingId;
      }

      id = R.id.mStallTipsTv;
      TextView stallTipsText = ViewBindings.findChildViewById(rootView, id);
      if (stallTipsText == null) {
        break missingId;
      }

      id = R.id.mStockNumRb;
      RadioButton stockNumRadio = ViewBindings.findChildViewById(rootView, id);
      if (stockNumRadio == null) {
        break missingId;
      }

      id = R.id.mSubMoneyImage;
      ImageView subMoneyImage = ViewBindings.findChildViewById(rootView, id);
      if (subMoneyImage == null) {
        break missingId;
      }

      id = R.id.mSubTypeValueTv;
      TextView subTypeValueText = ViewBindings.findChildViewById(rootView, id);
      if (subTypeValueText == null) {
        break missingId;
      }

      id = R.id.mSubscriptRadioGroup;
      RadioGroup subscriptRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (subscriptRadioGroup == null) {
        break missingId;
      }

      id = R.id.mTipsTv;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.rl_subscribe_way;
      RelativeLayout subscribeWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscribeWayLayout == null) {
        break missingId;
      }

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
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      id = R.id.tv_avail_value;
      TextView availValueText = ViewBindings.findChildViewById(rootView, id);
      if (availValueText == null) {
        break missingId;
      }

      id = R.id.tv_commission_charge_discount;
      TextView commissionDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (commissionDiscountText == null) {
        break missingId;
      }

      id = R.id.tv_commission_charge_original;
      TextView commissionOriginalText = ViewBindings.findChildViewById(rootView, id);
      if (commissionOriginalText == null) {
        break missingId;
      }

      id = R.id.tv_crash_use_unit;
      TextView crashUseUnitText = ViewBindings.findChildViewById(rootView, id);
      if (crashUseUnitText == null) {
        break missingId;
      }

      id = R.id.tv_go_recharge;
      TextView goRechargeText = ViewBindings.findChildViewById(rootView, id);
      if (goRechargeText == null) {
        break missingId;
      }

      id = R.id.tv_sub_money_key;
      TextView subMoneyKeyText = ViewBindings.findChildViewById(rootView, id);
      if (subMoneyKeyText == null) {
        break missingId;
      }

      // None of the lookups checks the root's type. A root that is not a LinearLayout passes every
      // lookup and then fails here with ClassCastException.
      return new UsStockModeLayoutBinding((LinearLayout) rootView, agreementCheckBox, subMoneyEdit,
          ecmTipsLayout, agreementLayout, ecmTipsCrashNotEnoughText, ecmTipsContainer, fqaImage,
          moneyAmountRadio, refKeyText, referenceValueText, stallTipsText, stockNumRadio,
          subMoneyImage, subTypeValueText, subscriptRadioGroup, tipsText, subscribeWayLayout,
          stockCodeText, stockNameText, agreementText, availValueText, commissionDiscountText,
          commissionOriginalText, crashUseUnitText, goRechargeText, subMoneyKeyText);
    }
    // getResourceName gives the full package:type/entry form, so if ecm_sub_money is the first
    // view missing, the name ends in id/ecm_sub_money.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; callers that must survive an incomplete layout have to
    // catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
