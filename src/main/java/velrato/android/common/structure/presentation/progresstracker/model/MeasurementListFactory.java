/*
 * Dagger factory held in one enum constant; each get call creates a new, empty MeasurementList.
 */
package velrato.android.common.structure.presentation.progresstracker.model;

import dagger.internal.Factory;

public enum MeasurementListFactory implements Factory<MeasurementList> {
  INSTANCE;

  @Override
  public MeasurementList get() {  
    return new MeasurementList();
  }

  public static Factory<MeasurementList> create() {  
      return INSTANCE;
  }
}
