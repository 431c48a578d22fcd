/*
 * One enum constant serves as the shared factory, yet each get call returns a new
 * DurationFormatter.
 */
package velrato.android.common.structure.domain.conversion;

import dagger.internal.Factory;

public enum DurationFormatterFactory implements Factory<DurationFormatter> {
  INSTANCE;

  @Override
  public DurationFormatter get() {
    return new DurationFormatter();
  }

  public static Factory<DurationFormatter> create() {
    return INSTANCE;
  }
}
