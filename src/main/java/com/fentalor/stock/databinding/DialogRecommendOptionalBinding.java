/*
 * Binds the recommend-optional dialog views. Its only inflate adds the layout's views straight
 * into the given parent and then binds the parent itself, so that parent becomes the root returned
 * by getRoot. bind finds six required children by id and keeps them in final fields; a missing one
 * ends binding with an exception naming its id.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class DialogRecommendOptionalBinding implements ViewBinding {
  /**
   * Typed as plain View since inflate binds the caller's parent, whose type the layout does not
   * fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutRecommendStocks;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView textOneKeyOptional;

  @NonNull
  public final View viewRadius;

  /**
   * Only bind calls this, after all six lookups have found their views.
   */
  private DialogRecommendOptionalBinding(@NonNull View rootView, @NonNull ImageView icClose,
      @NonNull ImageView imageLogo, @NonNull LinearLayout layoutRecommendStocks,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView textOneKeyOptional,
      @NonNull View viewRadius) {
    this.rootView = rootView;
    this.icClose = icClose;
    this.imageLogo = imageLogo;
    this.layoutRecommendStocks = layoutRecommendStocks;
    this.nestedScrollView = nestedScrollView;
    this.textOneKeyOptional = textOneKeyOptional;
    this.viewRadius = viewRadius;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecommendOptionalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException labelled parent, because the layout is inflated into
    // the parent and bound through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is ignored and
    // parent is bound instead, so lookups search the parent's children, including any it already
    // held.
    inflater.inflate(R.layout.dialog_recommend_optional, parent);
    return bind(parent);
  }

  @NonNull
  public static DialogRecommendOptionalBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's id; if ic_close and
    // image_logo are found but layout_recommend_stocks is not, the exception names
    // layout_recommend_stocks and the last three ids are never searched.
    missingId: {
      id = R.id.ic_close;
      ImageView icClose = ViewBindings.findChildViewById(rootView, id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layout_recommend_stocks;
      LinearLayout layoutRecommendStocks = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommendStocks == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.text_one_key_optional;
      TextView textOneKeyOptional = ViewBindings.findChildViewById(rootView, id);
      if (textOneKeyOptional == null) {
        break missingId;
      }

      id = R.id.view_radius;
      View viewRadius = ViewBindings.findChildViewById(rootView, id);
      if (viewRadius == null) {
        break missingId;
      }

      // No cast is needed because the root field is a plain View.
      return new DialogRecommendOptionalBinding(rootView, icClose, imageLogo,
          layoutRecommendStocks, nestedScrollView, textOneKeyOptional, viewRadius);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
