/*
 * Sets the connection and presenter fields of GoogleFitItems from two providers, for
 * GoogleFitItemsFactory and other users of an injector of this type. injectMembers() rejects a
 * null target with a NullPointerException and calls get() on both providers each time it runs.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.connection.googlefit;

import dagger.MembersInjector;
import velrato.android.virtuagym.structure.domain.model.connection.googlefit.GoogleFitConnection;
import javax.inject.Provider;

public final class GoogleFitItemsMembersInjector implements MembersInjector<GoogleFitItems> {
  private final Provider<GoogleFitConnection> connectionProvider;
  private final Provider<GoogleFitConnectionPresenter> presenterProvider;

  public GoogleFitItemsMembersInjector(Provider<GoogleFitConnection> connectionProvider, Provider<GoogleFitConnectionPresenter> presenterProvider) {  
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(GoogleFitItems instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If the presenter provider is backed by GoogleFitPresenterFactory, each injection creates a
    // new presenter with its own API client.
    instance.connection = connectionProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<GoogleFitItems> create(Provider<GoogleFitConnection> connectionProvider, Provider<GoogleFitConnectionPresenter> presenterProvider) {  
    return new GoogleFitItemsMembersInjector(connectionProvider, presenterProvider);
  }
}
