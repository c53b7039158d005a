/*
 * Fills the injected fields of a WorkoutLogUnitHandler. The LogUnitHandler injector runs first so
 * inherited fields are set, and then the formatter and tracker are taken from their providers. A
 * null instance is refused with a NullPointerException before anything is injected. create is a
 * static factory for the same injector.
 */
package com.dranolio.running.runningtool.menu;

import com.dranolio.running.runningtool.ongoing.formatter.DistanceFormatter;
import com.dranolio.running.tracking.GATracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutLogUnitHandler_MembersInjector implements MembersInjector<WorkoutLogUnitHandler> {
    private final Provider<DistanceFormatter> distanceFormatterProvider;
    private final Provider<GATracker> trackerProvider;
    private final MembersInjector<LogUnitHandler> supertypeInjector;

    public WorkoutLogUnitHandler_MembersInjector(MembersInjector<LogUnitHandler> supertypeInjector,
                                                 Provider<DistanceFormatter> distanceFormatterProvider,
                                                 Provider<GATracker> trackerProvider) {
        this.supertypeInjector = supertypeInjector;
        this.distanceFormatterProvider = distanceFormatterProvider;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public void injectMembers(WorkoutLogUnitHandler instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        this.supertypeInjector.injectMembers(instance);
        // The providers are asked on every injectMembers call, so each handler gets whatever
        // instance the provider returns at that moment.
        instance.distanceFormatter = this.distanceFormatterProvider.get();
        instance.tracker = this.trackerProvider.get();
    }

    public static MembersInjector<WorkoutLogUnitHandler> create(
            MembersInjector<LogUnitHandler> supertypeInjector,
            Provider<DistanceFormatter> distanceFormatterProvider,
            Provider<GATracker> trackerProvider) {
        return new WorkoutLogUnitHandler_MembersInjector(
                supertypeInjector, distanceFormatterProvider, trackerProvider);
    }
}
