package velrato.android.common.structure.domain.api.club.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ClubApiResponseFactory implements Factory<ClubApiResponseType> {
  private final MembersInjector<ClubApiResponseType> provider;

  public ClubApiResponseFactory(MembersInjector<ClubApiResponseType> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call returns a new ClubApiResponseType after passing it to provider.
   */
  public ClubApiResponseType get() {
    ClubApiResponseType instance = new ClubApiResponseType();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<ClubApiResponseType> create(MembersInjector<ClubApiResponseType> provider) {
    return new ClubApiResponseFactory(provider);
  }
}
