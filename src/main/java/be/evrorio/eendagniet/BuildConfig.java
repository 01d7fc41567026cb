package be.evrorio.eendagniet;

/**
 * Build settings of this build.
 */
public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
}
