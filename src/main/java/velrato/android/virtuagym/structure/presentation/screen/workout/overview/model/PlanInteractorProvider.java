/*
 * Creates a PlanInteractor on each get(). newInstance builds one with the no-argument constructor
 * and hands it to the members injector, so settings, repository and mapper are assigned before the
 * object is returned.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanInteractorProvider implements Factory<PlanInteractor> {
  private final MembersInjector<PlanInteractor> membersInjector;

  @Override
 public PlanInteractor get() {
    return newInstance();
  }

  public PlanInteractorProvider(MembersInjector<PlanInteractor> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public PlanInteractor newInstance() {
    PlanInteractor instance = new PlanInteractor();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlanInteractor> create(MembersInjector<PlanInteractor> membersInjector) {
    return new PlanInteractorProvider(membersInjector);
  }
}
