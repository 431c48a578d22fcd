package velrato.android.common.structure.data.payment.iab;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listing details of an in-app product, read from the JSON that Google's billing returns.
 */
public class SkuDetails {
    String sku;
    String price;

    SkuDetails(String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        sku = o.optString("productId");
        // The formatted price, with its currency.
        price = o.optString("price");
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
