/*
 * Builds a Glide cache key from the app's version code and keeps one key per package name for the
 * life of the process. getSignature checks the map, builds a key on a miss, and settles races with
 * putIfAbsent so every caller gets the same instance.
 */
package app.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public abstract class AppVersionSignature {
    private static final ConcurrentMap<String,Key> signatureCache =
            new ConcurrentHashMap<>();

    public static Key getSignature(Context context) {
        String packageName = context.getPackageName();
        Key signature = signatureCache.get(packageName);
        if (signature == null) {
            signature = createSignature(context);
            // If another thread stored a key first, that key wins and the newly built one is
            // dropped, so there is only ever one key per package.
            Key existing = signatureCache.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        return signature;
    }

    private static String getVersionString(PackageInfo packageInfo) {
        // Without package info a random UUID is used, so the key is unique to this process run
        // and, once cached, stays fixed until restart; with versionCode 42 the key wraps the
        // string "42".
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    private static Key createSignature(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        String versionString = getVersionString(packageInfo);
        return new ObjectKey(versionString);
    }

    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo;
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup is logged and turned into null instead of being thrown, which leads
            // to the UUID fallback.
            packageInfo = null;
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }
        return packageInfo;
    }
}
