/*
 * Binds the dialog_domain_switch layout: a LinearLayout root holding a RecyclerView and a
 * FrameLayout. The inflate overloads inflate the layout and pass the root to bind. bind returns a
 * binding only when both children are found by id. Otherwise it throws a NullPointerException
 * carrying the resource name of the first one missing.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogDomainSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView widget is bound here; the code in this file sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final FrameLayout layoutDrag;

  private DialogDomainSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dialogRv, @NonNull FrameLayout layoutDrag) {
    this.rootView = rootView;
    this.dialogRv = dialogRv;
    this.layoutDrag = layoutDrag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDomainSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDomainSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done below and only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_domain_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDomainSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_rv;
      RecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      // Checked after dialog_rv, so when both ids are absent the exception names dialog_rv.
      id = R.id.layout_drag;
      FrameLayout layoutDrag = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrag == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException after both lookups
      // succeed.
      return new DialogDomainSwitchBinding((LinearLayout) rootView, dialogRv, layoutDrag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
