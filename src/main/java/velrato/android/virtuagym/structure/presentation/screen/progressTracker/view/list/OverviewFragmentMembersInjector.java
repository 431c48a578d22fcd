/*
 * Dagger members injector for OverviewFragment. injectMembers rejects a null target and then runs
 * the ProgressTrackerListFragment injector. After that it fills the presenter and the adapter from
 * their providers. create is a static factory that takes the same three arguments as the
 * constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.progressTracker.view.list;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.presentation.progresstracker.list.ListPresenter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerAdapter;
import velrato.android.common.structure.presentation.progresstracker.view.list.ProgressTrackerListFragment;

public final class OverviewFragmentMembersInjector implements MembersInjector<OverviewFragment> {
  /**
   * Despite its name, this delegate injects the members of ProgressTrackerListFragment.
   */
  private final MembersInjector<ProgressTrackerListFragment> graphInjector;
  private final Provider<ListPresenter> presenterProvider;
  private final Provider<ProgressTrackerAdapter> adapterProvider;

  /**
   * The constructor only stores the delegates. No provider is called until injectMembers runs.
   */
  public OverviewFragmentMembersInjector(MembersInjector<ProgressTrackerListFragment> graphInjector, Provider<ListPresenter> presenterProvider, Provider<ProgressTrackerAdapter> adapterProvider) {
    assert graphInjector != null;
    this.graphInjector = graphInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(OverviewFragment target) {
    // A null target is rejected before any provider or delegate is touched.
    if (target == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injects the list superclass first, then sets presenter and adapter, each from its own
    // provider.
    graphInjector.injectMembers(target);
    target.presenter = presenterProvider.get();
    // The adapter is asked for on each injection, just as the presenter is, so each comes from its
    // own provider.
    target.adapter = adapterProvider.get();
  }

  public static MembersInjector<OverviewFragment> create(MembersInjector<ProgressTrackerListFragment> graphInjector, Provider<ListPresenter> presenterProvider, Provider<ProgressTrackerAdapter> adapterProvider) {
    return new OverviewFragmentMembersInjector(graphInjector, presenterProvider, adapterProvider);
  }
}
