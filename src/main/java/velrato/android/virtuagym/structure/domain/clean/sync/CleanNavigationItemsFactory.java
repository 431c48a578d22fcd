/*
 * Dagger factory for CleanNavigationItems: newInstance builds an object with the empty
 * constructor, lets the members injector set navigationItemRepository and the base fields, then
 * returns it; get delegates to newInstance.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

public final class CleanNavigationItemsFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanNavigationItems> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanNavigationItemsFactory(dagger.MembersInjector<CleanNavigationItems> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanNavigationItems newInstance() {
    CleanNavigationItems instance = new CleanNavigationItems();
    // Required before return; execute dereferences the injected field.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanNavigationItems> create(dagger.MembersInjector<CleanNavigationItems> membersInjector) {
    return new CleanNavigationItemsFactory(membersInjector);
  }
}
