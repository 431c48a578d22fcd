/*
 * Sets the single stringProvider field of an AudioSettings from a javax.inject provider, asking
 * the provider again on each injection. A null target is rejected with a NullPointerException. The
 * constructor's null check on the provider is an assert, so it only runs with assertions enabled.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

import javax.inject.Provider;

public final class AudioSettingsMembersInjector implements MembersInjector<AudioSettings> {
  private final Provider<ResourceProvider> stringProviderProvider;

  public AudioSettingsMembersInjector(Provider<ResourceProvider> stringProviderProvider) {
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public void injectMembers(AudioSettings instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.stringProvider = stringProviderProvider.get();
  }

  public static MembersInjector<AudioSettings> create(Provider<ResourceProvider> stringProviderProvider) {
    return new AudioSettingsMembersInjector(stringProviderProvider);
  }
}
