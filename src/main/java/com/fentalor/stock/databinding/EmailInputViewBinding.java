/*
 * Binds the email_input_view layout into a caller-supplied parent, exposing the email field, clear
 * icon, input row and title. It has a single inflate method, which inflates directly into the
 * parent and then binds the parent itself. The binding's root is therefore the caller's container,
 * and each child is found underneath it. bind throws naming the first id, in its lookup order,
 * that is not present.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.AutoCompleteEmailView;
import com.brirotix.support.app.widget.SupportTextView;

/**
 * A view binding for the layout resource R.layout.email_input_view.
 */

public final class EmailInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteEmailView autoEmailView;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final SupportTextView titleTv;

  private EmailInputViewBinding(@NonNull View rootView,
      @NonNull AutoCompleteEmailView autoEmailView, @NonNull ImageView clearIv,
      @NonNull LinearLayout inputLayout, @NonNull SupportTextView titleTv) {
    this.rootView = rootView;
    this.autoEmailView = autoEmailView;
    this.clearIv = clearIv;
    this.inputLayout = inputLayout;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout file {@code R.layout.email_input_view} into the given parent and binds it.
   */
  @NonNull
  public static EmailInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with its own message, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to a non-null parent.
    // That is why no addView follows and why bind is given the parent rather than the returned
    // view.
    inflater.inflate(R.layout.email_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static EmailInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_email_view;
      AutoCompleteEmailView autoEmailView = ViewBindings.findChildViewById(rootView, id);
      if (autoEmailView == null) {
        break missingId;
      }

      id = R.id.clear_iv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.title_tv;
      SupportTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView is stored as a plain View, with no cast, because it is whatever container the
      // caller passed in.
      return new EmailInputViewBinding(rootView, autoEmailView, clearIv, inputLayout, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
