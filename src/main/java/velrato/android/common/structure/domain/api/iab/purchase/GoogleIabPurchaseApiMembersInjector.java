/*
 * Fills GoogleIabPurchaseApi for Dagger. The injector for ApiExecutor runs first, for inherited
 * members, and then iabDataMapper is taken from its provider. The constructor asserts both
 * collaborators are non-null, which holds only with assertions on.
 */
package velrato.android.common.structure.domain.api.iab.purchase;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.model.subscription.SubscriptionMapper;

public final class GoogleIabPurchaseApiMembersInjector implements MembersInjector<GoogleIabPurchaseApi> {
  /**
   * Sets the members declared on ApiExecutor. This injector does not touch them.
   */
  private final MembersInjector<ApiExecutor> superMembersInjector;

  /**
   * Queried once per injection. Whether it gives a shared SubscriptionMapper depends on its
   * binding.
   */
  private final Provider<SubscriptionMapper> iabDataProvider;

  public GoogleIabPurchaseApiMembersInjector(
      MembersInjector<ApiExecutor> superMembersInjector, Provider<SubscriptionMapper> iabDataProvider) {
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert iabDataProvider != null;
    this.iabDataProvider = iabDataProvider;
  }

  @Override
  public void injectMembers(GoogleIabPurchaseApi instance) {
    // Rejects null with an explicit message before any injection starts.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance goes to superMembersInjector before iabDataMapper is assigned.
    superMembersInjector.injectMembers(instance);
    instance.iabDataMapper = iabDataProvider.get();
  }

  /**
   * Static equivalent of the constructor, returned as MembersInjector.
   */
  public static MembersInjector<GoogleIabPurchaseApi> create(
      MembersInjector<ApiExecutor> superMembersInjector, Provider<SubscriptionMapper> iabDataProvider) {
    return new GoogleIabPurchaseApiMembersInjector(superMembersInjector, iabDataProvider);
  }
}
