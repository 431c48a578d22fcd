/*
 * Dagger factory for AudioSettings. get makes a new instance on each call and has the members
 * injector set its stringProvider before returning it, so the getters can resolve their resource
 * defaults.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AudioSettingsFactory implements Factory<AudioSettings> {
  private final MembersInjector<AudioSettings> audioSettingsInjector;

  public AudioSettingsFactory(MembersInjector<AudioSettings> audioSettingsInjector) {
    assert audioSettingsInjector != null;
    this.audioSettingsInjector = audioSettingsInjector;
  }

  @Override
  public AudioSettings get() {
    AudioSettings instance = new AudioSettings();
    audioSettingsInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AudioSettings> create(MembersInjector<AudioSettings> audioSettingsInjector) {
    return new AudioSettingsFactory(audioSettingsInjector);
  }
}
