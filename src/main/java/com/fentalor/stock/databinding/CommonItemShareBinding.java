/*
 * Binds the share item layout: a LinearLayout root with a FrameLayout container, an icon
 * ImageView, a name TextView, an othersFl FrameLayout and a tieContainer LinearLayout. inflate
 * creates the tree from R.layout.common_item_share and passes the new root to bind. bind resolves
 * the five children by id and builds a holder whose fields cannot be reassigned. Callers reach the
 * children through the public final fields; the root stays private behind getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class CommonItemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final FrameLayout othersFl;

  @NonNull
  public final LinearLayout tieContainer;

  private CommonItemShareBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull FrameLayout othersFl,
      @NonNull LinearLayout tieContainer) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.name = name;
    this.othersFl = othersFl;
    this.tieContainer = tieContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes get no LayoutParams from a container, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonItemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemShareBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    // Lookups run container, icon, name, othersFl, tieContainer, and the first miss breaks out.
    // For a layout lacking both icon and name, the message reports icon only.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.others_fl;
      FrameLayout othersFl = ViewBindings.findChildViewById(rootView, id);
      if (othersFl == null) {
        break missingId;
      }

      id = R.id.tie_container;
      LinearLayout tieContainer = ViewBindings.findChildViewById(rootView, id);
      if (tieContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException
      // after all lookups pass.
      return new CommonItemShareBinding((LinearLayout) rootView, container, icon, name, othersFl,
          tieContainer);
    }
    // id still holds the failing resource id when control reaches here, because each step assigns
    // it before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
