/*
 * Dagger members injector for MapPresentation with a single provider. injectMembers rejects a null
 * instance with a NullPointerException; otherwise it writes the provider's MapLocationSource into
 * the package-visible locationSource field. create builds an injector from that provider.
 */
package com.dranolio.running.runningtool.map;

import com.dranolio.running.lib.location.MapLocationSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapPresentation_MembersInjector implements MembersInjector<MapPresentation> {
    private final Provider<MapLocationSource> locationSourceProvider;

    public MapPresentation_MembersInjector(Provider<MapLocationSource> locationSourceProvider) {  
        this.locationSourceProvider = locationSourceProvider;
    }

    @Override
    public void injectMembers(MapPresentation instance) {  
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.locationSource = locationSourceProvider.get();
    }

    public static MembersInjector<MapPresentation> create(Provider<MapLocationSource> locationSourceProvider) {  
        return new MapPresentation_MembersInjector(locationSourceProvider);
    }
}
