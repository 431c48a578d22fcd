/*
 * Supplies the AccountType from AppModule.getAppEdition, which reads BaseApplication.prefs on
 * every call: PRO when isProUser is true, otherwise STANDARD.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.domain.account.AccountType;

public final class AppEditionFactory implements Factory<AccountType> {
  private final AppModule module;

  @Override
  public AccountType get() {
    return provide();
  }

  public AppEditionFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public AccountType provide() {  
    // Nothing is cached, so a change to the pro flag is picked up by the next injection.
    AccountType appEdition = module.getAppEdition();
    if (appEdition == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return appEdition;
  }

  public static Factory<AccountType> create(AppModule module) {  
    return new AppEditionFactory(module);
  }
}
