/*
 * Sets the injectable fields of a CleanBanners: after rejecting a null instance with
 * NullPointerException, it runs the BaseUseCase injector and then stores bannerRepository.get() in
 * the instance's package-private field.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.banner.BannerRepository;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

public final class CleanBannersMembersInjector implements MembersInjector<CleanBanners> {
  private final MembersInjector<BaseUseCase> baseInjector;
  /**
   * Provider for the repository; get is called on each injection, not in the constructor, so the
   * repository is resolved only when an instance is filled.
   */
  private final Provider<BannerRepository> bannerRepository;

  public CleanBannersMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<BannerRepository> bannerRepository) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bannerRepository != null;
    this.bannerRepository = bannerRepository;
  }

  @Override
  public void injectMembers(CleanBanners instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.bannerRepository = bannerRepository.get();
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<CleanBanners> create(MembersInjector<BaseUseCase> baseInjector, Provider<BannerRepository> bannerRepository) {
    return new CleanBannersMembersInjector(baseInjector, bannerRepository);
  }
}
