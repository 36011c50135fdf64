package com.fentalor.stock;

/**
 * The build's constants for the app package, as a build would generate them: the COS bucket and
 * region that statements are fetched from when the system config names none.
 */
public final class BuildConfig {
    public static final String COS_DEFAULT_BUCKET = "common";
    public static final String COS_DEFAULT_REGION = "ap-hongkong";
}
