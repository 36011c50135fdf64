package releaser;

import java.io.Closeable;
import java.io.IOException;

/**
 * Releases what a destroyed single object holds: an owner that is Closeable is closed; one
 * that holds nothing to close (such as SnowflakeIdTools) is left as it is.
 */
public final class ResourceReleaser {

    private ResourceReleaser() {
    }

    public static void release(Object owner) {
        if (owner instanceof Closeable) {
            try {
                ((Closeable) owner).close();
            } catch (IOException ignored) {
            }
        }
    }
}
