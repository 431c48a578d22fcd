/*
 * Dagger factory that returns a new BodyMetricTrackerAdapter with its fields injected on every get
 * call.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

public final class BodyMetricTrackerAdapterFactory implements dagger.internal.Factory<BodyMetricTrackerAdapter> {
  private final dagger.MembersInjector<BodyMetricTrackerAdapter> membersInjector;

  public BodyMetricTrackerAdapterFactory(
      dagger.MembersInjector<BodyMetricTrackerAdapter> membersInjector) {
    // This check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BodyMetricTrackerAdapter get() {
    // Created with the no-argument constructor, then filled by the members injector before it is
    // returned.
    BodyMetricTrackerAdapter instance = new BodyMetricTrackerAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<BodyMetricTrackerAdapter> create(
      dagger.MembersInjector<BodyMetricTrackerAdapter> membersInjector) {
    return new BodyMetricTrackerAdapterFactory(membersInjector);
  }
}
