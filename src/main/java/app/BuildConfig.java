package app;

/**
 * The build's constants for this package, as a build would generate them.
 */
public final class BuildConfig {
    public static final int VERSION_CODE = 2009001008;
}
