/*
 * Tracks the app's activities through Application lifecycle callbacks, keeping a list of live
 * activities, the currently resumed one and a foreground flag. A pause schedules a check on the
 * main looper CHECK_DELAY ms later, and a resume cancels it, so moving from one activity to the
 * next does not report background. Foreground and background changes are posted as
 * AppLifecycleStatusEvent on the RxBus, and the first foreground event is flagged separately. The
 * constructor registers the callbacks and destroy unregisters them.
 */
package com.yx.basic.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.yx.basic.bean.AppLifecycleStatusEvent;
import com.yx.basic.utils.log.YXLog;

import java.util.LinkedList;
import java.util.List;

public class AppLifecycle implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "AppLifecycle";
    /**
     * Grace period in ms between a pause and declaring the app backgrounded; a resume arriving
     * within it keeps the app in the foreground.
     */
    public static final long CHECK_DELAY = 500;

    private Application mApplication;

    private boolean mIsForeground = false;
    /**
     * Set by every pause and cleared by every resume; the delayed check reads it to confirm that
     * no activity resumed in the meantime.
     */
    private boolean mIsPause = true;

    private LinkedList<Activity> mLiveActivityList;
    /**
     * 是否已下发过首次进入前台的事件
     */
    private boolean mIsFirstStart;

    /**
     * Last scheduled background check, kept so the next pause or resume can remove it before it
     * runs.
     */
    private Runnable mCheckTask;

    private Handler mHandler = new Handler(Looper.getMainLooper());

    private Activity mTopActivity;

    public AppLifecycle(Application application) {
        mLiveActivityList = new LinkedList<>();
        mApplication = application;
        mIsFirstStart = false;

        application.registerActivityLifecycleCallbacks(this);
    }

    public void destroy() {
        mApplication.unregisterActivityLifecycleCallbacks(this);
        mApplication = null;
        mTopActivity = null;
    }

    /**
     * Returns the tracked list itself, so a caller that modifies it changes what this class
     * tracks.
     */
    public List<Activity> getLiveActivityList() {
        return mLiveActivityList;
    }

    public int getLivingActivityCount() {
        return mLiveActivityList.size();
    }

    public Activity getTopActivity() {
        return mTopActivity;
    }

    /**
     * 是否处于后台
     */
    public boolean isBackground() {
        return !mIsForeground;
    }

    /**
     * 是否处于前台
     */
    public boolean isForeground() {
        return mIsForeground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        YXLog.d(TAG, "onActivityCreated:" + activity.getClass().getSimpleName());
        if (!mLiveActivityList.contains(activity)) {
            mLiveActivityList.add(activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        YXLog.d(TAG, "onActivityDestroyed:" + activity.getClass().getSimpleName());
        if (mLiveActivityList.contains(activity)) {
            mLiveActivityList.remove(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        YXLog.d(TAG, "onActivityPaused:" + activity.getClass().getSimpleName());

        mIsPause = true;

        // Only the recorded top activity is cleared, and the top stays null until the next resume.
        if (mTopActivity == activity) {
            mTopActivity = null;
        }

        if (mCheckTask != null) {
            mHandler.removeCallbacks(mCheckTask);
        }

        // Example: A pauses at 0 ms and B resumes at 100 ms, which removes this task, so nothing
        // is posted. If no resume comes by 500 ms, the task finds both flags set, marks the app
        // background and posts a false event.
        mHandler.postDelayed(mCheckTask = () -> {
            if (mIsForeground && mIsPause) {
                mIsForeground = false;
                YXLog.i(TAG, "onBecameBackground");
                SingleManager.getRxBus().post(new AppLifecycleStatusEvent(false));
            } else {
                YXLog.i(TAG, "still foreground");
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        YXLog.d(TAG, "onActivityResumed:" + activity.getClass().getSimpleName());

        mIsPause = false;

        // mIsForeground starts false, so the very first resume counts as a change from background.
        boolean wasBackground = !mIsForeground;
        mIsForeground = true;
        mTopActivity = activity;

        if (mCheckTask != null) {
            mHandler.removeCallbacks(mCheckTask);
            mCheckTask = null;
        }

        if (wasBackground) {
            YXLog.i(TAG, "onBecameForeground");
            // mIsFirstStart is set once and never reset, so only the first foreground change in
            // this object's life posts the two-argument event.
            if (mIsFirstStart) {
                SingleManager.getRxBus().post(new AppLifecycleStatusEvent(true));
            } else {
                //首次进入App主动下发
                mIsFirstStart = true;
                SingleManager.getRxBus().post(new AppLifecycleStatusEvent(true, true));
            }
        } else {
            YXLog.i(TAG, "still foreground");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        YXLog.d(TAG, "onActivitySaveInstanceState:" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        YXLog.d(TAG, "onActivityStarted:" + activity.getClass().getSimpleName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        YXLog.d(TAG, "onActivityStopped:" + activity.getClass().getSimpleName());
    }

}
