/*
 * Dagger factory that builds a fresh FoodInstanceMapper with its no-argument constructor and
 * passes it through the given members injector before returning it, so callers never share a
 * mapper.
 */
package velrato.android.common.structure.domain.model.foodinstance;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * get() returns a new mapper on every call, after passing it to membersInjector.injectMembers.
 */
public final class FoodInstanceMapperProvider implements Factory<FoodInstanceMapper> {
  private final MembersInjector<FoodInstanceMapper> membersInjector;

  public FoodInstanceMapperProvider(MembersInjector<FoodInstanceMapper> membersInjector) {  
    // Checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FoodInstanceMapper get() {  
    FoodInstanceMapper instance = new FoodInstanceMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FoodInstanceMapper> create(MembersInjector<FoodInstanceMapper> membersInjector) {  
    return new FoodInstanceMapperProvider(membersInjector);
  }
}
