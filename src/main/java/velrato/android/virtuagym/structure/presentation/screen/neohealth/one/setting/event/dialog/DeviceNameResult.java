/*
 * Carries the device name typed into the name dialog over the event bus to the settings presenter.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.event.dialog;

public class DeviceNameResult {

    private String name;

    public DeviceNameResult(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
