package velrato.android.common.structure.domain.db.achievementinstance.operation;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstance;
import velrato.android.common.structure.domain.model.achievementinstance.AchievementInstanceMapper;

/**
 * Fills in the fields of SaveAchievementInstance: first the part typed for SummingTask, then the
 * mapper field named instance.
 */
public final class AchievementInstanceSaveMembersInjector implements b.a_2<SaveAchievementInstance> {
  private final b.a_2<SummingTask<AchievementInstance>> storeProvider;
  private final c.a.a_2<AchievementInstanceMapper> converterProvider;

  public AchievementInstanceSaveMembersInjector(b.a_2<SummingTask<AchievementInstance>> storeProvider, c.a.a_2<AchievementInstanceMapper> converterProvider) {  
    assert storeProvider != null;
    this.storeProvider = storeProvider;
    assert converterProvider != null;
    this.converterProvider = converterProvider;
  }

  @Override
  public void a(SaveAchievementInstance instance) {  
    if (instance == null) {
      // Rejects null before any provider runs, so the fields are never only partly injected.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass side runs before this class's own mapper field is assigned.
    storeProvider.a(instance);
    instance.instance = converterProvider.a();
  }

  public static b.a_2<SaveAchievementInstance> create(b.a_2<SummingTask<AchievementInstance>> storeProvider, c.a.a_2<AchievementInstanceMapper> converterProvider) {
      return new AchievementInstanceSaveMembersInjector(storeProvider, converterProvider);
  }
}
