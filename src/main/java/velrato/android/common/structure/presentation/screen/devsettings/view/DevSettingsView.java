/*
 * Display callbacks the presenter drives: one enable and disable pair per flag, plus the title and
 * the id text.
 */
package velrato.android.common.structure.presentation.screen.devsettings.view;

public interface DevSettingsView {

    void showActAsUserId(String idString);

    void disableUseTest();

    void disableActAsUser();

    void showTitle();

    void enableActAsUser();

    void enableUseTest();

}
