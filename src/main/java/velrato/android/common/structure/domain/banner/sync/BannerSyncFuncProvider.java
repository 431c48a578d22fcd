/*
 * Supplies BannerSyncFunc objects whose repository field has been injected.
 */
package velrato.android.common.structure.domain.banner.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerSyncFuncProvider implements Factory<BannerSyncFunc> {
  private final MembersInjector<BannerSyncFunc> membersInjector;

  public BannerSyncFuncProvider(MembersInjector<BannerSyncFunc> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Creates a new function on every call, with no caching, and injects it before returning it, so
   * callers always get a usable bannerRepository.
   */
  @Override public BannerSyncFunc get() {
    BannerSyncFunc instance = new BannerSyncFunc();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut around the constructor.
   */
  public static Factory<BannerSyncFunc> create(MembersInjector<BannerSyncFunc> membersInjector) {
    return new BannerSyncFuncProvider(membersInjector);
  }
}
