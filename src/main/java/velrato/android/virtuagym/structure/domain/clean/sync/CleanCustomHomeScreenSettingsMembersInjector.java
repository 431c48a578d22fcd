/*
 * Completes a CleanCustomHomeScreenSettings after construction. A null instance throws
 * NullPointerException; otherwise baseInjector sets the BaseUseCase fields and
 * homeScreenSettingsRepository receives the value of its Provider, called once per injection.
 */
package velrato.android.virtuagym.structure.domain.clean.sync;

import dagger.MembersInjector;
import javax.inject.Provider;
import velrato.android.common.structure.domain.homescreen.CustomHomeScreenWriter;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

public final class CleanCustomHomeScreenSettingsMembersInjector implements MembersInjector<CleanCustomHomeScreenSettings> {
  private final MembersInjector<BaseUseCase> baseInjector;
  private final Provider<CustomHomeScreenWriter> homeScreenSettingsRepository;

  /**
   * Null checks are assert statements, active only when the runtime enables assertions.
   */
  public CleanCustomHomeScreenSettingsMembersInjector(MembersInjector<BaseUseCase> baseInjector, Provider<CustomHomeScreenWriter> homeScreenSettingsRepository) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert homeScreenSettingsRepository != null;
    this.homeScreenSettingsRepository = homeScreenSettingsRepository;
  }

  @Override
  public void injectMembers(CleanCustomHomeScreenSettings instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields first, the same order as every other injector here.
    baseInjector.injectMembers(instance);
    instance.homeScreenSettingsRepository = homeScreenSettingsRepository.get();
  }

  /**
   * Static creation path with the same arguments and checks as the constructor.
   */
  public static MembersInjector<CleanCustomHomeScreenSettings> create(MembersInjector<BaseUseCase> baseInjector, Provider<CustomHomeScreenWriter> homeScreenSettingsRepository) {
    return new CleanCustomHomeScreenSettingsMembersInjector(baseInjector, homeScreenSettingsRepository);
  }
}
