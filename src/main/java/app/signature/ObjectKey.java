/*
 * Glide key that wraps one non-null value and derives both its equality and its disk-cache digest
 * from that value.
 */
package app.signature;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

/**
 * An object that uses the provided object to perform updates on the digest.
 *
 */
public final class ObjectKey implements Key {

    private final Object value;


    public ObjectKey(Object object) {
        // Null is rejected here, so value is never null in the other methods.
        this.value = Preconditions.checkNotNull(object);
    }


    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest uses toString encoded with the Key interface's CHARSET, while equals uses the
        // value's own equals; two values with the same string form share a disk key.
        messageDigest.update(value.toString().getBytes(CHARSET));
    }


    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            return value.equals(other.value);
        }
        return false;
    }


    @Override
    public int hashCode() {
        return value.hashCode();
    }


    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + value +
                '}';
    }
}
