/*
 * Copies an AccountType and a DesaturateColorFilterFactory from their Dagger providers into a
 * WorkoutListAdapter's package-private fields. injectMembers hands the instance to the supertype
 * injector first, then writes the two subclass fields. Each injection asks each provider for a
 * value again. The static create method builds the injector from the same three dependencies as
 * the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.view;

import android.support.v7.widget.RecyclerView;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.account.AccountType;
import velrato.android.virtuagym.structure.presentation.colorfilter.DesaturateColorFilterFactory;

import javax.inject.Provider;

/**
 * Fills WorkoutListAdapter's accountType and colorFilterFactory fields from their providers, after
 * the RecyclerView.Adapter members.
 */
public final class WorkoutListAdapterMembersInjector implements MembersInjector<WorkoutListAdapter> {
  private final MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> recyclerViewInjector;
  private final Provider<AccountType> accountTypeProvider;
  private final Provider<DesaturateColorFilterFactory> colorFilterFactoryProvider;

  public WorkoutListAdapterMembersInjector(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> recyclerViewInjector, Provider<AccountType> accountTypeProvider, Provider<DesaturateColorFilterFactory> colorFilterFactoryProvider) {
    // Asserts only fire with assertions enabled; without them a null provider shows up later as a
    // NullPointerException inside injectMembers.
    assert recyclerViewInjector != null;
    this.recyclerViewInjector = recyclerViewInjector;
    assert accountTypeProvider != null;
    this.accountTypeProvider = accountTypeProvider;
    assert colorFilterFactoryProvider != null;
    this.colorFilterFactoryProvider = colorFilterFactoryProvider;
  }

  @Override
  public void injectMembers(WorkoutListAdapter instance) {
    // Rejects null with a clear message before anything is passed on to the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first, so the subclass fields below are written onto an instance whose
    // inherited members are already set.
    recyclerViewInjector.injectMembers(instance);
    // Provider.get runs per injection, so whether several adapters share one AccountType depends
    // on how the provider is scoped.
    instance.accountType = accountTypeProvider.get();
    instance.colorFilterFactory = colorFilterFactoryProvider.get();
  }

  public static MembersInjector<WorkoutListAdapter> create(MembersInjector<RecyclerView.Adapter<RecyclerView.ViewHolder>> recyclerViewInjector, Provider<AccountType> accountTypeProvider, Provider<DesaturateColorFilterFactory> colorFilterFactoryProvider) {
    return new WorkoutListAdapterMembersInjector(recyclerViewInjector, accountTypeProvider, colorFilterFactoryProvider);
  }
}
