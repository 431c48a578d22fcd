/*
 * Wraps the string from a SkuId in the in-app purchase data model for the API. No fields are
 * declared here.
 */
package velrato.android.common.structure.domain.model.subscription;

import velrato.android.common.structure.data.BaseTable;
import velrato.android.common.structure.domain.api.iab.data.InAppPurchaseData;

public class SubscriptionMapper extends BaseTable {

    public InAppPurchaseData toApiModel(SkuId skuId) {
        return new InAppPurchaseData(skuId.getSku());
    }

}
