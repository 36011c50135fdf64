/*
 * Wraps a banner card built on a ConstraintLayout: anchor and poster images, title, nickname, date
 * and tag texts, a tag sub-layout and a Lottie animation view. inflate creates the tree and bind
 * resolves all nine children in a fixed order. A binding exists only if all nine were found. The
 * first missing id aborts bind with a NullPointerException carrying that id's resource name. The
 * declared field types must match the layout: findChildViewById returns its result as the target
 * type, so a view of another class under the same id throws ClassCastException at the assignment
 * in bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

public final class LiveBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorIv;

  @NonNull
  public final TextView liveTagTv;

  @NonNull
  public final TextView liveTitleTv;

  @NonNull
  public final TextView nicknameTv;

  /**
   * This field holds the Lottie library's animation view. The layout's playing_lottie element must
   * be that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView playingLottie;

  @NonNull
  public final ImageView posterIv;

  /**
   * tagLayout is a nested ConstraintLayout, separate from the root, that groups tag content. Its
   * children are not bound here.
   */
  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvTag;

  private LiveBannerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anchorIv,
      @NonNull TextView liveTagTv, @NonNull TextView liveTitleTv, @NonNull TextView nicknameTv,
      @NonNull LottieAnimationView playingLottie, @NonNull ImageView posterIv,
      @NonNull ConstraintLayout tagLayout, @NonNull TextView tvDatetime, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.liveTagTv = liveTagTv;
    this.liveTitleTv = liveTitleTv;
    this.nicknameTv = nicknameTv;
    this.playingLottie = playingLottie;
    this.posterIv = posterIv;
    this.tagLayout = tagLayout;
    this.tvDatetime = tvDatetime;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is detached and its root layout params come only from
    // the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens just below if attachToParent is
    // true, before bind runs.
    View root = inflater.inflate(R.layout.live_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveBannerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run in field order: anchor_iv, live_tag_tv, live_title_tv, nickname_tv,
    // playing_lottie, poster_iv, tag_layout, tv_datetime, tv_tag. Each stores its id in id first.
    missingId: {
      id = R.id.anchor_iv;
      ImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorIv == null) {
        break missingId;
      }

      id = R.id.live_tag_tv;
      TextView liveTagTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTagTv == null) {
        break missingId;
      }

      id = R.id.live_title_tv;
      TextView liveTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTitleTv == null) {
        break missingId;
      }

      id = R.id.nickname_tv;
      TextView nicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (nicknameTv == null) {
        break missingId;
      }

      id = R.id.playing_lottie;
      // Example: if playing_lottie is missing, the first four lookups succeed, id becomes
      // R.id.playing_lottie, the break fires, and the four remaining views are never searched.
      LottieAnimationView playingLottie = ViewBindings.findChildViewById(rootView, id);
      if (playingLottie == null) {
        break missingId;
      }

      id = R.id.poster_iv;
      ImageView posterIv = ViewBindings.findChildViewById(rootView, id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      // tag_layout is looked up like any other child. Its own descendants may still be found by
      // the later lookups, since the search covers all of the root's descendants.
      ConstraintLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new LiveBannerItemBinding((ConstraintLayout) rootView, anchorIv, liveTagTv,
          liveTitleTv, nicknameTv, playingLottie, posterIv, tagLayout, tvDatetime, tvTag);
    }
    // Only the first missing id in lookup order is reported. Fixing it may reveal another missing
    // view on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
