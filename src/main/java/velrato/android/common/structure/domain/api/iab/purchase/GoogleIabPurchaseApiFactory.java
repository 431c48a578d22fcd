/*
 * Dagger factory for GoogleIabPurchaseApi. Every get builds a new instance and runs the stored
 * members injector on it, so this factory never hands out a shared object.
 */
package velrato.android.common.structure.domain.api.iab.purchase;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GoogleIabPurchaseApiFactory implements Factory<GoogleIabPurchaseApi> {
  private final MembersInjector<GoogleIabPurchaseApi> membersInjector;

  public GoogleIabPurchaseApiFactory(MembersInjector<GoogleIabPurchaseApi> membersInjector) {
    // Enforced only with assertions enabled. A null injector otherwise shows up at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  /**
   * Returns a fresh instance on every call, passed to membersInjector before it is returned.
   */
  public GoogleIabPurchaseApi get() {
    GoogleIabPurchaseApi instance = new GoogleIabPurchaseApi();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoogleIabPurchaseApi> create(MembersInjector<GoogleIabPurchaseApi> membersInjector) {
    return new GoogleIabPurchaseApiFactory(membersInjector);
  }
}
