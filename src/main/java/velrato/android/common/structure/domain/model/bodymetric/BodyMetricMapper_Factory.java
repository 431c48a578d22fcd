/*
 * Gives Dagger BodyMetricMapper instances: each get() builds a new mapper and runs the members
 * injector on it; BodyMetricMapper_MembersInjector sets up BaseTable's members and then
 * definitionRepository and converter.
 */
package velrato.android.common.structure.domain.model.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodyMetricMapper_Factory implements Factory<BodyMetricMapper> {
  private final MembersInjector<BodyMetricMapper> membersInjector;

  
  public BodyMetricMapper_Factory(MembersInjector<BodyMetricMapper> membersInjector) {  
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BodyMetricMapper get() {  
    BodyMetricMapper instance = new BodyMetricMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodyMetricMapper> create(MembersInjector<BodyMetricMapper> membersInjector) {    return new BodyMetricMapper_Factory(membersInjector);
  }
}
