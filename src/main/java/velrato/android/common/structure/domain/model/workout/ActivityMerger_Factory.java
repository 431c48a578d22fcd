/*
 * Gives Dagger ActivityMerger instances: each get() creates a new merger and runs the members
 * injector on it, such as ActivityMerger_MembersInjector, which sets the repository that merge
 * loads sets from.
 */
package velrato.android.common.structure.domain.model.workout;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityMerger_Factory implements Factory<ActivityMerger> {
  private final MembersInjector<ActivityMerger> membersInjector;

  
  public ActivityMerger_Factory(MembersInjector<ActivityMerger> membersInjector) {  
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public ActivityMerger get() {  
    ActivityMerger instance = new ActivityMerger();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityMerger> create(MembersInjector<ActivityMerger> membersInjector) {    return new ActivityMerger_Factory(membersInjector);
  }
}
