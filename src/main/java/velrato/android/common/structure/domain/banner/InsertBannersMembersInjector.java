/*
 * Fills the injected bannerStore field of an InsertBanners, after first letting the injector for
 * its CountQuery superclass fill the inherited members.
 */
package velrato.android.common.structure.domain.banner;

import dagger.MembersInjector;
import velrato.android.common.structure.data.db.async.CountQuery;
import velrato.android.common.structure.domain.model.banner.BannerMapper;

import javax.inject.Provider;

public final class InsertBannersMembersInjector implements MembersInjector<InsertBanners> {
  private final MembersInjector<CountQuery> parentInjector;
  private final Provider<BannerMapper> bannerStoreProvider;

  public InsertBannersMembersInjector(MembersInjector<CountQuery> parentInjector, Provider<BannerMapper> bannerStoreProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert parentInjector != null;
    this.parentInjector = parentInjector;
    assert bannerStoreProvider != null;
    this.bannerStoreProvider = bannerStoreProvider;
  }

  @Override
  public void injectMembers(InsertBanners instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass members are filled first and the subclass field after; a new mapper is
    // requested from the provider on each call.
    parentInjector.injectMembers(instance);
    instance.bannerStore = bannerStoreProvider.get();
  }

  public static MembersInjector<InsertBanners> create(MembersInjector<CountQuery> parentInjector, Provider<BannerMapper> bannerStoreProvider) {
    return new InsertBannersMembersInjector(parentInjector, bannerStoreProvider);
  }
}
