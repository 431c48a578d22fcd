/*
 * Fills the injected fields of a ClubApiDefinition. It first fills the ApiExecutor base through
 * the superclass injector, then sets clubResponse and clubMapper from their providers. It keeps
 * the three sources given at construction and calls both providers again on every injectMembers
 * call.
 */
package velrato.android.common.structure.domain.api.club.requester;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.api.club.response.ClubApiResponseType;
import velrato.android.common.structure.domain.model.club.ClubMapper;

public final class ClubApiDefinitionMembersInjector implements MembersInjector<ClubApiDefinition> {
  private final MembersInjector<ApiExecutor> superMembersInjector;
  private final Provider<ClubApiResponseType> clubResponseProvider;
  private final Provider<ClubMapper> clubMapperProvider;

  public ClubApiDefinitionMembersInjector(MembersInjector<ApiExecutor> superMembersInjector, Provider<ClubApiResponseType> clubResponseProvider, Provider<ClubMapper> clubMapperProvider) {
    // These asserts run only with assertions enabled. Otherwise a null source is stored and fails
    // later inside injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert clubResponseProvider != null;
    this.clubResponseProvider = clubResponseProvider;
    assert clubMapperProvider != null;
    this.clubMapperProvider = clubMapperProvider;
  }

  @Override public void injectMembers(ClubApiDefinition instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled before this class's own, and all of them are set by the
    // time injectMembers returns.
    superMembersInjector.injectMembers(instance);
    // get is called for each injection, so whether two definitions share one ClubApiResponseType
    // depends on the provider. ClubApiResponseFactory, used as that provider, would give each
    // definition a new one.
    instance.clubResponse = clubResponseProvider.get();
    instance.clubMapper = clubMapperProvider.get();
  }

  public static MembersInjector<ClubApiDefinition> create(MembersInjector<ApiExecutor> superMembersInjector, Provider<ClubApiResponseType> clubResponseProvider, Provider<ClubMapper> clubMapperProvider) {
    return new ClubApiDefinitionMembersInjector(superMembersInjector, clubResponseProvider, clubMapperProvider);
  }
}
