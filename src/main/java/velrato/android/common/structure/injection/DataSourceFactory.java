/*
 * Supplies the StringWrapper from AppModule.getDataSource, which delegates to createDataSource.
 * The base AppModule returns null there, so provide throws NullPointerException unless the module
 * is a subclass that overrides createDataSource.
 */
package velrato.android.common.structure.injection;

import dagger.internal.Factory;
import velrato.android.common.structure.data.StringWrapper;

public final class DataSourceFactory implements Factory<StringWrapper> {
  private final AppModule module;

  @Override
  public StringWrapper get() {
    return provide();
  }

  public DataSourceFactory(AppModule module) {  
    assert module != null;
    this.module = module;
  }

  public StringWrapper provide() {  
    StringWrapper dataSource = module.getDataSource();
    if (dataSource == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dataSource;
  }

  public static Factory<StringWrapper> create(AppModule module) {  
    return new DataSourceFactory(module);
  }
}
