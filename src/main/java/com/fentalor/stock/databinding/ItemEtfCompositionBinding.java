/*
 * Inflates or binds the item_etf_composition layout and holds its ConstraintLayout root plus four
 * text views in final fields, so callers reach them without repeated id lookups. The one-argument
 * inflate hands off to the three-argument one, which inflates, optionally attaches, then passes
 * the root to bind. Bind can also be called on its own for a view already inflated from this
 * layout. Every path ends in either a fully filled instance or an exception, so no field is null
 * once an instance exists.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemEtfCompositionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its type matches the cast bind applies to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvPillar;

  @NonNull
  public final TextView tvProportion;

  @NonNull
  public final TextView tvStockName;

  private ItemEtfCompositionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvHolder,
      @NonNull TextView tvPillar, @NonNull TextView tvProportion, @NonNull TextView tvStockName) {
    this.rootView = rootView;
    this.tvHolder = tvHolder;
    this.tvPillar = tvPillar;
    this.tvProportion = tvProportion;
    this.tvStockName = tvStockName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEtfCompositionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params until
    // some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEtfCompositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it, while false stops inflate from
    // attaching; attaching by hand below gives bind the inflated root itself in both cases.
    View root = inflater.inflate(R.layout.item_etf_composition, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEtfCompositionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Any failed lookup breaks out with id still set to the id that failed; if tv_pillar is
    // absent, id is R.id.tv_pillar and the tv_holder already found is dropped.
    missingId: {
      id = R.id.tv_holder;
      TextView tvHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvHolder == null) {
        break missingId;
      }

      id = R.id.tv_pillar;
      TextView tvPillar = ViewBindings.findChildViewById(rootView, id);
      if (tvPillar == null) {
        break missingId;
      }

      id = R.id.tv_proportion;
      TextView tvProportion = ViewBindings.findChildViewById(rootView, id);
      if (tvProportion == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView tvStockName = ViewBindings.findChildViewById(rootView, id);
      if (tvStockName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not the
      // missing-view error.
      return new ItemEtfCompositionBinding((ConstraintLayout) rootView, tvHolder, tvPillar,
          tvProportion, tvStockName);
    }
    // getResourceName gives a name of the form package:id/entry, such as one ending in
    // id/tv_pillar, which is clearer in the message than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
