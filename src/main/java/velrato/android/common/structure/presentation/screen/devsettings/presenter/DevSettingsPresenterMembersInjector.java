/*
 * Fills DevSettingsPresenter's package-private settings field from a Provider, which is why that
 * field has default access and this class shares its package.
 */
package velrato.android.common.structure.presentation.screen.devsettings.presenter;

import javax.inject.Provider;
import dagger.MembersInjector;
import velrato.android.common.structure.presentation.screen.devsettings.model.DevSettings;

public final class DevSettingsPresenterMembersInjector implements MembersInjector<DevSettingsPresenter> {
  private final Provider<DevSettings> settingsProvider;

  public DevSettingsPresenterMembersInjector(Provider<DevSettings> settingsProvider ) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public void injectMembers(DevSettingsPresenter instance) {
    // Rejecting null first gives the failure an explicit message instead of a bare exception on
    // the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether presenters share one DevSettings depends on
    // the provider supplied.
    instance.settings = settingsProvider.get();
  }

  public static MembersInjector<DevSettingsPresenter> create(Provider<DevSettings> settingsProvider ) {
    return new DevSettingsPresenterMembersInjector(settingsProvider );
  }
}
