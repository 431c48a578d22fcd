package velrato.android.common.structure.data.payment.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * Plain stand-in for the connection to Google Play's in-app billing service, which can't be had
 * here. Billing is never available: setup, inventory queries and purchase flows all finish at once
 * with a failed result (billing unavailable), and no purchase or subscription is ever reported as
 * owned.
 */
public class IabHelper {
    /** Billing is not supported on this device. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** Called when setup has finished. */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Called when an inventory query has finished. */
    public interface InventoryListener {
        void onInventoryLoaded(IabResult result, Inventory inventory);
    }

    /** Called when a purchase flow has finished; the purchase is null on failure. */
    public interface PurchaseListener {
        void onPurchaseFinished(IabResult result, Purchase info);
    }

    /** Thrown when an operation is started while another one is still running. */
    public static class IabAsyncInProgressException extends Exception {
    }

    /**
     * The key would check the signatures of purchases; as no purchase is ever reported here, it
     * is not kept.
     */
    public IabHelper(Context context, String base64PublicKey) {
    }

    /** Setup always fails: there is no billing service to bind to. */
    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing service unavailable on device."));
    }

    /**
     * The query fails and hands over an empty inventory. Operations finish before they return,
     * so none is ever in progress.
     */
    public void loadInventory(boolean querySkuDetails, List<String> moreItemSkus, List<String> moreSubsSkus,
                              InventoryListener listener) throws IabAsyncInProgressException {
        listener.onInventoryLoaded(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Could not query inventory."), new Inventory());
    }

    /** The purchase flow fails without starting a purchase screen, and reports no purchase. */
    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseListener listener,
                                   String extraData) throws IabAsyncInProgressException {
        listener.onPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Could not start purchase of " + sku + "."), null);
    }

    /** No purchase screen is ever started, so no activity result belongs to this helper. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    /** There is no service connection to release. */
    public void dispose() {
    }

    /** Returns a readable description of a billing response code. */
    public static String getResponseDesc(int code) {
        switch (code) {
            case 0: return "OK";
            case 1: return "User canceled";
            case 2: return "Service unavailable";
            case 3: return "Billing unavailable";
            case 4: return "Item unavailable";
            case 5: return "Developer error";
            case 6: return "Error";
            case 7: return "Item already owned";
            case 8: return "Item not owned";
            case -1005: return "User canceled the purchase";
            default: return "Unknown response code " + code;
        }
    }
}
