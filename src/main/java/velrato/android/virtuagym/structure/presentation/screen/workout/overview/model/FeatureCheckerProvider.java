/*
 * Builds FeatureChecker objects on demand. Each get() goes through newInstance, which calls the
 * no-argument constructor and then runs the members injector, so no caller receives an instance
 * whose settings field is still unset.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FeatureCheckerProvider implements Factory<FeatureChecker> {
  private final MembersInjector<FeatureChecker> membersInjector;

  @Override
 public FeatureChecker get() {
    return newInstance();
  }

  public FeatureCheckerProvider(MembersInjector<FeatureChecker> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public FeatureChecker newInstance() {
    FeatureChecker instance = new FeatureChecker();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeatureChecker> create(MembersInjector<FeatureChecker> membersInjector) {
    return new FeatureCheckerProvider(membersInjector);
  }
}
