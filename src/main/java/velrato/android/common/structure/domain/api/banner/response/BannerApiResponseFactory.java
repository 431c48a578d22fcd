/*
 * Dagger factory for BannerApiResponseType. create wraps a members injector, and every get
 * constructs a new instance and runs that injector on it before handing it out.
 */
package velrato.android.common.structure.domain.api.banner.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerApiResponseFactory implements Factory<BannerApiResponseType> {
  private final MembersInjector<BannerApiResponseType> membersInjector;

  public BannerApiResponseFactory(MembersInjector<BannerApiResponseType> membersInjector) {
    // Only enforced when assertions are enabled. A null injector otherwise fails on the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call returns a new BannerApiResponseType after passing it to membersInjector.
   */
  public BannerApiResponseType get() {
    BannerApiResponseType instance = new BannerApiResponseType();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static counterpart to the constructor, typed as Factory.
   */
  public static Factory<BannerApiResponseType> create(MembersInjector<BannerApiResponseType> membersInjector) {
    return new BannerApiResponseFactory(membersInjector);
  }
}
