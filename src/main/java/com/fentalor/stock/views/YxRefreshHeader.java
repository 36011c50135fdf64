/*
 * Acts as a SmartRefreshLayout header that shows a Lottie pull animation scrubbed by the drag, a
 * separate refreshing animation, and a status line. The skin is checked once, at construction, and
 * picks one of two layouts and animation pairs. From then on the refresh layout drives the header:
 * onMoving sets the pull frame, and onStateChanged swaps the animations and the text as the state
 * moves from pulling through refreshing to finished. onFinish pauses the refreshing animation, and
 * the None state cancels both.
 */
package com.fentalor.stock.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;
import com.fentalor.stock.databinding.YxRefreshHeaderViewBinding;
import com.fentalor.stock.databinding.YxRefreshHeaderViewWhiteBinding;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.yx.basic.utils.AppUtils;

/**
 * The app's default pull-to-refresh header: a pull animation that follows the drag, then a
 * refreshing animation, with the status text under it; the white skin has its own layout.
 */
public class YxRefreshHeader extends FrameLayout implements RefreshHeader {

    private LottieAnimationView mPullLottie;
    private LottieAnimationView mRefreshingLottie;
    private TextView mRefreshStatusTv;

    public YxRefreshHeader(@NonNull Context context) {
        this(context, null);
    }

    public YxRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YxRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The skin is read only here, so a header built before a skin change keeps its old layout
        // and animations.
        if (AppUtils.isWhiteSkin()) {
            YxRefreshHeaderViewWhiteBinding binding = YxRefreshHeaderViewWhiteBinding.inflate(inflater, this, true);
            mPullLottie = binding.pullLottie;
            mRefreshingLottie = binding.refreshingLottie;
            mRefreshStatusTv = binding.refreshStatusText;
            mPullLottie.setAnimation(R.raw.pull_down_white);
            mRefreshingLottie.setAnimation(R.raw.refreshing_white);
        } else {
            YxRefreshHeaderViewBinding binding = YxRefreshHeaderViewBinding.inflate(inflater, this, true);
            mPullLottie = binding.pullLottie;
            mRefreshingLottie = binding.refreshingLottie;
            mRefreshStatusTv = binding.refreshStatusText;
            mPullLottie.setAnimation(R.raw.pull_down);
            mRefreshingLottie.setAnimation(R.raw.refreshing);
        }
        // Only the pull animation shows at first; the refreshing one appears once the state
        // reaches Refreshing.
        mRefreshingLottie.setVisibility(GONE);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content as it is pulled, rather than stay
        // fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                mPullLottie.setVisibility(VISIBLE);
                mRefreshingLottie.setVisibility(GONE);
                // Entering the pull state also undoes the Refreshing swap left over from an
                // earlier refresh.
                mRefreshStatusTv.setText(ClassicsHeader.REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                // Release changes only the text; the pull animation stays at the frame the drag
                // reached.
                mRefreshStatusTv.setText(ClassicsHeader.REFRESH_HEADER_RELEASE);
                break;
            case Refreshing:
                mPullLottie.setVisibility(GONE);
                mRefreshingLottie.setVisibility(VISIBLE);
                mRefreshingLottie.playAnimation();
                // The status strings are the static labels of the library's ClassicsHeader.
                mRefreshStatusTv.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
                break;
            case RefreshFinish:
                // The refreshing animation stays visible here; onFinish only pauses it, and the
                // next pull hides it.
                mRefreshStatusTv.setText(ClassicsHeader.REFRESH_HEADER_FINISH);
                break;
            case None:
                // Both animations are cancelled when the header comes back to rest, but their
                // visibility is left as it was.
                mRefreshingLottie.cancelAnimation();
                mPullLottie.cancelAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The frame follows the drag only while the finger is down, so the header's movement after
        // release does not rewind it. percent is capped at 1 because dragging past the header
        // height gives values above 1.
        if (isDragging) {
            mPullLottie.setProgress(Math.min(percent, 1f));
        }
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mRefreshingLottie.pauseAnimation();
        // 0 is the delay in milliseconds before the refresh layout closes the header, so it closes
        // at once.
        return 0;
    }

    /**
     * The header needs no kernel setup and does nothing on release or when the layout starts its
     * animator.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /**
     * The colours the refresh layout passes in are ignored, so the header keeps the colours from
     * its own layout.
     */
    @Override
    public void setPrimaryColors(int... colors) {
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}
