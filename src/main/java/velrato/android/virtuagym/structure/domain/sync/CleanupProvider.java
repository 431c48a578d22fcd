/*
 * Produces GoogleFitCleanup objects for injection. Each get builds a new instance with the
 * no-argument constructor and then runs the given members injector on it, so no instance is shared
 * between calls.
 */
package velrato.android.virtuagym.structure.domain.sync;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class CleanupProvider implements Factory<GoogleFitCleanup> {
  private final MembersInjector<GoogleFitCleanup> cleanupInjector;

  @Override
  public GoogleFitCleanup get() {
    return createCleanup();
  }

  public CleanupProvider(MembersInjector<GoogleFitCleanup> cleanupInjector) {
    assert cleanupInjector != null;
    this.cleanupInjector = cleanupInjector;
  }

  public GoogleFitCleanup createCleanup() {
    GoogleFitCleanup instance = new GoogleFitCleanup();
    cleanupInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GoogleFitCleanup> create(MembersInjector<GoogleFitCleanup> cleanupInjector) {
    return new CleanupProvider(cleanupInjector);
  }
}
