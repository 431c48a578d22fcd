/*
 * Dagger members injector for UserSync. It first runs the SyncTask injector for the inherited
 * fields and then sets the seven UserSync fields from providers. The factory calls it on each new
 * instance. Every provider is asked again for each instance, so whether instances share a
 * repository, cleaner or club helper depends on the bindings.
 */
package velrato.android.common.structure.domain.sync.user;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.api.user.repository.UserRepository;
import velrato.android.common.structure.domain.clean.ApplicationCleaner;
import velrato.android.common.structure.domain.club.ClubLoader;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.club.query.ClubWriter;
import velrato.android.common.structure.domain.profile.ProfileLoader;
import velrato.android.common.structure.domain.profile.ProfileSaver;
import velrato.android.common.structure.domain.sync.task.SyncTask;

/**
 * Fills the seven dependency fields of UserSync after the SyncTask fields.
 */
public final class UserSyncMembersInjector implements MembersInjector<UserSync> {
  /**
   * Injects the fields UserSync inherits from SyncTask. It is passed in rather than written here,
   * because those fields belong to the superclass.
   */
  private final MembersInjector<SyncTask> superMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileLoader> profileLoaderProvider;

  private final Provider<ProfileSaver> profileSaverProvider;

  private final Provider<ApplicationCleaner> applicationCleanerProvider;

  private final Provider<ClubQuery> clubQueryProvider;

  private final Provider<ClubWriter> clubWriterProvider;

  /**
   * Supplies the ClubLoader that UserSync stores as clubSyncHelper. The provider and the field
   * have different names, so match them by type when editing.
   */
  private final Provider<ClubLoader> clubSyncHelperProvider;

  public UserSyncMembersInjector(MembersInjector<SyncTask> superMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<ProfileLoader> profileLoaderProvider, Provider<ProfileSaver> profileSaverProvider, Provider<ApplicationCleaner> applicationCleanerProvider, Provider<ClubQuery> clubQueryProvider, Provider<ClubWriter> clubWriterProvider, Provider<ClubLoader> clubSyncHelperProvider)  {
    super();
    // Each assert is checked only when assertions are enabled. Otherwise a null provider is stored
    // and fails on the first injection.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert profileLoaderProvider != null;
    this.profileLoaderProvider = profileLoaderProvider;
    assert profileSaverProvider != null;
    this.profileSaverProvider = profileSaverProvider;
    assert applicationCleanerProvider != null;
    this.applicationCleanerProvider = applicationCleanerProvider;
    assert clubQueryProvider != null;
    this.clubQueryProvider = clubQueryProvider;
    assert clubWriterProvider != null;
    this.clubWriterProvider = clubWriterProvider;
    assert clubSyncHelperProvider != null;
    this.clubSyncHelperProvider = clubSyncHelperProvider;
  }

  @Override
  public void injectMembers(UserSync instance) {
    // A null instance is rejected at once, before the superclass injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set before the subclass fields, which is the usual order for a
    // subclass injector.
    superMembersInjector.injectMembers(instance);
    // The six assignments after this one follow the same pattern: one provider call per field, in
    // the order of the constructor's parameters.
    instance.userRepository = userRepositoryProvider.get();
    instance.profileLoader = profileLoaderProvider.get();
    instance.profileSaver = profileSaverProvider.get();
    instance.applicationCleaner = applicationCleanerProvider.get();
    instance.clubQuery = clubQueryProvider.get();
    instance.clubWriter = clubWriterProvider.get();
    instance.clubSyncHelper = clubSyncHelperProvider.get();
  }

  public static MembersInjector<UserSync> create(MembersInjector<SyncTask> superMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<ProfileLoader> profileLoaderProvider, Provider<ProfileSaver> profileSaverProvider, Provider<ApplicationCleaner> applicationCleanerProvider, Provider<ClubQuery> clubQueryProvider, Provider<ClubWriter> clubWriterProvider, Provider<ClubLoader> clubSyncHelperProvider)  {
    // This static method only forwards to the constructor, with the same argument order. Callers
    // must pass the SyncTask injector first and the club loader provider last.
    return new UserSyncMembersInjector(superMembersInjector, userRepositoryProvider, profileLoaderProvider, profileSaverProvider, applicationCleanerProvider, clubQueryProvider, clubWriterProvider, clubSyncHelperProvider);
  }
}
