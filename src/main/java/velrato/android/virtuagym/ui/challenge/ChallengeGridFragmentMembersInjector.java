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
 * Fills the five injected fields of a ChallengeGridFragment after the BaseFragment ones. Provider
 * and field names do not match: the GlideImageLoader goes into themeColorizer, the EventLogger
 * into tracker, and the SyncEventBus into syncListener.
 */
public final class ChallengeGridFragmentMembersInjector implements MembersInjector<ChallengeGridFragment> {
  private final MembersInjector<BaseFragment> supertypeInjector;
  private final Provider<SyncStarter> syncProvider;
  private final Provider<SyncEventBus> syncStatusProvider;
  private final Provider<EventLogger> sessionProvider;
  private final Provider<SearchFabController> fabProvider;
  private final Provider<GlideImageLoader> presenterProvider;

  /**
   * Nulls are caught only by assert. With assertions off, a null provider is stored and fails
   * later, when a(...) runs.
   */
  public ChallengeGridFragmentMembersInjector(MembersInjector<BaseFragment> supertypeInjector, Provider<SyncStarter> syncProvider, Provider<SyncEventBus> syncStatusProvider, Provider<EventLogger> sessionProvider, Provider<SearchFabController> fabProvider, Provider<GlideImageLoader> presenterProvider) {  
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert syncStatusProvider != null;
    this.syncStatusProvider = syncStatusProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert fabProvider != null;
    this.fabProvider = fabProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ChallengeGridFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields come first. Each provider is then asked once per call, in field order.
    supertypeInjector.injectMembers(instance);
    instance.syncManager = syncProvider.get();
    instance.syncListener = syncStatusProvider.get();
    instance.tracker = sessionProvider.get();
    instance.fabPresenter = fabProvider.get();
    // themeColorizer receives the image loader, not a separate colorizer.
    instance.themeColorizer = presenterProvider.get();
  }

  public static MembersInjector<ChallengeGridFragment> create(MembersInjector<BaseFragment> supertypeInjector, Provider<SyncStarter> syncProvider, Provider<SyncEventBus> syncStatusProvider, Provider<EventLogger> sessionProvider, Provider<SearchFabController> fabProvider, Provider<GlideImageLoader> presenterProvider) {  
    return new ChallengeGridFragmentMembersInjector(supertypeInjector, syncProvider, syncStatusProvider, sessionProvider, fabProvider, presenterProvider);
  }
}
