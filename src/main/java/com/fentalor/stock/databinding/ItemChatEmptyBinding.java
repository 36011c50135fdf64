/*
 * Wraps the item_chat_empty layout, whose root is held as a plain View with no child views looked
 * up. inflate creates the tree, and bind only checks the root for null before storing it.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fentalor.stock.R;

public final class ItemChatEmptyBinding implements ViewBinding {
  @NonNull
  private final View root;

  private ItemChatEmptyBinding(@NonNull View root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatEmptyBinding bind(@NonNull View rootView) {
    // No lookup follows that would fail on a null root, so this explicit check is what rejects
    // one. It throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root is kept and no cast is applied, so the layout's root may be any View type.
    return new ItemChatEmptyBinding(rootView);
  }
}
