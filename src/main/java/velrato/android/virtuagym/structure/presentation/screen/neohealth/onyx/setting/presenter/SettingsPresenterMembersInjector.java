/*
 * Fills the seven package-private dependency fields of a SettingsPresenter from one provider each.
 * The view field is not touched here and is set later by attachView. create only forwards to the
 * constructor, whose asserts reject null providers only when Java assertions are enabled.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.virtuagym.structure.domain.model.connection.neohealth.onyx.device.OnyxDevice;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.onyx.setting.model.SettingsModel;
import javax.inject.Provider;

public final class SettingsPresenterMembersInjector implements MembersInjector<SettingsPresenter> {
  private final Provider<SettingsModel> modelProvider;

  private final Provider<Bus> busProvider;

  private final Provider<TertiaryDomainService> tertiaryDomainServiceProvider;

  private final Provider<AccentColor> accentColorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<OnyxDevice> connectionProvider;

  public SettingsPresenterMembersInjector(
      Provider<SettingsModel> modelProvider,
      Provider<Bus> busProvider,
      Provider<TertiaryDomainService> tertiaryDomainServiceProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<OnyxDevice> connectionProvider) {
    // Each provider is checked and stored; none is called until injectMembers runs.
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert tertiaryDomainServiceProvider != null;
    this.tertiaryDomainServiceProvider = tertiaryDomainServiceProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert connectionProvider != null;
    this.connectionProvider = connectionProvider;
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsModel = modelProvider.get();
    instance.bus = busProvider.get();
    instance.tertiaryDomainService = tertiaryDomainServiceProvider.get();
    instance.accentColor = accentColorProvider.get();
    // The presenter overwrites this with the view's activity in attachView.
    instance.context = contextProvider.get();
    instance.dateFormatter = dateFormatterProvider.get();
    // Held apart from the model's own device field; the presenter uses this one only for the
    // detail icon.
    instance.neoHealthConnection = connectionProvider.get();
  }

  public static MembersInjector<SettingsPresenter> create(
      Provider<SettingsModel> modelProvider,
      Provider<Bus> busProvider,
      Provider<TertiaryDomainService> tertiaryDomainServiceProvider,
      Provider<AccentColor> accentColorProvider,
      Provider<Context> contextProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<OnyxDevice> connectionProvider) {
    return new SettingsPresenterMembersInjector(modelProvider, busProvider, tertiaryDomainServiceProvider, accentColorProvider, contextProvider, dateFormatterProvider, connectionProvider);
  }
}
