/*
 * Supplies BannerMapper instances to Dagger: each get() call builds a fresh mapper and runs the
 * given members injector on it before returning it.
 */
package velrato.android.common.structure.domain.model.banner;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BannerMapper_Factory implements Factory<BannerMapper> {
  private final MembersInjector<BannerMapper> membersInjector;

  
  public BannerMapper_Factory(MembersInjector<BannerMapper> membersInjector) {  
    // The assert fires only when Java assertions are enabled; otherwise a null injector fails
    // later, in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  public BannerMapper get() {  
    BannerMapper instance = new BannerMapper();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BannerMapper> create(MembersInjector<BannerMapper> membersInjector) {    return new BannerMapper_Factory(membersInjector);
  }
}
