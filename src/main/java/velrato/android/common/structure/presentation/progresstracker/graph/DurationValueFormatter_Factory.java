/*
 * Builds DurationValueFormatter instances by calling the no-argument constructor and then handing
 * each new object to a members injector, which fills its injected field before get returns it.
 */
package velrato.android.common.structure.presentation.progresstracker.graph;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DurationValueFormatter_Factory implements Factory<DurationValueFormatter> {
  private final MembersInjector<DurationValueFormatter> membersInjector;

  public DurationValueFormatter_Factory(MembersInjector<DurationValueFormatter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DurationValueFormatter get() {  
    DurationValueFormatter instance = new DurationValueFormatter();
    // Injection runs before the return, so callers never receive an instance whose timeFormatter
    // is still unset.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DurationValueFormatter> create(MembersInjector<DurationValueFormatter> membersInjector) {  
    return new DurationValueFormatter_Factory(membersInjector);
  }
}
