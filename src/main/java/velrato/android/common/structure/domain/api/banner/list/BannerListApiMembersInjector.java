/*
 * Fills the package-private fields of BannerListApi for Dagger. It first delegates to the injector
 * for ApiExecutor so inherited members are set, then assigns the response type and the mapper from
 * their providers. create and the constructor take the same three collaborators. All three are
 * asserted non-null, but that check runs only with assertions enabled.
 */
package velrato.android.common.structure.domain.api.banner.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.banner.response.BannerApiResponseType;
import velrato.android.common.structure.domain.model.banner.BannerMapper;

public final class BannerListApiMembersInjector implements MembersInjector<BannerListApi> {
  /**
   * Handles the members declared on ApiExecutor, which this injector does not set itself.
   */
  private final MembersInjector<ApiExecutor> supertypeInjector;

  /**
   * Called once per injectMembers. Whether each call returns a new or a shared object depends on
   * how the provider is bound.
   */
  private final Provider<BannerApiResponseType> bannerResponseTypeProvider;

  private final Provider<BannerMapper> bannerMapperProvider;

  public BannerListApiMembersInjector(
      MembersInjector<ApiExecutor> supertypeInjector,
      Provider<BannerApiResponseType> bannerResponseTypeProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert bannerResponseTypeProvider != null;
    this.bannerResponseTypeProvider = bannerResponseTypeProvider;
    assert bannerMapperProvider != null;
    this.bannerMapperProvider = bannerMapperProvider;
  }

  @Override
  public void injectMembers(BannerListApi instance) {
    // Passing null fails fast with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance goes to supertypeInjector first. The two providers are then each called once to set
    // the banner fields.
    supertypeInjector.injectMembers(instance);
    instance.bannerResponseType = bannerResponseTypeProvider.get();
    instance.bannerMapper = bannerMapperProvider.get();
  }

  /**
   * Static equivalent of the constructor, returned under the MembersInjector interface.
   */
  public static MembersInjector<BannerListApi> create(
      MembersInjector<ApiExecutor> supertypeInjector,
      Provider<BannerApiResponseType> bannerResponseTypeProvider,
      Provider<BannerMapper> bannerMapperProvider) {
    return new BannerListApiMembersInjector(supertypeInjector, bannerResponseTypeProvider, bannerMapperProvider);
  }
}
