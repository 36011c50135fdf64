/*
 * Binds the related-stock layout's change, name, price, roc and time text views to typed fields.
 * inflate attaches the layout to the caller's parent and calls bind on that parent. bind looks up
 * the five TextViews in order and either builds the binding or throws a NullPointerException
 * carrying the resource name of the first missing one.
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

/**
 * Instances exist only through bind, so all five TextView fields are non-null.
 */
public final class ViewStockRelatedBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rocText;

  @NonNull
  public final TextView timeText;

  private ViewStockRelatedBinding(@NonNull View rootView, @NonNull TextView changeText,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView rocText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.changeText = changeText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.rocText = rocText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStockRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_stock_related, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStockRelatedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stock_related_change;
      TextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.stock_related_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.stock_related_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.stock_related_roc;
      TextView rocText = ViewBindings.findChildViewById(rootView, id);
      if (rocText == null) {
        break missingId;
      }

      // The field timeText is bound to us_time_tv, so a missing-view message for it names
      // us_time_tv rather than anything matching the field name.
      id = R.id.us_time_tv;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new ViewStockRelatedBinding(rootView, changeText, nameText, priceText, rocText,
          timeText);
    }
    // id still holds the ID of the lookup that returned null, and getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
