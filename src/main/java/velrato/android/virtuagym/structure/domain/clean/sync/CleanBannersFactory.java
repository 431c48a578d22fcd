package velrato.android.virtuagym.structure.domain.clean.sync;

/**
 * Each call builds a new CleanBanners and injects bannerRepository.
 */
public final class CleanBannersFactory  implements b.a.a_2 {
  private final b.a_2<CleanBanners> membersInjector;

  @Override
  public Object a() {
    return newInstance();
  }

  public CleanBannersFactory(b.a_2<CleanBanners> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public CleanBanners newInstance() {
    CleanBanners instance = new CleanBanners();
    // bannerRepository is null until this call returns.
    membersInjector.a(instance);
    return instance;
  }

  public static b.a.a_2<CleanBanners> create(b.a_2<CleanBanners> membersInjector) {
    return new CleanBannersFactory(membersInjector);
  }
}
