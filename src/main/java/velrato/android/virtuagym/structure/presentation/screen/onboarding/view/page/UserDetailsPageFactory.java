/*
 * Dagger members injector for UserDetailsPage. It holds one Provider per dependency. On each
 * injectMembers call it first runs the OnboardingPage injector, then pulls a value from every
 * provider into the page's package-private fields. UserDetailsPage triggers this through its
 * Dagger component in injectDependencies, from both onCreate and saveDetails.
 */
package velrato.android.virtuagym.structure.presentation.screen.onboarding.view.page;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.bodymetric.BodyMetricRepository;
import velrato.android.common.structure.domain.bodymetricdefinition.BodyMetricDefinitionQuery;
import velrato.android.common.structure.domain.model.bodymetric.BodyMetricFactory;

public final class UserDetailsPageFactory implements MembersInjector<UserDetailsPage> {
  private final MembersInjector<OnboardingPage> supertypeInjector;
  private final Provider<ProfilePreferences> userProfileProvider;
  private final Provider<BodyMetricRepository> bodyMetricRepositoryProvider;
  private final Provider<BodyMetricFactory> bodyMetricFactoryProvider;
  private final Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionRepositoryProvider;
  public UserDetailsPageFactory(
      MembersInjector<OnboardingPage> supertypeInjector,
      Provider<ProfilePreferences> userProfileProvider,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider,
      Provider<BodyMetricFactory> bodyMetricFactoryProvider,
      Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionRepositoryProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // as given.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert userProfileProvider != null;
    this.userProfileProvider = userProfileProvider;
    assert bodyMetricRepositoryProvider != null;
    this.bodyMetricRepositoryProvider = bodyMetricRepositoryProvider;
    assert bodyMetricFactoryProvider != null;
    this.bodyMetricFactoryProvider = bodyMetricFactoryProvider;
    assert bodyMetricDefinitionRepositoryProvider != null;
    this.bodyMetricDefinitionRepositoryProvider = bodyMetricDefinitionRepositoryProvider;
  }

  /**
   * Rejects a null instance with a NullPointerException before any provider is called.
   */
  @Override public void injectMembers(UserDetailsPage instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are filled first, so the injection order follows the class hierarchy.
    supertypeInjector.injectMembers(instance);
    // Each call asks every provider anew; whether it returns a shared or a fresh object depends on
    // the provider's binding.
    instance.userProfile = userProfileProvider.get();
    instance.bodyMetricRepository = bodyMetricRepositoryProvider.get();
    instance.bodyMetricFactory = bodyMetricFactoryProvider.get();
    instance.bodyMetricDefinitionRepository = bodyMetricDefinitionRepositoryProvider.get();
  }

  /**
   * Static entry point used by the component; it simply forwards its arguments to the constructor.
   */
  public static MembersInjector<UserDetailsPage> create(
      MembersInjector<OnboardingPage> supertypeInjector,
      Provider<ProfilePreferences> userProfileProvider,
      Provider<BodyMetricRepository> bodyMetricRepositoryProvider,
      Provider<BodyMetricFactory> bodyMetricFactoryProvider,
      Provider<BodyMetricDefinitionQuery> bodyMetricDefinitionRepositoryProvider) {
    return new UserDetailsPageFactory(supertypeInjector, userProfileProvider, bodyMetricRepositoryProvider, bodyMetricFactoryProvider, bodyMetricDefinitionRepositoryProvider);
  }
}
