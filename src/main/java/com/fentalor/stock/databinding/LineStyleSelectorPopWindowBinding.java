/*
 * Gives typed access to the line style selector pop-up layout, whose root is a NewShadowContainer
 * holding one LinearLayout. Both inflate overloads build the view tree and pass it to bind, which
 * finds the container by id and builds the instance. bind can also wrap a tree that was inflated
 * elsewhere. The root must really be a NewShadowContainer, or the cast in bind throws
 * ClassCastException.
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

public final class LineStyleSelectorPopWindowBinding implements ViewBinding {
  @NonNull
  private final NewShadowContainer rootView;

  @NonNull
  public final LinearLayout lineStyleContainer;

  private LineStyleSelectorPopWindowBinding(@NonNull NewShadowContainer rootView,
      @NonNull LinearLayout lineStyleContainer) {
    this.rootView = rootView;
    this.lineStyleContainer = lineStyleContainer;
  }

  @Override
  @NonNull
  public NewShadowContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStyleSelectorPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches, so the caller must add the
    // returned root to a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStyleSelectorPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build layout params from
    // the parent without adding the view. Adding happens just below, and only on request.
    View root = inflater.inflate(R.layout.line_style_selector_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStyleSelectorPopWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.line_style_container;
      // Only the root's descendants are searched. A null result leaves id pointing at
      // line_style_container and jumps to the error path.
      LinearLayout lineStyleContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineStyleContainer == null) {
        break missingId;
      }

      return new LineStyleSelectorPopWindowBinding((NewShadowContainer) rootView, lineStyleContainer);
    }
    // Because id still holds the failed lookup, the exception message carries the full resource
    // name of the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
