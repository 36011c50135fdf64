/*
 * Binds R.layout.item_flash_news_tab, a ConstraintLayout root containing a RecyclerView and an
 * ImageView. inflate produces the tree, and bind resolves the two children. bind then returns an
 * instance whose rootLayout field and getRoot both refer to the root view. A missing child stops
 * binding with a NullPointerException carrying its resource name.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemFlashNewsTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView expressRecycle;

  @NonNull
  public final ImageView ivFlash;

  /**
   * Same object as rootView, exposed publicly with its ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ItemFlashNewsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView expressRecycle, @NonNull ImageView ivFlash,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.expressRecycle = expressRecycle;
    this.ivFlash = ivFlash;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlashNewsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlashNewsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flash_news_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlashNewsTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // On a break, id still holds the failing lookup: a missing express_recycle reports that id,
    // and iv_flash is never searched.
    missingId: {
      id = R.id.express_recycle;
      RecyclerView expressRecycle = ViewBindings.findChildViewById(rootView, id);
      if (expressRecycle == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ItemFlashNewsTabBinding((ConstraintLayout) rootView, expressRecycle, ivFlash,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
