/*
 * Builds NeohealthProgressTracker instances for the injection graph. Each get call constructs a
 * new tracker with the no-argument constructor and runs the members injector on it, so a returned
 * tracker already has its connection and inherited fields set.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.presenter;

public final class NeohealthProgressTrackerProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<NeohealthProgressTracker> membersInjector;

  public NeohealthProgressTrackerProvider(dagger.MembersInjector<NeohealthProgressTracker> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public NeohealthProgressTracker get() {
    NeohealthProgressTracker instance = new NeohealthProgressTracker();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<NeohealthProgressTracker> create(dagger.MembersInjector<NeohealthProgressTracker> membersInjector) {
    return new NeohealthProgressTrackerProvider(membersInjector);  }
}
