package velrato.android.virtuagym.structure.presentation.screen.connectionoverview.base.view;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * 
 * This factory creates new ConnectionListAdapter instances and sets a member inject
 * on them. 
 * 
 * 
 * @see ConnectionListAdapter
 * 
 */
public final class ConnectionListAdapterFactory implements Factory<ConnectionListAdapter> {
  private final MembersInjector<ConnectionListAdapter> presenterProvider;

  public ConnectionListAdapterFactory(MembersInjector<ConnectionListAdapter> presenterProvider) {  
    // This assert checks only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call builds a new adapter and runs member injection on it before returning it.
   */
  @Override 
  public ConnectionListAdapter get() {    
    ConnectionListAdapter result = new ConnectionListAdapter();
    presenterProvider.injectMembers(result);
    return result;
  }
  
  public static Factory<ConnectionListAdapter> create(MembersInjector<ConnectionListAdapter> presenterProvider) {    
    return new ConnectionListAdapterFactory(presenterProvider);
  }
}
