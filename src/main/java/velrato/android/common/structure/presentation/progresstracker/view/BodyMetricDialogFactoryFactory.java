/*
 * Dagger factory that returns a new BodyMetricDialogFactory on every get call.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

public final class BodyMetricDialogFactoryFactory implements dagger.internal.Factory<BodyMetricDialogFactory> {
  private final dagger.MembersInjector<BodyMetricDialogFactory> membersInjector;

  public BodyMetricDialogFactoryFactory(dagger.MembersInjector<BodyMetricDialogFactory> membersInjector) {
    // This check runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BodyMetricDialogFactory get() {
    // Created with the no-argument constructor; the instance is usable only after injectMembers
    // has filled its fields.
    BodyMetricDialogFactory instance = new BodyMetricDialogFactory();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<BodyMetricDialogFactory> create(
      dagger.MembersInjector<BodyMetricDialogFactory> membersInjector) {
    return new BodyMetricDialogFactoryFactory(membersInjector);
  }
}
