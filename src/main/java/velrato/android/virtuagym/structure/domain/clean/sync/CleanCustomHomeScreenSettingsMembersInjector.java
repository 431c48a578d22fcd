package velrato.android.virtuagym.structure.domain.clean.sync;

import velrato.android.common.structure.domain.homescreen.CustomHomeScreenWriter;
import velrato.android.common.structure.domain.usecase.base.BaseUseCase;

/**
 * Sets homeScreenSettingsRepository on a CleanCustomHomeScreenSettings after the BaseUseCase
 * fields.
 */
public final class CleanCustomHomeScreenSettingsMembersInjector implements b.a_2<CleanCustomHomeScreenSettings> {
  private final b.a_2<BaseUseCase> baseInjector;
  private final c.a.a_2<CustomHomeScreenWriter> homeScreenSettingsRepository;

  public CleanCustomHomeScreenSettingsMembersInjector(b.a_2<BaseUseCase> baseInjector, c.a.a_2<CustomHomeScreenWriter> homeScreenSettingsRepository) {
    // Asserts only run with assertions enabled; without them a null argument is stored as is.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert homeScreenSettingsRepository != null;
    this.homeScreenSettingsRepository = homeScreenSettingsRepository;
  }

  @Override
  public void a(CleanCustomHomeScreenSettings instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields first, then the writer; a null instance throws before either is set.
    baseInjector.a(instance);
    instance.homeScreenSettingsRepository = homeScreenSettingsRepository.a();
  }

  public static b.a_2<CleanCustomHomeScreenSettings> create(b.a_2<BaseUseCase> baseInjector, c.a.a_2<CustomHomeScreenWriter> homeScreenSettingsRepository) {
    return new CleanCustomHomeScreenSettingsMembersInjector(baseInjector, homeScreenSettingsRepository);
  }
}
