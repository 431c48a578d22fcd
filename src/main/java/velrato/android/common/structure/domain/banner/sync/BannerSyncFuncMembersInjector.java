/*
 * Sets the repository field of a BannerSyncFunc from a BannerRepository provider.
 */
package velrato.android.common.structure.domain.banner.sync;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.banner.BannerRepository;
import javax.inject.Provider;

public final class BannerSyncFuncMembersInjector implements MembersInjector<BannerSyncFunc> {
  /**
   * Consulted on every injection, so each sync function may receive a new repository, depending on
   * the provider's binding.
   */
  private final Provider<BannerRepository> bannerRepositoryProvider;

  /**
   * The assert checks the provider only when assertions are enabled.
   */
  public BannerSyncFuncMembersInjector(Provider<BannerRepository> bannerRepositoryProvider) {
    assert bannerRepositoryProvider != null;
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  /**
   * A null target throws NullPointerException before the provider is called.
   */
  @Override public void injectMembers(BannerSyncFunc instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bannerRepository = bannerRepositoryProvider.get();
  }

  /**
   * Static factory returning a new injector around the provider.
   */
  public static MembersInjector<BannerSyncFunc> create(Provider<BannerRepository> bannerRepositoryProvider) {
    return new BannerSyncFuncMembersInjector(bannerRepositoryProvider);
  }
}
