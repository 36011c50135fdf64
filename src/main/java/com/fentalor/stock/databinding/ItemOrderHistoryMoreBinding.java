/*
 * Binds the item_order_history_more layout, a FrameLayout root with one TextView under tv_move,
 * exposed as tvMove. inflate creates the layout and hands it to bind, which either builds the
 * instance or throws, naming tv_move.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemOrderHistoryMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMove;

  private ItemOrderHistoryMoreBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMove) {
    this.rootView = rootView;
    this.tvMove = tvMove;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root rather than parent, so bind receives the
    // FrameLayout.
    View root = inflater.inflate(R.layout.item_order_history_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_move;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      // The root cast happens after the lookup. If the root is not a FrameLayout, it throws
      // ClassCastException here.
      return new ItemOrderHistoryMoreBinding((FrameLayout) rootView, tvMove);
    }
    // Reached only when tv_move is missing, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
