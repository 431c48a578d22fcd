/*
 * Supplies ActivityDefinitionApiResponseType instances for Dagger. create wraps a members
 * injector, and each get builds a new object and runs that injector on it before returning it.
 */
package velrato.android.common.structure.domain.api.activitydefinition.response;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ActivityDefinitionApiResponseFactory implements Factory<ActivityDefinitionApiResponseType> {
  private final MembersInjector<ActivityDefinitionApiResponseType> membersInjector;

  public ActivityDefinitionApiResponseFactory(MembersInjector<ActivityDefinitionApiResponseType> membersInjector) {
    // The assert runs only when assertions are enabled. Otherwise a null injector is stored and
    // fails at the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Each call builds a new instance and passes it to membersInjector before returning it; nothing is
   * cached.
   */
  public ActivityDefinitionApiResponseType get() {
    ActivityDefinitionApiResponseType instance = new ActivityDefinitionApiResponseType();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor, returning the instance under the Factory
   * interface.
   */
  public static Factory<ActivityDefinitionApiResponseType> create(
      MembersInjector<ActivityDefinitionApiResponseType> membersInjector) {
    return new ActivityDefinitionApiResponseFactory(membersInjector);
  }
}
