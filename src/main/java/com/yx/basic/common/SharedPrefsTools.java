/*
 * Wraps the process's default MMKV store with typed getters and savers, plus "secure" variants.
 * The secure methods pass both key and value through Safety's AES Base64 functions, using the file
 * name given to the constructor. The file name is used only in those Safety calls. Every instance
 * reads and writes the same default store.
 */
package com.yx.basic.common;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.zaldavex.safety.Safety;
import com.yx.basic.base.BaseApplication;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharedPrefsTools {
    private final MMKV mSharedPreferences;
    private final String mFileName;

    public SharedPrefsTools(String fileName) {
        this.mFileName = fileName;
        // All instances share defaultMMKV, so plain keys from different fileName instances share
        // one namespace and can overwrite each other.
        mSharedPreferences = MMKV.defaultMMKV();
    }

    public static String buildUserKey(String key) {
        // The user's uuid is appended to give each user a separate key, for example "tip" becomes
        // "tip" + uuid.
        return key + SingleManager.getUserInfo().getUuid();
    }


    /**********************************普通存储************************************/
    public String getString(String key) {
        return getString(key, "");
    }

    public Long getLong(String key) {
        // Returns a boxed Long with a default of 0, which uploadLogJson relies on for an unset
        // timestamp.
        return getLong(key, 0);
    }

    public long getLong(String key, long defLong) {
        return mSharedPreferences.getLong(key, defLong);
    }

    public int getInteger(String key) {
        return getInteger(key, 0);
    }

    public int getInteger(String key, int defInt) {
        return mSharedPreferences.getInt(key, defInt);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defBool) {
        return mSharedPreferences.getBoolean(key, defBool);
    }

    public String getString(String key, String defString) {
        return mSharedPreferences.getString(key, defString);
    }

    public void saveString(String key, String str) {
        mSharedPreferences.edit().putString(key, str);
    }

    public void saveBoolean(String key, boolean save) {
        mSharedPreferences.edit().putBoolean(key, save);
    }

    public void saveInteger(String key, int i) {
        mSharedPreferences.edit().putInt(key, i);
    }

    public void saveLong(String key, Long l) {
        mSharedPreferences.edit().putLong(key, l);
    }

    public void remove(String key) {
        if (mSharedPreferences.contains(key)) {
            mSharedPreferences.edit().remove(key).apply();
        }
    }

    public boolean contains(String key) {
        return mSharedPreferences.contains(key);
    }

    public boolean hasKey(String key) {
        return mSharedPreferences.contains(key);
    }

    public Map<String, ?> getAll() {
        return mSharedPreferences.getAll();
    }

    public Set<String> getSetString(String key) {
        // A missing key yields a new empty HashSet, never null.
        return mSharedPreferences.getStringSet(key, new HashSet<>());
    }

    public void setSetString(String key, Set<String> value) {
        mSharedPreferences.edit().putStringSet(key, value);
    }

    public void clear() {
        // This acts on the whole shared default store, not just keys saved through this instance.
        mSharedPreferences.edit().clear();
    }



    /**********************************安全存储************************************/
    public String getStringForSecure(String key) {
        return getStringForSecure(key, "");
    }

    public String getStringForSecure(String key, String defString) {
        // The stored entry sits under the encrypted form of the key, so the plain key can't be
        // used to look it up.
        key = getRealKeyForSecure(key);
        String str = mSharedPreferences.getString(key, defString);
        // Only a present, non-empty entry is decrypted, so the caller's default comes back
        // untouched. A missing key with default "" returns "".
        if (!TextUtils.isEmpty(str) && mSharedPreferences.contains(key)) {
            str = Safety.aesDecryptFromBase64(BaseApplication.get(), mFileName, str);
        }
        return str;
    }

    public void saveStringForSecure(String key, String value) {
        // 进行key安全保存
        key = getRealKeyForSecure(key);

        // 对value进行安全保存
        String str = Safety.aesEncryptToBase64(BaseApplication.get(), mFileName, value);
        // Encrypting the value with mFileName means only an instance built with the same file name
        // can decrypt it.
        mSharedPreferences.edit().putString(key, str);
    }

    public boolean hasKeyForSecure(String key) {
        key = getRealKeyForSecure(key);
        return mSharedPreferences.contains(key);
    }


    public void removeForSecure(String key) {
        key = getRealKeyForSecure(key);

        mSharedPreferences.edit().remove(key);
    }

    /**
     * 获取真实key
     *
     * @param key 传入需要存储的key
     * @return 返回真实key
     */
    public String getRealKeyForSecure(String key) {
        // getStringForSecure, hasKeyForSecure and removeForSecure find an entry only if this
        // returns the same string each time for the same key and file name.
        return Safety.aesEncryptToBase64(BaseApplication.get(), mFileName, key);
    }
}
