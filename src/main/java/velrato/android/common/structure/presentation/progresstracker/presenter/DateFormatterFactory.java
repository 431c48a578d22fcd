/*
 * Enum singleton factory whose get builds a new DateFormatter on every call; asProvider returns
 * that single instance.
 */
package velrato.android.common.structure.presentation.progresstracker.presenter;

import dagger.internal.Factory;

public enum DateFormatterFactory implements Factory<DateFormatter> {
  INSTANCE;

  @Override
  public DateFormatter get() {
    return new DateFormatter();
  }

  public static Factory<DateFormatter> asProvider() {
    return INSTANCE;
  }
}
