/*
 * Dagger Factory that builds a HealthMetricsMapper with its no-argument constructor and then lets
 * the given MembersInjector fill its fields. Each get() call therefore returns a new, fully
 * injected mapper.
 */
package velrato.android.virtuagym.structure.domain.model.connection.neohealth.one;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class HealthMetricsMapperFactory implements Factory<HealthMetricsMapper> {
  private final MembersInjector<HealthMetricsMapper> membersInjector;

  @Override
  public HealthMetricsMapper get() {
    return createInstance();
  }

  public HealthMetricsMapperFactory(MembersInjector<HealthMetricsMapper> membersInjector) {
    // The assert only runs when JVM assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public HealthMetricsMapper createInstance() {
    HealthMetricsMapper instance = new HealthMetricsMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Does the same as calling the constructor, but returns the result typed as the Factory
   * interface.
   */
  public static Factory<HealthMetricsMapper> create(MembersInjector<HealthMetricsMapper> membersInjector) {
    return new HealthMetricsMapperFactory(membersInjector);
  }
}
