package skinhelper;

/**
 * Checks resource ids before they are kept for skinning.
 */
public final class SkinResourceHelper {

    private SkinResourceHelper() {
    }

    /**
     * Framework ids (package 0x01) have no skin version, so they become 0 and are not re-read on a
     * skin change; app ids are returned as they are.
     */
    public static int resolveResourceId(int resId) {
        return (resId >>> 24) == 0x01 ? 0 : resId;
    }
}
