/*
 * One enum constant serves as the shared factory, yet each get call returns a new
 * DistanceConverter.
 */
package velrato.android.common.structure.domain.conversion;

import dagger.internal.Factory;

public enum DistanceConverterFactory implements Factory<DistanceConverter> {
  INSTANCE;

  @Override
  public DistanceConverter get() {
    return new DistanceConverter();
  }

  public static Factory<DistanceConverter> create() {
    return INSTANCE;
  }
}
