package velrato.android.common.structure.domain.api.banner.list;

public final class BannerListApiFactory implements b.a.a_2 {
  private final b.a_2<BannerListApi> provider;

  public BannerListApiFactory(b.a_2<BannerListApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Object a() {
    return get();
  }

  /**
   * A fresh BannerListApi is built per call and passed to provider before being returned.
   */
  public BannerListApi get() {
    BannerListApi instance = new BannerListApi();
    provider.a(instance);
    return instance;
  }

  public static b.a.a_2<BannerListApi> create(b.a_2<BannerListApi> provider) {
    return new BannerListApiFactory(provider);
  }
}
