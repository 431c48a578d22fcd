/*
 * JSON request sent to the "google_iab_payment" endpoint, whose body is the InAppPurchaseData
 * given to the constructor.
 */
package velrato.android.common.structure.domain.api.iab.request;

import velrato.android.common.structure.data.api.request.JsonRequest;
import velrato.android.common.structure.domain.api.iab.data.InAppPurchaseData;

import org.json.JSONObject;

public class GoogleIabPaymentRequest extends JsonRequest {
    private InAppPurchaseData purchaseRequest;

    @Override
    protected JSONObject getJsonBody() {
        // Delegates to getBody, so an override of getBody changes the JSON body. The
        // InAppPurchaseData is returned as a JSONObject because it is a SafeJsonObject.
        return getBody();
    }

    public GoogleIabPaymentRequest(InAppPurchaseData purchaseRequest) {
        this.purchaseRequest = purchaseRequest;
    }

    @Override
    protected String getEndpoint() {
        return "google_iab_payment";
    }

    /**
     * Returns the stored object as passed in, which is null if the constructor received null.
     */
    protected InAppPurchaseData getBody() {
        return purchaseRequest;
    }

}
