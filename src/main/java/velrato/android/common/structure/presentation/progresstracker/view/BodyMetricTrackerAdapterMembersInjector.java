/*
 * Dagger members injector for BodyMetricTrackerAdapter, built from an injector for its
 * RecyclerView.Adapter supertype and two providers.
 */
package velrato.android.common.structure.presentation.progresstracker.view;

import android.support.v7.widget.RecyclerView;

import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.common.structure.domain.branding.AccentColor;

/**
 * Fills the adapter's package-private accountType and accentColor fields, reading each provider
 * once per injection.
 */
public final class BodyMetricTrackerAdapterMembersInjector
    implements dagger.MembersInjector<BodyMetricTrackerAdapter> {
  private final dagger.MembersInjector<RecyclerView.Adapter<BodyMetricTrackerAdapter.BodyMetricTrackerViewHolder>> supertypeInjector;
  private final javax.inject.Provider<AccountType> accountTypeProvider;
  private final javax.inject.Provider<AccentColor> accentColorProvider;

  public BodyMetricTrackerAdapterMembersInjector(
      dagger.MembersInjector<RecyclerView.Adapter<BodyMetricTrackerAdapter.BodyMetricTrackerViewHolder>> supertypeInjector,
      javax.inject.Provider<AccountType> accountTypeProvider,
      javax.inject.Provider<AccentColor> accentColorProvider) {
    // These asserts run only with assertions enabled; otherwise a null argument fails at first
    // use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert accountTypeProvider != null;
    this.accountTypeProvider = accountTypeProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
  }

  @Override
  public void injectMembers(BodyMetricTrackerAdapter instance) {
    // A null target fails before the supertype injector or any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected first, then this class's own fields.
    supertypeInjector.injectMembers(instance);
    instance.accountType = accountTypeProvider.get();
    instance.accentColor = accentColorProvider.get();
  }

  public static dagger.MembersInjector<BodyMetricTrackerAdapter> create(
      dagger.MembersInjector<RecyclerView.Adapter<BodyMetricTrackerAdapter.BodyMetricTrackerViewHolder>> supertypeInjector,
      javax.inject.Provider<AccountType> accountTypeProvider,
      javax.inject.Provider<AccentColor> accentColorProvider) {
    // Static entry point that does the same as the constructor.
    return new BodyMetricTrackerAdapterMembersInjector(supertypeInjector, accountTypeProvider, accentColorProvider);
  }
}
