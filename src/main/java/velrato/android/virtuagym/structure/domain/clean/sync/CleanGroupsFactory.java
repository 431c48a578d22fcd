/*
 * Creates CleanGroups instances for Dagger; each call builds a new object with the implicit
 * default constructor, runs the members injector on it, and returns it.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

public final class CleanGroupsFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanGroups> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanGroupsFactory(dagger.MembersInjector<CleanGroups> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanGroups newInstance() {
    CleanGroups instance = new CleanGroups();
    // Sets groupRepository, which execute needs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanGroups> create(dagger.MembersInjector<CleanGroups> membersInjector) {
    return new CleanGroupsFactory(membersInjector);
  }
}
