/*
 * Builds VideoStorage instances: each get call creates a fresh object with the no-argument
 * constructor and then fills its fields through the supplied members injector.
 */
package velrato.android.common.structure.domain.video.storage;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class VideoStorageFactory implements Factory<VideoStorage> {
  private final MembersInjector<VideoStorage> membersInjector;

  @Override
  public VideoStorage get() {
    return newInstance();
  }

  public VideoStorageFactory(MembersInjector<VideoStorage> membersInjector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector fails later
    // in newInstance.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public VideoStorage newInstance() {
    VideoStorage instance = new VideoStorage();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VideoStorage> create(MembersInjector<VideoStorage> membersInjector) {
    return new VideoStorageFactory(membersInjector);
  }
}
