package velrato.android.common.structure.domain.model.achievement;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

public final class AchievementMembersInjector implements MembersInjector<AchievementCursorMapper> {
  private final MembersInjector<BaseTable> parentInjector;
  private final Provider<AchievementInstanceMapper> recordProvider;
  private final Provider<AchievementDefinitionMapper> descriptionProvider;

  public AchievementMembersInjector(MembersInjector<BaseTable> parentInjector,
      Provider<AchievementInstanceMapper> recordProvider,
      Provider<AchievementDefinitionMapper> descriptionProvider) {
    // These asserts only run when assertions are enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert recordProvider != null;
    this.recordProvider = recordProvider;
    assert descriptionProvider != null;
    this.descriptionProvider = descriptionProvider;
  }

  /**
   * Injects the BaseTable members first, then the two mappers. Each call asks the providers again
   * rather than reusing earlier values.
   */
  @Override public void injectMembers(AchievementCursorMapper instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    parentInjector.injectMembers(instance);
    instance.recordMapper = recordProvider.get();
    instance.descriptionMapper = descriptionProvider.get();
  }

  public static MembersInjector<AchievementCursorMapper> create(MembersInjector<BaseTable> parentInjector,
      Provider<AchievementInstanceMapper> recordProvider,
      Provider<AchievementDefinitionMapper> descriptionProvider) {
    return new AchievementMembersInjector(parentInjector, recordProvider, descriptionProvider);
  }
}
