/*
 * One enum constant serves as the shared factory, yet each get call still returns a new
 * AchievementsGetter.
 */
package velrato.android.common.structure.domain.access.achievement;

import dagger.internal.Factory;

public enum AchievementsGetterFactory implements Factory<AchievementsGetter> {
  INSTANCE;

  @Override
  public AchievementsGetter get() {
    return new AchievementsGetter();
  }

  public static Factory<AchievementsGetter> create() {
    return INSTANCE;
  }
}
