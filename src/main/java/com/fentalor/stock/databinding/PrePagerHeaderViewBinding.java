/*
 * Binds the pre_pager_header_view tree, exposing its LinearLayout root and the single TextView
 * refresh_status_tv. inflate builds the tree and calls bind. If that child is absent, bind throws
 * a NullPointerException naming the id; otherwise it casts the root and calls the private
 * constructor.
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

public final class PrePagerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refreshStatusTv;

  private PrePagerHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView refreshStatusTv) {
    this.rootView = rootView;
    this.refreshStatusTv = refreshStatusTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePagerHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrePagerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent. Adding it is left to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pre_pager_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrePagerHeaderViewBinding bind(@NonNull View rootView) {
    // Looks up the child view; a missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.refresh_status_tv;
      TextView refreshStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (refreshStatusTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new PrePagerHeaderViewBinding((LinearLayout) rootView, refreshStatusTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
