/*
 * Injects an IpAddressFetcher by calling initRequest, which creates its downloader. A null
 * instance is rejected with a NullPointerException before any work is done.
 */
package velrato.android.common.structure.domain.auth;

import dagger.MembersInjector;

public final class IpAddressFetcherMembersInjector implements MembersInjector<IpAddressFetcher> {

  @Override
  public void injectMembers(IpAddressFetcher instance) {
	 if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.initRequest();
  }

  public static MembersInjector<IpAddressFetcher> create() {
	 return new IpAddressFetcherMembersInjector();
  }
}
