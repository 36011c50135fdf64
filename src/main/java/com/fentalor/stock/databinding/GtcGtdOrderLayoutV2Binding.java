/*
 * Gives typed access to the views of the gtc_gtd_order_layout_v2 resource. Either inflate builds
 * the tree from that layout and forwards its root to bind, or a caller passes an existing root to
 * bind directly. bind resolves twenty-one required children by id and keeps nineteen of them as
 * Group or TextView fields. It wraps stop_loss_et and take_profit_et in TradeInputBinding objects,
 * then calls the private constructor with the root. The instance holds no state besides these
 * final references, and bind throws rather than return a binding with any child missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Callers update, show or hide views through the public fields; the class only collects the
 * references.
 */
public final class GtcGtdOrderLayoutV2Binding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, after a cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint-layout Group: its visibility is applied to all views it references, so one call
   * toggles that whole set; four more Groups follow below.
   */
  @NonNull
  public final Group addonExpiryDateLayout;

  @NonNull
  public final TextView addonExpiryDateTitle;

  @NonNull
  public final TextView addonExpiryDateTv;

  @NonNull
  public final Group addonOrderLayout;

  @NonNull
  public final TextView addonOrderTitle;

  @NonNull
  public final TextView addonOrderTypeTv;

  @NonNull
  public final Group addonValidDateLayout;

  @NonNull
  public final TextView addonValidDateTitle;

  @NonNull
  public final TextView addonValidDateTv;

  @NonNull
  public final TextView addonValidTimeTv;

  @NonNull
  public final Group expiryDateLayout;

  @NonNull
  public final TextView expiryDateTitle;

  @NonNull
  public final TextView expiryDateTv;

  /**
   * Nested binding for the stop_loss_et child; the views inside that child are reached through it,
   * not through fields of this class.
   */
  @NonNull
  public final TradeInputBinding stopLossEt;

  @NonNull
  public final TextView stopLossTipsTv;

  /**
   * Same arrangement as stopLossEt, for the take_profit_et child.
   */
  @NonNull
  public final TradeInputBinding takeProfitEt;

  @NonNull
  public final TextView takeProfitTipsTv;

  @NonNull
  public final Group validDateLayout;

  @NonNull
  public final TextView validDateTitle;

  @NonNull
  public final TextView validDateTv;

  @NonNull
  public final TextView validTimeTv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is checked here.
   */
  private GtcGtdOrderLayoutV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group addonExpiryDateLayout, @NonNull TextView addonExpiryDateTitle,
      @NonNull TextView addonExpiryDateTv, @NonNull Group addonOrderLayout,
      @NonNull TextView addonOrderTitle, @NonNull TextView addonOrderTypeTv,
      @NonNull Group addonValidDateLayout, @NonNull TextView addonValidDateTitle,
      @NonNull TextView addonValidDateTv, @NonNull TextView addonValidTimeTv,
      @NonNull Group expiryDateLayout, @NonNull TextView expiryDateTitle,
      @NonNull TextView expiryDateTv, @NonNull TradeInputBinding stopLossEt,
      @NonNull TextView stopLossTipsTv, @NonNull TradeInputBinding takeProfitEt,
      @NonNull TextView takeProfitTipsTv, @NonNull Group validDateLayout,
      @NonNull TextView validDateTitle, @NonNull TextView validDateTv,
      @NonNull TextView validTimeTv) {
    this.rootView = rootView;
    this.addonExpiryDateLayout = addonExpiryDateLayout;
    this.addonExpiryDateTitle = addonExpiryDateTitle;
    this.addonExpiryDateTv = addonExpiryDateTv;
    this.addonOrderLayout = addonOrderLayout;
    this.addonOrderTitle = addonOrderTitle;
    this.addonOrderTypeTv = addonOrderTypeTv;
    this.addonValidDateLayout = addonValidDateLayout;
    this.addonValidDateTitle = addonValidDateTitle;
    this.addonValidDateTv = addonValidDateTv;
    this.addonValidTimeTv = addonValidTimeTv;
    this.expiryDateLayout = expiryDateLayout;
    this.expiryDateTitle = expiryDateTitle;
    this.expiryDateTv = expiryDateTv;
    this.stopLossEt = stopLossEt;
    this.stopLossTipsTv = stopLossTipsTv;
    this.takeProfitEt = takeProfitEt;
    this.takeProfitTipsTv = takeProfitTipsTv;
    this.validDateLayout = validDateLayout;
    this.validDateTitle = validDateTitle;
    this.validDateTv = validDateTv;
    this.validTimeTv = validTimeTv;
  }

  /**
   * Typed as ConstraintLayout so callers can use it as one without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root gets no LayoutParams from one and is not
   * attached anywhere.
   */
  @NonNull
  public static GtcGtdOrderLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static GtcGtdOrderLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself, while parent still
    // supplies its LayoutParams; attaching is done separately below.
    View root = inflater.inflate(R.layout.gtc_gtd_order_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree as well; rootView must contain every required id somewhere
   * beneath it.
   */
  @NonNull
  public static GtcGtdOrderLayoutV2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run top to bottom, so with both addon_order_title and stop_loss_tips_tv missing, the
    // break comes at addon_order_title and only that name is reported.
    missingId: {
      id = R.id.addon_expiry_date_layout;
      // Only rootView's descendants are searched; a view of a different class under this id fails
      // with ClassCastException at this assignment.
      Group addonExpiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonExpiryDateLayout == null) {
        break missingId;
      }

      id = R.id.addon_expiry_date_title;
      TextView addonExpiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonExpiryDateTitle == null) {
        break missingId;
      }

      id = R.id.addon_expiry_date_tv;
      TextView addonExpiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (addonExpiryDateTv == null) {
        break missingId;
      }

      id = R.id.addon_order_layout;
      Group addonOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonOrderLayout == null) {
        break missingId;
      }

      id = R.id.addon_order_title;
      TextView addonOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonOrderTitle == null) {
        break missingId;
      }

      id = R.id.addon_order_type_tv;
      TextView addonOrderTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (addonOrderTypeTv == null) {
        break missingId;
      }

      id = R.id.addon_valid_date_layout;
      Group addonValidDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (addonValidDateLayout == null) {
        break missingId;
      }

      id = R.id.addon_valid_date_title;
      TextView addonValidDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonValidDateTitle == null) {
        break missingId;
      }

      id = R.id.addon_valid_date_tv;
      TextView addonValidDateTv = ViewBindings.findChildViewById(rootView, id);
      if (addonValidDateTv == null) {
        break missingId;
      }

      id = R.id.addon_valid_time_tv;
      TextView addonValidTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (addonValidTimeTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_layout;
      Group expiryDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLayout == null) {
        break missingId;
      }

      id = R.id.expiry_date_title;
      TextView expiryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTitle == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.stop_loss_et;
      // Kept as a plain View because it feeds TradeInputBinding.bind instead of becoming a field.
      View stopLossEt = ViewBindings.findChildViewById(rootView, id);
      if (stopLossEt == null) {
        break missingId;
      }
      // Any exception from TradeInputBinding.bind passes straight out of this method, skipping the
      // missing-id message at the end.
      TradeInputBinding binding_stopLossEt = TradeInputBinding.bind(stopLossEt);

      id = R.id.stop_loss_tips_tv;
      TextView stopLossTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (stopLossTipsTv == null) {
        break missingId;
      }

      id = R.id.take_profit_et;
      View takeProfitEt = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitEt == null) {
        break missingId;
      }
      TradeInputBinding binding_takeProfitEt = TradeInputBinding.bind(takeProfitEt);

      id = R.id.take_profit_tips_tv;
      TextView takeProfitTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (takeProfitTipsTv == null) {
        break missingId;
      }

      id = R.id.valid_date_layout;
      Group validDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (validDateLayout == null) {
        break missingId;
      }

      id = R.id.valid_date_title;
      TextView validDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (validDateTitle == null) {
        break missingId;
      }

      id = R.id.valid_date_tv;
      TextView validDateTv = ViewBindings.findChildViewById(rootView, id);
      if (validDateTv == null) {
        break missingId;
      }

      id = R.id.valid_time_tv;
      TextView validTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (validTimeTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new GtcGtdOrderLayoutV2Binding((ConstraintLayout) rootView, addonExpiryDateLayout,
          addonExpiryDateTitle, addonExpiryDateTv, addonOrderLayout, addonOrderTitle,
          addonOrderTypeTv, addonValidDateLayout, addonValidDateTitle, addonValidDateTv,
          addonValidTimeTv, expiryDateLayout, expiryDateTitle, expiryDateTv, binding_stopLossEt,
          stopLossTipsTv, binding_takeProfitEt, takeProfitTipsTv, validDateLayout, validDateTitle,
          validDateTv, validTimeTv);
    }
    // id holds the id whose lookup returned null, since each break follows its own assignment;
    // getResourceName gives its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
