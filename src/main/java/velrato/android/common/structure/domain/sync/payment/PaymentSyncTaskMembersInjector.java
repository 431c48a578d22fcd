/*
 * Fills a PaymentSyncTask's injected fields. The SyncTask base-class injector runs first, and then
 * the payment data reader and the purchase API are taken from their Providers and assigned. Each
 * injectMembers call asks the providers again. A null target throws NullPointerException before
 * anything is injected.
 */
package velrato.android.common.structure.domain.sync.payment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.iab.purchase.GoogleIabPurchaseApi;
import velrato.android.common.structure.domain.paymentdata.PaymentDataReader;
import velrato.android.common.structure.domain.sync.task.SyncTask;

public final class PaymentSyncTaskMembersInjector implements MembersInjector<PaymentSyncTask> {
    private final MembersInjector<SyncTask> syncTaskMembersInjector;
    private final Provider<PaymentDataReader> paymentDataRepositoryProvider;
    private final Provider<GoogleIabPurchaseApi> paymentApiProvider;

    /**
     * The asserts reject null arguments only when Java assertions are enabled.
     */
    public PaymentSyncTaskMembersInjector(MembersInjector<SyncTask> syncTaskMembersInjector, Provider<PaymentDataReader> paymentDataRepositoryProvider, Provider<GoogleIabPurchaseApi> paymentApiProvider) {
        assert syncTaskMembersInjector != null;
        this.syncTaskMembersInjector = syncTaskMembersInjector;
        assert paymentDataRepositoryProvider != null;
        this.paymentDataRepositoryProvider = paymentDataRepositoryProvider;
        assert paymentApiProvider != null;
        this.paymentApiProvider = paymentApiProvider;
    }

    @Override
    public void injectMembers(PaymentSyncTask paymentSyncTask) {
        if(paymentSyncTask == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Base-class fields are injected before the subclass's own fields.
            this.syncTaskMembersInjector.injectMembers(paymentSyncTask);
            paymentSyncTask.paymentDataRepository = this.paymentDataRepositoryProvider.get();
            paymentSyncTask.paymentApi = this.paymentApiProvider.get();
        }
    }

    public static MembersInjector<PaymentSyncTask> create(MembersInjector<SyncTask> syncTaskMembersInjector, Provider<PaymentDataReader> paymentDataRepositoryProvider, Provider<GoogleIabPurchaseApi> paymentApiProvider) {
        // Static shorthand for the constructor, taking the arguments in the same order.
        return new PaymentSyncTaskMembersInjector(syncTaskMembersInjector, paymentDataRepositoryProvider, paymentApiProvider);
    }
}
