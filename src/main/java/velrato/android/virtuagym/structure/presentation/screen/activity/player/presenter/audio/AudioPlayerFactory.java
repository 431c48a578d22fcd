/*
 * Dagger factory for AudioPlayer. get constructs one with the no-argument constructor, which sets
 * up both MediaPlayers and the SoundPool. It then runs the members injector, which also loads the
 * sounds before the instance is returned.
 */
package velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AudioPlayerFactory implements Factory<AudioPlayer> {
  private final MembersInjector<AudioPlayer> audioPlayerInjector;

  public AudioPlayerFactory(MembersInjector<AudioPlayer> audioPlayerInjector) {
    assert audioPlayerInjector != null;
    this.audioPlayerInjector = audioPlayerInjector;
  }

  @Override
  public AudioPlayer get() {
    AudioPlayer instance = new AudioPlayer();
    audioPlayerInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AudioPlayer> create(MembersInjector<AudioPlayer> audioPlayerInjector) {
    return new AudioPlayerFactory(audioPlayerInjector);
  }
}
