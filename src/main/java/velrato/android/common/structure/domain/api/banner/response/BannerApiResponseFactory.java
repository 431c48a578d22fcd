package velrato.android.common.structure.domain.api.banner.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerApiResponseFactory implements Factory<BannerApiResponseType> {
  private final MembersInjector<BannerApiResponseType> provider;

  public BannerApiResponseFactory(MembersInjector<BannerApiResponseType> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call returns a new BannerApiResponseType after passing it to provider.
   */
  public BannerApiResponseType get() {
    BannerApiResponseType instance = new BannerApiResponseType();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<BannerApiResponseType> create(MembersInjector<BannerApiResponseType> provider) {
    return new BannerApiResponseFactory(provider);
  }
}
