/*
 * Holds typed references to the views of the item_topic layout, whose root is a ConstraintLayout.
 * Callers either inflate the layout through one of the inflate methods or pass an existing root to
 * bind. Both paths end in bind, which looks up each of the eleven child views by ID and passes
 * them to the private constructor. The fields are final and set once, so a binding instance keeps
 * pointing at the same view objects for its whole life. If any required child is absent, bind
 * throws instead of returning a partly filled binding.
 */
package com.fentalor.stock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fentalor.stock.R;
import com.fentalor.stock.module.information.views.TopicVoteView;
import com.fentalor.stock.views.TagFlowLayout;

public final class ItemTopicBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which satisfies the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopicIcon;

  @NonNull
  public final TextView topicCommentAll;

  @NonNull
  public final ImageView topicCommentIcon1;

  @NonNull
  public final ImageView topicCommentIcon2;

  @NonNull
  public final TextView topicCommentTitle1;

  @NonNull
  public final TextView topicCommentTitle2;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references, so one
   * call shows or hides that whole block of the row.
   */
  @NonNull
  public final Group topicGroupComment1;

  @NonNull
  public final Group topicGroupComment2;

  @NonNull
  public final TagFlowLayout topicQuoteContainer;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TopicVoteView topicVote;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemTopicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopicIcon,
      @NonNull TextView topicCommentAll, @NonNull ImageView topicCommentIcon1,
      @NonNull ImageView topicCommentIcon2, @NonNull TextView topicCommentTitle1,
      @NonNull TextView topicCommentTitle2, @NonNull Group topicGroupComment1,
      @NonNull Group topicGroupComment2, @NonNull TagFlowLayout topicQuoteContainer,
      @NonNull TextView topicTitle, @NonNull TopicVoteView topicVote) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.topicCommentAll = topicCommentAll;
    this.topicCommentIcon1 = topicCommentIcon1;
    this.topicCommentIcon2 = topicCommentIcon2;
    this.topicCommentTitle1 = topicCommentTitle1;
    this.topicCommentTitle2 = topicCommentTitle2;
    this.topicGroupComment1 = topicGroupComment1;
    this.topicGroupComment2 = topicGroupComment2;
    this.topicQuoteContainer = topicQuoteContainer;
    this.topicTitle = topicTitle;
    this.topicVote = topicVote;
  }

  /**
   * Returns the same ConstraintLayout that bind received; the return type is narrowed from View,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view by hand afterward, so the binding's
   * root is the inflated view itself rather than the parent. Passing parent still lets the
   * inflater build layout params suited to it. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labelled block: a failed lookup breaks out to the error path below, while success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in a fixed order, and only the first missing ID is reported; if both
      // topic_title and topic_vote are absent, the message names topic_title.
      id = R.id.iv_topic_icon;
      ImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.topic_comment_all;
      TextView topicCommentAll = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentAll == null) {
        break missingId;
      }

      id = R.id.topic_comment_icon_1;
      ImageView topicCommentIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentIcon1 == null) {
        break missingId;
      }

      id = R.id.topic_comment_icon_2;
      ImageView topicCommentIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentIcon2 == null) {
        break missingId;
      }

      id = R.id.topic_comment_title_1;
      TextView topicCommentTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentTitle1 == null) {
        break missingId;
      }

      id = R.id.topic_comment_title_2;
      TextView topicCommentTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (topicCommentTitle2 == null) {
        break missingId;
      }

      id = R.id.topic_group_comment_1;
      Group topicGroupComment1 = ViewBindings.findChildViewById(rootView, id);
      if (topicGroupComment1 == null) {
        break missingId;
      }

      id = R.id.topic_group_comment_2;
      Group topicGroupComment2 = ViewBindings.findChildViewById(rootView, id);
      if (topicGroupComment2 == null) {
        break missingId;
      }

      id = R.id.topic_quote_container;
      TagFlowLayout topicQuoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicQuoteContainer == null) {
        break missingId;
      }

      id = R.id.topic_title;
      TextView topicTitle = ViewBindings.findChildViewById(rootView, id);
      if (topicTitle == null) {
        break missingId;
      }

      id = R.id.topic_vote;
      TopicVoteView topicVote = ViewBindings.findChildViewById(rootView, id);
      if (topicVote == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a view from a different layout.
      return new ItemTopicBinding((ConstraintLayout) rootView, ivTopicIcon, topicCommentAll,
          topicCommentIcon1, topicCommentIcon2, topicCommentTitle1, topicCommentTitle2,
          topicGroupComment1, topicGroupComment2, topicQuoteContainer, topicTitle, topicVote);
    }
    // getResourceName turns the numeric ID into its readable resource name, of the form
    // package:id/topic_vote, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every public field of a returned binding is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
