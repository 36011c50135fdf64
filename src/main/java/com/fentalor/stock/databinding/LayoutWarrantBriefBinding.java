/*
 * Binds the layout_warrant_brief layout: a LinearLayout root holding twenty TextViews, each
 * exposed as a public final field. inflate builds the tree unattached, optionally adds it to the
 * given parent, and hands it to bind. bind looks the TextViews up one by one in a fixed order and
 * constructs the binding only when all twenty are present. The first absent view ends the search,
 * and its resource name goes into the thrown exception. Once built, the references cannot be
 * reassigned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutWarrantBriefBinding implements ViewBinding {
  /**
   * getRoot returns this typed as LinearLayout; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the other TextView fields are set only by the private constructor from views that
   * bind found, so none is null in a built instance.
   */
  @NonNull
  public final TextView tvBrief1;

  @NonNull
  public final TextView tvBrief2;

  @NonNull
  public final TextView tvBrief3;

  @NonNull
  public final TextView tvBrief4;

  @NonNull
  public final TextView tvBrief5;

  @NonNull
  public final TextView tvBrief6;

  @NonNull
  public final TextView tvBrief7;

  @NonNull
  public final TextView tvBrief8;

  @NonNull
  public final TextView tvBrief9;

  @NonNull
  public final TextView tvChangeControl;

  @NonNull
  public final TextView tvCountPerhand;

  @NonNull
  public final TextView tvDateCome;

  @NonNull
  public final TextView tvDateLast;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvNameControl;

  @NonNull
  public final TextView tvNumPublish;

  @NonNull
  public final TextView tvPriceRuler;

  @NonNull
  public final TextView tvRateExchange;

  @NonNull
  public final TextView tvSubplus;

  @NonNull
  public final TextView tvTitleBrief;

  /**
   * The parameter order must match the argument order at the one call in bind; all twenty are
   * TextViews, so a swapped pair would still compile and assign the wrong views.
   */
  private LayoutWarrantBriefBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBrief1,
      @NonNull TextView tvBrief2, @NonNull TextView tvBrief3, @NonNull TextView tvBrief4,
      @NonNull TextView tvBrief5, @NonNull TextView tvBrief6, @NonNull TextView tvBrief7,
      @NonNull TextView tvBrief8, @NonNull TextView tvBrief9, @NonNull TextView tvChangeControl,
      @NonNull TextView tvCountPerhand, @NonNull TextView tvDateCome, @NonNull TextView tvDateLast,
      @NonNull TextView tvDeadline, @NonNull TextView tvNameControl,
      @NonNull TextView tvNumPublish, @NonNull TextView tvPriceRuler,
      @NonNull TextView tvRateExchange, @NonNull TextView tvSubplus,
      @NonNull TextView tvTitleBrief) {
    this.rootView = rootView;
    this.tvBrief1 = tvBrief1;
    this.tvBrief2 = tvBrief2;
    this.tvBrief3 = tvBrief3;
    this.tvBrief4 = tvBrief4;
    this.tvBrief5 = tvBrief5;
    this.tvBrief6 = tvBrief6;
    this.tvBrief7 = tvBrief7;
    this.tvBrief8 = tvBrief8;
    this.tvBrief9 = tvBrief9;
    this.tvChangeControl = tvChangeControl;
    this.tvCountPerhand = tvCountPerhand;
    this.tvDateCome = tvDateCome;
    this.tvDateLast = tvDateLast;
    this.tvDeadline = tvDeadline;
    this.tvNameControl = tvNameControl;
    this.tvNumPublish = tvNumPublish;
    this.tvPriceRuler = tvPriceRuler;
    this.tvRateExchange = tvRateExchange;
    this.tvSubplus = tvSubplus;
    this.tvTitleBrief = tvTitleBrief;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root's layout_ attributes are not converted to layout
   * params at inflation, and nothing is attached.
   */
  @NonNull
  public static LayoutWarrantBriefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWarrantBriefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so its type can produce the root's layout params, but attaching is left to
    // the next step so it happens at most once.
    View root = inflater.inflate(R.layout.layout_warrant_brief, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWarrantBriefBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, starting with tv_brief1, and the order decides which id is
      // reported when several are missing; with tv_brief3 and tv_deadline both absent, the message
      // names tv_brief3.
      id = R.id.tv_brief1;
      TextView tvBrief1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief1 == null) {
        break missingId;
      }

      id = R.id.tv_brief2;
      TextView tvBrief2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief2 == null) {
        break missingId;
      }

      id = R.id.tv_brief3;
      TextView tvBrief3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief3 == null) {
        break missingId;
      }

      id = R.id.tv_brief4;
      TextView tvBrief4 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief4 == null) {
        break missingId;
      }

      id = R.id.tv_brief5;
      TextView tvBrief5 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief5 == null) {
        break missingId;
      }

      id = R.id.tv_brief6;
      TextView tvBrief6 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief6 == null) {
        break missingId;
      }

      id = R.id.tv_brief7;
      TextView tvBrief7 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief7 == null) {
        break missingId;
      }

      id = R.id.tv_brief8;
      TextView tvBrief8 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief8 == null) {
        break missingId;
      }

      id = R.id.tv_brief9;
      TextView tvBrief9 = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief9 == null) {
        break missingId;
      }

      // Each result is typed by assignment, so if a matching id belongs to a view that is not a
      // TextView, the assignment throws ClassCastException.
      id = R.id.tv_change_control;
      TextView tvChangeControl = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeControl == null) {
        break missingId;
      }

      id = R.id.tv_count_perhand;
      TextView tvCountPerhand = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPerhand == null) {
        break missingId;
      }

      id = R.id.tv_date_come;
      TextView tvDateCome = ViewBindings.findChildViewById(rootView, id);
      if (tvDateCome == null) {
        break missingId;
      }

      id = R.id.tv_date_last;
      TextView tvDateLast = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLast == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_name_control;
      TextView tvNameControl = ViewBindings.findChildViewById(rootView, id);
      if (tvNameControl == null) {
        break missingId;
      }

      id = R.id.tv_num_publish;
      TextView tvNumPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPublish == null) {
        break missingId;
      }

      id = R.id.tv_price_ruler;
      TextView tvPriceRuler = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceRuler == null) {
        break missingId;
      }

      id = R.id.tv_rate_exchange;
      TextView tvRateExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvRateExchange == null) {
        break missingId;
      }

      id = R.id.tv_subplus;
      TextView tvSubplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSubplus == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all twenty required views exist.
      id = R.id.tv_title_brief;
      TextView tvTitleBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBrief == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root element is
      // a different ViewGroup.
      return new LayoutWarrantBriefBinding((LinearLayout) rootView, tvBrief1, tvBrief2, tvBrief3,
          tvBrief4, tvBrief5, tvBrief6, tvBrief7, tvBrief8, tvBrief9, tvChangeControl,
          tvCountPerhand, tvDateCome, tvDateLast, tvDeadline, tvNameControl, tvNumPublish,
          tvPriceRuler, tvRateExchange, tvSubplus, tvTitleBrief);
    }
    // After a break, id holds the failed lookup, and getResourceName turns it into the
    // package:id/name form, ending for example in id/tv_subplus.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, not a resource exception, and
    // carries the name from the previous step.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
