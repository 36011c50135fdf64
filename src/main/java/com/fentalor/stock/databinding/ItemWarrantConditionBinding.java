/*
 * Binds the item_warrant_condition layout, a ConstraintLayout root with four text views. inflate
 * creates the layout and calls bind, which looks up tv_duo_date, tv_issuer, tv_multi_filter and
 * tv_warrant_type in that order. The first missing one ends the search and is reported by resource
 * name in a NullPointerException. The holder is built only when all four exist.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemWarrantConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView duoDate;

  /**
   * Declared as AppCompatTextView, unlike the other three text fields, so the view under tv_issuer
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView issuer;

  @NonNull
  public final TextView multiFilter;

  @NonNull
  public final TextView warrantType;

  private ItemWarrantConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView duoDate, @NonNull AppCompatTextView issuer,
      @NonNull TextView multiFilter, @NonNull TextView warrantType) {
    this.rootView = rootView;
    this.duoDate = duoDate;
    this.issuer = issuer;
    this.multiFilter = multiFilter;
    this.warrantType = warrantType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarrantConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarrantConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent is used only for layout params. addView then attaches
    // the view if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_warrant_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarrantConditionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_duo_date;
      TextView duoDate = ViewBindings.findChildViewById(rootView, id);
      if (duoDate == null) {
        break missingId;
      }

      id = R.id.tv_issuer;
      // The generic lookup's result is cast to AppCompatTextView on assignment. A plain TextView
      // under tv_issuer therefore throws ClassCastException instead of reaching the missing-id
      // path.
      AppCompatTextView issuer = ViewBindings.findChildViewById(rootView, id);
      if (issuer == null) {
        break missingId;
      }

      id = R.id.tv_multi_filter;
      TextView multiFilter = ViewBindings.findChildViewById(rootView, id);
      if (multiFilter == null) {
        break missingId;
      }

      id = R.id.tv_warrant_type;
      TextView warrantType = ViewBindings.findChildViewById(rootView, id);
      if (warrantType == null) {
        break missingId;
      }

      return new ItemWarrantConditionBinding((ConstraintLayout) rootView, duoDate, issuer,
          multiFilter, warrantType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
