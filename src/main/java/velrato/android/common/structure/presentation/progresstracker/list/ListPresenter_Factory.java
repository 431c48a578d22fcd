package velrato.android.common.structure.presentation.progresstracker.list;

import dagger.MembersInjector;
import dagger.internal.Factory;

/**
 * Builds the presenter with its no-arg constructor, then injects entryRepository before returning
 * it.
 */
public final class ListPresenter_Factory implements Factory<ListPresenter> {
  private final MembersInjector<ListPresenter> provider;

  public ListPresenter_Factory(MembersInjector<ListPresenter> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public ListPresenter get() {  
    ListPresenter instance = new ListPresenter();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<ListPresenter> create(MembersInjector<ListPresenter> provider) {  
    return new ListPresenter_Factory(provider);
  }
}
