/*
 * Tracks known accounts and the current user. The account list is persisted as JSON in secure
 * shared preferences and loaded in the constructor. Public mutators synchronize on the manager,
 * and save writes on an io thread under the same lock. Changes are posted on the registry's RxBus
 * as one of two shared UserChangeEvent objects that tell a login from an update. UserInfo objects
 * report their own changes through the listener, which leads to onUserUpdate, then an event and a
 * save.
 */
package com.yx.basic.common;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.yx.basic.base.feature.Destroyable;
import com.yx.basic.model.http.api.user.response.LoginResponse;
import com.yx.basic.utils.GsonUtils;
import com.yx.basic.utils.log.YXLog;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserManager implements Destroyable {
    private final static String TAG = "UserManager";


    /**
     * Only a list stored under this key is read back.
     */
    private final static String KEY_USER_INFO_LIST = "key_user_info_list_v2";

    /**
     * An inner class, so getUserInfo reads the manager's current user when it is called, not when
     * the event was posted.
     */
    public class UserChangeEvent {

        private UserChangeEvent() {
        }

        /**
         * @return true-本次为登录动作;false-为非登录动作
         */
        public boolean isLoginEvent() {
            return false;
        }

        public UserInfo getUserInfo() {
            return getCurrUserInfo();
        }
    }

    private final List<UserInfo> mUserList = new ArrayList<>();
    /**
     * Both event objects are reused for every post; this one differs only in answering true.
     */
    private final UserChangeEvent mUserLoginEvent = new UserChangeEvent() {
        @Override
        public boolean isLoginEvent() {
            return true;
        }
    };
    private final UserChangeEvent mUserUpdateEvent = new UserChangeEvent();

    /**
     * Attached to each loaded record and to each user created by login(LoginResponse, boolean), so
     * their changes reach onUserUpdate.
     */
    private final OnUserUpdateListener mOnUserUpdateListener;
    private final SharedPrefsTools mPrefsTools;
    private UserInfo mCurrUser;
    private UserInfo mVisitor;

    protected UserManager() {
        mOnUserUpdateListener = updated -> UserManager.this.onUserUpdate(updated);
        mPrefsTools = new SharedPrefsTools("user_info_record");
        try {
            // Any failure while reading or decoding is logged and leaves the list empty, so
            // startup continues with only a visitor.
            String userInfoListJson = mPrefsTools.getStringForSecure(KEY_USER_INFO_LIST);
            if (!TextUtils.isEmpty(userInfoListJson)) {
                YXLog.v(TAG, "init userList: length=" + userInfoListJson.length());
                Type type = new TypeToken<List<UserInfo>>() {
                }.getType();
                List<UserInfo> tempList = GsonUtils.getGson().fromJson(userInfoListJson, type);
                for (UserInfo userInfo : tempList) {
                    userInfo.setOnUserUpdateListener(mOnUserUpdateListener);
                    mUserList.add(userInfo);
                }
            }
        } catch (Exception e) {
            YXLog.e(TAG, e.toString());
        }
    }

    private void notifyUserChangEvent(boolean isLoginEvent) {
        if (isLoginEvent) {
            SingleManager.getRxBus().post(mUserLoginEvent);
        } else {
            SingleManager.getRxBus().post(mUserUpdateEvent);
        }
    }

    private synchronized void onUserUpdate(UserInfo userInfo) {
        // Only the current user produces an event. If it is now neither a visitor nor logged in,
        // it is replaced by the getCurrUserInfo fallback and a login event is posted. Every update
        // saves, whether or not it concerns the current user.
        if (mCurrUser == userInfo) {
            if (mCurrUser.isVisitor() || mCurrUser.isLogin()) {
                notifyUserChangEvent(false);
            } else {
                mCurrUser = null;
                mCurrUser = getCurrUserInfo();
                notifyUserChangEvent(true);
            }
        }
        save();
    }

    public synchronized void delete(final UserInfo userInfo) {
        YXLog.v(TAG, "delete");
        // Visitors are never deleted. Deleting the current user picks the next fallback and posts
        // a login event.
        if (userInfo.isVisitor()) {
            return;
        }
        if (mCurrUser == userInfo) {
            mCurrUser = null;
        }
        mUserList.remove(userInfo);
        save();
        if (mCurrUser == null) {
            mCurrUser = getCurrUserInfo();
            notifyUserChangEvent(true);
        }
    }

    @Override
    public void destroy() {
        YXLog.v(TAG, "destroy");
        save();
    }

    /**
     * 删除未登录的userInfo
     */
    public synchronized void filterNotLoginUserListToSave() {
        // Keeps only logged-in records and writes only if something was removed. mCurrUser is left
        // as it is, even if it was removed.
        if (mUserList.isEmpty()) {
            return;
        }

        boolean needSave = false;
        Iterator<UserInfo> userInfoIterator = mUserList.iterator();
        while (userInfoIterator.hasNext()) {
            UserInfo userInfo = userInfoIterator.next();
            if (!userInfo.isLogin()) {
                needSave = true;
                userInfoIterator.remove();
            }
        }
        if (needSave) {
            save();
        }
    }

    /**
     * 获得当前用户，mCurrUser或第一条用户记录或visitor
     */
    public synchronized UserInfo getCurrUserInfo() {
        // Only the first record is considered. For example, for [A not logged in, B logged in] the
        // result is the visitor, not B. The visitor object is created once and reused.
        if (mCurrUser == null) {
            if (!mUserList.isEmpty()) {
                UserInfo userInfo = mUserList.get(0);
                if (userInfo.isLogin()) {
                    mCurrUser = userInfo;
                }
            }
            if (mCurrUser == null) {
                if (mVisitor == null) {
                    mVisitor = new UserInfo(true);
                }
                mCurrUser = mVisitor;
            }
        }
        return mCurrUser;
    }

    public synchronized List<UserInfo> getUserList() {
        YXLog.v(TAG, "getUserList");
        // A copy, so callers can iterate without the lock; the UserInfo objects themselves are
        // shared.
        List<UserInfo> userList = new ArrayList<>(mUserList);
        return userList;
    }

    public synchronized void login(LoginResponse resp) {
        YXLog.v(TAG, "login1");

        login(resp, false);
    }

    protected void save() {
        // Returns before the write happens. An empty list removes the key instead of storing an
        // empty array.
        YXLog.v(TAG, "save mUserList: size=" + mUserList.size());
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {

            try {
                // under the lock the list's changes take, so the last save to run stores the list as it is then
                synchronized (UserManager.this) {
                    // Under the lock that the list's changes take, so the last save to run stores
                    // the list as it is at that moment.
                    if (mUserList.isEmpty()) {
                        mPrefsTools.removeForSecure(KEY_USER_INFO_LIST);
                    } else {
                        String userInfoListJson = GsonUtils.getGson().toJson(mUserList);
                        YXLog.v(TAG, "save userList: length=" + userInfoListJson.length());
                        mPrefsTools.saveStringForSecure(KEY_USER_INFO_LIST, userInfoListJson);
                    }
                }
            } catch (Exception e) {
                YXLog.e(TAG, e.toString());
            }
            emitter.onNext(true);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .subscribe(result -> YXLog.v(TAG, "save result = " + result));
    }

    /**
     * 更新当前账号的客户端信息列表
     */
    public synchronized void saveCurrentUserClientInfoList(List<LoginResponse.Client> clientList) {
        // Removes every record whose getXUid equals the current user's, then puts the current user
        // first. For example, [B, A old] with a new A of the same uid becomes [A new, B].
        if (mCurrUser == null) {
            return;
        }
        mCurrUser.setUserClientInfolist(clientList);
        /**
         * 包含多个账号的账号信息
         * 1. 如果存在刚登录的账号信息，删除
         * 2. 刚登录的账号插入列表首位
         */
        if (!mUserList.isEmpty()) {
            Iterator<UserInfo> userInfoIterator = mUserList.iterator();
            while (userInfoIterator.hasNext()) {
                UserInfo userInfo = userInfoIterator.next();
                if (userInfo.getXUid() == mCurrUser.getXUid()) {
                    userInfoIterator.remove();
                }
            }
        }
        mUserList.add(0, mCurrUser);
        /**
         * 重新保存账号信息
         */
        save();
        /**
         * mCurrUser 登录事件
         */
        notifyUserChangEvent(true);
    }

    public synchronized void setCurrentUser(UserInfo userInfo, boolean onlyInMemory) {
        // onlyInMemory switches the current user without reordering the list. Neither path saves
        // or posts an event.
        if (userInfo.isVisitor()) {
            return;
        }
        mCurrUser = userInfo;
        if (onlyInMemory) {
            return;
        }
        mUserList.remove(userInfo);
        mUserList.add(0, userInfo);
    }

    public synchronized void login(LoginResponse resp, boolean needPush) {
        YXLog.v(TAG, "login2");
        // Makes the new user current, then saveCurrentUserClientInfoList moves it to the front of
        // the list, saves and posts a login event.
        UserInfo userInfo = new UserInfo(resp, needPush);
        userInfo.setOnUserUpdateListener(mOnUserUpdateListener);
        mCurrUser = userInfo;

        saveCurrentUserClientInfoList(userInfo.getUserClientInfolist());
    }

    public synchronized void login(UserInfo userInfo) {
        YXLog.v(TAG, "login3");
        // A visitor is ignored by setCurrentUser, but the login event is still posted.
        setCurrentUser(userInfo, false);
        /**
         * userInfo 登录事件
         */
        notifyUserChangEvent(true);
    }

    /**
     * Implemented by the manager's own listener, which forwards to onUserUpdate.
     */
    protected interface OnUserUpdateListener {
        void onUserUpdate(UserInfo userInfo);
    }
}
