/*
 * Links the developer settings screen to DevSettings. Attaching a view pushes the stored values
 * into it once, and the public setters write user changes straight back. The settings field must
 * be injected, as DevSettingsPresenterMembersInjector does, before attachView or any setter runs,
 * since each of them reads it.
 */
package velrato.android.common.structure.presentation.screen.devsettings.presenter;

import velrato.android.common.structure.presentation.screen.devsettings.model.DevSettings;
import velrato.android.common.structure.presentation.screen.devsettings.view.DevSettingsView;

public class DevSettingsPresenter {

    DevSettings settings;

    private DevSettingsView view;

    /**
     * Renders the title, test flag, act-as-user flag and id in that order. Later preference
     * changes reach the view only if attachView is called again.
     */
    public void attachView(DevSettingsView view) {
        this.view = view;
        renderHeader();
        renderUseTest();
        renderActAsUser();
        renderActAsUserId();
    }

    private void renderHeader() {
        view.showTitle();
    }

    private void renderUseTest() {
        if (settings.isUsetest()) {
            renderUseTestOn();
        } else {
            renderUseTestOff();
        }
    }

    private void renderUseTestOff() {
        view.disableUseTest();
    }

    private void renderUseTestOn() {
        view.enableUseTest();
    }

    private void renderActAsUser() {
        if (settings.isActAsUser()) {
            renderActAsUserOn();
        } else {
            renderActAsUserOff();
        }
    }

    private void renderActAsUserOn() {
        view.enableActAsUser();
    }

    private void renderActAsUserOff() {
        view.disableActAsUser();
    }

    /**
     * A null id is shown as an empty string rather than "null". For example, a stored 0 shows ""
     * and a stored 42 shows "42".
     */
    private void renderActAsUserId() {
        Integer id = settings.getActAsUserId();
        String idString;
        if (id != null) {
            idString = String.valueOf(id);
        } else {
            idString = "";
        }
        view.showActAsUserId(idString);
    }

    private void saveActAsUserId(String actAsUserId) {
        settings.setActAsUserId(actAsUserId);
    }

    /**
     * Text is saved as given; anything that does not parse as an int is stored as 0, which reads
     * back as no id.
     */
    public void setActAsUserId(String actAsUserId) {
        saveActAsUserId(actAsUserId);
    }

    public void setUseTest(boolean enabled) {
        settings.setUsetest(enabled);
    }

    public void setActAsUser(boolean enabled) {
        settings.setActAsUser(enabled);
    }
}
