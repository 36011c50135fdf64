/*
 * Binds the key and value TextViews, read from tv_key and tv_value, for a row layout that is
 * merged into a parent view. inflate puts the layout's views into the non-null parent and then
 * calls bind on the parent. bind either returns a binding holding both views or throws for the
 * first id it cannot find. The fields are final and never null once the binding exists.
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

public final class ViewInfoKCryptosBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private ViewInfoKCryptosBinding(@NonNull View rootView, @NonNull TextView key,
      @NonNull TextView value) {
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
  public static ViewInfoKCryptosBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflater's return value is the parent itself when attaching, so bind is simply given the
    // parent.
    inflater.inflate(R.layout.view_info_k_cryptos, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoKCryptosBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // tv_key is checked before tv_value; if both are missing, only tv_key is reported.
    missingId: {
      id = R.id.tv_key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new ViewInfoKCryptosBinding(rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning a binding with null fields, which
    // keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
