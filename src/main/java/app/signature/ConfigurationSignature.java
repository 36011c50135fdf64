/*
 * Glide key that combines the app-version key with the night-mode bits of the current UI
 * configuration, so cached entries differ between light and dark mode and across app versions.
 * Instances come only from create.
 */
package app.signature;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.load.Key;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class ConfigurationSignature implements Key {
    private final int uiMode;
    private final Key signature;

    private ConfigurationSignature(int uiMode, Key signature) {
        this.uiMode = uiMode;
        this.signature = signature;
    }

    public static Key create(Context context) {
        Key appVersionSignature = AppVersionSignature.getSignature(context);
        int uiMode = context.getResources().getConfiguration().uiMode;
        // Masking keeps only the night bits, so other uiMode bits such as the device type do not
        // split the cache.
        int uiModeNight = uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new ConfigurationSignature(uiModeNight, appVersionSignature);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Order matters: the version key is digested first, then uiMode as 4 big-endian bytes in
        // ByteBuffer's default order; changing either changes every disk key.
        signature.updateDiskCacheKey(messageDigest);
        byte[] data = ByteBuffer.allocate(4).putInt(uiMode).array();
        messageDigest.update(data);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ConfigurationSignature) {
            ConfigurationSignature other = (ConfigurationSignature) o;
            return uiMode == other.uiMode
                    && signature.equals(other.signature);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal keys get equal hash codes.
        return Util.hashCode(signature, uiMode);
    }
}
