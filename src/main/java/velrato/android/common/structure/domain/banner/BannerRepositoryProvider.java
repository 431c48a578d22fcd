/*
 * Builds BannerRepository objects and runs the members injector on each before handing it out.
 */
package velrato.android.common.structure.domain.banner;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerRepositoryProvider implements Factory<BannerRepository> {
  private final MembersInjector<BannerRepository> membersInjector;

  public BannerRepositoryProvider(MembersInjector<BannerRepository> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Creates a new repository on every call, with no caching, and injects it before returning it.
   */
  @Override public BannerRepository get() {
    BannerRepository instance = new BannerRepository();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory wrapping the constructor.
   */
  public static Factory<BannerRepository> create(MembersInjector<BannerRepository> membersInjector) {
    return new BannerRepositoryProvider(membersInjector);
  }
}
