package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.banner.BannerRepository;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets bannerRepository on a CleanBanners after the BaseUseCase fields.
 */
public final class CleanBannersMembersInjector implements b.a_2<CleanBanners> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<BannerRepository> bannerRepository;

  public CleanBannersMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<BannerRepository> bannerRepository) {
    // Asserts only run with assertions enabled; otherwise a null argument is stored.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert bannerRepository != null;
    this.bannerRepository = bannerRepository;
  }

  @Override
  public void a(CleanBanners instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first; a null instance throws before anything is set.
    baseInjector.a(instance);
    instance.bannerRepository = bannerRepository.a();
  }

  public static b.a_2<CleanBanners> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<BannerRepository> bannerRepository) {
    return new CleanBannersMembersInjector(baseInjector, bannerRepository);
  }
}
