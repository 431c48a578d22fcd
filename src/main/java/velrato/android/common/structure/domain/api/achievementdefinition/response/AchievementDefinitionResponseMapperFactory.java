/*
 * Builds AchievementDefinitionResponseMapper instances for Dagger. Each mapper is created with its
 * no-argument constructor and then handed to the stored members injector, so any injected fields
 * are set before the caller receives it.
 */
package velrato.android.common.structure.domain.api.achievementdefinition.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class AchievementDefinitionResponseMapperFactory implements Factory<AchievementDefinitionResponseMapper> {
  private final MembersInjector<AchievementDefinitionResponseMapper> membersInjector;

  public AchievementDefinitionResponseMapperFactory(MembersInjector<AchievementDefinitionResponseMapper> membersInjector) {
    // Enforced only when assertions are enabled; otherwise a null injector fails only at the first
    // get call.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new AchievementDefinitionResponseMapper after passing it to membersInjector.
   */
  @Override
  public AchievementDefinitionResponseMapper get() {
    AchievementDefinitionResponseMapper instance = new AchievementDefinitionResponseMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<AchievementDefinitionResponseMapper> create(MembersInjector<AchievementDefinitionResponseMapper> membersInjector) {
    return new AchievementDefinitionResponseMapperFactory(membersInjector);
  }
}
