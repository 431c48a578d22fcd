/*
 * Fills the two package-private mapper fields of an AchievementCursorMapper from providers, after
 * first running the injector for its BaseTable superclass. injectMembers calls get() on each
 * provider every time, so whether mappers are shared depends on those providers. The constructor's
 * null checks are Java asserts, which run only when assertions are enabled; otherwise a null
 * provider fails later, inside injectMembers.
 */
package velrato.android.common.structure.domain.model.achievement;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.model.achievementdefinition.AchievementDefinitionMapper;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

public final class AchievementMembersInjector implements MembersInjector<AchievementCursorMapper> {
  private final MembersInjector<BaseTable> parentInjector;
  private final Provider<AchievementInstanceMapper> recordProvider;
  private final Provider<AchievementDefinitionMapper> definitionProvider;

  public AchievementMembersInjector(MembersInjector<BaseTable> parentInjector,
      Provider<AchievementInstanceMapper> recordProvider,
      Provider<AchievementDefinitionMapper> definitionProvider) {
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert recordProvider != null;
    this.recordProvider = recordProvider;
    assert definitionProvider != null;
    this.definitionProvider = definitionProvider;
  }

  @Override public void injectMembers(AchievementCursorMapper instance) {
    // Rejects null up front with a clear message rather than letting the parent injector or a
    // field assignment fail.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs the BaseTable injector on the same object first, so base-class members are in place
    // before the two mapper fields are assigned.
    parentInjector.injectMembers(instance);
    instance.recordMapper = recordProvider.get();
    instance.definitionMapper = definitionProvider.get();
  }

  public static MembersInjector<AchievementCursorMapper> create(MembersInjector<BaseTable> parentInjector,
      Provider<AchievementInstanceMapper> recordProvider,
      Provider<AchievementDefinitionMapper> definitionProvider) {
    return new AchievementMembersInjector(parentInjector, recordProvider, definitionProvider);
  }
}
