/*
 * Dagger factory that builds a new ProfilePreferences on each get call, passing in the AccountType
 * from the injected provider, so each instance holds the value the provider gives at creation
 * time.
 */
package velrato.android.common.structure.domain;

import velrato.android.common.structure.domain.account.AccountType;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePreferencesFactory implements Factory<ProfilePreferences> {

  private final Provider<AccountType> provider;

  public ProfilePreferencesFactory(Provider<AccountType> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override public ProfilePreferences get() {
    return createProfile();
  }

  /**
   * Static entry point that returns the same factory, typed as Factory<ProfilePreferences>.
   */
  public static Factory<ProfilePreferences> create(Provider<AccountType> provider) {
    return new ProfilePreferencesFactory(provider);
  }

  public ProfilePreferences createProfile() {
    return new ProfilePreferences(
        provider.get());
  }
}
