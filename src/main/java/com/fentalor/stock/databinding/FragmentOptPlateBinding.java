/*
 * Gives typed, non-null handles to a layout with a background image, a button text, a
 * no-permission container, a tip text and three repeated plate items. The three plate items are
 * wrapped in OptPlateItemBinding objects, so callers reach their inner views through those nested
 * bindings rather than through raw views. Both inflate overloads end in bind, which checks the
 * children in a fixed order and throws on the first one absent.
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

public final class FragmentOptPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final ConstraintLayout noPermissionLayout;

  /**
   * Bound from the include root found under R.id.plate_item_1; plateItem2 and plateItem3 follow
   * the same pattern with their own IDs.
   */
  @NonNull
  public final OptPlateItemBinding plateItem1;

  @NonNull
  public final OptPlateItemBinding plateItem2;

  @NonNull
  public final OptPlateItemBinding plateItem3;

  @NonNull
  public final TextView tipTv;

  private FragmentOptPlateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgIv,
      @NonNull TextView btnTv, @NonNull ConstraintLayout noPermissionLayout,
      @NonNull OptPlateItemBinding plateItem1, @NonNull OptPlateItemBinding plateItem2,
      @NonNull OptPlateItemBinding plateItem3, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.bgIv = bgIv;
    this.btnTv = btnTv;
    this.noPermissionLayout = noPermissionLayout;
    this.plateItem1 = plateItem1;
    this.plateItem2 = plateItem2;
    this.plateItem3 = plateItem3;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOptPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOptPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attaching happens in the next step. Parent must
    // therefore be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_opt_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOptPlateBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break leaves id set to the ID just sought, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.bg_iv;
      ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.btn_tv;
      TextView btnTv = ViewBindings.findChildViewById(rootView, id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.no_permission_layout;
      ConstraintLayout noPermissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionLayout == null) {
        break missingId;
      }

      id = R.id.plate_item_1;
      // Found as a plain View and passed to OptPlateItemBinding.bind; only the resulting nested
      // binding is kept, not this view.
      View plateItem1 = ViewBindings.findChildViewById(rootView, id);
      if (plateItem1 == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it surfaces
      // before plate_item_2, plate_item_3 or tip_tv are checked.
      OptPlateItemBinding binding_plateItem1 = OptPlateItemBinding.bind(plateItem1);

      id = R.id.plate_item_2;
      View plateItem2 = ViewBindings.findChildViewById(rootView, id);
      if (plateItem2 == null) {
        break missingId;
      }
      OptPlateItemBinding binding_plateItem2 = OptPlateItemBinding.bind(plateItem2);

      id = R.id.plate_item_3;
      View plateItem3 = ViewBindings.findChildViewById(rootView, id);
      if (plateItem3 == null) {
        break missingId;
      }
      OptPlateItemBinding binding_plateItem3 = OptPlateItemBinding.bind(plateItem3);

      id = R.id.tip_tv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      return new FragmentOptPlateBinding((ConstraintLayout) rootView, bgIv, btnTv,
          noPermissionLayout, binding_plateItem1, binding_plateItem2, binding_plateItem3, tipTv);
    }
    // Example: if every view up to plate_item_3 exists but tip_tv does not, id is R.id.tip_tv here
    // and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
