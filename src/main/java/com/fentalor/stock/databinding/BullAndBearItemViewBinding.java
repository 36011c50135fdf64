/*
 * Holds the views of bull_and_bear_item_view, which is inflated straight into a caller-supplied
 * parent rather than as a separate root. inflate adds the layout's content to parent and then
 * binds parent itself, so getRoot returns that parent and the four TextViews are looked up beneath
 * it. bind resolves the stock, date, smart-select and type texts in that order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BullAndBearItemViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView stockText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView smartSelectText;

  @NonNull
  public final TextView typeText;

  private BullAndBearItemViewBinding(@NonNull View rootView, @NonNull TextView stockText,
      @NonNull TextView dateText, @NonNull TextView smartSelectText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.stockText = stockText;
    this.dateText = dateText;
    this.smartSelectText = smartSelectText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BullAndBearItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required: this explicit check turns a null argument into a NullPointerException
    // with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, so no separate addView is needed.
    inflater.inflate(R.layout.bull_and_bear_item_view, parent);
    // Binding parent rather than the inflated result makes parent the root that the children are
    // searched under.
    return bind(parent);
  }

  @NonNull
  public static BullAndBearItemViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      id = R.id.text_stock;
      TextView stockText = ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_smart_select;
      TextView smartSelectText = ViewBindings.findChildViewById(rootView, id);
      if (smartSelectText == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new BullAndBearItemViewBinding(rootView, stockText, dateText, smartSelectText,
          typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
