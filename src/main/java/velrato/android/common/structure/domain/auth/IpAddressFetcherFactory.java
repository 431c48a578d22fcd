/*
 * A Dagger factory that builds a new IpAddressFetcher on every get. It runs the given members
 * injector on that instance before returning it.
 */
package velrato.android.common.structure.domain.auth;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class IpAddressFetcherFactory implements Factory<IpAddressFetcher> {
  private final MembersInjector<IpAddressFetcher> membersInjector;

  public IpAddressFetcherFactory(MembersInjector<IpAddressFetcher> membersInjector) {
	 assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public IpAddressFetcher get() {
	 // Nothing is cached here, so each call yields a separate fetcher with its own request.
	 IpAddressFetcher instance = new IpAddressFetcher();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<IpAddressFetcher> create(MembersInjector<IpAddressFetcher> membersInjector) {
	 return new IpAddressFetcherFactory(membersInjector);
  }
}
