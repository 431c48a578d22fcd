/*
 * Supplies CleanBanners instances to Dagger; every get or newInstance call yields a new object
 * whose bannerRepository and base fields have been set by the members injector.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

public final class CleanBannersFactory  implements dagger.internal.Factory {
  private final dagger.MembersInjector<CleanBanners> membersInjector;

  @Override
  public Object get() {
    return newInstance();
  }

  public CleanBannersFactory(dagger.MembersInjector<CleanBanners> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanBanners newInstance() {
    // The explicit no-argument constructor does nothing, so all state comes from the injector call
    // below.
    CleanBanners instance = new CleanBanners();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static dagger.internal.Factory<CleanBanners> create(dagger.MembersInjector<CleanBanners> membersInjector) {
    return new CleanBannersFactory(membersInjector);
  }
}
