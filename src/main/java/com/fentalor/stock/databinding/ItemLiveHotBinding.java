/*
 * Binds the item_live_hot layout, a LinearLayout root, to a holder with twenty-two required child
 * views. Many of them come in pairs, the second of each named with a trailing 2: anchor and poster
 * images, nicknames, title texts, tags, playing rows and Lottie animations. Others stand alone: a
 * divider, a title RelativeLayout, a news title and the image stored in newestPointIv. bind finds
 * every child in one fixed order through a single nested chain. It builds the holder only when all
 * twenty-two lookups succeed; otherwise it reports the id of the first missing child. Both inflate
 * overloads pass their inflated root to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

public final class ItemLiveHotBinding implements ViewBinding {
    /**
     * Come from anchor_iv and anchor_iv2. Like every public field here, they are final and
     * non-null once bind returns.
     */
    public final ImageView anchorIv;
    public final ImageView anchorIv2;

    /**
     * The inflated root, cast to LinearLayout in bind and returned by getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Declared as a plain View because bind looks live_divider up without a cast, so whatever view
     * type the layout uses there is accepted.
     */
    public final View liveDivider;
    /**
     * Filled from live_item_layout_1 and live_item_layout_2. These ids put an underscore before
     * the digit, while the other paired ids do not.
     */
    public final ConstraintLayout liveItemLayout1;
    public final ConstraintLayout liveItemLayout2;
    public final RelativeLayout liveTitleLayout;
    public final TextView liveTitleTv;
    public final TextView liveTitleTv2;
    /**
     * Filled from the view whose id is mNextIv. The field name and the id differ, so look for
     * mNextIv in the layout when changing this view.
     */
    public final ImageView newestPointIv;
    public final TextView newsTitleTv;
    public final TextView nicknameTv;
    public final TextView nicknameTv2;
    public final LinearLayout playingLayout;
    public final LinearLayout playingLayout2;
    /**
     * Both Lottie fields are cast to LottieAnimationView in bind, so the layout must declare that
     * class for playing_lottie and playing_lottie2, or the casts throw ClassCastException.
     */
    public final LottieAnimationView playingLottie;
    public final LottieAnimationView playingLottie2;
    public final ImageView posterIv;
    public final ImageView posterIv2;
    public final TextView tag1Tv;
    public final TextView tag1Tv2;
    public final TextView tag2Tv;
    public final TextView tag2Tv2;

    /**
     * The argument order matches the lookup order in bind. Many parameters share a type, so
     * swapping two of the same type still compiles but stores the wrong view in a field.
     */
    private ItemLiveHotBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull View view, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull RelativeLayout relativeLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull ImageView imageView3, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LottieAnimationView lottieAnimationView, @NonNull LottieAnimationView lottieAnimationView2, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9) {
        this.rootView = linearLayout;
        this.anchorIv = imageView;
        this.anchorIv2 = imageView2;
        this.liveDivider = view;
        this.liveItemLayout1 = constraintLayout;
        this.liveItemLayout2 = constraintLayout2;
        this.liveTitleLayout = relativeLayout;
        this.liveTitleTv = textView;
        this.liveTitleTv2 = textView2;
        this.newestPointIv = imageView3;
        this.newsTitleTv = textView3;
        this.nicknameTv = textView4;
        this.nicknameTv2 = textView5;
        this.playingLayout = linearLayout2;
        this.playingLayout2 = linearLayout3;
        this.playingLottie = lottieAnimationView;
        this.playingLottie2 = lottieAnimationView2;
        this.posterIv = imageView4;
        this.posterIv2 = imageView5;
        this.tag1Tv = textView6;
        this.tag1Tv2 = textView7;
        this.tag2Tv = textView8;
        this.tag2Tv2 = textView9;
    }

    @NonNull
    public static ItemLiveHotBinding bind(@NonNull View view) {
        // id of the view being looked up, reported when it is missing
        int id = R.id.anchor_iv;
        // Each lookup searches the root's descendants and yields null when the id is absent, which
        // breaks the chain. A view of another type makes the cast throw ClassCastException instead
        // of the missing-view error.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.anchor_iv);
        if (imageView != null) {
            id = R.id.anchor_iv2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.anchor_iv2);
            if (imageView2 != null) {
                id = R.id.live_divider;
                // No cast here, matching the View-typed liveDivider field.
                View findChildViewById = ViewBindings.findChildViewById(view, R.id.live_divider);
                if (findChildViewById != null) {
                    id = R.id.live_item_layout_1;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.live_item_layout_1);
                    if (constraintLayout != null) {
                        id = R.id.live_item_layout_2;
                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.live_item_layout_2);
                        if (constraintLayout2 != null) {
                            id = R.id.live_title_layout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.live_title_layout);
                            if (relativeLayout != null) {
                                id = R.id.live_title_tv;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.live_title_tv);
                                if (textView != null) {
                                    id = R.id.live_title_tv2;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.live_title_tv2);
                                    if (textView2 != null) {
                                        id = R.id.mNextIv;
                                        // The ninth lookup, and the only one whose id does not
                                        // match its field's name.
                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.mNextIv);
                                        if (imageView3 != null) {
                                            id = R.id.news_title_tv;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.news_title_tv);
                                            if (textView3 != null) {
                                                id = R.id.nickname_tv;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.nickname_tv);
                                                if (textView4 != null) {
                                                    id = R.id.nickname_tv2;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.nickname_tv2);
                                                    if (textView5 != null) {
                                                        id = R.id.playing_layout;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.playing_layout);
                                                        if (linearLayout != null) {
                                                            id = R.id.playing_layout2;
                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.playing_layout2);
                                                            if (linearLayout2 != null) {
                                                                id = R.id.playing_lottie;
                                                                LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.playing_lottie);
                                                                if (lottieAnimationView != null) {
                                                                    id = R.id.playing_lottie2;
                                                                    LottieAnimationView lottieAnimationView2 = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.playing_lottie2);
                                                                    if (lottieAnimationView2 != null) {
                                                                        id = R.id.poster_iv;
                                                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.poster_iv);
                                                                        if (imageView4 != null) {
                                                                            id = R.id.poster_iv2;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.poster_iv2);
                                                                            if (imageView5 != null) {
                                                                                id = R.id.tag1_tv;
                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tag1_tv);
                                                                                if (textView6 != null) {
                                                                                    id = R.id.tag1_tv2;
                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tag1_tv2);
                                                                                    if (textView7 != null) {
                                                                                        id = R.id.tag2_tv;
                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tag2_tv);
                                                                                        if (textView8 != null) {
                                                                                            id = R.id.tag2_tv2;
                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tag2_tv2);
                                                                                            if (textView9 != null) {
                                                                                                // Reached only when all twenty-two lookups returned
                                                                                                // non-null. The root is cast here, after the
                                                                                                // children, so a root that is not a LinearLayout
                                                                                                // throws ClassCastException at this point even if
                                                                                                // every child exists.
                                                                                                return new ItemLiveHotBinding((LinearLayout) view, imageView, imageView2, findChildViewById, constraintLayout, constraintLayout2, relativeLayout, textView, textView2, imageView3, textView3, textView4, textView5, linearLayout, linearLayout2, lottieAnimationView, lottieAnimationView2, imageView4, imageView5, textView6, textView7, textView8, textView9);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if anchor_iv through live_title_tv2 are present but mNextIv is not, the chain
        // falls out after the ninth lookup with id equal to R.id.mNextIv. getResourceName then
        // turns that id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemLiveHotBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The root is created detached and without layout params taken from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemLiveHotBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only for layout params, with attachToRoot false, so the returned
        // view is the layout root itself. Passing true would return the parent, and bind would
        // then cast and search the parent.
        View inflate = layoutInflater.inflate(R.layout.item_live_hot, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
