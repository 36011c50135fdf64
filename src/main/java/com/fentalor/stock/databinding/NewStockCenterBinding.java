/*
 * Binds the new_stock_center layout, a LinearLayout root holding two logo images, three GapLayout
 * sections, recommendation rows and texts, and two included sub-layouts. bind looks up each view
 * by id in a fixed order. For the two includes, it finds the included root by id and passes it to
 * that sub-layout's own bind, so this binding holds MarketTitleViewBinding and
 * NewStockCenterNoRecommendBinding objects over the same view tree. Both inflate overloads end in
 * bind.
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
import com.fentalor.stock.module.quote.market.view.GapLayout;

public final class NewStockCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companyLogoIv1;

  @NonNull
  public final ImageView companyLogoIv2;

  @NonNull
  public final GapLayout applyingGap;

  @NonNull
  public final GapLayout publishGap;

  @NonNull
  public final GapLayout todayListGap;

  @NonNull
  public final LinearLayout hadRecommendLayout;

  /**
   * A nested binding built from the view with id layout_title, not a plain view reference.
   */
  @NonNull
  public final MarketTitleViewBinding titleBinding;

  @NonNull
  public final LinearLayout recommendLayout1;

  @NonNull
  public final LinearLayout recommendLayout2;

  /**
   * A nested binding built from the view with id no_recommend_layout.
   */
  @NonNull
  public final NewStockCenterNoRecommendBinding noRecommendBinding;

  @NonNull
  public final TextView stockRecommendTv1;

  @NonNull
  public final TextView stockRecommendTv2;

  private NewStockCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView companyLogoIv1,
      @NonNull ImageView companyLogoIv2, @NonNull GapLayout applyingGap,
      @NonNull GapLayout publishGap, @NonNull GapLayout todayListGap,
      @NonNull LinearLayout hadRecommendLayout, @NonNull MarketTitleViewBinding titleBinding,
      @NonNull LinearLayout recommendLayout1, @NonNull LinearLayout recommendLayout2,
      @NonNull NewStockCenterNoRecommendBinding noRecommendBinding,
      @NonNull TextView stockRecommendTv1, @NonNull TextView stockRecommendTv2) {
    this.rootView = rootView;
    this.companyLogoIv1 = companyLogoIv1;
    this.companyLogoIv2 = companyLogoIv2;
    this.applyingGap = applyingGap;
    this.publishGap = publishGap;
    this.todayListGap = todayListGap;
    this.hadRecommendLayout = hadRecommendLayout;
    this.titleBinding = titleBinding;
    this.recommendLayout1 = recommendLayout1;
    this.recommendLayout2 = recommendLayout2;
    this.noRecommendBinding = noRecommendBinding;
    this.stockRecommendTv1 = stockRecommendTv1;
    this.stockRecommendTv2 = stockRecommendTv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewStockCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewStockCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view for bind; attaching is done
    // by hand and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_stock_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewStockCenterBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the exception names the first missing view; for example, if
    // gap_publish is absent, the search stops there and none of the later ids is checked.
    int id;
    missingId: {
      id = R.id.company_logo_iv_1;
      ImageView companyLogoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv1 == null) {
        break missingId;
      }

      id = R.id.company_logo_iv_2;
      ImageView companyLogoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (companyLogoIv2 == null) {
        break missingId;
      }

      id = R.id.gap_applying;
      GapLayout applyingGap = ViewBindings.findChildViewById(rootView, id);
      if (applyingGap == null) {
        break missingId;
      }

      id = R.id.gap_publish;
      GapLayout publishGap = ViewBindings.findChildViewById(rootView, id);
      if (publishGap == null) {
        break missingId;
      }

      id = R.id.gap_today_list;
      GapLayout todayListGap = ViewBindings.findChildViewById(rootView, id);
      if (todayListGap == null) {
        break missingId;
      }

      id = R.id.had_recommend;
      LinearLayout hadRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (hadRecommendLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // The included layout's root is found like any other view. Only once it exists is it passed
      // to the nested bind, whose exceptions are not caught here and pass straight out.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind searches beneath layoutTitle, so ids inside the include are resolved
      // relative to that view and not to this binding's root.
      MarketTitleViewBinding titleBinding = MarketTitleViewBinding.bind(layoutTitle);

      id = R.id.ll_recommend_1;
      LinearLayout recommendLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_recommend_2;
      LinearLayout recommendLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout2 == null) {
        break missingId;
      }

      id = R.id.no_recommend_layout;
      View noRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (noRecommendLayout == null) {
        break missingId;
      }
      // Same pattern as layout_title: a missing no_recommend_layout is reported here by its own
      // id, while anything missing inside it is left to the nested bind.
      NewStockCenterNoRecommendBinding noRecommendBinding = NewStockCenterNoRecommendBinding.bind(noRecommendLayout);

      id = R.id.tv_stock_recommend_1;
      TextView stockRecommendTv1 = ViewBindings.findChildViewById(rootView, id);
      if (stockRecommendTv1 == null) {
        break missingId;
      }

      id = R.id.tv_stock_recommend_2;
      TextView stockRecommendTv2 = ViewBindings.findChildViewById(rootView, id);
      if (stockRecommendTv2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. The arguments, including the two
      // nested bindings, must follow the constructor's parameter order.
      return new NewStockCenterBinding((LinearLayout) rootView, companyLogoIv1, companyLogoIv2,
          applyingGap, publishGap, todayListGap, hadRecommendLayout, titleBinding,
          recommendLayout1, recommendLayout2, noRecommendBinding, stockRecommendTv1,
          stockRecommendTv2);
    }
    // Reached only by a break out of the labeled block, using the last id assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
