/*
 * Dagger factory whose get() builds a new PlanDefinitionSync with the no-argument constructor and
 * then hands it to the members injector, so every call returns a separate instance with its task
 * fields set.
 */
package velrato.android.common.structure.domain.sync.plandefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanDefinitionSyncFactory implements Factory<PlanDefinitionSync> {
  private final MembersInjector<PlanDefinitionSync> membersInjector;

  public PlanDefinitionSyncFactory(MembersInjector<PlanDefinitionSync> membersInjector)  {
    super();
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PlanDefinitionSync get() {
    PlanDefinitionSync instance = new PlanDefinitionSync();
    // Injection has to follow construction, because the constructor leaves all three task fields
    // null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlanDefinitionSync> create(MembersInjector<PlanDefinitionSync> membersInjector)  {
    return new PlanDefinitionSyncFactory(membersInjector);
  }
}
