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
 * Fills the seven dependency fields of UserSync after the SyncTask fields. The types, not the
 * names, decide the mapping: the ClubQuery provider fills planDefinitionRepository.
 */
public final class UserSyncMembersInjector implements MembersInjector<UserSync> {
  private final MembersInjector<SyncTask> superMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ProfileLoader> clubRepositoryProvider;

  private final Provider<ProfileSaver> clubSyncRepositoryProvider;

  private final Provider<ApplicationCleaner> eventBusProvider;

  private final Provider<ClubQuery> planDefinitionRepositoryProvider;

  private final Provider<ClubWriter> planDefinitionSyncRepositoryProvider;

  private final Provider<ClubLoader> clubSyncHelperProvider;

  public UserSyncMembersInjector(MembersInjector<SyncTask> superMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<ProfileLoader> clubRepositoryProvider, Provider<ProfileSaver> clubSyncRepositoryProvider, Provider<ApplicationCleaner> eventBusProvider, Provider<ClubQuery> planDefinitionRepositoryProvider, Provider<ClubWriter> planDefinitionSyncRepositoryProvider, Provider<ClubLoader> clubSyncHelperProvider)  {
    super();
    // These checks only run when JVM assertions are enabled. Otherwise a null provider fails
    // later, in injectMembers.
    assert superMembersInjector != null;
    this.superMembersInjector = superMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
    assert clubSyncRepositoryProvider != null;
    this.clubSyncRepositoryProvider = clubSyncRepositoryProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert planDefinitionRepositoryProvider != null;
    this.planDefinitionRepositoryProvider = planDefinitionRepositoryProvider;
    assert planDefinitionSyncRepositoryProvider != null;
    this.planDefinitionSyncRepositoryProvider = planDefinitionSyncRepositoryProvider;
    assert clubSyncHelperProvider != null;
    this.clubSyncHelperProvider = clubSyncHelperProvider;
  }

  @Override
  public void injectMembers(UserSync instance) {
    // A null target is rejected before either injector touches it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass fields are set before the UserSync fields, so every SyncTask field is in
    // place before any of this class's own fields are assigned.
    superMembersInjector.injectMembers(instance);
    instance.userRepository = userRepositoryProvider.get();
    instance.clubRepository = clubRepositoryProvider.get();
    instance.clubSyncRepository = clubSyncRepositoryProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.planDefinitionRepository = planDefinitionRepositoryProvider.get();
    instance.planDefinitionSyncRepository = planDefinitionSyncRepositoryProvider.get();
    instance.clubSyncHelper = clubSyncHelperProvider.get();
  }

  public static MembersInjector<UserSync> create(MembersInjector<SyncTask> superMembersInjector, Provider<UserRepository> userRepositoryProvider, Provider<ProfileLoader> clubRepositoryProvider, Provider<ProfileSaver> clubSyncRepositoryProvider, Provider<ApplicationCleaner> eventBusProvider, Provider<ClubQuery> planDefinitionRepositoryProvider, Provider<ClubWriter> planDefinitionSyncRepositoryProvider, Provider<ClubLoader> clubSyncHelperProvider)  {
    return new UserSyncMembersInjector(superMembersInjector, userRepositoryProvider, clubRepositoryProvider, clubSyncRepositoryProvider, eventBusProvider, planDefinitionRepositoryProvider, planDefinitionSyncRepositoryProvider, clubSyncHelperProvider);
  }
}
