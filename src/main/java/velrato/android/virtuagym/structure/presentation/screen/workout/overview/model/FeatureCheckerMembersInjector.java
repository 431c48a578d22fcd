/*
 * Fills the settings field of an existing FeatureChecker from a ProfilePreferences provider, which
 * isEnabled reads, and asks the provider again on each injection.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.ProfilePreferences;
import javax.inject.Provider;

public final class FeatureCheckerMembersInjector implements MembersInjector<FeatureChecker> {
  private final Provider<ProfilePreferences> settingsProvider;

  public FeatureCheckerMembersInjector(Provider<ProfilePreferences> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
 public void injectMembers(FeatureChecker instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection makes a fresh get() call, so each instance receives whatever the provider
    // returns at that moment.
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<FeatureChecker> create(Provider<ProfilePreferences> settingsProvider) {
    return new FeatureCheckerMembersInjector(settingsProvider);
  }
}
