/*
 * Collects the icon and two text views of dialog_news_ai_summary under their LinearLayout root.
 * inflate inflates the layout unattached, adds the root to the parent when asked, then calls bind.
 * bind looks the three children up by id in order and throws on the first one that is absent.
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

/**
 * View binding for the dialog_news_ai_summary layout, whose root must be a LinearLayout.
 */
public final class DialogNewsAiSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aiIcon;

  @NonNull
  public final TextView aiContentText;

  @NonNull
  public final TextView learnMoreText;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private DialogNewsAiSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiIcon, @NonNull TextView aiContentText, @NonNull TextView learnMoreText) {
    this.rootView = rootView;
    this.aiIcon = aiIcon;
    this.aiContentText = aiContentText;
    this.learnMoreText = learnMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewsAiSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewsAiSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind casts to
    // LinearLayout; addView attaches it afterwards when asked.
    View root = inflater.inflate(R.layout.dialog_news_ai_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewsAiSummaryBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.ai_icon;
      ImageView aiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.ai_content_text;
      TextView aiContentText = ViewBindings.findChildViewById(rootView, id);
      if (aiContentText == null) {
        break missingId;
      }

      id = R.id.learn_more_text;
      TextView learnMoreText = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreText == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a wrong root type
      // surfaces as ClassCastException, not as the missing-view error.
      return new DialogNewsAiSummaryBinding((LinearLayout) rootView, aiIcon, aiContentText, learnMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
