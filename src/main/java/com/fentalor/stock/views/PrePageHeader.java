/*
 * Provides a SmartRefreshLayout header that shows a text prompt for loading the previous page. It
 * inflates a layout holding a single status TextView and moves along with the content as it is
 * dragged. The label changes only on the pull-down and release-to-refresh states, and most other
 * header callbacks do nothing.
 */
package com.fentalor.stock.views;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.constant.RefreshState;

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
import com.airbnb.lottie.LottieCompositionFactory;
import com.fentalor.stock.R;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class PrePageHeader extends FrameLayout implements RefreshHeader{

    private static final String TAG = "PrePagerHeader";
    private TextView mRefreshStatusTv;

    public PrePageHeader(@NonNull Context context) {
        this(context,null);
    }

    public PrePageHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PrePageHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.pre_pager_header_view, this, true);
        mRefreshStatusTv = (TextView) findViewById(R.id.refresh_status_tv);
    }

    /**
     * Loads a Lottie composition from a raw resource and sets it on the view once loading
     * finishes.
     */
    private void lottie(LottieAnimationView lottieAnimationView,@RawRes int rawRes) {
        LottieCompositionFactory.fromRawRes(getContext(), rawRes)
                .addListener(lottieAnimationView::setComposition);
    }

    @Override
    public @NonNull SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move together with the pulled content rather than stay fixed
        // behind it.
        return SpinnerStyle.Translate;
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the refresh layout places this FrameLayout directly.
        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Tells the refresh layout that this header does not follow horizontal drags.
        return false;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Returns 0, asking for no extra time before the header closes after a refresh.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Only these two states change the text; refreshing and every later state keep whichever
        // prompt was set last.
        switch (newState) {
            case PullDownToRefresh:
                mRefreshStatusTv.setText(R.string.srl_header_pulling_pre_page);
                break;
            case ReleaseToRefresh:
                mRefreshStatusTv.setText(R.string.srl_header_release_pre_page);
                break;
            default:
                break;
        }
    }

    /**
     * Theme colors from the refresh layout are ignored, so the header keeps the look from its
     * layout.
     */
    @Override
    public void setPrimaryColors(int... colors) {

    }


}
