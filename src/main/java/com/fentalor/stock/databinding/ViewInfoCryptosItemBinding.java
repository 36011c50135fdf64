/*
 * Binds a key/value pair of AppCompatTextViews, read from tv_key and tv_value, inside a
 * caller-supplied parent. inflate attaches the item layout's views directly into that parent and
 * then binds against the parent, which getRoot returns afterwards. bind finds the key first and
 * then the value, and it throws naming the first id it cannot find.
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

public final class ViewInfoCryptosItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView key;

  @NonNull
  public final AppCompatTextView value;

  private ViewInfoCryptosItemBinding(@NonNull View rootView, @NonNull AppCompatTextView key,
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
  public static ViewInfoCryptosItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater returns the parent when attaching, so the result is not needed; bind searches
    // below the parent for the two text views.
    inflater.inflate(R.layout.view_info_cryptos_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoCryptosItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If tv_key is found but tv_value is not, id still holds R.id.tv_value at the break, and the
    // exception names that id.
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

      return new ViewInfoCryptosItemBinding(rootView, key, value);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
