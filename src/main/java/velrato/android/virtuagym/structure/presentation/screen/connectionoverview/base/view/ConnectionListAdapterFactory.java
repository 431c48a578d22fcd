/*
 * Supplies ConnectionListAdapter instances to Dagger: get() builds an adapter with the no-argument
 * constructor and runs it through the members injector given at construction.
 */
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
  private final MembersInjector<ConnectionListAdapter> membersInjector;

  public ConnectionListAdapterFactory(MembersInjector<ConnectionListAdapter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override 
  public ConnectionListAdapter get() {    
    // Each call builds a fresh adapter; nothing is cached here, so scoping is left to whoever
    // wraps this factory.
    ConnectionListAdapter result = new ConnectionListAdapter();
    // Injection runs before the adapter is returned, so callers never see it half set up.
    membersInjector.injectMembers(result);
    return result;
  }
  
  public static Factory<ConnectionListAdapter> create(MembersInjector<ConnectionListAdapter> membersInjector) {    
    return new ConnectionListAdapterFactory(membersInjector);
  }
}
