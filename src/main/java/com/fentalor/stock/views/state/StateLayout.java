/*
 * A frame container that shows one of five states in the same space: a loading view, an empty-data
 * view, an error view, a timeout view, or the caller's own content child. The loading view is
 * inflated and shown during construction. The empty, error and timeout views are inflated only the
 * first time they are needed, and each is styled from the XML attributes kept in fields. Every
 * addView path marks the first child that is not a state view as the content and hides it. The
 * show methods then hide the view in mCurrentShowingView and make the chosen one visible. Clicks
 * on the error or timeout container go to OnReloadListener.
 */
package com.fentalor.stock.views.state;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.fentalor.stock.R;
import com.yx.basic.utils.UIUtil;
import com.brirotix.support.skin.widget.SkinCompatFrameLayout;

/**
 * 加载状态页面
 **/
public class StateLayout extends SkinCompatFrameLayout {

    /**
     * Default height of each state view, as returned by UIUtil.dip2px(200). It is replaced by
     * state_layout_height when that attribute is set.
     */
    private int DEFAULT_LAYOUT_HEIGHT = UIUtil.dip2px(200.0F); //加载的默认高度
    private int DEFAULT_LOADING_LAYOUT_ID = R.layout.layout_loading;
    private int DEFAULT_ERROR_LAYOUT_ID = R.layout.layout_error;

    private int DEFAULT_TIMEOUT_LAYOUT_ID = R.layout.layout_timeout;
    private int DEFAULT_EMPTY_LAYOUT_ID = R.layout.layout_empty;
    /**
     * Layout resources for the lazily inflated views. Each comes from its XML attribute or falls
     * back to the matching DEFAULT_*_LAYOUT_ID. The gravity changes for StateGravity.TOP are
     * applied only when the id still equals the default, because they look up the default layouts'
     * container ids.
     */
    private int mErrorId; //错误视图id
    private int mTimeoutId; //超时视图id

    private int mEmptyId;//空数据id

    /**
     * Only its height is read. Each show method copies it to the state view the first time that
     * view is attached, and a MATCH_PARENT height here turns on fillViewport.
     */
    private LayoutParams mParams;
    /**
     * The first child added that is not one of the state views; it is captured by
     * checkIsContentView and is shown only by showSuccessView.
     */
    private View mContentView;

    /**
     * The view made visible by the last show call, or null before the first one; switchView hides
     * it on the next switch.
     */
    private View mCurrentShowingView; //当前显示的view
    private View mLoadingView;
    /**
     * Shared by the click listeners on the error and timeout containers; it may be set at any time
     * because the listeners read the field when clicked.
     */
    private OnReloadListener mOnReloadListener;

    //提供属性设置
    private View mErrorView;
    private View mTimeoutView;
    private View mEmptyView;

    private String mErrorText;
    /**
     * For the src, top and size fields, -1 means the attribute was not given, and the set*Attrs
     * methods then leave the inflated layout's own value in place.
     */
    private int mEmptySrc = -1;
    private int mEmptyTop = -1;
    private String mEmptyText;
    private int mEmptySize = UIUtil.sp2px(14.0F);
    //提供属性设置
    private ColorStateList mEmptyColor;
    private int mErrorSrc = -1;
    private int mErrorTop = -1;

    private int mErrorSize = UIUtil.sp2px(14.0F);
    private ColorStateList mErrorColor;

    /**
     * Controls the refresh view only when the error view is inflated: true shows it, false makes
     * it INVISIBLE, so it still takes up its space.
     */
    private boolean mErrorRefresh = true;
    private String mErrorRefreshText;
    private int mErrorRefreshSize = UIUtil.sp2px(14.0F);

    //提供属性设置、
    private ColorStateList mErrorRefreshColor;
    private int mTimeoutSrc = -1;
    private int mTimeoutTop = -1;
    private String mTimeoutText;
    private int mTimeoutSize = UIUtil.sp2px(14.0F);
    private ColorStateList mTimeoutColor;

    private boolean mTimeoutRefresh = true;
    private String mTimeoutRefreshText;
    private int mTimeoutRefreshSize = UIUtil.sp2px(14.0F);

    //提供属性设置
    private ColorStateList mTimeoutRefreshColor;
    /**
     * Starts as DARK, so setStateStyle(DARK) does nothing until the style has been changed to
     * LIGHT.
     */
    private StateStyle mStateStyle = StateStyle.DARK;
    /**
     * Read when the empty, error and timeout views are first inflated and on each showLoadingView,
     * so a change made after a state view exists does not reposition that view.
     */
    private StateGravity mStateGravity = StateGravity.CENTER;
    //初始背景
    private Drawable mBgDrawable;

    public StateLayout(@NonNull Context context) {
        this(context, null);
    }

    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The View constructors can call setBackground before this class's field initializers run,
     * which is why the background overrides test every state view for null.
     */
    public StateLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the first non-state child becomes content, and later children are left alone. The
     * loading view is assigned before init calls showLoadingView, so it is never mistaken for
     * content. Children declared in XML are added after construction, so a declared child is
     * captured here and hidden.
     */
    private void checkIsContentView(View child) {
        if (mContentView == null) {
            if (!(child == mErrorView || child == mTimeoutView || child == mLoadingView || child == mEmptyView)) {
                mContentView = child;
                // Hidden at once so that only the loading view, already shown by the constructor,
                // is visible until showSuccessView.
                mContentView.setVisibility(GONE);
            }
        }

    }

    /**
     * Reads every styleable attribute into fields, inflates the loading view and shows it. The
     * empty, error and timeout views are not built here; their settings wait in fields until first
     * use.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StateLayout);

        try {
            // The background given in XML is applied to each state view as it is inflated, here
            // for loading and later in the lazy init methods. Later setBackground calls do not
            // update this field.
            mBgDrawable = null;
            if (a.hasValue(R.styleable.StateLayout_state_layout_background)) {
                mBgDrawable = a.getDrawable(R.styleable.StateLayout_state_layout_background);
            }
            // Inflated with no parent, so it has no layout params until showLoadingView adds it to
            // this layout.
            mLoadingView = LayoutInflater.from(context).inflate(DEFAULT_LOADING_LAYOUT_ID, null);
            if (mBgDrawable != null) {
                mLoadingView.setBackground(mBgDrawable);
            }
            // A custom layout here disables the StateGravity.TOP changes in the lazy init, because
            // those compare the id with the default.
            mErrorId = a.getResourceId(R.styleable.StateLayout_state_error_layout, DEFAULT_ERROR_LAYOUT_ID);
            mEmptyId = a.getResourceId(R.styleable.StateLayout_state_empty_layout, DEFAULT_EMPTY_LAYOUT_ID);
            mTimeoutId = a.getResourceId(R.styleable.StateLayout_state_timeout_layout, DEFAULT_TIMEOUT_LAYOUT_ID);
            //属性设置
            int height = DEFAULT_LAYOUT_HEIGHT;
            if (a.hasValue(R.styleable.StateLayout_state_layout_height)) {
                // Read as a dimension first. If the attribute holds a non-dimension value, the
                // catch reads it as an integer, so a raw -1 becomes LayoutParams.MATCH_PARENT and
                // the state views fill this layout.
                try {
                    height = a.getDimensionPixelOffset(R.styleable.StateLayout_state_layout_height, DEFAULT_LAYOUT_HEIGHT);
                } catch (Exception e) {
                    height = a.getInt(R.styleable.StateLayout_state_layout_height, DEFAULT_LAYOUT_HEIGHT);
                }
            }
            // Width is always MATCH_PARENT; only the height is configurable.
            mParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
            //空数据
            if (a.hasValue(R.styleable.StateLayout_state_empty_src)) {
                // The fallback drawable applies only when the attribute exists but is not a
                // resource reference; without the attribute mEmptySrc stays -1 and the layout's
                // own icon is kept.
                mEmptySrc = a.getResourceId(R.styleable.StateLayout_state_empty_src, R.drawable.ic_empty);
            }
            if (a.hasValue(R.styleable.StateLayout_state_empty_top)) {
                mEmptyTop = a.getDimensionPixelSize(R.styleable.StateLayout_state_empty_top, -1);
            }
            if (a.hasValue(R.styleable.StateLayout_state_empty_text)) {
                mEmptyText = a.getText(R.styleable.StateLayout_state_empty_text).toString();
            }
            if (a.hasValue(R.styleable.StateLayout_state_empty_size)) {
                mEmptySize = a.getDimensionPixelSize(R.styleable.StateLayout_state_empty_size, UIUtil.sp2px(14.0F));
            }
            if (a.hasValue(R.styleable.StateLayout_state_empty_color)) {
                mEmptyColor = a.getColorStateList(R.styleable.StateLayout_state_empty_color);
            }
            //错误
            if (a.hasValue(R.styleable.StateLayout_state_error_src)) {
                mErrorSrc = a.getResourceId(R.styleable.StateLayout_state_error_src, R.drawable.ic_error_dark);
            }
            if (a.hasValue(R.styleable.StateLayout_state_error_top)) {
                mErrorTop = a.getDimensionPixelSize(R.styleable.StateLayout_state_error_top, -1);
            }
            if (a.hasValue(R.styleable.StateLayout_state_error_text)) {
                mErrorText = a.getText(R.styleable.StateLayout_state_error_text).toString();
            }
            if (a.hasValue(R.styleable.StateLayout_state_error_size)) {
                mErrorSize = a.getDimensionPixelSize(R.styleable.StateLayout_state_error_size, UIUtil.sp2px(14.0F));
            }
            if (a.hasValue(R.styleable.StateLayout_state_error_color)) {
                mErrorColor = a.getColorStateList(R.styleable.StateLayout_state_error_color);
            }
            // Unlike the other settings, this is read unconditionally and defaults to true.
            mErrorRefresh = a.getBoolean(R.styleable.StateLayout_state_error_refresh, true);
            if (a.hasValue(R.styleable.StateLayout_state_error_refresh_text)) {
                mErrorRefreshText = a.getText(R.styleable.StateLayout_state_error_refresh_text).toString();
            }
            if (a.hasValue(R.styleable.StateLayout_state_error_refresh_color)) {
                mErrorRefreshColor = a.getColorStateList(R.styleable.StateLayout_state_error_refresh_color);
            }
            if (a.hasValue(R.styleable.StateLayout_state_error_refresh_size)) {
                mErrorRefreshSize = a.getDimensionPixelSize(R.styleable.StateLayout_state_error_refresh_size, UIUtil.sp2px(14.0F));
            }
            //超时
            if (a.hasValue(R.styleable.StateLayout_state_timeout_src)) {
                mTimeoutSrc = a.getResourceId(R.styleable.StateLayout_state_timeout_src, R.drawable.ic_timeout_dark);
            }
            if (a.hasValue(R.styleable.StateLayout_state_timeout_top)) {
                mTimeoutTop = a.getDimensionPixelSize(R.styleable.StateLayout_state_timeout_top, -1);
            }
            if (a.hasValue(R.styleable.StateLayout_state_timeout_text)) {
                mTimeoutText = a.getText(R.styleable.StateLayout_state_timeout_text).toString();
            }
            if (a.hasValue(R.styleable.StateLayout_state_timeout_size)) {
                mTimeoutSize = a.getDimensionPixelSize(R.styleable.StateLayout_state_timeout_size, UIUtil.sp2px(14.0F));
            }
            if (a.hasValue(R.styleable.StateLayout_state_timeout_color)) {
                mTimeoutColor = a.getColorStateList(R.styleable.StateLayout_state_timeout_color);
            }
            mTimeoutRefresh = a.getBoolean(R.styleable.StateLayout_state_timeout_refresh, true);
            if (a.hasValue(R.styleable.StateLayout_state_timeout_refresh_text)) {
                mTimeoutRefreshText = a.getText(R.styleable.StateLayout_state_timeout_refresh_text).toString();
            }
            if (a.hasValue(R.styleable.StateLayout_state_timeout_refresh_color)) {
                mTimeoutRefreshColor = a.getColorStateList(R.styleable.StateLayout_state_timeout_refresh_color);
            }
            if (a.hasValue(R.styleable.StateLayout_state_timeout_refresh_size)) {
                mTimeoutRefreshSize = a.getDimensionPixelSize(R.styleable.StateLayout_state_timeout_refresh_size, UIUtil.sp2px(14.0F));
            }
        } finally {
            // Recycled in finally so the TypedArray is returned even if a getter throws partway
            // through.
            a.recycle();
        }
        // The first state shown is always loading; mCurrentShowingView is null here, so switchView
        // only makes the loading view visible.
        showLoadingView();
    }

    /**
     * The early return makes this idempotent, and every getter and show method for the empty state
     * calls it first. mEmptyView is assigned before setEmptyAttrs runs, so the nested call through
     * getEmptyTextView returns at once instead of recursing.
     */
    private void initEmptyViewLazy() {
        if (mEmptyView != null)
            return;
        mEmptyView = LayoutInflater.from(getContext()).inflate(mEmptyId, null);
        // With TOP gravity the default layout's ll_empty container is pinned to the top with 36dp
        // of top padding instead of being centred.
        if (mEmptyId == DEFAULT_EMPTY_LAYOUT_ID && mStateGravity == StateGravity.TOP) {
            LinearLayout llContainer = mEmptyView.findViewById(R.id.ll_empty);
            llContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            llContainer.setPadding(0, UIUtil.dip2px(36.0F), 0, 0);
        }
        if (null != mBgDrawable) {
            mEmptyView.setBackground(mBgDrawable);
        }
        // Applies the XML-derived text, icon, padding, size and colour. A view supplied through
        // setEmptyView skips this unless changeAttrs is true.
        setEmptyAttrs();
    }

    /**
     * Same lazy pattern as the empty view, and it also attaches the reload click listener.
     * getErrorView re-enters this method but returns early because mErrorView is already set.
     */
    private void initErrorViewLazy() {
        if (mErrorView != null)
            return;
        mErrorView = LayoutInflater.from(getContext()).inflate(mErrorId, null);
        if (mErrorId == DEFAULT_ERROR_LAYOUT_ID && mStateGravity == StateGravity.TOP) {
            LinearLayout llContainer = mErrorView.findViewById(R.id.ll_error);
            llContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            llContainer.setPadding(0, UIUtil.dip2px(36.0F), 0, 0);
        }
        // The listener goes on the container returned by getErrorView, which is ll_error when the
        // layout has it, otherwise the root.
        getErrorView().setOnClickListener(v -> {
            if (mOnReloadListener != null) {
                mOnReloadListener.onReload();
            }
        });
        if (null != mBgDrawable) {
            mErrorView.setBackground(mBgDrawable);
        }
        setErrorAttrs();
    }

    /**
     * Timeout counterpart of initErrorViewLazy; the TOP case uses the ll_timeout container and the
     * same 36dp padding.
     */
    private void initTimeoutViewLazy() {
        if (mTimeoutView != null)
            return;
        mTimeoutView = LayoutInflater.from(getContext()).inflate(mTimeoutId, null);
        if (mTimeoutId == DEFAULT_TIMEOUT_LAYOUT_ID && mStateGravity == StateGravity.TOP) {
            LinearLayout llContainer = mTimeoutView.findViewById(R.id.ll_timeout);
            llContainer.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            llContainer.setPadding(0, UIUtil.dip2px(36.0F), 0, 0);
        }
        getTimeoutView().setOnClickListener(v -> {
            if (mOnReloadListener != null) {
                mOnReloadListener.onReload();
            }
        });
        if (null != mBgDrawable) {
            mTimeoutView.setBackground(mBgDrawable);
        }
        setTimeoutAttrs();
    }

    /**
     * Chooses text colours, icons and the background applied by setStateStyle.
     */
    public enum StateStyle {
        LIGHT,
        DARK,
    }

    /**
     * TOP pins the default state layouts to the top with padding; CENTER leaves the inflated
     * layout unchanged.
     */
    public enum StateGravity {
        CENTER,
        TOP
    }

    /**
     * Each setting is applied only if it was given, judged by -1 or null. An empty layout without
     * tv_empty is left untouched.
     */
    private void setEmptyAttrs() {
        TextView mEmptyTextView = getEmptyTextView();
        if (null != mEmptyTextView) {
            // The int overload treats 0 as "no drawable" for the left, right and bottom sides, so
            // only the top icon is set.
            if (mEmptySrc != -1) {
                mEmptyTextView.setCompoundDrawablesWithIntrinsicBounds(0, mEmptySrc, 0, 0);
            }
            if (mEmptyTop != -1)
                mEmptyTextView.setCompoundDrawablePadding(mEmptyTop);
            if (mEmptyText != null)
                mEmptyTextView.setText(mEmptyText);
            if (mEmptySize != -1)
                mEmptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEmptySize);
            if (null != mEmptyColor)
                mEmptyTextView.setTextColor(mEmptyColor);
        }
    }

    private void setErrorAttrs() {
        TextView mErrorTextView = getErrorTextView();
        if (null != mErrorTextView) {
            if (mErrorSrc != -1) {
                Drawable error = ContextCompat.getDrawable(getContext(), mErrorSrc);
                mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(null, error, null, null);
            }
            if (mErrorTop != -1)
                mErrorTextView.setCompoundDrawablePadding(mErrorTop);
            if (mErrorText != null)
                mErrorTextView.setText(mErrorText);
            if (mErrorSize != -1)
                mErrorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mErrorSize);
            if (null != mErrorColor)
                mErrorTextView.setTextColor(mErrorColor);
        }
        TextView mErrorRefreshView = getErrorRefreshView();
        if (null != mErrorRefreshView) {
            // The XML flag hides with INVISIBLE, which keeps the space, while setErrorRefresh uses
            // GONE, which removes it.
            mErrorRefreshView.setVisibility(mErrorRefresh ? View.VISIBLE : View.INVISIBLE);
            if (null != mErrorRefreshText)
                mErrorRefreshView.setText(mErrorRefreshText);
            if (mErrorRefreshSize != -1)
                mErrorRefreshView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mErrorRefreshSize);
            if (null != mErrorRefreshColor)
                mErrorRefreshView.setTextColor(mErrorRefreshColor);
        }
    }

    private void setTimeoutAttrs() {
        TextView mTimeoutTextView = getTimeoutTextView();
        if (null != mTimeoutTextView) {
            if (mTimeoutSrc != -1) {
                mTimeoutTextView.setCompoundDrawablesWithIntrinsicBounds(0, mTimeoutSrc, 0, 0);
            }
            if (mTimeoutTop != -1)
                mTimeoutTextView.setCompoundDrawablePadding(mTimeoutTop);
            if (mTimeoutText != null)
                mTimeoutTextView.setText(mTimeoutText);
            if (mTimeoutSize != -1)
                mTimeoutTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTimeoutSize);
            if (null != mTimeoutColor)
                mTimeoutTextView.setTextColor(mTimeoutColor);
        }
        TextView mTimeoutRefreshView = getTimeoutRefreshView();
        if (null != mTimeoutRefreshView) {
            mTimeoutRefreshView.setVisibility(mTimeoutRefresh ? View.VISIBLE : View.INVISIBLE);
            if (null != mTimeoutRefreshText)
                mTimeoutRefreshView.setText(mTimeoutRefreshText);
            if (mTimeoutRefreshSize != -1)
                mTimeoutRefreshView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTimeoutRefreshSize);
            if (null != mTimeoutRefreshColor)
                mTimeoutRefreshView.setTextColor(mTimeoutRefreshColor);
        }
    }

    /**
     * Each addView overload and both addViewInLayout overloads run checkIsContentView first, so
     * content is captured whichever path the framework or the caller uses.
     */
    @Override
    public void addView(View child) {
        checkIsContentView(child);
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        checkIsContentView(child);
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int width, int height) {
        checkIsContentView(child);
        super.addView(child, width, height);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        checkIsContentView(child);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        checkIsContentView(child);
        super.addView(child, index, params);
    }

    /**
     * addViewInLayout is a separate path that does not go through addView, so it needs its own
     * check.
     */
    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        checkIsContentView(child);
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        checkIsContentView(child);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * 获取空数据文本控件
     */
    public TextView getEmptyTextView() {
        //首先进行延迟加载
        initEmptyViewLazy();
        // Triggers inflation of the empty view if needed; returns null when the layout has no
        // tv_empty, which every caller checks.
        return mEmptyView.findViewById(R.id.tv_empty);
    }

    /**
     * 获取空选项位置视图
     */
    public View getEmptyView() {
        initEmptyViewLazy();
        // Returns the inner ll_empty container when present, otherwise the root. Height,
        // background and gravity changes therefore land on the container.
        final View tempView = mEmptyView.findViewById(R.id.ll_empty);
        if (null != tempView)
            return tempView;
        return mEmptyView;
    }

    /**
     * 获取刷新控件
     */
    public TextView getErrorRefreshView() {
        initErrorViewLazy();
        return mErrorView.findViewById(R.id.tv_refresh);
    }

    /**
     * 获取error的文本控件
     */
    public TextView getErrorTextView() {
        initErrorViewLazy();
        return mErrorView.findViewById(R.id.tv_error);
    }

    /**
     * 获取错误选项位置视图
     */
    public View getErrorView() {
        initErrorViewLazy();
        final View tempView = mErrorView.findViewById(R.id.ll_error);
        if (null != tempView) {
            return tempView;
        }
        return mErrorView;
    }

    /**
     * 获取加载中选项位置视图
     */
    public View getLoadingView() {
        // Unlike the other getters this does no lazy init, because the constructor always inflates
        // the loading view.
        final View tempView = mLoadingView.findViewById(R.id.ll_loading);
        if (null != tempView)
            return tempView;
        return mLoadingView;
    }

    /**
     * 获取刷新控件
     */
    public TextView getTimeoutRefreshView() {
        initTimeoutViewLazy();
        return mTimeoutView.findViewById(R.id.tv_refresh);
    }

    /**
     * 获取超时的文本控件
     */
    public TextView getTimeoutTextView() {
        initTimeoutViewLazy();
        return mTimeoutView.findViewById(R.id.tv_timeout);
    }

    /**
     * 获取超时选项位置视图
     */
    public View getTimeoutView() {
        initTimeoutViewLazy();
        final View tempView = mTimeoutView.findViewById(R.id.ll_timeout);
        if (null != tempView)
            return tempView;
        return mTimeoutView;
    }

    /**
     * Both this check and the two below read the state view field directly without the lazy init.
     * This one also requires the view to be attached, since a replaced empty view is removed until
     * it is shown again.
     */
    public boolean isEmptyShowing() {
        return mEmptyView.getParent() != null && mEmptyView.getVisibility() == View.VISIBLE;
    }

    /**
     * Tests visibility only; a view that has never been switched keeps the visibility set in its
     * layout.
     */
    public boolean isErrorShowing() {
        return mErrorView.getVisibility() == View.VISIBLE;
    }

    public boolean isTimeoutShowing() {
        return mTimeoutView.getVisibility() == View.VISIBLE;
    }

    /**
     * Applies the background to this layout, to each inflated state view's root and to its inner
     * container. The null checks skip views not yet inflated, so this never forces lazy inflation,
     * and they also cover calls from the View constructor.
     */
    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        // The loading view can be null only while the superclass constructor is still running.
        if (null != mLoadingView) {
            mLoadingView.setBackground(background);
            if (null != getLoadingView())
                getLoadingView().setBackground(background);
        }
        if (null != mEmptyView) {
            mEmptyView.setBackground(background);
            if (null != getEmptyView())
                getEmptyView().setBackground(background);
        }
        if (null != mErrorView) {
            mErrorView.setBackground(background);
            if (null != getErrorView())
                getErrorView().setBackground(background);
        }
        if (null != mTimeoutView) {
            mTimeoutView.setBackground(background);
            if (null != getTimeoutView())
                getTimeoutView().setBackground(background);
        }
    }

    /**
     * Same propagation as setBackground, for a plain colour.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        if (null != mLoadingView) {
            mLoadingView.setBackgroundColor(color);
            if (null != getLoadingView())
                getLoadingView().setBackgroundColor(color);
        }
        if (null != mEmptyView) {
            mEmptyView.setBackgroundColor(color);
            if (null != getEmptyView())
                getEmptyView().setBackgroundColor(color);
        }
        if (null != mErrorView) {
            mErrorView.setBackgroundColor(color);
            if (null != getErrorView())
                getErrorView().setBackgroundColor(color);
        }
        if (null != mTimeoutView) {
            mTimeoutView.setBackgroundColor(color);
            if (null != getTimeoutView())
                getTimeoutView().setBackgroundColor(color);
        }
    }

    /**
     * Same propagation for a resource; setStateStyle uses this to switch every state background at
     * once.
     */
    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        if (null != mLoadingView) {
            mLoadingView.setBackgroundResource(resid);
            if (null != getLoadingView())
                getLoadingView().setBackgroundResource(resid);
        }
        if (null != mEmptyView) {
            mEmptyView.setBackgroundResource(resid);
            if (null != getEmptyView())
                getEmptyView().setBackgroundResource(resid);
        }
        if (null != mErrorView) {
            mErrorView.setBackgroundResource(resid);
            if (null != getErrorView())
                getErrorView().setBackgroundResource(resid);
        }
        if (null != mTimeoutView) {
            mTimeoutView.setBackgroundResource(resid);
            if (null != getTimeoutView())
                getTimeoutView().setBackgroundResource(resid);
        }
    }

    public void setEmptySrc(@DrawableRes int resid) {
        setEmptySrc(ContextCompat.getDrawable(getContext(), resid));
    }

    /**
     * 设置空图片
     */
    public void setEmptySrc(Drawable emptySrc) {
        TextView mEmptyTextView = getEmptyTextView();
        if (null != mEmptyTextView)
            mEmptyTextView.setCompoundDrawablesWithIntrinsicBounds(null, emptySrc, null, null);
    }

    public void setEmptyText(@StringRes int resid) {
        setEmptyText(getContext().getString(resid));
    }

    public void setEmptyText(String emptyText) {
        TextView mEmptyTextView = getEmptyTextView();
        if (null != mEmptyTextView)
            mEmptyTextView.setText(emptyText);
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(emptyView, false);
    }

    /**
     * A null view is ignored. The old view is detached, and the new one is attached only by the
     * next showEmptyView. Because mEmptyView is now non-null, the lazy init no longer applies the
     * TOP gravity or the XML background to it.
     */
    public void setEmptyView(View emptyView, boolean changeAttrs) {
        if (null != emptyView) {
            // If the old empty view was showing, the area stays without a visible state view until
            // a show method runs, and mCurrentShowingView still references the detached view.
            removeView(mEmptyView);
            mEmptyView = emptyView;
            if (changeAttrs) {
                setEmptyAttrs();
            }
        }
    }

    public void setEmptyView(@LayoutRes int resid) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(resid, null));
    }

    public void setEmptyView(@LayoutRes int resid, boolean changeAttrs) {
        setEmptyView(LayoutInflater.from(getContext()).inflate(resid, null), changeAttrs);
    }

    /**
     * Uses GONE, so hiding here removes the refresh view's space, unlike the INVISIBLE used for
     * the XML flag.
     */
    public void setErrorRefresh(boolean visible) {
        TextView _temp = getErrorRefreshView();
        if (_temp != null) {
            _temp.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setErrorSrc(@DrawableRes int resid) {
        setErrorSrc(ContextCompat.getDrawable(getContext(), resid));
    }

    public void setErrorSrc(Drawable errorSrc) {
        TextView mErrorTextView = getErrorTextView();
        if (null != mErrorTextView)
            mErrorTextView.setCompoundDrawablesWithIntrinsicBounds(null, errorSrc, null, null);
    }

    public void setErrorText(@StringRes int resid) {
        setErrorText(getContext().getString(resid));
    }

    public void setErrorText(String errorText) {
        TextView mErrorTextView = getErrorTextView();
        if (null != mErrorTextView)
            mErrorTextView.setText(errorText);
    }

    public void setErrorView(View errorView) {
        setErrorView(errorView, false);
    }

    /**
     * The reload listener is attached again because the replacement view has none of the listeners
     * set during lazy init.
     */
    public void setErrorView(View errorView, boolean changeAttrs) {
        if (null != errorView) {
            removeView(mErrorView);
            mErrorView = errorView;
            // getErrorView does not inflate here since mErrorView is already set; it resolves
            // ll_error inside the new view or falls back to its root.
            getErrorView().setOnClickListener(v -> {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReload();
                }
            });
            if (changeAttrs) {
                setErrorAttrs();
            }
        }
    }

    public void setErrorView(@LayoutRes int resid) {
        setErrorView(LayoutInflater.from(getContext()).inflate(resid, null));
    }

    public void setErrorView(@LayoutRes int resid, boolean changeAttrs) {
        setErrorView(LayoutInflater.from(getContext()).inflate(resid, null), changeAttrs);
    }

    /**
     * Works only on the view currently shown: either that view is a NestedScrollView, or it
     * contains one with id nested_scroll_view. Otherwise nothing changes.
     */
    public void setFillViewport(boolean fillViewport) {
        if (null != mCurrentShowingView) {
            if (mCurrentShowingView instanceof NestedScrollView) {
                ((NestedScrollView) mCurrentShowingView).setFillViewport(fillViewport);
            } else {
                NestedScrollView mScrollView = mCurrentShowingView.findViewById(R.id.nested_scroll_view);
                if (null != mScrollView)
                    mScrollView.setFillViewport(fillViewport);
            }
        }
    }

    /**
     * Replaces and detaches the loading view; the new one is attached and made visible by the next
     * showLoadingView.
     */
    public void setLoadingView(View loadingView) {
        if (null != loadingView) {
            removeView(mLoadingView);
            mLoadingView = loadingView;
        }
    }

    public void setLoadingView(@LayoutRes int resid) {
        setLoadingView(LayoutInflater.from(getContext()).inflate(resid, null));
    }

    /**
     * 设置重新加载的监听
     */
    public void setOnReloadListener(OnReloadListener onReloadListener) {
        mOnReloadListener = onReloadListener;
    }

    /**
     * Only stores the value; it affects views inflated later and the next showLoadingView.
     */
    public void setStateGravity(StateGravity stateGravity) {
        mStateGravity = stateGravity;
    }

    /**
     * 设置整体高度
     */
    public void setStateHeight(int height) {
        // Updates the stored height used for views attached later, then the height of each
        // existing state container. The new height takes effect when these views are next laid
        // out.
        mParams.height = height;
        if (mLoadingView != null)
            getLoadingView().getLayoutParams().height = height;
        if (mErrorView != null)
            getErrorView().getLayoutParams().height = height;
        if (mTimeoutView != null)
            getTimeoutView().getLayoutParams().height = height;
        if (mEmptyView != null)
            getEmptyView().getLayoutParams().height = height;
        // Example: setStateHeight(LayoutParams.MATCH_PARENT) passes true, so the scroll view in
        // the current state stretches to fill this layout; any pixel height passes false.
        setFillViewport(mParams.height == LayoutParams.MATCH_PARENT);
    }

    /**
     * Calling with the current style is a no-op. A real change inflates the empty, error and
     * timeout views through their getters, restyles their text and icons, and changes every state
     * background through setBackgroundResource.
     */
    public void setStateStyle(StateStyle stateStyle) {
        if (this.mStateStyle != stateStyle) {
            this.mStateStyle = stateStyle;
            final int dark = Color.parseColor("#58687F");
            final int light = Color.parseColor("#B4CEEC");
            if (stateStyle == StateStyle.DARK) {
                TextView tv = getEmptyTextView();
                if (null != tv)
                    tv.setTextColor(dark);
                tv = getErrorTextView();
                if (null != tv) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_dark, 0, 0);
                    tv.setTextColor(dark);
                }
                tv = getTimeoutTextView();
                if (null != tv) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_timeout_dark, 0, 0);
                    tv.setTextColor(dark);
                }
                // Goes through the overridden setBackgroundResource, so the loading view and every
                // inflated state view get the same background.
                setBackgroundResource(R.color.colorForeground);
            } else if (stateStyle == StateStyle.LIGHT) {
                TextView tv = getEmptyTextView();
                if (null != tv)
                    tv.setTextColor(light);
                tv = getErrorTextView();
                if (null != tv) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_light, 0, 0);
                    tv.setTextColor(light);
                }
                tv = getTimeoutTextView();
                if (null != tv) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_error_light, 0, 0);
                    tv.setTextColor(light);
                }
                setBackgroundResource(R.color.white);
            }
        }
    }

    /**
     * Timeout counterpart of setErrorRefresh, also using GONE.
     */
    public void setTimeoutRefresh(boolean visible) {
        TextView _temp = getTimeoutRefreshView();
        if (_temp != null) {
            _temp.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void setTimeoutSrc(@DrawableRes int resid) {
        setTimeoutSrc(ContextCompat.getDrawable(getContext(), resid));
    }

    /**
     * 设置超时图片
     */
    public void setTimeoutSrc(Drawable timeoutSrc) {
        TextView mTimeoutTextView = getTimeoutTextView();
        if (null != mTimeoutTextView)
            mTimeoutTextView.setCompoundDrawablesWithIntrinsicBounds(null, timeoutSrc, null, null);
    }

    public void setTimeoutText(@StringRes int resid) {
        setTimeoutText(getContext().getString(resid));
    }

    /**
     * 设置超时文字
     */
    public void setTimeoutText(String timeoutText) {
        TextView mTimeoutTextView = getTimeoutTextView();
        if (null != mTimeoutTextView)
            mTimeoutTextView.setText(timeoutText);
    }

    public void setTimeoutView(View timeoutView) {
        setTimeoutView(timeoutView, false);
    }

    /**
     * Same rules as setErrorView: null is ignored, the old view is detached, the reload listener
     * is attached to the new container, and attributes are applied only when changeAttrs is true.
     */
    public void setTimeoutView(View timeoutView, boolean changeAttrs) {
        if (null != timeoutView) {
            removeView(mTimeoutView);
            mTimeoutView = timeoutView;
            getTimeoutView().setOnClickListener(v -> {
                if (mOnReloadListener != null) {
                    mOnReloadListener.onReload();
                }
            });
            if (changeAttrs) {
                setTimeoutAttrs();
            }
        }
    }

    public void setTimeoutView(@LayoutRes int resid) {
        setTimeoutView(LayoutInflater.from(getContext()).inflate(resid, null));
    }

    public void setTimeoutView(@LayoutRes int resid, boolean changeAttrs) {
        setTimeoutView(LayoutInflater.from(getContext()).inflate(resid, null), changeAttrs);
    }

    /**
     * Inflates if needed, attaches the view on its first display, then switches to it and updates
     * fillViewport for the current height.
     */
    public void showEmptyView() {
        initEmptyViewLazy();
        if (null != mEmptyView) {
            // A view with no parent has never been shown or was replaced; attaching it once avoids
            // adding the same child twice.
            if (mEmptyView.getParent() == null) {
                addView(mEmptyView);
                // addView gives the root FrameLayout default params, and the stored height then
                // goes on the container from getEmptyView. Example: with no height attribute the
                // container is the 200dp default from DEFAULT_LAYOUT_HEIGHT.
                getEmptyView().getLayoutParams().height = mParams.height;
            }
            // Hides the previous state (content or another state view) before mCurrentShowingView
            // is updated, so exactly one of the tracked views is visible.
            switchView(mCurrentShowingView, mEmptyView);
            mCurrentShowingView = mEmptyView;
            // Must follow the update of mCurrentShowingView, because setFillViewport looks for the
            // scroll view in the view now shown.
            setFillViewport(mParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 显示错误视图
     */
    public void showErrorView() {
        initErrorViewLazy();
        if (null != mErrorView) {
            if (mErrorView.getParent() == null) {
                addView(mErrorView);
                getErrorView().getLayoutParams().height = mParams.height;
            }
            switchView(mCurrentShowingView, mErrorView);
            mCurrentShowingView = mErrorView;
            setFillViewport(mParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Also called from init. With TOP gravity and a LinearLayout root, the view is re-aligned on
     * every call, with 50dp of top padding.
     */
    public void showLoadingView() {
        if (null != mLoadingView) {
            if (mLoadingView.getParent() == null) {
                addView(mLoadingView);
                getLoadingView().getLayoutParams().height = mParams.height;
            }
            // Re-applied on each call, so setStateGravity(TOP) reaches the loading view the next
            // time it is shown.
            if (mStateGravity == StateGravity.TOP && mLoadingView instanceof LinearLayout) {
                ((LinearLayout) mLoadingView).setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                mLoadingView.setPadding(0, UIUtil.dip2px(50.0F), 0, 0);
            }
            switchView(mCurrentShowingView, mLoadingView);
            mCurrentShowingView = mLoadingView;
            setFillViewport(mParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 显示内容视图
     */
    public void showSuccessView() {
        // Dereferences mContentView, so a content child must have been added first. Nothing
        // happens when the content is already visible.
        if (mContentView.getVisibility() != VISIBLE) {
            switchView(mCurrentShowingView, mContentView);
            mCurrentShowingView = mContentView;
        }
    }

    /**
     * Same attach, switch and fillViewport steps as showEmptyView, for the timeout view.
     */
    public void showTimeoutView() {
        initTimeoutViewLazy();
        if (null != mTimeoutView) {
            if (mTimeoutView.getParent() == null) {
                addView(mTimeoutView);
                getTimeoutView().getLayoutParams().height = mParams.height;
            }
            switchView(mCurrentShowingView, mTimeoutView);
            mCurrentShowingView = mTimeoutView;
            setFillViewport(mParams.height == LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * 将要显示的view显示出来，将上一个view进行隐藏
     *
     * @param lastView 上一个view
     * @param willView 将要显示的view
     */
    public void switchView(View lastView, View willView) {
        // Either argument may be null; on the first call from init lastView is null and only
        // willView is shown.
        if (lastView != null)
            lastView.setVisibility(GONE);
        if (willView != null)
            willView.setVisibility(VISIBLE);
    }


    /**
     * Called when the error or timeout container is clicked, if a listener has been set.
     */
    public interface OnReloadListener {
		/**
		 * 点击后重新加载回调
		 */
		void onReload();
	}

}
