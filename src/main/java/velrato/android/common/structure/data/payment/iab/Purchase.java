/*
 * Holds one purchase: the item type and JSON text given to the package-private constructor, plus
 * productId and developerPayload read from that JSON.
 */
package velrato.android.common.structure.data.payment.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An in-app purchase, read from the purchase JSON that Google's billing returns.
 */
public class Purchase {
    String itemType;
    String sku;
    String developerPayload;
    String originalJson;

    Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // optString gives an empty string, not null, when a key is missing, while JSON that cannot
        // be parsed throws from the constructor.
        sku = o.optString("productId");
        developerPayload = o.optString("developerPayload");
    }

    public String getItemType() {
        return itemType;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
