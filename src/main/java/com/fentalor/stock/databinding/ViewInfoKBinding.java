/*
 * Holds plain TextViews for a key/value row, found under tv_key and tv_value. inflate adds the
 * row's views to a given parent and binds against it, so getRoot returns the parent rather than a
 * new view. bind builds the binding only when both lookups succeed and otherwise throws with the
 * missing id's name.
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

public final class ViewInfoKBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView value;

  private ViewInfoKBinding(@NonNull View rootView, @NonNull TextView key, @NonNull TextView value) {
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
  public static ViewInfoKBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation here attaches to the parent, so the row's views become direct children of that
    // parent.
    inflater.inflate(R.layout.view_info_k, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInfoKBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id. For example, if tv_value
    // is absent, the message ends with the resource name of tv_value.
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

      return new ViewInfoKBinding(rootView, key, value);
    }
    // Runs only after a break, so the exception always names a view that bind needed but could not
    // find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
