/*
 * Holds direct references to the views of a RelativeLayout card with name and code texts, two
 * PurchaseProgressBar views, key and value text pairs and several layouts. Callers either inflate
 * or wrap an existing view with bind, and both paths end in bind. bind resolves twenty-three child
 * ids in a fixed order, then builds the binding in a single constructor call. It stops at the
 * first missing id and throws a NullPointerException naming it, so no partly filled binding is
 * returned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.PurchaseProgressBar;

public final class ItemIpoDetailTopCardBinding implements ViewBinding {
  /**
   * The same RelativeLayout object is also stored in containerLayout, since bind casts the root
   * for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout crashLayout;

  @NonNull
  public final View divideView;

  @NonNull
  public final LinearLayout financingLayout;

  @NonNull
  public final LinearLayout internationalLayout;

  @NonNull
  public final ImageView moreIcon;

  /**
   * Several fields are named differently from their ids, for example bankFinancingRate for
   * mBankFinancingRate and moreIcon for iv_more. To find a view in the layout, search by the id
   * used in bind.
   */
  @NonNull
  public final TextView bankFinancingRate;

  @NonNull
  public final LinearLayout ecmDescLayout;

  @NonNull
  public final TextView ecmTextView;

  @NonNull
  public final TextView internationalRationTag;

  @NonNull
  public final LinearLayout ipoMarginAndEcmLayout;

  /**
   * The two progress bars are separate views found under purchase_progress_bar and
   * purchase_progress_bar_2, and each must exist.
   */
  @NonNull
  public final PurchaseProgressBar purchaseProgressBar;

  @NonNull
  public final PurchaseProgressBar purchaseProgressBar2;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView stockCodeText;

  @NonNull
  public final RelativeLayout stockNameLayout;

  @NonNull
  public final TextView stockNameText;

  @NonNull
  public final TextView subscribeEndTimeTitle;

  @NonNull
  public final TextView crashSubscribeKey;

  @NonNull
  public final TextView crashSubscribeValue;

  @NonNull
  public final TextView financingSubscribeKey;

  @NonNull
  public final TextView financingSubscribeValue;

  @NonNull
  public final TextView internationalSubscribeKey;

  @NonNull
  public final TextView internationalSubscribeValue;

  @NonNull
  public final TextView pdfText;

  /**
   * Parameters are positional and many share the TextView type. The argument order in bind must
   * match this list exactly, or texts land in the wrong fields without any compile error.
   */
  private ItemIpoDetailTopCardBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout crashLayout, @NonNull View divideView,
      @NonNull LinearLayout financingLayout, @NonNull LinearLayout internationalLayout,
      @NonNull ImageView moreIcon, @NonNull TextView bankFinancingRate,
      @NonNull LinearLayout ecmDescLayout, @NonNull TextView ecmTextView,
      @NonNull TextView internationalRationTag, @NonNull LinearLayout ipoMarginAndEcmLayout,
      @NonNull PurchaseProgressBar purchaseProgressBar,
      @NonNull PurchaseProgressBar purchaseProgressBar2, @NonNull RelativeLayout containerLayout,
      @NonNull TextView stockCodeText, @NonNull RelativeLayout stockNameLayout,
      @NonNull TextView stockNameText, @NonNull TextView subscribeEndTimeTitle,
      @NonNull TextView crashSubscribeKey, @NonNull TextView crashSubscribeValue,
      @NonNull TextView financingSubscribeKey, @NonNull TextView financingSubscribeValue,
      @NonNull TextView internationalSubscribeKey, @NonNull TextView internationalSubscribeValue,
      @NonNull TextView pdfText) {
    this.rootView = rootView;
    this.crashLayout = crashLayout;
    this.divideView = divideView;
    this.financingLayout = financingLayout;
    this.internationalLayout = internationalLayout;
    this.moreIcon = moreIcon;
    this.bankFinancingRate = bankFinancingRate;
    this.ecmDescLayout = ecmDescLayout;
    this.ecmTextView = ecmTextView;
    this.internationalRationTag = internationalRationTag;
    this.ipoMarginAndEcmLayout = ipoMarginAndEcmLayout;
    this.purchaseProgressBar = purchaseProgressBar;
    this.purchaseProgressBar2 = purchaseProgressBar2;
    this.containerLayout = containerLayout;
    this.stockCodeText = stockCodeText;
    this.stockNameLayout = stockNameLayout;
    this.stockNameText = stockNameText;
    this.subscribeEndTimeTitle = subscribeEndTimeTitle;
    this.crashSubscribeKey = crashSubscribeKey;
    this.crashSubscribeValue = crashSubscribeValue;
    this.financingSubscribeKey = financingSubscribeKey;
    this.financingSubscribeValue = financingSubscribeValue;
    this.internationalSubscribeKey = internationalSubscribeKey;
    this.internationalSubscribeValue = internationalSubscribeValue;
    this.pdfText = pdfText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpoDetailTopCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoDetailTopCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the returned view is the card root laid out with
    // parent's params. The explicit addView then attaches it only on request, so parent must be
    // non-null in that case.
    View root = inflater.inflate(R.layout.item_ipo_detail_top_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpoDetailTopCardBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported.
    int id;
    // Every lookup below sets id before searching, so a break leaves id naming the view that was
    // not found. Only falling through all checks reaches the return.
    missingId: {
      // Lookups search beneath rootView. A view with this id anywhere in the card counts, not only
      // direct children.
      id = R.id.crashLayout;
      LinearLayout crashLayout = ViewBindings.findChildViewById(rootView, id);
      if (crashLayout == null) {
        break missingId;
      }

      id = R.id.divideView;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.financingLayout;
      LinearLayout financingLayout = ViewBindings.findChildViewById(rootView, id);
      if (financingLayout == null) {
        break missingId;
      }

      id = R.id.internationalLayout;
      LinearLayout internationalLayout = ViewBindings.findChildViewById(rootView, id);
      if (internationalLayout == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.mBankFinancingRate;
      TextView bankFinancingRate = ViewBindings.findChildViewById(rootView, id);
      if (bankFinancingRate == null) {
        break missingId;
      }

      id = R.id.mEcmDescLayout;
      LinearLayout ecmDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (ecmDescLayout == null) {
        break missingId;
      }

      id = R.id.mEcmTextTv;
      TextView ecmTextView = ViewBindings.findChildViewById(rootView, id);
      if (ecmTextView == null) {
        break missingId;
      }

      id = R.id.mInternationalRationTag;
      TextView internationalRationTag = ViewBindings.findChildViewById(rootView, id);
      if (internationalRationTag == null) {
        break missingId;
      }

      id = R.id.mIpoMarginAndEcmLayout;
      LinearLayout ipoMarginAndEcmLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipoMarginAndEcmLayout == null) {
        break missingId;
      }

      // Assigning the result to PurchaseProgressBar casts it. A view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      id = R.id.purchase_progress_bar;
      PurchaseProgressBar purchaseProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressBar == null) {
        break missingId;
      }

      id = R.id.purchase_progress_bar_2;
      PurchaseProgressBar purchaseProgressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (purchaseProgressBar2 == null) {
        break missingId;
      }

      // This cast does not change id, and it needs no lookup because the container is the root
      // itself. A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.stock_code_tv;
      TextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.stock_name_layout;
      RelativeLayout stockNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stockNameLayout == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      TextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      id = R.id.subscribe_end_time_title;
      TextView subscribeEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeEndTimeTitle == null) {
        break missingId;
      }

      // The six subscribe key and value lookups run in this order, so when several are absent only
      // the first, tv_crash_subscribe_key, is reported.
      id = R.id.tv_crash_subscribe_key;
      TextView crashSubscribeKey = ViewBindings.findChildViewById(rootView, id);
      if (crashSubscribeKey == null) {
        break missingId;
      }

      id = R.id.tv_crash_subscribe_value;
      TextView crashSubscribeValue = ViewBindings.findChildViewById(rootView, id);
      if (crashSubscribeValue == null) {
        break missingId;
      }

      id = R.id.tv_financing_subscribe_key;
      TextView financingSubscribeKey = ViewBindings.findChildViewById(rootView, id);
      if (financingSubscribeKey == null) {
        break missingId;
      }

      id = R.id.tv_financing_subscribe_value;
      TextView financingSubscribeValue = ViewBindings.findChildViewById(rootView, id);
      if (financingSubscribeValue == null) {
        break missingId;
      }

      id = R.id.tv_international_subscribe_key;
      TextView internationalSubscribeKey = ViewBindings.findChildViewById(rootView, id);
      if (internationalSubscribeKey == null) {
        break missingId;
      }

      id = R.id.tv_international_subscribe_value;
      TextView internationalSubscribeValue = ViewBindings.findChildViewById(rootView, id);
      if (internationalSubscribeValue == null) {
        break missingId;
      }

      // This is the last required view. Reaching the return means all twenty-three lookups
      // returned non-null views.
      id = R.id.tv_pdf;
      TextView pdfText = ViewBindings.findChildViewById(rootView, id);
      if (pdfText == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and again inside containerLayout, both referring to
      // one object.
      return new ItemIpoDetailTopCardBinding((RelativeLayout) rootView, crashLayout, divideView,
          financingLayout, internationalLayout, moreIcon, bankFinancingRate, ecmDescLayout,
          ecmTextView, internationalRationTag, ipoMarginAndEcmLayout, purchaseProgressBar,
          purchaseProgressBar2, containerLayout, stockCodeText, stockNameLayout, stockNameText,
          subscribeEndTimeTitle, crashSubscribeKey, crashSubscribeValue, financingSubscribeKey,
          financingSubscribeValue, internationalSubscribeKey, internationalSubscribeValue,
          pdfText);
    }
    // For example, if every view up to stock_name_layout exists but stock_name_tv does not, id
    // holds R.id.stock_name_tv and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
