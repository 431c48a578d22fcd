/*
 * Dagger factory that supplies the AccountRepository from AppModule.getSessionHandler on every
 * get, throwing NullPointerException when it returns null.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.data.auth.AccountRepository;

public final class DataStoreFactory implements Factory<AccountRepository> {
  private final AppModule module;

  public DataStoreFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AccountRepository get() {
    // Nothing is cached in this factory; whether callers share one repository depends on
    // getSessionHandler.
    AccountRepository repository = module.getSessionHandler();
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }

  public static Factory<AccountRepository> create(AppModule module) {
    return new DataStoreFactory(module);
  }
}
