package velrato.android.common.structure.domain.navigationitem.operation;

import velrato.android.common.structure.data.db.async.SummingTask;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItem;
import velrato.android.common.structure.domain.model.club.navigationitem.NavigationItemMapper;

/**
 * Fills the mapper of a ReplaceNavigationItemOperation that has already been built; the caller
 * constructs the instance.
 */
public final class ReplaceNavigationItemOperationFactory implements b.a_2<ReplaceNavigationItemOperation> {
  private final b.a_2<SummingTask<NavigationItem>> parentProvider;

  private final c.a.a_2<NavigationItemMapper> mapperProvider;

  public ReplaceNavigationItemOperationFactory(b.a_2<SummingTask<NavigationItem>> parentProvider, c.a.a_2<NavigationItemMapper> mapperProvider) {  
    assert parentProvider != null;
    this.parentProvider = parentProvider;
    assert mapperProvider != null;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public void a(ReplaceNavigationItemOperation instance) {  
    // A null instance fails at once with a NullPointerException instead of failing on the field
    // write.
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent step runs on the instance before this class assigns its own mapper.
    parentProvider.a(instance);
    instance.mapper = mapperProvider.a();
  }

  public static b.a_2<ReplaceNavigationItemOperation> create(b.a_2<SummingTask<NavigationItem>> parentProvider, c.a.a_2<NavigationItemMapper> mapperProvider) {  
    return new ReplaceNavigationItemOperationFactory(parentProvider, mapperProvider);
  }
}
