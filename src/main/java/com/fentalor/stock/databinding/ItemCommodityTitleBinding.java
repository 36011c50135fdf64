/*
 * Binds the item_commodity_title layout. inflate builds the view tree, and bind finds two
 * ImageViews and one TextView in it and casts the root to LinearLayout. The views are exposed as
 * final fields. bind requires all three and throws a NullPointerException naming the first one it
 * cannot find.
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

public final class ItemCommodityTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView titleIconIv;

  @NonNull
  public final TextView titleTv;

  /**
   * tvMore is declared as an ImageView here, while ItemCheckMoreBinding binds the same tv_more id
   * as a TextView. Each bind searches only the rootView it is given, so the two never clash.
   */
  @NonNull
  public final ImageView tvMore;

  private ItemCommodityTitleBinding(@NonNull LinearLayout root, @NonNull ImageView titleIconIv,
      @NonNull TextView titleTv, @NonNull ImageView tvMore) {
    this.root = root;
    this.titleIconIv = titleIconIv;
    this.titleTv = titleTv;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCommodityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, this returns the inflated root rather than parent; parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_commodity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The order is icon, title, then tv_more. A layout lacking the icon is therefore reported by
    // title_icon_iv even if the other views are also missing.
    missingId: {
      id = R.id.title_icon_iv;
      ImageView titleIconIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      // The view with id tv_more must be an ImageView in this layout, or the lookup's result fails
      // the cast with ClassCastException.
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ItemCommodityTitleBinding((LinearLayout) rootView, titleIconIv, titleTv, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
