/*
 * Supplies the login screen's access message; getMessage always returns null here.
 */
package velrato.android.virtuagym.structure.presentation.screen.access.login;

public class AccessMessage {
    public String getMessage() {
        return null;
    }
}
