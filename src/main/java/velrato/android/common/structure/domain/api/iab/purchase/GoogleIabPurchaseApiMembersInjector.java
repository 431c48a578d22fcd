package velrato.android.common.structure.domain.api.iab.purchase;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.domain.model.subscription.SubscriptionMapper;

public final class GoogleIabPurchaseApiMembersInjector implements b.a_2<GoogleIabPurchaseApi> {
  private final b.a_2<ApiExecutor> apiProvider;

  private final c.a.a_2<SubscriptionMapper> iabDataProvider;

  public GoogleIabPurchaseApiMembersInjector(
      b.a_2<ApiExecutor> apiProvider, c.a.a_2<SubscriptionMapper> iabDataProvider) {
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert iabDataProvider != null;
    this.iabDataProvider = iabDataProvider;
  }

  @Override
  public void a(GoogleIabPurchaseApi instance) {
    // Unlike the constructor asserts, this check runs whether or not assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The instance goes to apiProvider before iabDataMapper is assigned.
    apiProvider.a(instance);
    // iabDataProvider is called once per injection.
    instance.iabDataMapper = iabDataProvider.a();
  }

  public static b.a_2<GoogleIabPurchaseApi> create(
      b.a_2<ApiExecutor> apiProvider, c.a.a_2<SubscriptionMapper> iabDataProvider) {
    return new GoogleIabPurchaseApiMembersInjector(apiProvider, iabDataProvider);
  }
}
