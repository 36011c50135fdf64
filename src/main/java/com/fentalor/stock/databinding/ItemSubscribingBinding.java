/*
 * Binds the views of the item_subscribing layout to typed final fields so callers can reach each
 * child without their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, which resolves all eighteen child ids in a fixed order and only then calls the private
 * constructor, so every instance holds non-null references. A missing id stops the lookups at the
 * first absent view and raises a NullPointerException naming it; the instance keeps no other
 * state.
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
import com.fentalor.stock.views.TagFlowLayout;

public final class ItemSubscribingBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the passed view to RelativeLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mEcmEnterLineKeyTv;

  @NonNull
  public final TextView mEcmEnterLineValueTv;

  @NonNull
  public final LinearLayout mEcmLayout;

  @NonNull
  public final TextView mEndTimeKeyTv;

  @NonNull
  public final TextView mEndTimeValueTv;

  @NonNull
  public final LinearLayout mEnterLineLayout;

  /**
   * Two distinct TagFlowLayout children are bound, this one under R.id.mFlowLayout and
   * mTagFlowLayout under its own id; each is looked up separately and both must exist.
   */
  @NonNull
  public final TagFlowLayout mFlowLayout;

  @NonNull
  public final TextView mNumKeyTv;

  @NonNull
  public final LinearLayout mNumLayout;

  @NonNull
  public final TextView mNumValueTv;

  @NonNull
  public final TextView mPublicEnterLineKeyTv;

  @NonNull
  public final TextView mPublicEnterLineValueTv;

  @NonNull
  public final LinearLayout mPublicLayout;

  @NonNull
  public final ImageView mRecommendIv;

  @NonNull
  public final TextView mStatusNameTv;

  @NonNull
  public final TextView mStockNameTv;

  @NonNull
  public final TagFlowLayout mTagFlowLayout;

  /**
   * Looked up under the id rl_stock_base rather than an id matching the field name; it is a
   * descendant of the root, not the root itself.
   */
  @NonNull
  public final RelativeLayout rlStockBase;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references and performs
   * no checks of its own.
   */
  private ItemSubscribingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mEcmEnterLineKeyTv, @NonNull TextView mEcmEnterLineValueTv,
      @NonNull LinearLayout mEcmLayout, @NonNull TextView mEndTimeKeyTv,
      @NonNull TextView mEndTimeValueTv, @NonNull LinearLayout mEnterLineLayout,
      @NonNull TagFlowLayout mFlowLayout, @NonNull TextView mNumKeyTv,
      @NonNull LinearLayout mNumLayout, @NonNull TextView mNumValueTv,
      @NonNull TextView mPublicEnterLineKeyTv, @NonNull TextView mPublicEnterLineValueTv,
      @NonNull LinearLayout mPublicLayout, @NonNull ImageView mRecommendIv,
      @NonNull TextView mStatusNameTv, @NonNull TextView mStockNameTv,
      @NonNull TagFlowLayout mTagFlowLayout, @NonNull RelativeLayout rlStockBase) {
    this.rootView = rootView;
    this.mEcmEnterLineKeyTv = mEcmEnterLineKeyTv;
    this.mEcmEnterLineValueTv = mEcmEnterLineValueTv;
    this.mEcmLayout = mEcmLayout;
    this.mEndTimeKeyTv = mEndTimeKeyTv;
    this.mEndTimeValueTv = mEndTimeValueTv;
    this.mEnterLineLayout = mEnterLineLayout;
    this.mFlowLayout = mFlowLayout;
    this.mNumKeyTv = mNumKeyTv;
    this.mNumLayout = mNumLayout;
    this.mNumValueTv = mNumValueTv;
    this.mPublicEnterLineKeyTv = mPublicEnterLineKeyTv;
    this.mPublicEnterLineValueTv = mPublicEnterLineValueTv;
    this.mPublicLayout = mPublicLayout;
    this.mRecommendIv = mRecommendIv;
    this.mStatusNameTv = mStatusNameTv;
    this.mStockNameTv = mStockNameTv;
    this.mTagFlowLayout = mTagFlowLayout;
    this.rlStockBase = rlStockBase;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived from a container and nothing is attached, so
    // the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while returning the layout's own root, so bind always receives the item view rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_subscribing, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the returned root the layout's own view; with
      // attachToParent true the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break out of this labelled block leaves id
    // holding the first id that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.mEcmEnterLineKeyTv;
      // findChildViewById searches the descendants of rootView and returns null when the id is
      // absent; a view of another type under the id makes this assignment throw ClassCastException
      // instead.
      TextView mEcmEnterLineKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mEcmEnterLineKeyTv == null) {
        break missingId;
      }

      id = R.id.mEcmEnterLineValueTv;
      TextView mEcmEnterLineValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mEcmEnterLineValueTv == null) {
        break missingId;
      }

      id = R.id.mEcmLayout;
      LinearLayout mEcmLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEcmLayout == null) {
        break missingId;
      }

      id = R.id.mEndTimeKeyTv;
      TextView mEndTimeKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mEndTimeKeyTv == null) {
        break missingId;
      }

      id = R.id.mEndTimeValueTv;
      TextView mEndTimeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mEndTimeValueTv == null) {
        break missingId;
      }

      id = R.id.mEnterLineLayout;
      LinearLayout mEnterLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (mEnterLineLayout == null) {
        break missingId;
      }

      id = R.id.mFlowLayout;
      TagFlowLayout mFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFlowLayout == null) {
        break missingId;
      }

      id = R.id.mNumKeyTv;
      TextView mNumKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mNumKeyTv == null) {
        break missingId;
      }

      id = R.id.mNumLayout;
      LinearLayout mNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNumLayout == null) {
        break missingId;
      }

      id = R.id.mNumValueTv;
      TextView mNumValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mNumValueTv == null) {
        break missingId;
      }

      id = R.id.mPublicEnterLineKeyTv;
      TextView mPublicEnterLineKeyTv = ViewBindings.findChildViewById(rootView, id);
      if (mPublicEnterLineKeyTv == null) {
        break missingId;
      }

      id = R.id.mPublicEnterLineValueTv;
      TextView mPublicEnterLineValueTv = ViewBindings.findChildViewById(rootView, id);
      if (mPublicEnterLineValueTv == null) {
        break missingId;
      }

      id = R.id.mPublicLayout;
      LinearLayout mPublicLayout = ViewBindings.findChildViewById(rootView, id);
      if (mPublicLayout == null) {
        break missingId;
      }

      id = R.id.mRecommendIv;
      ImageView mRecommendIv = ViewBindings.findChildViewById(rootView, id);
      if (mRecommendIv == null) {
        break missingId;
      }

      id = R.id.mStatusNameTv;
      TextView mStatusNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mStatusNameTv == null) {
        break missingId;
      }

      id = R.id.mStockNameTv;
      TextView mStockNameTv = ViewBindings.findChildViewById(rootView, id);
      if (mStockNameTv == null) {
        break missingId;
      }

      id = R.id.mTagFlowLayout;
      TagFlowLayout mTagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.rl_stock_base;
      RelativeLayout rlStockBase = ViewBindings.findChildViewById(rootView, id);
      if (rlStockBase == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the root is cast, not searched for,
      // since it is the view passed in.
      return new ItemSubscribingBinding((RelativeLayout) rootView, mEcmEnterLineKeyTv,
          mEcmEnterLineValueTv, mEcmLayout, mEndTimeKeyTv, mEndTimeValueTv, mEnterLineLayout,
          mFlowLayout, mNumKeyTv, mNumLayout, mNumValueTv, mPublicEnterLineKeyTv,
          mPublicEnterLineValueTv, mPublicLayout, mRecommendIv, mStatusNameTv, mStockNameTv,
          mTagFlowLayout, rlStockBase);
    }
    // Turns the numeric id into its resource name; e.g. if the two mEcmEnterLine views are found
    // but mEcmLayout is not, id is R.id.mEcmLayout and the message ends in package:id/mEcmLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
