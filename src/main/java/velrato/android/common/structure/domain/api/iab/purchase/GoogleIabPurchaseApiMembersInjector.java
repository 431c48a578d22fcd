package velrato.android.common.structure.domain.api.iab.purchase;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.model.subscription.SubscriptionMapper;

public final class GoogleIabPurchaseApiMembersInjector implements MembersInjector<GoogleIabPurchaseApi> {
  private final MembersInjector<ApiExecutor> apiProvider;

  private final Provider<SubscriptionMapper> iabDataProvider;

  public GoogleIabPurchaseApiMembersInjector(
      MembersInjector<ApiExecutor> apiProvider, Provider<SubscriptionMapper> iabDataProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert iabDataProvider != null;
    this.iabDataProvider = iabDataProvider;
  }

  @Override
  public void injectMembers(GoogleIabPurchaseApi instance) {
    // Unlike the constructor asserts, this check runs whether or not assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance goes to apiProvider before iabDataMapper is assigned.
    apiProvider.injectMembers(instance);
    // iabDataProvider is called once per injection.
    instance.iabDataMapper = iabDataProvider.get();
  }

  public static MembersInjector<GoogleIabPurchaseApi> create(
      MembersInjector<ApiExecutor> apiProvider, Provider<SubscriptionMapper> iabDataProvider) {
    return new GoogleIabPurchaseApiMembersInjector(apiProvider, iabDataProvider);
  }
}
