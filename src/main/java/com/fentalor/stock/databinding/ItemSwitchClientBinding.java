/*
 * Binds the item_switch_client layout's three children to typed fields: inflate builds the tree,
 * bind resolves ivCheck, tvClientId and tvClientName in that order, and the binding is constructed
 * only when all three exist, else a NullPointerException names the first missing id.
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

public final class ItemSwitchClientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvClientId;

  @NonNull
  public final TextView tvClientName;

  private ItemSwitchClientBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCheck,
      @NonNull TextView tvClientId, @NonNull TextView tvClientName) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvClientId = tvClientId;
    this.tvClientName = tvClientName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; parent still supplies
    // layout params when non-null.
    View root = inflater.inflate(R.layout.item_switch_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchClientBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the id whose lookup returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tvClientId;
      TextView tvClientId = ViewBindings.findChildViewById(rootView, id);
      if (tvClientId == null) {
        break missingId;
      }

      id = R.id.tvClientName;
      TextView tvClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvClientName == null) {
        break missingId;
      }

      // The root itself is cast, not searched for, and must be a ConstraintLayout.
      return new ItemSwitchClientBinding((ConstraintLayout) rootView, ivCheck, tvClientId,
          tvClientName);
    }
    // For example, if ivCheck is found but tvClientId is not, id is R.id.tvClientId and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
