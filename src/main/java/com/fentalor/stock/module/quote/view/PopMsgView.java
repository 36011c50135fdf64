/*
 * Overlay on a half-transparent dark backdrop that shows one image loaded from a URL plus a close
 * icon. setViewData loads the image and binds taps. Tapping the image fires the confirm listener
 * and tapping the close icon fires the cancel listener, and either listener may be null.
 */
package com.fentalor.stock.module.quote.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ui.clicks.RxViewClicks;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.GlideUtil;
import com.fentalor.stock.utils.ResourceUtils;
import com.fentalor.stock.utils.tip.Tip;
import com.yx.basic.common.rx.NextObserver;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 大弹窗view
 */
public class PopMsgView extends ConstraintLayout {
    private ImageView mImageView;
    private ImageView mCloseIv;

    public PopMsgView(Context context) {
        this(context, null);
    }

    public PopMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_pop_msg, this, true);
        initViews();
    }

    private void initViews() {
        mImageView = findViewById(R.id.iv_image);
        mCloseIv = findViewById(R.id.iv_close);
        setBackgroundColor(ResourceUtils.getColor(R.color.half_transparent_dark));
        // Setting even a null click listener makes the view clickable, so taps on the backdrop are
        // consumed instead of reaching views behind it.
        setOnClickListener(null);
    }

    public void setViewData(String url, Tip.ConfirmListener confirmListener, Tip.CancelListener cancelListener) {
        GlideUtil.loadUrlIfAlive(getContext(), url, 10, mImageView);
        // throttleFirst passes the first tap and drops any further taps within the next 500 ms, so
        // a double tap confirms once.
        RxViewClicks.clicks(mImageView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            }
        });
        // The close icon uses the same 500 ms throttle before calling the cancel listener.
        RxViewClicks.clicks(mCloseIv).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new NextObserver<Unit>() {
            @Override
            public void onNext(Unit clickEvent) {
                super.onNext(clickEvent);
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
    }
}
