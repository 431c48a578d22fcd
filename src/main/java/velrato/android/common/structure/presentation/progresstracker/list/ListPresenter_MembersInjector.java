/*
 * Sets the entryRepository field of a ListPresenter from a provider, asking it for a value on each
 * injectMembers call, so sharing between presenters depends on that provider.
 */
package velrato.android.common.structure.presentation.progresstracker.list;

import dagger.MembersInjector;
import velrato.android.common.structure.presentation.progresstracker.model.entry.MetricEntries;
import javax.inject.Provider;

public final class ListPresenter_MembersInjector implements MembersInjector<ListPresenter> {
  private final Provider<MetricEntries> entryRepositoryProvider;

  public ListPresenter_MembersInjector(Provider<MetricEntries> entryRepositoryProvider) {  
    // The assert only checks when Java assertions are enabled; otherwise a null provider fails
    // with a NullPointerException on the first injection.
    assert entryRepositoryProvider != null;
    this.entryRepositoryProvider = entryRepositoryProvider;
  }

  @Override
  public void injectMembers(ListPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.entryRepository = entryRepositoryProvider.get();
  }

  public static MembersInjector<ListPresenter> create(Provider<MetricEntries> entryRepositoryProvider) {  
    return new ListPresenter_MembersInjector(entryRepositoryProvider);
  }
}
