/*
 * Binds the new_item_broker layout, which is split into an ask side and a bid side. Each side has
 * a broker block with id and name texts and a stall block with count, index, num and price texts,
 * and a Guideline sits between the sides. bind looks up all seventeen child views, both inflate
 * overloads call it, and each view is kept in a final public field.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class NewItemBrokerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView brokerAskIdTv;

  @NonNull
  public final TextView brokerAskNameTv;

  @NonNull
  public final TextView brokerBidIdTv;

  @NonNull
  public final TextView brokerBidNameTv;

  /**
   * A ConstraintLayout Guideline draws nothing itself; holding a reference lets code reposition it
   * at run time.
   */
  @NonNull
  public final Guideline guideLine;

  /**
   * Container for the ask-side broker texts. brokerAskIdTv and brokerAskNameTv are searched from
   * the root, not from this layout, so they only need to sit somewhere beneath the root.
   */
  @NonNull
  public final ConstraintLayout brokerAskLayout;

  @NonNull
  public final ConstraintLayout brokerBidLayout;

  /**
   * The stall containers work the same way: their four texts per side are found from the root,
   * independently of these layouts.
   */
  @NonNull
  public final ConstraintLayout stallAskLayout;

  @NonNull
  public final ConstraintLayout stallBidLayout;

  @NonNull
  public final TextView stallAskCountTv;

  @NonNull
  public final TextView stallAskIndexTv;

  @NonNull
  public final TextView stallAskNumTv;

  @NonNull
  public final TextView stallAskPriceTv;

  @NonNull
  public final TextView stallBidCountTv;

  @NonNull
  public final TextView stallBidIndexTv;

  @NonNull
  public final TextView stallBidNumTv;

  @NonNull
  public final TextView stallBidPriceTv;

  private NewItemBrokerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView brokerAskIdTv,
      @NonNull TextView brokerAskNameTv, @NonNull TextView brokerBidIdTv,
      @NonNull TextView brokerBidNameTv, @NonNull Guideline guideLine,
      @NonNull ConstraintLayout brokerAskLayout, @NonNull ConstraintLayout brokerBidLayout,
      @NonNull ConstraintLayout stallAskLayout, @NonNull ConstraintLayout stallBidLayout,
      @NonNull TextView stallAskCountTv, @NonNull TextView stallAskIndexTv,
      @NonNull TextView stallAskNumTv, @NonNull TextView stallAskPriceTv,
      @NonNull TextView stallBidCountTv, @NonNull TextView stallBidIndexTv,
      @NonNull TextView stallBidNumTv, @NonNull TextView stallBidPriceTv) {
    this.rootView = rootView;
    this.brokerAskIdTv = brokerAskIdTv;
    this.brokerAskNameTv = brokerAskNameTv;
    this.brokerBidIdTv = brokerBidIdTv;
    this.brokerBidNameTv = brokerBidNameTv;
    this.guideLine = guideLine;
    this.brokerAskLayout = brokerAskLayout;
    this.brokerBidLayout = brokerBidLayout;
    this.stallAskLayout = stallAskLayout;
    this.stallBidLayout = stallBidLayout;
    this.stallAskCountTv = stallAskCountTv;
    this.stallAskIndexTv = stallAskIndexTv;
    this.stallAskNumTv = stallAskNumTv;
    this.stallAskPriceTv = stallAskPriceTv;
    this.stallBidCountTv = stallBidCountTv;
    this.stallBidIndexTv = stallBidIndexTv;
    this.stallBidNumTv = stallBidNumTv;
    this.stallBidPriceTv = stallBidPriceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root while parent supplies layout
    // params; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.new_item_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemBrokerBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break reports the first missing view in lookup
    // order. For example, if guide_line and tv_stall_bid_price were both absent, the message would
    // name guide_line.
    int id;
    missingId: {
      id = R.id.broker_ask_id_tv;
      TextView brokerAskIdTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerAskIdTv == null) {
        break missingId;
      }

      id = R.id.broker_ask_name_tv;
      TextView brokerAskNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerAskNameTv == null) {
        break missingId;
      }

      id = R.id.broker_bid_id_tv;
      TextView brokerBidIdTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerBidIdTv == null) {
        break missingId;
      }

      id = R.id.broker_bid_name_tv;
      TextView brokerBidNameTv = ViewBindings.findChildViewById(rootView, id);
      if (brokerBidNameTv == null) {
        break missingId;
      }

      // The Guideline is required like any text view; if it is missing, the whole bind fails even
      // though nothing visible depends on it.
      id = R.id.guide_line;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // From here on, the ids put the word order differently from the fields; for example,
      // layout_broker_ask binds to brokerAskLayout and tv_stall_ask_count binds to
      // stallAskCountTv. Match the layout file by id, not by field name.
      id = R.id.layout_broker_ask;
      ConstraintLayout brokerAskLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerAskLayout == null) {
        break missingId;
      }

      id = R.id.layout_broker_bid;
      ConstraintLayout brokerBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (brokerBidLayout == null) {
        break missingId;
      }

      id = R.id.layout_stall_ask;
      ConstraintLayout stallAskLayout = ViewBindings.findChildViewById(rootView, id);
      if (stallAskLayout == null) {
        break missingId;
      }

      id = R.id.layout_stall_bid;
      ConstraintLayout stallBidLayout = ViewBindings.findChildViewById(rootView, id);
      if (stallBidLayout == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_count;
      TextView stallAskCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stallAskCountTv == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_index;
      TextView stallAskIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (stallAskIndexTv == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_num;
      TextView stallAskNumTv = ViewBindings.findChildViewById(rootView, id);
      if (stallAskNumTv == null) {
        break missingId;
      }

      id = R.id.tv_stall_ask_price;
      TextView stallAskPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stallAskPriceTv == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_count;
      TextView stallBidCountTv = ViewBindings.findChildViewById(rootView, id);
      if (stallBidCountTv == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_index;
      TextView stallBidIndexTv = ViewBindings.findChildViewById(rootView, id);
      if (stallBidIndexTv == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_num;
      TextView stallBidNumTv = ViewBindings.findChildViewById(rootView, id);
      if (stallBidNumTv == null) {
        break missingId;
      }

      id = R.id.tv_stall_bid_price;
      TextView stallBidPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (stallBidPriceTv == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Most are TextViews, so swapping
      // two of them would still compile while binding the wrong views to fields.
      return new NewItemBrokerBinding((ConstraintLayout) rootView, brokerAskIdTv, brokerAskNameTv,
          brokerBidIdTv, brokerBidNameTv, guideLine, brokerAskLayout, brokerBidLayout,
          stallAskLayout, stallBidLayout, stallAskCountTv, stallAskIndexTv, stallAskNumTv,
          stallAskPriceTv, stallBidCountTv, stallBidIndexTv, stallBidNumTv, stallBidPriceTv);
    }
    // Reached only by a break; the numeric id becomes its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
