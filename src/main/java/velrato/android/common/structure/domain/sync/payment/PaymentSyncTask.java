/*
 * Sends a stored in-app purchase to the purchase API during sync and clears the stored purchase
 * once the API accepts it. runSync only builds an observable; the work runs on each subscription,
 * in PaymentSyncOnSubscribe.call. With no stored SKU the sync ends at once. The test SKU is
 * cleared locally without calling the API, and any other SKU is submitted and cleared only on a
 * successful response. Ending the sync means emitting a single 0L, and API errors are routed
 * through ApiResultSubscriber to the same subscriber.
 */
package velrato.android.common.structure.domain.sync.payment;

import velrato.android.common.BaseApplication;
import velrato.android.common.structure.data.api.response.ApiResponse;
import velrato.android.common.structure.data.logging.AppLogger;
import velrato.android.common.structure.domain.api.iab.purchase.GoogleIabPurchaseApi;
import velrato.android.common.structure.domain.model.subscription.SkuId;
import velrato.android.common.structure.domain.model.subscription.SubscriptionSku;
import velrato.android.common.structure.domain.paymentdata.PaymentDataReader;
import velrato.android.common.structure.domain.sync.ApiResultSubscriber;
import velrato.android.common.structure.domain.sync.task.SyncTask;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class PaymentSyncTask extends SyncTask {

    @Inject
    PaymentDataReader paymentDataRepository;

    @Inject
    GoogleIabPurchaseApi paymentApi;

    @Override
    public Observable<Long> runSync() {
        AppLogger.logDebug("Run iab payment sync task");

        // Observable.create defers the work, so each subscription reads the payment data again.
        Observable<Long> syncObservable = Observable.create(new PaymentSyncOnSubscribe());

        return syncObservable;
    }

    private class PaymentSyncOnSubscribe implements Observable.OnSubscribe<Long> {
        @Override
        public void call(final Subscriber<? super Long> subscriber) {
            SkuId sku = paymentDataRepository.read();

            // A null SKU from the reader means there is no payment data to send.
            boolean noPaymentData = sku == null;
            if (noPaymentData) {
                finishSync(subscriber);
            } else if (isTestPurchase(sku)) {
                // The test SKU is never submitted; its data is cleared and the sync ends.
                clearPaymentData();
                finishSync(subscriber);
            } else {
                rx.functions.Action1<ApiResponse> onSuccess = new rx.functions.Action1<ApiResponse>() {
                    @Override
                    public void call(ApiResponse apiResponse) {
                        boolean isResponseOK = apiResponse.isSuccessful();
                        // If the response is unsuccessful, the stored data is left as it is;
                        // finishSync is called either way.
                        if (isResponseOK) {
                            clearPaymentData();
                        }
                        finishSync(subscriber);
                    }
                };

                // Errors from submitPurchase go here instead of onSuccess, so finishSync is not
                // called on that path.
                ApiResultSubscriber apiResultSubscriber = new ApiResultSubscriber(subscriber);

                paymentApi.submitPurchase(sku).subscribe(onSuccess, apiResultSubscriber);
            }
        }

        private void finishSync(Subscriber<? super Long> subscriber) {
            AppLogger.logDebug("iab payment sync task finished");
            // Every finishing path emits the same value 0L.
            subscriber.onNext(0L);
        }

        private boolean isTestPurchase(SkuId sku) {
            // Calling equals on the constant's SKU string keeps a null sku.getSku() from throwing
            // here.
            return SubscriptionSku.TEST_PURCHASED.getSku().equals(sku.getSku());
        }

        private void clearPaymentData() {
            // Clearing writes an empty string to the key rather than removing it.
            BaseApplication.prefs.setString("profile.prefs_profile_payment_data", "");
        }
    }

}
