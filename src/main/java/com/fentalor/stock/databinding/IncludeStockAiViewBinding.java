/*
 * Binds R.layout.include_stock_ai_view, whose root is a LinearLayout, to ten typed child fields.
 * inflate builds the tree and calls bind, which looks up each child by ID and hands them all to
 * the private constructor. The fields are final, so the binding always refers to the tree it was
 * built from.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;

public final class IncludeStockAiViewBinding implements ViewBinding {
  /**
   * The LinearLayout root, separate from the nested layoutAiEmpty; exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with ID ai_divider satisfies the lookup.
   */
  @NonNull
  public final View aiDivider;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references in the layout.
   */
  @NonNull
  public final Group groupAiContent;

  @NonNull
  public final ImageView ivAiLogo;

  @NonNull
  public final LinearLayout layoutAiEmpty;

  @NonNull
  public final TextView tvAiContent;

  @NonNull
  public final TextView tvAiDesc;

  @NonNull
  public final TextView tvAiMorningAndEveningNews;

  @NonNull
  public final TextView tvAiTitle;

  @NonNull
  public final TextView tvAiUpdateTime;

  @NonNull
  public final TextView tvAiWeeklyReport;

  /**
   * Reached only through bind, which guarantees every argument was found.
   */
  private IncludeStockAiViewBinding(@NonNull LinearLayout rootView, @NonNull View aiDivider,
      @NonNull Group groupAiContent, @NonNull ImageView ivAiLogo,
      @NonNull LinearLayout layoutAiEmpty, @NonNull TextView tvAiContent,
      @NonNull TextView tvAiDesc, @NonNull TextView tvAiMorningAndEveningNews,
      @NonNull TextView tvAiTitle, @NonNull TextView tvAiUpdateTime,
      @NonNull TextView tvAiWeeklyReport) {
    this.rootView = rootView;
    this.aiDivider = aiDivider;
    this.groupAiContent = groupAiContent;
    this.ivAiLogo = ivAiLogo;
    this.layoutAiEmpty = layoutAiEmpty;
    this.tvAiContent = tvAiContent;
    this.tvAiDesc = tvAiDesc;
    this.tvAiMorningAndEveningNews = tvAiMorningAndEveningNews;
    this.tvAiTitle = tvAiTitle;
    this.tvAiUpdateTime = tvAiUpdateTime;
    this.tvAiWeeklyReport = tvAiWeeklyReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, with no parent to supply layout params.
   */
  @NonNull
  public static IncludeStockAiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false keeps the returned view as the inflated root. Attaching
   * through addView afterwards means attachToParent true needs a non-null parent.
   */
  @NonNull
  public static IncludeStockAiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_stock_ai_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for the first absent ID, or ClassCastException when a found view
   * or the root is not the declared class.
   */
  @NonNull
  public static IncludeStockAiViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the search.
    int id;
    // On a break, id still holds the ID that just failed. The order runs alphabetically by ID, so
    // ai_divider is checked first and tv_ai_weekly_report last.
    missingId: {
      id = R.id.ai_divider;
      View aiDivider = ViewBindings.findChildViewById(rootView, id);
      if (aiDivider == null) {
        break missingId;
      }

      id = R.id.group_ai_content;
      Group groupAiContent = ViewBindings.findChildViewById(rootView, id);
      if (groupAiContent == null) {
        break missingId;
      }

      id = R.id.iv_ai_logo;
      ImageView ivAiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLogo == null) {
        break missingId;
      }

      id = R.id.layout_ai_empty;
      // This lookup finds a nested LinearLayout by ID and is unrelated to the root, which is also
      // a LinearLayout.
      LinearLayout layoutAiEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAiEmpty == null) {
        break missingId;
      }

      id = R.id.tv_ai_content;
      TextView tvAiContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAiContent == null) {
        break missingId;
      }

      id = R.id.tv_ai_desc;
      TextView tvAiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAiDesc == null) {
        break missingId;
      }

      id = R.id.tv_ai_morning_and_evening_news;
      TextView tvAiMorningAndEveningNews = ViewBindings.findChildViewById(rootView, id);
      if (tvAiMorningAndEveningNews == null) {
        break missingId;
      }

      id = R.id.tv_ai_title;
      TextView tvAiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAiTitle == null) {
        break missingId;
      }

      id = R.id.tv_ai_update_time;
      TextView tvAiUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAiUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_ai_weekly_report;
      TextView tvAiWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAiWeeklyReport == null) {
        break missingId;
      }

      // Runs only when all ten children were found; the root must itself be a LinearLayout for
      // this cast to succeed.
      return new IncludeStockAiViewBinding((LinearLayout) rootView, aiDivider, groupAiContent,
          ivAiLogo, layoutAiEmpty, tvAiContent, tvAiDesc, tvAiMorningAndEveningNews, tvAiTitle,
          tvAiUpdateTime, tvAiWeeklyReport);
    }
    // Turns the failing numeric ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
