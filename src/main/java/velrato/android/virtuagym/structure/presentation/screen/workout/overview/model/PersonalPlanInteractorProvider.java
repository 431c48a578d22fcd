/*
 * Supplies PersonalPlanInteractor instances. get() delegates to newInstance, which constructs the
 * object and lets the members injector set its fields. A new instance is built on every call.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PersonalPlanInteractorProvider implements Factory<PersonalPlanInteractor> {
  private final MembersInjector<PersonalPlanInteractor> membersInjector;

  @Override
 public PersonalPlanInteractor get() {
    return newInstance();
  }

  public PersonalPlanInteractorProvider(MembersInjector<PersonalPlanInteractor> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public PersonalPlanInteractor newInstance() {
    PersonalPlanInteractor instance = new PersonalPlanInteractor();
    // Injection runs before the instance is returned, so callers receive it with its fields
    // already assigned.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonalPlanInteractor> create(MembersInjector<PersonalPlanInteractor> membersInjector) {
    return new PersonalPlanInteractorProvider(membersInjector);
  }
}
