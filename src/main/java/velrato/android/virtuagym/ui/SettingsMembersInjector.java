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

/**
 * Fills the injected fields of a Settings instance from one provider each.
 */
public final class SettingsMembersInjector implements MembersInjector<Settings> {
  private final MembersInjector<BaseFragment> baseInjector;
  private final Provider<SyncEventBus> syncService;

  private final Provider<AccountRepository> dataStore;

  private final Provider<FragmentNavigator> clubRepository;

  private final Provider<PrimaryColor> settingsRepository;

  private final Provider<AccentColor> analytics;

  private final Provider<SyncStarter> syncProvider;

  private final Provider<EventLogger> workoutProvider;

  private final Provider<AudioSettings> playerProvider;

  private final Provider<ProfilePreferences> userProvider;

  private final Provider<FeedbackPresenter> widgetProvider;

  private final Provider<ClubQuery> fitnessProvider;

  /**
   * Every provider must be non-null. The asserts only check this when assertions are enabled.
   */
  public SettingsMembersInjector(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncService, Provider<AccountRepository> dataStore, Provider<FragmentNavigator> clubRepository, Provider<PrimaryColor> settingsRepository, Provider<AccentColor> analytics, Provider<SyncStarter> syncProvider, Provider<EventLogger> workoutProvider, Provider<AudioSettings> playerProvider, Provider<ProfilePreferences> userProvider, Provider<FeedbackPresenter> widgetProvider, Provider<ClubQuery> fitnessProvider) {  
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert syncService != null;
    this.syncService = syncService;
    assert dataStore != null;
    this.dataStore = dataStore;
    assert clubRepository != null;
    this.clubRepository = clubRepository;
    assert settingsRepository != null;
    this.settingsRepository = settingsRepository;
    assert analytics != null;
    this.analytics = analytics;
    assert syncProvider != null;
    this.syncProvider = syncProvider;
    assert workoutProvider != null;
    this.workoutProvider = workoutProvider;
    assert playerProvider != null;
    this.playerProvider = playerProvider;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert widgetProvider != null;
    this.widgetProvider = widgetProvider;
    assert fitnessProvider != null;
    this.fitnessProvider = fitnessProvider;
  }

  @Override
  public void injectMembers(Settings instance) {
    // Refuses a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are injected first, then the Settings fields.
    baseInjector.injectMembers(instance);
    // Names do not follow the types. The pairing below is what counts: themeColors takes the
    // PrimaryColor provider, userManager the FragmentNavigator provider. Each value is fetched once
    // per injection.
    instance.syncController = syncService.get();
    instance.accountManager = dataStore.get();
    instance.userManager = clubRepository.get();
    instance.themeColors = settingsRepository.get();
    instance.accentColors = analytics.get();
    instance.syncService = syncProvider.get();
    instance.analyticsTracker = workoutProvider.get();
    instance.audioSettings = playerProvider.get();
    instance.userSettings = userProvider.get();
    instance.feedbackSender = widgetProvider.get();
    instance.clubRepository = fitnessProvider.get();
  }

  /**
   * Static factory, same as calling the constructor with these arguments in this order.
   */
  public static MembersInjector<Settings> create(MembersInjector<BaseFragment> baseInjector, Provider<SyncEventBus> syncService, Provider<AccountRepository> dataStore, Provider<FragmentNavigator> clubRepository, Provider<PrimaryColor> settingsRepository, Provider<AccentColor> analytics, Provider<SyncStarter> syncProvider, Provider<EventLogger> workoutProvider, Provider<AudioSettings> playerProvider, Provider<ProfilePreferences> userProvider, Provider<FeedbackPresenter> widgetProvider, Provider<ClubQuery> fitnessProvider) {  
    return new SettingsMembersInjector(baseInjector, syncService, dataStore, clubRepository, settingsRepository, analytics, syncProvider, workoutProvider, playerProvider, userProvider, widgetProvider, fitnessProvider);
  }
}
