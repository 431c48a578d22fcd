package velrato.android.common.structure.presentation.progresstracker.view;

/**
 * Each get() creates a new adapter and injects its members before returning it.
 */
public final class BodyMetricSelectorAdapterFactory implements dagger.internal.Factory<BodyMetricSelectorAdapter> {
  private final dagger.MembersInjector<BodyMetricSelectorAdapter> membersInjector;

  public BodyMetricSelectorAdapterFactory(dagger.MembersInjector<BodyMetricSelectorAdapter> membersInjector) {
    // The null check takes effect only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public BodyMetricSelectorAdapter get() {
    BodyMetricSelectorAdapter instance = new BodyMetricSelectorAdapter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<BodyMetricSelectorAdapter> create(
      dagger.MembersInjector<BodyMetricSelectorAdapter> membersInjector) {
    return new BodyMetricSelectorAdapterFactory(membersInjector);
  }
}
