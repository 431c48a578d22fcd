package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.support.v4.app.Fragment;

import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Runs fragmentInjector on a ClubFinderClubDetail, then sets five of its fields from the a()
 * results of the given providers.
 */
public final class ClubFinderClubDetailMembersInjector implements b.a_2<ClubFinderClubDetail> {
  private final b.a_2<Fragment> fragmentInjector;
  private final c.a.a_2<EventLogger> eventLoggerProvider;
  private final c.a.a_2<SyncStarter> syncManagerProvider;
  private final c.a.a_2<SyncEventBus> syncRequesterProvider;
  private final c.a.a_2<ClubLoader> clubRepositoryProvider;
  private final c.a.a_2<GlideImageLoader> imageLoaderProvider;

  public ClubFinderClubDetailMembersInjector(b.a_2<Fragment> fragmentInjector,
      c.a.a_2<EventLogger> eventLoggerProvider, c.a.a_2<SyncStarter> syncManagerProvider,
      c.a.a_2<SyncEventBus> syncRequesterProvider,
      c.a.a_2<ClubLoader> clubRepositoryProvider,
      c.a.a_2<GlideImageLoader> imageLoaderProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null argument is
    // stored and fails later, when a() dereferences it.
    assert fragmentInjector != null;
    this.fragmentInjector = fragmentInjector;
    assert eventLoggerProvider != null;
    this.eventLoggerProvider = eventLoggerProvider;
    assert syncManagerProvider != null;
    this.syncManagerProvider = syncManagerProvider;
    assert syncRequesterProvider != null;
    this.syncRequesterProvider = syncRequesterProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
    assert imageLoaderProvider != null;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * A null instance is rejected explicitly. fragmentInjector runs before the fields declared on
   * ClubFinderClubDetail are assigned.
   */
  @Override
  public void a(ClubFinderClubDetail instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.a(instance);
    instance.analytics = eventLoggerProvider.a();
    instance.syncManager = syncManagerProvider.a();
    instance.syncRequester = syncRequesterProvider.a();
    instance.clubRepository = clubRepositoryProvider.a();
    instance.imageLoader = imageLoaderProvider.a();
  }

  /**
   * Static factory that only forwards to the constructor, with the same arguments in the same
   * order.
   */
  public static b.a_2<ClubFinderClubDetail> create(b.a_2<Fragment> fragmentInjector,
      c.a.a_2<EventLogger> eventLoggerProvider, c.a.a_2<SyncStarter> syncManagerProvider,
      c.a.a_2<SyncEventBus> syncRequesterProvider,
      c.a.a_2<ClubLoader> clubRepositoryProvider,
      c.a.a_2<GlideImageLoader> imageLoaderProvider) {
    return new ClubFinderClubDetailMembersInjector(fragmentInjector, eventLoggerProvider, syncManagerProvider, syncRequesterProvider, clubRepositoryProvider, imageLoaderProvider);
  }
}
