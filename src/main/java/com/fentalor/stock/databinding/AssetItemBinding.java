/*
 * Binds the asset_item layout: a LinearLayout root with three text views. inflate creates the
 * layout and hands it to bind. bind looks up asset_tv, name_tv and percent_tv in that order and
 * builds the instance only when all three exist. Otherwise it throws a NullPointerException naming
 * the first one missing.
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

public final class AssetItemBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView assetTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView percentTv;

  private AssetItemBinding(@NonNull LinearLayout rootView, @NonNull TextView assetTv,
      @NonNull TextView nameTv, @NonNull TextView percentTv) {
    this.rootView = rootView;
    this.assetTv = assetTv;
    this.nameTv = nameTv;
    this.percentTv = percentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item root. Passing attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.asset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break carries id out of this labeled block set to the failing lookup. If name_tv and
    // percent_tv are both missing, name_tv is reported and percent_tv is never searched for.
    missingId: {
      id = R.id.asset_tv;
      TextView assetTv = ViewBindings.findChildViewById(rootView, id);
      if (assetTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.percent_tv;
      TextView percentTv = ViewBindings.findChildViewById(rootView, id);
      if (percentTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException at this cast.
      return new AssetItemBinding((LinearLayout) rootView, assetTv, nameTv, percentTv);
    }
    // Converts the failing numeric ID to its package:type/entry name, used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
