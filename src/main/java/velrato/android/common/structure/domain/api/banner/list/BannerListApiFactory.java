/*
 * Supplies BannerListApi instances for Dagger. Every get constructs a new one and runs the stored
 * members injector on it, so callers never share an instance through this factory.
 */
package velrato.android.common.structure.domain.api.banner.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerListApiFactory implements Factory<BannerListApi> {
  private final MembersInjector<BannerListApi> membersInjector;

  public BannerListApiFactory(MembersInjector<BannerListApi> membersInjector) {
    // Checked only when assertions are enabled. A null injector otherwise surfaces later, at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * A fresh BannerListApi is built per call and passed to membersInjector before being returned.
   */
  public BannerListApi get() {
    BannerListApi instance = new BannerListApi();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BannerListApi> create(MembersInjector<BannerListApi> membersInjector) {
    return new BannerListApiFactory(membersInjector);
  }
}
