/*
 * Binds the h5_test_page_item layout, whose root is a LinearLayout, to five required TextView
 * children found by id. inflate builds the tree and passes its root to bind, which looks the
 * children up in a fixed order and throws at the first one missing, naming its resource id.
 * Otherwise all five references and the root go into the private constructor.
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

public final class H5TestPageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView showCloseBtnDescTv;

  @NonNull
  public final TextView showTitlebarDescTv;

  @NonNull
  public final TextView urlTv;

  private H5TestPageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView idTv,
      @NonNull TextView nameTv, @NonNull TextView showCloseBtnDescTv,
      @NonNull TextView showTitlebarDescTv, @NonNull TextView urlTv) {
    this.rootView = rootView;
    this.idTv = idTv;
    this.nameTv = nameTv;
    this.showCloseBtnDescTv = showCloseBtnDescTv;
    this.showTitlebarDescTv = showTitlebarDescTv;
    this.urlTv = urlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5TestPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5TestPageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so parent supplies LayoutParams while bind
    // receives the layout root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.h5_test_page_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5TestPageItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Lookup order sets which name is reported: with both name_tv and url_tv absent, name_tv is
    // the one in the message.
    missingId: {
      id = R.id.id_tv;
      // findChildViewById searches below rootView only; a child of the wrong class under this id
      // fails the assignment with ClassCastException.
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.show_close_btn_desc_tv;
      TextView showCloseBtnDescTv = ViewBindings.findChildViewById(rootView, id);
      if (showCloseBtnDescTv == null) {
        break missingId;
      }

      id = R.id.show_titlebar_desc_tv;
      TextView showTitlebarDescTv = ViewBindings.findChildViewById(rootView, id);
      if (showTitlebarDescTv == null) {
        break missingId;
      }

      id = R.id.url_tv;
      TextView urlTv = ViewBindings.findChildViewById(rootView, id);
      if (urlTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new H5TestPageItemBinding((LinearLayout) rootView, idTv, nameTv, showCloseBtnDescTv,
          showTitlebarDescTv, urlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
