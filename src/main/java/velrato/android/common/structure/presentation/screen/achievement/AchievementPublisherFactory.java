/*
 * Dagger factory that builds a fresh AchievementPublisher on each get call and runs the given
 * members injector on it before returning it.
 */
package velrato.android.common.structure.presentation.screen.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementPublisherFactory implements Factory<AchievementPublisher> {
  private final MembersInjector<AchievementPublisher> injector;

  @Override
  public AchievementPublisher get() {
    return newInstance();
  }

  public AchievementPublisherFactory(MembersInjector<AchievementPublisher> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public AchievementPublisher newInstance() {
    AchievementPublisher instance = new AchievementPublisher();
    // Injected fields are filled before the instance leaves the factory, so callers of get or
    // newInstance receive an injected object.
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementPublisher> create(MembersInjector<AchievementPublisher> injector) {
    return new AchievementPublisherFactory(injector);
  }
}
