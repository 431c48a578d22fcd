package velrato.android.common.structure.data.payment.iab;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Represents a block of information about in-app items.
 */
public class Inventory {
    /**
     * Keyed by SKU, so each SKU keeps at most one details entry and one purchase.
     */
    Map<String,SkuDetails> skuDetails = new HashMap<String,SkuDetails>();
    Map<String,Purchase> purchases = new HashMap<String,Purchase>();

    Inventory() { }

    /** Returns the listing details for an in-app product. */
    public SkuDetails getSkuDetails(String sku) {
        // Returns null for a SKU with no details added.
        return skuDetails.get(sku);
    }

    /** Returns the SKUs of the purchases of the given item type. */
    List<String> getPurchaseSkus(String itemType) {
        // Order follows HashMap iteration and is unspecified. The result is empty when nothing
        // matches.
        List<String> result = new ArrayList<String>();
        for (Purchase purchase : purchases.values()) {
            if (purchase.getItemType().equals(itemType)) {
                result.add(purchase.getSku());
            }
        }
        return result;
    }

    void addSkuDetails(SkuDetails d) {
        skuDetails.put(d.getSku(), d);
    }

    void addPurchase(Purchase p) {
        // A later purchase with the same SKU replaces the earlier one.
        purchases.put(p.getSku(), p);
    }
}
