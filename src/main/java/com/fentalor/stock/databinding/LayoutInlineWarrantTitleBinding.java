/*
 * Binds the warrant title layout, whose root is an HVScrollLayout, to typed fields. It follows the
 * same inflate-then-bind path: the layout is created detached and added to a parent only on
 * request. bind then resolves thirteen views in order and builds the binding through its private
 * constructor. Ten of its text-view lookups use the same ID constants as the warrant row binding,
 * so the title and the row expose matching field names for those cells.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.quote.optional.views.LandTitleContainer;
import com.fentalor.stock.views.hvscroll.HVScrollLayout;
import com.fentalor.stock.views.hvscroll.HVScrolllView;

public final class LayoutInlineWarrantTitleBinding implements ViewBinding {
  /**
   * Typed as HVScrollLayout because bind casts its argument to it; a root of any other class makes
   * bind throw ClassCastException after all lookups succeed.
   */
  @NonNull
  private final HVScrollLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView changeTv;

  @NonNull
  public final TextView expiryDateTv;

  /**
   * Its type is HVScrolllView, distinct from the root's HVScrollLayout; if the layout uses another
   * class, bind fails with a ClassCastException.
   */
  @NonNull
  public final HVScrolllView hvsTitleScrollview;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nowTv;

  @NonNull
  public final TextView priceCeilingTv;

  @NonNull
  public final TextView priceFloorTv;

  @NonNull
  public final TextView rocTv;

  /**
   * Declared as LandTitleContainer, so if the layout uses another class under title_container,
   * bind fails with a cast error rather than a missing-ID error.
   */
  @NonNull
  public final LandTitleContainer titleContainer;

  @NonNull
  public final TextView toPriceCeilingTv;

  @NonNull
  public final TextView toPriceFloorTv;

  @NonNull
  public final TextView volumeTv;

  private LayoutInlineWarrantTitleBinding(@NonNull HVScrollLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView changeTv, @NonNull TextView expiryDateTv,
      @NonNull HVScrolllView hvsTitleScrollview, @NonNull TextView nameTv, @NonNull TextView nowTv,
      @NonNull TextView priceCeilingTv, @NonNull TextView priceFloorTv, @NonNull TextView rocTv,
      @NonNull LandTitleContainer titleContainer, @NonNull TextView toPriceCeilingTv,
      @NonNull TextView toPriceFloorTv, @NonNull TextView volumeTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.changeTv = changeTv;
    this.expiryDateTv = expiryDateTv;
    this.hvsTitleScrollview = hvsTitleScrollview;
    this.nameTv = nameTv;
    this.nowTv = nowTv;
    this.priceCeilingTv = priceCeilingTv;
    this.priceFloorTv = priceFloorTv;
    this.rocTv = rocTv;
    this.titleContainer = titleContainer;
    this.toPriceCeilingTv = toPriceCeilingTv;
    this.toPriceFloorTv = toPriceFloorTv;
    this.volumeTv = volumeTv;
  }

  @Override
  @NonNull
  public HVScrollLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInlineWarrantTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInlineWarrantTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced false so the returned view is this layout's root, the one bind must
    // cast; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.layout_inline_warrant_title, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInlineWarrantTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so a break leaves the unfound ID in it; e.g. with
    // name_tv and volume_tv both missing, name_tv is reported because it is searched fifth.
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.change_tv;
      TextView changeTv = ViewBindings.findChildViewById(rootView, id);
      if (changeTv == null) {
        break missingId;
      }

      id = R.id.expiry_date_tv;
      TextView expiryDateTv = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateTv == null) {
        break missingId;
      }

      id = R.id.hvs_title_scrollview;
      HVScrolllView hvsTitleScrollview = ViewBindings.findChildViewById(rootView, id);
      if (hvsTitleScrollview == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.now_tv;
      TextView nowTv = ViewBindings.findChildViewById(rootView, id);
      if (nowTv == null) {
        break missingId;
      }

      id = R.id.price_ceiling_tv;
      TextView priceCeilingTv = ViewBindings.findChildViewById(rootView, id);
      if (priceCeilingTv == null) {
        break missingId;
      }

      id = R.id.price_floor_tv;
      TextView priceFloorTv = ViewBindings.findChildViewById(rootView, id);
      if (priceFloorTv == null) {
        break missingId;
      }

      id = R.id.roc_tv;
      TextView rocTv = ViewBindings.findChildViewById(rootView, id);
      if (rocTv == null) {
        break missingId;
      }

      id = R.id.title_container;
      LandTitleContainer titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.to_price_ceiling_tv;
      TextView toPriceCeilingTv = ViewBindings.findChildViewById(rootView, id);
      if (toPriceCeilingTv == null) {
        break missingId;
      }

      id = R.id.to_price_floor_tv;
      TextView toPriceFloorTv = ViewBindings.findChildViewById(rootView, id);
      if (toPriceFloorTv == null) {
        break missingId;
      }

      id = R.id.volume_tv;
      TextView volumeTv = ViewBindings.findChildViewById(rootView, id);
      if (volumeTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, so each public field of the
      // result holds a found view.
      return new LayoutInlineWarrantTitleBinding((HVScrollLayout) rootView, amountTv, changeTv,
          expiryDateTv, hvsTitleScrollview, nameTv, nowTv, priceCeilingTv, priceFloorTv, rocTv,
          titleContainer, toPriceCeilingTv, toPriceFloorTv, volumeTv);
    }
    // The message carries the resource name rather than the raw integer, so the failure shows the
    // ID in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
