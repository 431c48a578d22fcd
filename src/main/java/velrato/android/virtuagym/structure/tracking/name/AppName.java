/*
 * Lists the app-level events; toString prefixes "app_", so INSTALL is reported as "app_first_open"
 * rather than under its constant name.
 */
package velrato.android.virtuagym.structure.tracking.name;

public enum AppName {

    INSTALL("first_open", "App first open"),
    RESUME("resume", "App resume"),
    ACCESS_GRANTED("access_granted", "Access Granted");

    private String internalName;
    private String displayName;

    AppName(String internalName, String displayName) {
        this.internalName = internalName;
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String toString() {
        return "app_" + internalName;
    }

}
