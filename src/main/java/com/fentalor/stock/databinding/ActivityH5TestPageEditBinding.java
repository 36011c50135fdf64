/*
 * Binds the activity_h5_test_page_edit layout, giving typed access to two checkboxes, two text
 * fields, a confirm button and a title bar under a root LinearLayout. inflate creates the tree and
 * hands it to bind. bind resolves the six children in a fixed order and either returns a complete
 * binding or throws, naming the first id it could not find. Callers read the public final fields
 * directly.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.TitleBar;

public final class ActivityH5TestPageEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox closeBtnCheckbox;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CheckBox titlebarCheckbox;

  @NonNull
  public final EditText urlEdit;

  /**
   * Parameter order matches the lookup order in bind. Several arguments share a type, so swapping
   * two of them would still compile.
   */
  private ActivityH5TestPageEditBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox closeBtnCheckbox, @NonNull Button confirmBtn, @NonNull EditText nameEdit,
      @NonNull TitleBar titleBar, @NonNull CheckBox titlebarCheckbox, @NonNull EditText urlEdit) {
    this.rootView = rootView;
    this.closeBtnCheckbox = closeBtnCheckbox;
    this.confirmBtn = confirmBtn;
    this.nameEdit = nameEdit;
    this.titleBar = titleBar;
    this.titlebarCheckbox = titlebarCheckbox;
    this.urlEdit = urlEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityH5TestPageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityH5TestPageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below, so the inflated root,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_h5_test_page_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityH5TestPageEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups follow the ids' alphabetical order. Moving one changes which id is reported when
      // several are missing.
      id = R.id.close_btn_checkbox;
      CheckBox closeBtnCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (closeBtnCheckbox == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.titlebar_checkbox;
      CheckBox titlebarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (titlebarCheckbox == null) {
        break missingId;
      }

      id = R.id.url_edit;
      EditText urlEdit = ViewBindings.findChildViewById(rootView, id);
      if (urlEdit == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the root to be a
      // LinearLayout.
      return new ActivityH5TestPageEditBinding((LinearLayout) rootView, closeBtnCheckbox,
          confirmBtn, nameEdit, titleBar, titlebarCheckbox, urlEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with url_edit missing, five lookups succeed, id keeps R.id.url_edit and the
    // exception message ends in that id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
