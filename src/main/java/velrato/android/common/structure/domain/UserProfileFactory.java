package velrato.android.common.structure.domain;

import velrato.android.common.structure.domain.account.AccountType;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserProfileFactory implements Factory<UserProfile2> {

  private final Provider<AccountType> provider;

  public UserProfileFactory(Provider<AccountType> provider) {
    // Checked only when assertions are enabled at runtime.
    assert provider != null;
    this.provider = provider;
  }

  @Override public UserProfile2 get() {
    return createProfile();
  }

  public static Factory<UserProfile2> create(Provider<AccountType> provider) {
    return new UserProfileFactory(provider);
  }

  public UserProfile2 createProfile() {
    // The provider is queried on every call, so each profile gets the account type current at that
    // moment.
    return new UserProfile2(
        provider.get());
  }
}
