/*
 * Dagger factory for PlanDefinitionDbWriter: get forwards to provide, which builds a new writer
 * and injects its database and mapper before returning it.
 */
package velrato.android.common.structure.domain.plan;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PlanDefinitionDbWriterFactory implements Factory<PlanDefinitionDbWriter> {
  private final MembersInjector<PlanDefinitionDbWriter> membersInjector;

  public PlanDefinitionDbWriterFactory(MembersInjector<PlanDefinitionDbWriter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public PlanDefinitionDbWriter get() {  
    return provide();
  }

  public PlanDefinitionDbWriter provide() {  
    // A new writer is built on every call, so writers share only what the providers behind the
    // injector share.
    PlanDefinitionDbWriter instance = new PlanDefinitionDbWriter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlanDefinitionDbWriter> create(MembersInjector<PlanDefinitionDbWriter> membersInjector) {  
    return new PlanDefinitionDbWriterFactory(membersInjector);
  }
}
