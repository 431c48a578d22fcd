/*
 * Fills the injected fields of a ConnectionOverviewFragment from Dagger providers. The Fragment
 * superclass injector runs first, then the presenter, adapter and navigator fields are assigned
 * from their providers. create is a static shortcut for the constructor.
 */
package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.presenter.ConnectionOverviewPresenter;
import velrato.android.virtuagym.ui.ExternalIntents;

import javax.inject.Provider;

/**
 * 
 * A {@link MembersInjector} implementation that injects instances of ConnectionOverviewFragment for dependencies.
 * 
 * 
 */
public final class ConnectionOverviewFragmentMembersInjector implements MembersInjector<ConnectionOverviewFragment> {
  private final MembersInjector<Fragment> fragmentMembersInjector; 
  private final Provider<ConnectionOverviewPresenter> presenterProvider;
  private final Provider<ConnectionListAdapter> adapterProvider;
  private final Provider<ExternalIntents> navigatorProvider;
    
  /**
   * Each argument is checked only by assert, which is active only when assertions are enabled.
   */
  public ConnectionOverviewFragmentMembersInjector(MembersInjector<Fragment> fragmentMembersInjector, Provider<ConnectionOverviewPresenter> presenterProvider, Provider<ConnectionListAdapter> adapterProvider, Provider<ExternalIntents> navigatorProvider) {  
    assert fragmentMembersInjector != null;
    this.fragmentMembersInjector = fragmentMembersInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
  }

  @Override 
  public void injectMembers(ConnectionOverviewFragment instance) {
    // A null target fails at once with a clear message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before the subclass fields.
    fragmentMembersInjector.injectMembers(instance);
    // Each get() call follows its provider's binding, so whether this is a new object or a shared
    // one is decided outside this class.
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.navigator = navigatorProvider.get();
  }
  public static MembersInjector<ConnectionOverviewFragment> create(MembersInjector<Fragment> fragmentMembersInjector, Provider<ConnectionOverviewPresenter> presenterProvider, Provider<ConnectionListAdapter> adapterProvider, Provider<ExternalIntents> navigatorProvider) {    
    return new ConnectionOverviewFragmentMembersInjector(fragmentMembersInjector, presenterProvider, adapterProvider, navigatorProvider);
  }
}
