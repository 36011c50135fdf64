/*
 * Binds the layout_account_guide layout, whose views are added straight into a caller-supplied
 * parent rather than under a root of their own. That parent serves as the binding's root. bind
 * looks up btn_guide, line_bottom and tv_desc under it in that order and fails on the first one
 * that is absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.views.MarqueeTextView;

public final class LayoutAccountGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final MarqueeTextView tvDesc;

  private LayoutAccountGuideBinding(@NonNull View rootView, @NonNull TextView btnGuide,
      @NonNull View lineBottom, @NonNull MarqueeTextView tvDesc) {
    this.rootView = rootView;
    this.btnGuide = btnGuide;
    this.lineBottom = lineBottom;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountGuideBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because without a parent the inflated views would have nothing to be added
    // to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent and returns parent. That is why bind is given parent rather than the inflater's
    // result.
    inflater.inflate(R.layout.layout_account_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutAccountGuideBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.btn_guide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      MarqueeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any view containing the three children
      // can be bound.
      return new LayoutAccountGuideBinding(rootView, btnGuide, lineBottom, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
