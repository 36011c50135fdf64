/*
 * Builds a title bar view by inflating a layout with left, title and right views and a
 * notification bar, then styling those children from XML attributes. Each constructor ends in the
 * three-argument one, which runs initView to find the children and then initAttrs to read the
 * TitleBar styleable. The title color and background color resource ids are stored in fields, so
 * applySkin can resolve them again after a skin change, and the matching setters update the same
 * fields. Getters hand the children to callers, the image setters size drawables in dp, and
 * marquee and network notification calls are passed on to the NotificationBar.
 */
package com.fentalor.stock.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.fentalor.stock.R;
import com.fentalor.stock.utils.ResourceUtils;
import com.yx.basic.model.http.api.user.response.MessageResponse;
import com.yx.basic.utils.UIUtil;

import java.util.List;

import skin.Skinnable;

public class TitleBar extends FrameLayout implements Skinnable {
    private ImageView mLeftIv;
    private TextView mLeftTv;
    private TextView mLeftRightTv;
    private TextView mTitleTv;
    private FrameLayout mRightLayout;
    private TextView mRightTv;
    private TextView mRightLeftTv;
    private View mTitleBarLayout;
    private NotificationBar mNotificationBar;
    /**
     * Title text color resource id kept for applySkin; initAttrs replaces 0 with textColorDefault.
     */
    private int mTitleTextColorResId = 0;
    /**
     * Changed only by setRightIvTextColorResId; initAttrs reads right_text_color only while this
     * is 0.
     */
    private int mRightIvTextColorResId = 0;
    /**
     * Background color resource id kept for applySkin; initAttrs replaces 0 with
     * titleBarBackground.
     */
    private int mBackgroundColorResId = 0;
    private ImageView mTitleRightIv;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initAttrs writes to the child views that initView looks
        // up.
        initView(context);
        initAttrs(context, attrs);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        // Reads the TitleBar styleable from the XML attributes; the array is recycled at the end
        // and must not be used after that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);

        // 设置左边的图片
        int leftDraw = a.getResourceId(R.styleable.TitleBar_left_src, 0);
        // A resource id of 0 means no left_src was given, so the text view keeps whatever drawable
        // the layout set.
        if (leftDraw != 0) {
            // The left drawable goes on the left text view, not on mLeftIv.
            mLeftTv.setCompoundDrawablesWithIntrinsicBounds(leftDraw, 0, 0, 0);
        }

        //设置左文字
        String leftText = a.getString(R.styleable.TitleBar_left_text);
        mLeftTv.setText(leftText);
        int leftPadding = a.getDimensionPixelSize(R.styleable.TitleBar_padding_left, 0);
        mLeftTv.setPadding(leftPadding, mLeftTv.getPaddingTop(),
                mLeftTv.getPaddingRight(), mLeftTv.getPaddingBottom());
        int draw_padding_left = a.getDimensionPixelSize(R.styleable.TitleBar_draw_padding_left, 0);
        mLeftTv.setCompoundDrawablePadding(draw_padding_left);
        //设置左边文字的显隐
        boolean isLeftVisible = a.getBoolean(R.styleable.TitleBar_left_visible, true);
        // INVISIBLE rather than GONE keeps the left slot's space, so the title does not shift when
        // it is hidden.
        mLeftTv.setVisibility(isLeftVisible ? VISIBLE : INVISIBLE);


        //设置左边文字的颜色,大小
        int textColor = a.getResourceId(R.styleable.TitleBar_left_text_color,
                R.color.textColorDefault);
        // The attribute yields a color resource id, which is turned into a color value here before
        // setTextColor.
        textColor = ResourceUtils.getColor(textColor);

        // The 16sp default is converted to pixels, so the size is applied with COMPLEX_UNIT_PX on
        // the next line.
        int textSize = a.getDimensionPixelSize(R.styleable.TitleBar_left_text_size,
                UIUtil.sp2px(16));
        mLeftTv.setTextColor(textColor);
        mLeftTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);


        // 设置Title
        String title = a.getString(R.styleable.TitleBar_title);
        mTitleTv.setText(title);
        if (a.hasValue(R.styleable.TitleBar_title_layout_background_color)) {
            mBackgroundColorResId = a.getResourceId(R.styleable.TitleBar_title_layout_background_color, 0);
        }
        // Covers both a missing attribute and one that resolves to resource id 0.
        if (mBackgroundColorResId == 0) {
            mBackgroundColorResId = R.color.titleBarBackground;
        }
        mTitleBarLayout.setBackgroundColor(ResourceUtils.getColorInt(context, mBackgroundColorResId));

        // 设置Title字体颜色和大小
        if (a.hasValue(R.styleable.TitleBar_title_text_color)) {
            mTitleTextColorResId = a.getResourceId(R.styleable.TitleBar_title_text_color, 0);
        }
        if (mTitleTextColorResId == 0) {
            mTitleTextColorResId = R.color.textColorDefault;
        }

        int titleTextSize = a.getDimensionPixelSize(R.styleable.TitleBar_title_text_size,
                UIUtil.sp2px(16));
        mTitleTv.setTextColor(ResourceUtils.getColor(mTitleTextColorResId));
        mTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);

        // 设置Title的maxLength和maxWidth
        int title_max_length = a.getInt(R.styleable.TitleBar_title_max_length, -1);
        // The default of -1 skips the filter. A value such as 12 installs a LengthFilter that cuts
        // text passed to setText to 12 characters.
        if (title_max_length > 0) {
            mTitleTv.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(title_max_length)});
        }
        int title_max_width = a.getDimensionPixelSize(R.styleable.TitleBar_title_max_width, -1);
        // As with max length, -1 or 0 leaves the TextView's own max width unchanged.
        if (title_max_width > 0) {
            mTitleTv.setMaxWidth(title_max_width);
        }

        // 设置右边的图片
        int rightDraw = a.getResourceId(R.styleable.TitleBar_right_src, 0);
        if (rightDraw != 0) {
            // The right drawable sits at the end of the right text view, to the right of its text.
            mRightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDraw, 0);
        }

        // 设置右边文字
        String rightText = a.getString(R.styleable.TitleBar_right_text);
        mRightTv.setText(rightText);

        int padding_right = a.getDimensionPixelSize(R.styleable.TitleBar_padding_right,
                0);
        // Only the right padding comes from the attribute; the other three sides keep the layout's
        // padding.
        mRightTv.setPadding(mRightTv.getPaddingLeft(), mRightTv.getPaddingTop(),
                padding_right, mRightTv.getPaddingBottom());

        int CompoundDrawablePadding = a.getDimensionPixelSize(R.styleable.TitleBar_draw_padding_right,
                0);

        mRightTv.setCompoundDrawablePadding(CompoundDrawablePadding);


        //设置右边文字的颜色,大小
        int rightTextColor = mRightIvTextColorResId == 0 ?
                ResourceUtils.getColor(a.getResourceId(R.styleable.TitleBar_right_text_color,
                        R.color.textColorDefault)) : mRightIvTextColorResId;
        // While mRightIvTextColorResId is 0, which holds during construction, the color comes from
        // right_text_color, or textColorDefault if that is absent.
        int rightTextSize = a.getDimensionPixelSize(R.styleable.TitleBar_right_text_size,
                UIUtil.sp2px(16));
        mRightTv.setTextColor(rightTextColor);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);


        //设置右左文字的图文间距
        mRightLeftTv.setCompoundDrawablePadding((int) a.getDimension(
                R.styleable.TitleBar_draw_padding_right_left, UIUtil.dip2px(16)));

        a.recycle();
    }

    private void initView(Context context) {
        inflate(context, R.layout.title_bar, this);
        mLeftIv = findViewById(R.id.avatar_iv);
        mLeftTv = findViewById(R.id.tv_left);
        mLeftRightTv = findViewById(R.id.tv_left_right);
        mTitleTv = findViewById(R.id.tv_title);
        mRightLayout = findViewById(R.id.right_layout);
        mRightTv = findViewById(R.id.tv_right);
        mRightLeftTv = findViewById(R.id.tv_right_left);
        mTitleBarLayout = findViewById(R.id.title_bar_layout);
        mNotificationBar = findViewById(R.id.notice_bar);
        mTitleRightIv = findViewById(R.id.iv_title_right);
    }

    @Override
    public void applySkin() {
        // Colors are resolved again from the stored resource ids, so a new skin's values are
        // picked up without rebuilding the view.
        mTitleTv.setTextColor(ResourceUtils.getColor(mTitleTextColorResId));
        mTitleBarLayout.setBackgroundColor(ResourceUtils.getColor(mBackgroundColorResId));
    }

    public void dismissMarqueeNotification() {
        mNotificationBar.dismissMarqueeNotification();
    }

    public void dismissNetNotification() {
        mNotificationBar.dismissNetNotification();
    }

    public ImageView getLeftImageView() {
        return mLeftIv;
    }

    public TextView getLeftRightView() {
        return mLeftRightTv;
    }

    public TextView getLeftView() {
        return mLeftTv;
    }

    public NotificationBar getNotificationBar() {
        return mNotificationBar;
    }

    public FrameLayout getRightLayout() {
        return mRightLayout;
    }

    public TextView getRightLeftView() {
        return mRightLeftTv;
    }

    public TextView getRightView() {
        return mRightTv;
    }

    public View getTitleBarLayout() {
        return mTitleBarLayout;
    }

    public ImageView getTitleRightImageView() {
        return mTitleRightIv;
    }

    public TextView getTitleView() {
        return mTitleTv;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Sets the default back action: tapping the left text finishes the host only when the
        // view's context is itself an Activity, not a wrapper around one.
        // setLeftViewOnClickListener replaces this listener.
        mLeftTv.setOnClickListener(v -> {
            // 关闭当前的Activity
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
    }

    public void setBackgroundColorResId(int backgroundColorResId) {
        // Stored so that a later applySkin redraws with this id, not the one from XML.
        this.mBackgroundColorResId = backgroundColorResId;
        // Uses setBackgroundResource, unlike initAttrs and applySkin, which set a resolved color.
        mTitleBarLayout.setBackgroundResource(backgroundColorResId);
    }

    public void setLeftImg(int leftImg) {
        // Puts the drawable at a fixed 20dp by 20dp on the left of the left text view.
        ResourceUtils.setLeftDrawableRes(getContext(), getLeftView(), leftImg, UIUtil.dip2px(20), UIUtil.dip2px(20));
    }

    public void setLeftRightImg(int leftImg) {
        ResourceUtils.setLeftDrawableRes(getContext(), getLeftRightView(), leftImg, UIUtil.dip2px(20), UIUtil.dip2px(20));
        // The left-right view is made visible here, so setting an image is enough to show it.
        getLeftRightView().setVisibility(View.VISIBLE);
    }

    public void setLeftViewOnClickListener(OnClickListener listener) {
        mLeftTv.setOnClickListener(listener);
    }

    public void setMarqueeBackgroundColor(@ColorInt int color) {
        mNotificationBar.setBackgroundColor(color);
    }

    public void setMarqueeDataList(List<NotificationBar.MarqueeItem> notificationData) {
        mNotificationBar.setMarqueeDataList(notificationData);
    }

    public void setMarqueeDatasList(List<MessageResponse.ResponseMessage> notificationData) {
        mNotificationBar.setMarqueeDatasList(notificationData);
    }

    public void setMarqueeMaxLine(int line) {
        mNotificationBar.setMarqueeMaxLine(line);
    }

    public void setRightImg(int rightImg) {
        // The message icon gets 30dp; every other drawable gets 20dp.
        if (rightImg == R.drawable.ic_message_black) {
            ResourceUtils.setRightDrawableRes(getContext(), getRightView(), rightImg, UIUtil.dip2px(30), UIUtil.dip2px(30));
        } else {
            ResourceUtils.setRightDrawableRes(getContext(), getRightView(), rightImg, UIUtil.dip2px(20), UIUtil.dip2px(20));
        }
    }

    public void setRightImgThirtyDp(int rightImg) {
        // Sets the right drawable at 24dp by 24dp.
        ResourceUtils.setRightDrawableRes(getContext(), getRightView(), rightImg, UIUtil.dip2px(24), UIUtil.dip2px(24));
    }

    public void setRightIvTextColorResId(int rightIvTextColorResId) {
        // Stored so that initAttrs' 0 check no longer picks the attribute color.
        this.mRightIvTextColorResId = rightIvTextColorResId;
        // Resolved with ContextCompat, unlike initAttrs, which goes through ResourceUtils.
        mRightTv.setTextColor(ContextCompat.getColor(getContext(), rightIvTextColorResId));
    }

    public void setRightLeftImg(int rightLeftImg) {
        // The settings icon is drawn at 30dp with the view's right margin set to 0 on its existing
        // layout params; other drawables get 20dp and keep their margin.
        if (rightLeftImg == R.drawable.ic_settings) {
            MarginLayoutParams params = (MarginLayoutParams) mRightLeftTv.getLayoutParams();
            params.rightMargin = 0;
            ResourceUtils.setRightDrawableRes(getContext(), getRightLeftView(), rightLeftImg, UIUtil.dip2px(30), UIUtil.dip2px(30));
        } else {
            ResourceUtils.setRightDrawableRes(getContext(), getRightLeftView(), rightLeftImg, UIUtil.dip2px(20), UIUtil.dip2px(20));
        }
    }

    public void setRightLeftImgThirtyDp(int rightLeftImg) {
        // Sets the right-left drawable at 24dp by 24dp.
        ResourceUtils.setRightDrawableRes(getContext(), getRightLeftView(), rightLeftImg, UIUtil.dip2px(24), UIUtil.dip2px(24));
    }

    public void setRightViewOnClickListener(OnClickListener listener) {
        mRightTv.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitleTv.setText(title);
    }

    public void setTitle(@StringRes int titleResId) {
        mTitleTv.setText(titleResId);
    }

    public void setTitleTextColorResId(int textColorResId) {
        // Kept so that applySkin reapplies this color rather than the XML one.
        this.mTitleTextColorResId = textColorResId;
        mTitleTv.setTextColor(ContextCompat.getColor(getContext(), mTitleTextColorResId));
    }


    public void showMarqueeNotification() {
        // Marquee and network notifications are shown or dismissed by the NotificationBar;
        // TitleBar keeps no state for them.
        mNotificationBar.showMarqueeNotification();
    }

    public void showNetNotification() {
        mNotificationBar.showNetNotification();
    }
}
