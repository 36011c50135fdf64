package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * <p>{@link Key} which does nothing to update the digest</p>
 *
 */
public final class EmptySignature implements Key {
    /**
     * The constructor is private, so this is the only instance, and identity equality is enough.
     */
    private static final EmptySignature INSTANCE = new EmptySignature();

    public static EmptySignature getInstance() {
        return INSTANCE;
    }

    private EmptySignature() {
    }

    /**
     * It adds no bytes, so it contributes nothing to any key digest.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
