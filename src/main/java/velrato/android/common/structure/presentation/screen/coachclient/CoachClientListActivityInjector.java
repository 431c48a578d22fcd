/*
 * Fills a CoachClientListActivity's three injected fields. It runs the FragmentActivity members
 * injector first, then assigns the adapter, the client query and the client selection from their
 * providers in that order. The static create method builds an instance from the same four
 * arguments. A null activity is rejected with a NullPointerException before any injection happens.
 */
package velrato.android.common.structure.presentation.screen.coachclient;

import android.support.v4.app.FragmentActivity;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.coachclient.CoachClientQuery;
import velrato.android.common.structure.domain.coachclient.CoachClientSelection;
import javax.inject.Provider;

public final class CoachClientListActivityInjector implements MembersInjector<CoachClientListActivity> {
  private final MembersInjector<FragmentActivity> activityInjector;
  private final Provider<CoachClientAdapter> adapterProvider;
  private final Provider<CoachClientQuery> clientsUseCaseProvider;
  private final Provider<CoachClientSelection> clientSelectorProvider;

  public CoachClientListActivityInjector(
      MembersInjector<FragmentActivity> activityInjector,
      Provider<CoachClientAdapter> adapterProvider,
      Provider<CoachClientQuery> clientsUseCaseProvider,
      Provider<CoachClientSelection> clientSelectorProvider) {
    // These asserts check arguments only when assertions are enabled. With them off, a null
    // provider is stored and fails only when injectMembers calls it.
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert clientsUseCaseProvider != null;
    this.clientsUseCaseProvider = clientsUseCaseProvider;
    assert clientSelectorProvider != null;
    this.clientSelectorProvider = clientSelectorProvider;
  }

  @Override
  public void injectMembers(CoachClientListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityInjector.injectMembers(instance);
    // Each injectMembers call asks the providers again, so injecting the same activity twice
    // replaces these fields with whatever the providers return at that time.
    instance.adapter = adapterProvider.get();
    instance.clientsUseCase = clientsUseCaseProvider.get();
    instance.clientSelector = clientSelectorProvider.get();
  }

  public static MembersInjector<CoachClientListActivity> create(
      MembersInjector<FragmentActivity> activityInjector,
      Provider<CoachClientAdapter> adapterProvider,
      Provider<CoachClientQuery> clientsUseCaseProvider,
      Provider<CoachClientSelection> clientSelectorProvider) {
    return new CoachClientListActivityInjector(
        activityInjector, adapterProvider, clientsUseCaseProvider, clientSelectorProvider);
  }
}
