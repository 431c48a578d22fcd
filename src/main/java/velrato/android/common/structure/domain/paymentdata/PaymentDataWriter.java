/*
 * Stores the sku string of a SkuId in app preferences under the key PaymentDataReader reads back;
 * skuId must not be null.
 */
package velrato.android.common.structure.domain.paymentdata;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.domain.model.subscription.SkuId;

public class PaymentDataWriter {
    public void write(SkuId skuId) {
        BaseApplication.prefs.setString("profile.prefs_profile_payment_data", skuId.getSku());
    }
}
