/*
 * A SmartRefreshLayout footer that inflates a layout containing a status TextView. It shows a pull
 * or release message for loading the next page as the refresh layout enters the PullUpToLoad or
 * ReleaseToLoad state. Other states leave the last message unchanged. The remaining callbacks do
 * nothing: onFinish returns 0, setNoMoreData returns false, and the Translate style makes the
 * footer move with the content.
 */
package com.fentalor.stock.views;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.fentalor.stock.R;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class NextPageFooter extends FrameLayout implements RefreshFooter {

    private static final String TAG = "PrePagerHeader";
    private TextView mRefreshStatusTv;

    public NextPageFooter(@NonNull Context context) {
        this(context, null);
    }

    public NextPageFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NextPageFooter(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    private void initViews(Context context) {

        // attachToRoot is true, so the inflated views become children of this FrameLayout, and the
        // following findViewById searches them.
        LayoutInflater.from(context).inflate(R.layout.pre_pager_header_view, this, true);
        mRefreshStatusTv = findViewById(R.id.refresh_status_tv);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    /**
     * Loads a Lottie composition from a raw resource asynchronously. The listener passes the
     * composition to the given view once parsing succeeds.
     */
    private void lottie(LottieAnimationView view, final @RawRes int id) {
        LottieTask<LottieComposition> task = LottieCompositionFactory.fromRawRes(getContext(), id);
        task.addListener(view::setComposition);
    }

    @Override
    public void onHorizontalDrag(float percentX, int offset, int maxDragHeight) {
        //Nothing need to do
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false reports that this footer does not support horizontal drag.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // In any other state, such as Loading, the text keeps whichever of the two messages was
        // set last.
        switch (newState) {
            case PullUpToLoad:
                mRefreshStatusTv.setText(R.string.srl_header_pulling_next_page);
                break;
            case ReleaseToLoad:
                mRefreshStatusTv.setText(R.string.srl_header_release_next_page);
                break;
            default:
                break;
        }

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //Nothing need to do
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        //Nothing need to do
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The returned value is the delay, in milliseconds, that the layout waits before closing
        // the footer; 0 closes it at once.
        return 0;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returning false reports that this footer does not handle the no-more-data state itself.
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        //Nothing need to do
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer move along with the content as it is pulled up.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        //Nothing need to do
    }
}
