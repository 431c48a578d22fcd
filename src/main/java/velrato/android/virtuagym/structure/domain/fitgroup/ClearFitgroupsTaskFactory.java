/*
 * Creates ClearFitgroupsTask instances: get builds one with the public no-argument constructor and
 * runs the stored members injector on it before returning it, so every instance is injected.
 * create only wraps the given injector in a new factory.
 */
package velrato.android.virtuagym.structure.domain.fitgroup;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClearFitgroupsTaskFactory implements Factory<ClearFitgroupsTask> {
  private final MembersInjector<ClearFitgroupsTask> membersInjector;

  public ClearFitgroupsTaskFactory(MembersInjector<ClearFitgroupsTask> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public ClearFitgroupsTask get() {  
    ClearFitgroupsTask instance = new ClearFitgroupsTask();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClearFitgroupsTask> create(MembersInjector<ClearFitgroupsTask> membersInjector) {
    return new ClearFitgroupsTaskFactory(membersInjector);
  }
}
