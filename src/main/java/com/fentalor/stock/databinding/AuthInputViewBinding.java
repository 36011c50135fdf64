/*
 * Gives typed access to the eight child views of the auth_input_view layout, whose root is a
 * LinearLayout, so callers use final fields instead of repeated id lookups. Both inflate overloads
 * build the view tree and then hand it to bind. bind looks up every child in a fixed order and
 * either returns a fully populated instance or throws. Because the constructor is private, bind is
 * the only way to get an instance, and every field is assigned once and is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.brirotix.support.app.widget.SupportEditText;

/**
 * Implementing ViewBinding lets generic screen or adapter code get the root through getRoot
 * without knowing this concrete layout type.
 */
public final class AuthInputViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final SupportEditText edit;

  @NonNull
  public final ImageView hiddenIv;

  @NonNull
  public final ImageView ivClearEnd;

  @NonNull
  public final ImageView searchIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvBtn;

  /**
   * Only bind calls this, and only after all eight lookups have succeeded, so no argument reaches
   * here as null.
   */
  private AuthInputViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout border,
      @NonNull ImageView clearIv, @NonNull SupportEditText edit, @NonNull ImageView hiddenIv,
      @NonNull ImageView ivClearEnd, @NonNull ImageView searchIv, @NonNull TextView titleTv,
      @NonNull TextView tvBtn) {
    this.rootView = rootView;
    this.border = border;
    this.clearIv = clearIv;
    this.edit = edit;
    this.hiddenIv = hiddenIv;
    this.ivClearEnd = ivClearEnd;
    this.searchIv = searchIv;
    this.titleTv = titleTv;
    this.tvBtn = tvBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and stays
    // detached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the given parent only supplies layout params and the call
    // returns the layout's own root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.auth_input_view, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthInputViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the failing id, so
    // reaching the return means every view was found. Example: if edit is absent, border and
    // clear_iv pass, id holds R.id.edit, and the exception names that entry.
    missingId: {
      id = R.id.border;
      LinearLayout border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.edit;
      SupportEditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.hidden_iv;
      ImageView hiddenIv = ViewBindings.findChildViewById(rootView, id);
      if (hiddenIv == null) {
        break missingId;
      }

      id = R.id.ivClearEnd;
      ImageView ivClearEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivClearEnd == null) {
        break missingId;
      }

      id = R.id.search_iv;
      ImageView searchIv = ViewBindings.findChildViewById(rootView, id);
      if (searchIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      // The cast requires the bound layout's root to be a LinearLayout; passing any other view
      // type throws ClassCastException here instead of the missing-view error.
      return new AuthInputViewBinding((LinearLayout) rootView, border, clearIv, edit, hiddenIv,
          ivClearEnd, searchIv, titleTv, tvBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // is readable without looking up the generated constant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
