/*
 * Creates ClearTableTask instances: get builds one with the public no-argument constructor and
 * passes it to the stored members injector before returning it. create only wraps the given
 * injector in a new factory instance.
 */
package velrato.android.virtuagym.structure.domain.table;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClearTableTaskFactory implements Factory<ClearTableTask> {
  private final MembersInjector<ClearTableTask> membersInjector;

  public ClearTableTaskFactory(MembersInjector<ClearTableTask> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public ClearTableTask get() {  
    ClearTableTask instance = new ClearTableTask();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ClearTableTask> create(MembersInjector<ClearTableTask> membersInjector) {
    return new ClearTableTaskFactory(membersInjector);
  }
}
