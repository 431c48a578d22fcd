/*
 * Builds FoodInstanceHolder objects on demand. Each get call creates a new holder with the
 * no-argument constructor and runs the member injector on it, so callers receive a fully populated
 * object that is never reused across calls.
 */
package velrato.android.common.structure.domain.food.instance;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class FoodInstanceHolderFactory implements Factory<FoodInstanceHolder> {
  private final MembersInjector<FoodInstanceHolder> holderInjector;

  public FoodInstanceHolderFactory(MembersInjector<FoodInstanceHolder> holderInjector) {
    assert holderInjector != null;
    this.holderInjector = holderInjector;
  }

  @Override
  public FoodInstanceHolder get() {
    FoodInstanceHolder instance = new FoodInstanceHolder();
    holderInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FoodInstanceHolder> create(MembersInjector<FoodInstanceHolder> holderInjector) {
    return new FoodInstanceHolderFactory(holderInjector);
  }
}
