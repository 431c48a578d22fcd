package velrato.android.common.structure.domain.api.activitydefinition.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionApiResponseFactory implements Factory<ActivityDefinitionApiResponseType> {
  private final MembersInjector<ActivityDefinitionApiResponseType> provider;

  public ActivityDefinitionApiResponseFactory(MembersInjector<ActivityDefinitionApiResponseType> provider) {
    // This null check runs only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Each call builds a new instance and passes it to provider before returning it; nothing is
   * cached.
   */
  public ActivityDefinitionApiResponseType get() {
    ActivityDefinitionApiResponseType instance = new ActivityDefinitionApiResponseType();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<ActivityDefinitionApiResponseType> create(
      MembersInjector<ActivityDefinitionApiResponseType> provider) {
    return new ActivityDefinitionApiResponseFactory(provider);
  }
}
