/*
 * Gives typed access to the item_info_banner layout: a banner image, a name text, a tag text and a
 * LinearLayout, all under a RelativeLayout root. inflate creates the views without attaching them,
 * adds them to the parent only when asked, then hands the root to bind. bind finds the four
 * children by id in a fixed order and returns a binding only when all four exist, otherwise
 * throwing with the resource name of the first one absent.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class ItemInfoBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerImageIv;

  @NonNull
  public final TextView bannerNameTv;

  @NonNull
  public final TextView bannerTagTv;

  @NonNull
  public final LinearLayout bannerDesLayout;

  private ItemInfoBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bannerImageIv, @NonNull TextView bannerNameTv,
      @NonNull TextView bannerTagTv, @NonNull LinearLayout bannerDesLayout) {
    this.rootView = rootView;
    this.bannerImageIv = bannerImageIv;
    this.bannerNameTv = bannerNameTv;
    this.bannerTagTv = bannerTagTv;
    this.bannerDesLayout = bannerDesLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a non-null parent set the layout parameters without
    // adding the view; callers such as list adapters usually pass false and let their container
    // add the row.
    View root = inflater.inflate(R.layout.item_info_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still set to that view's id, skipping the
    // constructor. For example, if banner_tag_tv is absent, banner_image_iv and banner_name_tv
    // were already found but the error names banner_tag_tv.
    missingId: {
      id = R.id.banner_image_iv;
      ImageView bannerImageIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImageIv == null) {
        break missingId;
      }

      id = R.id.banner_name_tv;
      TextView bannerNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerNameTv == null) {
        break missingId;
      }

      id = R.id.banner_tag_tv;
      TextView bannerTagTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTagTv == null) {
        break missingId;
      }

      // The resource id is mBannerDesLayout while the field is bannerDesLayout; search the layout
      // for the id as written here when editing it.
      id = R.id.mBannerDesLayout;
      LinearLayout bannerDesLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerDesLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws after all four children were
      // found.
      return new ItemInfoBannerBinding((RelativeLayout) rootView, bannerImageIv, bannerNameTv,
          bannerTagTv, bannerDesLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
