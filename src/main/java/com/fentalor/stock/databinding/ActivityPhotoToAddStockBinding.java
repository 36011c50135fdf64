/*
 * Binds R.layout.activity_photo_to_add_stock, exposing its root LinearLayout, a TextView under
 * btn_upload and a TitleBar under title_bar. Callers either use inflate, which loads the layout
 * and calls bind, or call bind on a tree that is already inflated. Both paths reach the private
 * constructor only after btn_upload and title_bar are found.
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
import com.fentalor.stock.views.TitleBar;

public final class ActivityPhotoToAddStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final TitleBar titleBar;

  private ActivityPhotoToAddStockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnUpload, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnUpload = btnUpload;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoToAddStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoToAddStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only shapes the root's layout params here. Attaching happens in the
    // next step, which fails with a NullPointerException if attachToParent is true but parent is
    // null.
    View root = inflater.inflate(R.layout.activity_photo_to_add_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoToAddStockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast, even though both children were
      // found.
      return new ActivityPhotoToAddStockBinding((LinearLayout) rootView, btnUpload, titleBar);
    }
    // id keeps the last value assigned before the break; for example, it is R.id.title_bar when
    // only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
