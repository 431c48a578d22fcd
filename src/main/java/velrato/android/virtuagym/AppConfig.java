/*
 * Static settings with generic defaults that Virtuagym's constructor overwrites for this branded
 * build.
 */
package velrato.android.virtuagym;

/**
 * Hardcoded app-specific settings
 */
public class AppConfig {

    // general
    public static String appFlavor = "virtuagym";
    public static boolean brandedApp = false;
    public static int buildId = 0;
}
