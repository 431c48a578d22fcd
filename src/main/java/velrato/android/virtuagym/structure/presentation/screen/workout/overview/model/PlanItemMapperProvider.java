/*
 * A single enum instance serves as a factory that returns a new PlanItemMapper on every get()
 * instead of sharing one.
 */
package velrato.android.virtuagym.structure.presentation.screen.workout.overview.model;

import dagger.internal.Factory;

public enum PlanItemMapperProvider implements Factory<PlanItemMapper> {
  INSTANCE;

  @Override
 public PlanItemMapper get() {
    return create();
  }

  public  PlanItemMapper create() {
    return new PlanItemMapper();
  }

  public static Factory<PlanItemMapper> getInstance() {
    return INSTANCE;
  }
}
