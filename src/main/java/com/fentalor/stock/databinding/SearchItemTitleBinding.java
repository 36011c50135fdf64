/*
 * Binds the search_item_title layout, a RelativeLayout with a title text and a next icon, to typed
 * fields. inflate builds the tree and calls bind, which finds both children in order and returns
 * the binding, or throws a NullPointerException naming the first id it could not find.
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

public final class SearchItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final TextView titleText;

  private SearchItemTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView nextIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nextIcon = nextIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.search_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: any missing child breaks to the throw below,
    // and id then holds that child's id.
    missingId: {
      id = R.id.iv_next;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      // Searched only after iv_next is found, so when both are absent the error names iv_next.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new SearchItemTitleBinding((RelativeLayout) rootView, nextIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
