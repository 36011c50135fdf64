/*
 * Wraps a list card on a ConstraintLayout with anchor and poster images, title and nickname texts,
 * a playing indicator made of a LinearLayout and a Lottie view, and two tag TextViews. inflate
 * builds the card and always calls bind, which checks all eight children in a fixed order. The
 * first one missing aborts with a NullPointerException naming its resource. The structure is close
 * to the banner card's but differs: it has playingLayout, tag1Tv and tag2Tv in place of a tag
 * layout, a date view and a single tag view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

public final class LiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView anchorIv;

  @NonNull
  public final TextView liveTitleTv;

  @NonNull
  public final TextView nicknameTv;

  /**
   * Container around the playing indicator. It is required, so a layout without playing_layout
   * cannot be bound even if playing_lottie exists.
   */
  @NonNull
  public final LinearLayout playingLayout;

  @NonNull
  public final LottieAnimationView playingLottie;

  @NonNull
  public final ImageView posterIv;

  /**
   * tag1Tv and tag2Tv are independent required TextViews. Neither can be null once bind returns.
   */
  @NonNull
  public final TextView tag1Tv;

  @NonNull
  public final TextView tag2Tv;

  private LiveItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView anchorIv,
      @NonNull TextView liveTitleTv, @NonNull TextView nicknameTv,
      @NonNull LinearLayout playingLayout, @NonNull LottieAnimationView playingLottie,
      @NonNull ImageView posterIv, @NonNull TextView tag1Tv, @NonNull TextView tag2Tv) {
    this.rootView = rootView;
    this.anchorIv = anchorIv;
    this.liveTitleTv = liveTitleTv;
    this.nicknameTv = nicknameTv;
    this.playingLayout = playingLayout;
    this.playingLottie = playingLottie;
    this.posterIv = posterIv;
    this.tag1Tv = tag1Tv;
    this.tag2Tv = tag2Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attach stays false. The manual addView keeps
    // attaching optional, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eight lookups in order: anchor_iv, live_title_tv, nickname_tv, playing_layout,
    // playing_lottie, poster_iv, tag1_tv, tag2_tv. Each overwrites id before searching.
    missingId: {
      id = R.id.anchor_iv;
      ImageView anchorIv = ViewBindings.findChildViewById(rootView, id);
      if (anchorIv == null) {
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

      id = R.id.playing_layout;
      // Example: if playing_layout is absent, id is R.id.playing_layout at the break, the three
      // views before it were found, and the four after it are skipped.
      LinearLayout playingLayout = ViewBindings.findChildViewById(rootView, id);
      if (playingLayout == null) {
        break missingId;
      }

      id = R.id.playing_lottie;
      LottieAnimationView playingLottie = ViewBindings.findChildViewById(rootView, id);
      if (playingLottie == null) {
        break missingId;
      }

      id = R.id.poster_iv;
      ImageView posterIv = ViewBindings.findChildViewById(rootView, id);
      if (posterIv == null) {
        break missingId;
      }

      id = R.id.tag1_tv;
      TextView tag1Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag1Tv == null) {
        break missingId;
      }

      id = R.id.tag2_tv;
      // This is the last check. Only if tag2_tv is also present does control reach the constructor
      // call.
      TextView tag2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tag2Tv == null) {
        break missingId;
      }

      return new LiveItemBinding((ConstraintLayout) rootView, anchorIv, liveTitleTv, nicknameTv,
          playingLayout, playingLottie, posterIv, tag1Tv, tag2Tv);
    }
    // Turns the id of the first failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
