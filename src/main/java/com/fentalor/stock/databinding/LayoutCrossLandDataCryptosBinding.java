/*
 * Holds typed references to the views of the layout_cross_land_data_cryptos layout, which has a
 * LinearLayout root and fifteen required descendants: two HandicapView instances, three
 * ConstraintLayout sections and ten TextView labels and values. Callers get an instance either
 * from inflate, which builds the layout and passes the new root to bind, or by calling bind on a
 * view that is already inflated. bind looks up every id once, in a fixed order, and the private
 * constructor only stores the results, so each public field stays fixed for the life of the
 * binding. A missing view stops binding with a NullPointerException that names the first absent
 * id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.stockquote.views.HandicapView;

public final class LayoutCrossLandDataCryptosBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as rootLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout companyActView;

  /**
   * Not looked up by id: bind fills it with the root view cast to LinearLayout, so this field and
   * getRoot refer to the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final HandicapView klineHandicapView;

  @NonNull
  public final ConstraintLayout orderInfoView;

  @NonNull
  public final ConstraintLayout orderTradeView;

  @NonNull
  public final HandicapView timeHandicapView;

  @NonNull
  public final TextView tvAct1;

  @NonNull
  public final TextView tvAct2;

  @NonNull
  public final TextView tvActCount;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLabel1;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue3;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private LayoutCrossLandDataCryptosBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout companyActView, @NonNull LinearLayout rootLayout,
      @NonNull HandicapView klineHandicapView, @NonNull ConstraintLayout orderInfoView,
      @NonNull ConstraintLayout orderTradeView, @NonNull HandicapView timeHandicapView,
      @NonNull TextView tvAct1, @NonNull TextView tvAct2, @NonNull TextView tvActCount,
      @NonNull TextView tvInfo, @NonNull TextView tvLabel1, @NonNull TextView tvLabel2,
      @NonNull TextView tvTime, @NonNull TextView tvValue1, @NonNull TextView tvValue2,
      @NonNull TextView tvValue3) {
    this.rootView = rootView;
    this.companyActView = companyActView;
    this.rootLayout = rootLayout;
    this.klineHandicapView = klineHandicapView;
    this.orderInfoView = orderInfoView;
    this.orderTradeView = orderTradeView;
    this.timeHandicapView = timeHandicapView;
    this.tvAct1 = tvAct1;
    this.tvAct2 = tvAct2;
    this.tvActCount = tvActCount;
    this.tvInfo = tvInfo;
    this.tvLabel1 = tvLabel1;
    this.tvLabel2 = tvLabel2;
    this.tvTime = tvTime;
    this.tvValue1 = tvValue1;
    this.tvValue2 = tvValue2;
    this.tvValue3 = tvValue3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCrossLandDataCryptosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout params of the root are dropped, and the caller must attach
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCrossLandDataCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params and addView
    // below does the attaching; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_cross_land_data_cryptos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCrossLandDataCryptosBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The checks run in a fixed order, so when several views are missing only the first is
    // reported: with both tv_act1 and tv_time absent, the message names tv_act1.
    missingId: {
      id = R.id.company_act_view;
      ConstraintLayout companyActView = ViewBindings.findChildViewById(rootView, id);
      if (companyActView == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message, and only after company_act_view
      // was found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.kline_handicap_view;
      HandicapView klineHandicapView = ViewBindings.findChildViewById(rootView, id);
      if (klineHandicapView == null) {
        break missingId;
      }

      id = R.id.order_info_view;
      ConstraintLayout orderInfoView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoView == null) {
        break missingId;
      }

      id = R.id.order_trade_view;
      ConstraintLayout orderTradeView = ViewBindings.findChildViewById(rootView, id);
      if (orderTradeView == null) {
        break missingId;
      }

      id = R.id.time_handicap_view;
      HandicapView timeHandicapView = ViewBindings.findChildViewById(rootView, id);
      if (timeHandicapView == null) {
        break missingId;
      }

      id = R.id.tv_act1;
      TextView tvAct1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAct1 == null) {
        break missingId;
      }

      id = R.id.tv_act2;
      TextView tvAct2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAct2 == null) {
        break missingId;
      }

      id = R.id.tv_act_count;
      TextView tvActCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActCount == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_label1;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_value3;
      TextView tvValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast again to fill the
      // private rootView field.
      return new LayoutCrossLandDataCryptosBinding((LinearLayout) rootView, companyActView,
          rootLayout, klineHandicapView, orderInfoView, orderTradeView, timeHandicapView, tvAct1,
          tvAct2, tvActCount, tvInfo, tvLabel1, tvLabel2, tvTime, tvValue1, tvValue2, tvValue3);
    }
    // id still holds the value set just before the lookup that failed, so the resource name is
    // that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
