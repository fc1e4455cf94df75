package gr.dorberen;

/**
 * The app's build constants, in the shape the Android build generates them.
 */
public final class BuildConfig {
    public static final String VERSION_NAME = "1.0";
}
