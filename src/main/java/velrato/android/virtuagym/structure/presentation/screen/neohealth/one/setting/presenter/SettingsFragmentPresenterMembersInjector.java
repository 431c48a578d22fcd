/*
 * Fills SettingsFragmentPresenter's seven dependency fields from Providers. The constructor keeps
 * one provider per field; its asserts reject null only when assertions are enabled. injectMembers
 * throws on a null target, then calls each provider once and assigns the result to the matching
 * package-private field. Field order differs from the constructor's parameter order only in
 * naming, not sequence. The static create method forwards to the constructor for generated factory
 * code.
 */
package velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.presenter;

import android.content.Context;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import velrato.android.common.structure.domain.branding.AccentColor;
import velrato.android.common.structure.domain.branding.TertiaryDomainService;
import velrato.android.common.structure.presentation.progresstracker.presenter.DateFormatter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.model.SettingPresenter;
import velrato.android.virtuagym.structure.presentation.screen.neohealth.one.setting.view.SyncProgressDialog;

import javax.inject.Provider;

public final class SettingsFragmentPresenterMembersInjector implements MembersInjector<SettingsFragmentPresenter> {
  /**
   * Each provider feeds one field of SettingsFragmentPresenter; presenterProvider feeds
   * settingPresenter and dialogProvider feeds connectingDialog.
   */
  private final Provider<SettingPresenter> presenterProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AccentColor> accentColorProvider;
  private final Provider<TertiaryDomainService> tertiaryDomainServiceProvider;
  private final Provider<Bus> eventBusProvider;
  private final Provider<SyncProgressDialog> dialogProvider;
  private final Provider<DateFormatter> dateFormatterProvider;

  public SettingsFragmentPresenterMembersInjector(Provider<SettingPresenter> presenterProvider, Provider<Context> contextProvider, Provider<AccentColor> accentColorProvider, Provider<TertiaryDomainService> tertiaryDomainServiceProvider, Provider<Bus> eventBusProvider, Provider<SyncProgressDialog> dialogProvider, Provider<DateFormatter> dateFormatterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert accentColorProvider != null;
    this.accentColorProvider = accentColorProvider;
    assert tertiaryDomainServiceProvider != null;
    this.tertiaryDomainServiceProvider = tertiaryDomainServiceProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert dialogProvider != null;
    this.dialogProvider = dialogProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public void injectMembers(SettingsFragmentPresenter instance) {  
    // Rejects a null target before any provider is called, so no partial injection happens in that
    // case.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the constructor's parameter order. If a get() throws, the earlier fields
    // stay set and the later ones remain null.
    instance.settingPresenter = presenterProvider.get();
    instance.context = contextProvider.get();
    instance.accentColor = accentColorProvider.get();
    instance.tertiaryDomainService = tertiaryDomainServiceProvider.get();
    instance.eventBus = eventBusProvider.get();
    // This dialog is overwritten by attachView with one built on the injected context, so its
    // provider's value does not reach the screen.
    instance.connectingDialog = dialogProvider.get();
    instance.dateFormatter = dateFormatterProvider.get();
  }

  /**
   * Equivalent to calling the constructor, with the same null assertions on all seven providers.
   */
  public static MembersInjector<SettingsFragmentPresenter> create(Provider<SettingPresenter> presenterProvider, Provider<Context> contextProvider, Provider<AccentColor> accentColorProvider, Provider<TertiaryDomainService> tertiaryDomainServiceProvider, Provider<Bus> eventBusProvider, Provider<SyncProgressDialog> dialogProvider, Provider<DateFormatter> dateFormatterProvider) {
    return new SettingsFragmentPresenterMembersInjector(presenterProvider, contextProvider, accentColorProvider, tertiaryDomainServiceProvider, eventBusProvider, dialogProvider, dateFormatterProvider);
  }
}
