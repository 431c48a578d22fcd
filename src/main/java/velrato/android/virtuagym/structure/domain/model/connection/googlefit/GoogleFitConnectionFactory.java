/*
 * Dagger factory for GoogleFitConnection: each get() or createInstance() call constructs a new
 * connection and runs the members injector on it before returning it. The static create method
 * wraps the constructor around the given injector, which the constructor asserts is non-null.
 */
package velrato.android.virtuagym.structure.domain.model.connection.googlefit;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class GoogleFitConnectionFactory implements Factory<GoogleFitConnection> {
  private final MembersInjector<GoogleFitConnection> googleFitConnectionMembersInjector;

  @Override
  public GoogleFitConnection get() {
    return createInstance();
  }

  public GoogleFitConnectionFactory(
      MembersInjector<GoogleFitConnection> googleFitConnectionMembersInjector) {
    assert googleFitConnectionMembersInjector != null;
    this.googleFitConnectionMembersInjector = googleFitConnectionMembersInjector;
  }

  public GoogleFitConnection createInstance() {
    GoogleFitConnection googleFitConnection = new GoogleFitConnection();
    // Whatever the injector sets is in place before the caller receives the object.
    googleFitConnectionMembersInjector.injectMembers(googleFitConnection);
    return googleFitConnection;
  }

  public static Factory<GoogleFitConnection> create(
      MembersInjector<GoogleFitConnection> googleFitConnectionMembersInjector) {
    return new GoogleFitConnectionFactory(googleFitConnectionMembersInjector);
  }
}
