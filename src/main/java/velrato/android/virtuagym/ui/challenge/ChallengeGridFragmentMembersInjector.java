/*
 * Dagger members injector for ChallengeGridFragment. It holds a BaseFragment injector plus five
 * providers, one per injected field. injectMembers runs the BaseFragment injection first, then
 * calls each provider's get once and assigns the result to the fragment's matching package-visible
 * field. Provider and field names differ, so the pairing is fixed only by the assignments in
 * injectMembers.
 */
package velrato.android.virtuagym.ui.challenge;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills the five injected fields of a ChallengeGridFragment after the BaseFragment ones.
 */
public final class ChallengeGridFragmentMembersInjector implements MembersInjector<ChallengeGridFragment> {
  /**
   * Fills the fields the fragment inherits from BaseFragment and is always called before this
   * class sets its own fields.
   */
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SyncStarter> syncProvider;
  private final Provider<SyncEventBus> syncStatusProvider;
  private final Provider<EventLogger> trackerProvider;
  private final Provider<SearchFabController> fabProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  /**
   * Arguments are stored without copying. The asserts guard against null only when assertions are
   * enabled at runtime.
   */
  public ChallengeGridFragmentMembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<SyncStarter> syncProvider, Provider<SyncEventBus> syncStatusProvider, Provider<EventLogger> trackerProvider, Provider<SearchFabController> fabProvider, Provider<GlideImageLoader> imageLoaderProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert syncStatusProvider != null;
    this.syncStatusProvider = syncStatusProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert fabProvider != null;
    this.fabProvider = fabProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(ChallengeGridFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // syncProvider feeds syncManager, and syncStatusProvider feeds syncListener. Swapping these
    // constructor arguments would compile only if the types matched, so keep their order aligned
    // with create.
    instance.syncManager = syncProvider.get();
    instance.syncListener = syncStatusProvider.get();
    // trackerProvider and fabProvider fill tracker and fabPresenter. imageLoaderProvider fills
    // imageLoader last.
    instance.tracker = trackerProvider.get();
    instance.fabPresenter = fabProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  public static MembersInjector<ChallengeGridFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SyncStarter> syncProvider, Provider<SyncEventBus> syncStatusProvider, Provider<EventLogger> trackerProvider, Provider<SearchFabController> fabProvider, Provider<GlideImageLoader> imageLoaderProvider) {  
    return new ChallengeGridFragmentMembersInjector(supertypeInjector, syncProvider, syncStatusProvider, trackerProvider, fabProvider, imageLoaderProvider);
  }
}
