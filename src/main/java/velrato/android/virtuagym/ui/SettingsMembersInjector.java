/*
 * Fills the dependency fields of a Settings object from a fixed set of providers. A caller builds
 * one injector through create or the constructor, passing one provider per field plus an injector
 * for the BaseFragment part, and then calls injectMembers on each Settings instance. Injection
 * runs in two stages: the BaseFragment members first, then the eleven Settings fields, each taken
 * from its own provider. The injector keeps no state besides the final references handed to it, so
 * one instance can serve any number of Settings objects.
 */
package velrato.android.virtuagym.ui;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.ProfilePreferences;
import velrato.android.common.structure.domain.branding.PrimaryColor;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.widget.feedback.FeedbackPresenter;
import velrato.android.common.ui.BaseFragment;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettings;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

public final class SettingsMembersInjector implements MembersInjector<Settings> {
  /**
   * Handles the members Settings inherits from BaseFragment, so this class itself assigns only the
   * eleven fields named in injectMembers.
   */
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SyncEventBus> syncControllerProvider;

  /**
   * Supplies Settings.accountManager; provider names here do not always match the field they fill,
   * so pair them by the assignments in injectMembers rather than by name.
   */
  private final Provider<AccountRepository> dataStore;

  private final Provider<FragmentNavigator> fragmentNavigatorProvider;

  private final Provider<PrimaryColor> primaryColorProvider;

  private final Provider<AccentColor> accentColorsProvider;

  private final Provider<SyncStarter> syncProvider;

  private final Provider<EventLogger> analyticsTrackerProvider;

  private final Provider<AudioSettings> audioSettingsProvider;

  /**
   * Feeds Settings.userSettings with a ProfilePreferences value.
   */
  private final Provider<ProfilePreferences> userProvider;

  private final Provider<FeedbackPresenter> feedbackSenderProvider;

  private final Provider<ClubQuery> clubRepositoryProvider;

  /**
   * Every parameter has a distinct generic type, so two providers cannot be swapped by accident
   * without a compile error.
   */
  public SettingsMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncControllerProvider, Provider<AccountRepository> dataStore, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<PrimaryColor> primaryColorProvider, Provider<AccentColor> accentColorsProvider, Provider<SyncStarter> syncProvider, Provider<EventLogger> analyticsTrackerProvider, Provider<AudioSettings> audioSettingsProvider, Provider<ProfilePreferences> userProvider, Provider<FeedbackPresenter> feedbackSenderProvider, Provider<ClubQuery> clubRepositoryProvider) {  
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException once injectMembers calls get on it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncControllerProvider != null;
    this.syncControllerProvider = syncControllerProvider;
    assert dataStore != null;
    this.dataStore = dataStore;
    assert fragmentNavigatorProvider != null;
    this.fragmentNavigatorProvider = fragmentNavigatorProvider;
    assert primaryColorProvider != null;
    this.primaryColorProvider = primaryColorProvider;
    assert accentColorsProvider != null;
    this.accentColorsProvider = accentColorsProvider;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert audioSettingsProvider != null;
    this.audioSettingsProvider = audioSettingsProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert feedbackSenderProvider != null;
    this.feedbackSenderProvider = feedbackSenderProvider;
    assert clubRepositoryProvider != null;
    this.clubRepositoryProvider = clubRepositoryProvider;
  }

  @Override
  public void injectMembers(Settings instance) {
    // The null target is rejected before any provider is queried, so a failed injection triggers
    // no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so the inherited BaseFragment members are in place before any Settings field is
    // assigned.
    baseInjector.injectMembers(instance);
    // Each value is fetched once per injection.
    instance.syncController = syncControllerProvider.get();
    instance.accountManager = dataStore.get();
    instance.fragmentNavigator = fragmentNavigatorProvider.get();
    instance.primaryColor = primaryColorProvider.get();
    instance.accentColors = accentColorsProvider.get();
    instance.syncService = syncProvider.get();
    instance.analyticsTracker = analyticsTrackerProvider.get();
    instance.audioSettings = audioSettingsProvider.get();
    instance.userSettings = userProvider.get();
    instance.feedbackSender = feedbackSenderProvider.get();
    instance.clubRepository = clubRepositoryProvider.get();
  }

  /**
   * Takes the same arguments as the constructor, adds no checks of its own and returns a new
   * injector on every call.
   */
  public static MembersInjector<Settings> create(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncControllerProvider, Provider<AccountRepository> dataStore, Provider<FragmentNavigator> fragmentNavigatorProvider, Provider<PrimaryColor> primaryColorProvider, Provider<AccentColor> accentColorsProvider, Provider<SyncStarter> syncProvider, Provider<EventLogger> analyticsTrackerProvider, Provider<AudioSettings> audioSettingsProvider, Provider<ProfilePreferences> userProvider, Provider<FeedbackPresenter> feedbackSenderProvider, Provider<ClubQuery> clubRepositoryProvider) {  
    return new SettingsMembersInjector(baseInjector, syncControllerProvider, dataStore, fragmentNavigatorProvider, primaryColorProvider, accentColorsProvider, syncProvider, analyticsTrackerProvider, audioSettingsProvider, userProvider, feedbackSenderProvider, clubRepositoryProvider);
  }
}
