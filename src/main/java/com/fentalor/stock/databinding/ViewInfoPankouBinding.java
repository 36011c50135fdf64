/*
 * Gives a key/value pair of TextViews, found under tv_key and tv_value, for a row placed into a
 * caller's parent. inflate attaches the layout's views to the parent and binds against that same
 * parent, which getRoot then returns. bind finds both views in order and throws naming the first
 * one absent.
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

public final class ViewInfoPankouBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private ViewInfoPankouBinding(@NonNull View rootView, @NonNull TextView key,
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
  public static ViewInfoPankouBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check, so a null parent is reported by name before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_info_pankou, parent);
    // bind receives the parent because the inflated views now live under it, not under a separate
    // root.
    return bind(parent);
  }

  @NonNull
  public static ViewInfoPankouBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Example: if tv_key exists and tv_value does not, id is R.id.tv_value when the break leaves
    // the block, and that id is the one reported.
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

      return new ViewInfoPankouBinding(rootView, key, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
