/*
 * Builds DensityConverter objects for Dagger: each get call creates a new instance, lets the
 * members injector set its Context, and then returns it.
 */
package velrato.android.common.structure.domain.conversion;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class DensityConverterFactory
    implements Factory<DensityConverter> {
  private final MembersInjector<DensityConverter> membersInjector;

  public DensityConverterFactory(MembersInjector<DensityConverter> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public DensityConverter get() {
    DensityConverter instance = new DensityConverter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DensityConverter> create(
      MembersInjector<DensityConverter> membersInjector) {
    return new DensityConverterFactory(membersInjector);
  }
}
