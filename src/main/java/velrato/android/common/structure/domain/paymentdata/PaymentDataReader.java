/*
 * Reads the stored subscription SKU from app preferences under profile.prefs_profile_payment_data,
 * the key PaymentDataWriter fills.
 */
package velrato.android.common.structure.domain.paymentdata;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.db.DatabaseListQuery;
import velrato.android.common.structure.domain.model.subscription.SkuId;

public class PaymentDataReader extends DatabaseListQuery {
    @Nullable
    public SkuId read() {
        String skuString = BaseApplication.prefs.getString("profile.prefs_profile_payment_data", (String) null);
        // A missing key falls back to null and an empty string counts the same, so both give a
        // null result.
        return !TextUtils.isEmpty(skuString) ? new SkuId(skuString) : null;
    }
}
