package velrato.android.common.structure.presentation.progresstracker.view;

import android.support.v7.widget.RecyclerView;

import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.branding.AccentColor;

/**
 * Fills the adapter's package-private repository and userPreferences fields, reading each provider
 * once per injection.
 */
public final class BodyMetricTrackerAdapterMembersInjector
    implements dagger.MembersInjector<BodyMetricTrackerAdapter> {
  private final dagger.MembersInjector<RecyclerView.Adapter<BodyMetricTrackerAdapter.BodyMetricTrackerViewHolder>> supertypeInjector;
  private final javax.inject.Provider<AccountType> repositoryProvider;
  private final javax.inject.Provider<AccentColor> userPreferencesProvider;

  public BodyMetricTrackerAdapterMembersInjector(
      dagger.MembersInjector<RecyclerView.Adapter<BodyMetricTrackerAdapter.BodyMetricTrackerViewHolder>> supertypeInjector,
      javax.inject.Provider<AccountType> repositoryProvider,
      javax.inject.Provider<AccentColor> userPreferencesProvider) {
    // These null checks take effect only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  @Override
  public void injectMembers(BodyMetricTrackerAdapter instance) {
    // A null instance is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the adapter's own fields.
    supertypeInjector.injectMembers(instance);
    instance.repository = repositoryProvider.get();
    instance.userPreferences = userPreferencesProvider.get();
  }

  public static dagger.MembersInjector<BodyMetricTrackerAdapter> create(
      dagger.MembersInjector<RecyclerView.Adapter<BodyMetricTrackerAdapter.BodyMetricTrackerViewHolder>> supertypeInjector,
      javax.inject.Provider<AccountType> repositoryProvider,
      javax.inject.Provider<AccentColor> userPreferencesProvider) {
    return new BodyMetricTrackerAdapterMembersInjector(supertypeInjector, repositoryProvider, userPreferencesProvider);
  }
}
