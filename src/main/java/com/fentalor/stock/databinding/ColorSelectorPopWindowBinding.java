/*
 * Wraps the color selector popup layout, whose root is a NewShadowContainer, and holds a typed
 * reference to its colorContainer child. Callers get an instance either from inflate, which builds
 * the view tree and then calls bind, or from bind on a view tree inflated elsewhere. getRoot then
 * returns that root for use as the popup content.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.NewShadowContainer;

public final class ColorSelectorPopWindowBinding implements ViewBinding {
  @NonNull
  private final NewShadowContainer rootView;

  @NonNull
  public final LinearLayout colorContainer;

  private ColorSelectorPopWindowBinding(@NonNull NewShadowContainer rootView,
      @NonNull LinearLayout colorContainer) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
  }

  @Override
  @NonNull
  public NewShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectorPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSelectorPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout params without
    // attaching it. When attachToParent is true, parent must be non-null for the addView call
    // below.
    View root = inflater.inflate(R.layout.color_selector_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSelectorPopWindowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block to report the missing id.
    int id;
    missingId: {
      id = R.id.color_container;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NewShadowContainer, even
      // when color_container was found.
      return new ColorSelectorPopWindowBinding((NewShadowContainer) rootView, colorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
