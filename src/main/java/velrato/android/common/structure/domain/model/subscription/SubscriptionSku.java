/*
 * Maps each subscription plan to the store SKU string used for purchases. TEST_PURCHASED uses
 * Google Play billing's reserved test product id, which reports a successful purchase.
 */
package velrato.android.common.structure.domain.model.subscription;

public enum SubscriptionSku {
    TEST_PURCHASED("android.test.purchased"),
    MONTHLY_VIRTUAGYM_MEMBERSHIP_SKU("virtuagym.subscription.pro"),
    YEARLY_VIRTUAGYM_MEMBERSHIP_SKU("virtuagym.subscription.pro_year"),
    MONTHLY_FOOD_MEMBERSHIP_SKU("virtuagym_food_pro_month"),
    YEARLY_FOOD_MEMBERSHIP_SKU("virtuagym_food_pro_year");

    private String sku;

    SubscriptionSku(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
