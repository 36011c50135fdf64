/*
 * Binds the search_item_symbol layout, a RelativeLayout with a like icon plus code and name text
 * views, to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the three children in order and returns the binding, or throws a NullPointerException
 * naming the first missing id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemSymbolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView nameText;

  private SearchItemSymbolBinding(@NonNull RelativeLayout rootView, @NonNull ImageView likeIcon,
      @NonNull TextView codeText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.likeIcon = likeIcon;
    this.codeText = codeText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached; it is attached below only on request, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.search_item_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemSymbolBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById is generic, so a view with this id that is not an ImageView throws
      // ClassCastException on assignment instead of breaking out.
      id = R.id.iv_like;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.tv_stock_code;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.tv_stock_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type fails here even when all three
      // children were found.
      return new SearchItemSymbolBinding((RelativeLayout) rootView, likeIcon, codeText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
