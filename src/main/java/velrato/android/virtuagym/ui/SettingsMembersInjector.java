package velrato.android.virtuagym.ui;

import velrato.android.common.structure.data.auth.AccountRepository;
import velrato.android.common.structure.domain.UserProfile2;
import velrato.android.common.structure.domain.api.ApiClient;
import velrato.android.common.structure.domain.api.Message2;
import velrato.android.common.structure.domain.club.query.ClubQuery;
import velrato.android.common.structure.domain.sync.SyncEventBus;
import velrato.android.common.structure.domain.sync.SyncStarter;
import velrato.android.common.structure.presentation.widget.feedback.FeedbackPresenter;
import velrato.android.common.ui2.BaseFragment;
import velrato.android.virtuagym.structure.domain.deeplink.FragmentNavigator;
import velrato.android.virtuagym.structure.presentation.screen.activity.player.presenter.audio.AudioSettings;
import velrato.android.virtuagym.structure.tracking.event.EventLogger;

/**
 * Fills the injected fields of a Settings instance from one provider each.
 */
public final class SettingsMembersInjector implements b.a_2<Settings> {
  private final b.a_2<BaseFragment> baseInjector;
  private final c.a.a_2<SyncEventBus> syncService;

  private final c.a.a_2<AccountRepository> dataStore;

  private final c.a.a_2<FragmentNavigator> clubRepository;

  private final c.a.a_2<ApiClient> settingsRepository;

  private final c.a.a_2<Message2> analytics;

  private final c.a.a_2<SyncStarter> syncProvider;

  private final c.a.a_2<EventLogger> workoutProvider;

  private final c.a.a_2<AudioSettings> playerProvider;

  private final c.a.a_2<UserProfile2> userProvider;

  private final c.a.a_2<FeedbackPresenter> widgetProvider;

  private final c.a.a_2<ClubQuery> fitnessProvider;

  /**
   * Every provider must be non-null. The asserts only check this when assertions are enabled.
   */
  public SettingsMembersInjector(b.a_2<BaseFragment> baseInjector, c.a.a_2<SyncEventBus> syncService, c.a.a_2<AccountRepository> dataStore, c.a.a_2<FragmentNavigator> clubRepository, c.a.a_2<ApiClient> settingsRepository, c.a.a_2<Message2> analytics, c.a.a_2<SyncStarter> syncProvider, c.a.a_2<EventLogger> workoutProvider, c.a.a_2<AudioSettings> playerProvider, c.a.a_2<UserProfile2> userProvider, c.a.a_2<FeedbackPresenter> widgetProvider, c.a.a_2<ClubQuery> fitnessProvider) {  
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
  public void a(Settings instance) {
    // Refuses a null target before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BaseFragment members are injected first, then the Settings fields.
    baseInjector.a(instance);
    // Names do not follow the types. The pairing below is what counts: themeColors takes the
    // ApiClient provider, userManager the FragmentNavigator provider. Each value is fetched once
    // per injection.
    instance.syncController = syncService.a();
    instance.accountManager = dataStore.a();
    instance.userManager = clubRepository.a();
    instance.themeColors = settingsRepository.a();
    instance.accentColors = analytics.a();
    instance.syncService = syncProvider.a();
    instance.analyticsTracker = workoutProvider.a();
    instance.audioSettings = playerProvider.a();
    instance.userSettings = userProvider.a();
    instance.feedbackSender = widgetProvider.a();
    instance.clubRepository = fitnessProvider.a();
  }

  /**
   * Static factory, same as calling the constructor with these arguments in this order.
   */
  public static b.a_2<Settings> create(b.a_2<BaseFragment> baseInjector, c.a.a_2<SyncEventBus> syncService, c.a.a_2<AccountRepository> dataStore, c.a.a_2<FragmentNavigator> clubRepository, c.a.a_2<ApiClient> settingsRepository, c.a.a_2<Message2> analytics, c.a.a_2<SyncStarter> syncProvider, c.a.a_2<EventLogger> workoutProvider, c.a.a_2<AudioSettings> playerProvider, c.a.a_2<UserProfile2> userProvider, c.a.a_2<FeedbackPresenter> widgetProvider, c.a.a_2<ClubQuery> fitnessProvider) {  
    return new SettingsMembersInjector(baseInjector, syncService, dataStore, clubRepository, settingsRepository, analytics, syncProvider, workoutProvider, playerProvider, userProvider, widgetProvider, fitnessProvider);
  }
}
