/*
 * Creates PaymentSyncTask instances for Dagger. get builds a new task and injects it through the
 * stored MembersInjector, which also covers the SyncTask base fields, so each call returns a
 * separate instance.
 */
package velrato.android.common.structure.domain.sync.payment;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class PaymentSyncTaskFactory implements Factory<PaymentSyncTask> {
    private final MembersInjector<PaymentSyncTask> membersInjector;

    public PaymentSyncTaskFactory(MembersInjector<PaymentSyncTask> membersInjector) {
        // The assert only runs when Java assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    @Override
    public PaymentSyncTask get() {
        PaymentSyncTask instance = new PaymentSyncTask();
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<PaymentSyncTask> create(MembersInjector<PaymentSyncTask> membersInjector) {
        return new PaymentSyncTaskFactory(membersInjector);
    }
}
