/*
 * Binds item_user_list: a RelativeLayout root with two ImageViews and two TextViews, exposed as
 * checkBoxIcon, userIcon, currentAccountText and userPhoneText. The inflate overloads create the
 * tree and pass it to bind. bind resolves the four children in a fixed order and builds the
 * binding only when all are present.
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

public final class ItemUserListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is an ImageView, so unlike a CheckBox it has no checked state of its own.
   */
  @NonNull
  public final ImageView checkBoxIcon;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView currentAccountText;

  @NonNull
  public final TextView userPhoneText;

  private ItemUserListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkBoxIcon,
      @NonNull ImageView userIcon, @NonNull TextView currentAccountText,
      @NonNull TextView userPhoneText) {
    this.rootView = rootView;
    this.checkBoxIcon = checkBoxIcon;
    this.userIcon = userIcon;
    this.currentAccountText = currentAccountText;
    this.userPhoneText = userPhoneText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserListBinding bind(@NonNull View rootView) {
    // id records the lookup in progress. After a break, it identifies the missing view for the
    // message.
    int id;
    missingId: {
      // The order is iv_check_box, iv_user_icon, tv_current_account, tv_user_phone. The first
      // missing view in this order is the one reported.
      id = R.id.iv_check_box;
      ImageView checkBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.tv_current_account;
      TextView currentAccountText = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountText == null) {
        break missingId;
      }

      id = R.id.tv_user_phone;
      TextView userPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneText == null) {
        break missingId;
      }

      return new ItemUserListBinding((RelativeLayout) rootView, checkBoxIcon, userIcon,
          currentAccountText, userPhoneText);
    }
    // The failure is a NullPointerException carrying the resource name. For example, a layout
    // without tv_user_phone passes the first three lookups and reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
