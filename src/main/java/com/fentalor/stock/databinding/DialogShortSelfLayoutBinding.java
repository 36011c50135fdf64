/*
 * Binds the short-self dialog layout: a ConstraintLayout root with a divider, an iKnowTv text, a
 * title and six shortSelf texts, which bind finds by id in a fixed order. The inflate overloads
 * build the view tree and pass it to bind, so a binding exists only when all nine children were
 * found. Callers reach the views through the public fields and the root through getRoot.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogShortSelfLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any view type under divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView iKnowTv;

  @NonNull
  public final TextView shortSelfPoolRemain;

  @NonNull
  public final TextView shortSelfPoolRemainLabel;

  @NonNull
  public final TextView shortSelfReference;

  @NonNull
  public final TextView shortSelfReferenceRate;

  @NonNull
  public final TextView shortSelfSecurity;

  @NonNull
  public final TextView shortSelfSecurityLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, once all nine lookups have returned non-null views.
   */
  private DialogShortSelfLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView iKnowTv, @NonNull TextView shortSelfPoolRemain,
      @NonNull TextView shortSelfPoolRemainLabel, @NonNull TextView shortSelfReference,
      @NonNull TextView shortSelfReferenceRate, @NonNull TextView shortSelfSecurity,
      @NonNull TextView shortSelfSecurityLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.iKnowTv = iKnowTv;
    this.shortSelfPoolRemain = shortSelfPoolRemain;
    this.shortSelfPoolRemainLabel = shortSelfPoolRemainLabel;
    this.shortSelfReference = shortSelfReference;
    this.shortSelfReferenceRate = shortSelfReferenceRate;
    this.shortSelfSecurity = shortSelfSecurity;
    this.shortSelfSecurityLabel = shortSelfSecurityLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortSelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortSelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent, if any, lends layout params only; addView below attaches
    // on request and then needs a non-null parent, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_short_self_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortSelfLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so a break leaves it on the first view not found; with
    // divider through short_self_reference found but short_self_reference_rate missing, the
    // message names short_self_reference_rate and the last three ids are not searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.i_know_tv;
      TextView iKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (iKnowTv == null) {
        break missingId;
      }

      id = R.id.short_self_pool_remain;
      TextView shortSelfPoolRemain = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfPoolRemain == null) {
        break missingId;
      }

      id = R.id.short_self_pool_remain_label;
      TextView shortSelfPoolRemainLabel = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfPoolRemainLabel == null) {
        break missingId;
      }

      id = R.id.short_self_reference;
      TextView shortSelfReference = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfReference == null) {
        break missingId;
      }

      id = R.id.short_self_reference_rate;
      TextView shortSelfReferenceRate = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfReferenceRate == null) {
        break missingId;
      }

      id = R.id.short_self_security;
      TextView shortSelfSecurity = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfSecurity == null) {
        break missingId;
      }

      id = R.id.short_self_security_label;
      TextView shortSelfSecurityLabel = ViewBindings.findChildViewById(rootView, id);
      if (shortSelfSecurityLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout. Eight arguments
      // share the TextView type, so their order must match the constructor's parameters; a swap
      // still builds but binds the wrong views.
      return new DialogShortSelfLayoutBinding((ConstraintLayout) rootView, divider, iKnowTv,
          shortSelfPoolRemain, shortSelfPoolRemainLabel, shortSelfReference, shortSelfReferenceRate,
          shortSelfSecurity, shortSelfSecurityLabel, tvTitle);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
