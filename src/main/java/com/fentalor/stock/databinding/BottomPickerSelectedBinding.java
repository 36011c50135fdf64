/*
 * Holds the views of bottom_picker_selected: a ConstraintLayout root with two plain background
 * views, a clear TextView, a RecyclerView and a title TextView. inflate creates the root
 * unattached, adds it to the parent when asked, and hands it to bind. bind looks up the five
 * children in a fixed sequence and returns a holder only when all are present. A missing child
 * ends the lookup with a NullPointerException naming that child's resource id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class BottomPickerSelectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bgContent and bgTransparent are bound as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View bgContent;

  @NonNull
  public final View bgTransparent;

  @NonNull
  public final TextView pickerClear;

  /**
   * Bound to the id picker_rv.
   */
  @NonNull
  public final RecyclerView pickerRecyclerView;

  /**
   * Bound to the id pickerSelectedTitle, the only id in this layout written in camel case.
   */
  @NonNull
  public final TextView pickerSelectedTitle;

  private BottomPickerSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgContent, @NonNull View bgTransparent, @NonNull TextView pickerClear,
      @NonNull RecyclerView pickerRecyclerView, @NonNull TextView pickerSelectedTitle) {
    this.rootView = rootView;
    this.bgContent = bgContent;
    this.bgTransparent = bgTransparent;
    this.pickerClear = pickerClear;
    this.pickerRecyclerView = pickerRecyclerView;
    this.pickerSelectedTitle = pickerSelectedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPickerSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPickerSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_picker_selected, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPickerSelectedBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the id that was looked up last.
    int id;
    missingId: {
      // Order is bg_content, bg_transparent, picker_clear, picker_rv, pickerSelectedTitle; only
      // the first missing one is reported.
      id = R.id.bg_content;
      View bgContent = ViewBindings.findChildViewById(rootView, id);
      if (bgContent == null) {
        break missingId;
      }

      id = R.id.bg_transparent;
      View bgTransparent = ViewBindings.findChildViewById(rootView, id);
      if (bgTransparent == null) {
        break missingId;
      }

      id = R.id.picker_clear;
      TextView pickerClear = ViewBindings.findChildViewById(rootView, id);
      if (pickerClear == null) {
        break missingId;
      }

      id = R.id.picker_rv;
      RecyclerView pickerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickerSelectedTitle;
      TextView pickerSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerSelectedTitle == null) {
        break missingId;
      }

      return new BottomPickerSelectedBinding((ConstraintLayout) rootView, bgContent, bgTransparent,
          pickerClear, pickerRecyclerView, pickerSelectedTitle);
    }
    // id keeps the value of the failed lookup, for example R.id.picker_clear when only that view
    // is absent, and getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
