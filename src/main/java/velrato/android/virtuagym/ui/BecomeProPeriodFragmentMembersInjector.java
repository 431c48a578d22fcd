/*
 * Injects a BecomeProPeriodFragment. The BaseFragment injector fills the inherited fields, then
 * the sync starter, payment data writer and Glide image loader are each taken from their own
 * provider. Every injectMembers call fetches fresh values from the providers, and create only
 * wraps the constructor.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.paymentdata.PaymentDataWriter;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import javax.inject.Provider;

public final class BecomeProPeriodFragmentMembersInjector implements MembersInjector<BecomeProPeriodFragment> {

    private final MembersInjector<BaseFragment> baseInjector;
    private final Provider<SyncStarter> syncManagerProvider;
    private final Provider<PaymentDataWriter> membershipRepositoryProvider;
    private final Provider<GlideImageLoader> imageLoaderProvider;

    public BecomeProPeriodFragmentMembersInjector(
            MembersInjector<BaseFragment> baseInjector,
            Provider<SyncStarter> syncManagerProvider,
            Provider<PaymentDataWriter> membershipRepositoryProvider,
            Provider<GlideImageLoader> imageLoaderProvider) {
        // Null arguments are caught here only when Java assertions are enabled. With them off, a
        // null provider surfaces as a NullPointerException on the first injectMembers call.
        assert baseInjector != null;
        this.baseInjector = baseInjector;
        assert syncManagerProvider != null;
        this.syncManagerProvider = syncManagerProvider;
        assert membershipRepositoryProvider != null;
        this.membershipRepositoryProvider = membershipRepositoryProvider;
        assert imageLoaderProvider != null;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public void injectMembers(BecomeProPeriodFragment instance) {
        // A null fragment throws before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base fields come first and then this class's three fields, so anything the base injector
        // sets is already in place when they are assigned.
        baseInjector.injectMembers(instance);
        instance.syncManager = syncManagerProvider.get();
        instance.membershipRepository = membershipRepositoryProvider.get();
        instance.imageLoader = imageLoaderProvider.get();
    }

    public static MembersInjector<BecomeProPeriodFragment> create(
            MembersInjector<BaseFragment> baseInjector,
            Provider<SyncStarter> syncManagerProvider,
            Provider<PaymentDataWriter> membershipRepositoryProvider,
            Provider<GlideImageLoader> imageLoaderProvider) {
        return new BecomeProPeriodFragmentMembersInjector(baseInjector, syncManagerProvider, membershipRepositoryProvider, imageLoaderProvider);
    }
}
