/*
 * Binds the item_direction_pop layout, whose LinearLayout root holds one required text view;
 * inflate creates the view tree and hands it to bind, which finds the child and casts the root.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemDirectionPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView directionNameTv;

  private ItemDirectionPopBinding(@NonNull LinearLayout rootView,
      @NonNull TextView directionNameTv) {
    this.rootView = rootView;
    this.directionNameTv = directionNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDirectionPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDirectionPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_direction_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child there is no labeled block: a failed lookup goes straight to the throw,
   * whose message carries the resource name of direction_name_tv.
   */
  @NonNull
  public static ItemDirectionPopBinding bind(@NonNull View rootView) {
    int id = R.id.direction_name_tv;
    TextView directionNameTv = ViewBindings.findChildViewById(rootView, id);
    if (directionNameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast follows the lookup, so a root that is not a LinearLayout throws ClassCastException
    // only once the child has been found.
    return new ItemDirectionPopBinding((LinearLayout) rootView, directionNameTv);
  }
}
