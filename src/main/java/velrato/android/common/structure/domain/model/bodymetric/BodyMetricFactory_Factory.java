/*
 * Gives Dagger a way to build BodyMetricFactory: each get() creates a new instance and passes it
 * through the members injector, such as BodyMetricFactory_MembersInjector, which fills its
 * bodyMetricUnitConverter field.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricFactory_Factory implements Factory<BodyMetricFactory> {
  private final MembersInjector<BodyMetricFactory> membersInjector;

  
  public BodyMetricFactory_Factory(MembersInjector<BodyMetricFactory> membersInjector) {  
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricFactory get() {  
    BodyMetricFactory instance = new BodyMetricFactory();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricFactory> create(MembersInjector<BodyMetricFactory> membersInjector) {    return new BodyMetricFactory_Factory(membersInjector);
  }
}
