/*
 * Gives typed access to the two TextViews of the bottom_dialog_client_item layout under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up text_tv and then
 * text_tv_desc, and returns an instance only when both exist; otherwise it throws, naming the
 * first missing id.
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

public final class BottomDialogClientItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is bound from R.id.text_tv, so its name does not match the layout id it comes from.
   */
  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textTvDesc;

  private BottomDialogClientItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull TextView textTvDesc) {
    this.rootView = rootView;
    this.text = text;
    this.textTvDesc = textTvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogClientItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogClientItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the LinearLayout root as the result; the optional parent only supplies
    // layout params before addView.
    View root = inflater.inflate(R.layout.bottom_dialog_client_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogClientItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // text_tv is checked first, so if both views are absent the message names R.id.text_tv.
    missingId: {
      id = R.id.text_tv;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_tv_desc;
      TextView textTvDesc = ViewBindings.findChildViewById(rootView, id);
      if (textTvDesc == null) {
        break missingId;
      }

      // The root has to be a LinearLayout, or this cast throws ClassCastException.
      return new BottomDialogClientItemBinding((LinearLayout) rootView, text, textTvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
