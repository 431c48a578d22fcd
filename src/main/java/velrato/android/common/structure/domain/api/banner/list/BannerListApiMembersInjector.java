package velrato.android.common.structure.domain.api.banner.list;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.banner.response.BannerApiResponseType;
import velrato.android.common.structure.domain.model.banner.BannerMapper;

/**
 * Assigns BannerListApi's package-private fields, which works only because it sits in the same
 * package.
 */
public final class BannerListApiMembersInjector implements b.a_2<BannerListApi> {
  private final b.a_2<ApiExecutor> apiProvider;

  private final c.a.a_2<BannerApiResponseType> responseProvider;

  private final c.a.a_2<BannerMapper> bannerMapperProvider;

  public BannerListApiMembersInjector(
      b.a_2<ApiExecutor> apiProvider,
      c.a.a_2<BannerApiResponseType> responseProvider,
      c.a.a_2<BannerMapper> bannerMapperProvider) {
    // These null checks run only with assertions enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert responseProvider != null;
    this.responseProvider = responseProvider;
    assert bannerMapperProvider != null;
    this.bannerMapperProvider = bannerMapperProvider;
  }

  @Override
  public void a(BannerListApi instance) {
    // Always thrown on a null instance, regardless of assertion settings.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance goes to apiProvider first. The two providers are then each called once to set
    // the banner fields.
    apiProvider.a(instance);
    instance.bannerResponseProvider = responseProvider.a();
    instance.bannerMapper = bannerMapperProvider.a();
  }

  public static b.a_2<BannerListApi> create(
      b.a_2<ApiExecutor> apiProvider,
      c.a.a_2<BannerApiResponseType> responseProvider,
      c.a.a_2<BannerMapper> bannerMapperProvider) {
    return new BannerListApiMembersInjector(apiProvider, responseProvider, bannerMapperProvider);
  }
}
