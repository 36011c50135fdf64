/*
 * Binds the cross_capital_flow layout's sixteen child views, a set of text views and the linear
 * layouts holding them, to typed fields. Its one inflate overload requires a parent: the layout is
 * inflated into that parent and bind then runs on the parent, so the binding's root is the
 * container supplied by the caller. The root is typed as plain View and never cast, so any view
 * whose descendants carry all sixteen IDs can be bound. A missing child stops construction with a
 * NullPointerException naming the first absent ID.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CrossCapitalFlowBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever view bind received; after inflate it is the parent
   * container, not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cnShares;

  @NonNull
  public final TextView cnSharesLabel;

  @NonNull
  public final LinearLayout layoutCnShares;

  @NonNull
  public final LinearLayout layoutShIndex;

  @NonNull
  public final LinearLayout layoutShShares;

  @NonNull
  public final LinearLayout layoutSzIndex;

  @NonNull
  public final LinearLayout layoutSzShares;

  @NonNull
  public final TextView shIndex;

  @NonNull
  public final TextView shIndexLabel;

  @NonNull
  public final TextView shShares;

  @NonNull
  public final TextView shSharesLabel;

  @NonNull
  public final TextView szIndex;

  @NonNull
  public final TextView szIndexLabel;

  @NonNull
  public final TextView szShares;

  @NonNull
  public final TextView szSharesLabel;

  @NonNull
  public final TextView tvDate;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private CrossCapitalFlowBinding(@NonNull View rootView, @NonNull TextView cnShares,
      @NonNull TextView cnSharesLabel, @NonNull LinearLayout layoutCnShares,
      @NonNull LinearLayout layoutShIndex, @NonNull LinearLayout layoutShShares,
      @NonNull LinearLayout layoutSzIndex, @NonNull LinearLayout layoutSzShares,
      @NonNull TextView shIndex, @NonNull TextView shIndexLabel, @NonNull TextView shShares,
      @NonNull TextView shSharesLabel, @NonNull TextView szIndex, @NonNull TextView szIndexLabel,
      @NonNull TextView szShares, @NonNull TextView szSharesLabel, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cnShares = cnShares;
    this.cnSharesLabel = cnSharesLabel;
    this.layoutCnShares = layoutCnShares;
    this.layoutShIndex = layoutShIndex;
    this.layoutShShares = layoutShShares;
    this.layoutSzIndex = layoutSzIndex;
    this.layoutSzShares = layoutSzShares;
    this.shIndex = shIndex;
    this.shIndexLabel = shIndexLabel;
    this.shShares = shShares;
    this.shSharesLabel = shSharesLabel;
    this.szIndex = szIndex;
    this.szIndexLabel = szIndexLabel;
    this.szShares = szShares;
    this.szSharesLabel = szSharesLabel;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the layout's contents are added straight into it; no variant
   * inflates without a container.
   */
  @NonNull
  public static CrossCapitalFlowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at run time; a null parent fails here
    // with the message parent rather than deeper inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new content to parent and returns parent, so the
    // result is ignored and parent itself goes to bind.
    inflater.inflate(R.layout.cross_capital_flow, parent);
    return bind(parent);
  }

  /**
   * Also usable on its own for a container that already holds this layout's views. The sixteen
   * lookups go in field order; for example, if layout_sh_index is absent, the three earlier
   * lookups succeed, id stays at R.id.layout_sh_index and the message reports that name.
   */
  @NonNull
  public static CrossCapitalFlowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.cn_shares;
      TextView cnShares = ViewBindings.findChildViewById(rootView, id);
      if (cnShares == null) {
        break missingId;
      }

      id = R.id.cn_shares_label;
      TextView cnSharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (cnSharesLabel == null) {
        break missingId;
      }

      id = R.id.layout_cn_shares;
      LinearLayout layoutCnShares = ViewBindings.findChildViewById(rootView, id);
      if (layoutCnShares == null) {
        break missingId;
      }

      id = R.id.layout_sh_index;
      LinearLayout layoutShIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutShIndex == null) {
        break missingId;
      }

      id = R.id.layout_sh_shares;
      LinearLayout layoutShShares = ViewBindings.findChildViewById(rootView, id);
      if (layoutShShares == null) {
        break missingId;
      }

      id = R.id.layout_sz_index;
      LinearLayout layoutSzIndex = ViewBindings.findChildViewById(rootView, id);
      if (layoutSzIndex == null) {
        break missingId;
      }

      id = R.id.layout_sz_shares;
      LinearLayout layoutSzShares = ViewBindings.findChildViewById(rootView, id);
      if (layoutSzShares == null) {
        break missingId;
      }

      id = R.id.sh_index;
      TextView shIndex = ViewBindings.findChildViewById(rootView, id);
      if (shIndex == null) {
        break missingId;
      }

      id = R.id.sh_index_label;
      TextView shIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (shIndexLabel == null) {
        break missingId;
      }

      id = R.id.sh_shares;
      TextView shShares = ViewBindings.findChildViewById(rootView, id);
      if (shShares == null) {
        break missingId;
      }

      id = R.id.sh_shares_label;
      TextView shSharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (shSharesLabel == null) {
        break missingId;
      }

      id = R.id.sz_index;
      TextView szIndex = ViewBindings.findChildViewById(rootView, id);
      if (szIndex == null) {
        break missingId;
      }

      id = R.id.sz_index_label;
      TextView szIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (szIndexLabel == null) {
        break missingId;
      }

      id = R.id.sz_shares;
      TextView szShares = ViewBindings.findChildViewById(rootView, id);
      if (szShares == null) {
        break missingId;
      }

      id = R.id.sz_shares_label;
      TextView szSharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (szSharesLabel == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView is passed without a cast, so unlike the LinearLayout-rooted bindings no
      // ClassCastException can arise here.
      return new CrossCapitalFlowBinding(rootView, cnShares, cnSharesLabel, layoutCnShares,
          layoutShIndex, layoutShShares, layoutSzIndex, layoutSzShares, shIndex, shIndexLabel,
          shShares, shSharesLabel, szIndex, szIndexLabel, szShares, szSharesLabel, tvDate);
    }
    // The failed ID is turned into a package:id/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
