/*
 * Dagger factory whose get() creates an UnsyncedPlanDefinitionsSync with the no-argument
 * constructor and then runs the members injector on it. Each call returns a new instance with its
 * query, API and storage fields set.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class UnsyncedPlanDefinitionsSyncFactory implements Factory<UnsyncedPlanDefinitionsSync> {
  private final MembersInjector<UnsyncedPlanDefinitionsSync> membersInjector;

  public UnsyncedPlanDefinitionsSyncFactory(MembersInjector<UnsyncedPlanDefinitionsSync> membersInjector)  {
    super();
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public UnsyncedPlanDefinitionsSync get() {
    UnsyncedPlanDefinitionsSync instance = new UnsyncedPlanDefinitionsSync();
    // call() relies on all three fields, so the instance must not be handed out before this step.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UnsyncedPlanDefinitionsSync> create(MembersInjector<UnsyncedPlanDefinitionsSync> membersInjector)  {
    return new UnsyncedPlanDefinitionsSyncFactory(membersInjector);
  }
}
