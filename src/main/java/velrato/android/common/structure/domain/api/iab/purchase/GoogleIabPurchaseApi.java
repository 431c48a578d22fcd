/*
 * Submits an in-app purchase. The SkuId is mapped to InAppPurchaseData by iabDataMapper, wrapped
 * in a GoogleIabPaymentRequest and run through the inherited execute.
 */
package velrato.android.common.structure.domain.api.iab.purchase;

import velrato.android.common.structure.data.api.executor.ApiExecutor;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.domain.api.iab.data.InAppPurchaseData;
import velrato.android.common.structure.domain.api.iab.request.GoogleIabPaymentRequest;
import velrato.android.common.structure.domain.model.subscription.SkuId;
import velrato.android.common.structure.domain.model.subscription.SubscriptionMapper;

import rx.Observable;

public class GoogleIabPurchaseApi extends ApiExecutor {

    /**
     * Set by GoogleIabPurchaseApiMembersInjector, and must be injected before submitPurchase is
     * called.
     */
    SubscriptionMapper iabDataMapper;

    public Observable<ApiResponse> submitPurchase(SkuId skuId) {
        InAppPurchaseData purchaseRequest = iabDataMapper.toApiModel(skuId);

        return execute(new GoogleIabPaymentRequest(purchaseRequest));
    }
}
