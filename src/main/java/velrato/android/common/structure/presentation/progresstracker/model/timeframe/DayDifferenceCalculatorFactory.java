/*
 * Dagger factory held in one enum constant; each get call returns a new DayDifferenceCalculator,
 * which has no fields to inject.
 */
package velrato.android.common.structure.presentation.progresstracker.model.timeframe;

import dagger.internal.Factory;

public enum DayDifferenceCalculatorFactory implements Factory<DayDifferenceCalculator> {
  INSTANCE;

  @Override
  public DayDifferenceCalculator get() {  
    return new DayDifferenceCalculator();
  }

  public static Factory<DayDifferenceCalculator> create() {  
      return INSTANCE;
  }
}
