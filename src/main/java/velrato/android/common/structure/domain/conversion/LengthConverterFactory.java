/*
 * One enum constant serves as the shared factory; each get call returns a new LengthConverter.
 */
package velrato.android.common.structure.domain.conversion;

import dagger.internal.Factory;

public enum LengthConverterFactory implements Factory<LengthConverter> {
  INSTANCE;

  @Override
  public LengthConverter get() {
    return new LengthConverter();
  }

  public static Factory<LengthConverter> create() {
    return INSTANCE;
  }
}
