/*
 * Dagger factory that builds a ProgressTrackerAdapter with its no-argument constructor and then
 * runs the members injector on it, so each get() returns a new adapter with its formatter fields
 * filled.
 */
package velrato.android.common.structure.presentation.progresstracker.view.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ProgressTrackerAdapterFactory implements Factory<ProgressTrackerAdapter> {
  private final MembersInjector<ProgressTrackerAdapter> membersInjector;

  public ProgressTrackerAdapterFactory(MembersInjector<ProgressTrackerAdapter> membersInjector) {
    // The assert checks only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ProgressTrackerAdapter get() {
    ProgressTrackerAdapter instance = new ProgressTrackerAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ProgressTrackerAdapter> create(MembersInjector<ProgressTrackerAdapter> membersInjector) {
    return new ProgressTrackerAdapterFactory(membersInjector);
  }
}
