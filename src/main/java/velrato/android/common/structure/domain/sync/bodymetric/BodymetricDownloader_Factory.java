/*
 * Builds BodymetricDownloader instances for Dagger. Both get and createInstance call the no-arg
 * constructor and then have the MembersInjector fill its fields, so each returned instance is
 * already injected.
 */
package velrato.android.common.structure.domain.sync.bodymetric;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class BodymetricDownloader_Factory implements Factory<BodymetricDownloader> {
  private final MembersInjector<BodymetricDownloader> injector;

  @Override
  public BodymetricDownloader get() {
    return createInstance();
  }

  public BodymetricDownloader_Factory(MembersInjector<BodymetricDownloader> injector) {
    assert injector != null;
    this.injector = injector;
  }

  public BodymetricDownloader createInstance() {
    BodymetricDownloader instance = new BodymetricDownloader();
    injector.injectMembers(instance);
    return instance;
  }

  public static Factory<BodymetricDownloader> create(MembersInjector<BodymetricDownloader> injector) {
    return new BodymetricDownloader_Factory(injector);
  }
}
