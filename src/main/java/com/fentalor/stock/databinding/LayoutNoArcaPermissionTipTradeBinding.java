/*
 * Holds typed references to the button, text view and LinearLayout root of
 * layout_no_arca_permission_tip_trade. Both inflate variants inflate the layout and pass its root
 * to bind, which looks up each child by id and builds the holder with final references. bind can
 * also wrap a view that was inflated elsewhere.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class LayoutNoArcaPermissionTipTradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button quoteGuideBtn;

  @NonNull
  public final TextView quoteGuideTv;

  @NonNull
  public final LinearLayout rootLayout;

  private LayoutNoArcaPermissionTipTradeBinding(@NonNull LinearLayout rootView,
      @NonNull Button quoteGuideBtn, @NonNull TextView quoteGuideTv,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.quoteGuideBtn = quoteGuideBtn;
    this.quoteGuideTv = quoteGuideTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoArcaPermissionTipTradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoArcaPermissionTipTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, while the
    // parent still supplies its layout params; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_arca_permission_tip_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoArcaPermissionTipTradeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out to the error below with the missing view's id.
    int id;
    missingId: {
      id = R.id.quote_guide_btn;
      Button quoteGuideBtn = ViewBindings.findChildViewById(rootView, id);
      if (quoteGuideBtn == null) {
        break missingId;
      }

      id = R.id.quote_guide_tv;
      TextView quoteGuideTv = ViewBindings.findChildViewById(rootView, id);
      if (quoteGuideTv == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it and getRoot() are the same object; a root that is not
      // a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutNoArcaPermissionTipTradeBinding((LinearLayout) rootView, quoteGuideBtn,
          quoteGuideTv, rootLayout);
    }
    // id holds the lookup that failed, e.g. quote_guide_btn if that button is absent, and
    // getResourceName turns it into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
