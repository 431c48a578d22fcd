/*
 * A Dagger members injector for ClubFinderClubDetail. It holds the injector for the Fragment base
 * plus one provider per injected field, and create() is a static factory that calls the
 * constructor with the same arguments.
 */
package velrato.android.virtuagym.club.ui.clubFinder.detail;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.image.GlideImageLoader;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Runs fragmentInjector on a ClubFinderClubDetail, then sets five of its fields from the get()
 * results of the given providers.
 */
public final class ClubFinderClubDetailMembersInjector implements MembersInjector<ClubFinderClubDetail> {
  /**
   * Run first in injectMembers, so the Fragment base is injected before the subclass fields are
   * set.
   */
  private final MembersInjector<Fragment> fragmentInjector;
  private final Provider<EventLogger> eventLoggerProvider;
  private final Provider<SyncStarter> syncManagerProvider;
  private final Provider<SyncEventBus> syncRequesterProvider;
  private final Provider<ClubLoader> clubRepositoryProvider;
  private final Provider<GlideImageLoader> imageLoaderProvider;

  public ClubFinderClubDetailMembersInjector(MembersInjector<Fragment> fragmentInjector,
      Provider<EventLogger> eventLoggerProvider, Provider<SyncStarter> syncManagerProvider,
      Provider<SyncEventBus> syncRequesterProvider,
      Provider<ClubLoader> clubRepositoryProvider,
      Provider<GlideImageLoader> imageLoaderProvider) {
    // Java assert statements run only when assertions are enabled. Otherwise a null argument is
    // stored and fails later, when injectMembers() dereferences it.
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

  @Override
  public void injectMembers(ClubFinderClubDetail instance) {
    // The explicit check fails with a clear message before any provider or the base injector is
    // touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragmentInjector.injectMembers(instance);
    // Field names and provider types differ: analytics receives the EventLogger, syncManager the
    // SyncStarter, syncRequester the SyncEventBus and clubRepository the ClubLoader. get() is
    // called on every injection, so whether instances are shared depends on each provider.
    instance.analytics = eventLoggerProvider.get();
    instance.syncManager = syncManagerProvider.get();
    instance.syncRequester = syncRequesterProvider.get();
    instance.clubRepository = clubRepositoryProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
  }

  /**
   * Takes the same arguments in the same order as the constructor and returns the result typed as
   * MembersInjector.
   */
  public static MembersInjector<ClubFinderClubDetail> create(MembersInjector<Fragment> fragmentInjector,
      Provider<EventLogger> eventLoggerProvider, Provider<SyncStarter> syncManagerProvider,
      Provider<SyncEventBus> syncRequesterProvider,
      Provider<ClubLoader> clubRepositoryProvider,
      Provider<GlideImageLoader> imageLoaderProvider) {
    return new ClubFinderClubDetailMembersInjector(fragmentInjector, eventLoggerProvider, syncManagerProvider, syncRequesterProvider, clubRepositoryProvider, imageLoaderProvider);
  }
}
