/*
 * Factory that creates a new AchievementCursorMapper on every get() and runs the given
 * MembersInjector on it before returning. Callers therefore receive a mapper whose injected fields
 * are already set, and nothing is cached between calls.
 */
package velrato.android.common.structure.domain.model.achievement;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementProvider implements Factory<AchievementCursorMapper> {
  private final MembersInjector<AchievementCursorMapper> injector;

  public AchievementProvider(MembersInjector<AchievementCursorMapper> injector) {
    assert injector != null;
    this.injector = injector;
  }

  @Override public AchievementCursorMapper get() {
    return createMapper();
  }

  public AchievementCursorMapper createMapper() {
    AchievementCursorMapper cursorMapper = new AchievementCursorMapper();
    injector.injectMembers(cursorMapper);
    return cursorMapper;
  }

  public static Factory<AchievementCursorMapper> create(MembersInjector<AchievementCursorMapper> injector) {
    return new AchievementProvider(injector);
  }
}
