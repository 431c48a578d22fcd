/*
 * Dagger factory for CleanClubPlanDefinitions: each get or newInstance returns a new instance
 * built with the empty constructor and then passed through the members injector, which sets
 * planDefinitionRepository, planDefinitionStore and the base fields.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

public final class CleanClubPlanDefinitionsFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanClubPlanDefinitions> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanClubPlanDefinitionsFactory(dagger.MembersInjector<CleanClubPlanDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanClubPlanDefinitions newInstance() {
    CleanClubPlanDefinitions instance = new CleanClubPlanDefinitions();
    // Must run before the instance is returned; execute dereferences both injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanClubPlanDefinitions> create(dagger.MembersInjector<CleanClubPlanDefinitions> membersInjector) {
    return new CleanClubPlanDefinitionsFactory(membersInjector);
  }
}
