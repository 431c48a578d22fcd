package velrato.android.common.structure.domain.api.iab.purchase;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GoogleIabPurchaseApiFactory implements Factory<GoogleIabPurchaseApi> {
  private final MembersInjector<GoogleIabPurchaseApi> provider;

  public GoogleIabPurchaseApiFactory(MembersInjector<GoogleIabPurchaseApi> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Returns a fresh instance on every call, passed to provider before it is returned.
   */
  public GoogleIabPurchaseApi get() {
    GoogleIabPurchaseApi instance = new GoogleIabPurchaseApi();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<GoogleIabPurchaseApi> create(MembersInjector<GoogleIabPurchaseApi> provider) {
    return new GoogleIabPurchaseApiFactory(provider);
  }
}
