/*
 * Creates CleanPlanDefinitions use cases: get builds a new instance with the default constructor
 * and runs the stored members injector on it, which fills store and writer and the inherited
 * fields before the instance is returned. create only wraps an injector in a new factory.
 */
package velrato.android.virtuagym.structure.domain.cleanup.planDefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanPlanDefinitionsFactory implements Factory<CleanPlanDefinitions> {
  private final MembersInjector<CleanPlanDefinitions> membersInjector;

  public CleanPlanDefinitionsFactory(MembersInjector<CleanPlanDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public CleanPlanDefinitions get() {  
    CleanPlanDefinitions instance = new CleanPlanDefinitions();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanPlanDefinitions> create(MembersInjector<CleanPlanDefinitions> membersInjector) {
    return new CleanPlanDefinitionsFactory(membersInjector);
  }
}
