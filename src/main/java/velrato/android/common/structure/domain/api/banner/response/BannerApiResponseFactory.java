package velrato.android.common.structure.domain.api.banner.response;

public final class BannerApiResponseFactory implements b.a.a_2 {
  private final b.a_2<BannerApiResponseType> provider;

  public BannerApiResponseFactory(b.a_2<BannerApiResponseType> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * Each call returns a new BannerApiResponseType after passing it to provider.
   */
  public BannerApiResponseType get() {
    BannerApiResponseType instance = new BannerApiResponseType();
    provider.a(instance);
    return instance;
  }

  public static b.a.a_2<BannerApiResponseType> create(b.a_2<BannerApiResponseType> provider) {
    return new BannerApiResponseFactory(provider);
  }
}
