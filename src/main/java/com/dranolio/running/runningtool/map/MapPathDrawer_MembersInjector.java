/*
 * Dagger members injector for MapPathDrawer, holding one provider per injected field.
 * injectMembers asks each provider for a value and writes the results into the package-visible
 * workoutObserver and timerConnection fields. create builds an injector from the two providers.
 */
package com.dranolio.running.runningtool.map;

import com.dranolio.running.runningtool.ongoing.service.TimerConnection;
import com.dranolio.running.runningtool.ongoing.workout.WorkoutObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPathDrawer_MembersInjector implements MembersInjector<MapPathDrawer> {
    private final Provider<WorkoutObserver> workoutObserverProvider;
    private final Provider<TimerConnection> timerConnectionProvider;

    public MapPathDrawer_MembersInjector(Provider<WorkoutObserver> workoutObserverProvider, Provider<TimerConnection> timerConnectionProvider) {  
        this.workoutObserverProvider = workoutObserverProvider;
        this.timerConnectionProvider = timerConnectionProvider;
    }

    @Override
    public void injectMembers(MapPathDrawer instance) {  
        // A null instance is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.workoutObserver = workoutObserverProvider.get();
        instance.timerConnection = timerConnectionProvider.get();
    }

    public static MembersInjector<MapPathDrawer> create(Provider<WorkoutObserver> workoutObserverProvider, Provider<TimerConnection> timerConnectionProvider) {  
        return new MapPathDrawer_MembersInjector(workoutObserverProvider, timerConnectionProvider);
    }
}
