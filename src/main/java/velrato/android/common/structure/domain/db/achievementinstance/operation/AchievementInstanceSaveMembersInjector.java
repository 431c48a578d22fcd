/*
 * Fills the injectable fields of a SaveAchievementInstance. The SummingTask injector runs first,
 * then the mapper from converterProvider is assigned. Both collaborators arrive through the
 * constructor or the static create().
 */
package velrato.android.common.structure.domain.db.achievementinstance.operation;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

public final class AchievementInstanceSaveMembersInjector implements MembersInjector<SaveAchievementInstance> {
  private final MembersInjector<SummingTask<AchievementInstance>> supertypeInjector;
  private final Provider<AchievementInstanceMapper> converterProvider;

  public AchievementInstanceSaveMembersInjector(MembersInjector<SummingTask<AchievementInstance>> supertypeInjector, Provider<AchievementInstanceMapper> converterProvider) {  
    // The asserts fire only with assertions enabled; a null provider otherwise fails later, inside
    // injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void injectMembers(SaveAchievementInstance instance) {  
    // A null target is rejected before any injection runs, so nothing is half-applied.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass side is injected first, then this class's own field.
    supertypeInjector.injectMembers(instance);
    // The mapper goes into SaveAchievementInstance's package-private field named instance; upsert
    // reads it through this.instance to build its ContentValues.
    instance.instance = converterProvider.get();
  }

  public static MembersInjector<SaveAchievementInstance> create(MembersInjector<SummingTask<AchievementInstance>> supertypeInjector, Provider<AchievementInstanceMapper> converterProvider) {
      return new AchievementInstanceSaveMembersInjector(supertypeInjector, converterProvider);
  }
}
