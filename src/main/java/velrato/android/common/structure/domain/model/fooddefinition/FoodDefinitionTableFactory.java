/*
 * Each get() call builds a separate FoodDefinitionTable, so this factory never shares tables
 * between callers; create() only wraps the constructor.
 */
package velrato.android.common.structure.domain.model.fooddefinition;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Creates FoodDefinitionTable instances and injects members, including portionMapper,
 * before returning them.
 */
public final class FoodDefinitionTableFactory implements Factory<FoodDefinitionTable> {
  private final MembersInjector<FoodDefinitionTable> membersInjector;

  public FoodDefinitionTableFactory(MembersInjector<FoodDefinitionTable> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public FoodDefinitionTable get() {
    FoodDefinitionTable instance = new FoodDefinitionTable();
    // Skipping this step would leave portionMapper null, and every JSON conversion on the returned
    // table would then end in null.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FoodDefinitionTable> create(MembersInjector<FoodDefinitionTable> membersInjector) {
    return new FoodDefinitionTableFactory(membersInjector);
  }
}
