/*
 * Reads and writes the three audio cue switches in BaseApplication.prefs under the sound.* keys.
 * Each getter passes a boolean resource, read through stringProvider, as the default to
 * prefs.getBoolean, so stringProvider must be injected before any getter is called.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.presentation.resources.ResourceProvider;
import velrato.android.virtuagym.pro.informa.R;

public class AudioSettings {

    ResourceProvider stringProvider;

    public void setCountdownEnabled(boolean enabled) {
        // Setters write straight to prefs and, unlike the getters, need no injected field.
        BaseApplication.prefs.setBoolean("sound.countdown", enabled);
    }

    public void setMotivationEnabled(boolean enabled) {
        BaseApplication.prefs.setBoolean("sound.motivation", enabled);
    }

    public void setProgressEnabled(boolean enabled) {
        BaseApplication.prefs.setBoolean("sound.progress", enabled);
    }

    public boolean isCountdownEnabled() {
        return BaseApplication.prefs.getBoolean("sound.countdown", stringProvider.getBoolean(R.bool.setting_play_countdown));
    }

    public boolean isMotivationEnabled() {
        return BaseApplication.prefs.getBoolean("sound.motivation", stringProvider.getBoolean(R.bool.setting_play_motivation));
    }

    public boolean isProgressEnabled() {
        return BaseApplication.prefs.getBoolean("sound.progress", stringProvider.getBoolean(R.bool.setting_play_progress));
    }

}
