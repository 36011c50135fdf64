/*
 * Tracks whether the fragment is really visible to the user and reports each change once through
 * onVisibleChange. Visibility needs the fragment and every ancestor to be resumed, not hidden and
 * hinted visible, and any ancestor that is a BaseFragment must already be showing. visable and
 * inVisable push each change down to BaseFragment children, and onPause/onResume, onHiddenChanged
 * and setUserVisibleHint all drive those same two paths. The root view is inflated from
 * getLayoutId, reused across view recreation when keepContentView is true, and padded for the
 * status bar once. Skin events, and network events for INetStateable subclasses, arrive from the
 * shared bus.
 */
package com.yx.basic.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle4.components.support.RxFragment;
import com.yx.basic.base.feature.INetStateable;
import com.yx.basic.bean.NetStateChangedEvent;
import com.yx.basic.bean.SkinChangedEvent;
import com.yx.basic.common.SingleManager;
import com.yx.basic.common.rx.NextObserver;
import com.yx.basic.utils.NetUtil;
import com.yx.basic.utils.UIUtil;
import com.yx.basic.utils.log.YXLog;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;

/**
 * Fragment基类，实现了其常用方法的封装。
 */
public class BaseFragment extends RxFragment {

    /**
     * Simple name of the runtime subclass, so log lines name the concrete fragment.
     */
    protected String TAG = this.getClass().getSimpleName();
    /**
     * Cached root view: onCreateView returns it while it is non-null, and onDestroyView clears it
     * unless keepContentView is true.
     */
    private View mRootView;
    public Activity mActivity;
    protected boolean mIsMRerror = false;
    /**
     * Last visibility reported. Both visable and inVisable return early when it already matches,
     * so onVisibleChange fires only on real transitions.
     */
    private boolean mIsShowing;
    /**
     * Set once padding is added to the current root view and reset only together with mRootView,
     * so a kept view is not padded twice.
     */
    private boolean mStatusBarPaddingAdded;

    /**
     * 不可见
     */
    private synchronized void inVisable() {
        if (!mIsShowing) {
            return;
        }
        mIsShowing = false;
        // The flag is cleared first, then children are hidden, and only then does this fragment's
        // own callback run, so children hear of it before their parent. Children that are not
        // BaseFragments are skipped.
        List<Fragment> list = getChildFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).inVisable();
            }
        }
        YXLog.v(TAG, "onVisibleChange inVisable");
        onVisibleChange(mIsShowing);
    }

    /**
     * 是否可以显示
     *
     * @return true可以显示，false不可以显示
     */
    private boolean isCanShow() {
        //首先自身是显示的
        boolean canShow = isResumed() && !isHidden() && getUserVisibleHint();
        if (canShow) {
            //一旦自身不可见，subFragment的canShow都不可能为true
            //一旦某祖奶奶不可见，祖孙间的canShow都不可能为true
            Fragment parent = getParentFragment();
            // Stops at the first ancestor that fails. Example: a child inside a hidden tab
            // fragment is resumed and hinted visible, but parent.isHidden() is true, so canShow
            // becomes false and the child stays invisible.
            while (parent != null && canShow) {
                canShow &= parent.isResumed() && !parent.isHidden() && parent.getUserVisibleHint();
                if (parent instanceof BaseFragment) {
                    // Requiring a BaseFragment parent to be showing keeps a child from turning
                    // visible before its parent does.
                    canShow &= ((BaseFragment) parent).isShowing();
                }
                parent = parent.getParentFragment();
            }
        }
        return canShow;
    }

    /**
     * 可见
     */
    private synchronized void visable() {
        if (mIsShowing || !isCanShow()) {
            return;
        }
        // Set before the loop because each child's isCanShow checks this fragment's isShowing().
        // Setting it afterwards would leave every child invisible.
        mIsShowing = true;
        List<Fragment> list = getChildFragmentManager().getFragments();
        for (Fragment fragment : list) {
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).visable();
            }
        }
        YXLog.v(TAG, "onVisibleChange visable");
        onVisibleChange(mIsShowing);
    }

    /**
     * 是否保持View不随着界面销毁而销毁，用于Tab切换的情形。
     *
     * @return true为保持，false相反
     */
    protected boolean keepContentView() {
        return false;
    }

    /**
     * 初始化View
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return View
     */
    protected View initContentView(LayoutInflater inflater, ViewGroup container) {
        // -1 is the default and means no layout. In that case null is returned and onCreateView
        // falls back to Fragment's own view creation.
        if (getLayoutId() != -1) {
            View view = inflater.inflate(getLayoutId(), container, false);

            if (view != null) {
                // initBaseView runs only on fresh inflation; a cached root view returned by
                // onCreateView skips it.
                initBaseView(view);
                return view;
            }
        }
        return null;
    }

    /**
     * fragment初始化传参方法
     *
     * @param args -
     * @return -
     */
    @SuppressWarnings("unused")
    public Fragment initialization(Bundle args) {
        setArguments(args);
        return this;
    }

    /**
     * 接收Arguments传递的参数
     */
    protected void getBundleData() {
    }

    /**
     * 获取布局ID，在onCreateView中调用
     *
     * @return LayoutId
     */
    protected int getLayoutId() {
        return -1;
    }

    /**
     * 初始化视图控件，并根据需要监听控件事件
     *
     * @param rootView 缓存的rootView，节约渲染过程
     */
    protected void initBaseView(View rootView) {
    }

    public void jumpTag(String id) {
    }

    /**
     * 可见判断
     */
    protected final boolean isShowing() {
        return mIsShowing;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Resets the visibility flag, so the following onResume reports a visible transition.
        mIsShowing = false;
    }

    /**
     * 获取当前界面所属Activity
     *
     * @param activity activity
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.mActivity = activity;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so subclasses can read arguments set through initialization
        // or setArguments.
        getBundleData();

        SingleManager.getRxBus()
                .toAutoLifecycleObservable(this, SkinChangedEvent.class)
                .subscribe(new NextObserver<SkinChangedEvent>() {
                    @Override
                    public void onNext(@NonNull SkinChangedEvent skinChangedEvent) {
                        // A skin type of 0 is passed on as the default skin; any other value is
                        // passed on as non-default.
                        BaseFragment.this.onSkinChanged(skinChangedEvent.getSkinType() == 0);
                    }
                });
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Returning the cached view keeps its state when keepContentView is true; otherwise the
        // cache was cleared in onDestroyView.
        if (mRootView != null) {
            return mRootView;
        }

        mRootView = initContentView(inflater, container);
        if (mRootView != null) {
            return mRootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (!keepContentView()) {
            mRootView = null;
            mStatusBarPaddingAdded = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            inVisable();
        } else {
            visable();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        inVisable();
    }

    @Override
    public void onResume() {
        super.onResume();

        visable();
    }

    @Override
    public void onStart() {
        super.onStart();

        // INetStateable subclasses get the current connectivity right away and again on each
        // NetStateChangedEvent. The handler re-reads NetUtil instead of using the event's fields,
        // and it runs on the main thread.
        if (this instanceof INetStateable) {
            ((INetStateable) this).onNetStateChanged(NetUtil.isNetWorkConnected(mActivity));

            SingleManager.getRxBus()
                    .toAutoLifecycleObservable(this, NetStateChangedEvent.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NextObserver<NetStateChangedEvent>() {
                        @Override
                        public void onNext(NetStateChangedEvent event) {
                            ((INetStateable) BaseFragment.this).onNetStateChanged(NetUtil.isNetWorkConnected(mActivity));
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (isImmersiveStatusBar() && !mStatusBarPaddingAdded) {
            // Adds the status bar height on top of the existing padding, once per root view.
            mStatusBarPaddingAdded = true;
            // Example: a top padding of 16 px and a status bar of 24 px give 40 px. When a kept
            // view comes back the flag is still true, so the padding stays at 40 px rather than
            // growing to 64 px.
            view.setPadding(
                    view.getPaddingLeft(),
                    view.getPaddingTop() + UIUtil.getStatusBarHeight(getContext()),
                    view.getPaddingRight(),
                    view.getPaddingBottom()
            );
        }
    }

    protected boolean isImmersiveStatusBar() {
        return false;
    }

    /**
     * 可见性变化
     */
    protected void onVisibleChange(boolean isVisible) {
        // Becoming visible clears mIsMRerror; subclasses that override this should call super to
        // keep that.
        if (isVisible) {
            mIsMRerror = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pager-style visibility hints take the same path as resume and hide, so every source
        // updates mIsShowing consistently.
        if (isVisibleToUser) {
            visable();
        } else {
            inVisable();
        }
    }

    protected void onSkinChanged(boolean isDefaultSkin) {

    }
}
