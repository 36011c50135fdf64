/*
 * Binds the activity_gallery layout to typed fields. inflate builds the tree, optionally adds it
 * to a parent, and passes it to bind. bind looks up the title bar, the completion text view and
 * the pager under the root. Lookups run in a fixed order and stop at the first absent view.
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
import com.fentalor.stock.views.MyViewPager;
import com.fentalor.stock.views.TitleBar;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar layoutTitle;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final MyViewPager vViewpager;

  /**
   * Private; bind calls it only after all three lookups succeed, so every field is non-null.
   */
  private ActivityGalleryBinding(@NonNull LinearLayout rootView, @NonNull TitleBar layoutTitle,
      @NonNull TextView tvComplete, @NonNull MyViewPager vViewpager) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.tvComplete = tvComplete;
    this.vViewpager = vViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // from it.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layout_title;
      TitleBar layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.v_viewpager;
      MyViewPager vViewpager = ViewBindings.findChildViewById(rootView, id);
      if (vViewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new ActivityGalleryBinding((LinearLayout) rootView, layoutTitle, tvComplete,
          vViewpager);
    }
    // The lookup order above is layout_title, tv_complete, v_viewpager, so a layout missing both
    // of the last two reports tv_complete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
