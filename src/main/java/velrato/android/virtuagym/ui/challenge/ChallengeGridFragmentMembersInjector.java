package velrato.android.virtuagym.ui.challenge;

import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.presentation.widget.fab.SearchFabController;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills the five injected fields of a ChallengeGridFragment after the BaseFragment ones. Provider
 * and field names do not match: the GlideImageLoader goes into themeColorizer, the EventLogger
 * into tracker, and the SyncEventBus into syncListener.
 */
public final class ChallengeGridFragmentMembersInjector implements b.a_2<ChallengeGridFragment> {
  private final b.a_2<BaseFragment> supertypeInjector;
  private final c.a.a_2<SyncStarter> syncProvider;
  private final c.a.a_2<SyncEventBus> syncStatusProvider;
  private final c.a.a_2<EventLogger> sessionProvider;
  private final c.a.a_2<SearchFabController> fabProvider;
  private final c.a.a_2<GlideImageLoader> presenterProvider;

  /**
   * Nulls are caught only by assert. With assertions off, a null provider is stored and fails
   * later, when a(...) runs.
   */
  public ChallengeGridFragmentMembersInjector(b.a_2<BaseFragment> supertypeInjector, c.a.a_2<SyncStarter> syncProvider, c.a.a_2<SyncEventBus> syncStatusProvider, c.a.a_2<EventLogger> sessionProvider, c.a.a_2<SearchFabController> fabProvider, c.a.a_2<GlideImageLoader> presenterProvider) {  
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
  public void a(ChallengeGridFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited fields come first. Each provider is then asked once per call, in field order.
    supertypeInjector.a(instance);
    instance.syncManager = syncProvider.a();
    instance.syncListener = syncStatusProvider.a();
    instance.tracker = sessionProvider.a();
    instance.fabPresenter = fabProvider.a();
    // themeColorizer receives the image loader, not a separate colorizer.
    instance.themeColorizer = presenterProvider.a();
  }

  public static b.a_2<ChallengeGridFragment> create(b.a_2<BaseFragment> supertypeInjector, c.a.a_2<SyncStarter> syncProvider, c.a.a_2<SyncEventBus> syncStatusProvider, c.a.a_2<EventLogger> sessionProvider, c.a.a_2<SearchFabController> fabProvider, c.a.a_2<GlideImageLoader> presenterProvider) {  
    return new ChallengeGridFragmentMembersInjector(supertypeInjector, syncProvider, syncStatusProvider, sessionProvider, fabProvider, presenterProvider);
  }
}
