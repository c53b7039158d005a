/*
 * Gives the dependency graph a WorkoutObserver on each get() by calling
 * LocationModule.provideWorkoutObserver. A null result becomes a NullPointerException, so
 * consumers of this factory never receive null. create() wraps a module instance in a new factory.
 */
package com.dranolio.running.core.dagger.module;

import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;

import dagger.internal.Factory;

public final class LocationModule_ProvideWorkoutObserverFactory
    implements Factory<WorkoutObserver> {
  private final LocationModule module;

  public LocationModule_ProvideWorkoutObserverFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public WorkoutObserver get() {
    WorkoutObserver provided = module.provideWorkoutObserver();
    // The module method is not marked nullable, so null is treated as a broken contract and fails
    // at once rather than at the point of use.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<WorkoutObserver> create(LocationModule module) {
    return new LocationModule_ProvideWorkoutObserverFactory(module);
  }
}

