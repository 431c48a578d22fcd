/*
 * Produces CleanClubActivityDefinitions for Dagger: newInstance builds an object with the empty
 * constructor, runs the members injector so both activityDefinitionRepository and
 * activityDefinitionStore are set, and returns it; get delegates to newInstance.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

public final class CleanClubActivityDefinitionsFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanClubActivityDefinitions> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanClubActivityDefinitionsFactory(dagger.MembersInjector<CleanClubActivityDefinitions> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanClubActivityDefinitions newInstance() {
    CleanClubActivityDefinitions instance = new CleanClubActivityDefinitions();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns the raw-typed factory behind a generic Factory reference.
   */
  public static dagger.internal.Factory<CleanClubActivityDefinitions> create(dagger.MembersInjector<CleanClubActivityDefinitions> membersInjector) {
    return new CleanClubActivityDefinitionsFactory(membersInjector);
  }
}
