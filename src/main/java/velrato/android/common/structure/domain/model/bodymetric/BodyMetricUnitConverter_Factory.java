/*
 * Gives Dagger BodyMetricUnitConverter instances: each get() makes a new converter and runs the
 * supplied members injector on it before returning it; the converter's own fields are never
 * assigned inside its class.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricUnitConverter_Factory implements Factory<BodyMetricUnitConverter> {
  private final MembersInjector<BodyMetricUnitConverter> membersInjector;

  
  public BodyMetricUnitConverter_Factory(MembersInjector<BodyMetricUnitConverter> membersInjector) {  
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricUnitConverter get() {  
    BodyMetricUnitConverter instance = new BodyMetricUnitConverter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricUnitConverter> create(MembersInjector<BodyMetricUnitConverter> membersInjector) {    return new BodyMetricUnitConverter_Factory(membersInjector);
  }
}
