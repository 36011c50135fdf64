/*
 * Binds the service_item layout, a LinearLayout with a description text, a divider, a main text
 * and the root itself exposed as a content layout, to typed fields. The inflate overloads create
 * the tree and pass its root to bind. bind finds the children by id in order and reuses the root
 * for contentLayout. It returns the binding, or throws a NullPointerException naming the first
 * missing id.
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

public final class ServiceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View dividerView;

  /**
   * The same object as getRoot, so layout changes made through this field apply to the whole item.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView textView;

  private ServiceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
      @NonNull View dividerView, @NonNull LinearLayout contentLayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.descText = descText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.service_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc_tv;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // Typed as plain View, so whatever view class the layout uses at divider_view binds without
      // a cast failure.
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root layout is also exposed as the content layout.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // findChildViewById searches only below the root, which is why the root is cast directly
      // above rather than looked up by id.
      id = R.id.text_tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ServiceItemBinding((LinearLayout) rootView, descText, dividerView, contentLayout,
          textView);
    }
    // Reached only by a break, with id holding the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
