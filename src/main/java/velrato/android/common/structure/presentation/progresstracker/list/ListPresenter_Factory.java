/*
 * Creates ListPresenter objects with the no-argument constructor and injects entryRepository into
 * each one before returning it. The caller must still attach a view before subscribing, because
 * the listeners dereference it.
 */
package velrato.android.common.structure.presentation.progresstracker.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private final MembersInjector<ListPresenter> membersInjector;

  public ListPresenter_Factory(MembersInjector<ListPresenter> membersInjector) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public ListPresenter get() {  
    ListPresenter instance = new ListPresenter();
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ListPresenter> create(MembersInjector<ListPresenter> membersInjector) {  
    return new ListPresenter_Factory(membersInjector);
  }
}
