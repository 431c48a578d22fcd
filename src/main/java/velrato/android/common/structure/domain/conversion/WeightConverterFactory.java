/*
 * One enum constant serves as the shared factory; each get call returns a new WeightConverter.
 */
package velrato.android.common.structure.domain.conversion;

import dagger.internal.Factory;

public enum WeightConverterFactory implements Factory<WeightConverter> {
  INSTANCE;

  @Override
  public WeightConverter get() {
    return new WeightConverter();
  }

  public static Factory<WeightConverter> create() {
    return INSTANCE;
  }
}
