/*
 * Exposes the two AppCompatTextViews of an info item, with key read from tv_key and value from
 * tv_value. inflate attaches the layout's views into a non-null parent and binds against that
 * parent, so getRoot returns the parent. bind requires both views and reports the first missing
 * one by its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ViewInfoItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView key;

  @NonNull
  public final AppCompatTextView value;

  private ViewInfoItemBinding(@NonNull View rootView, @NonNull AppCompatTextView key,
      @NonNull AppCompatTextView value) {
    this.rootView = rootView;
    this.key = key;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The null check runs before inflation, so a null parent fails with the message "parent"
    // rather than partway through.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_info_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The key is looked up first, so when both views are missing the message names tv_key; a
    // successful pass returns from inside the block.
    missingId: {
      id = R.id.tv_key;
      AppCompatTextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.tv_value;
      AppCompatTextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewInfoItemBinding(rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, which makes a layout edit that removed or
    // renamed an id easy to spot.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
