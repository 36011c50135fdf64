/*
 * Binds the item_chat layout. inflate creates the view tree, and bind collects three TextViews and
 * a nested LinearLayout from it and wraps them together with the LinearLayout root. Callers reach
 * contentTv, layoutText, textAnchor and textOperation as final fields. bind needs all four views;
 * the first one it cannot find stops the lookup and raises a NullPointerException naming its
 * resource id.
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

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout layoutText;

  @NonNull
  public final TextView textAnchor;

  @NonNull
  public final TextView textOperation;

  private ItemChatBinding(@NonNull LinearLayout root, @NonNull TextView contentTv,
      @NonNull LinearLayout layoutText, @NonNull TextView textAnchor,
      @NonNull TextView textOperation) {
    this.root = root;
    this.contentTv = contentTv;
    this.layoutText = layoutText;
    this.textAnchor = textAnchor;
    this.textOperation = textOperation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, inflate returns the layout's own root rather than parent, and that
    // root is the view bind expects.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If content_tv is found but layout_text is not, id still holds R.id.layout_text when the
    // break runs. The message after the block then names layout_text, and the remaining two
    // lookups never happen.
    missingId: {
      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.layout_text;
      // layoutText is typed LinearLayout, and the generic lookup result is cast to it. A view with
      // this id of another type therefore fails with ClassCastException.
      LinearLayout layoutText = ViewBindings.findChildViewById(rootView, id);
      if (layoutText == null) {
        break missingId;
      }

      id = R.id.text_anchor;
      TextView textAnchor = ViewBindings.findChildViewById(rootView, id);
      if (textAnchor == null) {
        break missingId;
      }

      id = R.id.text_operation;
      TextView textOperation = ViewBindings.findChildViewById(rootView, id);
      if (textOperation == null) {
        break missingId;
      }

      return new ItemChatBinding((LinearLayout) rootView, contentTv, layoutText, textAnchor,
          textOperation);
    }
    // The full resource name, in package:type/entry form, is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
