/*
 * Injects an AudioPlayer's settings, asset manager and resource provider from three providers,
 * then loads its sounds, so the player is ready to use when injectMembers returns.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio;

import android.content.res.AssetManager;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.resources.ResourceProvider;

import javax.inject.Provider;

public final class AudioPlayerMembersInjector implements MembersInjector<AudioPlayer> {
  private final Provider<AudioSettings> settingsProvider;

  private final Provider<AssetManager> assetsProvider;

  private final Provider<ResourceProvider> stringProviderProvider;

  public AudioPlayerMembersInjector(Provider<AudioSettings> settingsProvider, Provider<AssetManager> assetsProvider, Provider<ResourceProvider> stringProviderProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert assetsProvider != null;
    this.assetsProvider = assetsProvider;
    assert stringProviderProvider != null;
    this.stringProviderProvider = stringProviderProvider;
  }

  @Override
  public void injectMembers(AudioPlayer instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settings = settingsProvider.get();
    instance.assets = assetsProvider.get();
    instance.stringProvider = stringProviderProvider.get();
    // Must stay after the assets assignment, because loadSound opens each file through the assets
    // field; each injection on the same instance loads the three sounds into its SoundPool again.
    instance.loadSounds();
  }

  public static MembersInjector<AudioPlayer> create(Provider<AudioSettings> settingsProvider, Provider<AssetManager> assetsProvider, Provider<ResourceProvider> stringProviderProvider) {
    return new AudioPlayerMembersInjector(settingsProvider, assetsProvider, stringProviderProvider);
  }
}
