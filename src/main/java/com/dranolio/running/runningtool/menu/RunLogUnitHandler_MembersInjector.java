/*
 * Injects a RunLogUnitHandler. After a null check, it lets the LogUnitHandler injector fill the
 * base fields, then sets distanceFormatter from its provider. The constructor and create only
 * store the two collaborators.
 */
package com.dranolio.running.runningtool.menu;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RunLogUnitHandler_MembersInjector implements MembersInjector<RunLogUnitHandler>{
  private final MembersInjector<LogUnitHandler> supertypeInjector;
  
  private final Provider<DistanceFormatter> distanceFormatterProvider;

  public RunLogUnitHandler_MembersInjector(MembersInjector<LogUnitHandler> supertypeInjector,
      Provider<DistanceFormatter> distanceFormatterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.distanceFormatterProvider = distanceFormatterProvider;
  }

  @Override
  public void injectMembers(RunLogUnitHandler instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are filled first, then distanceFormatter.
    supertypeInjector.injectMembers(instance);
    instance.distanceFormatter = distanceFormatterProvider.get();
  }

  public static MembersInjector<RunLogUnitHandler> create(
        MembersInjector<LogUnitHandler> supertypeInjector,
        Provider<DistanceFormatter> distanceFormatterProvider) {
    return new RunLogUnitHandler_MembersInjector(supertypeInjector, distanceFormatterProvider);
  }
}
