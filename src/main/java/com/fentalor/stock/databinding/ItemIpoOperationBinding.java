/*
 * Binds the row layout R.layout.item_ipo_operation, whose root is a LinearLayout, to sixteen child
 * views in four numbered sets (indices 1 to 4), each set being one ConstraintLayout, one TextView
 * and two ImageViews. inflate builds the view tree and passes it to bind. bind looks up every id
 * and either returns a binding holding all of them or throws an exception naming the first id it
 * could not find.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

/**
 * Callers read and change the views through these public final fields; the binding holds no other
 * state and stays tied to the one tree it was built from.
 */
public final class ItemIpoOperationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView entranceIv1;

  @NonNull
  public final ImageView entranceIv2;

  @NonNull
  public final ImageView entranceIv3;

  @NonNull
  public final ImageView entranceIv4;

  @NonNull
  public final ConstraintLayout entranceLayout1;

  @NonNull
  public final ConstraintLayout entranceLayout2;

  @NonNull
  public final ConstraintLayout entranceLayout3;

  @NonNull
  public final ConstraintLayout entranceLayout4;

  @NonNull
  public final TextView entranceTv1;

  @NonNull
  public final TextView entranceTv2;

  @NonNull
  public final TextView entranceTv3;

  @NonNull
  public final TextView entranceTv4;

  @NonNull
  public final ImageView newIv1;

  @NonNull
  public final ImageView newIv2;

  @NonNull
  public final ImageView newIv3;

  @NonNull
  public final ImageView newIv4;

  /**
   * It is private, so every instance comes from bind, which has already confirmed that each
   * argument is non-null. The arguments are positional and many share a type, so their order here
   * must match the call in bind.
   */
  private ItemIpoOperationBinding(@NonNull LinearLayout rootView, @NonNull ImageView entranceIv1,
      @NonNull ImageView entranceIv2, @NonNull ImageView entranceIv3,
      @NonNull ImageView entranceIv4, @NonNull ConstraintLayout entranceLayout1,
      @NonNull ConstraintLayout entranceLayout2, @NonNull ConstraintLayout entranceLayout3,
      @NonNull ConstraintLayout entranceLayout4, @NonNull TextView entranceTv1,
      @NonNull TextView entranceTv2, @NonNull TextView entranceTv3, @NonNull TextView entranceTv4,
      @NonNull ImageView newIv1, @NonNull ImageView newIv2, @NonNull ImageView newIv3,
      @NonNull ImageView newIv4) {
    this.rootView = rootView;
    this.entranceIv1 = entranceIv1;
    this.entranceIv2 = entranceIv2;
    this.entranceIv3 = entranceIv3;
    this.entranceIv4 = entranceIv4;
    this.entranceLayout1 = entranceLayout1;
    this.entranceLayout2 = entranceLayout2;
    this.entranceLayout3 = entranceLayout3;
    this.entranceLayout4 = entranceLayout4;
    this.entranceTv1 = entranceTv1;
    this.entranceTv2 = entranceTv2;
    this.entranceTv3 = entranceTv3;
    this.entranceTv4 = entranceTv4;
    this.newIv1 = newIv1;
    this.newIv2 = newIv2;
    this.newIv3 = newIv3;
    this.newIv4 = newIv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpoOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpoOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build LayoutParams that
    // suit the parent while attaching is left to the next step. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_ipo_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so on a missing id the root may already be in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ItemIpoOperationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if entrance_iv_1 and new_iv_4 are both absent, only
      // entrance_iv_1 is reported.
      id = R.id.entrance_iv_1;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id. Its result type is inferred, so a view of another class under this id throws
      // ClassCastException at the assignment.
      ImageView entranceIv1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv1 == null) {
        break missingId;
      }

      id = R.id.entrance_iv_2;
      ImageView entranceIv2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv2 == null) {
        break missingId;
      }

      id = R.id.entrance_iv_3;
      ImageView entranceIv3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv3 == null) {
        break missingId;
      }

      id = R.id.entrance_iv_4;
      ImageView entranceIv4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceIv4 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_1;
      ConstraintLayout entranceLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout1 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_2;
      ConstraintLayout entranceLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout2 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_3;
      ConstraintLayout entranceLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout3 == null) {
        break missingId;
      }

      id = R.id.entrance_layout_4;
      ConstraintLayout entranceLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceLayout4 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_1;
      TextView entranceTv1 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv1 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_2;
      TextView entranceTv2 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv2 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_3;
      TextView entranceTv3 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv3 == null) {
        break missingId;
      }

      id = R.id.entrance_tv_4;
      TextView entranceTv4 = ViewBindings.findChildViewById(rootView, id);
      if (entranceTv4 == null) {
        break missingId;
      }

      id = R.id.new_iv_1;
      ImageView newIv1 = ViewBindings.findChildViewById(rootView, id);
      if (newIv1 == null) {
        break missingId;
      }

      id = R.id.new_iv_2;
      ImageView newIv2 = ViewBindings.findChildViewById(rootView, id);
      if (newIv2 == null) {
        break missingId;
      }

      id = R.id.new_iv_3;
      ImageView newIv3 = ViewBindings.findChildViewById(rootView, id);
      if (newIv3 == null) {
        break missingId;
      }

      id = R.id.new_iv_4;
      ImageView newIv4 = ViewBindings.findChildViewById(rootView, id);
      if (newIv4 == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children are found, so a root that is not a
      // LinearLayout gives ClassCastException here instead of the missing-id message.
      return new ItemIpoOperationBinding((LinearLayout) rootView, entranceIv1, entranceIv2,
          entranceIv3, entranceIv4, entranceLayout1, entranceLayout2, entranceLayout3,
          entranceLayout4, entranceTv1, entranceTv2, entranceTv3, entranceTv4, newIv1, newIv2,
          newIv3, newIv4);
    }
    // This line is reached only through a break, so id still holds the failed lookup.
    // getResourceName gives the package:type/entry form, so a missing entrance_tv_3 yields a
    // message ending in id/entrance_tv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
