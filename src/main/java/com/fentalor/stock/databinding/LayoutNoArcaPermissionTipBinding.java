/*
 * Binds layout_no_arca_permission_tip: a LinearLayout root holding a Button with id
 * quote_guide_btn and a TextView with id quote_guide_tv. The root is also exposed as
 * contentLayout. inflate builds the view tree detached, optionally adds it to a parent, and passes
 * it to bind, which throws naming whichever of the two ids it cannot find first.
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

public final class LayoutNoArcaPermissionTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button quoteGuideButton;

  @NonNull
  public final TextView quoteGuideText;

  /**
   * The same object as getRoot(), obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  private LayoutNoArcaPermissionTipBinding(@NonNull LinearLayout rootLayout,
      @NonNull Button quoteGuideButton, @NonNull TextView quoteGuideText,
      @NonNull LinearLayout contentLayout) {
    this.rootLayout = rootLayout;
    this.quoteGuideButton = quoteGuideButton;
    this.quoteGuideText = quoteGuideText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutNoArcaPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. With attachToParent true, addView attaches
   * the view and needs a non-null parent.
   */
  @NonNull
  public static LayoutNoArcaPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_arca_permission_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * quote_guide_btn is searched before quote_guide_tv. If both are missing, the message names only
   * quote_guide_btn.
   */
  @NonNull
  public static LayoutNoArcaPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quote_guide_btn;
      Button quoteGuideButton = ViewBindings.findChildViewById(rootView, id);
      if (quoteGuideButton == null) {
        break missingId;
      }

      id = R.id.quote_guide_tv;
      TextView quoteGuideText = ViewBindings.findChildViewById(rootView, id);
      if (quoteGuideText == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only once both child views were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      return new LayoutNoArcaPermissionTipBinding((LinearLayout) rootView, quoteGuideButton,
          quoteGuideText, contentLayout);
    }
    // Reached only through break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
