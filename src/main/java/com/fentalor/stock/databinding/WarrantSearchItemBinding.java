/*
 * Wraps the warrant_search_item layout so callers reach its delete icon and two SpanTextView
 * labels through typed fields instead of repeated id lookups. inflate builds the view tree and
 * hands its root to bind. bind resolves each child by id and either returns a fully populated
 * holder or throws, naming the first id it could not find. The fields are set once at construction
 * and never reassigned.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.SpanTextView;

public final class WarrantSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SpanTextView stockCodeText;

  @NonNull
  public final SpanTextView stockNameText;

  /**
   * Private so that every instance comes from bind, which guarantees that all four references are
   * non-null.
   */
  private WarrantSearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteIcon, @NonNull SpanTextView stockCodeText,
      @NonNull SpanTextView stockNameText) {
    this.rootView = rootView;
    this.deleteIcon = deleteIcon;
    this.stockCodeText = stockCodeText;
    this.stockNameText = stockNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WarrantSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarrantSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // done separately below. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.warrant_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarrantSearchItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.stock_code_tv;
      SpanTextView stockCodeText = ViewBindings.findChildViewById(rootView, id);
      if (stockCodeText == null) {
        break missingId;
      }

      id = R.id.stock_name_tv;
      SpanTextView stockNameText = ViewBindings.findChildViewById(rootView, id);
      if (stockNameText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; otherwise this cast throws ClassCastException
      // rather than the missing-view error.
      return new WarrantSearchItemBinding((LinearLayout) rootView, deleteIcon, stockCodeText,
          stockNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
