/*
 * Binds layout_op_item2_new, a ConstraintLayout root with an image view and two text views,
 * name_tv and text_international_ration. inflate creates the tree and passes the root to bind.
 * bind finds each child in order and builds the holder, or throws naming the first id it cannot
 * find.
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

public final class LayoutOpItem2NewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView textInternationalRation;

  private LayoutOpItem2NewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgIv,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView nameTv,
      @NonNull TextView textInternationalRation) {
    this.rootView = rootView;
    this.imgIv = imgIv;
    this.rootLayout = rootLayout;
    this.nameTv = nameTv;
    this.textInternationalRation = textInternationalRation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpItem2NewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes have no container to apply to, and the
    // caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpItem2NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_op_item2_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpItem2NewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.id.img_iv;
      ImageView imgIv = ViewBindings.findChildViewById(rootView, id);
      if (imgIv == null) {
        break missingId;
      }

      // Cast before the later lookups, so a wrong root type fails with ClassCastException once
      // img_iv is found; rootLayout equals getRoot().
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.text_international_ration;
      TextView textInternationalRation = ViewBindings.findChildViewById(rootView, id);
      if (textInternationalRation == null) {
        break missingId;
      }

      return new LayoutOpItem2NewBinding((ConstraintLayout) rootView, imgIv, rootLayout, nameTv,
          textInternationalRation);
    }
    // Example: if only text_international_ration is absent, the first two lookups pass and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
