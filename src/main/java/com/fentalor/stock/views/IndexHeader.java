/*
 * A pull-down header for SmartRefreshLayout that reveals or hides a market index panel instead of
 * running a normal refresh. The layout drives it through the RefreshHeader callbacks: while the
 * user drags, onMoving makes the pull animation follow the drag, onStateChanged swaps between the
 * pull and release animations and their prompts, and the header hides itself once refreshing
 * starts. setShowingIndex changes the prompt strings that later state changes display. Because the
 * callbacks only read those strings, a change takes effect at the next state change.
 */
package com.fentalor.stock.views;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.fentalor.stock.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class IndexHeader extends FrameLayout implements RefreshHeader {

    String TAG = IndexHeader.class.getSimpleName();
    /**
     * Prompt texts shown in the pull and release states; setShowingIndex rewrites them.
     */
    public String REFRESH_HEADER_PULLING = "下拉显示大盘";
    public String REFRESH_HEADER_RELEASE = "松开显示大盘";

    private LottieAnimationView mPullLottie;
    private LottieAnimationView mReleaseLottie;
    private TextView mRefreshStatusTv;

    private boolean mIsShowingIndex = false;

    public IndexHeader(@NonNull Context context) {
        this(context, null);
    }

    public IndexHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.index_header_view, this, true);
        mPullLottie = findViewById(R.id.pull_lottie);
        mReleaseLottie = findViewById(R.id.refreshing_lottie);
        mRefreshStatusTv = findViewById(R.id.refresh_status_tv);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // FixedBehind keeps the header in place behind the content while the content is dragged
        // down over it.
        return SpinnerStyle.FixedBehind;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                setVisibility(VISIBLE);
                mPullLottie.setVisibility(VISIBLE);
                mReleaseLottie.setVisibility(INVISIBLE);
                mRefreshStatusTv.setText(REFRESH_HEADER_PULLING);
                break;
            case ReleaseToRefresh:
                setVisibility(VISIBLE);
                mPullLottie.setVisibility(INVISIBLE);
                mReleaseLottie.setVisibility(VISIBLE);
                mRefreshStatusTv.setText(REFRESH_HEADER_RELEASE);
                // Only the release animation plays by itself; the pull animation is driven frame
                // by frame from onMoving.
                mReleaseLottie.playAnimation();
                break;
            case Refreshing:
                // The header is hidden as soon as refreshing starts, so nothing shows during the
                // refresh or the finish.
                setVisibility(INVISIBLE);
                break;
            case RefreshFinish:
                setVisibility(INVISIBLE);
                break;
            case None:
                // Back at rest, both animations are stopped so none keeps running while hidden.
                mReleaseLottie.cancelAnimation();
                mPullLottie.cancelAnimation();
                break;
        }
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mReleaseLottie.pauseAnimation();
        return 0;
    }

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

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // The progress is updated only while a finger drags, not while the header springs back.
        if (isDragging) {
            mPullLottie.setProgress(percent);
        }
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    public void setHeaderHeight(float dragY) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // The float is truncated, e.g. 120.9 becomes 120. The params are changed in place.
        layoutParams.height = (int) dragY;
    }

    public void setShowingIndex(boolean isShowingIndex) {
        mIsShowingIndex = isShowingIndex;
        // When the index is already showing, the prompts switch to collapse wording; otherwise
        // they use show wording.
        REFRESH_HEADER_PULLING = isShowingIndex ? "下拉收回大盘" : "下拉显示大盘";
        REFRESH_HEADER_RELEASE = isShowingIndex ? "松开收回大盘" : "松开显示大盘";
    }
}
