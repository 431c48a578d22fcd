/*
 * Dagger factory held in one enum constant; each get call builds a new MetricSelection, which
 * reads the saved selection from the prefs.
 */
package velrato.android.common.structure.presentation.progresstracker.model;

import dagger.internal.Factory;

public enum MetricSelectionFactory implements Factory<MetricSelection> {
  INSTANCE;

  @Override
  public MetricSelection get() {  
    return new MetricSelection();
  }

  public static Factory<MetricSelection> create() {  
      return INSTANCE;
  }
}
