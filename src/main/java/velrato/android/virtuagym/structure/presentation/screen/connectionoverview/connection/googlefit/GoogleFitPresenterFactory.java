/*
 * Supplies GoogleFitConnectionPresenter instances: get() builds one with the no-argument
 * constructor and hands it to the stored members injector, which sets its fields. The
 * constructor's null check runs only when Java assertions are enabled.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GoogleFitPresenterFactory implements Factory<GoogleFitConnectionPresenter> {
  private final MembersInjector<GoogleFitConnectionPresenter> membersInjector;

  public GoogleFitPresenterFactory(MembersInjector<GoogleFitConnectionPresenter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public GoogleFitConnectionPresenter get() {
    // A new presenter per call. Injection also builds its API client, because the members injector
    // ends by calling createApiClient().
    GoogleFitConnectionPresenter instance = new GoogleFitConnectionPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static shortcut to the constructor, with the same null rule.
   */
  public static Factory<GoogleFitConnectionPresenter> create(MembersInjector<GoogleFitConnectionPresenter> membersInjector) {
    return new GoogleFitPresenterFactory(membersInjector);
  }
}
