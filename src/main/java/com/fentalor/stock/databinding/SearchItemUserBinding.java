/*
 * Binds the search_item_user layout, a ConstraintLayout holding an auth icon, an avatar image and
 * a user name text, to typed fields. The inflate overloads create the tree and call bind. bind
 * resolves the children in a fixed order and returns the binding, or throws a NullPointerException
 * that names the first id it could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class SearchItemUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView authIcon;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView userNameText;

  private SearchItemUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView authIcon,
      @NonNull ImageView avatarImage, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.authIcon = authIcon;
    this.avatarImage = avatarImage;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent can still supply layout params; it is added below only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_item_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchItemUserBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so the exception after the block can name the child
    // that was missing.
    int id;
    missingId: {
      id = R.id.iv_auth;
      ImageView authIcon = ViewBindings.findChildViewById(rootView, id);
      if (authIcon == null) {
        break missingId;
      }

      // Both icons are ImageViews, so a layout that swaps their ids still binds but puts each
      // image in the other field.
      id = R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even when all three children exist.
      return new SearchItemUserBinding((ConstraintLayout) rootView, authIcon, avatarImage,
          userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
