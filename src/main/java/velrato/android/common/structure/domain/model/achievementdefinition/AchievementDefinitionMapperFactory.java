/*
 * Dagger factory that hands out achievement definition mappers, creating a fresh one per get call
 * and letting the injector fill its members.
 */
package velrato.android.common.structure.domain.model.achievementdefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementDefinitionMapperFactory implements Factory<AchievementDefinitionMapper> {
  private final MembersInjector<AchievementDefinitionMapper> injector;

  public AchievementDefinitionMapperFactory(MembersInjector<AchievementDefinitionMapper> injector) {
    // The assert only runs when Java assertions are enabled; otherwise a null injector is accepted
    // here and fails later inside get.
    assert injector != null;
    this.injector = injector;
  }

  /**
   * Builds a new mapper on every call and passes it to injector.injectMembers before returning it.
   */
  @Override
  public AchievementDefinitionMapper get() {
    AchievementDefinitionMapper instance = new AchievementDefinitionMapper();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<AchievementDefinitionMapper> create(
      MembersInjector<AchievementDefinitionMapper> injector) {
    return new AchievementDefinitionMapperFactory(injector);
  }
}
