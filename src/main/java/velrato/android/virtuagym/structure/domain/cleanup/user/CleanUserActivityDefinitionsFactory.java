/*
 * Creates CleanUserActivityDefinitions use cases: get builds a new instance with the default
 * constructor and runs the stored members injector on it, so the inherited BaseUseCase fields are
 * set before the instance is returned. create only wraps the given injector in a new factory.
 */
package velrato.android.virtuagym.structure.domain.cleanup.user;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanUserActivityDefinitionsFactory implements Factory<CleanUserActivityDefinitions> {
  private final MembersInjector<CleanUserActivityDefinitions> membersInjector;

  public CleanUserActivityDefinitionsFactory(MembersInjector<CleanUserActivityDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public CleanUserActivityDefinitions get() {  
    CleanUserActivityDefinitions instance = new CleanUserActivityDefinitions();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CleanUserActivityDefinitions> create(MembersInjector<CleanUserActivityDefinitions> membersInjector) {
    return new CleanUserActivityDefinitionsFactory(membersInjector);
  }
}
