/*
 * Creates CleanUserPlanDefinitions use cases: get builds a new instance with the default
 * constructor and runs the stored members injector on it, which sets database, repository and the
 * inherited fields before returning it. create only wraps the given injector in a new factory.
 */
package velrato.android.virtuagym.structure.domain.cleanup.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanUserPlanDefinitionsFactory implements Factory<CleanUserPlanDefinitions> {
  private final MembersInjector<CleanUserPlanDefinitions> membersInjector;

  public CleanUserPlanDefinitionsFactory(MembersInjector<CleanUserPlanDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public CleanUserPlanDefinitions get() {  
    CleanUserPlanDefinitions instance = new CleanUserPlanDefinitions();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanUserPlanDefinitions> create(MembersInjector<CleanUserPlanDefinitions> membersInjector) {
    return new CleanUserPlanDefinitionsFactory(membersInjector);
  }
}
