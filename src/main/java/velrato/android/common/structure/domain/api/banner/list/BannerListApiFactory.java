package velrato.android.common.structure.domain.api.banner.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerListApiFactory implements Factory<BannerListApi> {
  private final MembersInjector<BannerListApi> provider;

  public BannerListApiFactory(MembersInjector<BannerListApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * A fresh BannerListApi is built per call and passed to provider before being returned.
   */
  public BannerListApi get() {
    BannerListApi instance = new BannerListApi();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<BannerListApi> create(MembersInjector<BannerListApi> provider) {
    return new BannerListApiFactory(provider);
  }
}
