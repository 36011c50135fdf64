/*
 * Binds the header layout R.layout.item_ipo_subscribe_detail_head, whose root is a LinearLayout,
 * to 29 typed references. These are TextViews for stock figures such as price, issue numbers and
 * lot winning rate, the LinearLayouts around them, two plain Views and a WebView. inflate creates
 * the view tree and passes it to bind. bind resolves every id in a fixed order and builds the
 * binding only when all of them are present; otherwise it throws an exception naming the first
 * absent id. Callers then read or change the referenced views, and the binding keeps no state
 * beyond these final references.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Every reference is final and set once from bind, so one instance stays tied to the single tree
 * it was created from; binding another tree needs a new instance.
 */
public final class ItemIpoSubscribeDetailHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currencyUnitTv;

  @NonNull
  public final LinearLayout ecmLeaseMoneyLayout;

  /**
   * line1 and line2 are held as plain View, so bind accepts any view class under those ids, and
   * callers get only View methods on them.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView mEcmLeaseMoneyKey;

  /**
   * This field is typed TextView: bind assigns whatever view has R.id.mIssueNumLayout to this
   * type, so a layout that puts another view class there throws ClassCastException during bind.
   */
  @NonNull
  public final TextView mIssueNumLayout;

  /**
   * mLineLayout1 to mLineLayout5 are five separate lookups that bind checks in ascending order, so
   * when several are absent the lowest number is the one reported.
   */
  @NonNull
  public final LinearLayout mLineLayout1;

  @NonNull
  public final LinearLayout mLineLayout2;

  @NonNull
  public final LinearLayout mLineLayout3;

  @NonNull
  public final LinearLayout mLineLayout4;

  @NonNull
  public final LinearLayout mLineLayout5;

  @NonNull
  public final TextView mPerHandNumKeyTv;

  @NonNull
  public final LinearLayout mSponsorLayout;

  @NonNull
  public final TextView mStockPriceKeyTv;

  @NonNull
  public final LinearLayout mStockTotalValueLayout;

  @NonNull
  public final LinearLayout publicLeaseMoneyLayout;

  @NonNull
  public final LinearLayout stockIntroductionLayout;

  @NonNull
  public final TextView tvEcmLeaseMoneyValue;

  @NonNull
  public final TextView tvStockIssueNumberValue;

  @NonNull
  public final TextView tvStockIssueTotalNumberValue;

  @NonNull
  public final TextView tvStockLeaseMoneyKey;

  @NonNull
  public final TextView tvStockLeaseMoneyValue;

  @NonNull
  public final TextView tvStockPerHandLotWinningRateValue;

  @NonNull
  public final TextView tvStockPerHandNumberValue;

  @NonNull
  public final TextView tvStockPriceValue;

  @NonNull
  public final TextView tvStockSponsorValue;

  @NonNull
  public final TextView tvStockSubscribeMultipleValue;

  @NonNull
  public final TextView tvStockTotalValueValue;

  /**
   * The binding only holds a reference to this WebView; any content it shows is loaded by callers.
   */
  @NonNull
  public final WebView webViewStockIntroduction;

  /**
   * It is private, so the only path to an instance is bind, which has already confirmed that all
   * 29 child arguments are non-null. The arguments are positional and many share a type, so their
   * order here must stay in step with the call in bind.
   */
  private ItemIpoSubscribeDetailHeadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currencyUnitTv, @NonNull LinearLayout ecmLeaseMoneyLayout,
      @NonNull View line1, @NonNull View line2, @NonNull TextView mEcmLeaseMoneyKey,
      @NonNull TextView mIssueNumLayout, @NonNull LinearLayout mLineLayout1,
      @NonNull LinearLayout mLineLayout2, @NonNull LinearLayout mLineLayout3,
      @NonNull LinearLayout mLineLayout4, @NonNull LinearLayout mLineLayout5,
      @NonNull TextView mPerHandNumKeyTv, @NonNull LinearLayout mSponsorLayout,
      @NonNull TextView mStockPriceKeyTv, @NonNull LinearLayout mStockTotalValueLayout,
      @NonNull LinearLayout publicLeaseMoneyLayout, @NonNull LinearLayout stockIntroductionLayout,
      @NonNull TextView tvEcmLeaseMoneyValue, @NonNull TextView tvStockIssueNumberValue,
      @NonNull TextView tvStockIssueTotalNumberValue, @NonNull TextView tvStockLeaseMoneyKey,
      @NonNull TextView tvStockLeaseMoneyValue,
      @NonNull TextView tvStockPerHandLotWinningRateValue,
      @NonNull TextView tvStockPerHandNumberValue, @NonNull TextView tvStockPriceValue,
      @NonNull TextView tvStockSponsorValue, @NonNull TextView tvStockSubscribeMultipleValue,
      @NonNull TextView tvStockTotalValueValue, @NonNull WebView webViewStockIntroduction) {
    this.rootView = rootView;
    this.currencyUnitTv = currencyUnitTv;
    this.ecmLeaseMoneyLayout = ecmLeaseMoneyLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.mEcmLeaseMoneyKey = mEcmLeaseMoneyKey;
    this.mIssueNumLayout = mIssueNumLayout;
    this.mLineLayout1 = mLineLayout1;
    this.mLineLayout2 = mLineLayout2;
    this.mLineLayout3 = mLineLayout3;
    this.mLineLayout4 = mLineLayout4;
    this.mLineLayout5 = mLineLayout5;
    this.mPerHandNumKeyTv = mPerHandNumKeyTv;
    this.mSponsorLayout = mSponsorLayout;
    this.mStockPriceKeyTv = mStockPriceKeyTv;
    this.mStockTotalValueLayout = mStockTotalValueLayout;
    this.publicLeaseMoneyLayout = publicLeaseMoneyLayout;
    this.stockIntroductionLayout = stockIntroductionLayout;
    this.tvEcmLeaseMoneyValue = tvEcmLeaseMoneyValue;
    this.tvStockIssueNumberValue = tvStockIssueNumberValue;
    this.tvStockIssueTotalNumberValue = tvStockIssueTotalNumberValue;
    this.tvStockLeaseMoneyKey = tvStockLeaseMoneyKey;
    this.tvStockLeaseMoneyValue = tvStockLeaseMoneyValue;
    this.tvStockPerHandLotWinningRateValue = tvStockPerHandLotWinningRateValue;
    this.tvStockPerHandNumberValue = tvStockPerHandNumberValue;
    this.tvStockPriceValue = tvStockPriceValue;
    this.tvStockSponsorValue = tvStockSponsorValue;
    this.tvStockSubscribeMultipleValue = tvStockSubscribeMultipleValue;
    this.tvStockTotalValueValue = tvStockTotalValueValue;
    this.webViewStockIntroduction = webViewStockIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpoSubscribeDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates without a parent and leaves the root detached, so the root element's
    // layout_ attributes are not turned into LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoSubscribeDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams that suit
    // parent, while attaching is decided below. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_ipo_subscribe_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so on a missing id the root may already have been added to
    // parent when bind throws.
    return bind(root);
  }

  /**
   * Returns a binding only when all 29 ids resolve under rootView. Otherwise it throws
   * NullPointerException carrying the resource name of the first missing id, so it never returns
   * null.
   */
  @NonNull
  public static ItemIpoSubscribeDetailHeadBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the order below, and the first break ends the block. With currency_unit_tv
      // and line2 both absent, only currency_unit_tv is reported.
      id = R.id.currency_unit_tv;
      // findChildViewById infers its result type from the variable, so the cast happens at this
      // assignment: a view of another class under this id throws ClassCastException instead of the
      // missing-id message.
      TextView currencyUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyUnitTv == null) {
        break missingId;
      }

      id = R.id.ecm_lease_money_layout;
      LinearLayout ecmLeaseMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecmLeaseMoneyLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      // Because it is assigned to View, this lookup can fail only when the id is absent, never
      // because of the view's class.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.mEcmLeaseMoneyKey;
      TextView mEcmLeaseMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (mEcmLeaseMoneyKey == null) {
        break missingId;
      }

      id = R.id.mIssueNumLayout;
      TextView mIssueNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (mIssueNumLayout == null) {
        break missingId;
      }

      id = R.id.mLineLayout1;
      LinearLayout mLineLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (mLineLayout1 == null) {
        break missingId;
      }

      id = R.id.mLineLayout2;
      LinearLayout mLineLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (mLineLayout2 == null) {
        break missingId;
      }

      id = R.id.mLineLayout3;
      LinearLayout mLineLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (mLineLayout3 == null) {
        break missingId;
      }

      id = R.id.mLineLayout4;
      LinearLayout mLineLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (mLineLayout4 == null) {
        break missingId;
      }

      id = R.id.mLineLayout5;
      LinearLayout mLineLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (mLineLayout5 == null) {
        break missingId;
      }

      id = R.id.mPerHandNumKeyTv;
      TextView mPerHandNumKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mPerHandNumKeyTv == null) {
        break missingId;
      }

      id = R.id.mSponsorLayout;
      LinearLayout mSponsorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSponsorLayout == null) {
        break missingId;
      }

      id = R.id.mStockPriceKeyTv;
      TextView mStockPriceKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mStockPriceKeyTv == null) {
        break missingId;
      }

      id = R.id.mStockTotalValueLayout;
      LinearLayout mStockTotalValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (mStockTotalValueLayout == null) {
        break missingId;
      }

      id = R.id.public_lease_money_layout;
      LinearLayout publicLeaseMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (publicLeaseMoneyLayout == null) {
        break missingId;
      }

      id = R.id.stock_introduction_layout;
      LinearLayout stockIntroductionLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockIntroductionLayout == null) {
        break missingId;
      }

      id = R.id.tv_ecm_lease_money_value;
      TextView tvEcmLeaseMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEcmLeaseMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_issue_number_value;
      TextView tvStockIssueNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockIssueNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_issue_total_number_value;
      TextView tvStockIssueTotalNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockIssueTotalNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_lease_money_key;
      TextView tvStockLeaseMoneyKey = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLeaseMoneyKey == null) {
        break missingId;
      }

      id = R.id.tv_stock_lease_money_value;
      TextView tvStockLeaseMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockLeaseMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_per_hand_lot_winning_rate_value;
      TextView tvStockPerHandLotWinningRateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPerHandLotWinningRateValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_per_hand_number_value;
      TextView tvStockPerHandNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPerHandNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_price_value;
      TextView tvStockPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_sponsor_value;
      TextView tvStockSponsorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSponsorValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_subscribe_multiple_value;
      TextView tvStockSubscribeMultipleValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockSubscribeMultipleValue == null) {
        break missingId;
      }

      id = R.id.tv_stock_total_value_value;
      TextView tvStockTotalValueValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStockTotalValueValue == null) {
        break missingId;
      }

      id = R.id.web_view_stock_introduction;
      // The WebView is the last lookup, so it is checked only after the other 28 ids resolve. A
      // layout that lacks only this id still fails the whole bind.
      WebView webViewStockIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (webViewStockIntroduction == null) {
        break missingId;
      }

      // The root cast comes after all children are found, so a root that is not a LinearLayout
      // gives ClassCastException here rather than the missing-id message.
      return new ItemIpoSubscribeDetailHeadBinding((LinearLayout) rootView, currencyUnitTv,
          ecmLeaseMoneyLayout, line1, line2, mEcmLeaseMoneyKey, mIssueNumLayout, mLineLayout1,
          mLineLayout2, mLineLayout3, mLineLayout4, mLineLayout5, mPerHandNumKeyTv, mSponsorLayout,
          mStockPriceKeyTv, mStockTotalValueLayout, publicLeaseMoneyLayout, stockIntroductionLayout,
          tvEcmLeaseMoneyValue, tvStockIssueNumberValue, tvStockIssueTotalNumberValue,
          tvStockLeaseMoneyKey, tvStockLeaseMoneyValue, tvStockPerHandLotWinningRateValue,
          tvStockPerHandNumberValue, tvStockPriceValue, tvStockSponsorValue,
          tvStockSubscribeMultipleValue, tvStockTotalValueValue, webViewStockIntroduction);
    }
    // This line is reached only by a break, so id holds the failed lookup. getResourceName gives
    // the package:type/entry form: a missing tv_stock_price_value yields a message ending in
    // id/tv_stock_price_value. It throws Resources.NotFoundException if rootView's resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
